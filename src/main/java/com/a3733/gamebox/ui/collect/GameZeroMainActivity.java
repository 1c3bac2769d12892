/*
 * Shows a fixed game collection that needs no intent extras, fetched page by page through
 * getZeroGameCollect. onCreate moves the back button below the status bar, attaches the header to
 * the list and sets the click listeners. No load starts in this class itself; loading comes
 * through onRefresh or onLoadMore. The first page's data fills the header through bindCollect,
 * which also creates the adapter that later pages append to.
 */
package com.a3733.gamebox.ui.collect;

import image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import util.ActivityNavigator;
import util.DensityUtil;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;

import shape.ShapeUtils;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameCollectZeroAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.JBeanGameCollect;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameZeroMainActivity extends BaseRecyclerActivity {

    @BindView(R.id.flRootLayout)
    FrameLayout flRootLayout;
    @BindView(R.id.ivCollectBanner)
    ImageView ivCollectBanner;
    @BindView(R.id.edge)
    View edge;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    // Banner 高度与宽度的比例
    public float bannerRatio = 0.56f;

    /**
     * Created only in bindCollect, so it is null until a page-1 response with data arrives.
     */
    public GameCollectZeroAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, GameZeroMainActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_collect_zero;
    }

    /**
     * Nothing to read; start sends no extras.
     */
    @Override
    public void readIntent() {

    }

    public final void initListener() {
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });
        // The scroll-to-top button is optional; when present, taps within 500 ms after the first
        // are dropped.
        if (null != recyclerView.getBtnScrollToTop()) {
            RxView.clicks(recyclerView.getBtnScrollToTop()).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    recyclerView.scrollToPosition(0);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after layout and moves the back button down by the status-bar height.
        ivBack.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
                layoutParams.topMargin = DensityUtil.getStatusBarHeight(getResources());
                ivBack.setLayoutParams(layoutParams);
            }
        });

        header.attachTo(recyclerView);

        initListener();
    }

    /**
     * Each colour and image is applied only when present, leaving the layout defaults otherwise.
     * Title and subtitle are joined with a space, so "Top" and "Picks" give "Top Picks", and an
     * empty result hides tvTitle.
     */
    public final void bindCollect(JBeanGameCollect.DataBean collect) {
        if (null == collect) return;

        String imgUrl = collect.getTitleImg();
        if (!isEmpty(imgUrl)) {
            ivCollectBanner.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(activity, imgUrl, ivCollectBanner);
        }

        String color = collect.getColor();
        String fontColor = collect.getFontColor();
        if (!isEmpty(color)) {
            flRootLayout.setBackgroundColor(Color.parseColor(color));
            recyclerView.setBackgroundColor(Color.parseColor(color));
        }
        if (!isEmpty(fontColor)) {
            tvTitle.setTextColor(Color.parseColor(fontColor));
            tvDesc.setTextColor(Color.parseColor(fontColor));
        }

        String title = collect.getTitle();
        if (!isEmpty(collect.getSubTitle())) {
            title += " " + collect.getSubTitle();
        }
        if (!isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        tvDesc.setText(collect.getContent());
        if (!isEmpty(color)) {
            edge.setBackgroundDrawable(ShapeUtils.createShape(0, Color.parseColor(color)));
        }

        // Sizes the banner after layout to the screen width with height = width × bannerRatio; a
        // 720 px screen gives (int) 403.2 = 403 px.
        ivCollectBanner.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivCollectBanner.getLayoutParams();
                int width = activity.getResources().getDisplayMetrics().widthPixels;
                layoutParams.width = width;
                layoutParams.height = (int) (width * bannerRatio);
                ivCollectBanner.setLayoutParams(layoutParams);
            }
        });

        // Each call replaces the adapter, so a refresh starts from an empty list that addItems
        // then fills.
        adapter = new GameCollectZeroAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        loadList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadList();
    }

    public final void loadList() {
        ApiManager.getInstance().getZeroGameCollect(activity, page, new ApiCallback<JBeanGameCollect>() {
            @Override
            public void onOk(JBeanGameCollect result) {
                JBeanGameCollect.DataBean data = result.getData();
                // A missing data block ends paging without advancing page.
                if (null == data) {
                    recyclerView.onOk(false, null);
                    return;
                }
                // With non-null data, bindCollect runs before addItems, so the adapter exists on
                // page 1; page moves past 1 only after that, so later pages find it set.
                if (page == 1) {
                    bindCollect(data);
                }

                List<BeanGame> list = data.getList();
                adapter.addItems(list, page == 1);

                // More pages are expected only when this one was non-empty; a failure leaves page
                // unchanged, so the same page is fetched next time.
                recyclerView.onOk(null != list && list.size() > 0, null);
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
