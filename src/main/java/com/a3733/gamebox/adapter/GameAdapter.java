/*
 * Turns a list of BeanGame items into list rows of three kinds, chosen by each item's own view
 * type: a gray spacer, a strip of recently played games, and a full game row. The game row fills
 * its widgets through GameItemBinder and GameTitleBinder. It can show a date header, and it
 * chooses between a download button and a GM link button from the adapter-wide type and whether
 * the game is installed. Callers set action, type, mod and showAddDate before rows are bound;
 * changes reach only rows bound afterwards.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adpopup.AppUtils;

import analytics.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;

import app.adpopup.GameTitleBinder;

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

/**
 * 游戏列表适配器
 */
@SuppressLint("CheckResult")
public class GameAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Tags put on a game row's itemView while add dates are shown: the first row, a later row that
     * starts a new date group, or a row that continues the previous date.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    // 正在玩的操作类型
    public static final int ACTION_PLAYING = 1;

    // 灰色分隔线的View
    public static final int VIEW_TYPE_GRAY_LINE = 1111;
    // 最近在玩的View
    public static final int VIEW_TYPE_RECENTLY_PLAY = 1112;

    /**
     * Values for the type field; any other value, including the default 0, makes every game row
     * show the download button.
     */
    public static final int TYPE_GM_GAME = 101;
    public static final int TYPE_GM_HELPER = 102;

    /**
     * When action equals ACTION_PLAYING, layoutBtn is shown on every game row; the two-argument
     * constructor sets it.
     */
    public int action;
    public int type;
    public boolean mod;
    public boolean showAddDate; // 是否显示时间

    /**
     * The row kind comes from the item itself, so one list can mix spacers, recently played strips
     * and games.
     */
    @Override
    public int getItemViewType(int position, BeanGame item) {
        return item.getViewType();
    }

    public GameAdapter(Activity context) {
        super(context);
    }

    public GameAdapter(Activity context, int action) {
        super(context);
        this.action = action;
    }

    /**
     * The default branch handles every view type other than the two VIEW_TYPE constants, so such
     * items become game rows.
     */
    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_GRAY_LINE:
                holder = new GrayLineHolder(inflate(parent, R.layout.item_line_gray_10dp));
                break;
            case VIEW_TYPE_RECENTLY_PLAY:
                holder = new RecentlyPlayHolder(inflate(parent, R.layout.layout_recently_play));
                break;
            default:
                holder = new ViewHolder(inflate(parent, R.layout.item_game));
                break;
        }
        return holder;
    }

    public class GrayLineHolder extends HMBaseViewHolder {

        public GrayLineHolder(View itemView) {
            super(itemView);
        }

        /**
         * Nothing to bind: the spacer layout carries no per-item data.
         */
        @Override
        public void onBind(final int position) {
        }
    }

    public class RecentlyPlayHolder extends HMBaseViewHolder {

        @BindView(R.id.container)
        LinearLayout container;
        public RecentlyPlayAdapter recentlyPlayAdapter;

        public RecentlyPlayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder keeps one RecentlyPlayAdapter and reuses it for every bind; it only
            // creates and binds the child views.
            recentlyPlayAdapter = new RecentlyPlayAdapter(context);
        }

        /**
         * Rebuilds the strip by hand on each bind. It gives the item's nested game list to the
         * inner adapter, then creates and binds one child per step, so with getItemCount()
         * returning 5 it adds children for indexes 0 to 3.
         */
        @Override
        public void onBind(final int position) {
            BeanGame item = getItem(position);
            recentlyPlayAdapter.setItems(item.getGameList());
            // Old children are removed first, so a recycled holder does not keep views from the
            // item it showed before.
            container.removeAllViews();
            int count = recentlyPlayAdapter.getItemCount() - 1;
            for (int i = 0; i < count; i ++) {
                RecentlyPlayAdapter.ViewHolder holder = 
                    (RecentlyPlayAdapter.ViewHolder) recentlyPlayAdapter.onCreateViewHolder(container, 0);
                container.addView(holder.itemView);
                holder.onBind(i);
            }
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.layoutAddDate)
        View layoutAddDate;
        @BindView(R.id.tvAddDate)
        TextView tvAddDate;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon; // 图标
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;  // 推荐
        @BindView(R.id.tvTitle)
        TextView tvTitle; // 标题
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;  // 小标题
        @BindView(R.id.ivTag)
        ImageView ivTag;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;  // 简介
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;  // 下载按钮
        @BindView(R.id.btnGmUrl)
        View btnGmUrl;  // GM链接按钮
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;  // 折扣
        @BindView(R.id.layoutBtn)
        LinearLayout layoutBtn;  // 按钮布局

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // darkMode is read once here, so a holder keeps the colours it was created with.
            if (darkMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        /**
         * Swaps the GM button for the download button and watches its download state. When a state
         * update reports 5 and the game is installed with a non-empty GM url, the row switches
         * itself to the GM button.
         */
        public final void showDownloadButton(final BeanGame game) {
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);

            downloadButton.init(context, game);
            downloadButton.setExternalListener(new DownloadButton.DownloadStateListener() {
                @Override
                public void onStateChanged(DownloadInfo di) {
                    // Null state updates are ignored.
                    if (di == null) {
                        return;
                    }

                    if (5 == di.getState()) {
                        if (isInstalled(game) && !isEmpty(game.getGmUrl())) {
                            showGmButton(game);
                        }
                    }
                }
            });
        }

        /**
         * Returns false for a null game or an empty package name, so AppUtils is only asked about
         * a real package.
         */
        public final boolean isInstalled(BeanGame game) {
            return game != null && !TextUtils.isEmpty(game.getPackageName()) &&
                    AppUtils.isAppInstalled(context, game.getPackageName());
        }

        public final void showGmButton(final BeanGame game) {
            downloadButton.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.VISIBLE);

            // Clicks on the GM button are throttled to the first one in each 500 ms window; that
            // click opens this game's GM page and logs an analytics event.
            RxView.clicks(btnGmUrl)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GMWebViewActivity.start3733(context, game.getGmUrl());
                            Analytics.getInstance().onEvent(context, "into_gm_form_list");
                        }
                    });
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);

            // A date header shows on the first row and wherever a row's newstime differs from the
            // previous item's. For newstimes A, A, B the rows get FIRST_STICKY_VIEW with a header,
            // NONE_STICKY_VIEW without, and HAS_STICKY_VIEW with a header.
            if (showAddDate) {
                String addDate = game.getNewstime();
                itemView.setContentDescription(addDate);
                if (0 == position) {
                    tvAddDate.setText(addDate);
                    layoutAddDate.setVisibility(View.VISIBLE);
                    itemView.setTag(FIRST_STICKY_VIEW);
                } else {
                    BeanGame beanGame = getItem(position - 1);
                    // addDate must not be null here, since equals is called on it.
                    if (!addDate.equals(beanGame.getNewstime())) {
                        tvAddDate.setText(addDate);
                        layoutAddDate.setVisibility(View.VISIBLE);
                        itemView.setTag(HAS_STICKY_VIEW);
                    } else {
                        layoutAddDate.setVisibility(View.GONE);
                        itemView.setTag(NONE_STICKY_VIEW);
                    }
                }
            } else {
                layoutAddDate.setVisibility(View.GONE);
            }

            GameItemBinder.bind(context, game,
                    ivGameIcon,
                    tvTitle,
                    ivIconTag,
                    tvBriefContent,
                    layoutTag,
                    tvOtherInfo,
                    tvDiscount,
                    ivTuijian,
                    ivTag);

            GameTitleBinder.bindTitle(tvTitle, tvSubTitle, game);

            // Hiding the discount label after GameItemBinder runs overrides any visibility it set,
            // so the detail-page call below receives null for it.
            tvDiscount.setVisibility(View.GONE);

            // TYPE_GM_HELPER always shows the GM button. TYPE_GM_GAME shows it only for an
            // installed game with a GM url, and otherwise falls back to the download button, which
            // may switch later. All other types show the download button.
            switch (type) {
                case TYPE_GM_HELPER:
                    showGmButton(game);
                    break;
                case TYPE_GM_GAME: {
                    if (isInstalled(game)
                            && !isEmpty(game.getGmUrl())) {
                        showGmButton(game);
                    } else {
                        showDownloadButton(game);
                    }
                } break;
                default:
                    showDownloadButton(game);
                    break;
            }

            if (action == ACTION_PLAYING) {
                layoutBtn.setVisibility(View.VISIBLE);
            } else {
                layoutBtn.setVisibility(View.GONE);
            }

            // Row clicks are throttled to 500 ms. In GM helper mode they open the GM page just as
            // the GM button does; otherwise mod chooses startByMod, and the normal detail page
            // gets the icon view plus the discount view only while it is shown.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (type == TYPE_GM_HELPER) {
                                GMWebViewActivity.start3733(context, game.getGmUrl());
                                Analytics.getInstance().onEvent(context, "into_gm_form_list");
                                return;
                            }

                            if (mod) {
                                GameDetailActivity.startByMod(
                                        context, game, ivGameIcon, true);
                            } else {
                                GameDetailActivity.start(context, game,
                                        ivGameIcon, null,
                                        tvDiscount.isShown() ? tvDiscount : null,
                                        null
                                );
                            }
                        }
                    });

        }

    }

    public void setMod(boolean mod) {
        this.mod = mod;
    }

    public void setShowAddDate(boolean showAddDate) {
        this.showAddDate = showAddDate;
    }

    /**
     * Expects one of the TYPE_GM constants, or any other value for plain download rows; rows
     * already bound keep their button until they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

}
