/*
 * Builds a profile-style tab that shows the user's avatar and nickname plus entries that open
 * other screens, many of them only after a login check. Two arguments read in initData drive
 * initView: trans_status_bar moves the settings icon below the status bar, and is_common hides
 * four list entries. refreshUserInfo draws the user cached in UserManager. fetchUserInfo asks
 * ApiManager for fresh data, saves it into UserManager, then calls refreshUserInfo again.
 * onShownChanged redraws whenever the tab appears, and swipe-to-refresh either fetches or sends a
 * logged-out user to login.
 */
package com.a3733.gamebox.tab.fragment.mine;

import image.ImageLoader;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ActivityNavigator;
import util.DensityUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import manager.AppSettings;
import manager.UserManager;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.tab.activity.TransactionMineListActivity;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.ui.zhuanyou.ZhuanyouMainActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.load.model.GlideUrl;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TransactionMineTabFragment extends BaseFragment {
    /**
     * Set from the arguments in initData and true when the key is absent; initView reads it to
     * decide whether ivSetting gets a status-bar-high top margin.
     */
    public boolean transStatusBar;

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;

    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.itemMyCollection)
    SettingItem itemMyCollection;
    @BindView(R.id.itemBuyAccount)
    SettingItem itemBuyAccount;
    @BindView(R.id.itemSellAccount)
    SettingItem itemSellAccount;
    @BindView(R.id.itemMySubAccount)
    SettingItem itemMySubAccount;
    @BindView(R.id.itemFeedback)
    SettingItem itemFeedback;
    @BindView(R.id.itemSetting)
    SettingItem itemSetting;

    @BindView(R.id.btnDebug)
    TextView btnDebug;
    @BindView(R.id.refreshLayout)
    HMSwipeRefreshLayout refreshLayout;

    @BindView(R.id.tvRebate)
    TextView tvRebate;
    @BindView(R.id.tvTransForm)
    TextView tvTransForm;
    @BindView(R.id.tvXiaoHao)
    TextView tvXiaoHao;
    @BindView(R.id.llFunction)
    LinearLayout llFunction;

    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    /**
     * When true, initView hides the collection, buy, sell and sub-account items; the one-argument
     * newInstance never stores this key, so those items stay visible.
     */
    public boolean isCommon = false;
    public static final String IS_COMMON_KEY = "is_common";

    /**
     * Stores only trans_status_bar, so initData falls back to false for is_common.
     */
    public static TransactionMineTabFragment newInstance(boolean transStatusBar) {
        TransactionMineTabFragment fragment = new TransactionMineTabFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the other factory, but also stores isCommon under IS_COMMON_KEY for initData to
     * read.
     */
    public static TransactionMineTabFragment newInstance(boolean transStatusBar,boolean isCommon) {
        TransactionMineTabFragment fragment = new TransactionMineTabFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        bundle.putBoolean(IS_COMMON_KEY, isCommon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tab_mine2;
    }

    @Override
    public void initData() {
        // getArguments() must return a bundle, as both newInstance factories ensure; the default
        // values apply only to keys missing from that bundle.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
        isCommon = getArguments().getBoolean(IS_COMMON_KEY, false);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        bindClickListeners();

        // When the user is logged out, the spinner is stopped here because no request will run to
        // stop it; otherwise the onOk and onNg callbacks in fetchUserInfo stop it.
        refreshLayout.setOnRefreshListener(() -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                refreshLayout.setRefreshing(false);
                ToastUtils.show(mActivity, mActivity.getString(R.string.please_login));
                LoginActivity.startForResult(mActivity);
                return;
            }
            fetchUserInfo();
        });

        if (transStatusBar) {
            // keep the settings icon below the translucent status bar
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivSetting.getLayoutParams();
            // Replaces the layout's top margin with the status bar height instead of adding to it.
            lp.topMargin = DensityUtil.getStatusBarHeight(getResources());
            ivSetting.setLayoutParams(lp);
        }
        if (isCommon) {
            itemMyCollection.setVisibility(View.GONE);
            itemBuyAccount.setVisibility(View.GONE);
            itemSellAccount.setVisibility(View.GONE);
            itemMySubAccount.setVisibility(View.GONE);
        }
    }

    /**
     * Every click stream uses throttleFirst over 1000 ms, so only the first tap in each one-second
     * window acts; a double tap opens one screen, not two. Avatar, nickname and feedback go
     * through checkLoginState, which opens login for a result. The three function texts call
     * LoginActivity.start instead. The list items, settings and debug entries open with no login
     * check.
     */
    public final void bindClickListeners() {
        RxView.clicks(ivAvatar).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!checkLoginState(true)) return;

                ActivityNavigator.start(mActivity, MyProfileActivity.class);
            }
        });

        RxView.clicks(tvNickname).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!checkLoginState(true)) return;

                ActivityNavigator.start(mActivity, MyProfileActivity.class);
            }
        });


        // Logged-out taps on the rebate, transform and XiaoHao texts open login with plain start
        // rather than startForResult.
        RxView.clicks(tvRebate).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                ActivityNavigator.start(getContext(), FanliMainActivity.class);
            }
        });
        RxView.clicks(tvTransForm).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                ActivityNavigator.start(getContext(), ZhuanyouMainActivity.class);
            }
        });
        RxView.clicks(tvXiaoHao).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                ActivityNavigator.start(getContext(), XiaoHaoRecycleActivity.class);
            }
        });
        // The four TransactionMineListActivity entries differ only in the list type constant
        // passed, and none checks login first.
        RxView.clicks(itemMyCollection).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TransactionMineListActivity.start(getActivity(), TransactionMineListActivity.LIST_TYPE_MY_COLLECT);
            }
        });
        RxView.clicks(itemBuyAccount).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TransactionMineListActivity.start(getActivity(), TransactionMineListActivity.LIST_TYPE_MY_ACCOUNT_BUY);
            }
        });
        RxView.clicks(itemSellAccount).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TransactionMineListActivity.start(getActivity(), TransactionMineListActivity.LIST_TYPE_MY_ACCOUNT_SELL);
            }
        });
        RxView.clicks(itemMySubAccount).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TransactionMineListActivity.start(getActivity(), TransactionMineListActivity.LIST_TYPE_MY_XIAO_HAO);
            }
        });
        RxView.clicks(itemFeedback).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!checkLoginState(true)) return;
                // The feedback page opens in a toolbar-less web view using the URL that
                // ApiEndpoints2 supplies.
                WebViewActivity.startNoToolBar(mActivity, ApiEndpoints2.MainPageUrls.feedbackUrl(), true);
            }
        });
        RxView.clicks(itemSetting).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.start(mActivity, SettingsActivity.class);
            }
        });
        RxView.clicks(btnDebug).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.start(mActivity, DebugActivity.class);
            }
        });

        // The settings icon and the settings item both open SettingsActivity.
        RxView.clicks(ivSetting).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.start(mActivity, SettingsActivity.class);
            }
        });
    }

    public final void loadAvatar(String avatar) {
        // Builds a GlideUrl with a fixed image-style suffix and then loads it into ivAvatar;
        // refreshUserInfo also calls this with null when no user is stored.
        GlideUrl imageUrl = ImageLoader.toImageUrl(avatar, "?x-oss-process=style/square_middle");
        ImageLoader.load(mActivity, imageUrl, ivAvatar);
    }

    /**
     * 检查登录状态
     */
    public final boolean checkLoginState(boolean handle) {
        // With handle false the method only reports the state; with true it also starts login for
        // a result. It returns the state read before that screen opens, so callers bail out on
        // false.
        boolean login = UserManager.getInstance().isLoggedIn();
        if (!login && handle) {
            LoginActivity.startForResult(mActivity);
        }
        return login;
    }

    public final void refreshUserInfo() {
        // Reads only the user cached in UserManager and makes no network call, which is why
        // fetchUserInfo saves the response first.
        BeanUser user = UserManager.getInstance().getUser();
        if (user == null) {
            loadAvatar(null);
            tvNickname.setText(R.string.register_login);
        } else {
            loadAvatar(user.getAvatar());
            String nickName = user.getNickname();
            // Only an empty nickname is replaced by the prompt text; any other value, null
            // included, goes to setText unchanged.
            if ("".equals(nickName)) {
                nickName = getString(R.string.click_Modify_nickname);
            }
            tvNickname.setText(nickName);
        }
        // Applies to both branches, so the nickname text is black whether or not a user is stored.
        tvNickname.setTextColor(Color.BLACK);

    }

    public final void updateFunctionVisibility() {
        // Shows or hides the whole llFunction row based on the AppSettings flag.
        llFunction.setVisibility(AppSettings.getInstance().isFunctionHidden() ? View.GONE : View.VISIBLE);
    }

    public final void fetchUserInfo() {
        // Both callbacks check destroyed first because the reply can arrive after the fragment is
        // gone, when the bound views may already be cleared.
        ApiManager.getInstance().requestUserInfo(true, mActivity, new ApiCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                if (destroyed) return;

                refreshLayout.setRefreshing(false);
                BeanUser data = jBeanUser.getData();
                // The user must be saved before refreshUserInfo runs, because that method reads
                // from UserManager and not from this response.
                UserManager.getInstance().saveUser(data);
                refreshUserInfo();
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed) return;
                // On failure only the spinner stops; the screen keeps showing whatever user is
                // cached.
                refreshLayout.setRefreshing(false);

            }
        });
    }

    @Override
    public void onShownChanged(boolean shown, boolean fromPagerSelect) {
        super.onShownChanged(shown, fromPagerSelect);
        if (shown) {
            btnDebug.setVisibility(UserManager.getInstance().isLoggedIn() && UserManager.getInstance().isDebugUser() ? View.VISIBLE : View.GONE);
            refreshUserInfo();
            if (UserManager.getInstance().isLoggedIn() && fromPagerSelect) fetchUserInfo();
        }
    }

}
