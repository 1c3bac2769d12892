/*
 * Singleton behind the game pages' prompts and menus. Each dialog path first checks usable, so
 * nothing is shown for a null, finishing or destroyed activity. Many public methods are aliases:
 * they differ only in argument order or in extra arguments they ignore, and they forward to one
 * worker method. For ads, only an initialized flag is kept, which init, reset and release set;
 * loadAd never produces an ad.
 */
package app.adpopup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanPermissionList;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailServerActivity;
import com.a3733.gamebox.ui.game.gift.GameDetailGiftDialog;
import com.a3733.gamebox.widget.dialog.ClockInMsgDialog;
import com.a3733.gamebox.widget.dialog.ConfirmDownloadDialog;
import com.a3733.gamebox.widget.dialog.ExchangePropTipDialog;
import com.a3733.gamebox.widget.dialog.PermissionListDialog;
import com.a3733.gamebox.widget.dialog.PropExchangeSuccessDialog;
import com.a3733.gamebox.widget.dialog.UpCouponCenterTipDialog;

import java.util.List;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;
import cn.ShareBean;

/**
 * The prompts of the game pages (what to do before a game can be used, coupon and card results,
 * errors), the game menus, and the ad slots. The ad SDKs are not part of this build: a slot loads
 * nothing and reports an error to its callback.
 */
public class AdManager {

    /**
     * Of these three callbacks, this class only ever calls onError.
     */
    public interface AdCallback {

        void onSuccess();

        void onError();

        void onClose();
    }

    private static final AdManager INSTANCE = new AdManager();

    private boolean initialized;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static AdManager instance() {
        return INSTANCE;
    }

    /**
     * The shared gate for every dialog. Showing a dialog over a finishing or destroyed activity
     * fails with a bad window token, so callers return quietly instead.
     */
    private static boolean usable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    // Ads

    public void init(Activity activity) {
        initialized = activity != null;
    }

    public void reset() {
        initialized = false;
    }

    public void release() {
        initialized = false;
    }

    public boolean loadAd(Activity activity) {
        // Always false: no ad is loaded.
        return false;
    }

    /** Fills the container with an ad of the given width-to-height ratio; returns whether one is coming. */
    public boolean loadAd(Activity activity, float ratio, ViewGroup container, AdCallback callback) {
        // The error arrives synchronously, before loadAd returns false, rather than being posted.
        // A null callback is allowed.
        if (callback != null) {
            callback.onError();
        }
        return false;
    }

    public void show(Activity activity) {
    }

    // Prompts of the game pages: 1 the game must be downloaded first, 2 it must be installed.

    private void showGameTip(Activity activity, BeanGame game, int mode) {
        if (!usable(activity)) {
            return;
        }
        // Any mode other than 1, not just 2, gives the NO_INSTALL prompt; for example, mode 3
        // shows the same dialog as mode 2.
        int tipType = mode == 1 ? UpCouponCenterTipDialog.NO_ROLE : UpCouponCenterTipDialog.NO_INSTALL;
        new UpCouponCenterTipDialog(activity, tipType, game, "", false).show();
    }

    private void showMessage(Activity activity, String msg) {
        // A null or empty message shows nothing, rather than an empty prompt.
        if (!usable(activity) || TextUtils.isEmpty(msg)) {
            return;
        }
        // The GENERAL_TIP prompt gets no game, only the text.
        new UpCouponCenterTipDialog(activity, UpCouponCenterTipDialog.GENERAL_TIP, null, msg, false).show();
    }

    public void show(Context context, BeanGame game, int mode) {
        // A context that is not an activity, such as the application context, is ignored without
        // notice.
        if (context instanceof Activity) {
            showGameTip((Activity) context, game, mode);
        }
    }

    public void handleDownload(Activity activity, BeanGame game, int mode) {
        showGameTip(activity, game, mode);
    }

    public void handleComment(Activity activity, BeanGame game, int mode) {
        showGameTip(activity, game, mode);
    }

    public void showTip(Activity activity, BeanGame game, int mode) {
        showGameTip(activity, game, mode);
    }

    public void reportFailure(Activity activity, BeanGame game, int mode, int code, String msg) {
        // The game, mode and code are dropped; only the message reaches the user.
        showMessage(activity, msg);
    }

    public void handleCommentError(Activity activity, BeanGame game, int mode, int code, String msg) {
        showMessage(activity, msg);
    }

    public void showError(Activity activity, BeanGame game, int mode, int code, String msg) {
        showMessage(activity, msg);
    }

    public void showErrorDialog(Activity activity, BeanGame game, int mode, String msg) {
        showMessage(activity, msg);
    }

    // Coupons, props and cards

    /** The coupon centre prompt of the given UpCouponCenterTipDialog type. */
    public void showCouponDialog(Activity activity, int tipType, BeanGame game, String info, boolean green) {
        if (usable(activity)) {
            new UpCouponCenterTipDialog(activity, tipType, game, info, green).show();
        }
    }

