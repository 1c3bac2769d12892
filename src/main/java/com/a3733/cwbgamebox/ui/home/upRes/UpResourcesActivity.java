/*
 * Shows the list in activity_recycler under a fixed title. onCreate attaches UpResAdapter.
 * onRefresh resets page to 1 and onLoadMore continues, both through loadData, which asks
 * getGameList for the current page and steps page on only when the reply succeeds.
 */
package com.a3733.cwbgamebox.ui.home.upRes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.api.ApiCallback;
import app.api.ApiManager;
import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.up.UpResAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

/**
 * UP资源: the paged list of resources the UP owners publish (UpResAdapter rows open the UP game
 * detail), asked for as UpResFragment asks.
 */
public class UpResourcesActivity extends BaseRecyclerActivity {

    public static final Companion Companion = new Companion();

    public UpResAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, UpResourcesActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("UP资源");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new UpResAdapter(this);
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

    public final void loadData() {
        // Sends page as it is when the request starts; the reply handler reads page again to flag
        // the first page.
        ApiManager.getInstance().getGameList(String.valueOf(3), "40", page, this, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList bean) {
                List<BeanGame> beanGames = bean.getData().getList();
                // page == 1 marks the first page's reply, checked before page moves from 1 to 2.
                adapter.addItems(beanGames, page == 1);
                page++;
                // An empty page tells the list there is no more to load, and the server message
                // goes along with it.
                recyclerView.onOk(beanGames.size() > 0, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure leaves page alone, so loading more asks for the same page again.
                recyclerView.onNg(code, msg);
            }
        });
    }

    public static final class Companion {

        public void start(Context context) {
            UpResourcesActivity.start(context);
        }
    }
}
