/*
 * Binds BeanGame items to list rows whose media box shows an inline video player, a static
 * thumbnail or nothing, above a game block with icon, name, discount, download button and
 * introduction text. onCreate inflates one row layout per holder. onBind picks the media mode from
 * the game's video URL and thumbnail, sizes the media box from the screen width and thumbRatio,
 * and attaches throttled tap handlers. The adapter keeps the first bound player in
 * currentVideoPlayer so releaseVideo can restore its volume. Holders read textColor and thumbRatio
 * from the adapter while binding.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import util.DensityUtil;
import util.NetworkUtils;

import manager.UserManager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.video.VideoRecommendByIdActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameCollectAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Media box height as a fraction of its width. With a 1080 px screen and dp2px(56) giving 168
     * px, width is 912 and height is (int)(912 * 0.4706) = 429.
     */
    public float thumbRatio = 0.4706F;
    /**
     * Colour string given to Color.parseColor for the name and introduction text. It must be in a
     * form parseColor accepts, such as #RRGGBB, or binding throws IllegalArgumentException.
     */
    public String textColor;
    public String title;
    /**
     * Assigned in onBind only while still null, so later rows never replace it and releaseVideo
     * acts on that one player alone.
     */
    public JCVideoPlayerInner currentVideoPlayer; // 首个绑定的 VideoPlayer

    public GameCollectAdapter(Activity activity, String title, String textColor) {
        super(activity);
        this.textColor = textColor;
        this.title = title;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameCollectHolder(inflate(parent, R.layout.item_game_collect));
    }

    /**
     * 恢复视频播放器的音量
     */
    public void releaseVideo() {
        // Before any row has been bound there is no player, so the call does nothing.
        if (currentVideoPlayer != null) {
            currentVideoPlayer.restoreVolume();
        }
    }

    public class GameCollectHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutContainer)
        ViewGroup layoutContainer;
        @BindView(R.id.videoPlayer)
        JCVideoPlayerInner videoPlayer;
        @BindView(R.id.imgThumb)
        ImageView imgThumb;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvGameIntroduce)
        TextView tvGameIntroduce;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.rlGameLayout)
        RelativeLayout rlGameLayout;
        @BindView(R.id.cvImage)
        CardView cvImage;

        public GameCollectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Sizing is posted so it runs on the UI thread after the constructor returns, once the
            // container has layout params from its parent. onBind applies the same 56 dp inset and
            // ratio again.
            layoutContainer.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = layoutContainer.getLayoutParams();
                    float width = GameCollectAdapter.this.activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(56.0F);
                    int height = (int) (width * thumbRatio);
                    layoutParams.height = height;
                }
            });
            
            // 关闭 JCVideoPlayer 内置的进度保存
            JCVideoPlayer.setSaveProgress(false);
        }

        /**
         * 统一设置文本颜色
         */
        public final void setTextColors(TextView... textViews) {
            // textColor is parsed again for each view. Null entries are skipped.
            for (TextView tv : textViews) {
                if (tv != null) {
                    tv.setTextColor(Color.parseColor(textColor));
                }
            }
        }

        /**
         * 打开视频推荐详情页
         */
        public final void openVideoRecommend(BeanGame game) {
            // Wraps the game and its video URL in a single list entry, which is the form the
            // recommend screen is started with.
            JBeanVideoRecommendById.DataBean.ListBean listBean = new JBeanVideoRecommendById.DataBean.ListBean();
            listBean.setGameInfo(game);
            listBean.setUrl(game.getVideoUrl());
            VideoRecommendByIdActivity.start(GameCollectAdapter.this.activity, 2, listBean);
        }

        @Override
        public void onBind(final int position) {
            // A null item returns before anything is set, so a recycled row keeps what it showed
            // for its previous item.
            BeanGame game = GameCollectAdapter.this.getItem(position);
            if (game == null) {
                return;
            }

            // Only the first bind sets this.
            if (currentVideoPlayer == null) {
                currentVideoPlayer = videoPlayer;
            }

            final String videoThumb = game.getVideoThumb();
            final String videoUrl = game.getVideoUrl();
            // There are three media modes, checked in order. A video URL wins even when a
            // thumbnail also exists. With neither, the whole media box is hidden. With only a
            // thumbnail, a static image is shown. Each mode's changes are posted, so they apply
            // after onBind returns and in queue order if the holder is rebound quickly.
            if (!GameCollectAdapter.this.isEmpty(videoUrl)) {
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = layoutContainer.getLayoutParams();
                        float width = GameCollectAdapter.this.activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(56.0F);
                        int height = (int) (width * thumbRatio);
                        layoutParams.height = height;

                        layoutContainer.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.VISIBLE);
                        // Clearing the image removes a thumbnail left by an earlier static-image
                        // bind of this recycled holder before the player takes over.
                        imgThumb.setImageResource(0);
                        cvImage.setVisibility(View.VISIBLE);

                        // The player gets videoThumb as its own thumbnail, so imgThumb stays blank
                        // in this mode.
                        videoPlayer.setUp(videoUrl, 1, game.getTitle());
                        videoPlayer.setThumb(videoThumb);
                    }
                });
            } else if (GameCollectAdapter.this.isEmpty(videoThumb)) {
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        // All three media views are hidden, so a holder recycled from a video or
                        // image row shows no empty gap.
                        layoutContainer.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.GONE);
                        cvImage.setVisibility(View.GONE);
                    }
                });
            } else {
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = layoutContainer.getLayoutParams();
                        float width = GameCollectAdapter.this.activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(56.0F);
                        int height = (int) (width * thumbRatio);
                        layoutParams.height = height;

                        layoutContainer.setVisibility(View.VISIBLE);
                        // The player is hidden and the thumbnail is loaded into imgThumb instead.
                        videoPlayer.setVisibility(View.GONE);
                        cvImage.setVisibility(View.VISIBLE);
                        ImageLoader.load(GameCollectAdapter.this.activity, videoThumb, imgThumb);
                    }
                });
            }

            // throttleFirst lets the first tap in each 500 ms window through and drops the rest:
            // taps at 0, 200 and 600 ms act at 0 and 600. A tap on the media opens the video
            // recommend screen when there is a video, and the game detail screen otherwise.
            RxView.clicks(imgThumb)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!GameCollectAdapter.this.isEmpty(videoUrl)) {
                                openVideoRecommend(game);
                            } else {
                                GameDetailActivity.start(GameCollectAdapter.this.activity,
                                        game, ivGameIcon, null, null);
                            }
                        }
                    });

            // The title binder fills the name and subtitle before setTextColors recolours the name
            // and introduction. tvSubTitle keeps its own colour.
            GameTitleBinder.bind(tvGameName, tvSubTitle, game);
            tvGameIntroduce.setText(game.getYxftitle());
            setTextColors(tvGameName, tvGameIntroduce);

            // Only the icon and discount slots are given here; the other view slots are passed as
            // null.
            GameItemBinder.bind(GameCollectAdapter.this.activity, game, ivGameIcon, null, null, null, null, null, tvDiscount, null, null);
            // Reinitialised on every bind, so a recycled row's button follows the current game.
            downloadButton.init(GameCollectAdapter.this.activity, game);

            RxView.clicks(rlGameLayout)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(GameCollectAdapter.this.activity, game, ivGameIcon, null, null);
                        }
                    });

            // 首项绑定时检查一次自动播放条件
            layoutContainer.post(new Runnable() {
                @Override
                public void run() {
                    // The pending flag is cleared on first use, so the check runs at most once per
                    // time the flag is set, even if row 0 is rebound. Since && binds tighter than
                    // ||, autoplay is (mobile && setting on) || wifi. On mobile data with the
                    // setting off this is false; on wifi it is true whatever the setting.
                    if (position == 0 && GameCollectAdapter.this.autoPlayPending) {
                        GameCollectAdapter.this.autoPlayPending = false;
                        boolean wifi = NetworkUtils.isWifi(GameCollectAdapter.this.activity);
                        boolean checkDownload = NetworkUtils.isMobile(GameCollectAdapter.this.activity);
                        boolean checkAutoPlay = UserManager2.getInstance().isAutoPlayEnabled();
                        boolean autoPlay = checkDownload && checkAutoPlay || wifi;
                        if (autoPlay) {
                            videoPlayer.getVisibility();
                        }
                    }
                }
            });
        }
    }

}
