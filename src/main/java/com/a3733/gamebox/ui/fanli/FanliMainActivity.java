/*
 * A paged list of rebate games from getRebateGameList, shown through FanliAdapter in
 * BaseRecyclerActivity's recycler view. onRefresh sets page to 1 and loads; onLoadMore loads
 * whatever page is current. A successful response replaces the rows on page 1 and appends on later
 * pages, then moves page forward by one. A failure goes to recyclerView.onNg and leaves the page
 * unchanged.
 */
package com.a3733.gamebox.ui.fanli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.FanliAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

/**
 * 返利申请: the games that give rebates; a game opens the rebate form (CheckRebateActivity), the
 * toolbar's right text the user's rebate records.
 */
public class FanliMainActivity extends BaseRecyclerActivity {

    public int position;
    public FanliAdapter adapter;

    /**
     * The position extra defaults to 0 when read back in readIntentExtras.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, FanliMainActivity.class);
        intent.putExtra("position", position);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_list;
    }

    /**
     * Reads only the position extra and does not call super.readIntentExtras.
     */
    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("返利申请");
        // The right-hand toolbar text opens MyFanliActivity with this activity as context.
        toolbar.setTextRightTitle("我的返利").setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFanliActivity.start(activity);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FanliAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    public final void loadGames() {
        ApiManager.getInstance().getRebateGameList(activity, page, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBean) {
                // Expects every successful response to carry data and a non-null list, since both
                // are used without checks.
                List<BeanGame> list = jBean.getData().getList();
                adapter.addItems(list, page == 1);
                // Reports whether this page had any games, with no message.
                recyclerView.onOk(list.size() > 0, null);
                // Incremented in the callback, so onLoadMore requests the page after the last one
                // received.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
