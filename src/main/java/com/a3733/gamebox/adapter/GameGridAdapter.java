/*
 * Binds BeanGame items into grid cells through onCreate and onBind, and gathers every cell's click
 * subscription in one CompositeDisposable owned by the adapter. Each bind adds a new throttled
 * subscription. release() clears the set, which disposes all of them. The adapter stays usable
 * after release because clear, unlike dispose, still accepts new additions.
 */
package com.a3733.gamebox.adapter;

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

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * A grid of games (icon and name); a tap opens the game. release() drops the rows' click
 * subscriptions when the grid goes away.
 */
public class GameGridAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Shared by all holders; it gains one subscription per bind until release is called.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public GameGridAdapter(Activity activity) {
        super(activity);
    }

    public void release() {
        // clear disposes the held subscriptions but leaves the container open, so cells bound
        // after release still get working clicks.
        disposables.clear();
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
            ImageLoader.loadRoundImage(mActivity, game.getTitlepic(), ivIcon, 12f, R.drawable.shape_place_holder);
            tvTitle.setText(game.getTitle());
            disposables.add(RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The detail screen gets the game object itself plus the cell's icon view, not
                    // just an id.
                    GameDetailActivity.start(mActivity, game, ivIcon);
                }
            }));
        }
    }
}
