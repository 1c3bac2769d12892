/*
 * Shows a list of BeanGame items, and each item's own view type picks either a gray divider row or
 * a game row. A game row shows a section header when the item has a header title, and
 * GameItemBinder fills in its icon, title, tags, brief text and discount. Tapping a game row opens
 * the game detail screen, and tapping the "more" button posts a tab-switch event on the shared
 * RxBus. stickyType and showAddDate are only stored by their setters within this class.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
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
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.IndexTagView;
import com.jakewharton.rxbinding2.view.RxView;

import bus.RxBus;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 游戏列表
 */
public class GameSjwListAdapter extends HMBaseAdapter<BeanGame> {

    public static final int NONE_STICKY_VIEW = 3;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int FIRST_STICKY_VIEW = 1;

    /**
     * An item whose getViewType returns this value gets a divider row, and every other value gets
     * a game row.
     */
    public static final int VIEW_TYPE_LINE = 1111;

    public int stickyType;
    public boolean showAddDate;

    public static final int TYPE_GM_GAME = 101; //游戏
    public static final int TYPE_GM_HELPER = 102;

    public GameSjwListAdapter(Activity activity) {
        super(activity);
    }

    /**
     * The row type comes from the item itself, so the data decides where dividers fall.
     */
    @Override
    public int getItemViewType(int position, BeanGame beanGame) {
        return beanGame.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // For example, a type of 1111 gives a LineViewHolder, while 101 or any other number gives
        // a ViewHolder.
        if (viewType == VIEW_TYPE_LINE) {
            return new LineViewHolder(inflateView(parent, R.layout.item_line_gray_10dp));
        }
        return new ViewHolder(inflateView(parent, R.layout.item_index_game_sjw));
    }

    public void setShowAddDate(boolean showAddDate) {
        this.showAddDate = showAddDate;
    }

    public void setType(int type) {
        this.stickyType = type;
    }

    /**
     * A divider row with nothing to bind, so onBind is left empty.
     */
    public class LineViewHolder extends HMBaseViewHolder {

        public LineViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {

        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvHeaderTag)
        IndexTagView tvHeaderTag;
        @BindView(R.id.tvHeaderTitle)
        TextView tvHeaderTitle;
        @BindView(R.id.layoutHeader)
        View layoutHeader;

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.btnMore)
        TextView btnMore;
        @BindView(R.id.ivTag)
        ImageView ivTag;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class. The returned
            // Unbinder is not kept, so the fields stay set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // The cast requires layoutItem's layout params to be LinearLayout params. The top
            // margin is set again on every bind, so a recycled row always starts with 8dp.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutItem.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dpToPx(8.0f);
            layoutItem.setLayoutParams(layoutParams);

            BeanGame beanGame = getItem(position);
            String headerTitle = beanGame.getHeaderTitle();
            // An empty header title hides the whole header, so only items that carry a title start
            // a visible section.
            if (isEmpty(headerTitle)) {
                layoutHeader.setVisibility(View.GONE);
            } else {
                // The more button is shown only when the header text equals the boutique_launch
                // string resource, and it is hidden for every other header.
                btnMore.setVisibility(activity.getString(R.string.boutique_launch).equals(headerTitle) ? View.VISIBLE : View.GONE);
                layoutHeader.setVisibility(View.VISIBLE);
                tvHeaderTag.setText(headerTitle);
                // With no header color, the tag falls back to black text and the SJW style.
                // Otherwise Color.parseColor reads the string, and it throws
                // IllegalArgumentException on text it cannot parse.
                if (isEmpty(beanGame.getHeaderColor())) {
                    tvHeaderTag.setTextColor(Color.BLACK);
                    tvHeaderTag.setNormalBySjwStyle();
                } else {
                    tvHeaderTag.setColor(Color.parseColor(beanGame.getHeaderColor()));
                }
                tvHeaderTitle.setVisibility(View.GONE);
            }

            // The shared binder fills in the icon, title, icon tag, brief text, tag list, discount
            // and ivTag from the bean, and the two null arguments give no view for those slots.
            GameItemBinder.bind(activity, beanGame, ivGameIcon, tvTitle, ivIconTag,
                    tvBriefContent, layoutTag, null, tvDiscount, null, ivTag);

            // throttleFirst keeps the first click in each 500 ms window and drops the rest, so a
            // fast double tap opens the detail screen once. A new subscription is added each time
            // the row is bound.
            RxView.clicks(layoutItem)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The discount view is handed over only while it is actually on
                            // screen, because isShown also checks its ancestors' visibility.
                            GameDetailActivity.start(activity, beanGame, ivGameIcon,
                                    null, tvDiscount.isShown() ? tvDiscount : null,
                                    null);
                        }
                    });

            // Uses the same 500 ms throttle and posts the plain string "tab_new_game" as the event
            // on the RxBus instance.
            RxView.clicks(btnMore)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // 通知切换到新游戏页签
                            RxBus.getInstance().post("tab_new_game");
                        }
                    });
        }
    }
}
