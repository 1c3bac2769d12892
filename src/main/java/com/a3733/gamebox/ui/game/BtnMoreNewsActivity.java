package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.NewsAdapter;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

/**
 * Shows a news list passed in through a static field instead of the Intent, so the list never has
 * to be serialised.
 */
public class BtnMoreNewsActivity extends BaseRecyclerActivity {

    /**
     * Shared across instances. Opening a second copy replaces the list the first one refreshes
     * from, and destroying either copy clears it for both.
     */
    public static List<BeanNews> newsList;
    public static final String EXTRA_TITLE = "title";

    public String title;

    /**
     * A null list is ignored and nothing opens. The caller's list object itself is kept, not a
     * copy.
     */
    public static void start(Context context, List<BeanNews> allNews, String title) {
        if (allNews == null)
            return;
        newsList = allNews;

        Intent i = new Intent(context, BtnMoreNewsActivity.class);
        i.putExtra(EXTRA_TITLE, title);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void loadTitleFromIntent() {
        Intent intent = getIntent();
        if (intent != null)
            title = intent.getStringExtra(EXTRA_TITLE);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(title);
        super.setupToolbar(toolbar);
    }

    public NewsAdapter newsAdapter;

    private List<BeanNews> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = newsList;
        // The adapter is created after super.onCreate, because the base class sets up activity and
        // recyclerView there.
        newsAdapter = new NewsAdapter(activity);
        newsAdapter.setShowTop(true);
        recyclerView.setAdapter(newsAdapter);
    }

    @Override
    public void onDestroy() {
        // Drops the list so it is not held past the screen's life. Each screen refreshes from the
        // list it took at creation.
        newsList = null;
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // This reloads the whole list taken at creation each time, and the true argument goes to addItems.
        // With nothing further to fetch, onOk(false, …) reports that there are no more pages.
        if (items != null)
            newsAdapter.addItems(items, true);
        recyclerView.onOk(false, null);
    }

    @Override
    public void onLoadMore() {
        // All items arrive on refresh, so loading more just ends the spinner without adding
        // anything.
        recyclerView.onOk(false, null);
    }

}
