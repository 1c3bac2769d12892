/*
 * Builds a header from a content area, a grey mask and a navigation bar with a back button and two
 * tabs, and resizes it as a scroll fraction between 0 and 1 changes. setHeaderHeight stores the
 * expanded content height and calls onScroll(1.0f); onScroll then moves the bar, fades the mask,
 * changes the widget's own height and switches the status bar style. onPageScroll slides the whole
 * header sideways along with a ViewPager. The context must be an Activity, since initViews casts
 * it, and that activity must hold a view with id rootView for the background changes.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import util.ActivityNavigator;
import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class LayoutNewGameHeader extends FrameLayout {

    /**
     * Activity-level view whose background colour follows the status bar style set in onScroll.
     */
    public View rootView;
    public View mask;
    public RelativeLayout navBar;
    public FrameLayout contentContainer;
    /**
     * Expanded content height; maxTopMargin is this plus the 86dp bar height.
     */
    public float headerHeight;
    public float maxTopMargin;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    public float screenWidth;
    public OnBackPressedListener backListener;

    public LayoutNewGameHeader(@NonNull Context context) {
        this(context, null);
    }

    public LayoutNewGameHeader(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutNewGameHeader(@NonNull Context context,
                               @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void attach(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager, false);
    }

    public final void initViews() {
        rootView = ((Activity) getContext()).findViewById(R.id.rootView);

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Children are added in this order so the mask draws over the content and the bar draws
        // over both.
        contentContainer = new FrameLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(-1, DensityUtil.dp(230));
        layoutParams.topMargin = DensityUtil.dp(86);
        addView(contentContainer, layoutParams);

        mask = new View(getContext());
        mask.setBackgroundColor(0xEEAAAAAA);
        mask.setAlpha(0.0f);
        addView(mask, new LayoutParams(-1, -1));

        navBar = new RelativeLayout(getContext());
        navBar.setClickable(true);
        navBar.setBackgroundColor(0xFF00FFFF);
        layoutParams = new LayoutParams(-1, DensityUtil.dp(86));
        // The bar starts a full screen height down, below anything visible, until the first
        // onScroll moves it.
        layoutParams.topMargin = getResources().getDisplayMetrics().heightPixels;
        addView(navBar, layoutParams);
        View view = inflate(getContext(), R.layout.item_new_game_nav, navBar);
        // inflate returns navBar itself, so binding against it finds btnBack and tabLayout inside
        // the bar.
        ButterKnife.bind(this, view);

        tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("新游"));
        tabLayout.addTab(tabLayout.newTab().setText("预约"));

        // Only the first back click in each 500 ms window reaches the listener, and nothing
        // happens while no listener is set.
        RxView.clicks(btnBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (backListener != null) {
                        backListener.onBackPressed();
                    }
                });
    }

    public boolean isShowing() {
        // True only when onScroll last ran with 0, where the mask is fully opaque.
        return mask.getAlpha() == 1.0f;
    }

    public void onPageScroll(int position, float positionOffset) {
        // This reduces to -screenWidth × (position + positionOffset): on a 1080 px screen, page 0
        // gives 0, halfway to page 1 gives -540, and page 1 gives -1080.
        float newPositionOffset = -(screenWidth * positionOffset) + (1 - position) * screenWidth - screenWidth;
        setTranslationX(newPositionOffset);
    }

    public boolean statusBarLight;

    // 0~1
    public void onScroll(float scrollY) {
        // Values outside 0 to 1 are ignored entirely, including for the mask.
        if (scrollY > 1.0f || scrollY < 0.0f) return;
        mask.setAlpha(1 - scrollY);

        // At a density where 86dp is 258 px and with headerHeight 600, scrollY 0.5 puts the bar at
        // 429 px and makes the widget 258 + 300 = 558 px tall.
        int topMargin = (int) (maxTopMargin * scrollY);
        LayoutParams params = (LayoutParams) navBar.getLayoutParams();
        // An unchanged margin skips the status bar and layout work, though the mask alpha was
        // already updated above.
        if (topMargin == params.topMargin) return;

        // The flag records that the collapsed style was applied, so the white background and light
        // status bar are set once on leaving 0 rather than on every scroll step; before the first
        // 0 they are not set at all.
        if (scrollY == 0.0f) {
            statusBarLight = true;
            rootView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            ActivityNavigator.setStatusBarLight((Activity) getContext(), false);
        } else {
            if (statusBarLight) {
                rootView.setBackgroundColor(0xffffffff);
                ActivityNavigator.setStatusBarLight((Activity) getContext(), true);
            }
            statusBarLight = false;
        }

        params.topMargin = topMargin;

        // getLayoutParams needs params from a parent, so the header must already be added to one.
        ViewGroup.LayoutParams paramsHeight = getLayoutParams();
        paramsHeight.height = DensityUtil.dp(86) + (int) (headerHeight * scrollY);
        requestLayout();
    }

    public void setContentView(View view) {
        contentContainer.removeAllViews();
        // This uses headerHeight, so setHeaderHeight should run first; otherwise the container
        // gets height 0.
        contentContainer.getLayoutParams().height = (int) headerHeight;
        contentContainer.addView(view, new LayoutParams(-1, -1));
    }

    public void setHeaderHeight(float height) {
        this.headerHeight = height;
        this.maxTopMargin = DensityUtil.dp(86) + height;
        onScroll(1.0f);
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        this.backListener = listener;
    }

    public interface OnBackPressedListener {
        void onBackPressed();
    }
}
