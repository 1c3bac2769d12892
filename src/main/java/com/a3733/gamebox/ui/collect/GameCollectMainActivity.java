/*
 * Shows one game collection: a coloured header with a banner, title and description above a paged
 * list of games that can play video. The static start methods send either a full collect bean or
 * only its id. The banner URL goes as a plain extra, or inside a TransitionTag when a source view
 * is given for a shared-element entry. onCreate runs initView, initListener and loadBanner in that
 * order. loadGames then fetches pages, and a page-1 response that carries a collect replaces it
 * and reruns initView, which rebuilds the header colours and the adapter.
 */
package com.a3733.gamebox.ui.collect;

import image.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import util.ToastUtils;
import util.ActivityNavigator;
import util.DensityUtil;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;

import shape.ShapeUtils;

import config.TransitionConfig;

import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameCollectAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.JBeanGameCollect;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameCollectMainActivity extends BaseRecyclerActivity {

    /**
     * Intent extra keys; SHARED_TOP_BG_KEY is also the shared-element transition name given to
     * both the launching view and the banner.
     */
    public static final String COLLECT_ID = "collect_id";
    public static final String BEAN_COLLECT = "bean_collect";
    public static final String SHARED_TOP_BG_KEY = "SHARED_TOP_BG";
    public static final String BANNER_URL_KEY = "banner_url";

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
    @BindView(R.id.v_empty)
    HMEmptyLayout v_empty;

    public String collectId;
    public String bannerUrl;
    /**
     * Comes from the intent or from a page-1 response; while it is null initView returns early, so
     * no adapter exists yet.
     */
    public BeanHomeCollect collect;
    public GameCollectAdapter adapter;
    /**
     * Lets v_empty show its loading state only on the first loadGames call, not on refreshes or
     * later pages.
     */
    public boolean firstLoad = true;

    /**
     * Holds what JCMediaManager.setVideoPause returned last and is passed back on the next onPause
     * or onResume call.
     */
    public boolean videoPaused = false;
    /**
     * Shared by both empty layouts; stays 0 until the posted header measurement sets it.
     */
    public int topMargin = 0;

    // Banner 高度与宽度的比例
    public float bannerRatio = 0.56f;

    /**
     * Serializable so it can travel as an intent extra: key becomes the banner's transition name
     * and value is the image URL loadBanner uses.
     */
    public static class TransitionTag implements Serializable {

        public String key;
        public String value;

        public TransitionTag(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public TransitionTag(String key) {
            this.key = key;
        }
    }

    /**
     * Always true, so in start(Activity, ...) a null bgView is the only thing that selects the
     * plain launch.
     */
    public static boolean supportsTransition() {
        return true;
    }

    /**
     * On the transition path the banner URL travels only inside the TransitionTag, so bannerUrl is
     * null in the new page and initView also requests the list banner; without a source view the
     * URL goes under BANNER_URL_KEY.
     */
    public static void start(Activity activity, BeanHomeCollect collect, View bgView, String bannerUrl) {
        if (null == collect) {
            ToastUtils.show(activity, activity.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(activity, GameCollectMainActivity.class);
        intent.putExtra(BEAN_COLLECT, collect);
        if (null != bgView && supportsTransition()) {
            // 过渡动画所需的数据
            TransitionTag tag = new TransitionTag(SHARED_TOP_BG_KEY, bannerUrl);
            intent.putExtra(SHARED_TOP_BG_KEY, tag);

            // 启动带有过渡动画的页面切换
            ContextCompat.startActivity(activity, intent, ActivityOptionsCompat
                    .makeSceneTransitionAnimation(activity, Pair.create(bgView, SHARED_TOP_BG_KEY))
                    .toBundle());
        } else {
            intent.putExtra(BANNER_URL_KEY, bannerUrl);
            ActivityNavigator.start(activity, intent);
        }
    }

    public static void start(Context context, BeanHomeCollect collect, String bannerUrl) {
        if (null == collect) {
            ToastUtils.show(context, context.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(context, GameCollectMainActivity.class);
        intent.putExtra(BEAN_COLLECT, collect);
        intent.putExtra(BANNER_URL_KEY, bannerUrl);
        ActivityNavigator.start(context, intent);
    }

    /**
     * With only an id, initView waits until the first page's response supplies a collect.
     */
    public static void start(Context context, String collectId, String bannerUrl) {
        if (null == collectId) {
            ToastUtils.show(context, context.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(context, GameCollectMainActivity.class);
        intent.putExtra(COLLECT_ID, collectId);
        intent.putExtra(BANNER_URL_KEY, bannerUrl);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_collect;
    }

    /**
     * Any extra may be absent, leaving its field null; initView, loadBanner and loadGames branch
     * on these fields.
     */
    @Override
    public void readIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            collect = (BeanHomeCollect) intent.getSerializableExtra(BEAN_COLLECT);
            collectId = intent.getStringExtra(COLLECT_ID);
            sharedTag = (TransitionTag) intent.getSerializableExtra(SHARED_TOP_BG_KEY);
            bannerUrl = intent.getStringExtra(BANNER_URL_KEY);
        }
    }

    public TransitionTag sharedTag;

    /**
     * Without a TransitionTag it loads bannerUrl. With one, the Explode enter transition is set
     * unless TransitionConfig.transitionDisabled, the banner takes the tag's key as its transition
     * name so it matches the launching view, and the tag's URL is loaded.
     */
    public final void loadBanner() {
        if (null != sharedTag) {
            // 设置具有过渡动画的图片
            if (supportsTransition()) {
                // 设定页面过渡动画
                if (!TransitionConfig.transitionDisabled)
                    getWindow().setEnterTransition(new Explode());
                // 给横幅图设定共享元素的过渡名称
                ViewCompat.setTransitionName(ivCollectBanner, sharedTag.key);
            }
            ImageLoader.loadImage(activity, sharedTag.value, ivCollectBanner);
        } else {
            ImageLoader.loadImage(activity, bannerUrl, ivCollectBanner);
        }
    }

    public final void initListener() {
        // throttleFirst passes the first tap and drops further taps for 1000 ms, so a double tap
        // gives one back press.
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });
    }

    public final void initView() {
        if (null == collect) return;

        header.attachTo(recyclerView);

        String color = collect.getColor();
        String fontColor = collect.getFontColor();

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        flRootLayout.setBackgroundColor(Color.parseColor(color));
        recyclerView.setBackgroundColor(Color.parseColor(color));
        tvTitle.setTextColor(Color.parseColor(fontColor));
        tvDesc.setTextColor(Color.parseColor(fontColor));
        tvTitle.setText(collect.getTitle());
        tvDesc.setText(collect.getDesc());
        edge.setBackgroundDrawable(ShapeUtils.createShape(0, Color.parseColor(color)));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
        layoutParams.topMargin = DensityUtil.getStatusBarHeight(getResources());
        ivBack.setLayoutParams(layoutParams);

        layoutParams = (FrameLayout.LayoutParams) ivCollectBanner.getLayoutParams();
        // The banner spans the screen width with height = width × bannerRatio; a 1080 px wide
        // screen gives (int) 604.8 = 604 px.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = width;
        layoutParams.height = (int) (width * bannerRatio);
        ivCollectBanner.setLayoutParams(layoutParams);

        // Runs only when no plain banner URL arrived; loadBanner is called after initView in
        // onCreate, so its request is issued later.
        if (TextUtils.isEmpty(bannerUrl)) {
            ImageLoader.loadBannerImage(activity, collect.getListBanner(), ivCollectBanner);
        }

        // A new adapter on every run, so a page-1 reload that carries a collect starts from an
        // empty adapter before addItems fills it.
        adapter = new GameCollectAdapter(activity, color, fontColor);
        recyclerView.setAdapter(adapter);

        HMEmptyLayout emptyLayout = recyclerView.getEmptyLayout();
        FrameLayout.LayoutParams emptyParams = (FrameLayout.LayoutParams) emptyLayout.getLayoutParams();
        // Posted so the header has been measured; the margin is the header height plus
        // DensityUtil.dp2px(30), applied to both the layout's v_empty and the recycler view's own
        // empty layout.
        header.post(new Runnable() {
            @Override
            public void run() {
                if (null != v_empty) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v_empty.getLayoutParams();
                    topMargin = header.getHeight() + DensityUtil.dp2px(30.0f);
                    params.topMargin = topMargin;
                    v_empty.setLayoutParams(params);
                }
                if (null != emptyParams) {
                    emptyParams.topMargin = topMargin;
                    emptyLayout.setLayoutParams(emptyParams);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sensor-landscape is treated as fullscreen video: restore portrait and the navigation
        // flag, remove that view and let JCVideoPlayer take the press; if the view is not found,
        // the normal back runs.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
            // 全屏播放器的 View ID
            View fullscreenView = findViewById(33797);
            if (null != fullscreenView) {
                viewGroup.removeView(fullscreenView);
                JCVideoPlayer.backPress();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
        loadBanner();
    }

    @Override
    public void onDestroy() {
        // The adapter is null if no collect ever arrived; the shared media player is released
        // before super.
        if (null != adapter) adapter.releaseVideo();

        JCMediaManager.instance().releaseMediaPlayer();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    @Override
    public void onPause() {
        super.onPause();

        videoPaused = JCMediaManager.instance().setVideoPause(false, videoPaused);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames();
    }

    @Override
    public void onResume() {
        super.onResume();

        videoPaused = JCMediaManager.instance().setVideoPause(true, videoPaused);
    }

    public final void loadGames() {
        // With no BANNER_URL_KEY extra, as after a transition start, the layout's v_empty is
        // hidden before loading.
        if (TextUtils.isEmpty(bannerUrl) && null != v_empty) {
            v_empty.setVisibility(View.GONE);
        }

        if (firstLoad) {
            firstLoad = false;
            v_empty.startLoading(true);
        }

        String collectId = collect != null ? collect.getId() : this.collectId;
        ApiManager.getInstance().getGameCollect(activity, collectId, page, new ApiCallback<JBeanGameCollect>() {
            @Override
            public void onOk(JBeanGameCollect result) {
                v_empty.onOk();
                JBeanGameCollect.DataBean data = result.getData();
                // This is also how an id-only start gets its header and adapter.
                if (page == 1 && data.getHomeCollect() != null) {
                    collect = data.getHomeCollect();
                    initView();
                }

                List<BeanGame> list = data.getGames();
                // true replaces the list on page 1 and later pages append; with no adapter the
                // games are dropped.
                if (null != adapter) adapter.addItems(list, page == 1);

                // A non-empty page signals that more may follow; page advances only on success, so
                // a failed page is requested again.
                recyclerView.onOk(null != list && list.size() > 0, null);
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                if (null != v_empty) {
                    v_empty.setVisibility(View.GONE);
                }
                recyclerView.onNg(code, msg);
            }
        });
    }
}
