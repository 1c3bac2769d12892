/*
 * Shows a titled section whose games are laid out in a TagGroup grid. onBind sets the header tag's
 * text and color, initialises and wires the more button, hands the section's game list to the
 * inner GameTagAdapter and asks the TagGroup to rebuild. GameTagAdapter inflates one fixed-width
 * cell per game and binds its icon, name, discount and download button, opening GameDetailActivity
 * on tap. The activity and adapter used throughout are inherited from CommonBaseHolder.
 */
package com.a3733.gamebox.adapter.viewholder;

import image.ImageLoader;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.DensityUtil;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.IndexTagView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GridViewHolder extends CommonBaseHolder {
    @BindView(R.id.tvHeaderTag)
    IndexTagView tvHeaderTag;
    @BindView(R.id.btnMore)
    TextView btnMore;

    @BindView(R.id.tagGroup)
    TagGroup tagGroup;
    public GameTagAdapter tagAdapter;

    public GridViewHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(activity, adapter, LayoutInflater.from(activity).inflate(R.layout.holder_grid_view, parent, false));
        // tagGroup must already be bound when the super constructor returns, since it is used
        // here; one adapter is created per holder and reused across binds.
        tagAdapter = new GameTagAdapter();
        tagGroup.setTagAdapter(tagAdapter);
    }

    @Override
    public void onBind(int position) {
        BeanCommon item = adapter.getItem(position);

        // Unlike GameHolder, this holder initialises the more button on every bind.
        onInitBtnMore(item, btnMore);

        tvHeaderTag.setText(item.getHeaderTitle());
        if (TextUtils.isEmpty(item.getHeaderColor())) {
            tvHeaderTag.setTextColor(0xFF000000);
            tvHeaderTag.setNormalStyle();
        } else {
            tvHeaderTag.setColor(Color.parseColor(item.getHeaderColor()));
        }

        RxView.clicks(btnMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onBtnMoreClicked(item, btnMore);
                    }
                });

        // The new list is set before notifyDataSetChange, so getCount and bindView already see it.
        tagAdapter.setGameList(item.getGameList());
        tagGroup.notifyDataSetChange();
    }

    /**
     * Feeds the section's games to the TagGroup: getCount reports the list size, createView
     * inflates an empty cell, and bindView fills it for one position. Each cell is screen width /
     * 4 - 1 pixels wide with integer division, for example 1080 / 4 - 1 = 269, computed once when
     * the adapter is built.
     */
    public class GameTagAdapter implements TagGroup.TagAdapter {
        public List<BeanGame> gameList;

        // four items per row
        public int itemWidth = (DensityUtil.getScreenSize(GridViewHolder.this.activity)[0]) / 4 - 1;

        @Override
        public int getCount() {
            // A list that was never set, or was set to null, counts as zero cells.
            return gameList == null ? 0 : gameList.size();
        }

        @Override
        public View createView(String s, int position) {
            // The cell is inflated without a parent, so it has no layout params until the TagGroup
            // ones are set below; the string s is not used.
            View v = View.inflate(GridViewHolder.this.activity, R.layout.item_game_subscribe, null);
            v.setLayoutParams(new TagGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            return v;
        }

        @Override
        public void bindView(View v, int position) {
            final BeanGame game = gameList.get(position);

            final ImageView icon = v.findViewById(R.id.ivIcon);
            final TextView discountView = v.findViewById(R.id.tvDiscount);
            final String discount = game.getDiscount();
            if (TextUtils.isEmpty(discount)) {
                discountView.setVisibility(View.INVISIBLE);
            } else {
                discountView.setVisibility(View.VISIBLE);
                discountView.setText(discount);
            }
            icon.setTag(game);
            final TextView name = v.findViewById(R.id.tvGameName);
            DownloadButton bt = v.findViewById(R.id.btSubscribe);
            final TextView tvTime = v.findViewById(R.id.tvTime);
            // The time label is always hidden in this grid.
            tvTime.setVisibility(View.GONE);
            bt.init(GridViewHolder.this.activity, game);

            name.setText(game.getTitle());

            ImageLoader.load(GridViewHolder.this.activity, game.getTitlepic(), icon);

            // Cell taps are throttled to one per 1000 ms, twice the window used for the more
            // button.
            RxView.clicks(v)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(
                                    GridViewHolder.this.activity,
                                    game, icon, null,
                                    discountView.isShown() ? discountView : null,
                                    null
                            );
                        }
                    });
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }
    }
}
