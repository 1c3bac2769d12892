/*
 * Shows the user's tab: a header with the avatar and nickname, a row of shortcuts that open other
 * screens, and settings rows for cache, updates, feedback and settings. UserManager holds the
 * shared user state. updateUserInfo draws the header from that cached user only, and
 * requestUserInfo fetches a fresh user, stores it in UserManager and then redraws. onShownChanged
 * and the swipe-to-refresh listener decide when that fetch runs, and only while someone is logged
 * in. Click handlers are throttled, and most of them require a login before they open anything.
 */
package com.a3733.gamebox.tab.fragment.mine;

import image.ImageLoader;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.ActivityNavigator;
import util.CacheUtils;
import util.DensityUtil;
import util.DialogUtils;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import manager.AppSettings;
import b7.UpdateChecker;
import manager.UserManager;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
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

public class MineTabFragment extends BaseFragment {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;

    @BindView(R.id.tvNickname)
    TextView tvNickname;

    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;

    @BindView(R.id.lineHorLighterGray)
    View lineHorLighterGray;

    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;

    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;

    @BindView(R.id.itemSettings)
    SettingItem itemSettings;

    @BindView(R.id.itemFeedback)
    SettingItem itemFeedback;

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

    /**
     * Set only from the "trans_status_bar" argument; when true, initView pushes the refresh
     * layout's content down by the status bar height.
     */
    public boolean transStatusBar;

    /**
     * Puts the flag in the arguments bundle rather than a field, so Android restores it if the
     * fragment is recreated.
     */
    public static MineTabFragment newInstance(boolean transStatusBar) {
        MineTabFragment fragment = new MineTabFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tab_mine;
    }

    @Override
    public void handleArguments() {
        Bundle bundle = getArguments();
        // Assumes the fragment came from newInstance, so the arguments bundle exists. The default
        // of true only applies when the bundle lacks the key.
        transStatusBar = bundle.getBoolean("trans_status_bar", true);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // In the shown code this is the only call, so the shortcut row's visibility follows
        // AppSettings as it stood when the view was created.
        updateFunctionVisibility();
        bindClickListeners();
        initRefreshLayout();
        // leave room for the translucent status bar
        if (transStatusBar) {
            refreshLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    private void loadAvatar(String url) {
        // Appends an image-processing style query to request a square, middle-sized variant. When
        // nobody is logged in, updateUserInfo passes null here, and ImageLoader decides what that
        // shows.
        GlideUrl imageUrl = ImageLoader.buildUrl(url, "?x-oss-process=style/square_middle");
        ImageLoader.load(activity, imageUrl, ivAvatar);
    }

    /**
     * Returns the current login state. When forLogin is true and nobody is logged in, it also
     * starts LoginActivity for a result, so callers can simply return on false. Every shown caller
     * passes true.
     */
    private boolean checkLogin(boolean forLogin) {
        boolean isLand = UserManager.getInstance().isLoggedIn();
        if (!isLand && forLogin) {
            LoginActivity.startForResult(activity);
        }
        return isLand;
    }

    /**
     * Reads only the cached user in UserManager and never touches the network, so it can be called
     * again after requestUserInfo has stored a newer user.
     */
    private void updateUserInfo() {
        BeanUser user = UserManager.getInstance().getUser();
        if (user == null) {
            loadAvatar(null);
            tvNickname.setText(R.string.register_login);
        } else {
            loadAvatar(user.getAvatar());
            final String nickname = user.getNickname();
            // Only an exact empty nickname swaps in the "click to modify nickname" prompt; any
            // other value is shown as it is.
            tvNickname.setText("".equals(nickname) ? getString(R.string.click_Modify_nickname) : nickname);
        }

        // Set after both branches so the logged-out text and the nickname share the same opaque
        // black.
        tvNickname.setTextColor(0xff000000);
    }

    @Override
    public void onShownChanged(boolean isShow, boolean isRefresh) {
        super.onShownChanged(isShow, isRefresh);
        if (isShow) {
            // Recomputed on every show, so logging in or out on another screen is reflected when
            // the user returns to this tab.
            btnDebug.setVisibility(UserManager.getInstance().isLoggedIn() && UserManager.getInstance().canDebug() ? View.VISIBLE : View.GONE);
            // Draws the cached user first so the header is filled at once. If a fetch follows, the
            // header is drawn again when the response arrives.
            updateUserInfo();
            if (UserManager.getInstance().isLoggedIn() && isRefresh) {
                requestUserInfo();
            }
        }
    }

    private void bindClickListeners() {
        // throttleFirst passes the first click and drops further clicks for one second. For
        // example, taps at 0 ms and 300 ms open the profile once, and a tap at 1200 ms opens it
        // again.
        RxView.clicks(ivAvatar)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!checkLogin(true)) return;
                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });

