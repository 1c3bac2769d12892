package utils;

import android.app.Activity;

import util.DialogUtils;

/** Shows a short notice in a dialog that one button closes. */
public class TipDialogHelper {

    private static final TipDialogHelper INSTANCE = new TipDialogHelper();

    public static TipDialogHelper getInstance() {
        return INSTANCE;
    }

    public void showTip(Activity activity, CharSequence message) {
        DialogUtils.showConfirm(activity, message);
    }
}
