/*
 * Displays one game ranking, chosen by an order string, as a paged recycler list. The newInstance
 * overloads store order, name, list mode and a from-main flag in the arguments; readArguments
 * copies them into fields, and onViewCreated configures a GameRankAdapter from them. Refresh
 * resets page to 1, and each successful loadList advances it. For order "6", showing the fragment
 * reloads the list once when the user has become VIP since the view was created.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiManager;
import app.api.ApiCallback;

import manager.UserManager;

import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameRankAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class RankListFragment extends BaseRecyclerFragment {

    /**
     * Keys for the two boolean arguments; an overload that leaves a key out makes it read as
     * false.
     */
    public static final String LIST_MODE_KEY = "list_mode";
    public static final String FROM_MAIN_KEY = "from_main";

    public String order;
    public String name;
    public boolean listMode;
    public boolean fromMain;
    public GameRankAdapter adapter;

    // last seen value of UserManager.isVip()
    public boolean vipChecked;

    /**
     * Overloads that omit name or the flags leave those keys absent, so readArguments yields a
     * null name and false flags.
     */
    public static RankListFragment newInstance(String order) {
        RankListFragment instance = new RankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        instance.setArguments(bundle);
        return instance;
    }

    public static RankListFragment newInstance(String order, String name) {
        RankListFragment instance = new RankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        bundle.putString("name", name);
        instance.setArguments(bundle);
        return instance;
    }

    public static RankListFragment newInstance(String order, String name, boolean listMode) {
        return newInstance(order, name, listMode, false);
    }

    public static RankListFragment newInstance(String order, String name, boolean listMode, boolean fromMain) {
        RankListFragment instance = new RankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        bundle.putString("name", name);
        bundle.putBoolean(LIST_MODE_KEY, listMode);
        bundle.putBoolean(FROM_MAIN_KEY, fromMain);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        // Relies on the arguments bundle that every newInstance overload sets; a fragment created
        // any other way has none and fails here.
        order = getArguments().getString("order");
        name = getArguments().getString("name");
        listMode = getArguments().getBoolean(LIST_MODE_KEY);
        fromMain = getArguments().getBoolean(FROM_MAIN_KEY);
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new GameRankAdapter(basicActivity);
        adapter.setOrder(order);
        adapter.setListMode(listMode);
        // The rank name is passed only when it is non-empty, so the adapter keeps its own default
        // otherwise.
        if (!isEmpty(name))
            adapter.setRankName(name);

        recyclerView.setAdapter(adapter);

        // Records the VIP state at view creation as the baseline that retryDetectVipStatus
        // compares against.
        vipChecked = UserManager.getInstance().isVip();
    }

    public String getOrder() {
        return order;
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (adapter != null) {
            // Resetting the last animated position to -1 makes rows animate again from the top
            // after a refresh.
            adapter.setLastAnimPosition(-1);
        }
        loadList(page);
    }

    @Override
    public void onLoadMore() {
        loadList(page);
    }

    @Override
    public void onShownChanged(boolean shown, boolean fromUser) {
        super.onShownChanged(shown, fromUser);

        // Only the ranking with order "6" reacts to VIP changes, and the check runs each time the
        // fragment is shown.
        if (shown && isOrderSix()) {
            retryDetectVipStatus();
        }
    }

    /**
     * Reloads the list once the VIP state has turned on.
     */
    private void retryDetectVipStatus() {
        boolean isVipNow = UserManager.getInstance().isVip();

        // Reacts only to a false-to-true change. vipChecked is set first, so later shows do not
        // refresh again, and a change back to non-VIP is not tracked.
        if (!vipChecked && isVipNow) {
            vipChecked = true;
            onRefresh();
        }
    }


    public final void loadList(int page) {
        ApiManager.getInstance().getRankList(order, page, basicActivity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList result) {
                JBeanGameList.DataBean data = result.getData();
                List<BeanGame> list = data.getList();
                // Top mode, background image and background color are taken only from the first
                // page's response, and later pages keep them.
                if (page == 1) {
                    getAdapter().setTopMode(data.isTopMode());
                    getAdapter().setTopBgImg(data.getBgImg());
                    getAdapter().setTopBgColor(data.getBgColor());
                }
                // Here page is the method's parameter, so page 1 replaces the items and later
                // pages append to them.
                getAdapter().addItems(list, page == 1);
                // Both branches advance the field page and report more data while the returned
                // list is non-empty. The from-main branch also turns on the adapter's more-game
                // tip.
                if (!isFromMain()) {
                    incrementPage();
                    getOkRecyclerView().onOk(list.size() > 0, result.getMsg());
                } else {
                    getAdapter().setMoreGameTip(true);
                    incrementMoreGamePage();
                    getMoreRecyclerView().onOk(list.size() > 0, result.getMsg());
                }
            }

            @Override
            public void onNg(int code, String msg) {
                getErrorRecyclerView().onNg(code, msg);
            }
        });
    }

    private GameRankAdapter getAdapter() {
        return adapter;
    }

    private HMRecyclerView getErrorRecyclerView() {
        return recyclerView;
    }

    private HMRecyclerView getOkRecyclerView() {
        return recyclerView;
    }

    private HMRecyclerView getMoreRecyclerView() {
        return recyclerView;
    }

    /**
     * Returns the value before the increment, which callers ignore.
     */
    private int incrementPage() {
        return page++;
    }

    private int incrementMoreGamePage() {
        return page++;
    }

    private boolean isFromMain() {
        return fromMain;
    }

    public final boolean isOrderSix() {
        return "6".equals(order);
    }
}
