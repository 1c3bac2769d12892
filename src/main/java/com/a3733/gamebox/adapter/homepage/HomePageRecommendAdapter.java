/*
 * Lists recommended games, each showing an icon, a name, a tag and a type line, and opens the
 * game's detail screen on tap. The adapter inflates one layout per item. Each RecommendHolder
 * binds its views once in its constructor and refreshes them in onBind from the item at its
 * position.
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

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomePageRecommendAdapter extends HMBaseAdapter<BeanGame> {

    public HomePageRecommendAdapter(Activity context) {
        super(context);
        // Turns off the footer flag inherited from the base adapter for this list.
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new RecommendHolder(inflate(parent, R.layout.item_tuijian_horizontal));
    }

    public class RecommendHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameTag)
        TextView tvGameTag;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvGameType)
        TextView tvGameType;
        @BindView(R.id.tvGameFeature)
        TextView tvGameFeature;

        public RecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            // A null item binds nothing, so a recycled holder keeps its previous content and click
            // handling.
            if (game != null) {
                ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
                tvGameName.setText(game.getTitle());
                tvGameTag.setText(game.getTagName());

                List<String> list = game.getType();
                StringBuilder sb = new StringBuilder();
                // Type tags are joined with a dot, skipping entries that the inherited isEmpty
                // check rejects. For example, ["RPG", "Card"] becomes "RPG.Card", and a null or
                // empty list leaves the line blank.
                if (list != null && !list.isEmpty()) {
                    boolean isFirst = true;
                    for (String s : list) {
                        if (isEmpty(s)) {
                            continue;
                        }
                        if (!isFirst) {
                            sb.append(".");
                        }
                        sb.append(s);
                        isFirst = false;
                    }
                }
                tvGameType.setText(sb.toString());

                // Only the first click in each 500 ms window goes through. The icon view is passed
                // to the detail screen together with the game captured at bind time.
                RxView.clicks(itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                GameDetailActivity.start(HomePageRecommendAdapter.this.activity, game, ivGameIcon,
                                        null, null, null);
                            }
                        });
            }
        }
    }
}
