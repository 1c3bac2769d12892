/*
 * Adapter for the row of top games shown above the new-game filter. Each item_game_grid cell shows
 * a rounded icon and a title. A throttled tap opens GameDetailActivity with the game and the icon
 * view.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The top games above the new-game filter: icon and name; a tap opens the game.
 */
public class NewGameFilterTopGameAdapter extends HMBaseAdapter<BeanGame> {

    public NewGameFilterTopGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_grid));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            // The corner radius is 12, and shape_place_holder stands in until the image loads.
            ImageLoader.loadRoundImage(mActivity, game.getTitlepic(), ivIcon, 12f, R.drawable.shape_place_holder);
            tvTitle.setText(game.getTitle());
            // Only the first click in any 500 ms window gets through, which keeps a double tap
            // from starting the detail page twice.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The icon view is handed to start together with the game.
                    GameDetailActivity.start(mActivity, game, ivIcon);
                }
            });
        }
    }
}
