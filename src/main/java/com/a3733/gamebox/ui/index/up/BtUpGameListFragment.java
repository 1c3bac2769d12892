/*
 * Pages through games for one sort order, filtered by the host BtUpGameListActivity's current size
 * id. It reloads from page 1 when it becomes visible after the size changed since its last
 * request, and when a "game_list" string arrives on RxBus while it is visible. Each request
 * records the size id it used; a page-1 response replaces the list and later pages append to it.
 */
package com.a3733.gamebox.ui.index.up;

import bus.RxBus;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.SearchResultGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BtUpGameListFragment extends BaseRecyclerFragment {

    /**
     * The host cast to BtUpGameListActivity; it is set only when arguments exist, which
     * newInstance always supplies.
     */
    public BtUpGameListActivity activity;
    public String order; // 排序方式 ： 1人气最高 3 最新发布

    public SearchResultGameAdapter adapter;
    /**
     * Created in onViewCreated and released in onDestroyView, so each view instance owns one bus
     * subscription.
     */
    public Disposable subscription;

    /**
     * The size id sent with the last request. It is null before the first load, which forces a
     * load the first time the fragment is shown.
     */
    public String sizeId;

    public static BtUpGameListFragment newInstance(String order) {
        BtUpGameListFragment frag = new BtUpGameListFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            order = bundle.getString("order");
            activity = (BtUpGameListActivity) mHostActivity;
        }
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new SearchResultGameAdapter(mHostActivity);
        recyclerView.setAdapter(adapter);
        subscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        // Hidden fragments ignore the event and catch up in onShownChanged by
                        // comparing sizeId.
                        if ("game_list".equals(s) && isShown()) {
                            adapter.clear();
                            emptyLayout.startLoading(true);
                            onRefresh();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.unregister(subscription);
    }

    @Override
    public void onLoadMore() {
        loadGameList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGameList();
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (shown) {
            // For example, if the last request used "2" and the activity now returns "5", the list
            // is cleared and refreshed; if both are "2", the current list is kept.
            if (sizeId == null || !sizeId.equals(activity.getSizeId())) {
                adapter.clear();
                emptyLayout.startLoading(true);
                onRefresh();
            }
        }
    }

    public final void loadGameList() {
        sizeId = activity.getSizeId();
        // Captured so the response is handled for the page it asked for even if page changes
        // meanwhile. A response for page 1 replaces the list and sets page to 2.
        final int currentPage = page;
        ApiManager.getApi().commentReadStatus(mHostActivity,
                currentPage, order, sizeId,
                new ApiCallback<JBeanGameList>() {
                    @Override
                    public void onOk(JBeanGameList jBeanGameList) {
                        List<BeanGame> list = jBeanGameList.getData().getList();
                        adapter.addItems(list, currentPage == 1);
                        page = currentPage + 1;
                        // Reports more data only when the returned list is non-empty.
                        recyclerView.onOk(list.size() > 0, jBeanGameList.getMsg());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // Page is left unchanged on failure, so the next load-more asks for the
                        // same page again.
                        recyclerView.onNg(code, msg);
                    }
                });
    }

}
