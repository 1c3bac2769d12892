/*
 * Fragment for the "mine" tab: a profile header (avatar, nickname, SVIP mark), gold, ptb and
 * coupon counters, a clock-in button, and a list of entries that each open another screen.
 * initViews fills the static right-hand texts, wires every tappable view to a throttled click
 * handler and sets up pull-to-refresh. When the tab's shown state changes, onShownChanged first
 * redraws the header from the user cached in UserManager, then, if logged in, fetches fresh data
 * from ApiManager. loadUserInfo stores the fetched user, calls refreshUserProfile and then
 * loadBalance, so the header and counters are drawn twice per refresh. refreshUserProfile and
 * loadBalance both end in bindUserStats, which calls updateClockInButton.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.LoadingDialogUtil;
import util.ToastUtils;
import util.ActivityNavigator;
import util.DialogUtils;
import app.adpopup.AppUtils;
import util.DensityUtil;
import util.CacheUtils;

import app.api.ApiEndpoints;
import app.api.ApiManager;
import app.api.ApiCallback;

import manager.UserManager;
import b7.UpdateChecker;
import manager.AppSettings;
import manager.UserManager2;

import butterknife.BindColor;
import butterknife.BindView;

import app.adpopup.GiftCardHelper;
import helper.DrawableUtils;
import app.adpopup.ActionRouter2;

import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.ui.user.MyGiftActivity;
import com.a3733.gamebox.ui.user.PayRecordListActivity;
import com.a3733.gamebox.widget.DynamicItems;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.SettingItem;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

/**
 * 主页-我的
 */
public class MainMineSjwFragment extends BaseFragment {

    /**
     * Builds the fragment with its status-bar flag stored in the arguments bundle under
     * "trans_status_bar"; setArguments runs here, before the fragment is attached to any activity.
     */
    public static MainMineSjwFragment newInstance(boolean transStatusBar) {
        MainMineSjwFragment fragment = new MainMineSjwFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_sjw_mine;
    }

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;

    @BindView(R.id.tvNickname)
    TextView tvNickname;

    /**
     * Visible only while a user is logged in; bindUserStats sets its selected state from the
     * user's SVIP flag, and a tap opens SVIP recharge.
     */
    @BindView(R.id.tvSvipMark)
    TextView tvSvipMark;

    /**
     * Text, colour, icon tint and background all come from updateClockInButton; a tap opens the
     * clock-in screen rather than calling clockIn.
     */
    @BindView(R.id.btnClockIn)
    TextView btnClockIn;

    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;

    @BindView(R.id.tvCouponSum)
    TextView tvCouponSum;

    @BindView(R.id.tvPtbNum)
    TextView tvPtbNum;

    @BindView(R.id.layoutGold)
    View layoutGold;

    /**
     * Hidden or shown in onShownChanged according to the coupon-entry switch in AppSettings.
     */
    @BindView(R.id.layoutCoupon)
    View layoutCoupon;

    @BindView(R.id.layoutPtb)
    View layoutPtb;

    @BindView(R.id.layoutPay)
    View layoutPay;

    @BindView(R.id.btnPtbCharge)
    View btnPtbCharge;

    @BindView(R.id.itemService)
    SettingItem itemService;

    @BindView(R.id.itemMyGame)
    SettingItem itemMyGame;

    @BindView(R.id.itemMyGift)
    SettingItem itemMyGift;

    @BindView(R.id.itemMessage)
    SettingItem itemMessage;

    /**
     * Visibility is read from AppSettings on every onShownChanged call, including calls where
     * isChange is false.
     */
    @BindView(R.id.redPoint)
    View redPoint;

    @BindView(R.id.itemInviteFriends)
    SettingItem itemInviteFriends;

    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;

    @BindView(R.id.itemAppManager)
    SettingItem itemAppManager;

    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;

    @BindView(R.id.itemSettings)
    SettingItem itemSettings;

    @BindView(R.id.itemFeedback)
    SettingItem itemFeedback;

    @BindView(R.id.layoutTop)
    ViewGroup layoutTop;

    /**
     * Shown only when the user is both logged in and an admin; a tap opens the debug screen.
     */
    @BindView(R.id.btnDebug)
    TextView btnDebug;

    @BindView(R.id.refreshLayout)
    HMSwipeRefreshLayout refreshLayout;

    /**
     * Filled once in initViews from the dynamic items held by UserManager.
     */
    @BindView(R.id.dynamicItems)
    DynamicItems dynamicItems;

    @BindView(R.id.expIcon)
    ExpIcon expIcon;

    @BindView(R.id.richIcon)
    RichIcon richIcon;

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;

