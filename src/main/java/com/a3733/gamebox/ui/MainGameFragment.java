/*
 * Runs a tabbed game home screen: four child pages sit in a ViewPager linked to a TabLayout under
 * a top bar padded for the status bar, with floating entries for time-limited welfare,
 * certification and a first coupon. initView builds the pages and fixes the top bar; onResume
 * picks between the download badge and the animated welfare label; onShownChanged subscribes once
 * to RxBus string events and, on every show, re-registers the badge and asks the server whether
 * the coupon was received. currentPageIndex is shared by initView and onHiddenChanged, and
 * subscription by onShownChanged and onDestroy. Bound views become null after unbinding, so
 * asynchronous callbacks check them before use.
 */
package com.a3733.gamebox.ui;

import bus.RxBus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adpopup.AdManager;
import app.api.ApiCallback;
import app.api.ApiEndpoints;
import app.api.ApiManager;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtil;
import util.LoadingDialogUtil;
import util.ToastUtils;

import manager.AppSettings;
import manager.FloatImageManager;
import manager.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.bean.JBeanFirstCoupon;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.TabCategoryFragment;
import com.a3733.gamebox.ui.index.TabJingxuanFragment;
import com.a3733.gamebox.ui.index.TabNewGameFragment;
import com.a3733.gamebox.ui.index.TabRankFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.dialog.CertificationCheckDialog;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

@Deprecated
public class MainGameFragment extends BaseTabFragment {

