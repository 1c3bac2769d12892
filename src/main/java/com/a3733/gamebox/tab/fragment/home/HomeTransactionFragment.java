/*
 * Lists trade entries from the trade-list API, with an optional filter for a single game. Tapping
 * the search text opens the game chooser for a result. A chosen game swaps the search text for a
 * chip showing the game's title, sets gameId, and reloads from page 1. Tapping the chip clears
 * gameId, brings the search text back and reloads. Paging works as in the other home lists: page 1
 * replaces the adapter's items, later pages append, and the inherited counter advances after each
 * successful response.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ActivityNavigator;
import util.DensityUtil;
import util.ClickUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoChooseGameActivity;
import com.a3733.gamebox.tab.adapter.TransactionConclusionAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeTransactionFragment extends BaseRecyclerFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    @BindView(R.id.tvSearch)
    TextView tvSearch;

    @BindView(R.id.llChooseGameGreen)
    LinearLayout llChooseGameGreen;

    @BindView(R.id.tvChooseGameGreen)
    TextView tvChooseGameGreen;

    /**
     * These four filter values are fixed and are sent as strings with every request.
     */
    public static final int FILTER_TYPE = 1;
    public static final int FILTER_STATE = 0;
    public static final int FILTER_SORT = 0;
    public static final int FILTER_FLAG = 0;
    /**
     * No game chosen yet
     */
    public static final String EMPTY_GAME_ID = "";

    /**
     * The same code is passed to startForResult and checked in onActivityResult, so results from
     * other requests are ignored.
     */
    public static final int REQUEST_CHOOSE_GAME = 1;

    public TransactionConclusionAdapter conclusionAdapter;
    public boolean transparentStatusBar;
    /**
     * Starts empty, meaning no game filter, and is sent unchanged with each request until a game
     * is chosen.
     */
    public String gameId = EMPTY_GAME_ID;

    public static HomeTransactionFragment newInstance(boolean transparentStatusBar) {
        HomeTransactionFragment fragment = new HomeTransactionFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transparentStatusBar);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_transaction;
    }

    @Override
    public void initData() {
        transparentStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }


    @Override
    public void initView(View view, ViewGroup container,
                            Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        conclusionAdapter = new TransactionConclusionAdapter(context);
        recyclerView.setAdapter(conclusionAdapter);
        // The empty view is attached once, at view creation, and shows the no-transactions text
        // whenever the list has no items.
        showEmptyView();

        // Pads the root layout by the status bar height, so the content sits below a transparent
        // status bar.
        if (transparentStatusBar) {
            rootLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }

    }

    /**
     * Both views are routed here. A tap that isFastClick reports as too soon after the last one is
     * dropped.
     */
    @OnClick({R.id.llChooseGameGreen, R.id.tvSearch})
    public void OnClick(View v) {
        if (ClickUtils.isFastClick())
            return;

        switch (v.getId()) {
            // Clearing the filter restores the search entry and requests page 1 again with an
            // empty gameId.
            case R.id.llChooseGameGreen:
                tvSearch.setVisibility(View.VISIBLE);
                llChooseGameGreen.setVisibility(View.GONE);
                gameId = EMPTY_GAME_ID;
                onRefresh();
                break;
            case R.id.tvSearch:
                ActivityNavigator.startForResult(this, TransactionXiaoHaoChooseGameActivity.class, REQUEST_CHOOSE_GAME);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHOOSE_GAME) {
            // Only result code 1 is treated as a chosen game. Any other code, such as a cancelled
            // chooser, changes nothing.
            if (resultCode == 1) {
                if (data == null)
                    return;
                BeanGame bean = (BeanGame) data.getSerializableExtra("game_bean");
                if (bean == null)
                    return;
                String gameId = bean.getId();

                tvSearch.setVisibility(View.GONE);
                llChooseGameGreen.setVisibility(View.VISIBLE);
                tvChooseGameGreen.setText(bean.getTitle());

                // The chip is shown with the title even when the id is null. A null id keeps the
                // previous filter and list, and only a non-null id replaces the field and reloads.
                if (gameId != null) {
                    this.gameId = gameId;
                    onRefresh();
                }

            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestTransactions();
    }


    @Override
    public void onLoadMore() {
        requestTransactions();
    }

    /**
     * Inflated without a parent and handed to the inherited listView, which shows it while the
     * adapter has no items.
     */
    public final void showEmptyView() {
        View emptyView = View.inflate(context,
                R.layout.layout_xiao_hao_empty,
                null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_transaction_dynamics);
        listView.setEmptyView(emptyView);
    }

    public final void requestTransactions() {
        // The arguments go in this order: page, type, state, sort, flag, gameId, and a fixed empty
        // string.
        ApiManager.getInstance().getXiaoHaoTradeList(context,
                page,
                String.valueOf(FILTER_TYPE),
                String.valueOf(FILTER_STATE),
                String.valueOf(FILTER_SORT),
                String.valueOf(FILTER_FLAG),
                String.valueOf(gameId),
                "",
                new ApiCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade jBean) {
                        JBeanXiaoHaoTrade.DataBean data = jBean.getData();
                        if (data == null)
                            return;
                        List<BeanXiaoHaoTrade> list = data.getList();
                        if (list == null)
                            list = new ArrayList<>();
                        // With page 1 the adapter replaces its items, otherwise it appends. A
                        // missing list is treated as an empty page.
                        conclusionAdapter.addItems(list, page == 1);
                        recyclerView.onOk(list.size() > 0, null);
                        page++;
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // Errors that arrive after the fragment has finished are dropped, so views
                        // that are gone are not updated.
                        if (finished)
                            return;
                        recyclerView.onNg(code, msg);
                    }
                });
    }
}
