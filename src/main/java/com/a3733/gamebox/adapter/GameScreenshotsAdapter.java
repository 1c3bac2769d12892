/*
 * Extends CwbGameScreenshotsAdapter, passing false to its constructor, and adds an optional video
 * cover as the header view. setData builds or clears that header before handing the game to the
 * parent, and hasVideo reads back whether a header is set. enablePadding is read in setData for
 * the cover's left margin and in onCreate for each holder's left padding. It must therefore be set
 * before setData and before rows are created to affect them.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;

import image.ImageLoader;
import util.ActivityNavigator;
import util.DensityUtil;

/**
 * A game's screenshot strip in game lists (CwbGameScreenshotsAdapter without the "more" cell). A
 * game with a video gets its cover first, which plays the video; with padding each shot has a gap
 * before it.
 */
public class GameScreenshotsAdapter extends CwbGameScreenshotsAdapter {

    /**
     * Off by default; when on, the cover and each screenshot cell get a 10dp left inset.
     */
    private boolean enablePadding;

    public GameScreenshotsAdapter(Activity activity) {
        super(activity, false);
    }

    public void setEnablePadding(boolean enablePadding) {
        this.enablePadding = enablePadding;
    }

    public boolean hasVideo() {
        // Within this class a header is only ever set for a video, so any header counts as a video
        // cover; before any setData this is false unless the parent adds one.
        return getHeaderCount() > 0;
    }

    @Override
    public void setData(final BeanGame game) {
        // A null game or an empty video URL clears the header, so a reused adapter does not keep
        // the previous game's cover.
        if (game != null && !TextUtils.isEmpty(game.getVideo())) {
            ImageView cover = new ImageView(mActivity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover is 210dp wide and 120dp high, converted to pixels for the current screen
            // density.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(DensityUtil.dp2px(210.0f), DensityUtil.dp2px(120.0f));
            lp.leftMargin = enablePadding ? DensityUtil.dp2px(10.0f) : 0;
            cover.setLayoutParams(lp);
            ImageLoader.loadRounded(mActivity, game.getVideoThumb(), cover, 8.0F, R.drawable.shape_place_holder);
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(game.getVideo()), "video/*");
                    ActivityNavigator.startIntent(mActivity, intent);
                }
            });
            setHeaderView(cover);
        } else {
            setHeaderView(null);
        }
        // The header is settled before the parent takes the game.
        super.setData(game);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder = super.onCreate(parent, viewType);
        // The padding goes on each holder's root view, so every screenshot cell starts 10dp after
        // the one before it.
        if (enablePadding) {
            holder.itemView.setPadding(DensityUtil.dp2px(10.0f), 0, 0, 0);
        }
        return holder;
    }
}
