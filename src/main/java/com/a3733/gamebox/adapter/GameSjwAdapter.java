/*
 * Supplies a game list that mixes three kinds of row, chosen by each BeanGame's own view type:
 * gray divider lines, a recently played strip and ordinary game rows. A game row fills its
 * optional section header, icon, tag strip, discount, corner tag image, title and brief text from
 * the bean. A tap on the row opens game details, throttled. The header's more button posts
 * tab_new_game on RxBus. The recently played strip keeps its own RecentlyPlayAdapter and inflates
 * that adapter's row views straight into a LinearLayout. showAddDate and type are only stored here
 * through their setters.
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

import app.adpopup.GameTitleBinder;
import app.adpopup.AppUtils;

import image.ImageLoader;

import bus.RxBus;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.IndexTagView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class GameSjwAdapter extends HMBaseAdapter<BeanGame> {

    public static final int TYPE_GM_GAME = 101;
    public static final int TYPE_GM_HELPER = 102;

    /**
     * Any view type other than these two, including 0, makes onCreate build a standard game row.
     */
    public static final int VIEW_TYPE_LINE = 1111;
    public static final int VIEW_TYPE_RECENTLY_PLAY = 1112;

    public boolean showAddDate;
    public int type;

    public GameSjwAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // For example, 1111 inflates the 10dp gray line, 1112 the recently played layout, and 0 or
        // any other value the game row.
        switch (viewType) {
            case VIEW_TYPE_LINE:
                return new LineHolder(inflate(parent, R.layout.item_line_gray_10dp));
            case VIEW_TYPE_RECENTLY_PLAY:
                return new RecentlyPlayHolder(inflate(parent, R.layout.layout_recently_play));
            default:
                return new ViewHolder(inflate(parent, R.layout.item_index_game_sjw));
        }
    }

    public void setShowAddDate(boolean showAddDate) {
        this.showAddDate = showAddDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position, BeanGame item) {
        // The bean picks its own row kind, so each item's view type in the data must match the
        // constants above.
        return item.getViewType();
    }

    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    /**
     * Divider row whose layout is static, so binding has nothing to set.
     */
    public class LineHolder extends HMBaseViewHolder {
        public LineHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void onBind(int position) {
        }
    }

    /**
     * Holds a recently played strip whose inner rows are plain child views of container, not a
     * nested list.
     */
    public class RecentlyPlayHolder extends HMBaseViewHolder {

        @BindView(R.id.container)
        LinearLayout container;

        public RecentlyPlayAdapter adapter;

        public RecentlyPlayHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);

            // Made once per holder and reused; each bind only swaps its items.
            adapter = new RecentlyPlayAdapter(activity);
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            // The inner adapter takes the game list carried by this outer item.
            adapter.setItems(item.getGameList());
            // The holder is rebound for other positions, so old inner rows must be removed first
            // or every bind would stack more rows.
            container.removeAllViews();
            int count = adapter.getItemCount() - 1;
            for (int i = 0; i < count; i++) {
                // Each inner row is made through the inner adapter's onCreateViewHolder with view
                // type 0, attached to container, and then bound to index i; inner rows are rebuilt
                // on every outer bind.
                RecentlyPlayAdapter.ViewHolder holder = (RecentlyPlayAdapter.ViewHolder) adapter.onCreateViewHolder(container, 0);
                container.addView(holder.itemView);
                holder.onBind(i);
            }
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutHeader)
        View layoutHeader;
        @BindView(R.id.tvHeaderTag)
        IndexTagView tvHeaderTag;
        @BindView(R.id.tvHeaderTitle)
        TextView tvHeaderTitle;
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

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        @Override
        public void onBind(int position) {
            // This cast needs layoutItem's parent to be a LinearLayout or it throws
            // ClassCastException; the 8dp top margin is set again on every bind.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutItem.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(8.0F);
            layoutItem.setLayoutParams(layoutParams);

            BeanGame item = getItem(position);

            String headerTitle = item.getHeaderTitle();
            // With no header title, the whole header block is hidden.
            if (isEmpty(headerTitle)) {
                layoutHeader.setVisibility(View.GONE);
            } else {
                // The more button appears only when the header text equals the boutique_launch
                // string as resolved from the current resources.
                btnMore.setVisibility(activity.getString(R.string.boutique_launch).equals(headerTitle)
                        ? View.VISIBLE : View.GONE);
                layoutHeader.setVisibility(View.VISIBLE);
                // The header text goes into the tag view; the separate title view stays hidden.
                tvHeaderTitle.setVisibility(View.GONE);
                tvHeaderTag.setText(headerTitle);
                if (isEmpty(item.getHeaderColor())) {
                    tvHeaderTag.setTextColor(Color.BLACK);
                    tvHeaderTag.setNormalBySjwStyle();
                } else {
                    // parseColor accepts forms like #RRGGBB; for example #FF5722 becomes opaque
                    // 0xFFFF5722. A malformed string throws IllegalArgumentException and breaks
                    // this bind.
                    int color = Color.parseColor(item.getHeaderColor());
                    tvHeaderTag.setColor(color);
                }
            }

            ImageLoader.load(activity, item.getTitlepic(), ivGameIcon);

            // Clearing first stops a recycled row from keeping the previous game's tags; a null or
            // empty tag list leaves the strip empty.
            layoutTag.removeAllViews();
            List<BeanGame.AppTagBean> appTag = item.getAppTag();
            if (appTag != null && appTag.size() > 0) {
                for (BeanGame.AppTagBean tag : appTag) {
                    View view = AppUtils.createTagView(activity, tag, 13);
                    layoutTag.addView(view);
                }
            }
            String discount = item.getDiscount();
            if (isEmpty(discount)) {
                // INVISIBLE keeps the discount's space in the layout, unlike GONE, so the row does
                // not shift.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            if (isEmpty(item.getGameTag())) {
                ivTag.setVisibility(View.INVISIBLE);
            } else {
                ivTag.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, item.getGameTag(), ivTag);
            }

            GameTitleBinder.bindTitle(tvTitle, ivIconTag, item);

            tvBriefContent.setText(item.getYxftitle());

            // throttleFirst passes only the first tap in each 500 ms window, so a quick double tap
            // opens one detail page.
            RxView.clicks(layoutItem)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // isShown also needs every ancestor to be visible; the discount view
                            // is passed along only then, and null otherwise.
                            GameDetailActivity.start(activity, item, ivGameIcon,
                                    null, tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
            RxView.clicks(btnMore)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Posts only the plain string key on the shared RxBus instance; no
                            // item data goes with it.
                            RxBus.getInstance().post("tab_new_game");
                        }
                    });
        }
    }
}
