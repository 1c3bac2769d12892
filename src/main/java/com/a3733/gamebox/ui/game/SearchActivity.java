/*
 * Search screen. Typing in etSearch asks getSearchSug for suggestions, which appear in a quick
 * list. A submitted keyword arrives from the search button, the keyboard search action, a tag tap
 * or the keyword extra, and searchKeyword passes it to all three SearchResultFragment tabs (games,
 * videos, gifts). The game and video tabs read order and sizeId from this activity when they load.
 * They also hand each response back to setFilters, which fills the sort button and size panel only
 * once. Picking a sort or size then re-searches those two tabs through refreshGameResults.
 * Clearing the box hides results and suggestions and shows the tag layout with refreshed history.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.api.ApiCallback;
import app.api.ApiManager;

import app.cloud.CommonUtils2;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;
import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.QuickSearchAdapter;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.UpGameMoreData;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.util.jk.MyTextWatcher;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.a3733.gamebox.widget.SearchTagLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_HINT = "hint";
    public static final String EXTRA_KEYWORD = "keyword";

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.searchTagLayout)
    SearchTagLayout searchTagLayout;
    @BindView(R.id.tvEditHint)
    TextView tvEditHint;
    @BindView(R.id.editIvTag)
    ImageView editIvTag;
    @BindView(R.id.layoutResult)
    View layoutResult;
    @BindView(R.id.layoutQuickSearch)
    View layoutQuickSearch;
    @BindView(R.id.rvResult)
    RecyclerView rvResult;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.btnDeleteSearch)
    ImageView btnDeleteSearch;
    @BindView(R.id.tvSearchTip)
    TextView tvSearchTip;
    @BindView(R.id.btnOrder)
    TextView btnOrder;
    @BindView(R.id.btnSize)
    TextView btnSize;
    @BindView(R.id.rl_little_game_tag)
    RelativeLayout layoutLittleGameTag;
    @BindView(R.id.sv_search_tag)
    View layoutGameTag;
    @BindView(R.id.sizeFilter)
    GameSizeFilterLayout sizeFilter;
    @BindView(R.id.btn_search)
    View btnSearch;
    @BindView(R.id.fl_tab_layout)
    View tabLayoutContainer;
    @BindView(R.id.llSearch)
    View llSearch;

    public String source;
    /**
     * When non-empty it replaces the box hint, and searchKeyword then uses that hint as the query
     * if the box is empty.
     */
    public String hint;
    public String keyword;
    public QuickSearchAdapter adapter;
    public HMFragmentPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /** Set while searchKeyword writes the box, so that the write asks for no suggestions. */
    public boolean settingText;
    /** The sort and size the game and video tabs search with; "" until one is picked. */
    public String order = "";
    public String sizeId = "";
    /** The sorts of the first result page (cwb/index/search sortList), offered by btnOrder. */
    public List<UpGameMoreData.SortBean> sortList;

    public static void start(Activity activity, View view) {
        start(activity, view, null, null, null);
    }

    public static void start(Activity activity, View view, String source) {
        start(activity, view, source, null, null);
    }

    /**
     * Null arguments are still put as extras, so readIntentExtras reads them back as null.
     */
    public static void start(Activity activity, View view, String source, String hint, String keyword) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_HINT, hint);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean isToolbarEnabled() {
        // Turns the base toolbar off; this screen uses its own ivBack and search bar.
        return false;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        source = intent.getStringExtra(EXTRA_SOURCE);
        hint = intent.getStringExtra(EXTRA_HINT);
        keyword = intent.getStringExtra(EXTRA_KEYWORD);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(hint)) {
            etSearch.setHint(hint);
        }
        adapter = new QuickSearchAdapter(this);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setAdapter(adapter);
        // The result and suggestion panels start hidden until a search runs or the user types.
        layoutResult.setVisibility(View.GONE);
        layoutQuickSearch.setVisibility(View.GONE);
        viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        pagerAdapter = new HMFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addItem(SearchResultFragment.newInstance(SearchResultFragment.TYPE_GAME), getString(R.string.search_tab_game));
        pagerAdapter.addItem(SearchResultFragment.newInstance(SearchResultFragment.TYPE_VIDEO), getString(R.string.search_tab_video));
        pagerAdapter.addItem(SearchResultFragment.newInstance(SearchResultFragment.TYPE_GIFT), getString(R.string.search_tab_gift));
        // Keeps every tab alive (three here), so each one holds its view and results while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Both tag callbacks send the tapped tag straight into searchKeyword.
        searchTagLayout.show(this, (v, tag) -> searchKeyword(tag), (v, tag) -> searchKeyword(tag));

        ivBack.setOnClickListener(v -> finish());
        ivQrCode.setOnClickListener(v -> QRCodeActivity.start(this));
        btnSearch.setOnClickListener(v -> searchKeyword(etSearch.getText().toString().trim()));
        btnDeleteSearch.setOnClickListener(v -> etSearch.setText(""));
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s == null ? "" : s.toString().trim();
                btnDeleteSearch.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                // Empty text returns the screen to its idle state: no suggestions, no results, and
                // refreshed history tags.
                if (text.isEmpty()) {
                    closeSugLayout();
                    layoutResult.setVisibility(View.GONE);
                    searchTagLayout.updateHistoryRecord();
                    searchTagLayout.setVisibility(View.VISIBLE);
                } else if (!settingText) {
                    requestSug(text);
                }
            }
        });
        // Retry repeats the suggestion request for whatever the box currently holds.
        emptyLayout.setOnRetryListener(() -> requestSug(etSearch.getText().toString().trim()));
        // Both buttons stay hidden until setFilters finds a non-empty sort list or size list.
        btnOrder.setVisibility(View.GONE);
        btnSize.setVisibility(View.GONE);
        btnOrder.setOnClickListener(v -> showSortMenu());
        btnSize.setOnClickListener(v -> {
            if (sizeFilter.isShown()) {
                sizeFilter.hide();
            } else {
                sizeFilter.show();
            }
        });
        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onSizeSelected(BeanIdTitle size) {
                // refreshGameResults then re-runs the current keyword, and the game and video tabs
                // send this sizeId.
                sizeId = size.getId();
                btnSize.setText(size.getTitle());
                refreshGameResults();
            }
        });
        // A keyword passed in the intent is searched at once, without any typing.
        if (!TextUtils.isEmpty(keyword)) {
            searchKeyword(keyword);
        }
    }

    /**
     * Resolves the query, writes it into the box, saves it to history, and switches from
     * suggestions and tags to results. For example, with an empty box and hint "abc", the query
     * becomes "abc" and appears in the box.
     */
    public void searchKeyword(String text) {
        if (TextUtils.isEmpty(text)) {
            // With neither text nor hint there is nothing to search, so it returns without
            // changing the screen.
            if (TextUtils.isEmpty(etSearch.getHint())) {
                return;
            }
            text = etSearch.getHint().toString();
        }
        final String query = text;
        // The box is written only when it differs. afterTextChanged runs synchronously inside
        // setText, so the settingText bracket is enough to skip requestSug.
        if (!query.equals(etSearch.getText().toString())) {
            settingText = true;
            etSearch.setText(query);
            etSearch.setSelection(query.length());
            settingText = false;
        }
        updateSearchHistory(query);
        closeSugLayout();
        searchTagLayout.setVisibility(View.GONE);
        layoutResult.setVisibility(View.VISIBLE);
        // Stored so that refreshGameResults can repeat the same query after a sort or size change.
        keyword = query;
        // Every tab receives the query; a tab without a view yet keeps it until it is first shown.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            ((SearchResultFragment) pagerAdapter.getItem(i)).search(query);
        }
    }

    /** Fills btnOrder and the size panel from the first result page's sortList and sizeList. */
    public void setFilters(UpGameMoreData.DataBean data) {
        // Acts only once: after the first response with data, sortList is non-null, so later pages
        // and re-searches do not reset the buttons or the chosen sort. A response with null data
        // leaves it waiting for the next one.
        if (sortList != null || data == null) {
            return;
        }
        // A missing sort list is stored as an empty list, so the run-once check still holds.
        sortList = data.getSortList() == null ? new ArrayList<>() : data.getSortList();
        if (!sortList.isEmpty()) {
            // The button shows the first sort's title, but order stays "" until the user picks a
            // sort.
            btnOrder.setText(sortList.get(0).getTitle());
            btnOrder.setVisibility(View.VISIBLE);
        }
        List<BeanIdTitle> sizes = new ArrayList<>();
        if (data.getSizeList() != null) {
            // Size entries arrive as SortBean and are copied into the BeanIdTitle form that
            // GameSizeFilterLayout takes.
            for (UpGameMoreData.SortBean s : data.getSizeList()) {
                BeanIdTitle size = new BeanIdTitle();
                size.setId(s.getId());
                size.setTitle(s.getTitle());
                sizes.add(size);
            }
        }
        if (!sizes.isEmpty()) {
            sizeFilter.setSizeList(sizes);
            btnSize.setText(sizes.get(0).getTitle());
            btnSize.setVisibility(View.VISIBLE);
        }
    }

    public void showSortMenu() {
        PopupMenu menu = new PopupMenu(this, btnOrder);
        // btnOrder is visible only when sortList is non-empty. Each item id is its index, so
        // picking the third item gives id 2, which reads sortList.get(2).
        for (int i = 0; i < sortList.size(); i++) {
            menu.getMenu().add(0, i, i, sortList.get(i).getTitle());
        }
        menu.setOnMenuItemClickListener(item -> {
            UpGameMoreData.SortBean sort = sortList.get(item.getItemId());
            order = sort.getId();
            btnOrder.setText(sort.getTitle());
            refreshGameResults();
            return true;
        });
        menu.show();
    }

    /** Searches the keyword again in the tabs that take the sort and size (games, videos). */
    public void refreshGameResults() {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            SearchResultFragment fragment = (SearchResultFragment) pagerAdapter.getItem(i);
            // The gift tab is skipped because its request sends neither order nor sizeId.
            if (fragment.type != SearchResultFragment.TYPE_GIFT) {
                fragment.search(keyword);
            }
        }
    }

    /** Suggestions for the text typed so far; a tap on one searches it (QuickSearchAdapter). */
    public void requestSug(final String text) {
        // The panel opens with a loading state before the response arrives.
        layoutQuickSearch.setVisibility(View.VISIBLE);
        emptyLayout.startLoading(true);
        ApiManager.getInstance().getSearchSug(this, text, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList bean) {
                // Drops replies for text the user has since changed. For example, a reply for "ab"
                // arriving while the box reads "abc" is ignored, so only the latest text's
                // suggestions appear.
                if (isFinishing() || !text.equals(etSearch.getText().toString().trim())) {
                    return;
                }
                if (bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().isEmpty()) {
                    // An empty or missing list removes the previous suggestions and shows the
                    // no-data message.
                    adapter.clear();
                    emptyLayout.onOk(true, getString(R.string.no_data));
                    return;
                }
                adapter.addItems(bean.getData().getList(), true);
                emptyLayout.onOk(false, null);
            }

            @Override
            public void onNg(int code, String msg) {
                if (!isFinishing()) {
                    // The first argument is true only when the adapter holds no suggestions from
                    // an earlier request.
                    emptyLayout.onNg(adapter.getItemCount() == 0, msg);
                }
            }
        });
    }

    public void updateSearchHistory(String text) {
        if (!TextUtils.isEmpty(text)) {
            CommonUtils2.INSTANCE.saveSearchHistory(text, 0, "", "");
        }
    }

    public void closeSugLayout() {
        layoutQuickSearch.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchTagLayout != null) {
            searchTagLayout.release();
        }
    }
}
