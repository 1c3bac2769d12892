/*
 * Lists the signed-in user's uploaded resources in a recycler list, with an HTML notice above it.
 * Callers open it through start, and its flag decides whether a queued-upload toast shows once on
 * create. onCreate hands the shared resourceList to the adapter. Each refresh checks login first,
 * then replaces that list's contents with the server's list and notifies the adapter.
 */
package com.a3733.gamebox.ui.up;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import util.ActivityNavigator;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanUpMyResource;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.up.adapter.MyResourceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传-我的资源
 * @ClassName MyResActivity
 */
public class MyResActivity extends BaseRecyclerActivity {

    /**
     * Intent extra key for the boolean read in onCreate; when it is absent the value is false and
     * no toast shows.
     */
    public static final String SHOW_TOAST_KEY = "is_show_toast";


    @BindView(R.id.tvNotice)
    TextView tvNotice;

    public MyResourceAdapter adapter;
    /**
     * Refreshes clear and refill this same list in place rather than reassigning it, so the
     * adapter built in onCreate keeps seeing current data.
     */
    public List<JBeanUpMyResource.DataBean.BeanResource> resourceList = new ArrayList<>();

    public static void start(Context context, boolean isShowToast) {
        Intent intent = new Intent(context, MyResActivity.class);
        intent.putExtra(SHOW_TOAST_KEY, isShowToast);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_res;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_res));
        setupNavigation();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The notice resource is parsed as HTML, so markup in it shows as styled text.
        tvNotice.setText(Html.fromHtml(getString(R.string.my_res_notice)));

        adapter = new MyResourceAdapter(mActivity, resourceList);
        recyclerView.setAdapter(adapter);

        boolean isShowToast = getIntent().getBooleanExtra(SHOW_TOAST_KEY, false);
        if (isShowToast) {
            ToastUtils.show(mActivity, "资源扫描排队上传中\n上传完毕后您将收到站内信提示消息");
        }
    }

    @Override
    public void onRefresh() {
        // Without a login no request is sent; the login screen opens for a result and the list
        // keeps what it held.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.startForResult(mActivity);
            return;
        }

        ApiManager.getInstance().getMyResources(mActivity, new ApiCallback<JBeanUpMyResource>() {
            @Override
            public void onOk(JBeanUpMyResource jBeanBase) {
                LoadingDialogUtil.dismiss();
                JBeanUpMyResource.DataBean data = jBeanBase.getData();
                // A reply without a data body leaves the list and recycler state unchanged.
                if (data == null) {
                    return;
                }

                List<JBeanUpMyResource.DataBean.BeanResource> list = data.getList();
                // Clear-then-add replaces the whole list; for example, 3 old items and 5 new ones
                // leave 5.
                resourceList.clear();
                resourceList.addAll(list);
                adapter.notifyDataSetChanged();
                recyclerView.onOk(false, "");
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {

    }
}
