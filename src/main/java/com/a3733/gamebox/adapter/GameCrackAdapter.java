/*
 * Lists BeanGame items in two row layouts: a wide banner row for items of class "1" or "49" that
 * carry a title image, and a normal row for all others. getItemViewType picks the layout and also
 * records the item's scale, which banner holders use to size their image. For normal rows, the
 * type set through setType decides whether the action area shows a download button or a GM link
 * button, or swaps from one to the other as a download finishes. Row taps open the game's detail
 * screen, or the GM page when the type is TYPE_GM_HELPER.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import app.adpopup.AppUtils;
import util.DensityUtil;

import analytics.Analytics;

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
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameCrackAdapter extends HMBaseAdapter<BeanGame> {

    public static final int VIEW_TYPE_NORMAL = 1;
    public static final int VIEW_TYPE_BANNER = 2;

    public static final int TYPE_GM_GAME = 101;
    public static final int TYPE_GM_HELPER = 102;

    /**
     * Width-to-height ratio of the banner image. A nonzero scale from any bean passed to
     * getItemViewType replaces it, and the last one seen wins.
     */
    private double scale = 2.66;

    /**
     * TYPE_GM_GAME, TYPE_GM_HELPER, or any other value for plain download rows, with a default of
     * 0. It is read at bind and click time, so a change shows only after rows are bound again.
     */
    private int type;

    /**
     * Field initializers run after super(activity) returns, so mActivity is read only after the
     * base constructor has run. Index 0 serves as the width when banner heights are computed.
     */
    private final int[] screenSize = DensityUtil.getScreenSize(mActivity);

    public GameCrackAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position, BeanGame bean) {
        double scale = bean.getScale();
        if (scale != 0) {
            this.scale = scale;
        }

        // Example: classid "49" with a title image gives a banner row; classid "49" with an empty
        // title image, or classid "2" with one, gives a normal row.
        if (("1".equals(bean.getClassid()) || "49".equals(bean.getClassid()))
                && !isTextEmpty(bean.getTitleimg())) {
            return VIEW_TYPE_BANNER;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_NORMAL gets the banner layout.
        if (viewType == VIEW_TYPE_NORMAL)
            return new ViewHolder(inflateView(parent, R.layout.item_game));
        else
            return new BannerViewHolder(inflateView(parent, R.layout.item_game_banner));
    }

    public void setType(int type) {
        this.type = type;
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.layoutAddDate)
        View layoutAddDate;

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Colors are set once, when the holder is created, so darkMode is read then and not at
            // each bind.
            if (darkMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        /**
         * A non-empty package name is required before AppUtils is asked, so a game without one
         * counts as not installed.
         */
        private boolean isInstalled(BeanGame game) {
            return game != null && !TextUtils.isEmpty(game.getPackageName())
                    && AppUtils.isInstalled(mActivity, game.getPackageName());
        }

        private void bindDownloadButton(final BeanGame game) {
            // The two buttons share one slot; this method and bindGmButton each show one of them
            // and hide the other.
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(mActivity, game);
            downloadButton.setExternalListener(new DownloadButton.DownloadStateListener() {
                @Override
                public void onStateChanged(DownloadInfo downloadInfo) {
                    // Swaps this row to the GM button once the state equals 5 and the game is
                    // installed with a non-empty GM URL; otherwise the download button stays.
                    if (downloadInfo != null &&
                            5 == downloadInfo.getState()
                            && isInstalled(game) && !isTextEmpty(game.getGmUrl())) {
                        bindGmButton(game);
                    }
                }
            });
        }

        private void bindGmButton(final BeanGame game) {
            downloadButton.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.VISIBLE);
            // throttleFirst lets through only the first click in each 500 ms window, so a double
            // tap opens one page.
            RxView.clicks(btnGmUrl)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            GMWebViewActivity.start3733(mActivity, game.getGmUrl());
                            Analytics.getInstance().onEvent(mActivity, "into_gm_form_list");
                        }
                    });
        }

        @Override
        public void onBind(int position) {
            final BeanGame item = (BeanGame) getItem(position);

            layoutAddDate.setVisibility(View.GONE);

            // 游戏
            GameItemBinder.bind(mActivity, item, ivGameIcon, tvTitle, ivIconTag, tvBriefContent,
                    layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag);
            // 下载/管理
            if (type == TYPE_GM_GAME) {
                // For TYPE_GM_GAME, an installed game with a GM URL shows the GM button at once.
                // Any other game gets the download button, which can still switch through its
                // state listener.
                if (isInstalled(item) && !isTextEmpty(item.getGmUrl())) {
                    bindGmButton(item);
                } else {
                    bindDownloadButton(item);
                }
            } else if (type == TYPE_GM_HELPER) {
                bindGmButton(item);
            } else {
                bindDownloadButton(item);
            }

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            // TYPE_GM_HELPER rows also open the GM page on a whole-row tap and
                            // skip the detail screen.
                            if (type == TYPE_GM_HELPER) {
                                GMWebViewActivity.start3733(mActivity, item.getGmUrl());
                                Analytics.getInstance().onEvent(mActivity, "into_gm_form_list");
                                return;
                            }

                            // The discount view is passed only while it is shown; otherwise null
                            // goes in its place.
                            GameDetailActivity.start(mActivity,
                                    item, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }
    }


    public class BannerViewHolder extends HMBaseViewHolder {
        @BindView(R.id.layoutItem)
        View layoutItem;

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The height is fixed once per holder from the scale current at creation. Example: a
            // width of 1080 and a scale of 2.66 give (int) 406.01 = 406 px. Holders built before a
            // later scale arrives keep their height.
            DensityUtil.setHeight(ivThumb,
                    (int) (screenSize[0] / scale));
        }

        @Override
        public void onBind(int position) {
            final BeanGame item = (BeanGame) getItem(position);

            ImageLoader.load(mActivity, item.getTitlepic(), ivIcon);
            ImageLoader.load(mActivity, item.getTitleimg(), ivThumb);

            GameTitleBinder.bindTitle(tvTitle, ivIconTag, item);

            String discount = item.getDiscount();
            if (isTextEmpty(discount)) {
                // INVISIBLE rather than GONE keeps the space the discount takes, so rows with and
                // without a discount keep the same layout.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            // Unlike normal rows, the banner also passes its thumbnail view and
                            // title image address to the detail screen.
                            GameDetailActivity.start(mActivity,
                                    item, ivIcon, ivThumb, tvDiscount.isShown() ? tvDiscount : null, item.getTitleimg());
                        }
                    });
        }
    }
}
