/*
 * Shows the games of one fixed type id in a list that can be refreshed and scrolled for more,
 * backed by GameCrackAdapter. onRefresh sets page to 1, and both it and onLoadMore call loadData
 * with the current page. The callback replaces the rows for page 1 and appends later pages. It
 * moves page forward only when rows arrived.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameCrackAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

/**
 * The GM games (game type 43, as ActionRouter2 action 1002 names it), page by page; each row opens
 * the game's GM page.
 */
public class BtnGMListActivity extends BaseRecyclerActivity {

    /**
     * Sent as the type argument of getGameList for every page.
     */
    public static final String TYPE_ID = "43";

    public GameCrackAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("GM游戏");
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameCrackAdapter(this);
        // Sets TYPE_GM_GAME, while the speed-up list uses the same adapter without setting a type.
        adapter.setType(GameCrackAdapter.TYPE_GM_GAME);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData(page);
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }

    public final void loadData(final int pageIndex) {
        ApiManager.getInstance().getGameList(TYPE_ID, "", "", "", pageIndex, this, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList bean) {
                List<BeanGame> list = bean.getData() == null ? null : bean.getData().getList();
                boolean empty = list == null || list.isEmpty();
                adapter.addItems(list, pageIndex == 1);
                // An empty page leaves page where it was, so the next load-more asks for that page
                // again; e.g. page 3 with no rows keeps page at 3.
                if (!empty) {
                    page = pageIndex + 1;
                }
                // True only when this page had rows, so paging stops on a null or empty list.
                recyclerView.onOk(!empty, null);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
