/*
 * Loads pages of up-games for one action code and shows them through SearchResultGameAdapter. The
 * host sets the action code, outer id, sort and size through setters before loading. onRefresh and
 * refresh restart at page 1, and onLoadMore continues from page, which loadGameList moves forward
 * only on success. loadGameList picks one ApiManager call by action code and passes every call the
 * same page, row count, size and sort.
 */
package com.a3733.cwbgamebox.ui.home;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.SearchResultGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.UpGameMoreData;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One sort tab of an up-game list: loads the pages of the list that the action code names, for the
 * outer id, sort and size the host sets.
 */
public class UpGameListFragment extends BaseRecyclerFragment {
    /**
     * Rows per page, sent as a string with every request.
     */
    private static final String LIST_ROWS = "20";

    private int actionCode;
    private String outId;
    private String sortId;
    private String sizeId;
    private int vPosition;
    private SearchResultGameAdapter adapter;

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public void setVPosition(int vPosition) {
        this.vPosition = vPosition;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new SearchResultGameAdapter(mHostActivity);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing until initViews has made the adapter. Otherwise it empties the list, shows the
     * loading state and loads page 1 again.
     */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        emptyLayout.startLoading(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGameList();
    }

    @Override
    public void onLoadMore() {
        loadGameList();
    }

    private void loadGameList() {
        // Kept in the callback so the reply is matched to the page that was asked for. A page-1
        // reply is flagged for the adapter, and page becomes currentPage + 1, e.g. 1 to 2.
        final int currentPage = page;
        ApiCallback<UpGameMoreData> callback = new ApiCallback<UpGameMoreData>() {
            @Override
            public void onOk(UpGameMoreData bean) {
                // A missing body, data or list counts as an empty page, so recyclerView is told
                // there is nothing more to load.
                List<BeanGame> list = bean == null || bean.getData() == null || bean.getData().getList() == null
                        ? new ArrayList<>() : bean.getData().getList();
                adapter.addItems(list, currentPage == 1);
                page = currentPage + 1;
                recyclerView.onOk(list.size() > 0, null);
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure page is left unchanged, so the next onLoadMore asks for the same page
                // again.
                recyclerView.onNg(code, msg);
            }
        };
        ApiManager api = ApiManager.getInstance();
        // Codes 49 and 53 and the default pass outId: 49 puts it ahead of the page, the others
        // after the row count. Codes 43, 44 and 45 send no outId.
        switch (actionCode) {
            case 49:
                api.getSimilarUpGames(mHostActivity, outId, currentPage, LIST_ROWS, sizeId, sortId, callback);
                break;
            case 53:
                api.getTagUpGames(mHostActivity, currentPage, LIST_ROWS, outId, sizeId, sortId, callback);
                break;
            case 43:
                api.getWelfareUpGames(mHostActivity, currentPage, LIST_ROWS, sizeId, sortId, callback);
                break;
            case 44:
                api.getWinterUpGames(mHostActivity, currentPage, LIST_ROWS, sizeId, sortId, callback);
                break;
            case 45:
                api.getWorkerUpGames(mHostActivity, currentPage, LIST_ROWS, sizeId, sortId, callback);
                break;
            default:
                api.getSearchedUpGames(mHostActivity, currentPage, LIST_ROWS, outId, sizeId, sortId, callback);
                break;
        }
    }
}
