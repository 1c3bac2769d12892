/*
 * A ViewPager banner that advances on its own. setAdapter wraps a simple ImagePagerAdapter in a
 * PagerAdapter, and one posted Runnable moves forward a page every period milliseconds, wrapping
 * back to the first page. The timer follows window attachment: attaching starts the cycle and
 * detaching removes it. scheduleTurn clears the pending task before posting, so at most one is
 * queued.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ImagePager extends ViewPager {

    public static final long DEFAULT_PERIOD = 3000L;

    /**
     * A minimal page source: createView defaults to getView, which returns null unless overridden,
     * while bindView and onItemClick are optional hooks.
     */
    public abstract static class ImagePagerAdapter {

        public View createView(int index) {
            return getView(index);
        }

        public View getView(int position) {
            return null;
        }

        public abstract int getCount();

        public void bindView(View view, int position) {
        }

        public void onItemClick(int position) {
        }
    }

    public ImagePagerAdapter imageAdapter;
    public long period = DEFAULT_PERIOD;
    /**
     * Turns only when there are at least two pages: with 3 pages, item 2 goes to (2 + 1) % 3 = 0.
     * It reschedules itself either way, so a later change in page count is picked up.
     */
    public final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            scheduleTurn();
        }
    };

    public ImagePager(Context context) {
        this(context, null);
    }

    public ImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ImagePagerAdapter adapter) {
        imageAdapter = adapter;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // createView must return a non-null view. Each page is bound, made clickable and
                // added at full size, and the view itself is the key that isViewFromObject
                // compares.
                View view = adapter.createView(position);
                adapter.bindView(view, position);
                // The position is captured per page, so a click reports that page's index.
                view.setOnClickListener(v -> adapter.onItemClick(position));
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Restarts the timer so the first turn comes a full period after the new adapter is set.
        scheduleTurn();
    }

    public void setPeriod(long period) {
        // A zero or negative period falls back to 3000 ms; the new value takes effect at the next
        // scheduling.
        this.period = period > 0 ? period : DEFAULT_PERIOD;
    }

    public void scheduleTurn() {
        removeCallbacks(turnTask);
        // Nothing is posted while detached; onAttachedToWindow schedules the turn later.
        if (isAttachedToWindow()) {
            postDelayed(turnTask, period);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }
}
