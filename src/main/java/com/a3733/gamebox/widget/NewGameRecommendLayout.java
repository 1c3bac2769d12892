/*
 * Lays out a row of game items, each with icon, title and a download button, and opens a game's
 * detail screen when its item is tapped. init rebuilds the row from a list and calls
 * createItemView once per game.
 */
package com.a3733.gamebox.widget;

import image.ImageLoader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewGameRecommendLayout extends LinearLayout {

    public NewGameRecommendLayout(Context context) {
        super(context);
    }

    public NewGameRecommendLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewGameRecommendLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final View createItemView(BeanGame game) {
        // Inflated without a parent, so the item's size comes from the params passed to addView in
        // init.
        View view = inflate(getContext(), R.layout.item_new_game_recommend, null);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvTime = view.findViewById(R.id.tvTime);
        DownloadButton downloadButton = view.findViewById(R.id.download);

        ImageLoader.load(getContext(), game.getTitlepic(), ivIcon);
        tvName.setText(game.getTitle());
        // The context must resolve to an activity through JCUtils, both for the download button
        // and for opening the detail screen.
        downloadButton.init(JCUtils.getAppCompActivity(getContext()), game);

        // Only the first tap in each second opens the detail screen, and the icon view is passed
        // along with the game.
        RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(JCUtils.getAppCompActivity(getContext()), game, ivIcon);
                    }
                });

        return view;
    }

    public void init(List<BeanGame> list) {
        // A null or empty list leaves the current items in place rather than clearing them.
        if (list != null && !list.isEmpty()) {
            removeAllViews();
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            for (BeanGame game : list) {
                // Each item is a quarter of the screen width with wrapped height: on a 1080 px
                // screen every item is 270 px wide, so four items fill the width.
                LayoutParams params = new LayoutParams(widthPixels / 4, -2);
                View view = createItemView(game);
                addView(view, params);
            }
        }
    }
}
