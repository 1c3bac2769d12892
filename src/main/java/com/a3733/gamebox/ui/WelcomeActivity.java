/*
 * A first-run guide shown full screen: three swipeable pages, each a gradient background with a
 * picture, and a page indicator that follows the current page. Leaving the last page, by its enter
 * button or a tap anywhere on it, starts MainActivity and closes this screen. Meanwhile the
 * phone-state permission is requested once, and app config and analytics are started whether or
 * not it is granted.
 */
package com.a3733.gamebox.ui;

import android.Manifest;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import util.ActivityNavigator;
import util.PermissionCallback;
import util.PermissionUtils;

import analytics.Analytics;

import butterknife.BindView;

import app.adpopup.AppUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.pageradapter.GuideViewPagerAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity {

    /**
     * The page count comes from this array; each index also picks the matching row of
     * BG_GRADIENT_COLORS, which therefore needs at least as many rows.
     */
    public static final int[] BG_IMAGES = { // 引导页图片
            R.mipmap.bg_check_in,
            R.mipmap.bg_check_in,
            R.mipmap.bg_check_in};

    public static final int[][] BG_GRADIENT_COLORS = {
            new int[] {0xff877efe, 0xff31dafe},
            new int[] {0xfff6944d, 0xfffeb05d},
            new int[] {0xff0aa4c0, 0xff00dfa8}};

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.indicator)
    LinearLayout indicator;

    public List<View> pages = new ArrayList<>();

    public boolean permissionRequested;
    public AlertDialog permissionDialog;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_welcome;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideSystemUi();
        checkPermission();

        for (int idx = 0; idx < BG_IMAGES.length; idx++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.welcome_three, null);
            view.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {BG_GRADIENT_COLORS[idx][0], BG_GRADIENT_COLORS[idx][1]}));

            ImageView ivImg = view.findViewById(R.id.ivImg);
            ivImg.setImageResource(BG_IMAGES[idx]);
            ViewGroup.LayoutParams params = ivImg.getLayoutParams();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The picture is 80% of the screen width with a height 1.6213872 times that; on a 1080
            // px wide screen the width is 864 px and the height 864 × 1.6213872 ≈ 1400.9,
            // truncated to 1400 px.
            params.width = (int)(metrics.widthPixels * 0.8);
            params.height = (int) (params.width * 1.6213872f);
            ivImg.setLayoutParams(params);

            View tvComeIn = view.findViewById(R.id.tvComeIn);
            // The enter button is visible on the last page only.
            tvComeIn.setVisibility(idx == BG_IMAGES.length - 1 ? View.VISIBLE : View.GONE);
            RxView.clicks(tvComeIn)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            overridePendingTransition(R.anim.translucent_enter, R.anim.translucent_exit);
                            ActivityNavigator.startActivity(activity, MainActivity.class);
                            finish();
                        }
                    });

            RxView.clicks(view)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // A tap on the page body leaves only when the pager is on the last
                            // page; on earlier pages it does nothing.
                            if (viewPager.getCurrentItem() == BG_IMAGES.length - 1) {
                                overridePendingTransition(R.anim.translucent_enter, R.anim.translucent_exit);
                                ActivityNavigator.startActivity(activity, MainActivity.class);
                                finish();
                            }
                        }
                    });
            pages.add(view);
        }

        viewPager.setAdapter(new GuideViewPagerAdapter(pages));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks just the indicator child at the selected position as focused and hides the
                // indicator on the last page; INVISIBLE keeps its space so the layout doesn't
                // shift.
                int count = indicator.getChildCount();
                for (int idx = 0; idx < count; idx++) {
                    View v = indicator.getChildAt(idx);
                    v.setBackgroundResource(idx == position ?
                            R.mipmap.ic_page_indicator_focused :
                            R.mipmap.ic_page_indicator);
                }
                indicator.setVisibility(position == BG_IMAGES.length - 1 ?
                        View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, but once permissionRequested is set it acts only while
        // permissionDialog is showing.
        checkPermission();
    }

    public void checkPermission() {
        String permissions[] = new String[] {Manifest.permission.READ_PHONE_STATE};

        // If the dialog is up and the permission has since been granted, it is dismissed and the
        // app initialised; while it is showing, nothing else happens.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            if (PermissionUtils.hasPermissions(activity, permissions)) {
                permissionDialog.dismiss();
                initApp();
            }
            return;
        }

        // Makes the request, or the direct initApp call, happen once per activity instance.
        if (permissionRequested) return;
        permissionRequested = true;

        if (PermissionUtils.hasPermissions(activity, permissions)) {
            initApp();
        } else {
            requestPhonePermission(permissions);
        }
    }

    public final void initApp() {
        hideSystemUi();
        AppUtils.initAppConfig(activity);
        Analytics.getInstance().init(activity);
    }

    public final void requestPhonePermission(String[] permissions) {
        // Both outcomes call initApp, so a refusal only means the app starts without this
        // permission.
        PermissionUtils.request(activity, permissions, new PermissionCallback() {
            @Override
            public void onResult(boolean allGranted) {
                initApp();
            }

            @Override
            public void onDenied() {
                initApp();
            }
        });
    }

    /**
     * The fullscreen flag hides the status bar, and immersive sticky lets swiped-in bars hide
     * again by themselves; initApp applies this again after the permission step.
     */
    public final void hideSystemUi() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }
}
