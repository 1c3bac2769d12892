/*
 * Binds a banner row for one game: a video player on top, with the game's icon, title,
 * description, discount and download button below. The constructor sizes the player once and reads
 * the Wi-Fi state and the auto-play setting once, so an existing holder does not see later
 * changes. onBind sets up the player only when the bound game differs from the last one, and
 * starts it when both flags are true. The other views are bound on every call.
 */
package com.a3733.gamebox.adapter.viewholder;

import image.ImageLoader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.DensityUtil;
import util.NetworkUtils;

import manager.UserManager2;

import butterknife.BindView;

import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VideoBannerHolder extends CommonBaseHolder {

    @BindView(R.id.videoPlayer)
    JCVideoPlayerInner videoPlayer;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivIconTag)
    ImageView ivIconTag;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    public boolean videoLoaded;
    public boolean hasVideo;
    /**
     * The game the player was last set up for. It is compared by reference, so a different object
     * for the same game sets the player up again.
     */
    private BeanGame loadedGame;

    /**
     * Height-to-width ratio of the player. On a 1080 px screen where 30 dp is 90 px, the player is
     * 990 px wide and 990 × 0.5635 = 557.865, cut to 557 px high.
     */
    public float aspectRatio = 0.5635f;
    public boolean isWifiNetwork;
    public boolean autoPlaySetting;

    public VideoBannerHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(activity, adapter, LayoutInflater.from(activity).inflate(R.layout.holder_video_banner, parent, false));
        ViewGroup.LayoutParams lp = videoPlayer.getLayoutParams();
        lp.width = DensityUtil.getScreenSize(activity)[0] - DensityUtil.dpToPx(30);
        lp.height = (int) (lp.width * aspectRatio);
        videoPlayer.requestLayout();
        isWifiNetwork = NetworkUtils.isWifi(activity);
        autoPlaySetting = UserManager2.getInstance().isAutoPlay();
    }

    @Override
    public void onBind(int position) {
        final BeanGame game = adapter.getItem(position).getGame();
        // The video is set up on the first bind and again whenever the holder is bound to another
        // game, so a recycled holder shows the video of its current item.
        if (!videoLoaded || loadedGame != game) {
            hasVideo = !TextUtils.isEmpty(game.getVideoUrl());
            videoPlayer.setUp(game.getVideoUrl(), 2, game.getTitle());
            videoPlayer.setThumb(game.getVideoThumb());

            videoLoaded = true;
            loadedGame = game;

            if (isWifiNetwork && autoPlaySetting) {
                videoPlayer.startVideo();
            }
        }

        ImageLoader.load(activity, game.getTitlepic(), ivIcon);

        String discount = game.getDiscount();
        if (!TextUtils.isEmpty(discount)) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(discount);
        } else {
            // INVISIBLE keeps the discount view's space, so the row layout does not shift.
            tvDiscount.setVisibility(View.INVISIBLE);
        }

        GameTitleBinder.bind(tvTitle, ivIconTag, game);
        tvDesc.setText(game.getYxftitle());
        downloadButton.init(activity, game);

        // A tap anywhere on the row opens game details; taps within 500 ms of the last handled one
        // are dropped.
        RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameDetailActivity.start(activity, game, ivIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
            }
        });
    }
}
