/*
 * Base fragment for list screens. During view init it finds the first HMRecyclerView,
 * HMSwipeRefreshLayout, HMEmptyLayout and RecyclerViewHeader in the inflated layout, stores them
 * under alias fields and wires them together. A swipe refresh and the empty layout's retry both go
 * to refreshList, which calls startRefresh on the list and then the subclass's onRefresh. The
 * fragment itself, as an OnLoadMoreListener, is passed to the list's attach. On the first show it
 * starts the loading view and refreshes, unless isAutoRefreshFirstTime returns false.
 */
package cn.luhaoming.libraries.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.luhaoming.libraries.util.ViewFinder;
import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMRecyclerView;
import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;
import cn.luhaoming.libraries.widget.RecyclerViewHeader;

public abstract class HMBaseRecyclerFragment extends HMBaseFragment implements HMRecyclerView.OnLoadMoreListener {

    public HMRecyclerView recyclerView;
    public HMRecyclerView mRecyclerView;
    public HMRecyclerView recycler;
    public HMRecyclerView hmRecyclerView;

    public HMSwipeRefreshLayout swipeRefreshLayout;
    public HMSwipeRefreshLayout refreshLayout;
    public HMSwipeRefreshLayout mSwipeLayout;
    public HMSwipeRefreshLayout scrollLayout;

    public HMEmptyLayout emptyLayout;
    public HMEmptyLayout mEmptyLayout;
    public HMEmptyLayout listView;
    public HMEmptyLayout emptyRecyclerView;
    public HMEmptyLayout mRefreshLayout;
    public HMEmptyLayout emptyContainer;
    public HMEmptyLayout listLayout;
    public HMEmptyLayout loadingLayout;
    public HMEmptyLayout loadLayout;

    public View headerView;

    public int page = 1;
    public int mPage = 1;
    public int currentPage = 1;
    public int pageIndex = 1;

    /**
     * Kept so that a listener set before the view exists is applied in initView, and one set later
     * is applied at once by setOnLoadStateListener.
     */
    public HMRecyclerView.OnLoadStateListener onLoadStateListener;

    public boolean isAutoRefreshFirstTime() {
        return true;
    }

    public void beforeInitView() {
    }

    public void initData() {
    }

    @Override
    public void onBeforeInitView() {
        super.onBeforeInitView();
        // initData runs before any view lookup, because the base class calls onBeforeInitView
        // before initView.
        initData();
    }

    public void initViews() {
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        beforeInitView();
        HMRecyclerView rv = ViewFinder.findFirst(view, HMRecyclerView.class);
        HMSwipeRefreshLayout srl = ViewFinder.findFirst(view, HMSwipeRefreshLayout.class);
        HMEmptyLayout el = ViewFinder.findFirst(view, HMEmptyLayout.class);
        // If the layout has no HMEmptyLayout, a detached one is created, so emptyLayout and the
        // retry wiring are non-null after initView.
        if (el == null) {
            el = new HMEmptyLayout(getContext());
        }
        headerView = ViewFinder.findFirst(view, RecyclerViewHeader.class);
        recyclerView = mRecyclerView = recycler = hmRecyclerView = rv;
        swipeRefreshLayout = refreshLayout = mSwipeLayout = scrollLayout = srl;
        // All nine empty-layout aliases point at the same instance.
        emptyLayout = mEmptyLayout = listView = emptyRecyclerView = mRefreshLayout = emptyContainer = listLayout
                = loadingLayout = loadLayout = el;
        if (srl != null) {
            srl.setOnRefreshListener(this::refreshList);
            if (rv != null) {
                srl.setScrollUpChild(rv);
            }
        }
        if (rv != null) {
            rv.attach(srl, el, this);
            rv.setOnLoadStateListener(onLoadStateListener);
        }
        el.setOnRetryListener(this::refreshList);
        // The base init chain runs only after the fields are wired, so onViewReady and its
        // predecessors can use them; the no-argument initViews runs last.
        super.initView(view, container, savedInstanceState);
        initViews();
    }

    public void setOnLoadStateListener(HMRecyclerView.OnLoadStateListener listener) {
        onLoadStateListener = listener;
        if (recyclerView != null) {
            recyclerView.setOnLoadStateListener(listener);
        }
    }

    @Override
    public void onFirstShown() {
        super.onFirstShown();
        if (isAutoRefreshFirstTime()) {
            if (emptyLayout != null) {
                // Passing true shows the progress view while the first refresh runs.
                emptyLayout.startLoading(true);
            }
            refreshList();
        }
    }

    public void refreshList() {
        if (recyclerView != null) {
            // The list is told first, then the subclass loads data in onRefresh; both swipe
            // refresh and retry take this path.
            recyclerView.startRefresh();
        }
        onRefresh();
    }

    public void setRefreshEnable(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.backToTop();
        }
    }

    public abstract void onRefresh();

    @Override
    public abstract void onLoadMore();
}
