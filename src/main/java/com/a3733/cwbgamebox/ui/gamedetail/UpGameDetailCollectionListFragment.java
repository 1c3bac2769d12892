/*
 * Pages through the home collections of one category. cate and title come from the arguments, a
 * refresh resets page to 1, and every load asks getHomeCollectIndex for the current page, hands
 * the list to the adapter and then advances page. The first page replaces the items and later
 * pages append to them. setHeight2 must run before the view is built for its value to become the
 * top padding.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.HomeCollectionAdapter;
import com.a3733.gamebox.bean.BeanHomeCollectIndex;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class UpGameDetailCollectionListFragment extends BaseRecyclerFragment {

    public String cate;
    public String title;
    public int height;
    public HomeCollectionAdapter adapter;

    public static UpGameDetailCollectionListFragment newInstance(String cate, String title) {
        UpGameDetailCollectionListFragment fragment = new UpGameDetailCollectionListFragment();
        fragment.setArguments(buildArgs(cate, title));
        return fragment;
    }

    /**
     * Used by this class's newInstance and by the subclass's, so both write the "cate" and "title"
     * keys that readArguments reads.
     */
    public static Bundle buildArgs(String cate, String title) {
        Bundle args = new Bundle();
        args.putString("cate", cate);
        args.putString("title", title);
        return args;
    }

    public void setHeight2(int height) {
        this.height = height;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            cate = args.getString("cate");
            title = args.getString("title");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_trade;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
        adapter = new HomeCollectionAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Reset before the request so the reply clears the old items instead of appending to them.
        page = 1;
        loadCollections();
    }

    @Override
    public void onLoadMore() {
        loadCollections();
    }

    private void loadCollections() {
        ApiManager.getInstance().getHomeCollectIndex(activity, page, cate, new ApiCallback<BeanHomeCollectIndex>() {
            @Override
            public void onOk(BeanHomeCollectIndex bean) {
                // A reply without data gives a null list instead of an exception here.
                List<BeanHomeCollect> list = bean.getData() == null ? null : bean.getData().getList();
                // page is read before page++ runs below, so only a page-1 reply clears the items.
                // For example, a refresh replaces the list with page 1, and the next load-more
                // requests page 2 and appends it.
                adapter.addItems(list, page == 1);
                // An empty or missing list reports that there are no more pages, which stops
                // further load-more calls.
                recyclerView.onOk(list != null && !list.isEmpty(), null);
                // Advances only on success, so after a failure the same page is requested again.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
