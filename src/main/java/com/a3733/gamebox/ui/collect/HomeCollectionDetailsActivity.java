/*
 * Shows one home collection: its title, subtitle, optional description and banner, a list of
 * games, and the author with a follow button. start passes the collection id as the "id" extra,
 * initData reads it, and loadData sends it to getHomeCollectDetail. A successful reply goes to
 * showCollect, which fills the views and keeps the collection in collect. Pull to refresh and the
 * empty layout's retry both call loadData again. The follow button needs a signed-in user and a
 * loaded collection; toggleFollow flips the author's follow flag on the server and then mirrors
 * the change locally.
 */
package com.a3733.gamebox.ui.collect;

import image.ImageLoader;

import core.OnRetryListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.HomeCollectionGameAdapter;
import com.a3733.gamebox.bean.BeanHomeCollectIndex;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class HomeCollectionDetailsActivity extends BaseActivity {

    @BindView(R.id.ivClose)
    View ivClose;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the "id" extra in initData. loadData sends it unchanged, so a missing extra
     * reaches the request as null.
     */
    public String collectionId;
    public HomeCollectionGameAdapter gameAdapter;
    /**
     * The last collection passed to showCollect. It stays null until the first successful load,
     * and toggleFollow checks for that before doing anything.
     */
    public BeanHomeCollect collect;

    public static void start(Context context, String collectionId) {
        Intent intent = new Intent(context, HomeCollectionDetailsActivity.class);
        intent.putExtra("id", collectionId);
        context.startActivity(intent);
    }

    /**
     * The header texts are overwritten on each call, so a refresh redraws them from the new
     * collection.
     */
    public final void showCollect(BeanHomeCollect collect) {
        this.collect = collect;
        tvTitle.setText(collect.getTitle());
        tvSubtitle.setText(collect.getSubtitle());

        tvDescription.setText(collect.getDesc());
        // An empty or null description hides the view, so it takes no space.
        tvDescription.setVisibility(TextUtils.isEmpty(collect.getDesc()) ? View.GONE : View.VISIBLE);

        String thumbUrl = collect.getBanner();
        ivThumb.setVisibility(TextUtils.isEmpty(thumbUrl) ? View.GONE : View.VISIBLE);
        // The image load runs even when an empty URL has hidden the banner; the view stays GONE in
        // that case.
        ImageLoader.loadImage(this, thumbUrl, ivThumb);

        // Passes true, the same flag AllCouponFragment passes when it loads its first page.
        gameAdapter.addItems(collect.getGame_list(), true);

        JBeanGameDetail.UpBean upInfo = collect.getUpInfo();
        // Without up info, the follow text, nickname and avatar keep what they showed before, and
        // toggleFollow sends no request.
        if (upInfo != null) {
            // Only a flag of exactly 1 shows the followed state; any other value shows follow.
            setFocusState(upInfo.getIsFocus() == 1);
            tvNickname.setText(upInfo.getNickname());
            ImageLoader.loadAvatar(this, upInfo.getAvatar(), ivAvatar);
        }
    }

    public final void initRecyclerView() {
        gameAdapter = new HomeCollectionGameAdapter(this);
        gameAdapter.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(gameAdapter);
    }

    public final void loadData() {
        // Shows the loading state. onOk hides the layout, while onNg hands it the error message,
        // and its retry listener calls loadData again.
        emptyLayout.startLoading(true);
        ApiManager.getInstance().getHomeCollectDetail(this, collectionId, new ApiCallback<BeanHomeCollectIndex>() {
            @Override
            public void onOk(BeanHomeCollectIndex data) {
                // The layout is hidden even when the reply holds no collection; the screen then
                // keeps its previous content.
                emptyLayout.setVisibility(View.GONE);
                emptyLayout.onOk(false, null);
                swipeRefreshLayout.setRefreshing(false);

                // Each level of the reply may be null, and only a complete chain reaches
                // showCollect.
                if (data != null && data.getData() != null && data.getData().getInfo() != null) {
                    BeanHomeCollect collect = data.getData().getInfo();
                    showCollect(collect);
                }
            }

            @Override
            public void onNg(int errorCode, String msg) {
                // On failure the spinner is stopped as well, just as on success.
                swipeRefreshLayout.setRefreshing(false);
                emptyLayout.onNg(true, msg);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();

        // Must run before loadData, because showCollect adds games to gameAdapter and would fail
        // on a null adapter.
        initRecyclerView();
        initListener();

        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_collection_details;
    }

    @Override
    public void initData() {
        collectionId = getIntent().getStringExtra("id");
    }

    public final void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
        // throttleFirst passes the first tap and drops any further taps in the next 500 ms, so a
        // double tap calls finish once.
        RxView.clicks(ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        RxView.clicks(tvFocus)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A signed-out user is sent to login and no follow request is made.
                        if (!UserManager.getInstance().isLogin()) {
                            LoginActivity.startForResult(mActivity);
                            return;
                        }
                        toggleFollow();
                    }
                });
    }

    /**
     * Sets the text and the selected state together from one flag.
     */
    public final void setFocusState(boolean isFocused) {
        tvFocus.setText(isFocused ? R.string.followed : R.string.follow);
        tvFocus.setSelected(isFocused);
    }

    /**
     * Does nothing until a collection has loaded; the dialog is shown only when up info is present.
     */
    public final void toggleFollow() {
        if (collect == null) {
            return;
        }
        JBeanGameDetail.UpBean upInfo = collect.getUpInfo();
        if (upInfo != null) {
            // The dialog is dismissed in both callbacks. With isFocus 0 the request sends "1" to
            // follow; any nonzero flag sends "0".
            LoadingDialogUtil.show(mActivity);
            // Request the opposite of the current follow state
            ApiManager.getInstance().followUser(this, String.valueOf(upInfo.getUserId()),
                    String.valueOf(upInfo.getIsFocus() == 0 ? 1 : 0),
                    new ApiCallback<JBeanBase>() {
                        @Override
                        public void onOk(JBeanBase data) {
                            LoadingDialogUtil.dismiss();
                            // Example: a flag of 0 becomes 1. While collect still holds the up
                            // info read above, the next line reads 1 and passes true, so the
                            // button shows followed.
                            collect.getUpInfo().setIsFocus(upInfo.getIsFocus() == 0 ? 1 : 0);
                            setFocusState(upInfo.getIsFocus() == 1);
                            // The toast shows the message from the server's reply.
                            ToastUtils.show(HomeCollectionDetailsActivity.this, data.getMsg());
                        }

                        @Override
                        public void onNg(int errorCode, String msg) {
                            // On failure the local flag and the button keep their old state.
                            LoadingDialogUtil.dismiss();
                            ToastUtils.show(HomeCollectionDetailsActivity.this, msg);
                        }
                    });
        }
    }
}