        RxView.clicks(tvNickname)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!checkLogin(true)) return;
                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });

        RxView.clicks(tvRebate)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Unlike checkLogin, these shortcut handlers open LoginActivity with start
                        // rather than startForResult.
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                        } else {
                            ActivityNavigator.start(getContext(), FanliMainActivity.class);
                        }
                    }
                });

        RxView.clicks(tvTransForm)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                        } else {
                            ActivityNavigator.start(getContext(), ZhuanyouMainActivity.class);
                        }
                    }
                });

        RxView.clicks(tvXiaoHao)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                        } else {
                            ActivityNavigator.start(getContext(), XiaoHaoRecycleActivity.class);
                        }
                    }
                });

        RxView.clicks(itemClearCache)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Nothing happens until the user confirms. Then the cache is cleared in
                        // line on the click thread, and the row's right text is rewritten with the
                        // size measured afterwards.
                        DialogUtils.showConfirm(activity, getString(R.string.ok_to_clear_the_cache),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LoadingDialogUtil.show(activity);
                                        CacheUtils.clearCache(activity);
                                        itemClearCache.getTvRight().setText(CacheUtils.getCacheSize(activity));
                                        LoadingDialogUtil.dismiss();
                                    }
                                });
                    }
                });

        RxView.clicks(itemCheckUpdate)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Builds a fresh UpdateChecker on each accepted click, so the throttle is
                        // what stops repeated taps from running several checks at once.
                        UpdateChecker updater = new UpdateChecker(activity);
                        updater.check();
                    }
                });

        RxView.clicks(itemFeedback)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!checkLogin(true)) return;
                        // Feedback requires a login and opens the feedback page in a web view
                        // without a toolbar.
                        WebViewActivity.startNoToolBar(activity, ApiEndpoints2.MainPageUrls.feedbackUrl(), true);
                    }
                });

        RxView.clicks(itemSettings)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, SettingsActivity.class);
                    }
                });

        RxView.clicks(btnDebug)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, DebugActivity.class);
                    }
                });
    }

    private void initRefreshLayout() {
        // The spinner must always be stopped by hand. The logged-out branch stops it at once, and
        // the logged-in path leaves it to the callbacks in requestUserInfo.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!UserManager.getInstance().isLoggedIn()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtils.show(activity, getString(R.string.please_login));
                    LoginActivity.startForResult(activity);
                    return;
                }
                requestUserInfo();
            }
        });
    }

    private void updateFunctionVisibility() {
        llFunction.setVisibility(AppSettings.getInstance().isFunctionHidden() ? View.GONE : View.VISIBLE);
    }

    /**
     * Both callbacks stop the refresh spinner, so it clears whether the request succeeds or fails.
     */
    private void requestUserInfo() {
        ApiManager.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser o) {
                // the views may be gone by the time the request returns
                if (destroyed) return;
                refreshLayout.setRefreshing(false);

                BeanUser user = o.getData();
                // Must come before updateUserInfo, because that method reads the user back from
                // UserManager rather than from the response.
                UserManager.getInstance().setUser(user);

                updateUserInfo();
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure leaves the cached user and the header as they were; it only ends the
                // refresh.
                if (destroyed) return;
                refreshLayout.setRefreshing(false);
            }
        });
    }

}
