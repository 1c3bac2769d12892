/*
 * Lets the user pick a game by keyword: typing drives a two-column grid of search results, and an
 * empty keyword brings back a list of up to ten recent keywords, or an empty view when there are
 * none. Each text change updates keyword and schedules the search Runnable, which calls
 * refreshSearchState. That method either hides history and calls onRefresh, whose loadGames asks
 * ApiManager for a page of games, or shows history again. Pressing Enter saves the keyword to the
 * local search table and searches at once. keyword and page are shared between the text watcher,
 * the key handler and the async callback, and searchDao must be set by initDao before any history
 * is read.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import util.ActivityNavigator;
import util.DialogUtils;
import util.KeyboardUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import db.DatabaseHolder;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoChooseGameAdapter;
import com.a3733.gamebox.adapter.XiaoHaoGameSearchAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.local.LBeanXiaoHaoGameSearch;
import com.a3733.gamebox.bean.local.LBeanXiaoHaoGameSearchDao;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class XiaoHaoChooseGameActivity extends BaseRecyclerActivity implements TextWatcher, View.OnKeyListener {

    /**
     * These six fields are set by XiaoHaoChooseGameActivity_ViewBinding from the ids below, and
     * unbind sets them back to null.
     */
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvHistory)
    HMRecyclerView rvHistory;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.ivDeleteAll)
    ImageView ivDeleteAll;
    @BindView(R.id.recyclerView)
    HMRecyclerView recyclerView;

    /**
     * Trimmed search text, read by refreshSearchState and loadGames; an empty keyword switches the
     * screen back to history.
     */
    public String keyword;
    /** The search for the keyword, run once the text has not changed for 200 ms. */
    public final Runnable search = this::refreshSearchState;

    /**
     * Each Enter adds a row here stamped with the current time, and getHistoryData reads back the
     * newest ten.
     */
    public LBeanXiaoHaoGameSearchDao searchDao;
    /**
     * Shows the history rows in rvHistory; refreshHistoryData replaces its items on each call.
     */
    public XiaoHaoGameSearchAdapter searchAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_choose_game;
    }

    /**
     * Grid of results: loadGames replaces its items when page 1 loads and appends later pages.
     */
    public BuyXiaoHaoChooseGameAdapter gameAdapter;

    @Override
    public void initDao() {
        // refreshHistoryData, onKey and the delete-all dialog all use searchDao, so it must be set
        // before them.
        searchDao = DatabaseHolder.getInstance().getDaoSession().getLBeanXiaoHaoGameSearchDao();
    }

    /**
     * Both adapters are made here, so this must run before refreshHistoryData, which fills
     * searchAdapter.
     */
    public final void initView() {
        searchAdapter = new XiaoHaoGameSearchAdapter(this);
        rvHistory.setAdapter(searchAdapter);

        gameAdapter = new BuyXiaoHaoChooseGameAdapter(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(gameAdapter);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The title is shown in the custom tvTitle view, so the toolbar's own title is cleared to
        // keep it from showing twice.
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.select_game));

        super.setupToolbar(toolbar);
    }

    @Override
    public void finish() {
        // Hides the soft keyboard before closing, so it does not stay up over the screen below.
        KeyboardUtils.hideKeyboard(activity, etSearch);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNavigator.init(activity, true);
        etSearch.addTextChangedListener(this);
        // initView comes before refreshHistoryData because the history list needs searchAdapter to
        // exist.
        initView();
        refreshHistoryData();

        initListener();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // keyword is updated at once, so an Enter before the search below uses the latest text.
        keyword = s.toString().trim();
        // search once the text has stopped changing for 200 ms, for its final text
        etSearch.removeCallbacks(search);
        etSearch.postDelayed(search, 200L);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false; // 只处理按下

        // Blank input is consumed without saving or searching, so no empty keyword reaches the
        // table.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

            keyword = etSearch.getText().toString().trim();
            if (isEmpty(keyword)) return true;
            // The timestamp is what getHistoryData sorts on, so a keyword saved now is listed
            // first.
            searchDao.insertOrReplace(new LBeanXiaoHaoGameSearch(null, keyword, System.currentTimeMillis()));

            // Enter does not wait the 200 ms of onTextChanged, so a search starts here at once.
            refreshSearchState();
            return true;
        }
        // Other keys return false, so the EditText still handles them as usual.
        return false;
    }

    public final void initListener() {
        etSearch.setOnKeyListener(this);

        // throttleFirst passes the first tap and drops taps for the next second, so a quick double
        // tap opens one dialog.
        RxView.clicks(ivDeleteAll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        DialogUtils.showConfirmDialog(activity,
                                getString(R.string.are_you_sure_to_delete_all_search_records),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Rows are deleted only once the user confirms; the list
                                        // is then re-read, so the empty view takes its place.
                                        searchDao.deleteAll();
                                        refreshHistoryData();
                                    }
                                });
                    }
                });
    }

    public void refreshHistoryData() {
        // With 3 stored keywords the list shows those 3 and llEmptyView is hidden; with none,
        // llHistory is hidden and llEmptyView shown.
        List<LBeanXiaoHaoGameSearch> data = getHistoryData();
        searchAdapter.addItems(data, true);

        boolean hasData = data != null && !data.isEmpty();
        llHistory.setVisibility(hasData ? View.VISIBLE : View.GONE);
        llEmptyView.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    public List<LBeanXiaoHaoGameSearch> getHistoryData() {
        // Newest first by UpdatedAt, at most 10 rows: with 15 stored, the 5 oldest stay in the
        // table but are not listed.
        return searchDao.queryBuilder()
                .orderDesc(LBeanXiaoHaoGameSearchDao.Properties.UpdatedAt)
                .limit(10)
                .list();
    }

    /**
     * setText fires onTextChanged, and that is what starts the search, 200 ms later.
     */
    public void startSearchByHistory(String historyKeyword) {
        keyword = historyKeyword;
        etSearch.setText(keyword);
        // Puts the cursor after the text, so further typing adds to the end.
        etSearch.setSelection(keyword.length());
    }

    @Override
    public void onRefresh() {
        // Each new search starts again from page 1, which makes loadGames replace the grid rather
        // than append.
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        // page already holds the next page, set by the last successful load.
        loadGames();
    }

    public final void loadGames() {
        final int requestPage = page;
        ApiManager.getInstance().searchGames(keyword, activity, page, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBeanGameList) {
                // A null response or null data leaves the grid and page unchanged.
                if (jBeanGameList != null) {
                    JBeanGameList.DataBean data = jBeanGameList.getData();
                    if (data != null) {
                        List<BeanGame> list = data.getList();
                        // The page this request asked for decides replace or append, since a
                        // newer search may have reset page meanwhile.
                        gameAdapter.addItems(list, requestPage == 1);
                        // Passes true only when this page held at least one game.
                        recyclerView.onOk(list.size() > 0, null);
                        // Next page follows the one just loaded: after page 1 loads, page becomes
                        // 2 for onLoadMore.
                        page = requestPage + 1;
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure page is not advanced, so the next load asks for the same page again.
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void refreshSearchState() {
        // Runs from the delayed search and from Enter; it either shows results and reloads from
        // page 1 or returns to history.
        boolean hasKeyword = !isEmpty(keyword);
        if (hasKeyword) {
            llHistory.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            onRefresh();
        } else {
            // History is read fresh here, so keywords saved by Enter show up; with no rows,
            // llEmptyView is shown instead.
            List<LBeanXiaoHaoGameSearch> historyData = getHistoryData();
            boolean hasData = historyData != null && !historyData.isEmpty();
            (hasData ? llHistory : llEmptyView).setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }
}
