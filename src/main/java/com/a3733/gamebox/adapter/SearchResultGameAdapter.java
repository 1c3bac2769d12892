/*
 * Feeds the search result list. getItemViewType and onCreate pick a layout for each BeanGame, and
 * each holder's onBind fills its views from getItem. Clicks in a row open a game detail, make-wish
 * or server-list screen. Items with class id "40" get the up-game layout; other items use the view
 * type stored in the bean, where 111 selects the wish block. Separately, the constructor builds
 * one emptyView holding a make-wish button. updateFooter moves it into the list footer when
 * loading has reached NO_MORE and setShowWishFooter(true) was called; otherwise the base footer's
 * text and progress bar are shown.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import app.adpopup.AppUtils;
import util.DensityUtil;

import analytics.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.MakeWishActivity;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchResultGameAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * View type values returned by getItemViewType and checked in onCreate. TYPE_WISH arises only
     * when a bean's own getViewType() returns 111, while TYPE_UP is assigned for class id "40".
     */
    public static final int TYPE_WISH = 111;
    public static final int TYPE_UP = 112;

    /**
     * Built once per adapter and moved between footer views as needed. A View can have one parent,
     * so at most one footer shows it at a time.
     */
    public View emptyView;

    /**
     * Read by updateFooter; setting it does not refresh the footer, so the change appears on the
     * next updateFooter call.
     */
    public boolean showWishFooter;

    public SearchResultGameAdapter(Activity context) {
        super(context);
        // Relies on activity having been set by super(context), because initEmptyView inflates
        // with it.
        initEmptyView();
    }

    public void setShowWishFooter(boolean showWishFooter) {
        this.showWishFooter = showWishFooter;
    }

    public final void initEmptyView() {
        emptyView = View.inflate(activity, R.layout.layout_search_empty, null);
        // Adds 25dp of padding above and 23dp below, converted to pixels for the screen density by
        // dp2px.
        emptyView.setPadding(0, DensityUtil.dp2px(25.0f), 0, DensityUtil.dp2px(23.0f));

        TextView tvEmptyMsg = emptyView.findViewById(R.id.tvEmptyMsg);
        TextView btnMakeWish = emptyView.findViewById(R.id.btnMakeWish);
        // Only the wish button is shown in the footer; the empty-results message in the same
        // layout is hidden.
        tvEmptyMsg.setVisibility(View.GONE);

        // throttleFirst passes the first click and drops the rest within 500 ms, so a double tap
        // opens MakeWishActivity once. The same pattern guards every click handler in this
        // adapter.
        RxView.clicks(btnMakeWish)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MakeWishActivity.start(activity);
                    }
                });
    }

    @Override
    public void updateFooter(ViewGroup llNoMoreAll, TextView tvNoMore, ProgressBar pb) {
        // Normal footer path, taken whenever loading is not at NO_MORE or the wish footer is off.
        // emptyView is detached first if this footer holds it. The text and progress bar are then
        // made visible again and the height is reset to 42dp before the base class updates them.
        if (loadState != HMBaseAdapter.LoadState.NO_MORE || !showWishFooter) {
            if (emptyView.getParent() == llNoMoreAll) {
                llNoMoreAll.removeView(emptyView);
            }

            tvNoMore.setVisibility(View.VISIBLE);
            pb.setVisibility(View.VISIBLE);
            llNoMoreAll.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(42.0f)));

            super.updateFooter(llNoMoreAll, tvNoMore, pb);
        } else {
            // Wish path. emptyView may still sit in another parent, so it is removed from there
            // first; addView throws IllegalStateException for a child that already has a parent.
            if (emptyView.getParent() != llNoMoreAll) {
                if (emptyView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) emptyView.getParent();
                    parent.removeView(emptyView);
                }
                llNoMoreAll.addView(emptyView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }

            // INVISIBLE rather than GONE hides the text and spinner but keeps their space. The
            // footer height becomes 90dp.
            tvNoMore.setVisibility(View.INVISIBLE);
            pb.setVisibility(View.INVISIBLE);
            llNoMoreAll.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(90.0f)));
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Any view type other than 111 or 112 falls through to the standard item_game holder,
        // including whatever getViewType returns for ordinary games.
        if (viewType == TYPE_WISH) {
            return new WishHolder(inflateView(parent, R.layout.layout_search_empty));
        }

        if (viewType == TYPE_UP) {
            return new UpGameViewHolder(inflateView(parent, R.layout.item_up_game));
        }

        return new ViewHolder(inflateView(parent, R.layout.item_game));
    }

    @Override
    public int getItemViewType(int position, BeanGame game) {

        // Class id "40" takes precedence over the bean's own view type, so such an item never gets
        // the wish layout even if getViewType returns 111.
        if ("40".equals(game.getClassid())) {
            return TYPE_UP;
        }

        return game.getViewType();
    }

    /**
     * Wish row, shown inside the list when an item's view type is 111. It reads no item data and
     * only wires the make-wish button.
     */
    public class WishHolder extends HMBaseViewHolder {

        @BindView(R.id.tvEmptyMsg) TextView tvEmptyMsg;
        @BindView(R.id.btnMakeWish) TextView btnMakeWish;

        public WishHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Reuses the emptyView layout with the message hidden, then gives the row its own
            // full-width RecyclerView params and 10dp top and 20dp bottom padding.
            tvEmptyMsg.setVisibility(View.GONE);

            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            itemView.setPadding(0, DensityUtil.dp2px(10.0f), 0, DensityUtil.dp2px(20.0f));
        }

        @Override
        public void onBind(int position) {
            RxView.clicks(btnMakeWish)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            MakeWishActivity.start(activity);
                        }
                    });
        }
    }

    /**
     * Standard game row. The night-mode colors are applied once when the holder is created, not on
     * each bind.
     */
    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutItem) View layoutItem;
        @BindView(R.id.layoutAddDate) View layoutAddDate;
        @BindView(R.id.tvAddDate) TextView tvAddDate;
        @BindView(R.id.ivGameIcon) ImageView ivGameIcon;
        @BindView(R.id.ivTuijian) ImageView ivTuijian;
        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.tvSubTitle) TextView tvSubTitle;
        @BindView(R.id.ivTag) ImageView ivTag;
        @BindView(R.id.ivIconTag) ImageView ivIconTag;
        @BindView(R.id.layoutTag) LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo) TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent) TextView tvBriefContent;
        @BindView(R.id.downloadButton) DownloadButton downloadButton;
        @BindView(R.id.btnGmUrl) View btnGmUrl;
        @BindView(R.id.tvDiscount) TextView tvDiscount;
        @BindView(R.id.ivAvatar) ImageView ivAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //夜间模式
            if (nightMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        /**
         * 判断app是否已安装
         */
        public final boolean isInstalled(BeanGame game) {
            // Returns false for a null game or an empty package name, so AppUtils.isAppInstalled
            // is only asked about a real package.
            return null != game && !TextUtils.isEmpty(game.getPackageName())
                    && AppUtils.isAppInstalled(activity, game.getPackageName());
        }

        /**
         * 显示下载按钮
         */
        public final void bindDownloadButton(BeanGame game) {
            // Resets the row to download mode and hides the GM button, which a recycled holder may
            // still show from the previous game.
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(activity, game);
            // When the download reports state 5, the row switches to the server-list button. This
            // happens only if the game's package is now installed and the game has a GM URL.
            downloadButton.setExternalListener(new DownloadButton.DownloadStateListener() {

                @Override
                public void onStateChanged(DownloadInfo downloadInfo) {
                    if (null != downloadInfo && 5 == downloadInfo.getState()) {
                        boolean isInstalled = isInstalled(game);

                        if (isInstalled && !isEmpty(game.getGmUrl())) {
                            //显示开服表
                            bindGmButton(game);
                        }
                    }
                }

            });
        }

        /**
         * 显示开服表按钮
         */
        public final void bindGmButton(BeanGame game) {
            // Swaps the two buttons. A click opens GMWebViewActivity with the game's GM URL and
            // logs the "into_gm_form_list" event.
            downloadButton.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.VISIBLE);

            RxView.clicks(btnGmUrl)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GMWebViewActivity.start3733(activity, game.getGmUrl());
                            Analytics.getInstance().onEvent(activity, "into_gm_form_list");
                        }
                    });
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);

            // The add-date row is not used in search results, so it is hidden on every bind.
            layoutAddDate.setVisibility(View.GONE);

            // For class id "40" rows, the avatar, size text in tvOtherInfo and uploader nickname
            // in dark grey are set after GameItemBinder.bind, so they override anything it set in
            // those views.
            if ("40".equals(game.getClassid())) {
                GameItemBinder.bind(activity, game,
                        ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag);
                ivAvatar.setVisibility(View.VISIBLE);

                tvOtherInfo.setVisibility(View.VISIBLE);
                tvOtherInfo.setText(game.getSizeA());

                tvBriefContent.setPadding(0, 0, 0, 0);
                tvBriefContent.requestLayout();

                if (game.getUpInfo() != null) {
                    tvBriefContent.setTextColor(0xFF444444);
                    tvBriefContent.setText(game.getUpInfo().getNickname());
                }

            } else {
                // The color and text are reset before GameItemBinder.bind. This stops a holder
                // last used for a class "40" row from keeping the nickname or its 0xFF444444 color
                // unless the binder sets new ones.
                tvBriefContent.setTextColor(0xFF929292);
                tvBriefContent.setText("");

                GameItemBinder.bind(activity, game,
                        ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag);
                ivAvatar.setVisibility(View.GONE);

                tvOtherInfo.setVisibility(View.GONE);
            }

            // Runs after GameItemBinder, so its title and subtitle settings take precedence.
            GameTitleBinder.bindTitle(tvTitle, tvSubTitle, game);

            // Every bind starts in download mode; in this code the GM button appears only later,
            // through the download listener.
            bindDownloadButton(game);

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Class id "40" opens the detail screen through startByMod. Otherwise
                            // tvDiscount is passed only while it is currently shown, and null is
                            // passed in its place when it is not.
                            if (game.getClassid().equals("40")) {
                                GameDetailActivity.startByMod(activity,
                                        game, ivGameIcon, true);
                            } else {
                                GameDetailActivity.start(activity, game, ivGameIcon,
                                        null, tvDiscount.isShown() ? tvDiscount : null, null);
                            }
                        }
                    });
        }
    }

    /**
     * Row for class id "40" items, using item_up_game. It shows the icon, name, size, uploader,
     * features text and extra tags, and a tap anywhere, including on the tag scroller, opens
     * UpGameDetailActivity.
     */
    public class UpGameViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon) ImageView ivGameIcon;
        @BindView(R.id.tvGameName) TextView tvGameName;
        @BindView(R.id.layoutTag) LinearLayout layoutTag;
        @BindView(R.id.tvSize) TextView tvSize;
        @BindView(R.id.ivAvatar) ImageView ivAvatar;
        @BindView(R.id.tvUpName) TextView tvUpName;
        @BindView(R.id.tvInfo) TextView tvInfo;
        @BindView(R.id.btnTry) TextView btnTry;
        @BindView(R.id.scrollViewTag) ListHorizontalScrollView scrollViewTag;

        public UpGameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            // Loads the icon with rounded corners of 6.0f and shows shape_place_holder until the
            // image arrives.
            ImageLoader.loadRounded(activity, game.getTitlepic(), ivGameIcon, 6.0f, R.drawable.shape_place_holder);
            tvGameName.setText(game.getTitle());
            tvSize.setText(game.getSizeA());

            // When upInfo is null the avatar and name are cleared, so a recycled holder does not
            // show the previous game's uploader.
            if (game.getUpInfo() != null) {
                ImageLoader.loadAvatar(activity, game.getUpInfo().getAvatar(), ivAvatar);
                tvUpName.setText(game.getUpInfo().getNickname());
            } else {
                ImageLoader.loadAvatar(activity, null, ivAvatar);
                tvUpName.setText("");
            }

            // getFeatures is parsed as HTML, so tags in it render as styling instead of appearing
            // as literal text.
            tvInfo.setText(Html.fromHtml(game.getFeatures()));

            // The tags are cleared first because a recycled row would otherwise add the new tag
            // list beside the old one. Nothing is added when the list is null or empty.
            if (layoutTag != null) {
                layoutTag.removeAllViews();
                List<BeanGame.AppTagBean> tags = game.getExtraTag();
                if (tags != null && tags.size() > 0) {
                    layoutTag.addView(AppUtils.createTagRecycler(activity, tags, 10));
                }
            }

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            UpGameDetailActivity.start(activity, game);
                        }
                    });

            // Clicks on the tag scroller are forwarded to itemView.performClick, which fires the
            // same throttled handler, so tapping the tags also opens the detail screen.
            scrollViewTag.setOnClickListener(v -> onScrollTagClick(v));
        }

        private void onScrollTagClick(View v) {
            itemView.performClick();
        }
    }
}
