/*
 * Shows the home collection list in a paged recycler inside a NestedScrollView, and reports scroll
 * progress to the main header so it can fade. initView wires the scroll listener, recycler, empty
 * view and add button, then measures the background image after layout; that height is the divisor
 * for the header alpha. onRefresh restarts loadCollections at page 1, onLoadMore continues at
 * mPage, and mPage advances after each successful response. The add button opens
 * AddCollectionActivity only for a logged-in user and otherwise starts login.
 */
package com.a3733.gamebox.ui.gamehall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;

import app.scroll.ScrollHeaderTarget;
import app.scroll.ScrollListener;

import app.adpopup.ClickFilter;

import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.HomeCollectionAdapter;
import com.a3733.gamebox.bean.BeanHomeCollectIndex;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.collect.AddCollectionActivity;
import com.jakewharton.rxbinding2.view.RxView;

import display.DisplayUtil;
import util.DensityUtil;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainHomeCollectionFragment extends BaseRecyclerFragment implements ScrollHeaderTarget {

    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.rootLayout)
    NestedScrollView rootLayout;
    @BindView(R.id.rvContainer)
    View rvContainer;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    public ScrollListener scrollAlphaListener; // 主页头部透明度渐变监听器
    public HomeCollectionAdapter collectionAdapter;
    /**
     * The host's first tab when it is a MainHomeTabFragment, else null; its top height is read
     * once to pad the recycler.
     */
    public MainHomeTabFragment homeTabFragment;
    /**
     * Height of ivBg in pixels, 0 until measured; while it is 0 no alpha is reported.
     */
    public int headerHeight;
    /**
     * Top height cached from homeTabFragment; 0 means the recycler padding has not been applied
     * yet.
     */
    public int topHeight;

    public static MainHomeCollectionFragment newInstance() {
        return new MainHomeCollectionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_collection;
    }

    @Override
    public void initArgs() {

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        homeTabFragment = findHomeTabFragment();

        initScrollListener();

        setMainHeaderViewAlpha();
        initRecyclerView();
        initEmptyView();
        initListener();

        // Posting waits until ivBg has been laid out, since getHeight returns 0 before that.
        ivBg.post(() -> updateHeaderHeight());
    }

    @Override
    public void onRefresh() {
        // A refresh restarts paging so the first response replaces the list.
        mPage = 1;
        loadCollections(mPage);
    }

    @Override
    public void onLoadMore() {
        loadCollections(mPage);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-sends the alpha on show or hide so the shared header matches this page's scroll.
        setMainHeaderViewAlpha();
    }

    /**
     * 设置主界面头部透明度渐变监听器
     */
    @Override
    public void setOnScrollListener(ScrollListener listener) {
        scrollAlphaListener = listener;
    }

    /**
     * 设置主页头部透明度
     */
    @Override
    public void setMainHeaderViewAlpha() {
        // Skips before the layout is bound or before ivBg is measured, which also avoids dividing
        // by zero.
        if (rootLayout == null || headerHeight <= 0) {
            return;
        }

        // Alpha is the scroll offset over the header height, e.g. scrollY 150 with headerHeight
        // 300 gives 0.5.
        float alpha = rootLayout.getScrollY() * 1.0f / headerHeight;
        if (scrollAlphaListener != null) {
            scrollAlphaListener.onScroll(alpha, 0);
        }
    }

    @Override
    public void backToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.backToTop();
        }
    }

    public final void initScrollListener() {
        rootLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the visible page drives the shared header, so scrolling while hidden leaves
                // it unchanged.
                if (isShown()) {
                    setMainHeaderViewAlpha();
                }
            }
        });
    }

    public final void initListener() {
        RxView.clicks(ivAdd).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // With true, a signed-out user is sent to login and the add screen is not
                        // opened.
                        if (!checkLoggedIn(true)) {
                            return;
                        }

                        AddCollectionActivity.start(getContext());
                    }
                });
    }

    /**
     * Returns the current login state; when jumpLogin is set and the user is signed out, it also
     * starts LoginActivity for a result.
     */
    public final boolean checkLoggedIn(boolean jumpLogin) {
        boolean isLoggedIn = UserManager.getInstance().isLoggedIn();
        if (!isLoggedIn && jumpLogin) {
            LoginActivity.startForResult(mActivity);
        }
        return isLoggedIn;
    }

    private void updateHeaderHeight() {
        headerHeight = ivBg.getHeight();
    }

    public final MainHomeTabFragment findHomeTabFragment() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            if (mainActivity.mTab1Fragment != null && mainActivity.mTab1Fragment instanceof MainHomeTabFragment) {
                return (MainHomeTabFragment) mainActivity.mTab1Fragment;
            }
        }
        return null;
    }

    public final void initEmptyView() {
        // A screen-height minimum makes the empty view fill the page inside the scroll view.
        mEmptyLayout.setMinimumHeight(DisplayUtil.getScreenHeight());
        View emptyView = View.inflate(mActivity, R.layout.layout_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        mEmptyLayout.setEmptyView(emptyView);
    }

    public final void initRecyclerView() {
        // Nested scrolling is off so the outer NestedScrollView does all the scrolling, which is
        // what the header alpha reads.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setMinimumHeight(DisplayUtil.getScreenHeight());

        collectionAdapter = new HomeCollectionAdapter(getActivity());
        mRecyclerView.setAdapter(collectionAdapter);

        // Adds 7 dp of padding above and below the list.
        ClickFilter.setPadding(mRecyclerView, 0,  DensityUtil.dp2px(7f), 0,DensityUtil.dp2px(7f));
    }

    public final void loadCollections(int page) {
        ApiManager.get().getHomeCollectIndex(mActivity, page, "0", new ApiCallback<BeanHomeCollectIndex>() {
            @Override
            public void onOk(BeanHomeCollectIndex beanHomeCollectionIndex) {
                // On the first success with a home tab, the recycler's top padding is set to its
                // top height converted with px2dp plus 30; later responses skip this because
                // topHeight is then nonzero.
                if (homeTabFragment != null && topHeight == 0) {
                    topHeight = homeTabFragment.getTopHeight();
                    mRecyclerView.setPaddingTop(DensityUtil.px2dp(topHeight) + 30);
                }
                List<BeanHomeCollect> homeCollections = beanHomeCollectionIndex.getData().getList();
                // page 1 makes the adapter replace its items; later pages are appended.
                collectionAdapter.addItems(homeCollections, page == 1);
                // The flag passed is whether this page returned any items.
                mRecyclerView.onOk(!isEmptyList(homeCollections), null);
                // mPage advances only on success, so after a failure the next load asks for the
                // same page again.
                mPage++;
            }

            @Override
            public void onNg(int errCode, String errMsg) {
                mRecyclerView.onNg(errCode, errMsg);
            }
        });
    }

}
