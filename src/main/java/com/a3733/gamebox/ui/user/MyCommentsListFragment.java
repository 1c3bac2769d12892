/*
 * Shows the user's own comments as a paged list in a swipe-to-refresh recycler view, with an edit
 * bar for selecting entries. Loading starts from onActivityCreated. onRefresh resets the shared
 * page counter to 1, and onLoadMore reuses that counter; loadComments advances it after each
 * successful response. Each response also posts the comment total on RxBus for tab 1 of
 * MessageCenterActivity. Each time the fragment is shown, it reads edit mode from the hosting
 * MessageCenterActivity. A select-all checkbox stays in step with the adapter in both directions.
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
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MyCommentsListFragment extends BaseRecyclerFragment {

    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;

    public UserCommentAdapter adapter;

    public MyCommentsListFragment() {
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
        // The adapter is built with type 1 here; the reply list builds the same adapter class with
        // 2.
        adapter = new UserCommentAdapter(context, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(0xfff5f5f6);

        // Only the first click within each 500 ms window reaches the adapter. The click has
        // already toggled the checkbox, so its current state decides whether all items become
        // checked or unchecked.
        RxView.clicks(cbAll)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        adapter.setCheckAll(cbAll.isChecked());
                    }
                });

        // The adapter reports whether every item is now checked, so ticking items one by one also
        // updates the select-all box.
        adapter.setOnCheckChangeListener(new UserCommentAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(boolean isCheckAll) {
                cbAll.setChecked(isCheckAll);
            }
        });
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        // Returning false turns off the base class's first automatic refresh, because
        // onActivityCreated below calls onRefresh itself.
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        onRefresh();
    }

    @Override
    public void onLoadMore() {
        loadComments(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadComments(page);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isCreated) {
        super.onShownChanged(isShown, isCreated);
        // While hidden nothing is updated. On each show, edit mode is read again, so a mode
        // changed while another tab was visible is applied here.
        if (!isShown)
            return;

        // The cast requires the host to be MessageCenterActivity; any other host throws
        // ClassCastException.
        MessageCenterActivity act = (MessageCenterActivity) context;
        boolean isEditMode = act.isEditMode();
        if (!isEditMode) {
            cbAll.setChecked(false);
        }
        adapter.setShowCheckBox(isEditMode);
        itemEdt.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // The listener is registered again on every show, so later edit-mode switches from the
        // activity reach this fragment's views.
        act.setOnEditListener(new MessageCenterActivity.OnEditListener() {
            @Override
            public void callback(boolean isEditMode) {
                // Every switch clears the select-all box before the per-item checkboxes and the
                // edit bar are shown or hidden.
                cbAll.setChecked(false);
                adapter.setShowCheckBox(isEditMode);
                itemEdt.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The requested page is captured in the callback. This lets the callback flag page 1
     * differently from later pages, even though the field is incremented.
     */
    public final void loadComments(final int page) {
        ApiManager.getInstance().getComments(page, context, new ApiCallback<JBeanCommentList>() {
            @Override
            public void onOk(JBeanCommentList bean) {
                JBeanCommentList.DataBean data = bean.getData();
                // A response without data ends loading with no further pages and shows the
                // server's message.
                if (data == null) {
                    recyclerView.onOk(false, bean.getMsg());
                    return;
                }
                adapter.addItems(data.getComments(), page == 1);
                // The counter advances only on success, so after a failure the next onLoadMore
                // asks for the same page again.
                MyCommentsListFragment.this.page++;
                // tab 1 of the message center shows the comment total
                RxBus.getDefault().post(new MessageCenterActivity.MessageCountEvent(1, data.getCmtSum()));
                // More pages are offered while the adapter holds fewer items than the reported
                // total. For example, 20 of 45 keeps loading enabled, and 45 of 45 stops it.
                recyclerView.onOk(adapter.getItemCount() < data.getCmtSum(), null);
            }

            @Override
            public void onNg(int errCode, String msg) {
                recyclerView.onNg(errCode, msg);
            }
        });
    }

    public final void showEmptyView() {
        // The empty view is inflated without a parent and handed to the list, which shows it when
        // there are no comments.
        View viewEmpty = View.inflate(context, R.layout.layout_empty_message, null);
        TextView tvEmpty = viewEmpty.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.comment_empty_text);
        listView.setEmptyView(viewEmpty);
    }
}
