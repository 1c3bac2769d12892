/*
 * Runs a live search over strategies. Each edit to the search box stores the text as keyword and
 * restarts at page 1, and scrolling loads further pages of 15 results. isStrategyInfo comes from
 * the launch intent and selects the kind of strategy list, both for the adapter and for the API
 * request. Pull-to-refresh is off, so a new search starts only when the text changes.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ActivityNavigator;
import util.DensityUtil;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.tab.adapter.StrategyAdapter;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

public class StrategySearchActivity extends BaseRecyclerActivity {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    public StrategyAdapter adapter;
    /**
     * False when the intent lacks the extra.
     */
    public boolean isStrategyInfo;
    /**
     * Number of results asked for per page.
     */
    public int pageSize = 15;
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_search;
    }

    @Override
    public void initData() {
        isStrategyInfo = getIntent().getBooleanExtra("is_strategy_info", false);
    }

    @OnClick(R.id.tvCancel)
    public void onClick(View view) {
        finish();
    }

    @OnClick(R.id.btnDeleteSearch)
    public void onClickDelete(View view) {
        // Clearing the text also fires the text watcher, which then empties the results.
        etSearch.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setStatusBarDarkText(mActivity, true);
        if (translucentStatusBar) { // 状态栏透明时，顶部留出状态栏的高度
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtil.getStatusBarHeight(getResources()),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        // Uses isStrategyInfo, so initData must have run before this.
        adapter = new StrategyAdapter(mActivity, isStrategyInfo);
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke starts a new first-page request for the whole text.
                keyword = s.toString();
                onRefresh();
            }
        });
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadSearchResult(1);
    }

    @Override
    public void onLoadMore() {
        loadSearchResult(currentPage);
    }

    public final void loadSearchResult(int page) {
        // An empty keyword sends no request; the list is cleared and reported as having nothing
        // more to load.
        if (TextUtils.isEmpty(keyword)) {
            adapter.clear();
            recyclerView.onOk(false, null);
            return;
        }

        // The handlers use the page passed in, not currentPage, so each reply stays tied to the
        // request that produced it.
        ApiManager.getInstance().searchStrategyList(mActivity, isStrategyInfo, "", keyword, page, pageSize, new ApiCallback<JBeanStrategyList>() {
            @Override
            public void onOk(JBeanStrategyList jBean) {
                JBeanStrategyList.DataBean data = jBean.getData();
                if (data == null) {
                    return;
                }
                List<JBeanStrategyList.StrategyBean> datas = data.getList();
                if (datas != null) {
                    // Replacing and scrolling both depend on the requested page, which is 1 on a
                    // refresh.
                    adapter.addItems(datas, page == 1);
                    recyclerView.onOk(datas.size() > 0, null);
                    if (page == 1) {
                        recyclerView.scrollToPosition(0);
                    }
                    // For example, a refresh loads page 1 and sets currentPage to 2, so the next
                    // onLoadMore asks for page 2; a null list leaves the counter as it was.
                    currentPage = page + 1;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * isStrategyInfo goes in under the same key that initData reads.
     */
    public static void start(Context context, boolean isStrategyInfo) {
        Intent intent = new Intent(context, StrategySearchActivity.class);
        intent.putExtra("is_strategy_info", isStrategyInfo);
        ActivityNavigator.startActivity(context, intent);
    }

}
