/*
 * Binds game items of a themed list, each with an optional header thumbnail, the shared game-item
 * fields, a download button and a row click that opens the game detail screen. The thumbnail
 * area's height comes from the screen width and the adapter-wide scale, which addItems copies from
 * the first item, so holders built afterwards share that ratio. When an item has a video URL, the
 * thumbnail shows a play overlay and a tap on it opens the video player. Clicks on the thumbnail
 * and on the row are throttled to the first one per 500 ms.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ZhuantiGameAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Screen width divided by this gives the thumbnail height; it is 2.25 until items arrive. It
     * is read only in the ViewHolder constructor, so holders built before a change keep their old
     * height.
     */
    public double scale = 2.25;
    /**
     * Only index 0 is read, as the screen width.
     */
    public final int[] screenSize; // 屏幕尺寸

    public ZhuantiGameAdapter(Activity activity) {
        super(activity);
        screenSize = DensityUtil.getScreenSize(activity);
    }

    @Override
    public void addItems(List<BeanGame> items, boolean clear) {
        super.addItems(items, clear);
        // When no first item comes back, the null check leaves scale at its previous value.
        BeanGame item = getItem(0);
        if (item != null) {
            scale = item.getScale(); // 以后每篇文章的图片比例要和第一个一致
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_zhuanti_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutThumb)
        View layoutThumb;
        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.viewPlayer)
        View viewPlayer;

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;

        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;

        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Example: screen width 1080 with margins 30 and 30 at scale 2.25 gives (1080 - 60) /
            // 2.25 = 453.33, truncated to 453, which is applied as the height of layoutThumb.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutThumb.getLayoutParams();
            int width = (int) ((screenSize[0] - lp.leftMargin - lp.rightMargin) / scale);
            DensityUtil.setHeight(layoutThumb, width);

            // The play overlay is a square whose side is the thumbnail height over 2.3; for 453
            // that is 196.96, truncated to 196.
            int width3 = (int) (width / 2.3f);
            DensityUtil.setSize(viewPlayer, width3, width3);
        }

        /**
         * Both branches load the same image into ivThumb; only the video branch shows the overlay
         * and subscribes a tap handler.
         */
        public final void showThumb(BeanGame item, String titleimg) {
            layoutThumb.setVisibility(View.VISIBLE);
            String videoUrl = item.getVideoUrl();
            if (TextUtils.isEmpty(videoUrl)) {
                ImageLoader.load(activity, titleimg, ivThumb);
                viewPlayer.setVisibility(View.GONE);
                layoutThumb.setClickable(false);
            } else {
                ImageLoader.load(activity, titleimg, ivThumb);
                viewPlayer.setVisibility(View.VISIBLE);
                RxView.clicks(layoutThumb)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // The title and URL are captured at bind time, and a new VideoBean
                                // is built on each accepted tap; ivThumb is passed to the player
                                // along with it.
                                BeanGame.VideoBean video = new BeanGame.VideoBean();
                                video.setTitle(item.getTitle());
                                video.setUrl(videoUrl);
                                VideoPlayerActivity.start(activity, ivThumb, video, false);
                            }
                        });
            }
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);

            /////// 顶部 Thumb 处理
            String titleimg;
            // Prefers titleimg and falls back to the video thumbnail; if both are empty, the whole
            // thumbnail area is hidden.
            if (!TextUtils.isEmpty(item.getTitleimg())) {
                titleimg = item.getTitleimg();
            } else {
                titleimg = item.getVideoThumb();
            }
            if (TextUtils.isEmpty(titleimg)) {
                layoutThumb.setVisibility(View.GONE);
            } else {
                showThumb(item, titleimg);
            }

            /////// 游戏项公共部分
            GameItemBinder.bind(
                    activity, item,
                    ivGameIcon, tvTitle, null, tvBriefContent,
                    layoutTag, tvOtherInfo,
                    null, null, null
            );
            // Sets up the download button for this item; the common fields above come from
            // GameItemBinder, with null for the views this layout does not have.
            downloadButton.init(activity, item);

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The detail screen gets ivThumb only when titleimg itself is
                            // non-empty; an image that came from the video-thumbnail fallback
                            // sends null instead.
                            ImageView ivThumb = null;
                            String titleImg = item.getTitleimg();
                            if (!isEmpty(titleImg)) {
                                ivThumb = ViewHolder.this.ivThumb;
                            }
                            GameDetailActivity.start(activity, item, ViewHolder.this.ivGameIcon, ivThumb, titleImg);
                        }
                    });

        }
    }
}
