/*
 * Lists a game's tools in a recycler. newInstance puts the game id in the arguments, readArguments
 * copies it into gameId, and each refresh posts it to the toolBox endpoint and replaces the
 * adapter's items with the reply. The host must call setHeight2 before the view is built, because
 * initView turns that height into the top padding. Loading more only ends the load, so the list is
 * a single page.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import com.a3733.cwbgamebox.adapter.GameDetailToolBoxAdapter;
import com.a3733.cwbgamebox.bean.ToolBoxBean;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class GameDetailToolBoxFragment extends BaseRecyclerFragment {

    /**
     * Set by readArguments from the "game_id" argument and sent as the "gameId" parameter of every
     * refresh.
     */
    public String gameId;
    /**
     * Top padding in pixels. It stays 0 unless setHeight2 runs before initView.
     */
    public int height;
    public GameDetailToolBoxAdapter adapter;

    public static GameDetailToolBoxFragment newInstance(String gameId) {
        GameDetailToolBoxFragment fragment = new GameDetailToolBoxFragment();
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setHeight2(int height) {
        this.height = height;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            gameId = args.getString("game_id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_trade;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // Keeps the left, right and bottom padding and only moves the content down; for example, a
        // height of 120 leaves a 120-pixel gap at the top.
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
        adapter = new GameDetailToolBoxAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        ApiManager.getInstance().post(ApiEndpoints2.toolBox, activity, new ApiCallback<ToolBoxList>() {
            @Override
            public void onOk(ToolBoxList bean) {
                // true replaces the earlier items instead of appending, so repeated refreshes
                // don't list a tool twice.
                adapter.addItems(bean.data, true);
                // false tells the list that there is no further page to load.
                recyclerView.onOk(false, null);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        }, "gameId", gameId);
    }

    @Override
    public void onLoadMore() {
        recyclerView.onOk(false, null);
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            // Calls releaseVideo while the views still exist, before super tears them down.
            // adapter is null if initView never ran.
            adapter.releaseVideo();
        }
        super.onDestroyView();
    }

    /**
     * Reply shape for the tool list, also used by ToolBoxActivity to parse the toolBoxFzkj reply.
     */
    public static class ToolBoxList extends JBeanBase {
        public List<ToolBoxBean> data;
    }
}
