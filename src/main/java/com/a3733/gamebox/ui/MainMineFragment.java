/*
 * Builds the "mine" tab, showing the cached user's avatar, nickname, SVIP state, visitor tag and
 * gold, platform-coin and coupon counts, and routing taps on each area to other screens, most of
 * them behind a login check. Data flows from the UserManager singleton's cached BeanUser into
 * refreshUserViews, which fans out to updateVisitorTag, updateSvipViews and updateUserNumbers.
 * Each time the tab is shown, onShownChanged first repaints from the cache, then reloads the full
 * user or only the balance for a logged-in user. Network callbacks check the inherited destroyed
 * flag before touching views. init must run before any of this, because it wires the listeners and
 * sizes the header and spacer.
 */
package com.a3733.gamebox.ui;

import image.ImageLoader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.ActivityNavigator;
import util.DensityUtil;
import util.DialogUtils;
import util.LoadingDialogUtil;
import util.TimeUtils;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import manager.AppSettings;
import manager.UserManager;
import manager.UserManager2;

import butterknife.BindView;

import app.adpopup.ActionRouter2;
import app.adpopup.GiftCardHelper;
import app.adpopup.OneKeyLoginHelper;

import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.ui.user.MyGiftActivity;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.SettingItem;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.request.RequestOptions;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Deprecated
public class MainMineFragment extends BaseFragment {

    @BindView(R.id.layoutTopAction)
    RelativeLayout layoutTopAction;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;
    /**
     * Dot on the message icon. refreshUserViews shows it only while AppSettings reports unread
     * messages.
     */
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;

    @BindView(R.id.refreshLayout)
    HMSwipeRefreshLayout refreshLayout;
    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    /**
     * Shown only when visitor mode is enabled and the cached user is a visitor. Tapping it opens
     * account safety.
     */
    @BindView(R.id.ivVisitorTag)
    ImageView ivVisitorTag;
    /**
     * Profile red dot. It is hidden for a logged-out user; for a logged-in user it follows
     * AppSettings.hasProfileRedPoint.
     */
    @BindView(R.id.redPoint)
    View redPoint;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    /**
     * Visible for a logged-in user and gone when logged out. Its rounded background is orange for
     * SVIP users and gray otherwise.
     */
    @BindView(R.id.tvSvipMark)
    TextView tvSvipMark;
    @BindView(R.id.llUserItemLayout)
    LinearLayout llUserItemLayout;
    @BindView(R.id.llExpIcon)
    LinearLayout llExpIcon;
    @BindView(R.id.expIcon)
    ExpIcon expIcon;
    @BindView(R.id.llRichIcon)
    LinearLayout llRichIcon;
    @BindView(R.id.richIcon)
    RichIcon richIcon;
    /**
     * Shown exactly when tvLoginTips is hidden, so at any time the screen has either the
     * exp/wealth row or the login hint.
     */
    @BindView(R.id.llExpAndRich)
    LinearLayout llExpAndRich;
    @BindView(R.id.tvLoginTips)
    TextView tvLoginTips;
    @BindView(R.id.llLoginLayout)
    LinearLayout llLoginLayout;
    @BindView(R.id.layoutSvip)
    LinearLayout layoutSvip;
    @BindView(R.id.llSvip)//高级VIP
    LinearLayout llSvip;
    @BindView(R.id.ivSvip)
    ImageView ivSvip;
    @BindView(R.id.ivSvipIcon)
    ImageView ivSvipIcon;
    @BindView(R.id.tvSvipTips)
    TextView tvSvipTips;
    @BindView(R.id.layoutGold)
    LinearLayout layoutGold;
    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    @BindView(R.id.layoutCoupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.tvCouponSum)
    TextView tvCouponSum;
    @BindView(R.id.layoutPtb)
    LinearLayout layoutPtb;
    @BindView(R.id.tvPtbNum)
    TextView tvPtbNum;
    @BindView(R.id.llGoldBigWheel)//金币转运
    LinearLayout llGoldBigWheel;
    @BindView(R.id.llLimitWelfare)//限时福利
    LinearLayout llLimitWelfare;
    @BindView(R.id.btnClockIn)
    TextView btnClockIn;
    @BindView(R.id.itemMyGame)
    SettingItem itemMyGame;

