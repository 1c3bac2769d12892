/*
 * Shows a paged list of the user's recycling records below a header of summary figures. The
 * recycler base class calls onRefresh and onLoadMore. A refresh resets page to 1, and both calls
 * go to loadRecords. loadRecords requests the current page, fills the summary text views, hands
 * the rows to the adapter and then advances page. initViews uses header and recyclerView, so both
 * must be set by the time super.onCreate returns.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoRecycleRecordAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoMyRecycle;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.ArrayList;
import java.util.List;

public class XiaoHaoRecycleRecordActivity extends BaseRecyclerActivity {

    @BindView(R.id.tvRecycleCount)
    TextView tvRecycleCount;
    @BindView(R.id.tvPtbNum)
    TextView tvPtbNum;
    @BindView(R.id.tvOfficial)
    TextView tvOfficial;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.header)
    RecyclerViewHeader header;

    public BuyXiaoHaoRecycleRecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_recycler_record;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_recycling_records));
        initToolbarNavigation();
    }

    @Override
    public void initData() {
    }

    /**
     * The caller gets RESULT_OK with no result intent whenever this screen is closed with back.
     */
    @Override
    public void onBackPressed() {
        activity.setResult(RESULT_OK, null);
        super.onBackPressed();
    }

    /**
     * Resetting page makes loadRecords pass true as addItems' second argument, which only the
     * first page does.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadRecords();
    }

    /**
     * No reset here, because loadRecords already advanced page after the last success: once page 1
     * has loaded, page is 2 and this fetches page 2.
     */
    @Override
    public void onLoadMore() {
        loadRecords();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        header.attachTo(recyclerView);

        recordAdapter = new BuyXiaoHaoRecycleRecordAdapter((XiaoHaoRecycleRecordActivity) activity);
        recyclerView.setAdapter(recordAdapter);
    }

    /**
     * A null response or null data returns early, leaving page unchanged and never calling
     * recyclerView.onOk. A failure goes to recyclerView.onNg and also leaves page as it was, so
     * the next load asks for the same page again.
     */
    public final void loadRecords() {
        ApiManager.getInstance().getMyRecycleRecords(activity, page, new ApiCallback<JBeanXiaoHaoMyRecycle>() {
            @Override
            public void onOk(JBeanXiaoHaoMyRecycle jBeanXiaoHaoMyRecycle) {
                if (jBeanXiaoHaoMyRecycle == null) {
                    return;
                }
                JBeanXiaoHaoMyRecycle.DataBean data = jBeanXiaoHaoMyRecycle.getData();
                if (data == null) {
                    return;
                }

                // The summary views are rewritten on every page, so they always show the figures
                // from the latest successful response.
                int recycleCount = data.getRecycleCount();
                int recycleGoldSum = data.getRecycleGoldSum();
                String text1 = data.getText1();

                tvRecycleCount.setText(String.valueOf(recycleCount));
                tvPtbNum.setText(String.valueOf(recycleGoldSum));
                tvOfficial.setText(text1);

                List<JBeanXiaoHaoMyRecycle.DataBean.XiaoHaoRecycleRecordBean> list = data.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (page == 1 && list != null) {
                    list.isEmpty();
                }
                recordAdapter.addItems(list, page == 1);
                // The same text1 goes to both the tvOfficial label and the adapter.
                recordAdapter.setText1(text1);

                // A null list was replaced with an empty one above, so such a response shows the
                // empty message.
                recyclerView.onOk(list.size() > 0,
                        getString(R.string.there_is_no_recycling_record));
                // This runs only after a page is accepted, so a failed or empty-data load is
                // retried with the same page number.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
