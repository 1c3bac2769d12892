/*
 * Shows one paged list of information items inside the information tab, with the list type passed
 * in through `newInstance` arguments. `initData` reads the type into `childType`, and `initView`
 * uses it to choose the adapters and the header visibility. `onRefresh` and `onLoadMore` both call
 * `loadData`, which requests the class id from `getClassId` at the current page, feeds the
 * adapters, and advances `page` after each usable response. `TYPE_METHOD` also fills a header
 * above the main list with a grid of hot items.
 */
package com.a3733.gamebox.tab.fragment.infomation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.InfoCommonAdapter;
import com.a3733.gamebox.adapter.InfoHeadAdapter;
import com.a3733.gamebox.adapter.InfoNoticeAdapter;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.BeanNewsMessageHot;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

public class InfoChildFragment extends BaseRecyclerFragment {

    /**
     * Each of these three values picks an adapter, a header visibility and a class id. Any other
     * value, including the -1 default, matches no case.
     */
    public static final int TYPE_NOTICE = 1;//公告
    public static final int TYPE_TEST = 2;//测试
    public static final int TYPE_METHOD = 3;//攻略
    public static final String CHILD_TYPE = "child_Type";
    @BindView(R.id.rvGrid)
    RecyclerView rvGrid;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.tvHotTitle)
    TextView tvHotTitle;
    public int childType;

    public InfoNoticeAdapter noticeAdapter;
    public InfoCommonAdapter commonAdapter;
    public InfoHeadAdapter headAdapter;

    /**
     * The type goes into the arguments instead of a constructor, so it is restored when the
     * framework recreates the fragment.
     */
    public static InfoChildFragment newInstance(int childType) {
        InfoChildFragment fragment = new InfoChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CHILD_TYPE, childType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_tab;
    }

    @Override
    public void initData() {
        // This is -1 when no type was passed, which makes `initView` return early and `getClassId`
        // return -1.
        childType = getArguments().getInt(CHILD_TYPE, -1);
    }

    @Override
    public void initView(View viewRoot, ViewGroup container, Bundle savedInstanceState) {
        super.initView(viewRoot, container, savedInstanceState);

        HMBaseAdapter adapter = null;
        switch (childType) {
            case TYPE_NOTICE:
                header.setVisibility(View.GONE);
                noticeAdapter = new InfoNoticeAdapter(activity);
                adapter = noticeAdapter;
                break;
            case TYPE_TEST:
                header.setVisibility(View.GONE);
                commonAdapter = new InfoCommonAdapter(activity);
                adapter = commonAdapter;
                break;
            // Two adapters are made here: `headAdapter` for the hot grid in the header and
            // `commonAdapter` for the main list. Only `commonAdapter` is set on `recyclerView`
            // now; `headAdapter` is put on `rvGrid` in `loadData`.
            case TYPE_METHOD:
                header.setVisibility(View.VISIBLE);
                headAdapter = new InfoHeadAdapter(activity);
                commonAdapter = new InfoCommonAdapter(activity);
                adapter = commonAdapter;
                break;
            default:
                // For an unknown type this returns before `setAdapter`, so `recyclerView` gets no
                // adapter.
                return;
        }

        recyclerView.setAdapter(adapter);

    }

    /**
     * This maps `childType` to the id sent to `infoListGet` as a string. For example, `TYPE_TEST`
     * gives "24" and `TYPE_METHOD` gives "23".
     */
    public final int getClassId() {
        int classId = -1;
        switch (childType) {
            case TYPE_NOTICE:
                classId = 22;
                break;
            case TYPE_TEST:
                classId = 24;
                break;
            case TYPE_METHOD:
                classId = 23;
                break;
        }

        return classId;
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the `page == 1` flags in `loadData` true for this load.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        ApiManager.getInstance().infoListGet(activity, String.valueOf(getClassId()), page, new ApiCallback<JBeanNewsMessage>() {
            @Override
            public void onOk(JBeanNewsMessage jBean) {
                // The response can arrive after the fragment is destroyed; this skips touching its
                // views in that case.
                if (destroyed)
                    return;
                JBeanNewsMessage.DataBean data = jBean.getData();
                // With no data, this returns before `recyclerView.onOk` and before `page++`, so
                // the same page is requested again next time.
                if (data == null)
                    return;
                List<BeanNewsMessage> list = data.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                String hotTitle = data.getHotTitle();
                List<BeanNewsMessageHot> hotList = data.getHotList();

                // A null hot list leaves the header as `initView` set it. A non-null one shows the
                // header only when it has entries, and this runs for every type.
                if (hotList != null) {
                    header.setVisibility(hotList.isEmpty() ? View.GONE : View.VISIBLE);
                }

                switch (childType) {
                    case TYPE_NOTICE:
                        // The flag is true only for page 1, the load that follows `onRefresh`.
                        noticeAdapter.addItems(list, page == 1);
                        break;
                    case TYPE_TEST:
                        commonAdapter.addItems(list, page == 1);
                        break;
                    case TYPE_METHOD:
                        tvHotTitle.setText(hotTitle);
                        headAdapter.addItems(hotList, page == 1);
                        // The hot items are laid out in a grid of 4 columns.
                        rvGrid.setLayoutManager(new GridLayoutManager(activity, 4));
                        rvGrid.setAdapter(headAdapter);
                        header.attachTo(recyclerView);

                        commonAdapter.addItems(list, page == 1);
                        break;
                }
                // A missing list counts as empty, which tells the recycler view there is nothing
                // more to load.
                recyclerView.onOk(list.size() > 0, null);


                // The page advances only after a usable response, so after a failure `onLoadMore`
                // asks for the same page again.
                page++;
            }

            @Override
            public void onNg(int errCode, String result) {
                if (destroyed)
                    return;
                recyclerView.onNg(errCode, result);
            }
        });
    }
}
