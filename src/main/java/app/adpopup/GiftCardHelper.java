/*
 * Routes game and account actions to their screens: gift and voucher views share one dialog told
 * apart by ShowMode, help pages open in WebViewActivity, and the remaining methods are aliases or
 * one-line hand-offs to other activities.
 */
package app.adpopup;

import android.app.Activity;
import android.text.TextUtils;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.gift.GameDetailGiftDialog;
import com.a3733.gamebox.ui.xiaohao.AccountSaleChooseRolePlatformActivity;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;

/** Opens the gift and card screens of a game, and the gold, platform-coin and level pages. */
public class GiftCardHelper {

    public static void openCardList(Activity activity, BeanGame game) {
        if (activity == null || game == null) {
            return;
        }
        // Same dialog and flags as receiveCoupon; only ShowMode differs.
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
        // An empty URL opens nothing, so a help URL getter that returns empty also leads to no
        // page.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        WebViewActivity.start(activity, url);
    }

    public static void openGoldPage(Activity activity, String goldUrl) {
        // An empty goldUrl falls back to the gold help page, so callers may pass the server value
        // without checking it.
        open(activity, TextUtils.isEmpty(goldUrl) ? ApiEndpoints2.H5PageUrls.goldHelpUrl() : goldUrl);
    }

    public static void openExpPage(Activity activity) {
        open(activity, ApiEndpoints2.H5PageUrls.expHelpUrl());
    }

    public static void openExpLevel(Activity activity) {
        // Alias of openExpPage; openPayLevel likewise only calls openRichPage.
        openExpPage(activity);
    }

    public static void openRichPage(Activity activity) {
        open(activity, ApiEndpoints2.H5PageUrls.payHelpUrl());
    }

    public static void openPayLevel(Activity activity) {
        openRichPage(activity);
    }

    /** Opens the account detail of a trade, with the role that it sells. */
    public static void showRole(Activity activity, int tradeId) {
        if (activity == null) {
            return;
        }
        AccountSaleDetailActivity.startByTradeId(activity, tradeId);
    }

    public static void launch(Activity activity, int tabIndex) {
        // tabIndex is passed to ActionHelper.openPage without any range check.
        ActionHelper.openPage(activity, tabIndex);
    }

    /** Opens the list of the role's platforms; the chosen one comes back under "play_from_bean" with request code 17. */
    public static void choosePlayFrom(Activity activity, JBeanAccountSaleChooseGameList.PlayFrom current) {
        // The activity is passed on as given, without the null guard the other methods here apply.
        AccountSaleChooseRolePlatformActivity.start(activity, current, 17);
    }
}
