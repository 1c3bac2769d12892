/*
 * Turns a list of games into list rows. Each item's own view type picks either a plain divider row
 * or a full game row. A game row fills its icon, title, tags and text through GameItemBinder. When
 * dates are enabled, it shows a date header whenever the date differs from the row above and tags
 * the row view with one of three sticky markers. The adapter's type decides whether the action
 * area holds a download button or a GM link button. A download that reports state 5 for an
 * installed game with a GM link swaps the row to the GM button. Clicks on the row and on the GM
 * button are throttled to one per 500 ms.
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

import app.adpopup.GameItemBinder;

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

public class GameListAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * An item whose getViewType returns this gets a divider row; any other value gets a game row.
     */
    public static final int VIEW_TYPE_LINE = 1111;

    /**
     * Read on every bind, so a change only affects rows bound after it.
     */
    public boolean showAddDate;
    /**
     * Compared with the two GM constants in onBind and in the row click; any other value,
     * including the default 0, gives the download button and the detail screen.
     */
    public int type;

    /**
     * GM game lists show the GM button only for installed games with a GM link, while GM helper
     * lists show it on every row and also send row clicks to the GM page.
     */
    public static final int TYPE_GM_GAME = 101;
    public static final int TYPE_GM_HELPER = 102;

    public GameListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LINE) {
            return new LineViewHolder(inflate(parent, R.layout.item_line_gray_10dp));
        }
        return new ViewHolder(inflate(parent, R.layout.item_game_list));
    }

    public void setShowAddDate(boolean showAddDate) {
        this.showAddDate = showAddDate;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public int getItemViewType(int position, BeanGame bean) {
        // Delegates to the bean, so each item decides whether it is drawn as a divider.
        return bean.getViewType();
    }

    /**
     * These become the row view's tag when dates are shown: FIRST for position 0, HAS for a row
     * whose date differs from the row above, NONE for a repeated date.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    public class LineViewHolder extends HMBaseViewHolder {
        public LineViewHolder(View itemView) {
            super(itemView);
        }
        @Override
        public void onBind(int position) {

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The colours are set once at creation, not on bind, so a holder keeps the style that
            // was in force when it was made.
            if (darkStyle) {
                layoutItem.setBackgroundColor(0);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        /**
         * False for a null game or an empty package name, and in those cases AppUtils is never
         * asked.
         */
        public final boolean isInstalled(BeanGame game) {
            return null != game && !TextUtils.isEmpty(game.getPackageName()) &&
                    AppUtils.isInstalled(activity, game.getPackageName());
        }

        /**
         * Resets a holder that may have shown the GM button on an earlier bind, then hands the
         * game to the download button. The listener switches this row to the GM button once the
         * reported state is 5, the game is installed and it has a GM link.
         */
        public final void bindDownloadButton(BeanGame game) {
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(activity, game);
            downloadButton.setExternalListener(new DownloadButton.DownloadStateListener(){
                @Override
                public void onStateChanged(DownloadInfo info) {
                    if (null != info &&
                            5 == info.getState() &&
                            isInstalled(game) && !isEmpty(game.getGmUrl())) {
                        bindGmButton(game);
                    }
                }
            });
        }

        public final void bindGmButton(BeanGame game) {
            // Posting defers the swap until after the current call returns, so it can follow the
            // download button's own state handling.
            downloadButton.post(new Runnable() {
                @Override
                public void run() {
                    downloadButton.setVisibility(View.GONE);
                    btnGmUrl.setVisibility(View.VISIBLE);
                }
            });

            // throttleFirst passes the first click and drops any others within 500 ms, so a double
            // tap opens only one page.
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
            final BeanGame game = getItem(position);

            if (showAddDate) {
                String addDate = game.getNewstime();
                // The date is set as the content description on every dated row, even when its
                // header is hidden.
                itemView.setContentDescription(addDate);

                // Example with dates A, A, B: row 0 shows A and is tagged FIRST, row 1 hides its
                // header and is tagged NONE, and row 2 shows B and is tagged HAS.
                if (position == 0) {
                    tvAddDate.setText(addDate);
                    layoutAddDate.setVisibility(View.VISIBLE);
                    itemView.setTag(FIRST_STICKY_VIEW);
                } else {
                    String preTitle = getItem(position - 1).getNewstime();
                    // A null date matches only another null date in the row above.
                    if (!TextUtils.equals(addDate, preTitle)) {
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

            GameItemBinder.bind(activity, game, ivGameIcon, tvTitle,
                    null, tvBriefContent, layoutTag, tvOtherInfo,
                    null, ivTuijian, null);

            // Example: in a GM game list, an uninstalled game gets the download button, whose
            // listener can switch it to the GM button later. A GM helper list gets the GM button
            // without checking the link.
            if ((type == TYPE_GM_GAME && isInstalled(game) && !isEmpty(game.getGmUrl())) ||
                    type == TYPE_GM_HELPER) {
                bindGmButton(game);
            } else {
                bindDownloadButton(game);
            }

            // In GM helper lists a row click opens the game's GM link; every other type opens the
            // detail screen and passes along the icon view.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (type == TYPE_GM_HELPER) {
                                GMWebViewActivity.start3733(activity, game.getGmUrl());
                                Analytics.getInstance().onEvent(activity, "into_gm_form_list");
                            } else {
                                GameDetailActivity.start(activity, game, ivGameIcon);
                            }
                        }
                    });
        }
    }

}
