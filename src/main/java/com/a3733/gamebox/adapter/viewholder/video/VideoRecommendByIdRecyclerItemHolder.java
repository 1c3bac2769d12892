/*
 * Binds one item of a recommended-video list: onBind points the holder's reused GSY player at the
 * item's video, picks its cover, shows either an H5 game card or the regular download row, and
 * attaches throttled tap handlers. Network calls through ApiManager fill in the comment count and
 * like state and record a view, with results written straight into this holder's views. Like state
 * is tied to likeStatusGame, so a reply for a game the holder no longer shows is dropped. The
 * constructor must run before onBind because ButterKnife.bind fills the view fields there. Taps on
 * the video toggle playback, and a left swipe opens the game detail screen.
 */
package com.a3733.gamebox.adapter.viewholder.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import manager.UserManager;

import image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.PriceUtil;
import app.adpopup.ShareLauncher;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.viewholder.RecyclerItemVideoBaseHolder;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.dialog.VideoBottomSheetDialog;
import com.a3733.gamebox.widget.video.LikeLayout;
import com.a3733.gamebox.widget.video.RecommendVideo;
import com.jakewharton.rxbinding2.view.RxView;
import com.like.LikeButton;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import callback.VideoCallbackAdapter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class VideoRecommendByIdRecyclerItemHolder extends RecyclerItemVideoBaseHolder {
    /**
     * Passed as the play tag to every player configuration that onBind builds.
     */
    public static final String TAG = "VideoRecommendRecyclerItemHolder";
    public static final int VIDEO_TYPE_HORIZONTAL = 1;
    /**
     * onBind compares the item's view type only against this value; any other value, including
     * VIDEO_TYPE_HORIZONTAL, leaves the fullscreen button visible.
     */
    public static final int VIDEO_TYPE_VERTICAL = 2;
    public Activity activity;
    /**
     * Created once per holder and reused on every bind; onBind sets all of its options again
     * before building into gsyVideoPlayer.
     */
    public GSYVideoOptionBuilder videoOptionBuilder;
    public ImageView coverView;
    @BindView(R.id.video_item_player)
    RecommendVideo gsyVideoPlayer;
    @BindView(R.id.likeLayout)
    LikeLayout likeLayout;
    @BindView(R.id.likeBtn)
    LikeButton likeBtn;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.layoutItem)
    LinearLayout layoutItem;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.layoutBtn)
    LinearLayout layoutBtn;
    @BindView(R.id.llH5)
    RelativeLayout llH5;
    @BindView(R.id.ivGameH5)
    ImageView ivGameH5;
    @BindView(R.id.tvTitleH5)
    TextView tvTitleH5;
    @BindView(R.id.tvBriefH5)
    TextView tvBriefH5;
    @BindView(R.id.downloadButtonH5)
    DownloadButton downloadButtonH5;
    @BindView(R.id.llFullScreen)
    LinearLayout llFullScreen;
    public VideoBottomSheetDialog bottomSheetDialog;
    /**
     * The game from the latest loadLikeStatus call, compared by reference when a like-status reply
     * arrives.
     */
    private BeanGame likeStatusGame;

    public VideoRecommendByIdRecyclerItemHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        // Assigns every @BindView field through the generated binding class; the fields are null
        // until this runs.
        ButterKnife.bind(this, itemView);
        coverView = new ImageView(activity);
        videoOptionBuilder = new GSYVideoOptionBuilder();
    }

    public final void loadCommentCount(BeanGame gameInfo) {
        // Only the total comment count is read from the reply. A failed request is ignored, so the
        // label keeps whatever text it already had, which may be from a previously bound item.
        ApiManager.getInstance().getCommentList("0", gameInfo.getId(), "1", 1, 20, activity, new ApiCallback<JBeanCommentList>() {
            @Override
            public void onOk(JBeanCommentList bean) {
                JBeanCommentList.DataBean dataBean = bean.getData();
                setCommentCountText(dataBean.getCmtSum(), tvMessage);
            }
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
    public final void showShareInfo(BeanGame gameInfo) {
        // On success the server's share data goes straight to ShareLauncher; a failure shows
        // nothing to the user.
        ApiManager.getInstance().getShareInfo(activity, "1", gameInfo.getId(),new ApiCallback<JBeanShareInfo>() {
            @Override
            public void onOk(JBeanShareInfo bean) {
                ShareLauncher.share(activity, bean.getData().getShareInfo());
            }
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Returns the bound player, or null once unbind has cleared the field; togglePlayback checks
     * for that null.
     */
    public RecommendVideo getPlayer() {
        if (gsyVideoPlayer != null) {
            return gsyVideoPlayer;
        } else {
            return null;
        }
    }

    /**
     * The like button is reset first; logged-out users skip the request, so it stays unliked.
     */
    public final void loadLikeStatus(final BeanGame gameInfo) {
        likeStatusGame = gameInfo;
        likeBtn.setLiked(false);
        if (!UserManager.getInstance().isLogin()) return;
        ApiManager.getInstance().getGameStars(String.valueOf(3), gameInfo.getId(), activity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars bean) {
                // Drops the reply if the holder was rebound to a different game object before it
                // arrived, so an old game's like state is not shown on the new item.
                if (likeStatusGame != gameInfo) return;
                likeBtn.setLiked(bean.getData().getCollectionStatus() == 1);
            }
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    @SuppressLint("StringFormatMatches")
    public final void setCommentCountText(int count, TextView tvComment) {
        if (tvComment == null) return;
        if (count <= 0)
            tvComment.setText(R.string.comment);
        else {
            if (count < 10000)
                tvComment.setText(String.valueOf(count));
            else {
                tvComment.setText(String.format(activity.getString(R.string.ten_thousand_placeholder),
                        PriceUtil.divide(count, 10000.0, 1)));
            }
        }
    }

    public final void showBottomSheet(BeanGame gameInfo) {
        // Each call creates a new dialog, and the field keeps only the most recent one.
        bottomSheetDialog = new VideoBottomSheetDialog(activity, gameInfo, R.style.recommendDialog);
        bottomSheetDialog.show();
    }

    public final void toggleLike(BeanGame gameInfo) {
        // Logged-out users are sent to login and no request is made.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.startForResult(activity);
            return;
        }
        // Asks for the opposite of the button's current state. The button changes only when the
        // server reply arrives and takes the returned status, not the requested one; on failure
        // only the loading dialog is dismissed and the button keeps its state.
        ApiManager.getInstance().setGameStar("3", gameInfo.getId(), !likeBtn.isLiked(), activity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars jBeanGameStars) {
                likeBtn.setLiked(jBeanGameStars.getData().getStatus() == 1);
                ToastUtils.show(activity, jBeanGameStars.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
            }
        });
    }

    public final void togglePlayback() {
        if (getPlayer() != null) {
            // Pauses while playing. Otherwise it starts from scratch if playback never began, or
            // resumes from the paused position.
            if (getPlayer().getGSYVideoManager().isPlaying()) {
                getPlayer().onVideoPause();
            } else {
                // state 0: playback has not been started yet
                if (getPlayer().getCurrentState() == 0) {
                    getPlayer().startPlayLogic();
                } else {
                    getPlayer().onVideoResume(false);
                }
            }
        }
    }

    public final void recordView(BeanGame gameInfo) {
        // Views are recorded only for logged-in users; otherwise nothing is sent.
        if (UserManager.getInstance().isLogin()) {
            ApiManager.getInstance().recordGameView(gameInfo.getId(),activity);
        }
    }

    /**
     * Called on each (re)bind of a recycled holder. Every view state is set in both branches of
     * each condition so nothing carries over from the previous item. RxView.clicks sets the view's
     * click listener, so the handlers from the latest bind are the ones that fire.
     */
    public void onBind(final int position, final JBeanVideoRecommendById.DataBean.ListBean bean) {
        HashMap<String, String> header = new HashMap<>();
        // Prefers the MP4 address and falls back to the generic URL when it is null or empty.
        String videoUrl = TextUtils.isEmpty(bean.getVodMp4()) ? bean.getUrl() : bean.getVodMp4();
        // Resets the player's UI state before it is reconfigured for the new item.
        gsyVideoPlayer.initUIState();
        // Touch gestures on the player are turned off. Playback loops and caches while playing,
        // uses an empty header map, and is tagged with the adapter position.
        videoOptionBuilder.setIsTouchWiget(false)
                .setUrl(videoUrl)
                .setVideoTitle(bean.getGameInfo().getTitle())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setLooping(true)
                .setPlayTag(TAG)
                .setMapHeadData(header)
                .setShowFullAnimation(true)
                .setNeedLockFull(true).setPlayPosition(position)
                .setVideoAllCallBack(new VideoCallbackAdapter() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }
                }).build(gsyVideoPlayer);

        // The game's video thumbnail is used as the cover when present; otherwise the item's
        // snapshot is used.
        if (!TextUtils.isEmpty(bean.getGameInfo().getVideoThumb()))
            gsyVideoPlayer.loadCoverImage(bean.getGameInfo().getVideoThumb(), R.drawable.shape_place_holder);
        else
            gsyVideoPlayer.loadCoverImage(bean.getSnapshot(), R.drawable.shape_place_holder);

        // A non-empty H5 URL shows the H5 card and hides the regular button row; otherwise the
        // reverse, with the regular download button set up instead.
        if (!TextUtils.isEmpty(bean.getGameInfo().getH5Url())) {
            llH5.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundImage(activity, bean.getGameInfo().getTitlepic(), ivGameH5, 6.0F, R.drawable.shape_place_holder);
            tvTitleH5.setText(bean.getGameInfo().getTitle());
            if (!TextUtils.isEmpty(bean.getGameInfo().getText2())) {
                tvBriefH5.setVisibility(View.VISIBLE);
                tvBriefH5.setText(bean.getGameInfo().getText2());
            } else {
                tvBriefH5.setVisibility(View.GONE);
            }
            downloadButtonH5.init(activity, bean.getGameInfo());
            layoutBtn.setVisibility(View.GONE);
        } else {
            llH5.setVisibility(View.GONE);
            layoutBtn.setVisibility(View.VISIBLE);
            downloadButton.init(activity, bean.getGameInfo());
        }

        ImageLoader.loadImage(activity, bean.getGameInfo().getTitlepic(), ivGameIcon);
        // Prefixes the game title with "@".
        tvTitle.setText("@" + bean.getGameInfo().getTitle());
        if (!TextUtils.isEmpty(bean.getGameInfo().getText1())) {
            tvBriefContent.setVisibility(View.VISIBLE);
            // The first description text is rendered as HTML.
            tvBriefContent.setText(Html.fromHtml(bean.getGameInfo().getText1()));
        } else {
            tvBriefContent.setVisibility(View.GONE);
        }

        // Vertical videos hide the fullscreen button; any other view type shows it.
        if (bean.getViewType() != VIDEO_TYPE_VERTICAL) {
            llFullScreen.setVisibility(View.VISIBLE);
        } else {
            llFullScreen.setVisibility(View.GONE);
        }

        // throttleFirst passes the first tap and drops further taps for 500 ms, so a double tap
        // cannot open fullscreen twice.
        RxView.clicks(llFullScreen).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                gsyVideoPlayer.startWindowFullscreen(activity, true, true);
            }
        });

        // The icon, the item row and the H5 card all open the same game detail screen, with the
        // icon passed along.
        RxView.clicks(ivGameIcon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameDetailActivity.start(activity, bean.getGameInfo(), ivGameIcon);
            }
        });
        RxView.clicks(layoutItem).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameDetailActivity.start(activity, bean.getGameInfo(), ivGameIcon);
            }
        });

        RxView.clicks(llH5).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameDetailActivity.start(activity, bean.getGameInfo(), ivGameIcon);
            }
        });

        // A single tap toggles playback, a double tap does nothing here, and a left swipe opens
        // game detail from the right.
        likeLayout.setOnListener(new LikeLayout.OnListener() {
            @Override
            public void onDoubleTap() {
            }

            @Override
            public void onSingleTap() {
                togglePlayback();
            }

            @Override
            public void onSwipeLeft() {
                GameDetailActivity.startFromRight(activity, bean.getGameInfo());
            }
        });

        // These three requests run on every bind, so scrolling back to an item repeats them. The
        // comment-count callback writes into this holder's views even if it has since been rebound.
        loadCommentCount(bean.getGameInfo());
        loadLikeStatus(bean.getGameInfo());
        recordView(bean.getGameInfo());

        // Like, share and comments use a 1000 ms throttle because each tap sends a request or
        // opens a dialog.
        RxView.clicks(likeBtn).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                toggleLike(bean.getGameInfo());
            }
        });
        RxView.clicks(tvShare).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showShareInfo(bean.getGameInfo());
            }
        });
        RxView.clicks(tvMessage).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showBottomSheet(bean.getGameInfo());
            }
        });
    }
}
