/*
 * Takes no arguments: the host sets ids, sortId and sizeId through the setters before loading, and
 * all three go to getClassifyCateGames with the page. refresh clears the list, shows the loading
 * state and reloads page 1, while onLoadMore asks for the next page.
 */
package com.a3733.cwbgamebox.ui.home;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.cwbgamebox.bean.BeanClassifyCateGames;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.SearchResultGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One sort tab of the second-level classify screen: the games of the selected category ids, in the
 * tab's sort and the chosen size.
 */
public class SecondClassifyFragment extends BaseRecyclerFragment {
    private String ids;
    private String sortId;
    private String sizeId;
    private int vPosition;
    private SearchResultGameAdapter adapter;

    public void setIds(String ids) {
        this.ids = ids;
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

    public void refresh() {
        // Before initViews has run there is no adapter, so an early call to refresh does nothing.
        if (adapter == null) {
            return;
        }
        // Clearing first makes the loading state show over an empty list instead of the previous
        // selection's games.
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
        // The reply works from the page it asked for: it replaces the items only if that was page
        // 1, and it sets page one past it. For example, a reply for page 3 sets page to 4.
        final int currentPage = page;
        ApiManager.getInstance().getClassifyCateGames(mHostActivity, sortId, sizeId, ids, currentPage,
                new ApiCallback<BeanClassifyCateGames>() {
                    @Override
                    public void onOk(BeanClassifyCateGames bean) {
                        // A missing reply, data or list becomes an empty list, so list is never
                        // null below.
                        List<BeanGame> list = bean == null || bean.getData() == null || bean.getData().getList() == null
                                ? new ArrayList<>() : bean.getData().getList();
                        adapter.addItems(list, currentPage == 1);
                        page = currentPage + 1;
                        // An empty page reports that there is no more data, which ends paging.
                        recyclerView.onOk(list.size() > 0, null);
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
    }
}
