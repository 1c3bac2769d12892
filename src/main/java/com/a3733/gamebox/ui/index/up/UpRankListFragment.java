/*
 * Shows a ranked list of games for one order string, loaded page by page over a transparent
 * background. A refresh resets page to 1 and load-more requests the current page; a successful
 * response replaces the list on page 1, otherwise appends, then advances the page.
 */
package com.a3733.gamebox.ui.index.up;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import collection.ListUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.UpGameRankAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class UpRankListFragment extends BaseRecyclerFragment {

    public String order;
    public UpGameRankAdapter adapter;

    public static UpRankListFragment newInstance(String order) {
        UpRankListFragment frag = new UpRankListFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_ranking_list;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            order = getArguments().getString("order");
        }
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        // Clears the header and empty-layout backgrounds so the parent's background shows through.
        headerView.setBackgroundResource(0);
        emptyLayout.setBackgroundColor(Color.TRANSPARENT);

        adapter = new UpGameRankAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setPaddingTop(25);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            // Runs once the view exists and makes the fragment's root view transparent as well.
            view.setBackgroundResource(R.color.transparent);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRankList();
    }

    @Override
    public void onLoadMore() {
        loadRankList();
    }

    public final void loadRankList() {
        ApiManager.getApi().itemSp(getActivity(), order, page, new ApiCallback<BeanGameList>() {
            @Override
            public void onOk(BeanGameList beanGameList) {
                // A null response or null data changes nothing, including page.
                if (beanGameList != null && beanGameList.getData() != null) {
                    List<BeanGame> list = beanGameList.getData().getList();

                    // Reads page at response time rather than a captured copy; page 1 replaces the
                    // items.
                    adapter.addItems(list, page == 1);

                    // Passes false when the list is empty, meaning no further pages.
                    recyclerView.onOk(!ListUtils.isEmpty(list), null);
                    // Incremented after addItems so the page == 1 check above still sees the page
                    // that was requested.
                    page++;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

}
