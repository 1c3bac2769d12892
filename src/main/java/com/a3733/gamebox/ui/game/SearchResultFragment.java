/*
 * Each instance is one result tab. Its type (game, video or gift) is read from the arguments in
 * initData and chooses the adapter in onViewInflated. SearchActivity calls search with a keyword:
 * if the view exists, the tab reloads at once, and isAutoRefreshFirstTime returns true only after
 * a keyword has been set. loadResults sends gift searches to getGameCardList and the others to
 * getSearchedUpGames with the host's sizeId and order. Both requests feed showPage, which fills
 * the adapter, toggles the empty hint on the first page, and advances page only when rows came
 * back.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.SearchGiftAdapter;
import com.a3733.gamebox.adapter.SearchResultGameAdapter;
import com.a3733.gamebox.adapter.SearchResultVideoAdapter;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.bean.UpGameMoreData;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * One result tab of SearchActivity for its keyword, page by page: games, games with their videos, or
 * gifts. The hint line shows when nothing matches.
 */
public class SearchResultFragment extends BaseRecyclerFragment {

    public static final String ARG_TYPE = "type";
    public static final int TYPE_GAME = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_GIFT = 2;
    /**
     * Rows per page, sent as a string in both requests.
     */
    public static final String LIST_ROWS = "20";

    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;

    public int type;
    public String keyword;
    public HMBaseAdapter adapter;

    public static SearchResultFragment newInstance(int type) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        // Missing arguments make the tab a game tab.
        type = args == null ? TYPE_GAME : args.getInt(ARG_TYPE);
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return keyword != null;
    }

    /** Shows the results for a new keyword; a tab not yet shown loads them when first shown. */
    public void search(String keyword) {
        this.keyword = keyword;
        // A null recyclerView means the view is not built yet; the stored keyword is then used by
        // the first refresh.
        if (recyclerView != null) {
            emptyLayout.startLoading(true);
            refreshList();
        }
    }

    @Override
    public void onViewInflated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewInflated(view, container, savedInstanceState);
        if (type == TYPE_GIFT) {
            SearchGiftAdapter giftAdapter = new SearchGiftAdapter(activity);
            giftAdapter.setSearchEmpty(true);
            adapter = giftAdapter;
        } else if (type == TYPE_VIDEO) {
            adapter = new SearchResultVideoAdapter(activity);
        } else {
            adapter = new SearchResultGameAdapter(activity);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadResults(page);
    }

    @Override
    public void onLoadMore() {
        // Passes the current page, which showPage advanced after the last page that had rows.
        loadResults(page);
    }

    /**
     * The page parameter shadows the field. Each callback uses its own captured value, so a
     * response is shown as the page it requested.
     */
    public final void loadResults(final int page) {
        if (type == TYPE_GIFT) {
            ApiManager.getInstance().getGameCardList(null, keyword, null, page, LIST_ROWS, activity, new ApiCallback<JBeanCardList>() {
                @Override
                public void onOk(JBeanCardList bean) {
                    showPage(page, bean.getData() == null ? null : bean.getData().getList());
                }

                @Override
                public void onNg(int code, String msg) {
                    recyclerView.onNg(code, msg);
                }
            });
            return;
        }
        // Game and video tabs only work when hosted by SearchActivity, since they read its filters
        // and report back to it.
        final SearchActivity host = (SearchActivity) activity;
        ApiManager.getInstance().getSearchedUpGames(activity, page, LIST_ROWS, keyword, host.sizeId, host.order, new ApiCallback<UpGameMoreData>() {
            @Override
            public void onOk(UpGameMoreData bean) {
                // Every response is passed on, but setFilters acts only on the first one that
                // carries data.
                host.setFilters(bean.getData());
                showPage(page, bean.getData() == null ? null : bean.getData().getList());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final void showPage(int page, List list) {
        boolean empty = list == null || list.isEmpty();
        // The second argument is true only for the first page.
        adapter.addItems(list, page == 1);
        if (page == 1) {
            // The hint appears only when the first page is empty; the gift tab shows no_data and
            // the others show no_games_found. Later empty pages leave the hint as it was.
            tvEmptyHint.setText(getString(type == TYPE_GIFT ? R.string.no_data : R.string.no_games_found));
            tvEmptyHint.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        // An empty page leaves page unchanged, so a later load-more asks for the same page again.
        if (!empty) {
            this.page++;
        }
        // The first argument is true only when this page had rows.
        recyclerView.onOk(!empty, null);
    }
}
