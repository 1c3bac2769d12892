/*
 * Shows a game's videos as list rows, each with an inline JCVideoPlayerInner sized from the screen
 * width, a thumbnail and a title. Binding a row sets up its player with the item's video address,
 * and only the first bind of position 0 may start playback, depending on the network type and the
 * user's auto-play setting. Tapping the thumbnail overlay or the row opens
 * VideoRecommendByIdActivity with the whole item list and the page stored through setPage. The
 * first bound player is kept so releaseVideo can restore its volume later.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.ui.video.VideoRecommendByIdActivity;

import image.ImageLoader;

import util.DensityUtil;
import util.NetworkUtils;

import manager.UserManager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanVideoRecommendById.DataBean.ListBean;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameDetailVideoAdapter extends HMBaseAdapter<ListBean> {

    private BeanGame game;
    private JCVideoPlayerInner videoPlayer;

    /**
     * Height-to-width ratio that the holder constructor applies to each row's video container.
     */
    private float heightRatio = 0.5635f;
    private float widthRatio = 1.5238f;

    private int page;

    /**
     * Cleared on the first position-0 bind whose posted block runs, and never set back in this
     * class, so auto-play is tried at most once per adapter.
     */
    private boolean autoPlayPending = true;

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_detail_video));
    }

    public GameDetailVideoAdapter(Activity activity, BeanGame game) {
        super(activity);
        this.game = game;
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.llVideo)
        View llVideo;

        @BindView(R.id.layoutContainer)
        ViewGroup layoutContainer;
        @BindView(R.id.videoPlayer)
        JCVideoPlayerInner videoPlayer;
        @BindView(R.id.imgThumb)
        ImageView imgThumb;
        @BindView(R.id.tvVideoTitle)
        TextView tvVideoTitle;
        @BindView(R.id.img)
        View img;

        private int itemWidth;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Row width is the screen width less 20dp. For example, a 1080px screen where
            // dp2px(20) gives 60 yields 1020px, and the posted step below then sets the container
            // height to (int)(1020 * 0.5635) = 574.
            itemWidth = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(20.0f);

            // Posted to the container's queue, so the height is set on a later UI-thread pass
            // rather than during construction.
            layoutContainer.post(() -> layoutContainer.getLayoutParams().height = (int) (itemWidth * heightRatio));
            imgThumb.setAdjustViewBounds(true);
            JCVideoPlayer.setSaveProgress(false);
        }

        @Override
        public void onBind(int position) {
            ListBean bean = getItem(position);
            // the first bound player is kept so releaseVideo() can restore its volume
            if (GameDetailVideoAdapter.this.videoPlayer == null) {
                GameDetailVideoAdapter.this.videoPlayer = videoPlayer;
            }

            String snapshot = bean.getSnapshot();
            // Uses the MP4 address when it is non-empty and falls back to the generic URL
            // otherwise.
            String url = !TextUtils.isEmpty(bean.getVodMp4()) ? bean.getVodMp4() : bean.getUrl();

            layoutContainer.post(() -> {
                videoPlayer.setUp(url, JCVideoPlayer.SCREEN_LAYOUT_LIST, bean.getTitle());
                videoPlayer.setThumb(snapshot);
                if (position == 0 && autoPlayPending) {
                    autoPlayPending = false;
                    boolean isWifi = NetworkUtils.isWifi(activity);
                    boolean isFlow = NetworkUtils.isMobile(activity);
                    boolean autoPlay = UserManager2.getInstance().isAutoPlay();

                    // && binds tighter than ||, so Wi-Fi always qualifies while mobile data also
                    // needs auto-play enabled. Mobile data with auto-play off, or neither network,
                    // skips starting.
                    if (isFlow && autoPlay || isWifi) { // 满足wifi 或者（4g&&自动播放）
                        if (videoPlayer.getVisibility() == View.VISIBLE) videoPlayer.startVideo();
                    }
                }
            });

            ImageLoader.loadImage(activity, bean.getSnapshot(), imgThumb, 1.0f, R.drawable.shape_place_holder);
            tvVideoTitle.setText(bean.getTitle());

            RxView.clicks(img).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    startVideoActivity(activity, position, bean);
                }
            });

            RxView.clicks(llVideo).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    startVideoActivity(activity, position, bean);
                }
            });
        }

        private void startVideoActivity(Activity activity, int position, ListBean bean) {
            // Hands the activity the full current item list and the stored page, along with the
            // tapped position and bean.
            VideoRecommendByIdActivity.start(activity, 4, position, bean, getItems(), getPage());
        }

    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Affects only the first bound player, and does nothing if no row has been bound yet.
     */
    public void releaseVideo() {
        if (videoPlayer != null) {
            videoPlayer.restoreVolume();
        }
    }
}
