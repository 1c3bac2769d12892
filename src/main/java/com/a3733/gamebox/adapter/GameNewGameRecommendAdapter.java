/*
 * Adapter for a new-game list that mixes four kinds of rows: a subscription strip, a
 * recommendation block, a popular-games strip, and ordinary game rows grouped under date bars.
 * Each BeanGame reports its own view type, and onCreate maps that type to a holder and a layout;
 * any type other than subscribe, recommend or top, including today and yesterday, becomes an
 * ordinary row. The two strip holders read their lists from gameList rather than from the bound
 * item, so setJBeanGameList must be called before those rows bind. An ordinary row swaps its
 * download button for a GM button when the download state reports 5 and the game is installed and
 * has a GM url.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adpopup.AppUtils;
import util.DensityUtil;

import analytics.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.a3733.gamebox.widget.NewGameRecommendLayout;
import com.jakewharton.rxbinding2.view.RxView;

import bus.RxBus;

import app.adpopup.GameItemBinder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameNewGameRecommendAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * These view type codes are compared against BeanGame.getViewType(). TODAY and YESTERDAY only
     * change the date bar text of an ordinary row and use the same holder as NORMAL.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TODAY = 1;
    public static final int TYPE_YESTERDAY = 2;
    public static final int TYPE_SUBSCRIBE = 3;
    public static final int TYPE_RECOMMEND = 4;
    public static final int TYPE_TOP = 5;

    public int type;
    /**
     * This is the source of the subscribe and top lists for SubscribeViewHolder and HeaderHolder.
     * It must be set before either of those rows binds, because their onBind reads it with no null
     * check.
     */
    public JBeanGameList gameList;

    public BeanGame game;

    public GameNewGameRecommendAdapter(Activity activity) {
        super(activity);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setJBeanGameList(JBeanGameList gameList) {
        // This only stores the reference. Rows already on screen keep their content until they are
        // bound again.
        this.gameList = gameList;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // For example, an item with view type 3 gets a SubscribeViewHolder on
        // layout_new_game_header. Type 5 gets a HeaderHolder on that same layout, and types 0, 1
        // and 2 all fall to default and get a ViewHolder on item_new_game.
        switch (viewType) {
            case TYPE_SUBSCRIBE:
                return new SubscribeViewHolder(inflate(parent, R.layout.layout_new_game_header));

            case TYPE_RECOMMEND:
                return new RecommendHolder(inflate(parent, R.layout.layout_new_game_recommend));

            case TYPE_TOP:
                return new HeaderHolder(inflate(parent, R.layout.layout_new_game_header));

            default:
                return new ViewHolder(inflate(parent, R.layout.item_new_game));
        }
    }

    @Override
    public int getItemViewType(int position, BeanGame item) {
        // The row kind comes from each item, so one list can interleave strips and game rows in
        // any order.
        return item.getViewType();
    }

    /**
     * An ordinary game row has a date bar shown only above the first game of each release date,
     * plus the game's icon, title, tags and blurb. Its download button can give way to a GM
     * button.
     */
    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutItem)
        View layoutItem;

        @BindView(R.id.layoutTopBar)
        View layoutTopBar;

        @BindView(R.id.tvTopTitle)
        TextView tvTopTitle;
        @BindView(R.id.btnMore)
        ImageView btnMore;

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;

        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;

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

        @BindView(R.id.btnGmUrl)
        View btnGmUrl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // In dark mode the row background becomes fully transparent and the three text views
            // turn white. darkMode is read only here in the constructor, so a holder created
            // before a mode change keeps its old colours.
            if (GameNewGameRecommendAdapter.this.darkMode) {
                layoutItem.setBackgroundColor(0x0);
                tvTitle.setTextColor(0xFFFFFFFF);
                tvOtherInfo.setTextColor(0xFFFFFFFF);
                tvBriefContent.setTextColor(0xFFFFFFFF);
            }

            // 按钮不可见
            btnMore.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            String timeText;
            // For example, a TYPE_TODAY item shows the new_tour_today string and a TYPE_YESTERDAY
            // item shows the yesterday_new_tour string. Any other item shows its raw newstime
            // text.
            if (game.getViewType() == GameNewGameRecommendAdapter.TYPE_TODAY) {
                timeText = GameNewGameRecommendAdapter.this.activity.getString(R.string.new_tour_today);
            } else if (game.getViewType() == GameNewGameRecommendAdapter.TYPE_YESTERDAY) {
                timeText = GameNewGameRecommendAdapter.this.activity.getString(R.string.yesterday_new_tour);
            } else {
                timeText = game.getNewstime();
            }

            // A header bar is shown above the first item of each release date
            if (position == 0 || !game.getNewstime().equals(getItem(position - 1).getNewstime())) {
                // For example, with newstimes A, A, B at positions 0, 1 and 2, positions 0 and 2
                // show the bar and position 1 hides it. The comparison calls equals on this item's
                // newstime, so that value must not be null.
                tvTopTitle.setText(timeText);
                layoutTopBar.setVisibility(View.VISIBLE);
            } else {
                // GONE is set explicitly because a recycled holder may still show a bar from an
                // earlier position.
                layoutTopBar.setVisibility(View.GONE);
            }

            GameItemBinder.bind(GameNewGameRecommendAdapter.this.activity, game, ivGameIcon, tvTitle, null,
                    tvBriefContent, layoutTag, tvOtherInfo, null, ivTuijian, null);

            bindDownloadButton(game);

            // throttleFirst drops further taps within 500 ms of the first one, so a double tap
            // opens the detail screen only once. The icon view is passed along with the game.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(GameNewGameRecommendAdapter.this.activity, game, ivGameIcon);
                        }
                    });
        }

        /**
         * Returns false for a null game or an empty package name without querying the installed
         * apps.
         */
        public final boolean isInstalled(BeanGame game) {
            if (game != null && !TextUtils.isEmpty(game.getPackageName())) {
                return AppUtils.isAppInstalled(GameNewGameRecommendAdapter.this.activity, game.getPackageName());
            }
            return false;
        }

        public final void bindDownloadButton(BeanGame game) {
            // The row is reset to the download-button state on every bind, because a recycled
            // holder may still show the GM button left over from another game.
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(GameNewGameRecommendAdapter.this.activity, game);
            // The listener swaps in the GM button only when the reported state is 5, the game's
            // package is installed and its GM url is non-empty. A null info or any other state
            // leaves the download button as it is.
            downloadButton.setExternalListener(new DownloadButton.DownloadStateListener() {
                @Override
                public void onStateChanged(DownloadInfo downloadInfo) {
                    if (downloadInfo != null) {
                        if (5 == downloadInfo.getState()) {
                            if (isInstalled(game) && !GameNewGameRecommendAdapter.this.isEmpty(game.getGmUrl())) {
                                showGmButton(game);
                            }
                        }
                    }
                }
            });
        }

        public final void showGmButton(BeanGame game) {
            // Hides the download button and shows btnGmUrl. Taps on btnGmUrl, at most one per 500
            // ms, open the GM web page for the game's url and log an into_gm_form_list analytics
            // event.
            downloadButton.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.VISIBLE);
            RxView.clicks(btnGmUrl)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GMWebViewActivity.start3733(GameNewGameRecommendAdapter.this.activity, game.getGmUrl());
                            Analytics.getInstance().onEvent(GameNewGameRecommendAdapter.this.activity, "into_gm_form_list");
                        }
                    });
        }
    }

    /**
     * The subscription strip row has a fixed title, a 5 dp divider and a more button that posts
     * new_game_subscribe on RxBus for whatever listener handles it. Its games come from gameList,
     * not from the bound item.
     */
    public class SubscribeViewHolder extends HMBaseViewHolder {

        @BindView(R.id.topLine)
        View topLine;

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.btnMore)
        ImageView btnMore;

        @BindView(R.id.layoutGame)
        GameSubscribeLayout layoutGame;

        public SubscribeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            LinearLayoutManager layoutManager = new LinearLayoutManager(GameNewGameRecommendAdapter.this.activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            layoutGame.setShowTime(false);

            tvTitle.setText(R.string.new_tour_reservation);

            // Converts 5 dp to pixels and writes the result into the divider's existing layout
            // params, replacing the height set in the layout.
            topLine.getLayoutParams().height = DensityUtil.dip2px(5);

            // Taps within 1 s of a handled tap are dropped, so one press posts the event only
            // once.
            RxView.clicks(btnMore)
                    .throttleFirst(1_000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            RxBus.getInstance().post("new_game_subscribe");
                        }
                    });
        }

        @Override
        public void onBind(int position) {
            // The item at this position is ignored, and every subscribe row shows the subscribe
            // list from gameList.
            layoutGame.init(gameList.getData().getSubscribeList());
        }
    }

    /**
     * Unlike the two strip rows, this holder reads its games from the bound item's own game list.
     */
    public class RecommendHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutContainer)
        NewGameRecommendLayout layoutContainer;

        public RecommendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            layoutContainer.init(item.getGameList());
        }
    }

    /**
     * The popular-games strip uses the same header layout as the subscription row, but with the
     * popular list title, the more button hidden and no click handling.
     */
    public class HeaderHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.btnMore)
        ImageView btnMore;

        @BindView(R.id.layoutGame)
        GameSubscribeLayout layoutGame;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            LinearLayoutManager layoutManager = new LinearLayoutManager(GameNewGameRecommendAdapter.this.activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            layoutGame.setShowTime(false);

            tvTitle.setText(R.string.popular_new_tour_list);
            btnMore.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onBind(int position) {
            // Shows gameList's top list through initLimited with 3.0F as its second argument. The
            // item at this position is ignored.
            layoutGame.initLimited(gameList.getData().getTopList(), 3.0F);
        }
    }
}
