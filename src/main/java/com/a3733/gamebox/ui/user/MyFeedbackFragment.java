/*
 * Shows the user's feedback entries in a paged swipe-to-refresh list. onActivityCreated starts the
 * first load through onRefresh, and the base class's automatic first refresh is turned off.
 * loadFeedbacks appends or replaces items, advances the shared page counter on success, and posts
 * the feedback total on RxBus for tab 2 of MessageCenterActivity. The checkbox and edit-bar fields
 * are bound but not used.
 */
package com.a3733.gamebox.ui.user;

import bus.RxBus;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MessageFeedBackAdapter;
import com.a3733.gamebox.bean.JBeanFeedBackList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

public class MyFeedbackFragment extends BaseRecyclerFragment {

    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;

    public MessageFeedBackAdapter adapter;

    public MyFeedbackFragment() {}

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onViewInflated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewInflated(view, container, savedInstanceState);

        showEmptyView();
        adapter = new MessageFeedBackAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(0xfff5f5f6);
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        // Turned off because onActivityCreated already calls onRefresh; leaving both on could
        // request page 1 twice.
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        onRefresh();
    }

    @Override
    public void onLoadMore() {
        loadFeedbacks(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadFeedbacks(page);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isCreated) {
        super.onShownChanged(isShown, isCreated);

    }

    /**
     * The requested page is captured so the callback can flag the first page after the shared
     * counter has moved on.
     */
    public final void loadFeedbacks(final int page) {
        ApiManager.getInstance().getFeedbacks(page, context, new ApiCallback<JBeanFeedBackList>() {
            @Override
            public void onOk(JBeanFeedBackList bean) {
                JBeanFeedBackList.DataBean data = bean.getData();
                // A missing data block ends loading with no further pages and shows the server's
                // message.
                if (data == null) {
                    recyclerView.onOk(false, bean.getMsg());
                    return;
                }
                // The flag is true only for page 1, as on a refresh.
                adapter.addItems(data.getFeedbackList(), page == 1);
                // Advanced only on success, so a failed load leaves the page unchanged for the
                // next onLoadMore.
                MyFeedbackFragment.this.page++;
                // tab 2 of the message center shows the feedback total
                RxBus.getDefault()
                        .post(new MessageCenterActivity.MessageCountEvent(2, data.getCmtSum()));
                // More pages are offered while fewer items are held than the reported total. For
                // example, 10 of 25 keeps going, and 25 of 25 stops.
                recyclerView.onOk(adapter.getItemCount() < data.getCmtSum(), null);
            }

            @Override
            public void onNg(int errCode, String msg) {
                recyclerView.onNg(errCode, msg);
            }
        });
    }

    public final void showEmptyView() {
        // Inflates a parentless empty view with the no-feedback text for the list to show when it
        // is empty.
        View viewEmpty = View.inflate(context, R.layout.layout_empty_message, null);
        TextView tvEmpty = viewEmpty.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_feedback);
        listView.setEmptyView(viewEmpty);
    }
}
