/*
 * Feeds a list of BeanGame rows into one row layout; each ViewHolder binds its views through
 * ButterKnife and gives its media area a fixed 16:9 height. onBind fills the game text and icons
 * and shows a date header only where a new date group starts. It then shows a video player, a
 * rounded thumbnail, or no media at all, and sets up throttled click handlers. The download button
 * changes into a GM button once a download reports state 5, the package is installed and the game
 * has a GM url. The adapter shares one video player field: the first onBind stores its player
 * there, and releaseVideo calls restoreVolume on it.
 */
package com.a3733.gamebox.adapter;

import util.TimeUtils;
import app.adpopup.AppUtils;
import util.DensityUtil;

import image.ImageLoader;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameTitleBinder;
import app.adpopup.GameItemBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;

import display.DisplayUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 首发新游
 */
public class GameNewGameSubscribeAdapter extends HMBaseAdapter<BeanGame> {

    public static final int TYPE_TODAY = 1;

    /**
     * Filled by onBind only while it is still null, so it keeps the player of the first holder
     * ever bound; releaseVideo reads it.
     */
    public JCVideoPlayerInner currentVideoPlayer;

    public GameNewGameSubscribeAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout, so rows with different getViewType values
        // still use this one holder class.
        return new ViewHolder(inflateView(parent, R.layout.item_game_new_game_subscribe));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.llItem)
        View llItem;
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.layoutAddDate)
        View layoutAddDate;
        @BindView(R.id.tvAddDate)
        TextView tvAddDate;

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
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
        @BindView(R.id.layoutBtn)
        View layoutBtn;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.videoPlayer)
        JCVideoPlayerInner videoPlayer;
        @BindView(R.id.imgThumb)
        ImageView imgThumb;
        @BindView(R.id.layoutContainer)
        FrameLayout layoutContainer;
        @BindView(R.id.tvInfo)
        TextView tvInfo;

        /**
         * Height is 0.5625 times the width, which is 9/16.
         */
        public float aspectRatio = 0.5625f; // 16:9

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // These colour changes run once per holder at creation, not on each bind.
            tvAddDate.setBackgroundColor(0xFFFFFFFF);
            if (darkBackground) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }

            // This cast works only while layoutContainer's parent in the layout is a LinearLayout;
            // otherwise it throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutContainer.getLayoutParams();
            // Example: a 1080 px wide screen at density 3 gives dp2px(56) = 168, and (1080 - 168)
            // * 0.5625 = 513 px; the int cast drops any fraction.
            lp.height = (int) ((DisplayUtil.getScreenWidth() - DensityUtil.dp2px(56f)) * aspectRatio);
            layoutContainer.setLayoutParams(lp);
        }

        /**
         * Returns false for a null game or an empty package name without asking the system.
         */
        public final boolean isGameInstalled(BeanGame game) {
            if (game != null && !TextUtils.isEmpty(game.getPackageName())) {
                return AppUtils.isAppInstalled(activity, game.getPackageName());
            } else {
                return false;
            }
        }

        /**
         * Returns "" for a null game; this same string is used as the header text and to compare
         * neighbouring rows.
         */
        public final String formatStartTime(BeanGame game) {
            if (game == null) {
                return "";
            }
            return game.getStartTimeString(false);
        }

        @Override
        public void onBind(int position) {
            // The code below calls game methods directly, so every item is expected to be
            // non-null.
            BeanGame game = getItem(position);

            String startTime = formatStartTime(game);
            updateDateHeader(position, game, startTime);

            GameItemBinder.bind(activity, game,
                    ivGameIcon, tvTitle, ivIconTag, tvBriefContent,
                    layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null);
            GameTitleBinder.bind(tvTitle, tvSubTitle, game);
            bindDownloadButton(game);

            if (currentVideoPlayer == null) {
                currentVideoPlayer = videoPlayer;
            }

            imgThumb.setAdjustViewBounds(true);

            // This is a static player setting and is applied again on every bind.
            JCVideoPlayer.setSaveProgress(true);

            String yxftitle = game.getYxftitle();
            if (!TextUtils.isEmpty(yxftitle)) {
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(yxftitle);
            } else {
                tvInfo.setVisibility(View.GONE);
            }

            String videoThumb = game.getVideoThumb();
            String videoUrl = game.getVideoUrl();
            // Three cases: a video url shows the player with its thumb; no video but a thumb shows
            // only the rounded image; neither hides the whole container. Each change is posted, so
            // it runs from the view's message queue after onBind returns.
            if (!isEmpty(videoUrl)) {
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutContainer.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.VISIBLE);
                        // Clears any image still showing from an earlier row bound to this
                        // recycled holder.
                        imgThumb.setImageDrawable(null);
                        imgThumb.setVisibility(View.VISIBLE);
                        videoPlayer.setUp(videoUrl, 1, game.getTitle());
                        videoPlayer.setThumb(videoThumb);
                    }
                });
            } else {
                if (isEmpty(videoThumb)) {
                    layoutContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            layoutContainer.setVisibility(View.GONE);
                            videoPlayer.setVisibility(View.GONE);
                            imgThumb.setVisibility(View.GONE);
                        }
                    });
                } else {
                    layoutContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            layoutContainer.setVisibility(View.VISIBLE);
                            videoPlayer.setVisibility(View.GONE);
                            imgThumb.setVisibility(View.VISIBLE);
                            // The image gets 8f rounded corners, with the placeholder drawable
                            // shown until it loads.
                            ImageLoader.loadRounded(activity, videoThumb, imgThumb, 8f, R.drawable.shape_place_holder, 95);
                        }
                    });
                }
            }

            // throttleFirst lets the first click through and drops any further clicks within the
            // next 500 ms.
            RxView.clicks(imgThumb).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Without a video the thumbnail opens the game detail page
                    if (isEmpty(videoUrl)) {
                        // When a video url exists, tapping the thumbnail does nothing in this
                        // handler.
                        GameDetailActivity.start(activity, game, ivGameIcon, null, null);
                    }
                }
            });

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // tvDiscount is passed only while it is on screen; otherwise null is passed in
                    // its place.
                    GameDetailActivity.start(activity, game, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                }
            });
        }

        public final void updateItemBackground(String startTime, BeanGame game) {
            if (game == null) {
                layoutItem.setBackgroundResource(R.drawable.shape_white_r12_bottom);
            } else if (startTime.equals(formatStartTime(game))) {
                layoutItem.setBackgroundColor(0xFFFFFFFF);
            } else {
                layoutItem.setBackgroundResource(R.drawable.shape_white_r12_bottom);
            }
        }

        public final void updateDateHeader(int position, BeanGame game, String startTime) {
            boolean showHeader;
            // The first row always has a header. Any later row hides it when it has the same
            // newstime or the same formatted start time as the row above, or when its newstime
            // falls today. For example, two neighbouring rows with equal start strings show one
            // header, above the first of them.
            if (position == 0) {
                showHeader = true;
            } else {
                BeanGame prev = getItem(position - 1);
                // A game dated today never shows a header unless it is at position 0.
                showHeader = !(game.getNewstime().equals(prev.getNewstime())
                        || startTime.equals(formatStartTime(prev))
                        || TimeUtils.isToday(game.getNewstimeLong()));
            }
            setDateHeader(startTime, showHeader);
        }

        public final void bindDownloadButton(BeanGame game) {
            // Resets the row to the download-button state on each bind, because a recycled holder
            // may still show the GM button from an earlier row.
            layoutBtn.setVisibility(View.VISIBLE);
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(activity, game);
            downloadButton.setExternalListener(new DownloadButton.DownloadStateListener() {
                @Override
                public void onStateChanged(DownloadInfo downloadInfo) {
                    // The GM button replaces the download button only when all of these hold: the
                    // listener reports state 5, the package is installed and the GM url is not
                    // empty.
                    if (downloadInfo != null && 5 == downloadInfo.getState()
                            && isGameInstalled(game)
                            && !isEmpty(game.getGmUrl())) {
                        bindGmButton(game);
                    }
                }
            });
        }

        public final void bindGmButton(BeanGame game) {
            downloadButton.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.VISIBLE);
            // Clicks are throttled to one per 500 ms; each click opens the game's GM url and logs
            // the "into_gm_form_list" event.
            RxView.clicks(btnGmUrl).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GMWebViewActivity.start3733(activity, game.getGmUrl());
                    Analytics.getInstance().onEvent(activity, "into_gm_form_list");
                }
            });
        }

        public final void setDateHeader(String time, boolean visible) {
            // The 12dp top padding is added only when the header is visible, and removed when it
            // is hidden.
            int paddingTop = DensityUtil.dp2px(12f);
            if (visible) {
                tvAddDate.setText(time);
                layoutAddDate.setVisibility(View.VISIBLE);
                llItem.setPadding(0, paddingTop, 0, 0);
            } else {
                layoutAddDate.setVisibility(View.GONE);
                llItem.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public int getItemViewType(int position, BeanGame item) {
        // The view type is read from the item itself.
        return item.getViewType();
    }

    /**
     * Does nothing if no row has been bound yet; otherwise it only calls restoreVolume on the
     * player that onBind stored.
     */
    public void releaseVideo() {
        JCVideoPlayerInner player = this.currentVideoPlayer;
        if (player != null) {
            player.restoreVolume();
        }
    }

}
