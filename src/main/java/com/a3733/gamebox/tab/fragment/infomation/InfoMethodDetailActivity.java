/*
 * Lists the guide entries for one hot item, opened through `start` with a `BeanNewsMessageHot` put
 * into the intent. `initData` reads the item back, and `setupToolbar` titles the toolbar with the
 * item's title followed by the strategy string. `onCreate` installs `commonAdapter`. `onRefresh`
 * and `onLoadMore` call `loadData`, which queries by the item's title under class id "23", the
 * same id `InfoChildFragment` uses for `TYPE_METHOD`, and pages through the results.
 */
package com.a3733.gamebox.tab.fragment.infomation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiCallback;
import app.api.ApiManager;

import util.ActivityNavigator;
import util.ToastUtils;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.InfoCommonAdapter;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.BeanNewsMessageHot;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.ArrayList;
import java.util.List;

public class InfoMethodDetailActivity extends BaseRecyclerActivity {
    /**
     * This is the intent extra key shared by `start`, which writes it, and `initData`, which reads
     * it.
     */
    public static final String mHotBean = "hotBean";

    @BindView(R.id.ivTitlePic)
    ImageView ivTitlePic;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.header)
    RecyclerViewHeader header;

    public BeanNewsMessageHot hotBean;
    public InfoCommonAdapter commonAdapter;

    public static void start(Context context, BeanNewsMessageHot hotBean) {
        // A null item shows a toast and does not start the activity.
        if (hotBean == null) {
            ToastUtils.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, InfoMethodDetailActivity.class);
        intent.putExtra(mHotBean, hotBean);
        ActivityNavigator.startIntent(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_method_detail;
    }

    @Override
    public void initData() {
        // This reads back the object that `start` stored with `putExtra`; it is null if the intent
        // lacks that extra.
        hotBean = (BeanNewsMessageHot) getIntent().getSerializableExtra(mHotBean);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Without an item, the toolbar title is left as it is.
        if (hotBean != null)
            toolbar.setTitle(hotBean.getTitle() + getString(R.string.strategy));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        commonAdapter = new InfoCommonAdapter(activity);
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the `page == 1` flag in the callback true, marking this as
        // the first page.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {

        String title = hotBean.getTitle();
        // The title string plus this fixed class id select the entries, and `page` selects which
        // slice of them is returned.
        ApiManager.getInstance().infoListByTitleGet(activity, "23", title, page, new ApiCallback<JBeanNewsMessage>() {
            @Override
            public void onOk(JBeanNewsMessage jBeanNewsMessage) {
                JBeanNewsMessage.DataBean data = jBeanNewsMessage.getData();
                // Like InfoChildFragment, a null data or list is treated as an empty page.
                List<BeanNewsMessage> list = data == null ? null : data.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }

                // The flag is true only for page 1.
                commonAdapter.addItems(list, page == 1);

                recyclerView.onOk(list.size() > 0, null);
                // The page advances only after a successful response, so after a failure
                // `onLoadMore` retries the same page.
                page++;
            }

            @Override
            public void onNg(int errCode, String result) {
                recyclerView.onNg(errCode, result);
            }
        });
    }
}
