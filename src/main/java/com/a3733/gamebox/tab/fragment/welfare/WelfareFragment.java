/*
 * Shows the welfare screen: a recycler list with a header above it that holds the coin total.
 * loadData fetches the welfare data through ApiManager, writes the gold value into tvCoin and
 * hands the list to the adapter. The shared page counter decides whether the adapter starts over
 * and whether the view scrolls back to the top. A finished task in the adapter triggers a full
 * refresh. A user refresh event arriving on RxBus only sets the inherited pendingUpdate flag. That
 * subscription lives from initView until onDestroyView.
 */
package com.a3733.gamebox.tab.fragment.welfare;

import bus.RxBus;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyAddGold;
import com.a3733.gamebox.bean.JBeanWelfare;
import com.a3733.gamebox.tab.adapter.WelfareAdapter;
import com.a3733.gamebox.tab.adapter.WelfareTaskAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class WelfareFragment extends BaseRecyclerFragment {
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.tvCoin)
    TextView tvCoin;

    public WelfareAdapter adapter;

    /**
     * Holds the RxBus subscription from initView so onDestroyView can dispose of it.
     */
    public Disposable busSubscription;

    /**
     * Read from the arguments in initData, defaulting to true.
     */
    public boolean transStatusBar;

    /**
     * Factory storing the padding flag in the arguments under the same key that initData reads.
     */
    public static WelfareFragment newInstance(boolean needStatusPadding) {
        WelfareFragment fragment = new WelfareFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", needStatusPadding);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public void initData() {
        transStatusBar = getArguments().getBoolean("trans_status_bar",true);
    }

    @Override
    public void initView(View viewRoot, ViewGroup contentView, Bundle savedInstanceState) {
        super.initView(viewRoot, contentView, savedInstanceState);

        adapter = new WelfareAdapter(context);
        // When a task completes, the whole screen reloads from page 1, so both the coin total and
        // the list reflect the reward.
        adapter.setCallback(new WelfareTaskAdapter.Callback() {
            @Override
            public void onTaskComplete(JBeanStrategyAddGold.DataBean data) {
                onRefresh();
            }
        });
        recyclerView.setAdapter(adapter);

        // Links the header view to this recycler so the two are shown together.
        header.attachTo(recyclerView);

        // Listens for UserManager refresh events for as long as the view exists.
        busSubscription = RxBus.getDefault().toObservable(UserManager.RefreshEvent.class)
                .subscribe(new Consumer<UserManager.RefreshEvent>() {
                    @Override
                    public void accept(@NonNull UserManager.RefreshEvent refreshEvent) throws Exception {
                        // Only marks that an update is pending, instead of reloading at once.
                        pendingUpdate = true;
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposed before super tears down the view, so no event arrives once the view is gone.
        RxBus.unsubscribe(busSubscription);
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Resetting to 1 makes loadData replace the list and scroll back to the top.
        loadData();
    }

    /**
     * getWelfare takes no page argument, so each call requests the same data. Page only decides
     * whether the adapter starts over and whether the view scrolls to the top.
     */
    public final void loadData() {
        ApiManager.getInstance().getWelfare(context, new ApiCallback<JBeanWelfare>() {
            @Override
            public void onOk(JBeanWelfare jBeanWelfare) {
                JBeanWelfare.Data data = jBeanWelfare.getData();
                if (data == null) {
                    return;
                }
                // An empty gold value is shown as "0" rather than as blank text.
                tvCoin.setText(isEmptyText(data.getGold()) ? "0" : data.getGold());
                List<JBeanWelfare.BeanList> list = data.getList();
                if (list != null) {
                    // page == 1 marks the first load after a refresh.
                    adapter.addItems(list, page == 1);
                    // Passes a constant false no matter how many items arrived.
                    recyclerView.onOk(false, null);
                    if (page == 1) {
                        // After a refresh, the list returns to its first row.
                        recyclerView.scrollToPosition(0);
                    }
                    // Moves past 1, so a later onLoadMore no longer counts as a first load.
                    page++;
                }
            }

            @Override
            public void onNg(int i, String s) {
                // Passes the server's code and message on to the recycler unchanged.
                recyclerView.onNg(i, s);
            }
        });
    }
}