    /**
     * Nickname colour for official accounts; everyone else gets black.
     */
    @BindColor(R.color.red_normal)
    int red_normal;

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View parent, ViewGroup root, Bundle savedInstanceState) {
        // Fills cache size, version and invite text once at view creation, so these stay fixed
        // until the view is rebuilt; only the cache text is refreshed later, after a clear.
        itemClearCache.setRightText(CacheUtils.getCacheSize(activity));

        itemCheckUpdate.setRightText(String.format(getString(R.string.current_version1), AppUtils.getVersionName(activity)));

        itemInviteFriends.setRightText(UserManager2.getInstance().getInviteText());

        dynamicItems.init(activity, UserManager.getInstance().getDynamicItems());

        bindClickListeners();

        // The top padding equals the status bar height, so the content starts below the status bar
        // instead of under it.
        refreshLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        // When logged in, the spinner keeps running until loadUserInfo's callback stops it; when
        // logged out it is stopped at once, since no request will end it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (UserManager.getInstance().isLogin()) {
                    loadUserInfo();
                } else {
                    refreshLayout.setRefreshing(false);
                    ToastUtils.showToast(activity, getString(R.string.please_login));
                    LoginActivity.startForResult(activity);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the host that this fragment contributes items to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onShownChanged(boolean isChange, boolean hide) {
        super.onShownChanged(isChange, hide);
        redPoint.setVisibility(AppSettings.getInstance().isShowRedDot() ? View.VISIBLE : View.GONE);

        if (isChange) {
            if (UserManager.getInstance().isLogin() && UserManager.getInstance().isAdmin())
                btnDebug.setVisibility(View.VISIBLE);
            else btnDebug.setVisibility(View.GONE);

            layoutCoupon.setVisibility(AppSettings.getInstance().isShowCouponEntry() ? View.VISIBLE : View.GONE);

            // Draws the header from the cached user first, so the screen is filled before any
            // network reply arrives.
            refreshUserProfile();

            // A full user fetch happens when hide is true; otherwise only the balance is fetched.
            // Nothing is fetched while logged out.
            if (UserManager.getInstance().isLogin()) {
                if (hide) loadUserInfo();
                else loadBalance();
            }
        }
    }

    /**
     * throttleFirst passes the first tap and then drops taps for this many milliseconds; taps at
     * 0, 400 and 1200 ms give two actions, at 0 and 1200.
     */
    public static final long clickIntervalMs = 1000L;

    /**
     * Subscribes one throttled click stream per view; call it once per view creation, because a
     * second call would run every action twice per tap.
     */
    public final void bindClickListeners() {
        RxView.clicks(ivAvatar)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // requireLogin(true) opens the login screen when logged out and returns
                        // false, so the handler stops before opening the profile.
                        if (!requireLogin(true)) {
                            return;
                        }
                        ActivityNavigator.startActivity(activity, MyProfileActivity.class);
                    }
                });

        RxView.clicks(tvNickname)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) {
                            return;
                        }
                        ActivityNavigator.startActivity(activity, MyProfileActivity.class);
                    }
                });

        RxView.clicks(tvSvipMark)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) {
                            return;
                        }
                        // The nickname and avatar open the profile, while the SVIP mark goes to
                        // SVIP recharge.
                        ActionRouter2.openSvipRecharge(activity);
                    }
                });

        RxView.clicks(btnClockIn)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;

                        ActivityNavigator.startActivity(activity, ClockInActivity.class);
                    }
                });

        RxView.clicks(layoutGold)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;

                        GiftCardHelper.openGoldPage(activity, UserManager2.getInstance().getGoldUrl());
                    }
                });

        RxView.clicks(layoutCoupon)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;

                        ActivityNavigator.startActivity(activity, MyCouponActivity.class);
                    }
                });

        RxView.clicks(layoutPtb)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;

                        // layoutPtb and btnPtbCharge both lead to the same member-rights page.
                        ActionRouter2.openMemberRights(activity);
                    }
                });

        RxView.clicks(layoutPay)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;

                        ActivityNavigator.startActivity(activity, PayRecordListActivity.class);
                    }
                });

        RxView.clicks(btnPtbCharge)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;

                        ActionRouter2.openMemberRights(activity);
                    }
                });

        // Customer service, app manager, update check, settings and QR code open without a login;
        // most other entries require one.
        RxView.clicks(itemService)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ServiceCenterActivity.start(activity);
                    }
                });

        RxView.clicks(itemMyGame)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityNavigator.startActivity(activity, MyGameTabActivity.class);
                    }
                });

        RxView.clicks(itemMyGift)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityNavigator.startActivity(activity, MyGiftActivity.class);
                    }
                });

        RxView.clicks(itemMessage)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityNavigator.startActivity(activity, MessageCenterActivity.class);
                    }
                });

        RxView.clicks(itemInviteFriends)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityNavigator.startActivity(activity, InviteFriendsActivity.class);
                    }
                });

        RxView.clicks(itemClearCache)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clearing runs only after the user confirms in the dialog.
                        DialogUtils.showConfirmDialog(activity, getString(R.string.ok_to_clear_the_cache), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The steps run in order on the click thread: show loading, clear
                                // the cache, read the new size into the right-hand text, then
                                // dismiss. The size is read only after clearing, so it shows what
                                // remains.
                                LoadingDialogUtil.show(activity);
                                CacheUtils.clearCache(activity);
                                itemClearCache.getTvRight().setText(CacheUtils.getCacheSize(activity));
                                LoadingDialogUtil.dismiss();
                            }
                        });
                    }
                });

        RxView.clicks(itemAppManager)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        AppManagerActivity.start(activity, 0);
                    }
                });

        RxView.clicks(itemCheckUpdate)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A new checker is built on every tap.
                        new UpdateChecker(activity).check();
                    }
                });

        RxView.clicks(itemSettings)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.startActivity(activity, SettingsActivity.class);
                    }
                });

        RxView.clicks(itemFeedback)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        // Opens the feedback page from ApiEndpoints in a web view; the final true
                        // is passed through to WebViewActivity.startNoToolBar.
                        WebViewActivity.startNoToolBar(activity, ApiEndpoints.MainPageUrls.feedbackUrl(), true);
                    }
                });

        RxView.clicks(expIcon)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        GiftCardHelper.openExpPage(activity);
                    }
                });

        RxView.clicks(richIcon)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        GiftCardHelper.openRichPage(activity);
                    }
                });

        RxView.clicks(ivQrCode)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(activity);
                    }
                });

        RxView.clicks(btnDebug)
                .throttleFirst(clickIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.startActivity(activity, DebugActivity.class);

                    }
                });
    }

    /**
     * Draws the header from the user cached in UserManager. A null user means logged out: the
     * avatar is loaded with a null path, the nickname slot shows the register/login prompt in
     * black and the SVIP mark is hidden.
     */
    public final void refreshUserProfile() {
        BeanUser user = UserManager.getInstance().getUser();

        if (user == null) {
            loadAvatar(null);
            tvNickname.setText(R.string.register_login);
            tvNickname.setTextColor(Color.BLACK);

            tvSvipMark.setVisibility(View.GONE);
        } else {
            tvSvipMark.setVisibility(View.VISIBLE);
            loadAvatar(user.getAvatar());
            String nickname = user.getNickname();
            // An empty nickname is replaced by a prompt to edit it; a null nickname fails the
            // equals check and is passed to setText as is.
            if ("".equals(nickname)) {
                nickname = getString(R.string.click_Modify_nickname);
            }
            tvNickname.setText(nickname);
            // Official accounts get the red_normal colour, for example an official user with a
            // nickname is drawn in red.
            tvNickname.setTextColor(user.getIsOfficial() ? red_normal : Color.BLACK);
        }

        // The experience and rich icons receive the user even when it is null, so each handles the
        // logged-out case itself.
        expIcon.setData(activity, user);
        richIcon.setData(activity, user);

        // The counters and the clock-in button are redrawn from the same user, and fall back to
        // zeros when it is null.
        bindUserStats(user);
    }

    /**
     * Loads the avatar as a circle. A grey oval shows while loading and the default user image
     * shows if the load fails. The path and a style suffix are turned into a GlideUrl by
     * ImageLoader.
     */
    public final void loadAvatar(String imagePath) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default)
                .transform(new CircleCrop());

        GlideUrl glideUrl = ImageLoader.getImageUrl(imagePath, "?x-oss-process=style/square_middle");
        Glide.with(activity)
                .load(glideUrl)
                .apply(options)
                .listener(createAvatarListener())
                .into(ivAvatar);
    }

    @NonNull
    public final RequestListener<Drawable> createAvatarListener() {
        return new RequestListener<Drawable>() {

            // onSizeReady is not part of RequestListener, so Glide never calls it.
            public final void onSizeReady(int width, int height) {

            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {

                return false;
            }
        };
    }

    /**
     * Returns the current login state; when logged out and gotoLogin is true it also opens the
     * login screen for a result. For example, logged out with true: the login screen opens and
     * false is returned.
     */
    public final boolean requireLogin(boolean gotoLogin) {
        boolean isLogin = UserManager.getInstance().isLogin();
        if (!isLogin && gotoLogin) {
            LoginActivity.startForResult(activity);
        }
        return isLogin;
    }

    /**
     * Two looks: clocked shows the tomorrow text in grey with a grey-tinted gift icon and the
     * tomorrow background; not clocked shows the sign-in text in white with the untinted icon and
     * the today background.
     */
    public final void updateClockInButton(boolean clocked) {
        btnClockIn.setText(getString(clocked ? R.string.tomorrow_add10_gold_coins : R.string.sign_in_to_get_gold_coins));
        btnClockIn.setTextColor(getResources().getColor(clocked ? R.color.trade_grey888 : R.color.white));
        Drawable goldDrawable = getResources().getDrawable(R.mipmap.ic_gift_small_white);
        if (clocked) {
            DrawableUtils.setTint(goldDrawable, Color.GRAY);
        }
        btnClockIn.setCompoundDrawablesWithIntrinsicBounds(goldDrawable, null, null, null);
        // The padding of 3 dp separates the gift icon from the text.
        btnClockIn.setCompoundDrawablePadding(DensityUtil.dpToPx(3.0f));
        btnClockIn.setBackgroundResource(clocked ? R.drawable.shape_tomorow_clock_in_mine : R.drawable.shape_today_clock_in_mine);
    }

    /**
     * A null user resets gold and ptb to "0", clears the SVIP selection and shows the
     * not-yet-clocked button. The coupon count is left as it was.
     */
    public final void bindUserStats(BeanUser user) {
        if (user == null) {
            tvGoldNum.setText("0");
            tvPtbNum.setText("0");
            tvSvipMark.setSelected(false);
            updateClockInButton(false);
            return;
        }

        // Gold and ptb are shown as plain integers from the user, for example 120 gold shows as
        // "120".
        tvGoldNum.setText(String.valueOf(user.getGold()));
        tvPtbNum.setText(String.valueOf(user.getPtb()));

        if (user.getIsSvip()) {
            tvSvipMark.setSelected(true);
        } else {
            tvSvipMark.setSelected(false);
        }

        if (user.getClockedIn()) {
            updateClockInButton(true);
        } else {
            updateClockInButton(false);
        }
    }

    /**
     * Fetches the balance, builds a user from it through UserManager, and redraws the counters and
     * clock-in button from that user. The coupon total comes straight from the response data. The
     * nickname and avatar are not touched here.
     */
    public final void loadBalance() {
        ApiManager.getInstance().getBalance(activity, new ApiCallback<JBeanBalance>() {

            @Override
            public void onOk(JBeanBalance jbean) {
                BeanUser user = UserManager.getInstance().buildUser(jbean.getData());
                bindUserStats(user);

                int coupon = jbean.getData().getCoupon();
                tvCouponSum.setText(String.valueOf(coupon));
            }

            // A failed balance request leaves the shown counters unchanged.
            @Override
            public void onNg(int status, String msg) {

            }
        });
    }

    /**
     * Returns at once if the cached user is already clocked in, so the request is sent only when a
     * clock-in is still open. Otherwise it shows a loading dialog that both callbacks dismiss.
     */
    public final void clockIn() {
        if (UserManager.getInstance().getUser().getClockedIn()) {
            return;
        }

        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().clockIn(activity, new ApiCallback<JBeanBalance>() {

            @Override
            public void onOk(JBeanBalance jbean) {
                LoadingDialogUtil.dismiss();

                // The gold value returned by the request is written to UserManager as well as to
                // the label, so later redraws from the cached user show it too.
                int gold = jbean.getData().getGold();
                UserManager.getInstance().setGold(gold);
                tvGoldNum.setText(String.valueOf(gold));

                updateClockInButton(true);
            }

            @Override
            public void onNg(int status, String msg) {
                LoadingDialogUtil.dismiss();
            }

            // The activity parameter hides the fragment's activity field, so the dialog is built
            // with MainMineSjwFragment.this.activity. It shows the points earned by signing in.
            @Override
            public void onPoints(Activity activity, List<BeanPoints> points) {
                DialogUtils.showPointsDialog(MainMineSjwFragment.this.activity,
                        getString(R.string.congratulations_on_signing_in),
                        ApiCallback.getPointsStr(points));
            }
        });
    }

    /**
     * Fetches the full user, stores it in UserManager, redraws the header and then calls
     * loadBalance. Both callbacks stop the pull-to-refresh spinner.
     */
    public final void loadUserInfo() {
        ApiManager.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {

            @Override
            public void onOk(JBeanUser jbean) {
                // The inherited active flag is checked first; while it is true the reply is
                // dropped and the spinner is left as it is.
                if (active) return;

                refreshLayout.setRefreshing(false);
                UserManager.getInstance().updateUser(jbean.getData());
                refreshUserProfile();

                // loadBalance runs only after the stored user is updated, so the balance figures
                // are drawn last and override those from refreshUserProfile.
                loadBalance();
            }

            @Override
            public void onNg(int status, String msg) {
                if (active) return;

                refreshLayout.setRefreshing(false);
            }
        });
    }
}
