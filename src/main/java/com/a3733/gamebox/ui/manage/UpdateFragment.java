/*
 * onRefresh builds the whole list in one step. It collects the installed packages from
 * AppUtils.getInstalledApks (or none in web-app mode), sends them to getGameUpdates and replaces
 * the adapter rows with the reply. There is no paging: each successful or empty outcome reports no
 * further pages, and onLoadMore does nothing. The mode comes from the is_web_app argument set in
 * newInstance and read in initData.
 */
package com.a3733.gamebox.ui.manage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.adpopup.AppUtils;
import app.api.ApiCallback;
import app.api.ApiManager;

import cn.luhaoming.libraries.bean.BeanApkInfo;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.UpdateAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用管理的“待更新”tab：本机已装游戏中服务器有新版本的
 */
public class UpdateFragment extends BaseRecyclerFragment {

    public static final String KEY_IS_WEB_APP = "is_web_app";

    public boolean isWebApp;
    public UpdateAdapter adapter;

    public static UpdateFragment newInstance(boolean isWebApp) {
        UpdateFragment fragment = new UpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_WEB_APP, isWebApp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        // Without arguments isWebApp stays false and installed packages are checked.
        if (null != getArguments()) {
            isWebApp = getArguments().getBoolean(KEY_IS_WEB_APP);
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new UpdateAdapter(mActivity, true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // 网页应用没有安装包，也就没有待更新的
        List<BeanApkInfo> apks = isWebApp ? new ArrayList<>() : AppUtils.getInstalledApks(mActivity);
        // With nothing to check, the rows are cleared and the list is finished without a request.
        if (apks.isEmpty()) {
            adapter.addItems(new ArrayList<BeanGame>(), true);
            mRecyclerView.onOk(false, null);
            return;
        }
        ApiManager.getInstance().getGameUpdates(apks, mActivity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList result) {
                List<BeanGame> list = result.getData() == null ? null : result.getData().getList();
                // Always replaces, since the whole result arrives in a single reply.
                adapter.addItems(list, true);
                mRecyclerView.onOk(false, null);
            }

            @Override
            public void onNg(int errorCode, String msg) {
                // A failure arriving after the fragment is destroyed is dropped instead of
                // touching the list.
                if (mDestroyed) {
                    return;
                }
                mRecyclerView.onNg(errorCode, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
    }
}
