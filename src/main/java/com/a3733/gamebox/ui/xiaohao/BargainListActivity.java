/*
 * Lists bargain offers for one game, identified by the id passed in the launching intent, with a
 * button for making a new offer. Refresh and load-more both go through loadBargains, which pages
 * through results using currentPage and sets the button's visibility from the first item of page
 * one. Making an offer first checks login, then asks the server whether an offer is allowed, and
 * only on success opens a bottom dialog. A successful dialog, an appoint or cancel event from the
 * adapter, and a result for request 1001 each reload the list from page 1.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import manager.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.adpopup.ClickFilter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BargainAdapter;
import com.a3733.gamebox.bean.BeanBargain;
import com.a3733.gamebox.bean.JBeanBargain;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.BargainBottomDialog;

import java.util.List;

public class BargainListActivity extends BaseRecyclerActivity {

    @BindView(R.id.btnBargain)
    Button btnBargain;
    /**
     * Null when the intent is missing or lacks the extra; loadBargains then shows the empty view
     * instead of sending a request.
     */
    public String gameId;
    /**
     * The next page to request; a value of 1 means the response replaces the adapter's contents.
     */
    public int currentPage;
    public BargainAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bargain_list;
    }

    @Override
    public void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            gameId = intent.getStringExtra("extra_id");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.bargain));
        applyToolbarStyle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            onRefresh();
        }
    }

    @OnClick(R.id.btnBargain)
    public void onClick(View view) {
        // Ignores taps that come too quickly after a previous one.
        if (ClickFilter.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.btnBargain:
                if (!UserManager.getInstance().isLoggedIn()) {
                    // When the user is not logged in, this opens login and requests no bargain, so
                    // the user must tap again afterwards.
                    LoginActivity.startForResult(context);
                } else {
                    requestBargain();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.white));

        // The adapter receives gameId as it stands when this line runs.
        adapter = new BargainAdapter(context, gameId);
        adapter.setCallback(new BargainAdapter.BargainListener() {
            @Override
            public void onAppoint(BeanBargain item) {
                onRefresh();
            }

            @Override
            public void onCancelAppoint(BeanBargain item) {
                onRefresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        loadBargains();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadBargains();
    }

    public final void loadBargains() {
        if (isEmpty(gameId)) {
            // An empty message makes showEmpty fall back to the default prompt.
            showEmpty("");
            return;
        }

        ApiManager.getInstance().getBargainList(context, gameId, currentPage, new ApiCallback<JBeanBargain>() {
            @Override
            public void onOk(JBeanBargain body) {
                List<BeanBargain> list = body.getData().getList();
                // The button's visibility and the empty view are decided only when the first page
                // arrives.
                if (currentPage == 1) {
                    if (list.isEmpty()) {
                        showEmpty(body.getMsg());
                    } else {
                        BeanBargain topBargain = list.get(0);
                        boolean hasTop = topBargain.isShow();
                        // The button is hidden when the first item's isShow is true and shown
                        // otherwise. For example, a first page whose top entry reports true leaves
                        // no button.
                        btnBargain.setVisibility(hasTop ? View.GONE : View.VISIBLE);

                        adapter.setHeaderViewHolder(null);
                    }
                }

                // currentPage is compared before the increment below, so page 1 replaces the items
                // and each later page appends to them.
                adapter.addItems(list, currentPage == 1);
                currentPage++;

                // Passes the server message along with whether this page had any items; an empty
                // page stops further loading.
                recyclerView.onOk(list.size() > 0, body.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void showEmpty(String msg) {
        View emptyView = View.inflate(context, R.layout.view_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        // Uses the server's message when there is one and the default prompt otherwise.
        tvEmpty.setText(isEmpty(msg) ?
            getString(R.string.come_and_bargain) : msg);
        emptyRecyclerView.setEmptyView(emptyView);
    }

    public final void showBargainDialog() {
        BargainBottomDialog dialog = new BargainBottomDialog(context, gameId);
        dialog.setCallback(new BargainBottomDialog.Callback() {
            @Override
            public void onSuccess() {
                onRefresh();
            }
        });
        dialog.show();
    }

    public final void requestBargain() {
        // Both callbacks dismiss this loading dialog, so it closes whether the check succeeds or
        // fails.
        LoadingDialogUtil.show(context);

        ApiManager.getInstance().checkBargain(context, gameId, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase result) {
                LoadingDialogUtil.dismiss();
                // The offer dialog opens only after the server accepts the check; on failure the
                // server's message is shown as a toast instead.
                showBargainDialog();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
                ToastUtils.show(context, msg);
            }
        });
    }
}
