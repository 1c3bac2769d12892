/*
 * Shows games as rows with a rounded thumbnail, the name, a rating text and the type names joined
 * into one line. A throttled click on a row opens the game's detail screen. The row layout is
 * fixed when the adapter is built, and radius sets the thumbnail corner rounding applied on each
 * bind.
 */
package com.a3733.gamebox.adapter;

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

public class HomeCollectionGameAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Corner radius passed to loadRoundedImage on every bind, so setRadius affects only rows bound
     * after the call.
     */
    public int radius = 10;
    public int layoutRes;

    public HomeCollectionGameAdapter(Activity activity) {
        this(activity, R.layout.item_home_collection_game);
    }

    public HomeCollectionGameAdapter(Activity activity, int layoutRes) {
        super(activity);
        this.layoutRes = layoutRes;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameHolder(inflate(parent, layoutRes));
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public class GameHolder extends HMBaseViewHolder {
        @BindView(R.id.ivGameThumb)
        ImageView ivGameThumb;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvScore)
        TextView tvScore;
        @BindView(R.id.tvType)
        TextView tvType;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);

            // 缩略图
            ImageLoader.loadRoundedImage(activity, game.getTitlepic(), ivGameThumb, radius, 0);

            // 游戏名
            tvName.setText(game.getTitle());

            // 评分
            if (game.getRating() != null && game.getRating().getRating() != 0) {
                // A non-zero rating is turned into a string with String.valueOf and inserted into
                // the score placeholder. A missing rating object, or a rating of 0, shows the
                // no-comment text instead.
                tvScore.setText(String.format(activity.getString(R.string.score_placeholder),
                        String.valueOf(game.getRating().getRating())));
            } else {
                tvScore.setText(activity.getString(R.string.no_comment));
            }

            // 类型
            List<String> type = game.getType();
            // Joins the non-empty type names with " | " and skips empty ones without leaving a
            // double separator. For example, ["RPG", "", "Card"] gives "RPG | Card". A null or
            // empty list gives an empty string, which still overwrites the previous row's text.
            StringBuilder typeStr = new StringBuilder();
            if (type != null && !type.isEmpty()) {
                boolean first = true;
                for (String t : type) {
                    if (isEmpty(t)) {
                        continue;
                    }

                    if (!first) {
                        typeStr.append(" | ");
                    }
                    typeStr.append(t);
                    first = false;
                }
            }
            tvType.setText(typeStr.toString());

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Opens the game captured at this bind, passing the thumbnail view
                            // along with it.
                            GameDetailActivity.start(activity, game, ivGameThumb);
                        }
                    });
        }
    }

}
