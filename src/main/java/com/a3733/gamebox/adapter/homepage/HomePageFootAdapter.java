/*
 * Shows a list of games as rounded icons with titles, and opens a game's detail screen when its
 * item is tapped. The adapter only creates holders from one layout. Each GameHolder binds its
 * views when it is constructed and fills them in onBind from the item at its position, skipping
 * null items.
 */
package com.a3733.gamebox.adapter.homepage;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class HomePageFootAdapter extends HMBaseAdapter<BeanGame> {

    public HomePageFootAdapter(Activity context) {
        super(context);
        // Turns off the footer flag inherited from the base adapter for this list.
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameHolder(inflate(parent, R.layout.item_home_page_game_foot));
    }

    public class GameHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameTitle)
        TextView tvGameTitle;
        @BindView(R.id.tvGameRebate)
        TextView tvGameRebate;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            // A null item leaves the recycled views and their click handling as they were from the
            // previous bind.
            if (game != null) {
                tvGameTitle.setText(game.getTitle());

                ImageLoader.loadRounded(activity, game.getTitlepic(), ivGameIcon, 10.0F, R.drawable.shape_place_holder);

                // throttleFirst lets the first click through and drops further clicks for 500 ms,
                // so a quick double tap starts the detail screen once. Because game is captured as
                // a final local, the tap opens the game bound here.
                RxView.clicks(itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                GameDetailActivity.start(HomePageFootAdapter.this.activity, game,
                                        itemView, null, null, null);
                            }
                        });
            }
        }
    }
}