    public void openAd(Activity activity, int tipType, BeanGame game, String info, boolean green) {
        // The same coupon prompt as showCouponDialog, under another name.
        showCouponDialog(activity, tipType, game, info, green);
    }

    /** Points a new user at the coupon centre. */
    public void showCouponDialog(Activity activity) {
        if (usable(activity)) {
            // Opens the coupon explanation page from ApiEndpoints2's H5 urls, not a dialog.
            WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.couponExplainUrl());
        }
    }

    public void showGameDialog(Activity activity, int tipType, BeanGame game) {
        if (usable(activity)) {
            new ExchangePropTipDialog(activity, tipType, game).show();
        }
    }

    public void showGameDialog(Activity activity, BeanGame game, int tipType) {
        // Overload with the arguments swapped; it forwards to the tipType-first version.
        showGameDialog(activity, tipType, game);
    }

    public void showCardDialog(Activity activity, BeanCard card) {
        if (usable(activity)) {
            new PropExchangeSuccessDialog(activity, card).show();
        }
    }

    public void showTipDialog(Activity activity, int type, String title, String confirm) {
        if (usable(activity)) {
            new ClockInMsgDialog(activity, type, title, confirm).show();
        }
    }

    public void showTipDialog(Activity activity, int type, String title, String confirm, Object extra) {
        // The extra argument is dropped.
        showTipDialog(activity, type, title, confirm);
    }

    public void showDownloadDialog(Activity activity, BeanGame game, String content, String confirmText,
                                   String cancelText, ConfirmDownloadDialog.ConfirmCallback callback) {
        if (!usable(activity)) {
            return;
        }
        // Content and cancel text are set on the chain. The game goes in together with the confirm
        // text. The click callback is attached to the built dialog before it is shown.
        ConfirmDownloadDialog dialog = new ConfirmDownloadDialog(activity)
                .setContent(content)
                .setCancelText(cancelText)
                .setConfirmText(confirmText, game);
        dialog.setOnClickCallback(callback);
        dialog.show();
    }

    // Game pages

    public void openWelfare(Activity activity, JBeanGameDetail.DataBean detail) {
        // Without a detail object there is nothing to fill the gift dialog, so it is skipped.
        if (!usable(activity) || detail == null || detail.getDetail() == null) {
            return;
        }
        // The fourth argument is whether coupon info exists. The fifth is whether getFanLiCount()
        // is above zero, so a count of 3 passes true and 0 passes false.
        new GameDetailGiftDialog(activity, detail.getDetail(), true, detail.getCouponInfo() != null,
                detail.getFanLiCount() > 0, GameDetailGiftDialog.ShowMode.SHOW_GIFT).show();
    }

    public void openServerList(Activity activity, BeanGame game) {
        if (usable(activity) && game != null) {
            GameDetailServerActivity.start(activity, game);
        }
    }

    /** The "more" menu of a game page: share it or report it. */
    public void showMore(Activity activity, BeanGame game) {
        if (!usable(activity) || game == null) {
            return;
        }
        // Item 0 shares the game, and any other index opens the report page. Choosing an item from
        // the list also closes the dialog.
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"分享", "举报"}, (dialog, which) -> {
                    if (which == 0) {
                        ShareBean share = new ShareBean();
                        share.setIcon(game.getTitlepic());
                        // Falls back to the plain title when the share title is null or empty.
                        share.setTitle(TextUtils.isEmpty(game.getShareTitle()) ? game.getTitle() : game.getShareTitle());
                        share.setText(game.getYxftitle());
                        share.setUrl(game.getShareUrl());
                        ShareLauncher.share(activity, share);
                    } else {
                        WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.reportUrl());
                    }
                })
                .show();
    }

    public void showAd(Activity activity, BeanGame game) {
        showMore(activity, game);
    }

    /** The permissions the game asks for, as the server lists them. */
    public void showPermissionList(Activity activity, String gameId) {
        if (!usable(activity)) {
            return;
        }
        // The request is asynchronous, and the activity may be gone by the time the answer
        // arrives, so usable is checked again in onOk. Only onOk is overridden here; no failure
        // handling is added.
        ApiManager.getInstance().fetchPermissionList(activity, gameId, new ApiCallback<JBeanPermissionList>() {
            @Override
            public void onOk(JBeanPermissionList bean) {
                if (usable(activity) && bean != null && bean.getData() != null) {
                    new PermissionListDialog(activity).show(bean.getData());
                }
            }
        });
    }

    public void showAd(Activity activity, String gameId) {
        showPermissionList(activity, gameId);
    }

    public void showDetailInfo(Activity activity, BeanGame game, List<?> infoList) {
        if (!usable(activity) || game == null) {
            return;
        }
        // Shows only the game's own title and yxftitle text, with an OK button that just closes
        // the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(game.getTitle())
                .setMessage(game.getYxftitle())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
