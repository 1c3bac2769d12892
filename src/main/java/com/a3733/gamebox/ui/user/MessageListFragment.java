/*
 * Lists the user's notices page by page from the informUser endpoint, with an edit bar for
 * selecting and deleting rows. onRefresh and onLoadMore both go through loadMessages, which shares
 * the inherited page counter and advances it only after a non-empty page. The check-all box and
 * MessageAdapter keep each other in step. Edit mode belongs to MessageCenterActivity: whenever
 * this tab becomes visible it copies that mode into the list and edit bar and registers for later
 * toggles.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MessageAdapter;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanInform;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Notice list tab of the message center, with the same edit bar as the other tabs.
 */
public class MessageListFragment extends BaseRecyclerFragment {

    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;

    public MessageAdapter adapter;

    public MessageListFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewInflated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewInflated(view, container, savedInstanceState);

        // Empty-state view, with its text set to the no-message string, which the list shows while
        // it has no rows.
        View viewEmpty = View.inflate(context, R.layout.layout_empty_message, null);
        TextView tvEmpty = viewEmpty.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_message);
        listView.setEmptyView(viewEmpty);

        adapter = new MessageAdapter(context);
        recyclerView.setAdapter(adapter);

        // Clicks are throttled to one per 500 ms; by the time a click is handled the box has
        // already toggled, so its new state goes to the adapter.
        RxView.clicks(cbAll)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        adapter.setCheckAll(cbAll.isChecked());
                    }
                });

        // The adapter reports when rows become all checked or not; setChecked fires no click, so
        // this does not loop back into the click handler above.
        adapter.setOnCheckChangeListener(new MessageAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckedAllChanged(boolean allChecked) {
                cbAll.setChecked(allChecked);
            }
        });

        adapter.setOnPushMsgReadListener(new MessageAdapter.OnPushMsgReadListener() {
            @Override
            public void onPushMsgRead(String pushMsgId) {
                // Both callbacks are empty, so a failed read mark is neither retried nor shown.
                ApiManager.getInstance().post(ApiEndpoints2.pushMsgRead, context, new ApiCallback<JBeanBase>() {
                    @Override
                    public void onOk(JBeanBase bean) {
                    }

                    @Override
                    public void onNg(int code, String msg) {
                    }
                }, "id", pushMsgId);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // page was already advanced by the last successful load, so this asks for the next page.
        loadMessages(page);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes loadMessages replace the list instead of appending to it.
        page = 1;
        loadMessages(page);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isCreated) {
        super.onShownChanged(isShown, isCreated);
        // Edit state is synced only while the tab is visible and hosted by MessageCenterActivity.
        if (!isShown || !(context instanceof MessageCenterActivity)) {
            return;
        }

        MessageCenterActivity act = (MessageCenterActivity) context;
        boolean isEditMode = act.isEditMode();
        if (!isEditMode) {
            cbAll.setChecked(false);
        }
        adapter.setShowCheckBox(isEditMode);
        itemEdt.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // Re-registered each time the tab is shown; every toggle from the activity starts with
        // check-all cleared.
        act.setOnEditListener(new MessageCenterActivity.OnEditListener() {
            @Override
            public void callback(boolean isEditMode) {
                cbAll.setChecked(false);
                adapter.setShowCheckBox(isEditMode);
                itemEdt.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            }
        });
    }

    public final void loadMessages(final int page) {
        ApiManager.getInstance().post(ApiEndpoints2.informUser, context, new ApiCallback<JBeanInform>() {
            @Override
            public void onOk(JBeanInform bean) {
                List<JBeanInform.Data> list = bean.getData();
                adapter.addItems(list, page == 1);
                // An empty or null page ends paging with the server's message and leaves page
                // unchanged. Example: page 1 returns 10 rows and page becomes 2; if page 2 is
                // empty, page stays 2.
                if (list == null || list.isEmpty()) {
                    recyclerView.onOk(false, bean.getMsg());
                    return;
                }
                // The parameter shadows the field, so the field is reached through the outer
                // instance.
                MessageListFragment.this.page++;
                recyclerView.onOk(true, null);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        }, "page", page);
    }
}
