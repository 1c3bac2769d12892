/*
 * Shows a paged list of player recommendations under a header image, with a title bar that fades
 * from transparent to white as the list scrolls over the header. onRefresh resets mPage to 1 and
 * onLoadMore keeps it; both call getData, which loads page mPage into the adapter and then
 * advances mPage. onCreate creates the adapter before setupHeader, because the header holder is
 * attached to it.
 */
package com.a3733.gamebox.ui.anliqiang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ActivityNavigator;
import util.DensityUtil;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.anliqiang.adapter.AnliqiangListAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class AnliqiangActivity extends BaseRecyclerActivity {

    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public AnliqiangListAdapter listAdapter;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, new Intent(context, AnliqiangActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anliqiang;
    }

    @Override
    public void initData() {

    }

    /**
     * Example: refresh sets mPage to 1, page 1 loads and mPage becomes 2, so the next load-more
     * asks for page 2. The adapter flag is true only for page 1, and onOk is told whether the page
     * held any items.
     */
    public final void getData() {
        ApiManager.getInstance().getPlayerRecommendList(mActivity, mPage, "", new ApiCallback<JBeanPlayerRecommendList>() {
            @Override
            public void onOk(JBeanPlayerRecommendList jBean) {
                List<JBeanPlayerRecommendList.DataBean.DataList> listData = jBean.getData().getList();
                listAdapter.addItems(listData, mPage == 1);
                mPage++;
                mRecyclerView.onOk(listData.size() > 0, jBean.getMsg());
            }

            @Override
            public void onNg(int errorCode, String msg) {
                mRecyclerView.onNg(errorCode, msg);
            }
        });
    }

    public final void initListener() {
        RxView.clicks(ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a translucent status bar, the title bar is padded down by the status bar height so
        // its content sits below it.
        if (mTranslucentStatus) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            rlTitle.setPadding(0, statusBarHeight, 0, 0);
        }
        ActivityNavigator.setStatusBarMode(mActivity, true);
        // Must come before setupHeader, which hands the header holder to this adapter.
        listAdapter = new AnliqiangListAdapter(this);
        mRecyclerView.setAdapter(listAdapter);
        setupHeader();
        initListener();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    public final void setupHeader() {
        final ImageView ivHeader = new ImageView(mActivity);
        ivHeader.setImageResource(R.mipmap.bg_anliqiang);
        ivHeader.setAdjustViewBounds(true);
        ivHeader.setScaleType(ImageView.ScaleType.FIT_XY);
        ivHeader.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        HMBaseViewHolder headerViewHolder = new HMBaseViewHolder(ivHeader) {

            @Override
            public void onBind(int position) {

            }
        };
        listAdapter.setHeaderViewHolder(headerViewHolder);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of every dy since the listener was added, used as the scroll offset from
            // the top.
            int scrolledY = 0;

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledY += dy;
                int height = ivHeader.getHeight();
                // Example: with a 400 px header and 200 px scrolled, alpha is 200 / 400 × 255 =
                // 127.5, cast to 127.
                if (scrolledY <= height) {
                    float alpha = scrolledY / (float) height * 255;
                    rlTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    // Above 125 of 255 the bar is light enough that the title and back icon switch
                    // to black; at or below it they are white.
                    if (alpha > 125) {
                        tvTitle.setTextColor(Color.BLACK);
                        ivBack.setImageResource(R.mipmap.ic_back_black);
                    } else {
                        tvTitle.setTextColor(Color.WHITE);
                        ivBack.setImageResource(R.mipmap.ic_toolbar_back_white2);
                    }
                } else {
                    // Once scrolled past the header, the bar stays fully white with black title
                    // and icon.
                    rlTitle.setBackgroundResource(R.color.white);
                    tvTitle.setTextColor(Color.BLACK);
                    ivBack.setImageResource(R.mipmap.ic_back_black);
                }
            }
        });
    }

}