    @BindView(R.id.ivInviteFriend)
    ImageView ivInviteFriend;
    @BindView(R.id.itemMyGift)
    SettingItem itemMyGift;
    @BindView(R.id.itemPlatFormIntroduce)
    SettingItem itemPlatFormIntroduce;
    @BindView(R.id.itemFeedback)
    SettingItem itemFeedback;
    @BindView(R.id.itemService)
    SettingItem itemService;
    /**
     * Visibility is recomputed on every show: visible only for a logged-in tester.
     */
    @BindView(R.id.btnDebug)
    TextView btnDebug;
    /**
     * Spacer whose height initView computes at run time from the position of itemService.
     */
    @BindView(R.id.empty)
    View empty;

    /**
     * Stores the flag in the arguments under the key "trans_status_bar". No code in this class
     * reads it back.
     */
    public static MainMineFragment newInstance(boolean transStatusBar) {
        MainMineFragment fragment = new MainMineFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载头像
     */
    private void loadAvatar(String avatarUrl) {
        // Shows a gray oval while loading and the default avatar if loading fails. CircleCrop
        // crops the result to a circle.
        RequestOptions imageOptions = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default)
                .transform(new CircleCrop());
        // The second argument is a processing-style query that ImageLoader.buildUrl combines with
        // the avatar address into a GlideUrl.
        GlideUrl imageUrl = ImageLoader.buildUrl(avatarUrl, "?x-oss-process=style/square_middle");
        // Glide.with(activity) ties the request to the host activity's lifecycle.
        Glide.with(activity).load(imageUrl).apply(imageOptions).into(ivAvatar);
    }

