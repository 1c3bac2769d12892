/*
 * Fills a MakeGoldAdapter page by page from getGoldTaskGames. onRefresh sets page to 1, and both
 * refresh and load-more call loadGames. loadGames sends the shared page field and reads it again
 * in the callback before advancing it.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MakeGoldAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.ArrayList;
import java.util.List;

/** 赚金币: the games whose download earns gold (api/user/goldTask), shown by MakeGoldAdapter. */
public class BtnMakeGoldActivity extends BaseRecyclerActivity {

    public MakeGoldAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_list;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("赚金币");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MakeGoldAdapter(activity);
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
        ApiManager.getInstance().getGoldTaskGames(activity, page, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBean) {
                List<BeanGame> list = jBean.getData() == null ? null : jBean.getData().getList();
                // A missing data block or list becomes an empty list, so addItems and the size
                // check never receive null.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // page is still the requested page here, since it only advances below; page 1
                // replaces the rows and later pages append.
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list.size() > 0, null);
                // Advances after every successful reply, empty or not; e.g. an empty page 2 leaves
                // page at 3.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
