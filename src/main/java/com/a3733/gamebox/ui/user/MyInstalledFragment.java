/*
 * Lists installed games in a swipe-to-refresh recycler and keeps the list current with system
 * package broadcasts. The receiver is registered in onViewCreated and unregistered in
 * onDestroyView, so it lives exactly as long as the view. A user refresh reloads the adapter and
 * then hands the recycler an empty-state message. A package being added, removed or changed
 * triggers the same reload with a no-op completion action.
 */
package com.a3733.gamebox.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyInstalledAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

/**
 * 我安装的游戏
 */
public class MyInstalledFragment extends BaseRecyclerFragment {

    public MyInstalledAdapter adapter;

    public MyInstalledFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new MyInstalledAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setPaddingTop(5);
        registerPackageReceiver();
    }

    public final void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        mContext.registerReceiver(packageReceiver, filter);
    }

    public final void unregisterPackageReceiver() {
        mContext.unregisterReceiver(packageReceiver);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base teardown, pairing with the registration in onViewCreated.
        unregisterPackageReceiver();
        super.onDestroyView();
    }

    /**
     * Load-more does nothing; the list is rebuilt only by refresh calls.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        adapter.refresh(new Action() {
            @Override
            public void run() throws Exception {
                // Runs as the refresh's completion action, so the false flag and the
                // no-installed-packages message reach the recycler only after the adapter has
                // reloaded.
                mRecyclerView.onOk(false, getString(R.string.no_installed_3733_packages));
            }
        });
    }

    /**
     * 系统安装包监听广播
     */
    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads with the no-op Functions.EMPTY_ACTION, so a broadcast updates the rows
            // without the recycler call that onRefresh makes.
            adapter.refresh(Functions.EMPTY_ACTION);
        }
    };

}
