/*
 * Lists trade offers for one game as a paged recycler list fetched through getXiaoHaoTradeList.
 * newInstance stores the game in the arguments and readArguments reads it back. setHeight has to
 * be called before initView, which applies the value as top padding. onRefresh resets page to 1,
 * while onLoadMore reuses the current page. Each successful response advances page, so the next
 * load asks for the following page.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class GameDetailTradeFragment extends BaseRecyclerFragment {

    public BeanGame game;
    /**
     * Top padding in pixels that initView applies; it stays 0 unless setHeight runs before the
     * view is built.
     */
    public int height;
    public BuyXiaoHaoAdapter adapter;

    public static GameDetailTradeFragment newInstance(BeanGame game) {
        GameDetailTradeFragment fragment = new GameDetailTradeFragment();
        Bundle args = new Bundle();
        args.putSerializable("game", game);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public GameDetailTradeFragment setHeight(int height) {
        this.height = height;
        return this;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            game = (BeanGame) args.getSerializable("game");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_trade;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // Keeps the left, right and bottom padding from the layout and replaces only the top.
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
        adapter = new BuyXiaoHaoAdapter(activity, false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadTrades();
    }

    @Override
    public void onLoadMore() {
        loadTrades();
    }

    private void loadTrades() {
        // A null game sends an empty id instead of failing.
        ApiManager.getInstance().getXiaoHaoTradeList(activity, page, "0", "", "", "", game == null ? "" : game.getId(), "",
                new ApiCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade bean) {
                        // A response without a data block is handled as an empty page.
                        List<BeanXiaoHaoTrade> list = bean.getData() == null ? null : bean.getData().getList();
                        // The second argument is true only for the first page, which is the one
                        // onRefresh requests.
                        adapter.addItems(list, page == 1);
                        recyclerView.onOk(list != null && !list.isEmpty(), null);
                        // The page advances even when the list came back empty.
                        page++;
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // A failure leaves page unchanged, so retrying requests the same page
                        // again.
                        recyclerView.onNg(code, msg);
                    }
                });
    }
}
