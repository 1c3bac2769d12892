/*
 * Shows the games of one game library, chosen by the id extra that start puts into the intent, in
 * a refreshable list without paging. Each refresh resets the page to 1 and calls loadLibrary,
 * which sets the toolbar title from the response and replaces the adapter items. A response with
 * no body or no data shows the empty view built in initEmptyView, and a request error is passed to
 * the recycler view. onCreate sets up the adapter before any load result can use it.
 */
package com.a3733.gamebox.ui.up;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameLibraryMoreAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameLibraryMore;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

public class GameLibraryMoreActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.swipeRefreshLayout)
    View swipeRefreshLayout;

    public String id;
    public GameLibraryMoreAdapter adapter;

    /**
     * Callers open the screen only through this, so the "id" extra is always set, though it may be
     * null.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GameLibraryMoreActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_game_library_more;
    }

    @Override
    public void initIntent() {
        // Read again on every creation; a missing extra leaves id null and it is sent unchanged
        // with the request.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbarStyle();

        setToolbarLineViewVisibility(View.GONE);

        swipeRefreshLayout.setBackgroundResource(R.color.white);

        // Load-more stays off, so the empty onLoadMore is never needed, and only page 1 is ever
        // requested.
        recyclerView.setLoadMoreEnabled(false);

        initAdapter();

        initEmptyView();
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the addItems call in onOk replace the current list rather than
        // append to it.
        page = 1;
        loadLibrary(id);
    }

    @Override
    public void onLoadMore() {

    }

    public final void loadLibrary(String id) {
        ApiManager.getInstance().requestGameLibraryMore(this, id, new ApiCallback<BeanGameLibraryMore>() {
            @Override
            public void onOk(BeanGameLibraryMore beanGameLibraryMore) {
                if (beanGameLibraryMore != null && beanGameLibraryMore.getData() != null) {
                    setTitleText(beanGameLibraryMore.getData().getTitle());
                    List<BeanGame> gameList = beanGameLibraryMore.getData().getGameList();
                    // The first page replaces the current items
                    adapter.addItems(gameList, page == 1);
                    recyclerView.onOk(false, null);
                } else {
                    // Reached when the body or its data is null, which shows the empty view
                    // instead of an empty list.
                    emptyLayout.onNg(true, null);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void initEmptyView() {
        View viewEmpty = View.inflate(context, R.layout.layout_xiao_hao_empty, null);
        // A colour value of 0 makes the empty view transparent, so the white refresh layout behind
        // it shows through.
        viewEmpty.setBackgroundColor(0);
        TextView tvEmpty = viewEmpty.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        emptyLayout.setEmptyView(viewEmpty);
    }

    public final void initAdapter() {
        adapter = new GameLibraryMoreAdapter(this);
        // No footer, since this list never loads further pages.
        adapter.setEnableFooter(false);
        recyclerView.setAdapter(adapter);
    }

}
