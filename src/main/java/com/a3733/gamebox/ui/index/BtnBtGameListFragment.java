/*
 * Shows a paged game list for the category id and sort order passed as arguments, filtered by the
 * type and size that the host activity reports when each page is requested. A refresh resets the
 * page to 1. For category id "10003" with a logged-in user, it first fetches a pinned group, which
 * is then placed ahead of page 1's items. The page counter advances only after a successful load.
 * A "game_list" bus message while shown, or being shown again after the host's filters change,
 * clears the list and reloads it.
 */
package com.a3733.gamebox.ui.index;

import bus.RxBus;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 游戏列表
 */
public class BtnBtGameListFragment extends BaseRecyclerFragment {

    /**
     * Set in initArguments by casting the attached activity, so hosting this fragment in any other
     * activity fails with a ClassCastException.
     */
    public BtnBtGameListActivity hostActivity;

    public String gameId;
    public String order;

    public GameAdapter adapter;
    public Disposable busSubscription;

    /**
     * A wrapper entry built by loadPinnedGame around the whole pinned list; loadGames puts it at
     * index 0 of page 1 only.
     */
    public BeanGame pinnedGame;
    /**
     * typeId and sizeId record the filters used by the last loadGames call; onShownChanged
     * compares them with the host's current filters to decide whether to reload.
     */
    public String typeId;
    public String sizeId;

    /**
     * Stores the id and the order under the keys "id" and "order", which initArguments reads back.
     */
    public static BtnBtGameListFragment newInstance(String id, String order) {
        BtnBtGameListFragment fragment = new BtnBtGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("order", order);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void initArguments() {
        gameId = getArguments().getString("id");
        order = getArguments().getString("order");
        hostActivity = (BtnBtGameListActivity) activity;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new GameAdapter(activity);
        recyclerView.setAdapter(adapter);
        // This subscription lasts from initView until onDestroyView disposes it.
        busSubscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String tag) throws Exception { // 全量更新
                        // A hidden fragment ignores the tag, and any other string tag is ignored
                        // too.
                        if ("game_list".equals(tag) && isShown()) {
                            adapter.clear();
                            emptyLayout.startLoading(true);
                            onRefresh();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        RxBus.dispose(busSubscription);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The page is reset before the pinned fetch, so loadPinnedGame's callbacks also call
        // loadGames(1).
        page = 1;
        if ("10003".equals(gameId) && UserManager.getInstance().isLoggedIn()) {
            loadPinnedGame();
        } else {
            // Clearing the pinned entry here keeps one from an earlier refresh from being put
            // ahead of the new first page.
            pinnedGame = null;
            loadGames(page);
        }
    }

    @Override
    public void onLoadMore() {
        // Uses the page value left by the last successful load; after pages 1 and 2 succeed, this
        // requests page 3.
        loadGames(page);
    }

    @Override
    public void onShownChanged(boolean shownBefore, boolean isShownFirst) {
        super.onShownChanged(shownBefore, isShownFirst);
        // Runs only when the fragment is shown again after its first showing. Example: the stored
        // typeId is "5", the host still returns "5" and the stored sizeId is null, so it returns
        // without reloading. If the host now returns "6", or the stored typeId is empty, the list
        // is cleared and refreshed.
        if (shownBefore && !isShownFirst) {
            if (!isEmpty(typeId) && typeId.equals(hostActivity.getTypeId())) {
                // A null stored sizeId counts as a match, whatever size the host reports.
                if (sizeId == null || sizeId.equals(hostActivity.getSizeId())) {
                    return;
                }
            }
            adapter.clear();
            emptyLayout.startLoading(true);
            onRefresh();
        }
    }

    /**
     * The page parameter shadows the field. The callbacks test the parameter against 1 and advance
     * the field through BtnBtGameListFragment.this.
     */
    public final void loadGames(final int page) {
        // The filters are recorded before the request, so onShownChanged compares against what was
        // actually requested.
        typeId = hostActivity.getTypeId();
        sizeId = hostActivity.getSizeId();
        // In theme mode, getThemeGameList is called with an extra leading empty string. Both
        // branches handle the result in the same way.
        if (hostActivity.isTheme()) {
            ApiManager.getInstance().getThemeGameList("", typeId, order, gameId, sizeId, page, activity,
                    new ApiCallback<JBeanGameList>() {
                        @Override
                        public void onOk(JBeanGameList bean) {
                            List<BeanGame> list = bean.getData().getList();
                            // Inserts into the list taken from the response itself, and only for
                            // page 1.
                            if (pinnedGame != null && page == 1) {
                                list.add(0, pinnedGame);
                            }
                            adapter.addItems(list, page == 1);
                            BtnBtGameListFragment.this.page++;
                            // The count includes the pinned entry, so a first page that holds only
                            // that entry still reports data.
                            recyclerView.onOk(list.size() > 0, bean.getMsg());
                        }

                        @Override
                        public void onNg(int code, String msg) {
                            // On failure the page is not advanced, so the next load more asks for
                            // the same page again.
                            recyclerView.onNg(code, msg);
                        }
                    });
        } else {
            ApiManager.getInstance().getGameList(typeId, order, gameId, sizeId, page, activity,
                    new ApiCallback<JBeanGameList>() {
                        @Override
                        public void onOk(JBeanGameList bean) {
                            List<BeanGame> list = bean.getData().getList();
                            if (pinnedGame != null && page == 1) {
                                list.add(0, pinnedGame);
                            }
                            adapter.addItems(list, page == 1);
                            BtnBtGameListFragment.this.page++;
                            recyclerView.onOk(list.size() > 0, bean.getMsg());
                        }

                        @Override
                        public void onNg(int code, String msg) {
                            recyclerView.onNg(code, msg);
                        }
                    });
        }
    }

    /**
     * A pinned fetch happens only when the host's type id is empty or "0". Every branch, including
     * a failed fetch, ends in loadGames(page), so the list loads either way.
     */
    public final void loadPinnedGame() {
        String typeId = hostActivity.getTypeId();
        if (isEmpty(typeId) || "0".equals(typeId)) {
            ApiManager.getInstance().getPinnedGames(1, activity, true, new ApiCallback<JBeanGameList>() {
                @Override
                public void onOk(JBeanGameList bean) {
                    List<BeanGame> list = bean.getData().getList();
                    if (list != null && !list.isEmpty()) {
                        // A single synthetic entry with view type 1112 holds the whole returned
                        // list, so the pinned games take one row.
                        pinnedGame = new BeanGame();
                        pinnedGame.setViewType(1112);
                        pinnedGame.setGameList(bean.getData().getList());
                    } else {
                        pinnedGame = null;
                    }
                    loadGames(page);
                }

                @Override
                public void onNg(int code, String msg) {
                    pinnedGame = null;
                    loadGames(page);
                }
            });
        } else {
            pinnedGame = null;
            loadGames(page);
        }
    }

}
