/*
 * Lets the user search games by keyword and shows the matching games as a paged list for the
 * account-sale flow. Each edit to the search box stores the trimmed keyword and schedules a
 * delayed refresh. A refresh resets the shared page field to 1, while load-more reuses the page
 * number left by the last successful load. loadPage sends the page and keyword to the game-list
 * API. Its success callback fills the adapter, reports whether any rows came back, and moves the
 * page field on. onCreate runs initView after the base class's own onCreate, which sets up the
 * empty view, the text watcher and the adapter.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ActivityNavigator;
import util.KeyboardUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.accountsale.AccountSaleChooseGameAdapter;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

/**
 * 小号交易选择游戏界面
 */
public class AccountSaleChooseGameActivity extends BaseRecyclerActivity
        implements TextWatcher {

    @BindView(R.id.etSearch)
    EditText etSearch;

    public AccountSaleChooseGameAdapter adapter;
    /**
     * Starts out null, so any load that runs before the first edit sends a null keyword.
     */
    public String keyword;
    /** The search for the keyword, run once the text has not changed for 200 ms. */
    public final Runnable search = this::onRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_choose;
    }

    @Override
    public void initData() {

    }

    /**
     * Registers this activity as the search box's watcher, so typing drives onTextChanged below.
     */
    public final void initView() {
        setupEmptyView();

        etSearch.addTextChangedListener(this);

        adapter = new AccountSaleChooseGameAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(getString(R.string.select_game));
        super.setupToolbar(toolbar);
    }

    @Override
    public void finish() {
        // Hides the soft keyboard tied to the search field before the activity closes.
        KeyboardUtils.hideSoftInput(context, etSearch);
        super.finish();
    }

    @OnClick(R.id.btnDeleteSearch)
    public void onClickDelete(View view) {
        // setText fires onTextChanged, so the keyword becomes empty and a full reload follows 200
        // ms later.
        etSearch.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setStatusBarTransparent(context, true);
        initView();
    }

    @Override
    public void onLoadMore() {
        // Asks for the page stored by the last successful load; for example, after page 2 succeeds
        // the field holds 3.
        loadPage(page);
    }

    @Override
    public void onRefresh() {
        // The shared field is reset to 1 before the request, so the load counts as a first page.
        loadPage(page = 1);
    }

    public final void setupEmptyView() {
        View view = View.inflate(context, R.layout.layout_xiao_hao_empty, null);
        // A colour value of 0 is fully transparent.
        view.setBackgroundColor(0);
        ((TextView) view.findViewById(R.id.tvEmpty)).setText(getString(R.string.no_games_found));
        listView.setEmptyView(view);
    }

    /**
     * The page parameter shadows the field, and the callback uses the parameter, so the value
     * stored afterwards is the requested page plus one.
     */
    public final void loadPage(int page) {
        ApiManager.getInstance().getGameList(context, page, keyword, new ApiCallback<JBeanAccountSaleChooseGameList>() {
            @Override
            public void onOk(JBeanAccountSaleChooseGameList result) {
                if (result != null) {
                    JBeanAccountSaleChooseGameList.DataBean data = result.getData();
                    if (data != null) {
                        List<JBeanAccountSaleChooseGameList.GameBean> list = data.getList();
                        // The second argument is true only for page 1, so the adapter can tell a
                        // fresh list from a further page.
                        adapter.addItems(list, page == 1);
                        recyclerView.onOk(list.size() > 0, null);
                        // The page advances only when the response and its data are non-null, so
                        // after a failed load the next load-more asks for the same page again.
                        AccountSaleChooseGameActivity.this.page = page + 1;
                    }
                }
            }

            @Override
            public void onNg(int err, String msg) {
                // The error code and message go to the list, and the page field stays as it was.
                recyclerView.onNg(err, msg);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is stored at once, so a load before the reload below uses the latest text.
        keyword = s.toString().trim();
        // Each edit puts the reload off until 200 ms after it, so a quick burst of edits reloads
        // once, for its final text.
        etSearch.removeCallbacks(search);
        etSearch.postDelayed(search, 200L);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
