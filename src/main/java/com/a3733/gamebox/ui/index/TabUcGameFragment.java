/*
 * Lists games in a swipe-to-refresh recycler fed by two paged sources in turn: the app's own game
 * list first, then the UC catalogue once the own list returns an empty page. Both loaders share
 * the inherited page counter and the useUcSource flag. onRefresh resets both, and onLoadMore picks
 * the loader from the flag. Each success adds rows, advances page and tells the recycler whether
 * more can follow, and failures go to the recycler's error handler. Callbacks that arrive after
 * the fragment is detached are ignored.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import uc.UcApi;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameUcAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.uc.BeanUcGame;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TabUcGameFragment extends BaseRecyclerFragment{

    public GameUcAdapter adapter;

    /**
     * Becomes true once the own list runs out and stays true until onRefresh, so later load-more
     * calls keep paging through UC.
     */
    public boolean useUcSource = false;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new GameUcAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public void initListener() {
    }

    @Override
    public void onRefresh() {
        // Both resets are needed: with useUcSource left true, a pull-to-refresh after the switch
        // would skip the own list entirely.
        page = 1;
        useUcSource = false;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        if (useUcSource) {
            loadUcGamesPage(page);
        } else {
            loadGamesPage(page);
        }
    }

    /**
     * The callback compares the page parameter with 1 but advances the field. Example: own pages 1
     * and 2 are filled and page 3 comes back empty, so the field is set back to 1, UC page 1 is
     * loaded, and the field then becomes 2.
     */
    public final void loadGamesPage(int page) {
        ApiManager.getInstance().getGameList(page, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jbean) {
                if (detached) {
                    return;
                }

                List<BeanGame> list = jbean.getData().getList();
                if (list == null || list.isEmpty()) {
                    // An empty first page clears stale rows here, because the UC loader only
                    // appends and never replaces.
                    if (page == 1) {
                        adapter.clear();
                    }
                    // No more games from the own list: continue paging from the UC source
                    useUcSource = true;
                    TabUcGameFragment.this.page = 1;
                    loadUcGamesPage(TabUcGameFragment.this.page);

                } else {
                    adapter.addItems(list, page == 1);
                    TabUcGameFragment.this.page++;

                    recyclerView.onOk(list.size() > 0, jbean.getMsg());
                }
            }

            @Override
            public void onNg(int code, String msg) {
                if (detached) {
                    return;
                }

                recyclerView.onNg(code, msg);
            }

        });
    }

    public final void loadUcGamesPage(int page) {
        UcApi.getInstance().getGames(activity, page, new ApiCallback<BeanUcGame>() {
            @Override
            public void onOk(BeanUcGame beanUcGame) {
                if (detached) {
                    return;
                }

                List<BeanUcGame.Data.UcGameBean> list = beanUcGame.getDataBean().getList();
                // A missing list is reported as a failure, using the response state's code and
                // message.
                if (list == null) {
                    recyclerView.onNg(beanUcGame.getState().getCode(), beanUcGame.getState().getMsg());
                    return;
                }

                List<BeanGame> games = new ArrayList<>();
                Iterator<BeanUcGame.Data.UcGameBean> itemIterator = list.iterator();
                while (itemIterator.hasNext()) {
                    BeanUcGame.Data.UcGameBean bean = itemIterator.next();
                    // Deleted entries and entries without platforms or packages are removed from
                    // list itself, so the more-flag below counts only the games that were kept.
                    if (bean.getDeleted() == 1 || bean.getPlatforms() == null || bean.getPlatforms().isEmpty()
                            || bean.getPackages() == null || bean.getPackages().isEmpty()) {
                        itemIterator.remove();
                    } else {
                        games.add(bean.toBeanGame(activity));
                    }
                }

                // This always appends, so UC games follow the own games already shown.
                adapter.addItems(games, false);
                TabUcGameFragment.this.page ++;

                recyclerView.onOk(list.size() > 0, beanUcGame.getState().getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                if (detached) {
                    return;
                }

                recyclerView.onNg(code, msg);
            }
        });
    }

}
