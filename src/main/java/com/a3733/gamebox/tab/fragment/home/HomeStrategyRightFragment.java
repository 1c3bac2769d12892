/*
 * Loads the same paged news list as the middle tab, but splits the first page in two. Up to three
 * of its leading items go to the adapter as banner data, and the rest go to the adapter's list.
 * Later pages are appended whole. The inherited page counter is reset by a refresh and advanced
 * after every non-null list, and errors reach the recycler only while the fragment has not
 * finished.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiManager;
import app.api.ApiCallback;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.HomeStrategyRightImageAdapter;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeStrategyRightFragment extends BaseRecyclerFragment {

    public HomeStrategyRightImageAdapter imageAdapter;
    /**
     * Holds the banner items of the latest first page. It is cleared and refilled on each page-1
     * response before it is handed to the adapter, so banners from an earlier refresh never pile
     * up.
     */
    public final List<BeanNewsMessage> bannerList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view, ViewGroup container,
                            Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        imageAdapter = new HomeStrategyRightImageAdapter(context);
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestNews();
    }

    @Override
    public void onLoadMore() {
        requestNews();
    }

    public final void requestNews() {
        ApiManager.getInstance().getNewsList(context,
                "22", page, new ApiCallback<JBeanNewsMessage>() {
                    @Override
                    public void onOk(JBeanNewsMessage jBean) {
                        JBeanNewsMessage.DataBean data = jBean.getData();
                        if (data == null)
                            return;

                        data.getHotList();
                        List<BeanNewsMessage> list = data.getList();

                        if (list != null) {
                            // Example: a first page of 2 items puts items 0 and 1 in the banner
                            // and passes subList(2, 2), which is empty, as the list part. Because
                            // page == 1, that empty list replaces the adapter's old items.
                            if (page == 1) {
                                // the first items of the first page feed the banner
                                bannerList.clear();
                                bannerList.addAll(list.subList(0, Math.min(3, list.size())));
                                imageAdapter.setBannerData(bannerList);
                                // The list part starts at index 3, after the banner items; with 5
                                // items the list gets items 3 to
                                // 4. Math.min keeps both subList bounds valid for lists shorter
                                // than three.
                                imageAdapter.addItems(list.subList(Math.min(3, list.size()), list.size()), page == 1);
                            } else {
                                // Pages after the first skip the banner split and append every
                                // item.
                                imageAdapter.addItems(list, false);
                            }
                            // The more-data flag counts the whole response, banner items included.
                            // A first page of exactly three items therefore reports true even
                            // though its list part is empty.
                            recyclerView.onOk(list.size() > 0, null);
                            page++;
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        if (finished)
                            return;
                        recyclerView.onNg(code, msg);
                    }
                });
    }

}
