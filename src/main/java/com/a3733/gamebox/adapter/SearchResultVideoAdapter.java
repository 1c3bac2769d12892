/*
 * Lists games from a search as rows that show an inline video player, a rounded still image, or no
 * media, above shared game info and a download or GM button. Each ViewHolder sizes its media box
 * from the screen width on bind, choosing the shape by the item's view type. The first holder to
 * bind hands its player to the adapter for releaseVideo. Row, thumbnail and GM-button taps are
 * throttled and open the detail, video recommendation or GM web pages.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import image.ImageLoader;

import app.adpopup.AppUtils;
import util.DensityUtil;
import util.NetworkUtils;

import analytics.Analytics;
import manager.UserManager2;

import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.video.VideoRecommendActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SearchResultVideoAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Compared against each bean's view type in onBind; any value other than TYPE_WIDE gets the
     * full-width layout.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_WIDE = 2;
    public JCVideoPlayerInner videoPlayer;

    /**
     * thumbRatio turns width into media height for normal rows and into the width of wide rows;
     * wideRatio turns that narrower width into a taller height, giving a portrait box.
     */
    public float thumbRatio = 0.5635F;
    public float wideRatio = 1.5238F;

    public SearchResultVideoAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_search_video));
    }

    /**
     * Acts only on the player captured by the first bound row, so it does nothing before any row
     * has bound.
     */
    public void releaseVideo() {
        if (null != videoPlayer) {
            videoPlayer.restoreVolume();
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutContainer)
        ViewGroup layoutContainer;

        @BindView(R.id.videoPlayer)
        JCVideoPlayerInner videoPlayer;
        @BindView(R.id.imgThumb)
        ImageView imgThumb;

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.ivTag)
        ImageView ivTag;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;

        @BindView(R.id.btnGmUrl)
        View btnGmUrl;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;


        /**
         * Available row width in pixels: screen width minus 20dp; for a 1080px screen where 20dp
         * is 60px this is 1020.
         */
        public int itemWidth;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemWidth = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(20.0F);
            // Applied on a posted task, after the constructor returns, to give the media box an
            // initial height of itemWidth times thumbRatio before any bind resizes it.
            layoutContainer.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams lp = layoutContainer.getLayoutParams();
                    lp.height = (int) (itemWidth * thumbRatio);
                }
            });

            imgThumb.setAdjustViewBounds(true);
            // Turns off saved playback progress in the player library; the call is static, so it
            // applies class-wide and is repeated for every holder created.
            JCVideoPlayer.setSaveProgress(false);
        }

        @Override
        public void onBind(int position) {
            final BeanGame bean = getItem(position);
            if (SearchResultVideoAdapter.this.videoPlayer == null) {
                SearchResultVideoAdapter.this.videoPlayer = videoPlayer;
            }
            final String thumb = bean.getVideoThumb();
            final String videoUrl = bean.getVideoUrl();
            // Three cases follow: a video URL gives a sized player with thumbnail, a thumbnail
            // alone gives a rounded still image, and neither hides the whole media box.
            if (!isTextEmpty(videoUrl)) {
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        // Worked with itemWidth 1020: a normal row gets 1020 by 574 (1020 x 0.5635
                        // = 574.77, truncated); a wide row gets width 574 and height 874 (574 x
                        // 1.5238 = 874.66).
                        if (bean.getViewType() != TYPE_WIDE) {
                            int itemHeight = (int) (itemWidth * thumbRatio);
                            layoutContainer.getLayoutParams().width = itemWidth;
                            layoutContainer.getLayoutParams().height = itemHeight;
                        } else {
                            int w = (int) (itemWidth * thumbRatio);
                            int h = (int) (w * wideRatio);
                            layoutContainer.getLayoutParams().width = w;
                            layoutContainer.getLayoutParams().height = h;
                        }
                        layoutContainer.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.VISIBLE);
                        imgThumb.setVisibility(View.VISIBLE);
                        videoPlayer.setUp(videoUrl, 1, bean.getTitle());
                        videoPlayer.setThumb(thumb);
                        // autoPlay is cleared before the network checks, so only one auto-start
                        // attempt is made for row 0 until that flag is set true again, whether or
                        // not playback starts.
                        if (position == 0) {
                            if (autoPlay) {
                                autoPlay = false;
                                // Auto-play the first item on Wi-Fi, or on another connection when the user allows it
                                boolean isWifi = NetworkUtils.isWifi(activity);
                                boolean has = NetworkUtils.isConnected(activity);
                                boolean allow = UserManager2.getInstance().isMobileAutoPlay();
                                if (((has && allow) || isWifi) && videoPlayer.getVisibility() == View.VISIBLE) {
                                    videoPlayer.startVideo();
                                }
                            }
                        }
                    }
                });

                // Throttling drops taps within 500 ms of an accepted one; the whole item list and
                // this position go to the recommendation page.
                RxView.clicks(imgThumb)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                VideoRecommendActivity.start(activity, 1, position, getItems());
                            }
                        });
            } else {
                if (!isTextEmpty(thumb)) {
                    layoutContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            int itemHeight = (int) (itemWidth * thumbRatio);
                            layoutContainer.getLayoutParams().width = itemWidth;
                            layoutContainer.getLayoutParams().height = itemHeight;
                            layoutContainer.setVisibility(View.VISIBLE);
                            // Without a video URL the player is hidden and the thumbnail is drawn
                            // by the image loader with a corner radius of 8 and a placeholder.
                            videoPlayer.setVisibility(View.GONE);
                            imgThumb.setVisibility(View.VISIBLE);
                            ImageLoader.loadRounded(activity, thumb, imgThumb, 8.0F, R.drawable.shape_place_holder);
                        }
                    });
                } else {
                    layoutContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            layoutContainer.setVisibility(View.GONE);
                            videoPlayer.setVisibility(View.GONE);
                            imgThumb.setVisibility(View.GONE);
                        }
                    });
                }
            }

            // Shared binders fill the icon, title, tags, info and discount views; the download
            // button is reset last for the recycled holder.
            GameItemBinder.bind(activity, bean, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag);
            GameTitleBinder.bind(tvTitle, tvSubTitle, bean);
            bindDownloadButton(bean);

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Beans with class id "40" open the detail page through the mod entry;
                            // others pass the discount view along only when it is currently shown.
                            if (bean.getClassid().equals("40")) {
                                GameDetailActivity.startByMod(activity, bean, ivGameIcon, true);
                            } else {
                                GameDetailActivity.start(activity, bean, ivGameIcon, null
                                        , tvDiscount.isShown() ? tvDiscount : null,
                                        null);
                            }
                        }
                    });
        }

        /**
         * False for a null bean or an empty package name, otherwise the installed-app check on
         * that package.
         */
        public final boolean isInstalled(BeanGame bean) {
            if (bean != null && !TextUtils.isEmpty(bean.getPackageName())) {
                return AppUtils.isAppInstalled(activity, bean.getPackageName());
            }
            return false;
        }

        public final void bindDownloadButton(BeanGame bean) {
            // Rebinding starts from the download button, since a recycled holder may still show
            // the GM button of its previous bean.
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(activity, bean);
            downloadButton.setExternalListener(new DownloadButton.DownloadStateListener() {
                @Override
                public void onStateChanged(DownloadInfo info) {
                    // The swap to the GM button happens only on download state 5 with the package
                    // installed and a GM URL present; otherwise the download button stays.
                    if (info != null && 5 == info.getState()) {
                        if (isInstalled(bean) && !isTextEmpty(bean.getGmUrl())) {
                            bindGmButton(bean);
                        }
                    }
                }
            });
        }

        public final void bindGmButton(BeanGame bean) {
            downloadButton.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.VISIBLE);
            // Taps within 500 ms of an accepted one are dropped; an accepted tap opens the GM web
            // page for the bean's URL and logs an analytics event.
            RxView.clicks(btnGmUrl)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GMWebViewActivity.start3733(activity, bean.getGmUrl());
                            Analytics.getInstance().onEvent(activity, "into_gm_form_list");
                        }
                    });
        }
    }
}
