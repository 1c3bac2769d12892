/*
 * Shows the recharge records from payRecord in a PayRecordAdapter. onRefresh sets page to 1, and
 * both refresh and load-more call loadList. loadList sends the shared page and reads it again in
 * the callback before moving it on.
 */
package com.a3733.gamebox.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.PayRecordAdapter;
import com.a3733.gamebox.bean.JBeanPayRecord;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

/** The signed-in user's recharge records, a page at a time. */
public class MyPayRecordActivity extends BaseRecyclerActivity {

    public PayRecordAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyPayRecordActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_list;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("充值记录");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PayRecordAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        loadList();
    }

    private void loadList() {
        ApiManager.getInstance().payRecord(this, page, new ApiCallback<JBeanPayRecord>() {
            @Override
            public void onOk(JBeanPayRecord bean) {
                // A missing data block yields a null list, which addItems receives as is.
                List<JBeanPayRecord.RecordBean> list = bean.getData() == null ? null : bean.getData().getList();
                // page is still the requested one here; page 1 replaces the rows and later pages
                // append.
                adapter.addItems(list, page == 1);
                // Paging continues only while a page returns records.
                recyclerView.onOk(list != null && !list.isEmpty(), null);
                // Advances after every reply, empty or not; e.g. an empty page 4 leaves page at 5.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
