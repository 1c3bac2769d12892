/*
 * Loads the user's games page by page through getMy648GameList into My648WelfareAdapter. onRefresh
 * resets page to 1 before loading, and onLoadMore loads whatever page is current. Each success
 * replaces the list for page 1, appends for later pages, and sets page to the one after the page
 * it asked for.
 */
package com.a3733.cwbgamebox.ui.welfareCenter;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.cwbgamebox.adapter.My648WelfareAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

/** The second tab of the 648 welfare screen: the games whose 648 card the user holds. */
public class My648WelfareFragment extends BaseRecyclerFragment {
    private My648WelfareAdapter adapter;

    public static My648WelfareFragment newInstance() {
        return new My648WelfareFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new My648WelfareAdapter(mHostActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    private void loadData() {
        // The page is captured when the request starts, so its answer is applied to the page it
        // asked for, even if page changes before the answer arrives.
        final int currentPage = page;
        ApiManager.getInstance().getMy648GameList(mHostActivity, currentPage, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList bean) {
                // A null bean, data or list becomes an empty list, so the adapter and the size
                // check never see null.
                List<BeanGame> list = bean == null || bean.getData() == null || bean.getData().getList() == null
                        ? new ArrayList<>() : bean.getData().getList();
                // Page 1 replaces the adapter's items and any later page appends.
                adapter.addItems(list, currentPage == 1);
                // Asking for page 3 sets page to 4, whatever value page held meanwhile.
                page = currentPage + 1;
                // An empty page reports false together with the no_data text.
                recyclerView.onOk(list.size() > 0, getString(R.string.no_data));
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
