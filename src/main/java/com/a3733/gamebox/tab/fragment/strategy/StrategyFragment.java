/*
 * Shows the user's selected strategies in a three-column grid and loads them from the server, page
 * by page, by sending the ids of the stored selection joined with commas. Once the view exists, it
 * opens ChooseStrategyActivity instead of loading if the user is not logged in or has no stored
 * selection; otherwise it starts a refresh. An RxBus subscription made in readArguments reloads
 * the list when the refresh code is posted, and onDestroyView disposes it. The page counter is
 * shared: onRefresh resets it to 1, and each successful non-null result advances it. When the
 * stored selection is empty, the first page returned is marked as selected and saved as the new
 * selection.
 */
package com.a3733.gamebox.tab.fragment.strategy;

import bus.RxBus;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import util.ActivityNavigator;
import util.DensityUtil;
import util.LogUtils2;

import app.api.ApiManager;
import app.api.ApiCallback;

import manager.AppSettings;
import manager.UserManager2;

import butterknife.BindView;
import butterknife.OnClick;

import app.adpopup.ClickFilter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.bean.BeanStyleData;
import com.a3733.gamebox.bean.JBeanSelectStrategy;
import com.a3733.gamebox.tab.activity.AddStrategyActivity;
import com.a3733.gamebox.tab.activity.ChooseStrategyActivity;
import com.a3733.gamebox.tab.adapter.MyStrategyAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.WavesImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class StrategyFragment extends BaseRecyclerFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.ivAdd)
    WavesImageView ivAdd;

    /**
     * Created in initView; each result either replaces or extends its items, depending on whether
     * page is 1.
     */
    public MyStrategyAdapter adapter;
    public boolean transStatusBar;
    /**
     * Kept so that onDestroyView can dispose the bus subscription opened in readArguments.
     */
    public Disposable subscription;

    public static StrategyFragment newInstance(boolean transStatusBar) {
        StrategyFragment fragment = new StrategyFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_strategy;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // The status-bar padding is on by default when the caller did not pass the flag.
        transStatusBar = bundle.getBoolean("trans_status_bar", true);
        // Receives every String posted on the bus; only the refresh code acts, and only while
        // recyclerView is set.
        subscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if ("code_refresh_strategy_list".equals(s) && recyclerView != null) {
                    // After a 300 ms delay, it shows the refresh spinner and reloads from page 1
                    // through onRefresh.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                            LogUtils2.e("onReceiveEvent");
                            onRefresh();
                        }
                    }, 300);
                }
            }
        });
    }

    @Override
    public void onCreateContent(View vRoot, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateContent(vRoot, container, savedInstanceState);
        initView();
    }

    public final void initView() {
        if (transStatusBar) {
            // Pushes the content below the status bar by its height when the layout is drawn
            // behind a transparent status bar.
            rootLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }

        BeanStyleData sd = AppSettings.getInstance().getStyleData();
        // A style colour value of 1 swaps in the blue add icon; any other value or missing style
        // data keeps the layout's icon.
        if (sd != null && sd.getColor() == 1) {
            ivAdd.setImageResource(R.mipmap.ic_add_strategy_blue);
        }

        adapter = new MyStrategyAdapter(activity);
        recyclerView.setAdapter(adapter);

        // Three columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        // False keeps the base class from loading by itself, so loadInitialData alone decides
        // whether to load or to open the chooser.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public final void initData() {
        loadInitialData();
    }

    /**
     * Either sends the user to pick strategies or starts the first load; it does not both open the
     * chooser and request data.
     */
    public final void loadInitialData() {
        List<BeanStrategy> list = UserManager2.getInstance().getSelectedStrategies();
        if (!UserManager2.getInstance().isLogin() || isEmptyList(list)) { //没登录或者没列表，
            ActivityNavigator.start(activity, ChooseStrategyActivity.class);
        } else {
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @OnClick({R.id.ivAdd})
    public void onClick(View view) {
        // Drops taps that come too quickly after the previous one.
        if (ClickFilter.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivAdd:
                ActivityNavigator.start(activity, AddStrategyActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus events from triggering refreshes once the view is gone.
        RxBus.dispose(subscription);
    }

    @Override
    public void onRefresh() {
        // Restarts paging so that the result replaces the adapter's items.
        page = 1;
        loadStrategies();
    }

    @Override
    public void onLoadMore() {
        // Requests whatever page the last successful load advanced to.
        loadStrategies();
    }

    public final void loadStrategies() {
        final List<BeanStrategy> list = UserManager2.getInstance().getSelectedStrategies();
        // For example, stored ids 4, 9 and 12 give "4,9,12"; an empty selection gives an empty
        // string.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            ids.append(i == list.size() - 1 ? list.get(i).getId() : list.get(i).getId() + ",");
        }
        ApiManager.getInstance().selectStrategy(activity, page, ids.toString(), false, new ApiCallback<JBeanSelectStrategy>() {

            @Override
            public void onOk(JBeanSelectStrategy result) {
                JBeanSelectStrategy.Data data = result.getData();
                if (data == null) {
                    return;
                }
                List<BeanStrategy> list2 = data.getList();
                // Runs before the items reach the adapter, so a default list shows as selected on
                // first display.
                markSelectedStrategies(list, list2);
                if (list2 != null) {
                    // Page 1 replaces the current items; later pages append.
                    adapter.addItems(list2, page == 1);
                    // Tells the list whether this page brought any items.
                    recyclerView.onOk(list2.size() > 0, null);
                    if (page == 1) {
                        // A fresh first page is shown from the top.
                        recyclerView.scrollToPosition(0);
                    }
                    // The counter advances only after a non-null list, so a failed or empty-data
                    // response retries the same page.
                    page++;
                }
            }

            @Override
            public void onNg(int code, String responseBody) {
                // Passes the error code and body to the list so it can show the failure.
                recyclerView.onNg(code, responseBody);
            }

        });
    }

    // 默认返回的策略列表标注已选择的
    public final void markSelectedStrategies(List<BeanStrategy> list, List<BeanStrategy> list2) {
        // Only a first-page default list, returned for an empty stored selection, is written;
        // otherwise nothing is rewritten.
        if (list == null || list2 == null || !list.isEmpty() || page != 1) {
            return;
        }
        // Flags every returned strategy and stores the whole list as the selection, so later loads
        // send these ids.
        for (BeanStrategy bs : list2) {
            bs.setSelected(true);
        }
        UserManager2.getInstance().setSelectedStrategies(list2);
    }

}
