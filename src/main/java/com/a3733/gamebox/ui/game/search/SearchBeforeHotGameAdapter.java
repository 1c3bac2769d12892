/*
 * Binds the hot game list shown under the search box. Each row shows its 1-based rank, the game's
 * round-cornered icon and its title. A tap opens GameDetailActivity for that game. The rows use
 * the same item_search_before_hot layout as the hot category and hot collection adapters.
 */
package com.a3733.gamebox.ui.game.search;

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
 * The hot games page under the search box: rank, icon and name; a tap opens the game.
 */
public class SearchBeforeHotGameAdapter extends HMBaseAdapter<BeanGame> {

    public SearchBeforeHotGameAdapter(Activity activity) {
        super(activity);
        // The list is a fixed ranking shown in full, so it has no load-more footer.
        setShowFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_search_before_hot));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvRank;
        private final ImageView ivIcon;
        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tvRank);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            // The rank comes from the position, so the first item shows 1.
            tvRank.setText(String.valueOf(position + 1));
            ivIcon.setVisibility(View.VISIBLE);
            // The picture comes from getTitlepic, with the placeholder drawable shown until it
            // loads.
            ImageLoader.loadRoundImage(mActivity, game.getTitlepic(), ivIcon, 8f, R.drawable.shape_place_holder);
            tvTitle.setText(game.getTitle());
            // throttleFirst passes the first tap and ignores further taps for 500 ms, so a quick
            // double tap opens the game once.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The whole BeanGame is passed on, not only its id.
                    GameDetailActivity.start(mActivity, game);
                }
            });
        }
    }
}
