/*
 * Lists up-loader entries page by page in a swipe-refresh recycler, with no arguments needed.
 * Paging works the same way as the other tabs: onRefresh sets mPage to 1, loadData fetches that
 * page, and each successful response fills the adapter and then advances mPage for onLoadMore. The
 * adapter gets a refresh listener that calls back into the fragment's own onRefresh, so an action
 * inside the list can reload everything from page 1.
 */
package com.a3733.gamebox.ui.up.tab;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.up.UpLoaderAdapter;
import com.a3733.gamebox.bean.BeanUpLoader;
import com.a3733.gamebox.bean.BeanUserIndexInfo;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class UpLoaderFragment extends BaseRecyclerFragment {

    public UpLoaderAdapter mAdapter;

    /**
     * The arguments bundle is empty; initArguments has nothing to read.
     */
    public static UpLoaderFragment newInstance() {
        UpLoaderFragment fragment = new UpLoaderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initArguments() {
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        mAdapter = new UpLoaderAdapter(mActivity);

        // Routes the adapter's refresh request to the fragment, which resets to page 1 and
        // reloads.
        mAdapter.setListener(new UpLoaderAdapter.RefreshListener() {

            @Override
            public void onRefresh() {
                UpLoaderFragment.this.onRefresh();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Inflates the shared "no data" layout with a transparent background and installs it as the
     * list's empty view.
     */
    public final void showEmptyView(){
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(0);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        mEmptyLayout.setEmptyView(emptyView);
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadData();
    }

    public final void loadData() {
        ApiManager.getInstance().getUpLoaders(getActivity(), mPage, new ApiCallback<BeanUpLoader>() {

            @Override
            public void onOk(BeanUpLoader bean) {
                // A missing body or data object leaves mPage as it is, so the next load retries
                // the same page.
                if (bean == null || bean.getData() == null) return;

                List<BeanUserIndexInfo.UpBean> data = bean.getData().getList();
                // Passes true as the flag only when this is the first page.
                mAdapter.addItems(data, mPage == 1);
                // Reports whether the page returned any entries.
                mRecyclerView.onOk(data.size() > 0, null);
                mPage++;
            }

            @Override
            public void onNg(int code, String msg) {
                mRecyclerView.onNg(code, msg);
            }
        });
    }

}
