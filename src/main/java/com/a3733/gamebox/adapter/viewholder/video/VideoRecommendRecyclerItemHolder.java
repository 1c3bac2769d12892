/*
 * Binds one game to a row of a vertical video recommendation list: onBind resets and configures
 * the row's player, fills the game's title, icon, brief and download controls, and wires clicks
 * and gestures. It then starts three background requests through ApiManager (comment count, the
 * logged-in user's like state, and a browse record), and the first two write their replies back
 * into the same views. The like button, comment label and share label each route to a helper
 * (toggleLike, showBottomSheet, fetchShareInfo) that calls the API or opens a dialog. The bound
 * views are filled by the ButterKnife bind in the constructor before onBind can use them, and
 * likeStatusGame is the only per-bind state kept to match a reply against the current game.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.PriceUtil;
import app.adpopup.ShareLauncher;

import image.ImageLoader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.viewholder.RecyclerItemVideoBaseHolder;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanShareInfo;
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

import player.SimpleVideoCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class VideoRecommendRecyclerItemHolder extends com.a3733.gamebox.adapter.viewholder.RecyclerItemVideoBaseHolder {

    /**
     * Passed to setPlayTag in onBind, so every player built by this holder carries the same tag.
     */
    public static final String TAG = "VideoRecommendRecyclerItemHolder";
    public Activity activity;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.likeBtn)
    LikeButton likeBtn;
    /**
     * Compared by reference, not by id, so rebinding the very same BeanGame object still counts as
     * the current game.
     */
    private BeanGame likeStatusGame;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.video_item_player)
    RecommendVideo gsyVideoPlayer;
    @BindView(R.id.likeLayout)
    LikeLayout likeLayout;
    @BindView(R.id.layoutItem)
    LinearLayout layoutItem;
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

    public ImageView coverView;
    /**
     * One builder kept for the holder's life; every onBind overwrites its settings and builds them
     * onto gsyVideoPlayer.
     */
    public GSYVideoOptionBuilder videoBuilder;
    /**
     * Holds the latest dialog opened by showBottomSheet; each call replaces it with a new
     * instance.
     */
    public VideoBottomSheetDialog bottomSheetDialog;

    public VideoRecommendRecyclerItemHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        // ButterKnife.bind fills the @BindView fields through
        // VideoRecommendRecyclerItemHolder_ViewBinding, so they stay null until this line has run.
        ButterKnife.bind(this, itemView);
        coverView = new ImageView(activity);
        videoBuilder = new GSYVideoOptionBuilder();
    }

    /**
     * Requests the first page of comments (page 1, 20 per page) only to read the total cmtSum,
     * which setCommentCount formats into tvMessage. On failure nothing is changed, so the label
     * keeps whatever text it already had.
     */
    public final void loadCommentCount(BeanGame beanGame) {
        ApiManager.getInstance()
                .getCommentList(
                        "0",
                        beanGame.getId(),
                        "1",
                        1, 20,
                        activity,
                        new ApiCallback<JBeanCommentList>() {
                            @Override
                            public void onOk(JBeanCommentList jBeanCommentList) {
                                JBeanCommentList.DataBean myDataBean = jBeanCommentList.getData();
                                setCommentCount(myDataBean.getCmtSum(), tvMessage);
                            }

                            @Override
                            public void onNg(int code, String msg) {

                            }
                        }
                );
    }

    /**
     * Fetches share data for the game and hands its share info to ShareLauncher with the activity;
     * a failed request is dropped with no message to the user.
     */
    public final void fetchShareInfo(BeanGame beanGame) {
        ApiManager.getInstance()
                .getShareInfo(
                        activity,
                        "1",
                        beanGame.getId(),
                        new ApiCallback<JBeanShareInfo>() {
                            @Override
                            public void onOk(JBeanShareInfo jBeanShareInfo) {
                                ShareLauncher.share(activity, jBeanShareInfo.getData().getShareInfo());
                            }

                            @Override
                            public void onNg(int code, String msg) {

                            }
                        }
                );
    }

    /**
     * Null only after the binding's unbind has cleared the field.
     */
    public RecommendVideo getPlayer() {
        return gsyVideoPlayer != null ? gsyVideoPlayer : null;
    }

    public final void loadLikeStatus(final BeanGame beanGame) {
        // likeBtn is reset first; a logged-out user has no collection state to fetch, so it stays
        // unliked. A reply for a game this holder no longer shows is ignored.
        likeStatusGame = beanGame;
        likeBtn.setLiked(false);
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        ApiManager.getInstance()
                .getCollectionStatus(
                        String.valueOf(3),
                        beanGame.getId(),
                        activity,
                        new ApiCallback<JBeanGameStars>() {
                            @Override
                            public void onOk(JBeanGameStars jBeanGameStars) {
                                if (likeStatusGame != beanGame) return;
                                likeBtn.setLiked(jBeanGameStars.getData().getCollectionStatus() == 1);
                            }

                            @Override
                            public void onNg(int code, String msg) {

                            }
                        }
                );
    }

    /**
     * Formats counts in three bands: zero or below shows the plain comment label, 1 to 9999 show
     * the digits (9999 shows "9999"), and 10000 upward, e.g. 25000, go through
     * PriceUtil.divide(25000, 10000.0, 1) into the ten_thousand_placeholder format string. A null
     * view makes the call a no-op.
     */
    @SuppressLint("StringFormatMatches")
    public final void setCommentCount(int commentCount, TextView tvMessage) {
        if (tvMessage == null) {
            return;
        }
        if (commentCount <= 0) {
            tvMessage.setText(R.string.comment);
        } else if (commentCount < 10000) {
            tvMessage.setText(String.valueOf(commentCount));
        } else {
            tvMessage.setText(String.format(activity.getString(R.string.ten_thousand_placeholder), PriceUtil.divide(commentCount, 10000.0, 1)));
        }
    }

    /**
     * Builds a fresh dialog for this game with the recommendDialog style on every call and shows
     * it at once.
     */
    public final void showBottomSheet(BeanGame beanGame) {
        bottomSheetDialog = new VideoBottomSheetDialog(activity, beanGame, R.style.recommendDialog);
        bottomSheetDialog.show();
    }

    /**
     * Logged-out users are sent to login instead. Otherwise the request asks for the opposite of
     * the button's current state, and the button is then set from the returned status (1 means
     * liked) rather than flipped locally, so the shown state follows the reply. The reply message
     * is shown as a toast; on failure only the loading dialog is dismissed.
     */
    public final void toggleLike(BeanGame beanGame) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        ApiManager.getInstance()
                .setCollection(
                        "3",
                        beanGame.getId(),
                        !likeBtn.isLiked(),
                        activity,
                        new ApiCallback<JBeanGameStars>() {
                            @Override
                            public void onOk(JBeanGameStars jBeanGameStars) {
                                likeBtn.setLiked(jBeanGameStars.getData().getStatus() == 1);
                                ToastUtils.show(activity, jBeanGameStars.getMsg());
                            }

                            @Override
                            public void onNg(int code, String msg) {
                                LoadingDialogUtil.dismiss();
                            }
                        }
                );
    }


    /**
     * One tap control: a playing video is paused, a player in state 0 is started through
     * startPlayLogic, and any other state is resumed.
     */
    public final void updatePlayback() {
        if (getPlayer() != null) {
            if (getPlayer().getGSYVideoManager().isPlaying()) {
                getPlayer().onVideoPause();
            } else if (getPlayer().getCurrentState() == 0) {
                // not started yet
                getPlayer().startPlayLogic();
            } else {
                getPlayer().onVideoResume(false);
            }
        }
    }

    /**
     * Sent only for logged-in users; the call takes no callback, so its result is not used here.
     */
    public final void recordView(BeanGame beanGame) {
        if (UserManager.getInstance().isLoggedIn()) {
            ApiManager.getInstance().addBrowseRecord(beanGame.getId(), activity);
        }
    }

    /**
     * Rebinds every part of the row for the game at position; because holders are reused, each
     * branch below sets visibility both ways so nothing from an earlier game stays visible.
     */
    public void onBind(int position, BeanGame beanGame) {
        HashMap<String, String> header = new HashMap<>();
        // Resets the player's UI before the builder applies the new game's settings.
        gsyVideoPlayer.initUIState();
        // Touch gestures on the player are off, playback loops and caches while playing, and the
        // list position and TAG are stored on the player; header is an empty map, so no extra
        // request headers are added.
        videoBuilder
                .setIsTouchWiget(false)
                .setUrl(beanGame.getVideoUrl())
                .setVideoTitle(beanGame.getTitle())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setLooping(true)
                .setPlayTag(TAG)
                .setMapHeadData(header)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new SimpleVideoCallback() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Only defers to SimpleVideoCallback; no extra work is done when the video
                        // is prepared.
                        super.onPrepared(url, objects);
                    }
                })
                .build(gsyVideoPlayer);

        gsyVideoPlayer.loadCoverImage(beanGame.getVideoThumb(), R.drawable.shape_place_holder);

        // A game with an H5 url shows the llH5 card with its own download button and hides
        // layoutBtn; otherwise the reverse applies, and only the matching DownloadButton is
        // initialised.
        if (!TextUtils.isEmpty(beanGame.getH5Url())) {
            llH5.setVisibility(View.VISIBLE);
            ImageLoader.loadRound(activity, beanGame.getTitlepic(), ivGameH5, 6.0F, R.drawable.shape_place_holder);
            tvTitleH5.setText(beanGame.getTitle());

            // An empty text2 hides the H5 brief rather than leaving an earlier game's text in it.
            if (!TextUtils.isEmpty(beanGame.getText2())) {
                tvBriefH5.setVisibility(View.VISIBLE);
                tvBriefH5.setText(beanGame.getText2());
            } else {
                tvBriefH5.setVisibility(View.GONE);
            }

            downloadButtonH5.init(activity, beanGame);
            layoutBtn.setVisibility(View.GONE);
        } else {
            llH5.setVisibility(View.GONE);
            layoutBtn.setVisibility(View.VISIBLE);
            downloadButton.init(activity, beanGame);
        }

        ImageLoader.load(activity, beanGame.getTitlepic(), ivGameIcon);

        tvTitle.setText("@" + beanGame.getTitle());

        // text1 is parsed as HTML, so its tags render as formatting; an empty text1 hides the
        // view.
        if (!TextUtils.isEmpty(beanGame.getText1())) {
            tvBriefContent.setVisibility(View.VISIBLE);
            tvBriefContent.setText(Html.fromHtml(beanGame.getText1()));
        } else {
            tvBriefContent.setVisibility(View.GONE);
        }

        // Only viewType 2 hides the full-screen entry; every other value, e.g. 0 or 1, shows it.
        if (beanGame.getViewType() != 2) {
            llFullScreen.setVisibility(View.VISIBLE);
        } else {
            llFullScreen.setVisibility(View.GONE);
        }

        // throttleFirst handles the first click and drops any others in the next 500 ms, so taps
        // at 0, 200 and 600 ms open full screen at 0 and 600 only.
        RxView.clicks(llFullScreen)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        gsyVideoPlayer.startWindowFullscreen(activity, true, true);
                    }
                });

        // Icon, whole item and H5 card all open the same game detail, each passing ivGameIcon as
        // the view argument.
        RxView.clicks(ivGameIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, beanGame, ivGameIcon);
                    }
                });

        RxView.clicks(layoutItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, beanGame, ivGameIcon);
                    }
                });

        RxView.clicks(llH5)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, beanGame, ivGameIcon);
                    }
                });

        // Single tap toggles playback through updatePlayback and long press opens the detail from
        // the right; onStart does nothing.
        likeLayout.setOnListener(new LikeLayout.OnListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSingleTap() {
                updatePlayback();
            }

            @Override
            public void onLongPress() {
                GameDetailActivity.startFromRight(activity, beanGame);
            }
        });

        // These requests run on every bind and reply asynchronously into tvMessage and likeBtn.
        loadCommentCount(beanGame);

        loadLikeStatus(beanGame);

        //记录浏览记录
        recordView(beanGame);

        //点赞
        RxView.clicks(likeBtn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    // Like, share and comment taps use a longer 1000 ms throttle, so repeated taps
                    // cannot fire several API calls or dialogs within one second.
                    @Override
                    public void accept(Object o) throws Exception {
                        toggleLike(beanGame);
                    }
                });

        //分享
        RxView.clicks(tvShare)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Each share tap makes a new share-info request instead of reusing an
                        // earlier reply.
                        fetchShareInfo(beanGame);
                    }
                });

        //评论
        RxView.clicks(tvMessage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Each comment tap opens a new bottom sheet for the game bound at the time
                        // of this bind.
                        showBottomSheet(beanGame);
                    }
                });
    }
}
