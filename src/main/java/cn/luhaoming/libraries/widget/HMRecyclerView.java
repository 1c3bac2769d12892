/*
 * A RecyclerView that runs paged loading. A downward scroll calls checkLoadMore, which asks the
 * load-more listener for the next page once the last visible item is within two of the end. The
 * caller then reports the result through onOk or onNg. Those calls clear the loading flag, stop
 * the attached swipe refresh, set the footer state on an HMBaseAdapter and pass emptiness to the
 * empty layout. The shared loading and hasMore flags gate every request, so no new load starts
 * while one is pending. Every scroll callback also decides again whether the back-to-top button
 * should show.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.luhaoming.libraries.base.HMBaseAdapter;

public class HMRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnLoadStateListener {
        void onLoadStart();

        void onLoadEnd();
    }

    public interface OnScrollToTopVisibleListener {
        void onVisibleChanged(boolean visible);
    }

    /**
     * First visible position at or past which the back-to-top button shows: with item 10 first on
     * screen it is shown, with item 9 it is hidden.
     */
    public static final int BACK_TO_TOP_POSITION = 10;

    public HMEmptyLayout emptyLayout;
    public HMSwipeRefreshLayout swipeRefreshLayout;
    public OnLoadMoreListener onLoadMoreListener;
    public OnLoadStateListener onLoadStateListener;
    public OnScrollToTopVisibleListener onScrollToTopVisibleListener;
    public View btnScrollToTop;
    public RecyclerViewHeader header;
    public boolean loadMoreEnabled = true;
    /**
     * True from a load request until onOk or onNg, so checkLoadMore lets only one load-more be
     * pending at a time.
     */
    public boolean loading;
    /**
     * Taken from the last onOk; false stops further automatic loads until clear or startRefresh
     * sets it back.
     */
    public boolean hasMore = true;
    public boolean autoScrollToTop = true;
    public boolean backToTopVisible;
    /**
     * When true, both touch overrides return false, so the list neither intercepts nor handles
     * gestures.
     */
    public boolean notScroll;

    public HMRecyclerView(Context context) {
        this(context, null);
    }

    public HMRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateBackToTop();
                // Only a downward scroll (positive dy) moves toward the end of the list, so only
                // it checks for load-more.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Falls back to a vertical LinearLayoutManager so the position helpers and the load-more
        // check work without extra setup.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        super.setAdapter(adapter);
        // Passes on a header attached before this adapter was set, because
        // RecyclerViewHeader.attachTo reaches only the adapter present at that moment.
        if (header != null && adapter instanceof HMBaseAdapter) {
            ((HMBaseAdapter<?>) adapter).setHeaderView(header);
        }
    }

    /**
     * Any argument left null turns off its part: no refresh stopping, no empty-state updates, or
     * no load-more (checkLoadMore returns early).
     */
    public void attach(HMSwipeRefreshLayout swipeRefreshLayout, HMEmptyLayout emptyLayout, OnLoadMoreListener listener) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyLayout = emptyLayout;
        this.onLoadMoreListener = listener;
    }

    public void setEmptyLayout(HMEmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    public HMEmptyLayout getEmptyLayout() {
        return emptyLayout;
    }

    public void setSwipeRefreshLayout(HMSwipeRefreshLayout layout) {
        swipeRefreshLayout = layout;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setOnLoadStateListener(OnLoadStateListener listener) {
        onLoadStateListener = listener;
    }

    public void setOnScrollToTopVisibleListener(OnScrollToTopVisibleListener listener) {
        onScrollToTopVisibleListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setAutoScrollToTop(boolean auto) {
        autoScrollToTop = auto;
    }

    /**
     * Has no effect until a swipe refresh layout is attached.
     */
    public void setRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    public void setNotScroll(boolean notScroll) {
        this.notScroll = notScroll;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public View getBtnScrollToTop() {
        return btnScrollToTop;
    }

    public boolean isBackToTopVisible() {
        return backToTopVisible;
    }

    public void setPaddingTop(int dp) {
        // Rounds dp to px: at density 2.75, 10 dp gives 27.5 + 0.5, which truncates to 28 px.
        // Turning clip-to-padding off lets items scroll through the padded area instead of being
        // cut at it.
        int px = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        setClipToPadding(false);
        setPadding(getPaddingLeft(), px, getPaddingRight(), getPaddingBottom());
    }

    public int firstVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            // For staggered grids this takes the first span's entry, not the smallest across
            // spans.
            int[] first = ((StaggeredGridLayoutManager) lm).findFirstVisibleItemPositions(null);
            return first.length > 0 ? first[0] : NO_POSITION;
        }
        return NO_POSITION;
    }

    public int lastVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            // Takes the highest last-visible position over all spans, so load-more reacts as soon
            // as any column nears the end; spans reporting 18 and 21 give 21.
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return NO_POSITION;
    }

    public void backToTop() {
        // Stops any fling first so it cannot carry on after the jump, then updates the button
        // state at once.
        stopScroll();
        scrollToPosition(0);
        updateBackToTop();
    }

    /**
     * Resets paging for a new list: nothing pending, more pages assumed, and the footer back to
     * its loading state.
     */
    public void clear() {
        loading = false;
        hasMore = true;
        setFooterState(HMBaseAdapter.LoadState.LOADING, null);
    }

    /**
     * Marks a refresh as in progress so scroll-driven load-more stays blocked until onOk or onNg;
     * it does not call the load-more listener itself.
     */
    public void startRefresh() {
        loading = true;
        hasMore = true;
        if (onLoadStateListener != null) {
            onLoadStateListener.onLoadStart();
        }
    }

    public void checkLoadMore() {
        Adapter adapter = getAdapter();
        // Returns early when paging is disabled, a request is pending, there are no more pages, or
        // the listener or adapter is missing.
        if (!loadMoreEnabled || loading || !hasMore || onLoadMoreListener == null || adapter == null) {
            return;
        }
        // A pull-to-refresh in progress also blocks paging so the two requests cannot overlap.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            return;
        }
        int count = adapter.getItemCount();
        // Fires when one of the last two items is visible: with 20 items, a last visible position
        // of 18 or 19 qualifies; an empty adapter never triggers.
        if (count > 0 && lastVisiblePosition() >= count - 2) {
            loadMore();
        }
    }

    /**
     * Expects onLoadMoreListener to be non-null; checkLoadMore ensures this, but direct callers
     * must too. loading is set before the listener runs, so a nested checkLoadMore returns at
     * once.
     */
    public void loadMore() {
        loading = true;
        setFooterState(HMBaseAdapter.LoadState.LOADING, null);
        if (onLoadStateListener != null) {
            onLoadStateListener.onLoadStart();
        }
        onLoadMoreListener.onLoadMore();
    }

    public void onOk(boolean hasMore, String msg) {
        loading = false;
        this.hasMore = hasMore;
        stopRefreshing();
        // With more pages the footer keeps its loading state; otherwise it switches to no-more.
        setFooterState(hasMore ? HMBaseAdapter.LoadState.LOADING : HMBaseAdapter.LoadState.NO_MORE, null);
        if (emptyLayout != null) {
            emptyLayout.onOk(isDataEmpty(), msg);
        }
        if (onLoadStateListener != null) {
            onLoadStateListener.onLoadEnd();
        }
        if (hasMore) {
            // Posted so the check runs after the new rows are laid out. If a short page does not
            // fill the screen, no scroll follows, and this keeps loading until the last two items
            // are off screen or hasMore becomes false.
            post(this::checkLoadMore);
        }
    }

    public void stopLoading(boolean hasMore, String msg) {
        onOk(hasMore, msg);
    }

    /**
     * hasMore is left as it was on failure, so the next downward scroll retries the same page.
     */
    public void onNg(int code, String msg) {
        loading = false;
        stopRefreshing();
        boolean empty = isDataEmpty();
        // With no data loaded, the error is shown only by the empty layout, not the footer.
        if (!empty) {
            setFooterState(HMBaseAdapter.LoadState.ERROR, msg);
        }
        if (emptyLayout != null) {
            emptyLayout.onNg(empty, msg);
        }
        if (onLoadStateListener != null) {
            onLoadStateListener.onLoadEnd();
        }
    }

    /**
     * Uses HMBaseAdapter's own isEmpty when that type is present; any other adapter counts as
     * empty when it is missing or has no items.
     */
    public boolean isDataEmpty() {
        Adapter adapter = getAdapter();
        if (adapter instanceof HMBaseAdapter) {
            return ((HMBaseAdapter<?>) adapter).isEmpty();
        }
        return adapter == null || adapter.getItemCount() == 0;
    }

    private void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Footer state exists only on HMBaseAdapter; for other adapters the call does nothing.
     */
    private void setFooterState(HMBaseAdapter.LoadState state, String msg) {
        Adapter adapter = getAdapter();
        if (adapter instanceof HMBaseAdapter) {
            ((HMBaseAdapter<?>) adapter).setLoadState(state, msg);
        }
    }

    private void updateBackToTop() {
        // The button's visibility is set on every call, but the listener runs only when the value
        // changes; with autoScrollToTop false the button stays hidden.
        boolean visible = autoScrollToTop && firstVisiblePosition() >= BACK_TO_TOP_POSITION;
        if (btnScrollToTop != null) {
            btnScrollToTop.setVisibility(visible ? VISIBLE : GONE);
        }
        if (visible != backToTopVisible) {
            backToTopVisible = visible;
            if (onScrollToTopVisibleListener != null) {
                onScrollToTopVisibleListener.onVisibleChanged(visible);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // super is not consulted while notScroll is set, so scrolling gestures never start.
        return !notScroll && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return !notScroll && super.onTouchEvent(e);
    }
}
