/*
 * Shows the games from getSpeedUpList in a GameCrackAdapter list that can be refreshed and
 * scrolled for more. onRefresh sets page to 1 and onLoadMore reuses the current page. Both go
 * through loadData, which keeps its page number so the reply knows whether to replace the rows
 * (page 1) or append them.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiCallback;
import app.api.ApiManager;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameCrackAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

/**
 * The speed-up (加速版) games from api/game/speedUpList, page by page; each row opens the game.
 */
public class BtnSpeedupGameListActivity extends BaseRecyclerActivity {

    public GameCrackAdapter adapter;

    /**
     * Takes no extras, because the list has no parameters besides the page.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BtnSpeedupGameListActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("加速游戏");
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the GM list, no adapter type is set, so the adapter keeps its default.
        adapter = new GameCrackAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData(page);
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }

    public final void loadData(final int pageIndex) {
        ApiManager.getInstance().getSpeedUpList(this, pageIndex, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList bean) {
                List<BeanGame> list = bean.getData() == null ? null : bean.getData().getList();
                boolean empty = list == null || list.isEmpty();
                adapter.addItems(list, pageIndex == 1);
                // page only moves past a page that returned rows; an empty or missing list leaves
                // it, so the same page is asked for again on the next load-more.
                if (!empty) {
                    page = pageIndex + 1;
                }
                // Paging stops when this page was empty.
                recyclerView.onOk(!empty, null);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
