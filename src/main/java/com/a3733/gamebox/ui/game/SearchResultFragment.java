package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.SearchResultGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * Game results for one keyword, page by page; the hint line shows when nothing matches.
 */
public class SearchResultFragment extends BaseRecyclerFragment {

    public static final String ARG_KEYWORD = "keyword";

    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;

    public String keyword;
    public SearchResultGameAdapter adapter;

    public static SearchResultFragment newInstance(String keyword) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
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
        keyword = args == null ? null : args.getString(ARG_KEYWORD);
    }

    @Override
    public void onViewInflated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewInflated(view, container, savedInstanceState);
        adapter = new SearchResultGameAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadResults(page);
    }

    @Override
    public void onLoadMore() {
        loadResults(page);
    }

    public final void loadResults(final int page) {
        ApiManager.getInstance().searchGames(keyword, activity, page, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList bean) {
                List<BeanGame> list = bean.getData() == null ? null : bean.getData().getList();
                boolean empty = list == null || list.isEmpty();
                adapter.addItems(list, page == 1);
                if (page == 1) {
                    tvEmptyHint.setText(getString(R.string.no_games_found));
                    tvEmptyHint.setVisibility(empty ? View.VISIBLE : View.GONE);
                }
                if (!empty) {
                    SearchResultFragment.this.page++;
                }
                recyclerView.onOk(!empty, null);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
