/*
 * Shows a list of BeanGame rows in which each item picks its own row kind through getViewType.
 * Top-three ranking, subscribe strip and recommendation rows get dedicated holders, and every
 * other type becomes a game row with a date header, info, download or GM button, and a video or
 * thumbnail. The header and subscribe holders read from the shared gameList, so setJBeanGameList
 * has to be called before those rows bind. Game rows hand the first bound video player to the
 * adapter-wide videoPlayer field, which releaseVideo later uses.
 */
package com.a3733.gamebox.adapter;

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

import androidx.recyclerview.widget.LinearLayoutManager;

import util.ActivityNavigator;
import app.adpopup.AppUtils;
import util.DensityUtil;

import analytics.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.BtnSubscribeGameActivity;
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.a3733.gamebox.widget.NewGameRecommendLayout;
import com.jakewharton.rxbinding2.view.RxView;

import display.DisplayUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameNewGameAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Values compared with BeanGame.getViewType(). TYPE_TODAY and TYPE_YESTERDAY also choose the
     * date label shown on game rows.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TODAY = 1;
    public static final int TYPE_YESTERDAY = 2;
    public static final int TYPE_SUBSCRIBE = 3;
    public static final int TYPE_RECOMMEND = 4;
    public static final int TYPE_TOP = 5;

    /**
     * Source of the top list, its background colour or image, and the subscribe list. HeaderHolder
     * and SubscribeViewHolder call getData() on it without a null check, so it must be set before
     * either binds.
     */
    public JBeanGameList gameList;
    /**
     * Filled by the first ViewHolder that binds and replaced only while it is null, so it keeps
     * pointing at that one player.
     */
    public JCVideoPlayerInner videoPlayer;
    public BeanGame currentGame;
    public int type;
    public long time;


    public GameNewGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position, BeanGame item) {
        // The row kind comes entirely from the item, so every item in the list must be non-null.
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder = null;
        // The default branch covers TYPE_NORMAL, TYPE_TODAY, TYPE_YESTERDAY and any unlisted
        // value, so any type without its own case gets a standard game row.
        switch (viewType) {
            case TYPE_TOP:
                holder = new HeaderHolder(inflate(parent, R.layout.item_rank_top_3));
                break;
            case TYPE_SUBSCRIBE:
                holder = new SubscribeViewHolder(inflate(parent, R.layout.item_game_subscribe_layout));
                break;
            case TYPE_RECOMMEND:
                holder = new RecommendHolder(inflate(parent, R.layout.layout_new_game_recommend));
                break;
            default:
                holder = new ViewHolder(inflate(parent, R.layout.item_game_new_game));
                break;
        }

        return holder;
    }

    /**
     * Acts only on the single player captured in videoPlayer. It does nothing until a game row has
     * bound.
     */
    public void releaseVideo() {
        if (videoPlayer != null) {
            videoPlayer.restoreVolume();
        }
    }

    public void setJBeanGameList(JBeanGameList jBeanGameList) {
        gameList = jBeanGameList;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Row holding a GameSubscribeLayout that is refilled from gameList on every bind, with a
     * "more" button opening BtnSubscribeGameActivity.
     */
    public class SubscribeViewHolder extends HMBaseViewHolder {
        @BindView(R.id.subscribeLayout)
        GameSubscribeLayout subscribeLayout;
        @BindView(R.id.topLine)
        View topLine;
        @BindView(R.id.bottomLine)
        View bottomLine;
        @BindView(R.id.btnMore)
        View btnMore;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager myManage = new LinearLayoutManager(GameNewGameAdapter.this.activity);
            myManage.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The top divider is always hidden and the subscribe layout is told to show times.
            // This is set once here, not on each bind.
            topLine.setVisibility(View.GONE);
            subscribeLayout.setShowTime(true);

            // throttleFirst keeps only the first click in each 1000 ms window, so rapid double
            // taps open the activity once.
            RxView.clicks(btnMore).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ActivityNavigator.start(GameNewGameAdapter.this.activity, BtnSubscribeGameActivity.class);
                        }
                    });
        }

        @Override
        public void onBind(int pos) {
            // Ignores pos and rebuilds the layout from gameList's subscribe list on every bind.
            subscribeLayout.init(GameNewGameAdapter.this.gameList.getData().getSubscribeList());
        }
    }

    /**
     * Standard game row. It shows a date header when the date group changes, game info, a download
     * button that can swap to a GM button, and a video player or thumbnail area.
     */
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
        ImageView ivTuijian; // 推荐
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
        View btnGmUrl; // 申请GM号按钮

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
         * Height-to-width ratio of the media area: 9 / 16f = 0.5625.
         */
        public float aspectRatio = 9 / 16f;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvAddDate.setBackgroundColor(Color.WHITE);

            // transparentItemMode is read only here, so changing it after a holder is created does
            // not recolour that holder.
            if (GameNewGameAdapter.this.transparentItemMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutContainer.getLayoutParams();
            // Media width is the screen width minus 56 dp. For example, a 1080 px screen at
            // density 3 gives 1080 - 168 = 912 px, and a height of 912 * 0.5625 = 513 px.
            int width = (int) (DisplayUtil.getScreenWidth() - DensityUtil.dp2px(56));
            int height = (int) (width * aspectRatio);
            params.height = height;
            layoutContainer.setLayoutParams(params);
        }

        /**
         * Returns an empty string for null, the today or yesterday string for those two types, and
         * the recent string for every other type. All other types therefore fall into one date
         * group when labels are compared.
         */
        public final String getDateLabel(BeanGame item) {
            if (item == null) {
                return "";
            }

            if (item.getViewType() == TYPE_TODAY) {
                return GameNewGameAdapter.this.activity.getString(R.string.starting_today);
            } else if (item.getViewType() == TYPE_YESTERDAY) {
                return GameNewGameAdapter.this.activity.getString(R.string.it_started_yesterday);
            } else {
                return GameNewGameAdapter.this.activity.getString(R.string.recent_new_tour);
            }
        }

        /**
         * Returns false without querying the system when the item is null or has an empty package
         * name.
         */
        public final boolean isInstalled(BeanGame item) {
            boolean installed = false;
            if (item != null && !TextUtils.isEmpty(item.getPackageName())) {
                installed = AppUtils.isAppInstalled(GameNewGameAdapter.this.activity, item.getPackageName());
            }
            return installed;
        }

        /**
         * Uses the rounded-bottom shape when there is no previous item or its date label differs,
         * and plain white when both share a label.
         */
        public final void updateItemBackground(BeanGame item, BeanGame prevItem) {
            String dateLabel = getDateLabel(item);

            if (prevItem == null) {
                layoutItem.setBackgroundResource(R.drawable.shape_white_r12_bottom);
            } else {
                String prevDateLabel = getDateLabel(prevItem);

                boolean isSame = dateLabel.equals(prevDateLabel);
                if (isSame) {
                    layoutItem.setBackgroundColor(Color.WHITE);
                } else {
                    layoutItem.setBackgroundResource(R.drawable.shape_white_r12_bottom);
                }
            }
        }

        /**
         * Shows the header at position 0 and wherever the label differs from the previous item.
         * For example, with today, today, yesterday, the header appears at positions 0 and 2 only.
         */
        public final void updateDateHeader(int pos, BeanGame item) {
            String dateLabel = getDateLabel(item);

            if (pos == 0) {
                updateDateHeaderView(dateLabel, true);
            } else {
                BeanGame prevItem = getItem(pos - 1);
                String prevDateLabel = getDateLabel(prevItem);

                boolean isSame = dateLabel.equals(prevDateLabel);
                if (isSame) {
                    updateDateHeaderView(dateLabel, false);
                } else {
                    updateDateHeaderView(dateLabel, true);
                }

            }
        }

        /**
         * Resets to the download button on every bind, because a recycled holder may still show
         * the GM button from another game.
         */
        public final void bindDownloadButton(BeanGame item) {
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);

            downloadButton.init(GameNewGameAdapter.this.activity, item);
            downloadButton.setExternalListener(new DownloadButton.DownloadStateListener() {
                @Override
                public void onStateChanged(DownloadInfo downloadInfo) {
                    // The GM button replaces the download button only when all four conditions
                    // hold. Any null info, other state, missing install or empty GM URL leaves the
                    // download button in place.
                    if (downloadInfo != null &&
                            5 == downloadInfo.getState() &&
                            isInstalled(item) &&
                            !GameNewGameAdapter.this.isTextEmpty(item.getGmUrl())) { // 下载完成、已安装且有GM链接时，显示表格按钮
                        bindGmUrlButton(item);
                    }
                }
            });
        }

        /**
         * Swaps the download button for the GM button and wires its click, throttled to one per
         * 500 ms, to open the game's GM URL in GMWebViewActivity and log the event
         * "into_gm_form_list".
         */
        public final void bindGmUrlButton(BeanGame beanGame) {
            downloadButton.setVisibility(View.GONE);

            btnGmUrl.setVisibility(View.VISIBLE);
            // 跳转游戏GM表格页面
            RxView.clicks(btnGmUrl).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GMWebViewActivity.start3733(GameNewGameAdapter.this.activity, beanGame.getGmUrl());
                            Analytics.getInstance().onEvent(GameNewGameAdapter.this.activity, "into_gm_form_list");
                        }
                    });
        }

        public final void updateDateHeaderView(String dateLabel, boolean isShow) {
            // The 12 dp top padding on llItem makes room for the header. It is reset to 0 when the
            // header is hidden, so recycled rows do not keep a stale gap.
            int headerHeight = DensityUtil.dp2px(12);
            if (isShow) {
                tvAddDate.setText(dateLabel);
                layoutAddDate.setVisibility(View.VISIBLE);
                llItem.setPadding(0, headerHeight, 0, 0);
            } else {
                layoutAddDate.setVisibility(View.GONE);
                llItem.setPadding(0, 0, 0, 0);
            }
        }

        @Override
        public void onBind(int pos) {
            // Order of steps: date header, game info and title, download or GM button, player
            // capture, info line, media area, then click handlers.
            final BeanGame item = getItem(pos);

            updateDateHeader(pos, item);

            GameItemBinder.bind(GameNewGameAdapter.this.activity, item, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null);
            GameTitleBinder.bind(tvTitle, tvSubTitle, item);

            bindDownloadButton(item);

            // Only the first holder to bind supplies the adapter-wide player. Later holders keep
            // their own players, which releaseVideo does not reach.
            if (GameNewGameAdapter.this.videoPlayer == null) {
                GameNewGameAdapter.this.videoPlayer = videoPlayer;
            }
            imgThumb.setAdjustViewBounds(true);

            // Called on the JCVideoPlayer class, so it applies to every player rather than to this
            // row's player only.
            JCVideoPlayer.setSaveProgress(true);


            // tvInfo is shown with the text only when getYxftitle() returns a non-empty value, and
            // is hidden otherwise.
            String yxfTitle = item.getYxftitle();
            if (!TextUtils.isEmpty(yxfTitle)) {
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(yxfTitle);
            } else {
                tvInfo.setVisibility(View.GONE);
            }

            // Three cases follow. With a video URL, the player is set up with its thumb. With no
            // URL and no thumb, the media area is hidden. With no URL but a thumb, only the
            // thumbnail is shown, loaded with an 8-pixel corner radius.
            final String videoThumb = item.getVideoThumb();
            final String videoUrl = item.getVideoUrl();
            if (!GameNewGameAdapter.this.isTextEmpty(videoUrl)) {
                // Each case runs through post, so its visibility and setup changes run later on
                // the UI thread, after the current bind returns.
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutContainer.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.VISIBLE);
                        // Clears any bitmap left in the recycled thumbnail view before the player
                        // shows its own thumb.
                        imgThumb.setImageDrawable(null);
                        imgThumb.setVisibility(View.VISIBLE);
                        videoPlayer.setUp(videoUrl, 1, item.getTitle());
                        videoPlayer.setThumb(videoThumb);
                    }
                });
            } else if (GameNewGameAdapter.this.isTextEmpty(videoThumb)) {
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
                        ImageLoader.loadRounded(GameNewGameAdapter.this.activity, videoThumb, imgThumb, 8.0F, R.drawable.shape_place_holder, 95);
                    }
                });
            }

            // A thumbnail click opens the detail page only when the row has no video URL. For
            // video rows this handler does nothing.
            RxView.clicks(imgThumb).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (GameNewGameAdapter.this.isTextEmpty(videoUrl)) {
                                GameDetailActivity.start(GameNewGameAdapter.this.activity, item, ivGameIcon, null, null);
                            }
                        }
                    });

            // A click anywhere on the row opens the detail page. tvDiscount is passed only while
            // it is currently shown, otherwise null.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(GameNewGameAdapter.this.activity, item
                                    , ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }
    }

    /**
     * Top-three ranking row that draws its content from gameList's top list and background
     * settings rather than from the item at pos.
     */
    public class HeaderHolder extends HMBaseViewHolder {
        @BindView(R.id.ivBackground)
        ImageView ivBackground;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.tvRankName)
        TextView tvRankName;
        @BindView(R.id.layoutTop)
        View layoutTop;
        @BindView(R.id.ivTop1)
        ImageView ivTop1;
        @BindView(R.id.ivTop2)
        ImageView ivTop2;
        @BindView(R.id.ivTop3)
        ImageView ivTop3;
        @BindView(R.id.tvDownCount1)
        TextView tvDownCount1;
        @BindView(R.id.tvDownCount2)
        TextView tvDownCount2;
        @BindView(R.id.tvDownCount3)
        TextView tvDownCount3;
        @BindView(R.id.btnDownload1)
        DownloadButton btnDownload1;
        @BindView(R.id.btnDownload2)
        DownloadButton btnDownload2;
        @BindView(R.id.btnDownload3)
        DownloadButton btnDownload3;
        @BindView(R.id.tvTitle1)
        TextView tvTitle1;
        @BindView(R.id.tvTitle2)
        TextView tvTitle2;
        @BindView(R.id.tvTitle3)
        TextView tvTitle3;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int pos) {
            // A null or empty top list returns before any view is touched, so the row keeps
            // whatever it showed before.
            List<BeanGame> list = GameNewGameAdapter.this.gameList.getData().getTopList();
            if (list == null || list.isEmpty()) {
                return;
            }
            tvRankName.setText(R.string.new_tour_list);
            // With one or two entries the whole item is hidden; a later bind with three entries
            // shows it again.
            if (list.size() < 3) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);

            ivArrow.setVisibility(View.VISIBLE);
            final String bgImg = GameNewGameAdapter.this.gameList.getData().getTopBgImg();
            final String color = GameNewGameAdapter.this.gameList.getData().getTopBgColor();
            // A colour takes priority over the background image. The colour string must be a form
            // Color.parseColor accepts, such as "#RRGGBB", or that call throws
            // IllegalArgumentException.
            if (!GameNewGameAdapter.this.isTextEmpty(color)) {
                ivBackground.setBackgroundColor(Color.parseColor(color));
            } else if (!GameNewGameAdapter.this.isTextEmpty(bgImg)) {
                ImageLoader.loadImage(GameNewGameAdapter.this.activity, bgImg, ivBackground);
            } else {
                ivBackground.setImageDrawable(null);
            }


            // Only the first three entries are used, and any further entries in the list are
            // ignored.
            final BeanGame game1 = list.get(0);
            final BeanGame game2 = list.get(1);
            final BeanGame game3 = list.get(2);

            // Each cover URL gets the same style suffix appended before it is loaded.
            ImageLoader.display(GameNewGameAdapter.this.activity, ImageLoader.appendStyle(game1.getTitlepic(), "?x-oss-process=style/square_large"), ivTop1);
            ImageLoader.display(GameNewGameAdapter.this.activity, ImageLoader.appendStyle(game2.getTitlepic(), "?x-oss-process=style/square_large"), ivTop2);
            ImageLoader.display(GameNewGameAdapter.this.activity, ImageLoader.appendStyle(game3.getTitlepic(), "?x-oss-process=style/square_large"), ivTop3);
            tvTitle1.setText(game1.getTitle());
            tvTitle2.setText(game2.getTitle());
            tvTitle3.setText(game3.getTitle());
            btnDownload1.init(GameNewGameAdapter.this.activity, game1);
            btnDownload2.init(GameNewGameAdapter.this.activity, game2);
            btnDownload3.init(GameNewGameAdapter.this.activity, game3);
            ivArrow.setVisibility(View.INVISIBLE);
            // Each of the three covers opens its own game's detail page, throttled to one click
            // per 500 ms.
            RxView.clicks(ivTop1).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(GameNewGameAdapter.this.activity, game1, ivTop1);
                        }
                    });

            RxView.clicks(ivTop2).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(GameNewGameAdapter.this.activity, game2, ivTop2);
                        }
                    });

            RxView.clicks(ivTop3).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(GameNewGameAdapter.this.activity, game3, ivTop3);
                        }
                    });
        }
    }

    /**
     * Row whose own list item carries a nested game list for the recommendation layout.
     */
    public class RecommendHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutContainer)
        NewGameRecommendLayout layoutContainer;

        public RecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int pos) {
            BeanGame item = getItem(pos);
            // The nested list comes from the item at pos, not from gameList, so a recommend item
            // must provide getGameList().
            layoutContainer.init(item.getGameList());
        }
    }
}
