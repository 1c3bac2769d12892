/*
 * Lets the seller pick the platform of a role from the PlayFrom list in the sell-game list reply,
 * with the current choice shown checked. The caller's choice arrives through start under
 * play_from_bean and is read back in onCreate. onRefresh fetches page 1 once, marks the matching
 * row, and reports no further pages, so onLoadMore has nothing to do.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.accountsale.AccountSaleChooseRolePlatformAdapter;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

/**
 * The platforms a sold role can be on, from the sell-game list's reply; the current choice is
 * checked, and picking one returns it under "play_from_bean" (see the adapter).
 */
public class AccountSaleChooseRolePlatformActivity extends BaseRecyclerActivity {

    public AccountSaleChooseRolePlatformAdapter adapter;
    public JBeanAccountSaleChooseGameList.PlayFrom current;

    /**
     * Started for a result, so the chosen platform returns to the caller's onActivityResult under
     * requestCode.
     */
    public static void start(Activity activity, JBeanAccountSaleChooseGameList.PlayFrom current, int requestCode) {
        Intent intent = new Intent(activity, AccountSaleChooseRolePlatformActivity.class);
        intent.putExtra("play_from_bean", current);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_choose_role_platform;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // null when the caller passed no current platform.
        current = (JBeanAccountSaleChooseGameList.PlayFrom) getIntent().getSerializableExtra("play_from_bean");
        adapter = new AccountSaleChooseRolePlatformAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        ApiManager.getInstance().getGameList(this, 1, null, new ApiCallback<JBeanAccountSaleChooseGameList>() {
            @Override
            public void onOk(JBeanAccountSaleChooseGameList result) {
                // A null reply or data block gives a null list.
                List<JBeanAccountSaleChooseGameList.PlayFrom> list = result == null || result.getData() == null
                        ? null : result.getData().getPlayFrom();
                // A row is checked only when its id equals the current id. A current with a null
                // id leaves every row unchecked, and with no current the flags stay as the server
                // sent them.
                if (list != null && current != null) {
                    for (JBeanAccountSaleChooseGameList.PlayFrom playFrom : list) {
                        playFrom.setCheck(current.getId() != null && current.getId().equals(playFrom.getId()));
                    }
                }
                // true replaces anything already shown, so a refresh never duplicates rows.
                adapter.addItems(list, true);
                // Reported as complete: the whole list comes in a single reply.
                recyclerView.onOk(false, null);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
    }
}
