/*
 * Shows a game's past rebate activities as a paged list grouped under section headers. initData
 * reads the game from the intent before onCreate calls initView, which sets up the adapter and
 * empty view. onRefresh and onLoadMore both go through loadPage, which fetches one page of the
 * game's news, regroups it by time type and passes the result to the adapter and the recycler
 * view. The inherited page counter is shared between them: onRefresh resets it to 1 and each
 * successful response advances it by one.
 */
package com.a3733.gamebox.ui.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameDetailNewsFanliAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.ArrayList;
import java.util.List;

public class PreviousRebateActivity extends BaseRecyclerActivity {
    /**
     * These codes are compared with BeanNews.getTimeType() in groupByTimeType; news with any other
     * value is left out of the list.
     */
    public static final int TYPE_LONG_TERM = 1;
    public static final int TYPE_LIMITED = 2;
    public static final int TYPE_CURRENCY = 3;
    public BeanGame game;
    public GameDetailNewsFanliAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_previous_rebate;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            game = (BeanGame) getIntent().getSerializableExtra("extra_game");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.previous_activities));
        setToolbarStyle();
    }

    public final void initView() {
        // Returns before any adapter or empty view is set up when no game came with the intent.
        if (game == null) return;
        adapter = new GameDetailNewsFanliAdapter(context, game, true);
        recyclerView.setAdapter(adapter);
        initEmptyView();
        // Pull-to-refresh is switched off, so the user has no gesture that resets the list.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
    }

    public final void loadPage(int page) {
        ApiManager.getInstance()
                .getGameNewsList(context, game.getId(), 1, page, "40", 1, new ApiCallback<JBeanNewsList>() {
                    @Override
                    public void onOk(JBeanNewsList response) {
                        // Each page is grouped on its own, so one response yields at most three
                        // section items, one per time type present.
                        List<BeanNews> beanNewsList = groupByTimeType(response.getData().getList());
                        // The captured page argument, not the field, decides whether this is the
                        // first page; the field is advanced only after the items are added, so a
                        // failed request leaves it unchanged and the next load asks for the same
                        // page again.
                        adapter.addItems(beanNewsList, page == 1);
                        PreviousRebateActivity.this.page += 1;

                        String emptyHint = getString(R.string.no_previous_activities);
                        // The flag counts groups, not news: a page of ten items all of type 2
                        // gives a list of size 1, which counts as having data.
                        recyclerView.onOk(beanNewsList.size() > 0, emptyHint);
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        recyclerView.onNg(code, msg);

                    }
                });
    }

    public final void initEmptyView() {
        View emptyView = View.inflate(context, R.layout.layout_empty, null);
        LinearLayout llRoot = emptyView.findViewById(R.id.llRoot);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        // Both the empty and the error callback write their hint into the same text view.
        emptyLayout.setEmptyView(emptyView, new HMEmptyLayout.EmptyCallback() {

            @Override
            public void onEmpty(String emptyHint) {
                tvEmpty.setText(emptyHint);
            }

            @Override
            public void onError(String erroHint) {
                tvEmpty.setText(erroHint);
            }
        });
        // Gives the list area a white background and stretches the empty view and its root to fill
        // it.
        swipeRefreshLayout.setBackgroundColor(Color.WHITE);
        llRoot.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        emptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        emptyView.requestLayout();
    }

    // Groups news by time type: currency rebates first, then time-limited, then long-term activities.
    public final List<BeanNews> groupByTimeType(List<BeanNews> newsList) {
        List<BeanNews> newsGroups = new ArrayList<>();

        List<BeanNews> longTermList = new ArrayList<>();
        List<BeanNews> limitedList = new ArrayList<>();
        List<BeanNews> currencyList = new ArrayList<>();
        // Example: types 1, 3, 2, 1, 5 give currency [second], limited [third], long-term [first,
        // fourth]; the type 5 item is skipped.
        for (BeanNews news : newsList) {
            if (news.getTimeType() == TYPE_LONG_TERM) {
                longTermList.add(news);
            } else if (news.getTimeType() == TYPE_LIMITED) {
                limitedList.add(news);
            } else if (news.getTimeType() == TYPE_CURRENCY) {
                currencyList.add(news);
            }
        }

        if (currencyList.size() > 0) {
            // Each header is a new BeanNews carrying only a localized title and its child list; an
            // empty group gets no header.
            BeanNews currency = new BeanNews();
            currency.setTitle(getString(R.string.currency_rebate));
            currency.setBeanNewsList(currencyList);
            newsGroups.add(currency);
        }

        if (limitedList.size() > 0) {
            BeanNews limitedNews = new BeanNews();
            limitedNews.setTitle(getString(R.string.time_limited_activities));
            limitedNews.setBeanNewsList(limitedList);
            newsGroups.add(limitedNews);
        }

        if (longTermList.size() > 0) {
            BeanNews longTermNews = new BeanNews();
            longTermNews.setTitle(getString(R.string.long_term_activities));
            longTermNews.setBeanNewsList(longTermList);
            newsGroups.add(longTermNews);
        }

        return newsGroups;
    }
}
