/*
 * Feeds a list of games into a list adapter, with the row kind chosen by each item's own view
 * type: a gray divider, a recently-played strip filled from a nested adapter, or a full game row.
 * The full row fills its icon, title, tags and discount through a shared binder and can show a
 * date header where the date changes from the row above. It swaps between a download button and a
 * GM link button depending on the adapter-wide type, the install state and the GM URL. The mod,
 * type and showAddDate flags are read during binding and tapping, not fixed at construction.
 */
package com.a3733.gamebox.adapter;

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

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import app.adpopup.GameItemBinder;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameModAdapter extends HMBaseAdapter<BeanGame> {
    /**
     * These are tag values stored on a full game row when date headers are on: the first row, a
     * row starting a new date, or a row continuing the previous date.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    /**
     * These are view types that items report through getViewType; any other value gets a full game
     * row.
     */
    public static final int VIEW_TYPE_LINE = 1111;
    public static final int VIEW_TYPE_RECENTLY_PLAY = 1112;
    /**
     * When true, a row tap opens the detail screen through startByMod instead of start.
     */
    public boolean mod;
    /**
     * This is the adapter-wide row mode: TYPE_GM_GAME, TYPE_GM_HELPER, or any other value for the
     * plain download row.
     */
    public int type;
    public boolean showAddDate;
    public static final int TYPE_GM_GAME = 101;
    public static final int TYPE_GM_HELPER = 102;

    public GameModAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position, BeanGame item) {
        // Each item carries its own row kind, so one list can interleave dividers, the
        // recently-played strip and game rows.
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int type) {
        switch (type) {
            case VIEW_TYPE_LINE:
                return new LineHolder(inflate(parent, R.layout.item_line_gray_10dp));
            case VIEW_TYPE_RECENTLY_PLAY:
                return new RecentlyPlayHolder(inflate(parent, R.layout.layout_recently_play));
            default:
                return new ViewHolder(inflate(parent, R.layout.item_game_mod));
        }
    }

    public class LineHolder extends HMBaseViewHolder {

        public LineHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {

        }
    }

    public class RecentlyPlayHolder extends HMBaseViewHolder {

        @BindView(R.id.container)
        LinearLayout container;

        /**
         * There is one nested adapter per holder, reused across rebinds to create and fill the
         * strip's child rows.
         */
        public RecentlyPlayAdapter adapter;

        public RecentlyPlayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            adapter = new RecentlyPlayAdapter(activity);
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            adapter.setItems(item.getGameList());
            // The holder may be rebound to another item, so rows added by the previous bind are
            // removed before new ones are added.
            container.removeAllViews();
            final int length = adapter.getItemCount() - 1;
            for (int i = 0; i < length; i++) {
                // Each child row is inflated, attached to the container and bound by index against
                // the items just set on the nested adapter.
                RecentlyPlayAdapter.ViewHolder holder = (RecentlyPlayAdapter.ViewHolder) adapter.onCreateViewHolder(container, 0);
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

            // darkMode is read once at creation, so a holder keeps the colours it was built with.
            if (darkMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);

                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        /**
         * Returns false for a null item or an empty package name, so the installed-app lookup only
         * runs with a real package name.
         */
        public final boolean isInstalled(BeanGame item) {
            return item != null && !TextUtils.isEmpty(item.getPackageName()) && AppUtils.isAppInstalled(activity, item.getPackageName());
        }

        /**
         * Shows the download button in place of the GM link and re-initialises it for this item.
         */
        public final void bindDownloadButton(BeanGame item) {
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(activity, item);

            // When the download reports state 5 and the game is then installed with a GM URL, the
            // row switches itself to the GM link without waiting for a rebind.
            downloadButton.setExternalListener(new DownloadButton.DownloadStateListener() {
                @Override
                public void onStateChanged(DownloadInfo downloadInfo) {
                    if (downloadInfo != null && 5 == downloadInfo.getState()) {
                        if (isInstalled(item) && !isEmpty(item.getGmUrl())) {
                            showGmLink(item);
                        }
                    }
                }
            });
        }

        /**
         * Hides the download button and makes the GM link button open the item's GM URL and log
         * into_gm_form_list.
         */
        public final void showGmLink(BeanGame item) {
            downloadButton.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.VISIBLE);

            RxView.clicks(btnGmUrl)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GMWebViewActivity.start3733(activity, item.getGmUrl());
                            Analytics.getInstance().onEvent(activity, "into_gm_form_list");
                        }
                    });
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);

            // Example with dates A, A, B: row 0 shows A and is tagged FIRST_STICKY_VIEW; row 1
            // matches row 0, so its header is hidden and it is tagged NONE_STICKY_VIEW; row 2
            // differs, so it shows B and is tagged HAS_STICKY_VIEW.
            if (showAddDate) {
                String date = item.getNewstime();
                itemView.setContentDescription(date);
                if (position == 0) {
                    tvAddDate.setText(date);
                    layoutAddDate.setVisibility(View.VISIBLE);
                    itemView.setTag(FIRST_STICKY_VIEW);
                } else {
                    String preDate = getItem(position - 1).getNewstime();
                    if (!date.equals(preDate)) {
                        tvAddDate.setText(date);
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

            // The shared binder fills the icon, title, tags, brief text and discount; two of its
            // view slots get null for this row.
            GameItemBinder.bind(activity, item, ivGameIcon, tvTitle, ivIconTag, tvBriefContent,
                    null, null, tvDiscount, ivTuijian, ivTag);

            if (tvOtherInfo != null && !TextUtils.isEmpty(item.getModUpName())) {
                // up_master is a format string, and the uploader name fills its placeholder.
                tvOtherInfo.setText(String.format(activity.getString(R.string.up_master), item.getModUpName()));
            }

            // GM game rows show the link only when the game is installed and has a GM URL, and
            // otherwise the download button; helper rows always show the link; other types always
            // get the download button.
            switch (type) {
                case TYPE_GM_GAME:
                    if (isInstalled(item) && !isEmpty(item.getGmUrl())) {
                        showGmLink(item);
                    } else {
                        bindDownloadButton(item);
                    }
                    break;
                case TYPE_GM_HELPER:
                    showGmLink(item);
                    break;
                default:
                    bindDownloadButton(item);
                    break;
            }

            // On a row tap, helper rows open the GM page as the link button does; other rows open
            // the game detail, passing the icon and, only while it is visible on screen, the
            // discount label.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (type == TYPE_GM_HELPER) {
                                GMWebViewActivity.start3733(activity, item.getGmUrl());
                                Analytics.getInstance().onEvent(activity, "into_gm_form_list");
                            } else {
                                if (mod) {
                                    GameDetailActivity.startByMod(activity, item, ivGameIcon, true);
                                } else {
                                    GameDetailActivity.start(activity, item, ivGameIcon, null,
                                            tvDiscount.isShown() ? tvDiscount : null, null);
                                }
                            }
                        }
                    });
        }

    }

    /**
     * mod is read inside the tap handler, so a change applies to already bound rows at their next
     * tap.
     */
    public void setMod(boolean mod) {
        this.mod = mod;
    }

    public void setShowAddDate(boolean showAddDate) {
        this.showAddDate = showAddDate;
    }

    /**
     * type is read both when a row binds, to pick its button, and when the row is tapped, to pick
     * its target.
     */
    public void setType(int type) {
        this.type = type;
    }
}