    /**
     * 创建圆角背景
     */
    private ShapeDrawable createRoundBackground(int color) {
        // The radius is 2dp converted to pixels, so the corners look the same across screen
        // densities.
        int roundRadius = DensityUtil.dp2px(2.0F);

        // RoundRectShape takes eight values, an x and a y radius for each corner in turn, starting
        // at the top-left. The null inset and inner radii give a solid filled shape with no hole.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{
                roundRadius,
                roundRadius,
                roundRadius,
                roundRadius,
                roundRadius,
                roundRadius,
                roundRadius,
                roundRadius
        }, null, null));

        // A new drawable is built on each call, so views never share one Paint colour.
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    /**
     * 检查登录状态
     *
     * @param jumpToLogin 是否自动跳转到登录
     * @return 是否已登录
     */
    private boolean checkLogin(boolean jumpToLogin) {
        boolean isLogin = UserManager.getInstance().isLogin();
        // The redirect happens only when the caller asks for it. Tap handlers pass true and stop
        // when this returns false, so for a logged-out user a tap opens login instead of its
        // target.
        if (!isLogin && jumpToLogin) {
            LoginActivity.startForResult(activity);
        }
        return isLogin;
    }

    /**
     * 更新签到按钮
     */
    private void updateClockInButton(boolean isClockIn) {
        // When already clocked in, the button shows the "tomorrow" text with the grey icon.
        // Otherwise it shows the sign-in prompt with the yellow icon.
        btnClockIn.setText(getString(isClockIn ? R.string.tomorrow_add10_gold_coins : R.string.sign_in_to_get_gold_coins));
        Drawable drawableLeft = getResources().getDrawable(isClockIn ? R.mipmap.clock_in_grey : R.mipmap.clock_in_yellow);
        // The icon changes with the state, so it is set again on every call, sized by its own
        // intrinsic dimensions.
        btnClockIn.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        int dp5 = DensityUtil.dp2px(5.0F);
        btnClockIn.setCompoundDrawablePadding(dp5);
    }

    /**
     * With a null user, the three counters show 0, the SVIP mark is unselected and the clock-in
     * button shows the not-signed-in state. With a user, the counters, SVIP views and clock-in
     * button come from that BeanUser.
     */
    private void updateUserNumbers(BeanUser beanUser) {
        if (beanUser == null) {
            tvGoldNum.setText("0");
            tvPtbNum.setText("0");
            tvCouponSum.setText("0");
            tvSvipMark.setSelected(false);
            updateClockInButton(false);
            return;
        }

        tvGoldNum.setText(String.valueOf(beanUser.getGold()));
        tvPtbNum.setText(String.valueOf(beanUser.getPtb()));
        tvCouponSum.setText(String.valueOf(beanUser.getCoupon()));

        // SVIP views are repainted here too, because fetchBalance calls this method directly with
        // the user returned by updateBalance and skips refreshUserViews.
        updateSvipViews(beanUser);

        updateClockInButton(beanUser.getClockedIn());
    }

    /**
     * 刷新用户信息视图
     */
    private void refreshUserViews() {
        // A null user means logged out, and every view below switches to its logged-out state.
        BeanUser beanUser = UserManager.getInstance().getUser();

        updateVisitorTag(beanUser);

        if (beanUser == null) {
            loadAvatar(null);
            redPoint.setVisibility(View.GONE);
            tvNickname.setText(R.string.login_register);
            tvSvipMark.setVisibility(View.GONE);
        } else {
            tvSvipMark.setVisibility(View.VISIBLE);
            // The profile dot is shown only for a logged-in user, and only when AppSettings flags
            // it.
            redPoint.setVisibility(AppSettings.getInstance().hasProfileRedPoint() ? View.VISIBLE : View.GONE);
            loadAvatar(beanUser.getAvatar());
            String nickName = beanUser.getNickname();
            // Using "".equals never throws on a null nickname. Only an exact empty string is
            // replaced with the prompt to set a nickname.
            if ("".equals(nickName)) {
                nickName = getString(R.string.click_Modify_nickname);
            }
            tvNickname.setText(nickName);
        }
        //svip
        updateSvipViews(beanUser);

        redMessagePoint.setVisibility(AppSettings.getInstance().hasUnreadMessage() ? View.VISIBLE : View.GONE);

        // Both widgets get the same user object, including null when logged out.
        expIcon.setData(activity, beanUser);
        richIcon.setData(activity, beanUser);
        // Exactly one of the login hint and the exp/wealth row is visible, depending on whether a
        // user is cached.
        tvLoginTips.setVisibility(beanUser == null ? View.VISIBLE : View.GONE);
        llExpAndRich.setVisibility(beanUser == null ? View.GONE : View.VISIBLE);

        // Runs last, so the counters and clock-in button always match the same user read at the
        // top.
        updateUserNumbers(beanUser);
    }

    /**
     * The tag is visible only when all three hold: visitor mode is enabled, a user is cached, and
     * getIsVisitor is true. In every other case it is gone.
     */
    private void updateVisitorTag(BeanUser beanUser) {
        //游客标识
        if (AppSettings.getInstance().isVisitorEnabled() && beanUser != null) {
            ivVisitorTag.setVisibility(beanUser.getIsVisitor() ? View.VISIBLE : View.GONE);
        } else {
            ivVisitorTag.setVisibility(View.GONE);
        }
    }

    /**
     * A null user or a non-SVIP user gets the gray styling with the generic cashback tip. An SVIP
     * user gets the gold styling and the extra icon.
     */
    private void updateSvipViews(BeanUser beanUser) {
        //svip
        if (beanUser == null || !beanUser.getIsSvip()) {
            // Sets the same gray mark background that initView applies before any user data
            // arrives.
            tvSvipMark.setBackgroundDrawable(createRoundBackground(
                    getResources().getColor(R.color.gray160)));
            layoutSvip.setBackgroundResource(R.drawable.svip_grey);
            ivSvip.setImageResource(R.mipmap.svip_open_grey);
            ivSvipIcon.setVisibility(View.GONE);
            tvSvipTips.setTextColor(getResources().getColor(R.color.svip_text_color_grey));
            tvSvipTips.setText(R.string.immediate_return_platform_currency);
        } else {
            tvSvipMark.setBackgroundDrawable(createRoundBackground(
                    getResources().getColor(R.color.orange_pressed)));
            layoutSvip.setBackgroundResource(R.mipmap.tab_mine_svip_bg);
            ivSvip.setImageResource(R.mipmap.svip_text);
            ivSvipIcon.setImageResource(R.mipmap.svip_icon);
            ivSvipIcon.setVisibility(View.VISIBLE);
            tvSvipTips.setTextColor(getResources().getColor(R.color.svip_yellow));
            // The expiry text appears only when getSvipTime is above 0; the value is formatted
            // with TimeUtils.DATE_FORMAT between two string resources. An SVIP user whose time is
            // 0 sees the same cashback tip as a non-member.
            tvSvipTips.setText(beanUser.getSvipTime() > 0L ?
                    getString(R.string.member_validity)
                            + TimeUtils.format(beanUser.getSvipTime(), TimeUtils.DATE_FORMAT)
                            + getString(R.string.the_validity_period_shall_be_extended_after_purchase) :
                    getString(R.string.immediate_return_platform_currency));
        }
    }

    /**
     * Asks for the current balance and merges it into the cached user through updateBalance.
     */
    private void fetchBalance() {
        ApiManager.getInstance().getBalance(activity, new ApiCallback<JBeanBalance>() {
            @Override
            public void onOk(JBeanBalance jBeanBalance) {
                // The cache is updated before the destroyed check, so it stays current even if the
                // fragment is gone and only the view update is skipped.
                BeanUser beanUser = UserManager.getInstance().updateBalance(jBeanBalance.getData());
                if (destroyed) {
                    return;
                }
                updateUserNumbers(beanUser);
            }

            // Failures are ignored, and the counters keep whatever they last showed.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * 签到
     */
    private void clockIn() {
        // Returns early if the user is already clocked in. Because getUser() is dereferenced
        // directly, this expects a logged-in user.
        BeanUser beanUser = UserManager.getInstance().getUser();
        if (beanUser.getClockedIn()) {
            return;
        }

        // The loading dialog is dismissed in both onOk and onNg, so it closes whether the request
        // succeeds or fails.
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().clockIn(activity, new ApiCallback<JBeanBalance>() {
            @Override
            public void onOk(JBeanBalance jBeanBalance) {
                // Dismissal comes before the destroyed check, so the dialog closes even after the
                // fragment is gone.
                LoadingDialogUtil.dismiss();
                // The new gold total from the response is written to UserManager before the
                // destroyed check, so the cache changes even if the views are not updated.
                int gold = jBeanBalance.getData().getGold();
                UserManager.getInstance().setGold(gold);
                if (destroyed) {
                    return;
                }
                tvGoldNum.setText(String.valueOf(gold));
                // The button switches to the signed-in state locally, without reloading the user.
                updateClockInButton(true);
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
            }

            @Override
            public void onPoints(Activity act, List<BeanPoints> bps) {
                DialogUtils.showMessage(activity, getString(R.string.congratulations_on_signing_in),
                        ApiCallback.getPointsStr(bps));
            }
        });
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // On success the spinner stops, the user is stored, the views are repainted, and
        // fetchBalance runs. Unlike in fetchBalance, the destroyed check here comes first, so a
        // response that arrives after destruction is not stored.
        ApiManager.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                if (destroyed) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                BeanUser beanUser = jBeanUser.getData();
                UserManager.getInstance().setUser(beanUser);
                refreshUserViews();
                // A second request for the balance follows, and the counters update again when it
                // returns.
                fetchBalance();
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed) {
                    return;
                }
                // A failure only stops the pull-to-refresh spinner. The views keep the cached
                // data.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    /**
     * Nothing is loaded here. Data arrives through onShownChanged each time the tab becomes
     * visible.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void init(View parent, ViewGroup container, Bundle savedInstanceState) {
        // Both steps use the bound views, so they run here, after binding.
        initView();
        initListener();
    }

    private void initListener() {
        // A logged-out pull stops the spinner at once, shows a toast and opens login. A logged-in
        // pull calls refreshUserInfo, whose callbacks stop the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!UserManager.getInstance().isLogin()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtils.show(activity, getString(R.string.please_login2));
                    LoginActivity.startForResult(activity);
                    return;
                }
                refreshUserInfo();
            }
        });
        //签到
        RxView.clicks(btnClockIn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    // throttleFirst lets only the first tap in each 1000 ms window through, so a
                    // double tap opens one screen. Every handler in this method uses the same
                    // window.
                    @Override
                    public void accept(Object o) throws Exception {
                        // Handlers that call checkLogin(true) open login and stop for logged-out
                        // users. The settings, visitor-tag, limited-time welfare, gold wheel,
                        // service and debug handlers skip the check and open their screens for
                        // anyone.
                        if (!checkLogin(true)) return;
                        ActivityNavigator.start(activity, ClockInActivity.class);
                    }
                });
        //消息中心
        RxView.clicks(ivMessageCenter)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!checkLogin(true)) return;
                        ActivityNavigator.start(activity, MessageCenterActivity.class);
                    }
                });
        //设置
        RxView.clicks(ivSetting)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, SettingsActivity.class);
                    }
                });
        //个人信息区域
        RxView.clicks(llUserItemLayout)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!checkLogin(true)) return;
                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });
        //游客跳转账号安全
        RxView.clicks(ivVisitorTag)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // No login check is needed, since this tag is only visible for a cached
                        // visitor user.
                        ActivityNavigator.start(activity, AccountSafeActivity.class);
                    }
                });
        //开通VIP
        RxView.clicks(llSvip)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!checkLogin(true)) return;
                        // llSvip and layoutSvip both lead to the same SVIP recharge route.
                        ActionRouter2.openSvipRecharge(activity);
                    }
                });
        //经验值
        RxView.clicks(llExpIcon)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!checkLogin(true)) return;
                        GiftCardHelper.openExpPage(activity);
                    }
                });
        //财富值
        RxView.clicks(llRichIcon)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!checkLogin(true)) return;
                        GiftCardHelper.openRichPage(activity);
                    }
                });
        //金币
        RxView.clicks(layoutGold)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!checkLogin(true)) return;
                        // Gold info comes from UserManager2, a separate singleton from the
                        // UserManager used elsewhere in this class.
                        GiftCardHelper.openGoldPage(activity, UserManager2.getInstance().getGoldInfo());
                    }
                });
        //点券
        RxView.clicks(layoutCoupon)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!checkLogin(true)) return;
                        ActivityNavigator.start(activity, MyCouponActivity.class);
                    }
                });
        //平台币
        RxView.clicks(layoutPtb)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!checkLogin(true)) return;
                        // The platform-coin tile opens the member rights page rather than a coin
                        // screen.
                        ActionRouter2.openMemberRights(activity);
                    }
                });
        //svip
        RxView.clicks(layoutSvip)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!checkLogin(true)) return;
                        ActionRouter2.openSvipRecharge(activity);
                    }
                });
        //限时福利
        RxView.clicks(llLimitWelfare)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        ActivityNavigator.start(activity, LimitTimeWelfareActivity.class);
                    }
                });
        //金币转运
        RxView.clicks(llGoldBigWheel)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        ActivityNavigator.start(activity, GoldTurnTableActivity.class);
                    }
                });
        //邀请好友
        RxView.clicks(ivInviteFriend)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!checkLogin(true)) return;
                        ActivityNavigator.start(activity, InviteFriendsActivity.class);
                    }
                });
        //我的游戏
        RxView.clicks(itemMyGame)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!checkLogin(true)) return;
                        ActivityNavigator.start(activity, MyGameTabActivity.class);
                    }
                });
        //我的礼包
        RxView.clicks(itemMyGift)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!checkLogin(true)) return;
                        ActivityNavigator.start(activity, MyGiftActivity.class);
                    }
                });
        //平台介绍
        RxView.clicks(itemPlatFormIntroduce)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                    }
                });
        //游戏反馈
        RxView.clicks(itemFeedback)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!checkLogin(true)) return;
                        // Feedback opens in a web view without a toolbar, at the URL given by
                        // ApiEndpoints2.MainPageUrls.
                        WebViewActivity.startNoToolBar(activity, ApiEndpoints2.MainPageUrls.feedbackUrl(), true);
                    }
                });

        //客服中心
        RxView.clicks(itemService)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The service center opens for logged-in and logged-out users alike.
                        ServiceCenterActivity.start(activity);
                    }
                });

        //Debug
        RxView.clicks(btnDebug)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // No tester check happens here; onShownChanged only shows btnDebug for
                        // logged-in testers.
                        ActivityNavigator.start(activity, DebugActivity.class);
                    }
                });
    }

    private void initView() {
        // The nickname width is capped at screen width / 2.5. For example, a 1080 px wide screen
        // gives 432 px, which leaves room for the SVIP mark beside the name.
        int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels / 2.5);
        tvNickname.setMaxWidth(maxWidth);
        tvSvipMark.setBackgroundDrawable(createRoundBackground(
                getResources().getColor(R.color.gray160)));
        // post defers the work until after layout, so getHeight returns the measured height. The
        // status bar height is then added, e.g. a 120 px bar with a 60 px status bar becomes 180
        // px. Because this adds to the current height, it must run only once per view.
        layoutTopAction.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = layoutTopAction.getLayoutParams();
                int extraHeight = DensityUtil.getStatusBarHeight(getResources());
                lp.height = layoutTopAction.getHeight() + extraHeight;
                layoutTopAction.requestLayout();
            }
        });
        // Stretch the empty view so the content fills the rest of the screen
        empty.post(new Runnable() {
            @Override
            public void run() {
                // Spacer height = screen height − top of itemService − its height − 50dp. For
                // example, a 2000 px screen, a top at 1500, a height of 150 and 50dp = 150 px give
                // 200 px.
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                int[] position = new int[2];
                // getLocationOnScreen fills absolute coordinates, and index 1 holds the y of the
                // view's top edge.
                itemService.getLocationOnScreen(position);
                int y = position[1];
                int emptyHeight = screenHeight - y - itemService.getHeight() - DensityUtil.dp2px(50.0F);
                ViewGroup.LayoutParams lp = empty.getLayoutParams();
                lp.height = emptyHeight;
                empty.requestLayout();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment for options-menu callbacks from its host.
        setHasOptionsMenu(true);
    }

    @Override
    public void onShownChanged(boolean shown, boolean needRefresh) {
        // All the work below runs only when the tab becomes visible. Hiding it changes nothing.
        super.onShownChanged(shown, needRefresh);
        if (shown) {
            // The debug button is decided again on every show, so logging out or switching to a
            // non-tester account hides it next time.
            if (UserManager.getInstance().isLogin()) {
                if (UserManager.getInstance().isTester()) {
                    btnDebug.setVisibility(View.VISIBLE);
                } else {
                    btnDebug.setVisibility(View.GONE);
                }
            } else {
                btnDebug.setVisibility(View.GONE);
            }

            // The coupon tile follows the AppSettings coupon flag on every show.
            layoutCoupon.setVisibility(AppSettings.getInstance().isCouponEnabled() ? View.VISIBLE : View.GONE);

            // Repainting from the cache first makes the screen show data at once, before any
            // network reply.
            refreshUserViews();
            // needRefresh reloads the whole user, which includes a balance fetch. Otherwise only
            // the balance is requested. A logged-out user triggers no request;
            // OneKeyLoginHelper.accelerateLogin(true) is called instead.
            if (UserManager.getInstance().isLogin()) {
                if (needRefresh) {
                    refreshUserInfo();
                } else {
                    fetchBalance();
                }
            } else {
                OneKeyLoginHelper.getInstance().accelerateLogin(true);
            }
        }
    }
}
