/*
 * Shows the server-opening table for one game as a two-column grid. The game id arrives under
 * EXTRA_GAME_ID. The activity keeps its own currentPage counter, separate from the base class page
 * field, and both onRefresh and onLoadMore feed it into loadServers. Each response has its times
 * stamped before it reaches the adapter. An empty first page swaps in a custom empty view that
 * carries the server message. onCreate sets a default empty view and then starts the first refresh
 * immediately.
 */
package com.a3733.gamebox.ui.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import util.DensityUtil;

import app.api.ApiManager;
import app.api.ApiCallback;

import app.adpopup.AppUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameServerListAdapter;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

public class GameServerListActivity extends BaseRecyclerActivity {

    /**
     * Intent extra key for the game id, read by initData and written by startActivity.
     */
    public static String EXTRA_GAME_ID = "extra_game_id";
    public GameServerListAdapter adapter;
    public String gameId;
    /**
     * Page cursor used only by this screen: onRefresh sets it to 1 and each successful response
     * increments it.
     */
    public int currentPage;

    public static void startActivity(Context context, String gameId) {
        Intent intent = new Intent(context, GameServerListActivity.class);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_server_list;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.service_opening_table));
        initBackButton();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter's column count of 2 matches the GridLayoutManager span below; the two values
        // should change together.
        adapter = new GameServerListAdapter(context, 2);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);

        recyclerView.setBackgroundColor(Color.WHITE);
        // Adds 12dp of horizontal padding on each side and keeps whatever top and bottom padding
        // the layout already set.
        recyclerView.setPadding( DensityUtil.dp2px(12.0F), recyclerView.getPaddingTop(),
                DensityUtil.dp2px(12.0F), recyclerView.getPaddingBottom());
        // Installs the default "no data" empty view before the first request, so an empty list
        // shows a message even when the request fails.
        showEmptyView("");
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        loadServers();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadServers();
    }

    public final void loadServers() {
        // With no game id there is nothing to query, so the request is skipped and only the empty
        // view is shown.
        if (isEmpty(gameId)) {
            showEmptyView("");
            return;
        }

        ApiManager.getInstance().getServerList(null, gameId, null, currentPage,
                context, new ApiCallback<JBeanServerList>() {
                    @Override
                    public void onOk(JBeanServerList jBeanServerList) {
                        List<BeanServer> list = jBeanServerList.getData();

                        // Stamps the server times on the list before it reaches the adapter, so
                        // every row is rendered with the stamped data.
                        AppUtils.stampServerInitTime(list);

                        // Only the first page decides the empty state: no rows means showing the
                        // server message as the empty view, and otherwise any header holder is
                        // cleared.
                        if (currentPage == 1) {
                            if (list.isEmpty()) {
                                showEmptyView(jBeanServerList.getMsg());
                            } else {
                                adapter.setHeaderViewHolder(null);
                            }
                        }

                        // Page 1 replaces the existing rows and later pages append; currentPage is
                        // read here before it is incremented on the next line.
                        adapter.addItems(list, currentPage == 1);
                        currentPage++;
                        recyclerView.onOk(list.size() > 0, jBeanServerList.getMsg());
                    }

                    @Override
                    public void onNg(int code,String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });

    }

    /**
     * Builds a fresh empty view on each call and falls back to the no_data string when msg is
     * empty, so showEmptyView("") shows the default text.
     */
    public final void showEmptyView(String msg) {
        View view = View.inflate(context, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        tvEmpty.setText(isEmpty(msg) ? getString(R.string.no_data) : msg);
        listView.setEmptyView(view);
    }

}
