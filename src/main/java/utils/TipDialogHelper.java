package utils;

import android.app.Activity;

import util.DialogUtils;

import com.a3733.cwbgamebox.widget.dialog.GameOpenServerDateDialog;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailMoreActivity;

/** Shows a short notice in a dialog that one button closes, and the game detail's more and server dialogs. */
public class TipDialogHelper {

    /**
     * One shared instance; the helper keeps no state of its own.
     */
    private static final TipDialogHelper INSTANCE = new TipDialogHelper();

    public static TipDialogHelper getInstance() {
        return INSTANCE;
    }

    public void showTip(Activity activity, CharSequence message) {
        DialogUtils.showConfirm(activity, message);
    }

    public void showMoreDialog(Activity activity, BeanGame game) {
        // The "more" view opens as an activity, not a dialog.
        GameDetailMoreActivity.start(activity, game);
    }

    public void showServerDialog(Activity activity, BeanGame game) {
        new GameOpenServerDateDialog(activity, game).show();
    }
}
