/*
 * A RelativeLayout that shows a list of items as swipeable ViewPager pages, with a row of
 * indicator dots over the bottom edge and optional timed auto-advance. setPages copies the list
 * into data, installs an adapter whose page views come from the HolderCreator, and rebuilds one
 * dot per item. A page-change listener added in the constructor keeps the focused dot in step with
 * the pager. Auto-turning is a Runnable that reposts itself while turning is set. startTurning,
 * stopTurning, onShownChanged and detachment each remove any pending post first, so at most one
 * turn is queued. The setters return this so calls can chain.
 */
package cn.luhaoming.libraries.widget.convenientbanner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import banner.BannerHolder;
import banner.HolderCreator;
import banner.OnBannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    public final ViewPager viewPager;
    public final LinearLayout indicatorLayout;
    /**
     * The banner's own copy of the page items; the adapter reads it by position. setPages replaces
     * it and installs a fresh adapter, so changing it any other way would put the pager's count
     * out of step.
     */
    public final List<T> data = new ArrayList<>();
    /**
     * Holds one ImageView per item, in page order. It stays empty when no normal dot drawable is
     * set or there are fewer than two items.
     */
    public final List<ImageView> indicators = new ArrayList<>();
    public HolderCreator<T> holderCreator;
    public OnBannerItemClickListener<T> onItemClickListener;
    public int indicatorNormalRes;
    public int indicatorFocusedRes;
    /**
     * Delay in milliseconds between automatic turns, passed straight to postDelayed.
     */
    public long turningTime;
    /**
     * turning records that auto-advance was requested and shown that the banner is visible; a turn
     * is only scheduled while both hold.
     */
    public boolean turning;
    public boolean shown = true;

    public final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one item there is nothing to turn to, so the task stops rescheduling
            // itself; it also stops once turning is cleared.
            if (turning && data.size() > 1) {
                // Wraps around: with 3 items on page 2, (2 + 1) % 3 gives page 0, reached with a
                // smooth scroll.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size(), true);
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Gives the pager an id so the view hierarchy can save and restore its state.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // By default the dots sit at the bottom centre, 8dp in from each edge;
        // setPageIndicatorAlign replaces only the horizontal rule.
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        int margin = dp(8);
        lp.setMargins(margin, margin, margin, margin);
        addView(indicatorLayout, lp);
        // Keeps the focused dot on the page the pager selects, whether a swipe or turnTask
        // selected it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    private int dp(float value) {
        // Converts dp to pixels, rounding to nearest: at density 1.5, 3dp gives 4.5 + 0.5,
        // truncated to 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public ConvenientBanner<T> setHeight(Activity activity, double scale) {
        // scale is width over height: on a 1080-pixel-wide screen a scale of 2.5 sets the height
        // to 432. A non-positive scale, or a view with no layout params yet, leaves the height
        // unchanged.
        if (scale > 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.height = (int) (width / scale);
                setLayoutParams(lp);
            }
        }
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int normalRes, int focusedRes) {
        indicatorNormalRes = normalRes;
        indicatorFocusedRes = focusedRes;
        // Rebuilds the dots so the new drawables take effect. Before setPages there are no items,
        // so no dots are made.
        buildIndicators();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        // Clears all three horizontal rules first, because RelativeLayout would otherwise combine
        // the old rule with the new one.
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        switch (align) {
            case ALIGN_PARENT_LEFT:
                lp.addRule(ALIGN_PARENT_LEFT);
                break;
            case ALIGN_PARENT_RIGHT:
                lp.addRule(ALIGN_PARENT_RIGHT);
                break;
            default:
                lp.addRule(CENTER_HORIZONTAL);
                break;
        }
        // Reassigning the params makes the new rule take effect on the next layout.
        indicatorLayout.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setPages(HolderCreator<T> creator, List<T> list) {
        // A null list is treated as empty. The caller's list is copied, so later changes to it do
        // not reach the pager.
        holderCreator = creator;
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // A new adapter on each call makes the pager query the count again and build its pages
        // from scratch.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets its own holder. holderCreator is read when the page is built, so
                // the creator from the latest setPages is the one used.
                BannerHolder<T> holder = holderCreator.createHolder();
                View view = holder.createView(container.getContext());
                holder.updateUI(container.getContext(), position, data.get(position));
                // The position is captured for each page, so a click reports the item that page
                // was built for. The listener is read at click time, so it may be set after
                // setPages.
                view.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, data.get(position));
                    }
                });
                container.addView(view);
                // The view itself is returned as the page key, which is why isViewFromObject
                // compares by identity.
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicators();
        return this;
    }

    private void buildIndicators() {
        indicatorLayout.removeAllViews();
        indicators.clear();
        // No dots are made without a normal drawable, or for an empty or single-item list, since
        // there is nothing to page between.
        if (indicatorNormalRes == 0 || data.size() < 2) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(3), 0, dp(3), 0);
            indicatorLayout.addView(dot);
            indicators.add(dot);
        }
        // Marks the current page as focused at once instead of waiting for the next page change.
        updateIndicators(viewPager.getCurrentItem());
    }

    private void updateIndicators(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            // With 4 dots and position 1, dot 1 gets the focused drawable and dots 0, 2 and 3 get
            // the normal one.
            indicators.get(i).setImageResource(i == position ? indicatorFocusedRes : indicatorNormalRes);
        }
    }

    public ConvenientBanner<T> setOnItemClickListener(OnBannerItemClickListener<T> listener) {
        onItemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
        return this;
    }

    public ConvenientBanner<T> setPageTransformer(ViewPager.PageTransformer transformer) {
        // false keeps the pager's normal drawing order for the pages.
        viewPager.setPageTransformer(false, transformer);
        return this;
    }

    public ConvenientBanner<T> setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public ConvenientBanner<T> setPageMargin(float marginDp) {
        viewPager.setPageMargin(dp(marginDp));
        return this;
    }

    public ConvenientBanner<T> startTurning(long time) {
        turningTime = time;
        turning = true;
        // Drops any queued turn, so calling this twice does not double the pace. The first turn
        // comes a full interval after the call.
        removeCallbacks(turnTask);
        if (shown) {
            postDelayed(turnTask, turningTime);
        }
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    public void onShownChanged(boolean isShown) {
        shown = isShown;
        // Hiding cancels the queued turn. Showing again restarts a full interval, but only if
        // turning was requested.
        removeCallbacks(turnTask);
        if (isShown && turning) {
            postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the queued turn so it does not run after the view leaves the window. turning
        // stays set, but nothing is reposted on reattach until startTurning or onShownChanged is
        // called.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }
}
