/*
 * Shows the signed-in user's profile, currency counts, svip state and a grid of dynamic action
 * items, and sends taps on them to other screens. onInitView wires a pull-to-refresh and throttled
 * click handlers. onShownChanged redraws from UserManager's cached user every time the tab becomes
 * visible. Network results come back through refreshUserInfo and fetchBalance, which store data in
 * UserManager and then redraw, so that cached user is the shared state every view update reads. A
 * successful user reload on a live fragment is always followed by a balance fetch.
 */
package com.a3733.gamebox.ui;

import image.ImageLoader;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ActivityNavigator;
import util.DialogUtils;
import util.LoadingDialogUtil;
import util.TimeUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.AppSettings;
import manager.UserManager;
import manager.UserManager2;

import butterknife.BindView;

import app.adpopup.ActionRouter2;
import app.adpopup.GiftCardHelper;

import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;
import cn.luhaoming.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CategoryHeaderAdapter;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.PayRecordListActivity;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The "mine" tab: the signed-in user's profile, balances and svip state, with entries to the
 * screens that its items name.
 */
public class MainMySelfFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flMessage)
    View flMessage;
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivTopService)
    ImageView ivTopService;
    @BindView(R.id.layoutTopAction)
    RelativeLayout layoutTopAction;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.ivAvatarMini)
    ImageView ivAvatarMini;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvNicknameMini)
    TextView tvNicknameMini;
    @BindView(R.id.ivVisitorTag)
    ImageView ivVisitorTag;
    @BindView(R.id.tvLoginTips)
    TextView tvLoginTips;
    @BindView(R.id.llLoginStatus)
    LinearLayout llLoginStatus;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvUserMobile)
    TextView tvUserMobile;
    @BindView(R.id.tvUserCertificationStatus)
    TextView tvUserCertificationStatus;
    @BindView(R.id.expIcon)
    ExpIcon expIcon;
    @BindView(R.id.llExpIcon)
    LinearLayout llExpIcon;
    @BindView(R.id.richIcon)
    RichIcon richIcon;
    @BindView(R.id.llRichIcon)
    LinearLayout llRichIcon;
    @BindView(R.id.llExpAndRich)
    LinearLayout llExpAndRich;
    @BindView(R.id.llUserItemLayout)
    LinearLayout llUserItemLayout;
    @BindView(R.id.llUserItemLayoutMini)
    LinearLayout llUserItemLayoutMini;
    @BindView(R.id.ivSignIn)
    ImageView ivSignIn;
    @BindView(R.id.llClockIn)
    LinearLayout llClockIn;
    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    @BindView(R.id.tvGoldCenter)
    TextView tvGoldCenter;
    @BindView(R.id.layoutGold)
    LinearLayout layoutGold;
    @BindView(R.id.tvCouponSum)
    TextView tvCouponSum;
    @BindView(R.id.redPoint)
    View redPoint;
    @BindView(R.id.layoutCoupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.tvPtbNum)
    TextView tvPtbNum;
    @BindView(R.id.tvPtbNumBind)
    TextView tvPtbNumBind;
    @BindView(R.id.tvLjNum)
    TextView tvLjNum;
    @BindView(R.id.tvCoinDetail)
    View tvCoinDetail;
    @BindView(R.id.layoutPtb)
    View layoutPtb;
    @BindView(R.id.layoutLj)
    LinearLayout layoutLj;
    @BindView(R.id.layoutTop)
    View layoutTop;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.rlSvipLayout)
    RelativeLayout rlSvipLayout;
    @BindView(R.id.tvSvipTips)
    TextView tvSvipTips;
    @BindView(R.id.tvOpenSvipAction)
    TextView tvOpenSvipAction;
    @BindView(R.id.rlSupportLayout)
    RelativeLayout rlSupportLayout;
    @BindView(R.id.tvSupportDay)
    TextView tvSupportDay;
    @BindView(R.id.refreshLayout)
    HMSwipeRefreshLayout refreshLayout;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.btnDebug)
    TextView btnDebug;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.cardView)
    View cardView;
    @BindView(R.id.cardViewGame)
    View cardViewGame;
    @BindView(R.id.tvGameTip)
    TextView tvGameTip;
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.recyclerViewGrid)
    RecyclerView mRecyclerViewGrid;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.recyclerViewLinear)
    RecyclerView mRecyclerViewLinear;
    @BindView(R.id.ivDktz)
    ImageView ivDktz;
    @BindView(R.id.bannerImage)
    ImageView bannerImage;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    /**
     * Feeds the four-column grid inside cardView with UserManager's dynamic items. It is created
     * in onInitView and refilled by refreshUserViews, so it is null until the view is initialised.
     */
    public CategoryHeaderAdapter itemsAdapter;

    /**
     * Takes no arguments; the fragment reads all of its state from UserManager and AppSettings
     * when the tab is shown.
     */
    public static MainMySelfFragment newInstance() {
        return new MainMySelfFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_my_self;
    }

    @Override
    public void onInitView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        // The banner, banner image, game card and progress bar start hidden, and nothing in this
        // class makes them visible again.
        convenientBanner.setVisibility(View.GONE);
        bannerImage.setVisibility(View.GONE);
        cardViewGame.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);

        itemsAdapter = new CategoryHeaderAdapter(activity);
        mRecyclerViewGrid.setLayoutManager(new GridLayoutManager(activity, 4));
        mRecyclerViewGrid.setAdapter(itemsAdapter);

        // A pull while signed out has nothing to refresh, so the spinner stops at once and login
        // opens instead. Otherwise refreshUserInfo stops the spinner when its request ends.
        refreshLayout.setOnRefreshListener(() -> {
            if (!UserManager.getInstance().isLogin()) {
                refreshLayout.setRefreshing(false);
                LoginActivity.startForResult(activity);
                return;
            }
            refreshUserInfo();
        });

        // The boolean is needLogin. Settings, service center, the visitor tag and the debug button
        // open even when signed out; every other entry first goes through checkLogin.
        onClick(ivSetting, false, () -> ActivityNavigator.start(activity, SettingsActivity.class));
        onClick(ivTopService, false, () -> ServiceCenterActivity.start(activity));
        onClick(flMessage, true, () -> ActivityNavigator.start(activity, MessageCenterActivity.class));
        onClick(llLoginStatus, true, () -> ActivityNavigator.start(activity, MyProfileActivity.class));
        onClick(llUserItemLayout, true, () -> ActivityNavigator.start(activity, MyProfileActivity.class));
        onClick(llUserItemLayoutMini, true, () -> ActivityNavigator.start(activity, MyProfileActivity.class));
        onClick(ivVisitorTag, false, () -> ActivityNavigator.start(activity, AccountSafeActivity.class));
        onClick(llExpIcon, true, () -> GiftCardHelper.openExpPage(activity));
        onClick(llRichIcon, true, () -> GiftCardHelper.openRichPage(activity));
        onClick(ivSignIn, true, () -> ActivityNavigator.start(activity, ClockInActivity.class));
        // The clock-in row signs in directly through clockIn, whereas ivSignIn only opens the
        // clock-in screen.
        onClick(llClockIn, true, this::clockIn);
        // Gold info is read from UserManager2 when the click happens, not when the handler is
        // wired, so it carries the latest stored value.
        onClick(layoutGold, true, () -> GiftCardHelper.openGoldPage(activity, UserManager2.getInstance().getGoldInfo()));
        onClick(tvGoldCenter, true, () -> GiftCardHelper.openGoldPage(activity, UserManager2.getInstance().getGoldInfo()));
        onClick(layoutCoupon, true, () -> ActivityNavigator.start(activity, MyCouponActivity.class));
        onClick(layoutPtb, true, () -> ActionRouter2.openMemberRights(activity));
        onClick(tvCoinDetail, true, () -> ActivityNavigator.start(activity, PayRecordListActivity.class));
        onClick(rlSvipLayout, true, () -> ActionRouter2.openSvipRecharge(activity));
        onClick(tvOpenSvipAction, true, () -> ActionRouter2.openSvipRecharge(activity));
        onClick(btnDebug, false, () -> ActivityNavigator.start(activity, DebugActivity.class));
    }

    /**
     * Does work only when the tab is shown. It shows the debug button only to signed-in testers,
     * sets the coupon entry from settings, and redraws from the cached user. If the user is signed
     * in, it then reloads the full user on the first showing and only the balance on later ones.
     */
    @Override
    public void onShownChanged(boolean shown, boolean isFirstShown) {
        super.onShownChanged(shown, isFirstShown);
        if (!shown) {
            return;
        }
        UserManager userManager = UserManager.getInstance();
        btnDebug.setVisibility(userManager.isLogin() && userManager.isTester() ? View.VISIBLE : View.GONE);
        layoutCoupon.setVisibility(AppSettings.getInstance().isCouponEnabled() ? View.VISIBLE : View.GONE);
        refreshUserViews();
        // Example: the first time the tab appears while signed in, refreshUserInfo runs and itself
        // calls fetchBalance; switching away and back then calls only fetchBalance.
        if (userManager.isLogin()) {
            if (isFirstShown) {
                refreshUserInfo();
            } else {
                fetchBalance();
            }
        }
    }

    /**
     * throttleFirst lets the first click in each 1000 ms window through and drops the rest of that
     * window, so a double tap cannot open a screen twice. When needLogin is true and the user is
     * signed out, checkLogin opens login and the action is skipped.
     */
    private void onClick(View view, boolean needLogin, Runnable action) {
        RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (needLogin && !checkLogin()) {
                        return;
                    }
                    action.run();
                });
    }

    /**
     * Returns true when signed in. Otherwise it starts LoginActivity for a result and returns
     * false, and callers must not run their action on false.
     */
    private boolean checkLogin() {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        LoginActivity.startForResult(activity);
        return false;
    }

    /**
     * Builds one GlideUrl from ImageLoader.buildUrl with the style suffix and loads it into both
     * the full and the mini avatar. Both use the same options: a gray oval while loading, the
     * default user image on error, and a circle crop.
     */
    private void loadAvatar(String avatarUrl) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default)
                .transform(new CircleCrop());
        GlideUrl url = ImageLoader.buildUrl(avatarUrl, "?x-oss-process=style/square_middle");
        Glide.with(activity).load(url).apply(options).into(ivAvatar);
        Glide.with(activity).load(url).apply(options).into(ivAvatarMini);
    }

    /**
     * Redraws every user-dependent view from UserManager's cached user without any network call; a
     * null user means signed out. It ends by redrawing the counts through updateUserNumbers.
     */
    private void refreshUserViews() {
        BeanUser user = UserManager.getInstance().getUser();
        loadAvatar(user == null ? null : user.getAvatar());
        if (user == null) {
            tvNickname.setText(R.string.login_register);
            tvUsername.setText("");
            tvUserMobile.setText("");
            redPoint.setVisibility(View.GONE);
        } else {
            String nickname = user.getNickname();
            // A null or empty nickname shows the prompt to set one rather than a blank.
            tvNickname.setText(TextUtils.isEmpty(nickname) ? getString(R.string.click_Modify_nickname) : nickname);
            tvUsername.setText(user.getUsername());
            tvUserMobile.setText(user.getMobile());
            redPoint.setVisibility(AppSettings.getInstance().hasProfileRedPoint() ? View.VISIBLE : View.GONE);
        }
        // Must come after the branch above, because the mini title copies whatever tvNickname now
        // shows.
        tvNicknameMini.setText(tvNickname.getText());
        // The visitor tag needs all three conditions: a cached user, that user flagged as visitor,
        // and visitor mode enabled in settings.
        ivVisitorTag.setVisibility(user != null && user.getIsVisitor() && AppSettings.getInstance().isVisitorEnabled()
                ? View.VISIBLE : View.GONE);
        // The login tips and the exp/rich row never show together: signed out shows the tips,
        // signed in shows the row.
        tvLoginTips.setVisibility(user == null ? View.VISIBLE : View.GONE);
        llExpAndRich.setVisibility(user == null ? View.GONE : View.VISIBLE);
        // Both icons receive the user even when it is null.
        expIcon.setData(activity, user);
        richIcon.setData(activity, user);
        redMessagePoint.setVisibility(user != null && AppSettings.getInstance().hasUnreadMessage() ? View.VISIBLE : View.GONE);

        // The card holding the action grid is hidden when the list is null or empty; the adapter
        // is given the list as it is either way.
        List<BeanAction> items = UserManager.getInstance().getDynamicItems();
        itemsAdapter.setItems(items);
        cardView.setVisibility(items == null || items.isEmpty() ? View.GONE : View.VISIBLE);

        updateUserNumbers(user);
    }

    /**
     * Shows the gold, ptb and coupon counts, each as 0 when signed out, and marks the sign-in icon
     * selected once the user has clocked in.
     */
    private void updateUserNumbers(BeanUser user) {
        tvGoldNum.setText(String.valueOf(user == null ? 0 : user.getGold()));
        tvPtbNum.setText(String.valueOf(user == null ? 0 : user.getPtb()));
        tvCouponSum.setText(String.valueOf(user == null ? 0 : user.getCoupon()));
        ivSignIn.setSelected(user != null && user.getClockedIn());
        // Shows the default text unless the user is svip with a positive svipTime. In that case
        // the line is the validity label, then the date in TimeUtils.DATE_FORMAT, then the
        // extension note. Example: a svip user whose svipTime is 0 still gets the default text.
        if (user == null || !user.getIsSvip()) {
            tvSvipTips.setText(R.string.immediate_return_platform_currency);
        } else {
            tvSvipTips.setText(user.getSvipTime() > 0L
                    ? getString(R.string.member_validity) + TimeUtils.format(user.getSvipTime(), TimeUtils.DATE_FORMAT)
                    + getString(R.string.the_validity_period_shall_be_extended_after_purchase)
                    : getString(R.string.immediate_return_platform_currency));
        }
    }

    /**
     * Reloads the full user, stores it in UserManager and redraws. Callbacks that arrive after the
     * fragment is destroyed return early and touch no views.
     */
    private void refreshUserInfo() {
        ApiManager.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                if (destroyed) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                UserManager.getInstance().setUser(jBeanUser.getData());
                refreshUserViews();
                // Runs after the redraw, so the counts from the balance call replace those drawn
                // from the user payload.
                fetchBalance();
            }

            @Override
            public void onNg(int code, String msg) {
                if (!destroyed) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Only success is handled here. The user returned by updateBalance feeds updateUserNumbers; on
     * a failed call this code leaves the counts untouched.
     */
    private void fetchBalance() {
        ApiManager.getInstance().getBalance(activity, new ApiCallback<JBeanBalance>() {
            @Override
            public void onOk(JBeanBalance jBeanBalance) {
                if (!destroyed) {
                    updateUserNumbers(UserManager.getInstance().updateBalance(jBeanBalance.getData()));
                }
            }
        });
    }

    /**
     * With no cached user, or one already clocked in, it just opens the clock-in screen. Otherwise
     * it signs in at once under a loading dialog. On success the returned gold is stored and shown
     * and the sign-in icon is selected; on failure only the dialog closes.
     */
    private void clockIn() {
        BeanUser user = UserManager.getInstance().getUser();
        if (user == null || user.getClockedIn()) {
            ActivityNavigator.start(activity, ClockInActivity.class);
            return;
        }
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().clockIn(activity, new ApiCallback<JBeanBalance>() {
            @Override
            public void onOk(JBeanBalance jBeanBalance) {
                LoadingDialogUtil.dismiss();
                int gold = jBeanBalance.getData().getGold();
                UserManager.getInstance().setGold(gold);
                tvGoldNum.setText(String.valueOf(gold));
                ivSignIn.setSelected(true);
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
}
