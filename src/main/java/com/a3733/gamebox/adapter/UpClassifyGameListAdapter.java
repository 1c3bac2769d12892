/*
 * Shows a list of BeanGame items in two row styles chosen from each game's class id. Items whose
 * id is 40 get the NormalViewHolder row with uploader, feature text and tags; all others get the
 * compact SelectViewHolder row with score and joined type names. getItemViewType feeds onCreate,
 * and each holder's onBind reads getItem(position) and reaches the host Activity through the
 * static accessors. Both row styles open GameDetailActivity from a throttled click on the whole
 * row.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.AppUtils;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 游戏库 - 分区游戏长列表
 */
public class UpClassifyGameListAdapter extends HMBaseAdapter<BeanGame> {

    public UpClassifyGameListAdapter(Activity context) {
        super(context);
    }

    /**
     * This and the accessors below each just return the adapter's activity field. The holders use
     * them as the Activity for image loading, string lookups and starting the detail screen.
     */
    public static Activity getIconActivity(UpClassifyGameListAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getScoreActivity(UpClassifyGameListAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getNoCommentActivity(UpClassifyGameListAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Delegates to the adapter's isEmpty check; SelectViewHolder skips any type name for which
     * this returns true.
     */
    public static boolean isExcludedType(UpClassifyGameListAdapter adapter, CharSequence type) {
        return adapter.isEmpty(type);
    }

    public static Activity getSelectDetailActivity(UpClassifyGameListAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getNormalIconActivity(UpClassifyGameListAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getAvatarActivity(UpClassifyGameListAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getTagActivity(UpClassifyGameListAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getNormalDetailActivity(UpClassifyGameListAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder vh = null;
        // Compares the decimal text of viewType with "40", which matches only viewType 40. Classid
        // "40" gets item_up_game, and any other value, such as 12, gets item_up_game_select.
        if ("40".equals(String.valueOf(viewType))) {
            vh = new NormalViewHolder(inflate(parent, R.layout.item_up_game));
        } else vh = new SelectViewHolder(inflate(parent, R.layout.item_up_game_select));
        return vh;
    }

    @Override
    public int getItemViewType(int position, BeanGame item) {
        // Class id must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise, for example on null or "abc". A game with classid "40"
        // yields view type 40.
        return Integer.parseInt(item.getClassid());
    }

    /**
     * Row for view type 40, with uploader avatar and nickname, HTML feature text and a horizontal
     * tag strip.
     */
    public class NormalViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvSize)
        TextView tvSize;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvUpName)
        TextView tvUpName;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.btnTry)
        TextView btnTry;
        @BindView(R.id.scrollViewTag)
        ListHorizontalScrollView scrollViewTag;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Forwards the click to the row so it reaches the throttled listener attached in onBind;
         * the view argument is not used.
         */
        private void performItemClick(View v) {
            itemView.performClick();
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            ImageLoader.loadRounded(getNormalIconActivity(UpClassifyGameListAdapter.this), game.getTitlepic(), ivGameIcon, 6F, R.drawable.shape_place_holder);
            tvGameName.setText(game.getTitle());
            tvSize.setText(game.getSizeA());
            // When the uploader info is null the avatar and nickname are cleared, so a recycled
            // view does not show the previous game's uploader.
            if (game.getUpInfo() != null) {
                ImageLoader.loadAvatar(getAvatarActivity(UpClassifyGameListAdapter.this), game.getUpInfo().getAvatar(), ivAvatar);
                tvUpName.setText(game.getUpInfo().getNickname());
            } else {
                ImageLoader.loadAvatar(getAvatarActivity(UpClassifyGameListAdapter.this), null, ivAvatar);
                tvUpName.setText("");
            }
            tvInfo.setText(Html.fromHtml(game.getFeatures()));

            //重用
            if (layoutTag != null) {
                layoutTag.removeAllViews();
                List<BeanGame.AppTagBean> tags = game.getExtraTag();
                if (tags != null && tags.size() > 0) {
                    layoutTag.addView(AppUtils.createTagRecycler(getTagActivity(UpClassifyGameListAdapter.this), tags, 10));
                }
            }

            // throttleFirst passes only the first click in each 500 ms window, so a quick double
            // tap opens the detail screen once. The icon view is passed along with the game.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(getNormalDetailActivity(UpClassifyGameListAdapter.this), game, ivGameIcon);
                        }
                    });

            // Routes taps on the tag scroll view into the row's click, so they pass through the
            // same throttle and open the game's detail screen.
            scrollViewTag.setOnClickListener(v -> performItemClick(v));
        }
    }

    /**
     * Compact row with icon, name, size, score and type names; unlike NormalViewHolder it has no
     * tag strip or uploader.
     */
    public class SelectViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvSize)
        TextView tvSize;
        @BindView(R.id.btnTry)
        TextView btnTry;
        @BindView(R.id.tvScore)
        TextView tvScore;
        @BindView(R.id.tvType)
        TextView tvType;

        public SelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            ImageLoader.loadRounded(getIconActivity(UpClassifyGameListAdapter.this), game.getTitlepic(), ivGameIcon, 6F, R.drawable.shape_place_holder);
            tvGameName.setText(game.getTitle());
            tvSize.setText(game.getSizeA());
            // A score is shown only when a rating object exists and its value is not 0, with the
            // value's String.valueOf text inserted into score_placeholder. A null rating or a
            // value of 0 shows the no_comment string instead.
            if (game.getRating() != null && game.getRating().getRating() != 0) {
                tvScore.setText(String.format(getScoreActivity(UpClassifyGameListAdapter.this).getString(R.string.score_placeholder), String.valueOf(game.getRating().getRating())));
            } else {
                tvScore.setText(getNoCommentActivity(UpClassifyGameListAdapter.this).getString(R.string.no_comment));
            }
            List<String> types = game.getType();
            StringBuilder typeBuilder = new StringBuilder();
            boolean isFirst = true;
            if (types != null && !types.isEmpty()) {
                for (String type : types) {
                    // Types are joined with " | ", skipping those isExcludedType accepts. isFirst
                    // keeps the separator off the front, so if "Card" were excluded, ["RPG",
                    // "Card", "Idle"] would give "RPG | Idle".
                    if (isExcludedType(UpClassifyGameListAdapter.this, type))
                        continue;
                    if (!isFirst) {
                        typeBuilder.append(" | ");
                    }
                    typeBuilder.append(type);
                    isFirst = false;
                }
            }
            // A null or empty list, or one in which every type is excluded, sets empty text, which
            // also clears a recycled row.
            tvType.setText(typeBuilder.toString());

            // Same 500 ms throttle as the normal row, so repeated taps within that window start
            // the detail screen once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(getSelectDetailActivity(UpClassifyGameListAdapter.this), game, ivGameIcon);
                        }
                    });
        }
    }
}
