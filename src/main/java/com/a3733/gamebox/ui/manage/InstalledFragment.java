/*
 * Lists installed apps through InstalledAdapter and supports uninstalling several at once. Before
 * loading, it asks for consent to read the installed-package list unless that permission is
 * already held; declining shows an error instead of the list. A package broadcast receiver,
 * registered in initView and unregistered in onDestroyView, reloads the list when apps are added,
 * removed or changed. The adapter reports batch mode and the selected package names through
 * batchDelete, which turns on edit mode; that rebuilds the options menu to show the uninstall and
 * quit items.
 */
package com.a3733.gamebox.ui.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.adpopup.AppUtils;
import util.ClickUtils;

import analytics.Analytics;
import manager.UserManager2;

import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.InstalledAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.dialog.CommonDialog;

import util.DensityUtil;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public class InstalledFragment extends BaseRecyclerFragment implements InstalledAdapter.BatchDeleteListener {


    public static final int ITEM_BATCH_DELETE = 1;
    public static final int ITEM_QUIT_UNINSTALL = 2;

    public InstalledAdapter adapter;

    public static InstalledFragment newInstance(boolean isWebApp) {
        InstalledFragment fragment = new InstalledFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_WEB_APP, isWebApp);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String KEY_IS_WEB_APP = "is_web_app";
    public boolean isWebApp;
    public boolean isEditMode;
    /**
     * Holds the package names selected in batch mode. It is replaced by the list the adapter
     * passes to batchDelete and is read by uninstallSelected.
     */
    public List<String> mList = new ArrayList<>();

    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The list reloads only when package permission is held, so broadcasts trigger no load
            // before consent.
            if (UserManager2.getInstance().hasPackagePermission()) {
                adapter.refresh(Functions.EMPTY_ACTION);
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        if (null != getArguments()) {
            isWebApp = getArguments().getBoolean(KEY_IS_WEB_APP);
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // This is needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        adapter = new InstalledAdapter(mActivity, isWebApp);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecycleViewItemDecoration(DensityUtil.dp2px(20.0F), DensityUtil.dp2px(18.0F), true));
        mSwipeLayout.setBackgroundResource(R.color.transparent);

        registerPackageReceiver();
        adapter.setOnBatchDelete(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem batchDeleteMi = menu.add(0, ITEM_BATCH_DELETE, 0, R.string.batch_uninstaller);
        batchDeleteMi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem quitDeleteMi = menu.add(0, ITEM_QUIT_UNINSTALL, 0, R.string.quit_uninstall);
        quitDeleteMi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Both items are always added and only their visibility follows isEditMode, so
        // invalidating the menu is enough to switch modes.
        if (isEditMode) {
            batchDeleteMi.setVisible(true);
            quitDeleteMi.setVisible(true);
        } else {
            batchDeleteMi.setVisible(false);
            quitDeleteMi.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        // This pairs with registerPackageReceiver in initView, so each created view registers the
        // receiver once and unregisters it once.
        unregisterPackageReceiver();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {

        if (UserManager2.getInstance().isPermissionRequested()) {
            UserManager2.getInstance().setPermissionRequested(true);
        }

        if (UserManager2.getInstance().hasPackagePermission()) {
            getData();
        } else {
            // Without permission, this consent dialog appears on every refresh. Confirming records
            // the consent and loads the list; cancelling shows an error.
            CommonDialog dialog = new CommonDialog(mActivity, true);
            dialog.setMsg(getString(R.string.application_management_needs_to_obtain_the_installed_list_of_devices));
            dialog.setTitle(getString(R.string.application_management));
            dialog.setPositiveBtn(getString(R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserManager2.getInstance().setPermissionRequested(true);
                    getData();
                }
            });
            dialog.setCancelBtn(getString(R.string.not_required_for_the_time_being), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list shows the error with code -1, and a second dialog explains that
                    // permissions are insufficient.
                    mRecyclerView.onNg(-1, getString(R.string.failed_to_get_app_list_1));
                    CommonDialog dialog = new CommonDialog(mActivity);
                    dialog.setMsg(getString(R.string.failed_to_get_app_list_1));
                    dialog.setTitle(getString(R.string.insufficient_permissions));
                    dialog.setPositiveBtn(getString(R.string.confirm), null);
                    dialog.show();
                }
            });
            dialog.show();
        }
    }

    public final void getData() {
        adapter.refresh(new Action() {
            @Override
            public void run() throws Exception {
                // Skips touching the list view if the fragment has been destroyed by the time the
                // refresh callback runs.
                if (mDestroyed) {
                    return;
                }
                mRecyclerView.onOk(false, getString(R.string.no_installed_packages));
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 卸载选中应用程序
     */
    public final void uninstallSelected() {
        // With nothing selected, a toast asks for a selection and batch mode stays on.
        if (this.mList.size() == 0) {
            Toast.makeText(mActivity, R.string.please_select_the_app_to_uninstall_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // Each non-null name gets its own uninstall request and analytics event, and batch mode is
        // then exited.
        for (String packageName : this.mList) {
            if (packageName != null) {
                AppUtils.uninstall(mActivity, packageName);
                Analytics.getInstance().onEvent(mActivity, "uninstall");
            }
        }
        exitBatchMode();//退出批量卸载模式
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (ClickUtils.isFastClick()) {
            return true;//屏蔽无效点击
        }
        switch (item.getItemId()) {
            case ITEM_BATCH_DELETE://批量卸载
                uninstallSelected();
                break;
            case ITEM_QUIT_UNINSTALL://退出卸载
                exitBatchMode();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 批量删除回调方法，接收已选中应用程序的包名list
     */
    @Override
    public void batchDelete(boolean batchMode, List<String> mList) {
        // Only entering batch mode is handled; a call with false changes nothing.
        if (batchMode) {
            setBatchMode(true);//进入批量删除模式
            this.mList = mList;
        }
    }

    /**
     * 退出批量删除模式
     */
    public final void exitBatchMode() {
        // Resets the adapter's long-press flag, checkbox visibility and stored check states, and
        // redraws the rows before the menu items are hidden.
        adapter.setIsLong(false);
        adapter.setIsShowCheckBox(false);
        adapter.getmCheckStateMap().clear();//把数据清空
        adapter.notifyDataSetChanged();
        setBatchMode(false);
    }

    /**
     * 注册监听安装卸载状态
     */
    public final void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        mActivity.registerReceiver(packageReceiver, filter);
    }

    /**
     * 取消监听安装卸载状态
     */
    public final void unregisterPackageReceiver() {
        mActivity.unregisterReceiver(packageReceiver);
    }

    /**
     * 设置界面为批量删除视图
     */
    public final void setBatchMode(boolean isBatchMode) {
        isEditMode = isBatchMode;
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, which applies the new
        // isEditMode to the items' visibility.
        getActivity().invalidateOptionsMenu();//跟新菜单栏
    }
}
