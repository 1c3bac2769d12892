/*
 * Each row sends its BeanGame back to the activity that started the chooser through setResult,
 * then closes that activity, so the chooser has to be opened for a result for the game to arrive.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Games found when choosing the game of a trumpet trade: a tap returns the game to the screen that
 * asked (result code 1, extra "game_bean") and closes the chooser.
 */
public class BuyXiaoHaoChooseGameAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * The asking screen checks this code before reading EXTRA_GAME; any other code, such as the
     * cancel result of a back press, carries no game.
     */
    public static final int RESULT_CHOSEN = 1;
    public static final String EXTRA_GAME = "game_bean";

    public BuyXiaoHaoChooseGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_buy_xiao_hao_choose_game));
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
            // Final so that the click handler made during this bind returns the game of this row.
            final BeanGame game = getItem(position);
            ImageLoader.loadRoundImage(mActivity, game.getTitlepic(), ivIcon, 10f, R.drawable.shape_place_holder);
            tvTitle.setText(game.getTitle());
            // throttleFirst lets through only the first tap in each 500 ms window, so a quick
            // double tap does not set the result and finish the activity twice.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    Intent data = new Intent();
                    // The whole BeanGame travels in the intent, so it has to stay Serializable or
                    // Parcelable for putExtra to accept it.
                    data.putExtra(EXTRA_GAME, game);
                    mActivity.setResult(RESULT_CHOSEN, data);
                    mActivity.finish();
                }
            });
        }
    }
}
