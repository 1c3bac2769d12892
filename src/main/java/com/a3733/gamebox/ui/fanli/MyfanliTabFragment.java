/*
 * Shows one tab of a paged rebate list. The tab type from the arguments and the current page go to
 * ApiManager.loadMyFanli, and each response is handed to the adapter. A refresh resets page to 1,
 * while load-more reuses the page left by the last successful load. Failures go to the recycler
 * view's error handling unless the fragment is closed.
 */
package com.a3733.gamebox.ui.fanli;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyFanliAdapter;
import com.a3733.gamebox.bean.BeanMyFanli;
import com.a3733.gamebox.bean.JBeanMyFanli;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class MyfanliTabFragment extends BaseRecyclerFragment {

    /**
     * Argument key shared by newInstance, which writes it, and initArguments, which reads it.
     */
    public static final String TAB_TYPE_KEY = "tab_type";

    @BindView(R.id.container)
    FrameLayout container;

    public int tabType;
    public MyFanliAdapter adapter;

    public static MyfanliTabFragment newInstance(int tabType) {
        MyfanliTabFragment fragment = new MyfanliTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_TYPE_KEY, tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initArguments() {
        // Falls back to 0 when the key is absent; getArguments() is non-null when the fragment was
        // built through newInstance.
        tabType = getArguments().getInt(TAB_TYPE_KEY, 0);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));

        adapter = new MyFanliAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        ApiManager.getInstance().loadMyFanli(activity, tabType, page, new ApiCallback<JBeanMyFanli>() {
            @Override
            public void onOk(JBeanMyFanli jBeanMyFanli) {
                List<BeanMyFanli> data = jBeanMyFanli.getData();
                // The second argument is true only for the first page, so the adapter can tell a
                // refreshed list from an appended page.
                adapter.addItems(data, page == 1);
                // Reports whether this page had items; an empty list, size 0, passes false.
                recyclerView.onOk(data.size() > 0, null);
                // page advances only after a success, so a failed load asks for the same page
                // again next time.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // Skips the error report once the fragment is marked closed.
                if (closed)
                    return;

                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void doNothing() {
    }

}
