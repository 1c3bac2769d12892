/*
 * Fragment that pages through a news list into a NewsAdapter using the inherited page counter.
 * Refresh resets the counter to 1. Both refresh and load-more call loadNews. Its callback replaces
 * the adapter contents on page 1, appends on later pages, and advances the counter after each
 * success.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiManager;
import app.api.ApiCallback;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.NewsAdapter;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

@Deprecated
public class NewsListFragment extends BaseRecyclerFragment {

    public NewsAdapter adapter;

    @Override
    public int getLayoutId() {
        // Uses the swipe-refresh recycler layout that the base fragment expects for its
        // recyclerView.
        return R.layout.include_swipe_recycler;
    }

    public void initListener() {
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        adapter = new NewsAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        loadNews(page);
    }


    @Override
    public void onRefresh() {
        page = 1;
        loadNews(page);
    }

    /**
     * The page parameter hides the field: the callback compares the requested page to 1, and the
     * field is advanced through NewsListFragment.this.
     */
    public final void loadNews(final int page) {
        // The list request always passes null and "23" as its first two arguments, so this
        // fragment only ever shows that one fixed feed.
        ApiManager.getInstance().getNewsList(null, "23", page,
                context, new ApiCallback<JBeanNewsList>() {
                    @Override
                    public void onOk(JBeanNewsList jbean) {
                        // The items sit one level down, inside the response data's list.
                        List<BeanNews> list = jbean.getData().getList();

                        adapter.addItems(list, page == 1);
                        NewsListFragment.this.page++;
                        // Tells the recycler view whether this page had items and passes the
                        // server message.
                        recyclerView.onOk(list.size() > 0, jbean.getMsg());
                    }

                    @Override
                    public void onNg(int code,String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
    }
}
