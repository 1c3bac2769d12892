/*
 * Shows a paged list of accounts in BuyXiaoHaoAllPlayerChooseAccountAdapter, and that adapter
 * handles the tap and the returned result. The screen is opened through startByFanLi; a non-null
 * fanli extra switches the adapter into its rebate mode.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAllPlayerChooseAccountAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the player's paying accounts (api/xiaohao/allPayerList); a tap returns the account to the
 * caller with BuyXiaoHaoAllPlayerChooseAccountAdapter's result code.
 */
public class XiaoHaoAllPayerChooseAccountActivity extends BaseRecyclerActivity {

    public Serializable fanli;
    public int requestCode;
    public BuyXiaoHaoAllPlayerChooseAccountAdapter adapter;

    public static void startByFanLi(Activity activity, Serializable fanli, int requestCode) {
        Intent intent = new Intent(activity, XiaoHaoAllPayerChooseAccountActivity.class);
        // The request code is passed twice: as an extra, which is kept in requestCode, and to
        // startActivityForResult.
        intent.putExtra("fanli", fanli);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_list;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // This is null when no fanli extra was given, which keeps the adapter out of rebate mode.
        fanli = (Serializable) intent.getSerializableExtra("fanli");
        requestCode = intent.getIntExtra("requestCode", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("选择小号");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new BuyXiaoHaoAllPlayerChooseAccountAdapter(activity);
        // the rebate form takes the account as it is, without its pay sum
        adapter.setIsFromFanli(fanli != null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadAccounts();
    }

    @Override
    public void onLoadMore() {
        loadAccounts();
    }

    public final void loadAccounts() {
        ApiManager.getInstance().getXiaoHaoAllPlayers(activity, page, "1", "", new ApiCallback<JBeanXiaoHaoAllPlayer>() {
            @Override
            public void onOk(JBeanXiaoHaoAllPlayer jBean) {
                // A null list is replaced with an empty one so that addItems and the size check
                // still work. When there are no items, no_trumpet is passed as the empty-state
                // text.
                List<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> list = jBean.getData().getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list.size() > 0, getString(R.string.no_trumpet));
                // The page counter advances only on success, after the items were added; page 1
                // replaces the existing items.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