    @BindView(R.id.topContainer)
    LinearLayout topContainer;
    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.tvTimeLimitWelfare)
    TextView tvTimeLimitWelfare;
    @BindView(R.id.llWelfareEnter)
    LinearLayout llWelfareEnter;
    @BindView(R.id.ivLimitWelfareCertification)
    ImageView ivLimitWelfareCertification;
    @BindView(R.id.ivFirstReceiveCoupon)
    ImageView ivFirstReceiveCoupon;
    @BindView(R.id.btnSearch)
    TextView btnSearch;

    /**
     * Tab index restored on show, from 0 to 3 in the page order built in initView.
     */
    public int currentPageIndex = 0;
    /**
     * The flag travels in the arguments bundle, which Android keeps when it re-creates the
     * fragment, rather than in a field.
     */
    public static MainGameFragment newInstance(boolean transStatusBar) {
        MainGameFragment fragment = new MainGameFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Held so onBackPressed can forward to it; it is the page at index 2.
     */
    public TabCategoryFragment categoryFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_rank;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View rootView, ViewGroup mContainer, Bundle savedInstanceState) {
        super.initView(rootView, mContainer, savedInstanceState);
        ActivityNavigator.setStatusBarStyle(activity, true);

        // Insertion order fixes the indices: 0 chosen, 1 new game, 2 category, 3 rank.
        // onBackPressed depends on 2 and the "tab_rank" event on 3, so reordering pages must
        // update both.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(new TabJingxuanFragment(), getString(R.string.carefully_chosen));
        pagerAdapter.addItem(new TabNewGameFragment(), getString(R.string.new_game));
        categoryFragment = new TabCategoryFragment();
        pagerAdapter.addItem(categoryFragment, getString(R.string.tab_category));
        pagerAdapter.addItem(TabRankFragment.newInstance(), getString(R.string.tab_rank));
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs never destroys
        // and rebuilds one.
        viewPager.setOffscreenPageLimit(4);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        // Links tab selection and page swipes both ways; tab titles follow the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);

        // currentPageIndex is read here and in onHiddenChanged, which stores the shown tab on hide;
        // changing it while the fragment is hidden takes effect on the next show.
        viewPager.setCurrentItem(currentPageIndex);

        // Pushes the bar content down by the status bar height so it is not drawn under the status
        // bar.
        topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        // Posted so it runs after layout, when layout params exist; the null checks cover a view
        // unbound before the runnable runs. The background grows by the status bar height so it
        // also fills the area behind it, e.g. 48 px plus a 24 px status bar gives 72 px.
        ivTopBarBg.post(new Runnable() {
            @Override
            public void run() {
                if (ivTopBarBg == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = ivTopBarBg.getLayoutParams();
                if (layoutParams == null) {
                    return;
                }
                layoutParams.height += DensityUtil.getStatusBarHeight(getResources());
                ivTopBarBg.setLayoutParams(layoutParams);
            }
        });
        adjustWelfareEnterMargin();
    }

    /**
     * Shows a loading dialog that both callbacks dismiss; on success with data it opens the coupon
     * dialog, and a null payload shows nothing.
     */
    public final void requestFirstCoupon() {
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().getFirstCoupon(activity, new ApiCallback<JBeanFirstCoupon>() {
            @Override
            public void onOk(JBeanFirstCoupon jBeanFirstCoupon) {
                LoadingDialogUtil.dismiss();
                JBeanFirstCoupon.DataBean data = jBeanFirstCoupon.getData();
                if (data != null) {
                    List<JBeanFirstCoupon.CouponBean> coupon = data.getCoupon();
                    showCouponDialog(coupon);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * Toggles the floating coupon icon from the server's received flag. Failures, a missing payload
     * and a reply after the view is unbound leave the current visibility unchanged.
     */
    public final void checkFirstReceiveCoupon() {
        ApiManager.getInstance().getCouponFirstReceive(activity, new ApiCallback<JBeanCouponFisrtReceive>() {
            @Override
            public void onOk(JBeanCouponFisrtReceive jBeanFirstCoupon) {
                if (jBeanFirstCoupon.getData() == null || ivFirstReceiveCoupon == null) {
                    return;
                }
                boolean isReceive = jBeanFirstCoupon.getData().isIsReceive();
                if (isReceive) {
                    ivFirstReceiveCoupon.setVisibility(View.GONE);
                } else {
                    ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Returns true only when the category page is current and consumes the press; false lets the
     * caller handle it.
     */
    public boolean onBackPressed() {
        if (viewPager == null) {
            return false;
        }

        if (viewPager.getCurrentItem() == 2) {
            if (categoryFragment == null) return false;
            return categoryFragment.onBackPressed();
        }

        return false;
    }

    @OnClick({R.id.btnSearch, R.id.ivQrCode, R.id.tvTimeLimitWelfare, R.id.ivLimitWelfareCertification, R.id.ivFirstReceiveCoupon, R.id.downloadBadgeView})
    public void onClick(View view) {
        // Drops rapid repeat clicks, on top of the debouncing listeners set by the binding class.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btnSearch:
                SearchActivity.start(activity, view);
                break;
            case R.id.ivQrCode:
                QRCodeActivity.start(activity);
                break;
            case R.id.tvTimeLimitWelfare:
                ActivityNavigator.startActivity(activity, LimitTimeWelfareActivity.class);
                // Clearing the "new" flag makes the next onResume show the download badge instead
                // of the animated label.
                AppSettings.getInstance().setTimeLimitWelfareNew(false);
                break;
            // Only a logged-in user triggers the request, but the icon is hidden in every case,
            // before any reply arrives.
            case R.id.ivLimitWelfareCertification:
                if (UserManager.getInstance().isLogin()) {
                    ApiManager.getInstance().getUserEx(activity, new ApiCallback<JBeanUserEx>() {
                        @Override
                        public void onOk(JBeanUserEx result) {
                            BeanUserEx bean = result.getData();
                            if (bean == null) {
                                bean = new BeanUserEx();
                            }

                            // Status 2 is treated as certified and only shows a toast; any other
                            // status opens the certification dialog. A missing payload is replaced
                            // by a fresh BeanUserEx, whose status then decides.
                            if (bean.getAuthStatus() == 2) {    // 已认证
                                ToastUtils.show(activity, getString(R.string.authenticated_users_cannot_participate_in_activities));
                            } else {
                                new CertificationCheckDialog(activity).show();
                            }
                        }

                        @Override
                        public void onNg(int code, String msg) {
                        }
                    });
                }
                ivLimitWelfareCertification.setVisibility(View.GONE);
                break;
            case R.id.ivFirstReceiveCoupon:
                requestFirstCoupon();
                // Hidden at once, so it stays hidden even if the request fails, until a show event
                // or checkFirstReceiveCoupon reports the coupon as not received.
                ivFirstReceiveCoupon.setVisibility(View.GONE);
                break;
            case R.id.downloadBadgeView:
                ActivityNavigator.startActivity(activity, AppManagerActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription made on first show so events stop reaching this fragment.
        RxBus.dispose(subscription);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (viewPager.getCurrentItem() != currentPageIndex) {
                viewPager.setCurrentItem(currentPageIndex, true);
            }
        } else {
            // Remembers the tab the user left on, so the next show returns to it.
            currentPageIndex = viewPager.getCurrentItem();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Three cases. Welfare open and new: label shown and animated, badge hidden, early return.
        // Open and not new: badge shown, animation cleared, label hidden. Closed: badge shown,
        // label hidden. The early return is what keeps the last line from hiding the label.
        if (AppSettings.getInstance().isTimeLimitWelfareOpen()) {
            if (AppSettings.getInstance().isTimeLimitWelfareNew()) {
                downloadBadgeView.setVisibility(View.GONE);
                tvTimeLimitWelfare.setVisibility(View.VISIBLE);

                // Moves the label 10 px right over 200 ms and back again, repeating without end,
                // so one full swing takes 400 ms.
                Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
                translateAnimation.setDuration(200);
                translateAnimation.setRepeatCount(Animation.INFINITE);
                translateAnimation.setRepeatMode(Animation.REVERSE);
                tvTimeLimitWelfare.setAnimation(translateAnimation);
                translateAnimation.start();
                return;
            } else {
                downloadBadgeView.setVisibility(View.VISIBLE);
                tvTimeLimitWelfare.clearAnimation();
            }
        } else {
            downloadBadgeView.setVisibility(View.VISIBLE);
        }
        tvTimeLimitWelfare.setVisibility(View.GONE);
    }

    public Disposable subscription;

    @Override
    public void onShownChanged(boolean visible, boolean firstShow) {
        super.onShownChanged(visible, firstShow);

        // Done on first show only, so the float images are attached and the subscription made
        // once; a second subscription would handle each event twice.
        if (firstShow) {
            FloatImageManager.getInstance().attach(activity, ivTopBarBg, tabLayout, downloadBadgeView.getIconView());

            subscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String s) throws Exception {
                    // "tab_rank" jumps to the rank page, the four float_image strings toggle the
                    // certification and coupon icons, and any other string is ignored. The null
                    // checks cover events arriving after the views are unbound.
                    if ("tab_rank".equals(s)) {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(3);
                        }
                        return;
                    }

                    if ("float_image_certification_show".equals(s)) {
                        if (ivLimitWelfareCertification == null) return;
                        ivLimitWelfareCertification.setVisibility(View.VISIBLE);
                        return;
                    } else if ("float_image_certification_hide".equals(s)) {
                        if (ivLimitWelfareCertification == null) return;
                        ivLimitWelfareCertification.setVisibility(View.GONE);
                        return;
                    }

                    if ("float_image_first_coupon_show".equals(s)) {
                        if (ivFirstReceiveCoupon == null) return;
                        ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                        return;
                    } else if ("float_image_first_coupon_hide".equals(s)) {
                        if (ivFirstReceiveCoupon == null) return;
                        ivFirstReceiveCoupon.setVisibility(View.GONE);
                        return;
                    }
                }
            });
        }

        // On each show the search text colour marks the API environment (red test, green dev, gray
        // otherwise), the badge registers and the coupon state is fetched again. Hiding
        // unregisters the badge, keeping register and unregister paired.
        if (visible) {
            if (ApiEndpoints.getInstance().isTestEnvironment()) {
                btnSearch.setTextColor(Color.RED);
            } else if (ApiEndpoints.getInstance().isDevEnvironment()) {
                btnSearch.setTextColor(Color.GREEN);
            } else {
                btnSearch.setTextColor(activity.getResources().getColor(R.color.gray120));
            }
            downloadBadgeView.register(activity);
            checkFirstReceiveCoupon();
        } else {
            downloadBadgeView.unregister();
        }
    }

    public final void adjustWelfareEnterMargin() {
        // The cast needs llWelfareEnter's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llWelfareEnter.getLayoutParams();
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Places the entry 10 dp from the right edge and 60 dp from the bottom.
        layoutParams.setMargins(0, 0, DensityUtil.dp2px(10.0F), DensityUtil.dp2px(60.0F));
        llWelfareEnter.setLayoutParams(layoutParams);
    }

    /**
     * Delegates to AdManager, which receives only the activity.
     */
    public final void showCouponDialog(List<JBeanFirstCoupon.CouponBean> coupon) {
        AdManager.getInstance().showCouponDialog(activity);
    }

    /**
     * Animated switch that does nothing without a pager. It leaves currentPageIndex unchanged, so
     * a call made while hidden is reverted to the stored index on the next show.
     */
    public void setPagerCurrentItem(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index, true);
        }
    }
}
