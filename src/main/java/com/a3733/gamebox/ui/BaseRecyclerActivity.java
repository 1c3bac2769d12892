/*
 * After the content view is set, finds the first HMRecyclerView, HMSwipeRefreshLayout and
 * HMEmptyLayout under the content root. Each is stored under several alias fields, and they are
 * attached together with this activity as the listener. At post-create the screen either shows
 * loading and refreshes, or asks the list for a load-more. Pull-to-refresh, retry and auto refresh
 * all go through refreshList into the subclass's onRefresh.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.luhaoming.libraries.base.HMBaseActivity;
import cn.luhaoming.libraries.util.ViewFinder;
import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMRecyclerView;
import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

public abstract class BaseRecyclerActivity extends HMBaseActivity implements HMRecyclerView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * All four recycler aliases hold the same view, as do the three refresh-layout aliases and the
     * six empty-layout aliases below, all set together in initRecyclerView.
     */
    public HMRecyclerView recyclerView;
    public HMRecyclerView mRecyclerView;
    public HMRecyclerView recycler;
    public HMRecyclerView hmRecyclerView;

    public HMSwipeRefreshLayout swipeRefreshLayout;
    public HMSwipeRefreshLayout refreshLayout;
    public HMSwipeRefreshLayout scrollLayout;

    public HMEmptyLayout emptyLayout;
    public HMEmptyLayout mEmptyLayout;
    public HMEmptyLayout listView;
    public HMEmptyLayout emptyRecyclerView;
    public HMEmptyLayout listLayout;
    public HMEmptyLayout loadingLayout;

    public View listContainer;

    /**
     * Four separate counters, each starting at 1; nothing here changes them, so a subclass must
     * update the one it uses.
     */
    public int page = 1;
    public int mPage = 1;
    public int currentPage = 1;
    public int pageIndex = 1;

    public boolean mInitialized;
    public boolean postCreated;
    public boolean hasLoaded;

    /**
     * Return false to start with a load-more instead of a refresh.
     */
    public boolean isAutoRefresh() {
        return true;
    }

    public boolean isPullRefreshEnabled() {
        return true;
    }

    @Override
    public void onContentViewSet(View content) {
        super.onContentViewSet(content);
        // Runs on every content view set, so any view the layout provides must exist when
        // setContentView is called.
        initRecyclerView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDao();
    }

    public void initRecyclerView() {
        View root = findViewById(android.R.id.content);
        HMRecyclerView rv = ViewFinder.findFirst(root, HMRecyclerView.class);
        HMSwipeRefreshLayout srl = ViewFinder.findFirst(root, HMSwipeRefreshLayout.class);
        HMEmptyLayout el = ViewFinder.findFirst(root, HMEmptyLayout.class);
        // If the layout has no HMEmptyLayout, an existing field value or a new detached one is
        // used, so el is never null when the retry listener is set.
        if (el == null) {
            el = emptyLayout != null ? emptyLayout : new HMEmptyLayout(this);
        }
        recyclerView = mRecyclerView = recycler = hmRecyclerView = rv;
        View list = srl != null ? srl : rv;
        // The container is the direct parent of the swipe layout, or of the recycler when there is
        // none; it is the list itself if the parent is not a View, and null if neither was found.
        listContainer = list != null && list.getParent() instanceof View ? (View) list.getParent() : list;
        swipeRefreshLayout = refreshLayout = scrollLayout = srl;
        emptyLayout = mEmptyLayout = listView = emptyRecyclerView = listLayout = loadingLayout = el;
        initRefreshLayout();
        if (rv != null) {
            // attach is skipped when the layout has no HMRecyclerView; retry still works through
            // el.
            rv.attach(srl, el, this);
        }
        el.setOnRetryListener(this::refreshList);
    }

    public void initRefreshLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this::refreshList);
            // Subclasses can turn off pull-to-refresh through isPullRefreshEnabled and still
            // refresh in code.
            swipeRefreshLayout.setEnabled(isPullRefreshEnabled());
            if (recyclerView != null) {
                // The swipe layout checks this recycler to decide whether it can still scroll up
                // before starting a pull.
                swipeRefreshLayout.setScrollUpChild(recyclerView);
            }
        }
    }

    public void initDao() {
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isAutoRefresh()) {
            if (emptyLayout != null) {
                // Shows the loading state before the first request, so the user sees progress
                // rather than an empty list.
                emptyLayout.startLoading(true);
            }
            refreshList();
        } else if (recyclerView != null) {
            // without the refresh spinner the first page comes as the list's first load-more
            recyclerView.loadMore();
        }
    }

    public void refreshList() {
        if (recyclerView != null) {
            // startRefresh sets the recycler's refresh state before onRefresh sends the request.
            recyclerView.startRefresh();
        }
        onRefresh();
    }

    public void setRefreshEnable(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    @Override
    public abstract void onRefresh();

    @Override
    public abstract void onLoadMore();
}
