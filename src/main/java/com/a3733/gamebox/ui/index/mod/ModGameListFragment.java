/*
 * Shows one tab's paged list of mod games for the order string given at creation. Each load reads
 * the size id from the host activity, requests the current page, adds the items and then advances
 * the page. An RxBus "game_list" event makes a visible tab clear and reload from page 1. A hidden
 * tab that has already been shown sets needRefresh instead, and onShownChanged handles it. The bus
 * subscription lasts from initViews until onDestroyView.
 */
package com.a3733.gamebox.ui.index.mod;

import bus.RxBus;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameModAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ModGameListFragment extends BaseRecyclerFragment {

    /**
     * Taken from the arguments and passed unchanged to the game-list request.
     */
    public String order;
    public Disposable subscription;
    /**
     * Cast from context in readArguments, so the host must be a ModGameListActivity; it is set
     * only when arguments exist, and newInstance always sets them.
     */
    public ModGameListActivity activity;
    public GameModAdapter adapter;

    /**
     * The order goes into the arguments bundle, which the fragment keeps when it is recreated.
     */
    public static ModGameListFragment newInstance(String order) {
        ModGameListFragment fragment = new ModGameListFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            order = args.getString("order");
            activity = (ModGameListActivity) context;
        }
    }

    @Override
    public void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initViews(view, container, savedInstanceState);

        adapter = new GameModAdapter(context);
        adapter.setMod(true);
        recycler.setAdapter(adapter);
        // Receives every String posted on the bus and acts only on "game_list".
        subscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String event) throws Exception {
                        if ("game_list".equals(event)) {
                            // A hidden tab that has loaded reloads when it is next shown, so its
                            // list and its later pages keep to one size.
                            if (isShown()) {
                                adapter.clear();
                                emptyLayout.startLoading(true);
                                onRefresh();
                            } else if (everShown) {
                                needRefresh = true;
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus events after the view is gone from reaching the cleared adapter and views.
        RxBus.dispose(subscription);
    }

    @Override
    public void onShownChanged(boolean shown, boolean isFirstShown) {
        super.onShownChanged(shown, isFirstShown);
        // needRefresh is reset before reloading, so each pending size change causes only one
        // reload.
        if (shown && needRefresh) {
            needRefresh = false;
            adapter.clear();
            emptyLayout.startLoading(true);
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    @Override
    public void onRefresh() {
        // A refresh starts again at page 1, which is the only case where addItems gets true.
        page = 1;
        loadGames();
    }

    public final void loadGames() {
        String sizeId = activity.getSizeId();
        ApiManager.getInstance().getModGameList(context, page, order, sizeId, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList bean) {
                List<BeanGame> list = bean.getData().getList();
                adapter.addItems(list, page == 1);
                // Each success moves to the next page; for example, a refresh loads page 1 and
                // leaves page at 2 for onLoadMore.
                page++;
                // A non-empty page tells the recycler that more may follow; an empty one ends
                // loading, with the server message.
                recycler.onOk(list.size() > 0, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // page is not advanced on failure, so the next attempt asks for the same page
                // again.
                recycler.onNg(code, msg);
            }
        });
    }
}
