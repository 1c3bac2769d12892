/*
 * Lists replies to the user's comments in a swipe-to-refresh recycler view, page by page.
 * onActivityCreated triggers onRefresh, which resets the shared page counter to 1. onLoadMore asks
 * loadReplies for the current page, and loadReplies increments the counter after each successful
 * response. Each response posts the total on RxBus for tab 0 of MessageCenterActivity. The
 * edit-bar views are bound, but this fragment does not use them.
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
import com.a3733.gamebox.adapter.UserCommentAdapter;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

public class MyCommentsReListFragment extends BaseRecyclerFragment {

    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;

    public UserCommentAdapter adapter;

    public MyCommentsReListFragment() {
    }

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
        // Built with type 2, whereas the comment list builds the same adapter class with 1.
        adapter = new UserCommentAdapter(context, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(0xfff5f5f6);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This fragment does not override isAutoRefreshFirstTime, so whether the base class also
        // refreshes on first show is decided there.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        loadReplies(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadReplies(page);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isCreated) {
        super.onShownChanged(isShown, isCreated);

    }

    public final void loadReplies(final int page) {
        ApiManager.getInstance().getReplies(page, context, new ApiCallback<JBeanCommentList>() {
            @Override
            public void onOk(JBeanCommentList bean) {
                JBeanCommentList.DataBean data = bean.getData();
                // Without data, loading ends with no further pages and the server message is
                // shown.
                if (data == null) {
                    recyclerView.onOk(false, bean.getMsg());
                    return;
                }
                // The captured page is 1 only on refresh, and the flag passed to the adapter is
                // true only then.
                adapter.addItems(data.getComments(), page == 1);
                // Incremented only after a successful response, so a failed request is retried
                // with the same page.
                MyCommentsReListFragment.this.page++;
                // tab 0 of the message center shows the reply total
                RxBus.getDefault().post(new MessageCenterActivity.MessageCountEvent(0, data.getCmtSum()));
                // Loading more stays enabled while the adapter holds fewer items than the total.
                // For example, 30 of 31 continues, while 31 of 31 stops.
                recyclerView.onOk(adapter.getItemCount() < data.getCmtSum(), null);
            }

            @Override
            public void onNg(int errCode, String msg) {
                recyclerView.onNg(errCode, msg);
            }
        });
    }

    public final void showEmptyView() {
        // Builds a parentless empty view with the reply-specific text, which the list shows when
        // it has no items.
        View viewEmpty = View.inflate(context, R.layout.layout_empty_message, null);
        TextView tvEmpty = viewEmpty.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.comment_reply_empty_text);
        listView.setEmptyView(viewEmpty);
    }
}
