package app.adpopup;

import android.app.Activity;
import android.text.TextUtils;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.gift.GameDetailGiftDialog;

/** Opens the gift and card screens of a game, and the gold, platform-coin and level pages. */
public class GiftCardHelper {

    public static void openCardList(Activity activity, BeanGame game) {
        if (activity == null || game == null) {
            return;
        }
        new GameDetailGiftDialog(activity, game, true, true, true, GameDetailGiftDialog.ShowMode.SHOW_GIFT).show();
    }

    public static void open(Activity activity, BeanGame game) {
        openCardList(activity, game);
    }

    public static void receiveCoupon(Activity activity, BeanGame game) {
        if (activity == null || game == null) {
            return;
        }
        new GameDetailGiftDialog(activity, game, true, true, true, GameDetailGiftDialog.ShowMode.SHOW_VOUCHER).show();
    }

    public static void open(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        WebViewActivity.start(activity, url);
    }

    public static void openGoldPage(Activity activity, String goldUrl) {
        open(activity, TextUtils.isEmpty(goldUrl) ? ApiEndpoints2.H5PageUrls.goldHelpUrl() : goldUrl);
    }

    public static void openExpPage(Activity activity) {
        open(activity, ApiEndpoints2.H5PageUrls.expHelpUrl());
    }

    public static void openExpLevel(Activity activity) {
        openExpPage(activity);
    }

    public static void openRichPage(Activity activity) {
        open(activity, ApiEndpoints2.H5PageUrls.payHelpUrl());
    }

    public static void openPayLevel(Activity activity) {
        openRichPage(activity);
    }

    public static void launch(Activity activity, int tabIndex) {
        ActionHelper.openPage(activity, tabIndex);
    }
}
