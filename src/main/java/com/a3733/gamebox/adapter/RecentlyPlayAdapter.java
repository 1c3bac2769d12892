/*
 * Shows recently played games as fixed-width tiles with a picture and a title, and a tap on a tile
 * opens the game's detail screen. Each holder sets its width once, when it is created, from the
 * activity's screen metrics, so the tile width does not depend on its content. The three static
 * accessors all return the adapter's activity for use inside the inner holder.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;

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

public class RecentlyPlayAdapter extends HMBaseAdapter<BeanGame> {

    public RecentlyPlayAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(parent, R.layout.item_recently_play));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            DisplayMetrics dm = getResourceActivity(RecentlyPlayAdapter.this).getResources().getDisplayMetrics();
            int widthPixels = dm.widthPixels;
            int length = DensityUtil.dp(50.0F);
            // Spreads the screen width minus DensityUtil.dp(50) over 4.5 tiles. For example, on a
            // 1080-pixel screen where that call gives 150, each tile is (1080 - 150) / 4.5 =
            // 206.67, truncated to 206 pixels.
            int minWidth = (int) ((widthPixels - length) / 4.5);

            // Height wraps the content, and this width replaces any width the layout file set.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(minWidth, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);

            ImageLoader.loadImage(getImageActivity(RecentlyPlayAdapter.this), game.getTitlepic(), ivIcon);
            tvTitle.setText(game.getTitle());

            // Taps within 500 ms of the last accepted one are dropped; ivIcon is passed with the
            // game to the detail screen.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(getDetailActivity(RecentlyPlayAdapter.this), game, ivIcon);
                        }
                    });
        }
    }

    public static Activity getResourceActivity(RecentlyPlayAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getImageActivity(RecentlyPlayAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getDetailActivity(RecentlyPlayAdapter adapter) {
        return adapter.activity;
    }
}
