/*
 * Shows a list of recommended games, each with an icon, a title and a download button, using a
 * layout chosen per adapter. Each bound row loads a rounded icon and sets up the download button
 * for its game. A throttled click on the row opens the game detail screen and passes the icon view
 * along.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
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
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CwbGameReCommendAdapter extends HMBaseAdapter<BeanGame> {
    /**
     * Layout inflated for every row. The one-argument constructor supplies the game-detail
     * recommend layout, and any other layout must still contain the three bound ids.
     */
    public int layoutId;

    public CwbGameReCommendAdapter(Activity context) {
        this(context, R.layout.item_game_detail_game_recommend);
    }

    public CwbGameReCommendAdapter(Activity context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflate(parent, layoutId);
        return new GameViewHolder(view);
    }

    public class GameViewHolder extends HMBaseViewHolder {
        @BindView(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @BindView(R.id.tv_game_title)
        TextView tvGameName;
        @BindView(R.id.download_button)
        DownloadButton downloadButton;

        /**
         * Holds the same view the superclass receives; the click subscription in onBind uses it.
         */
        public View itemView;

        public GameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            // The item is used without a null check, so every position must hold a game.
            final BeanGame game = getItem(position);

            tvGameName.setText(game.getTitle());
            ImageLoader.loadRoundedImage(CwbGameReCommendAdapter.this.activity, game.getTitlepic(), ivGameIcon, 12, R.drawable.shape_place_holder);
            downloadButton.init(CwbGameReCommendAdapter.this.activity, game);
            String packageName = game.getPackageName();
            // An empty or null package name disables clicks on the download button after init has
            // configured it.
            if (TextUtils.isEmpty(packageName)) {
                downloadButton.setClickable(false);
            }
            // Clicks on the whole row pass at most once per 1000 ms, and the icon view is handed
            // to the detail screen along with the game.
            RxView.clicks(itemView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(CwbGameReCommendAdapter.this.activity, game, ivGameIcon);
                        }
                    });
        }
    }
}
