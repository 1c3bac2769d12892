/*
 * Turns a game's big-picture URLs into ImageItem cells and replaces the base footer with a more
 * cell built from its own layout. showMore is fixed at construction; it both adds the footer row
 * and makes the more cell visible. A tap on a picture reports its position, and a tap on the more
 * cell calls onMoreClicked and then onPicsClicked.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of a game's screenshots. With showMore the row ends in a "more" cell (the
 * footer); hiding the footer removes it. Taps go to the OnItemClickedListener.
 */
public class CwbGameScreenshotsAdapter extends HMBaseAdapter<ImageItem> {

    private final boolean showMore;
    private OnItemClickedListener onItemClickedListener;

    public CwbGameScreenshotsAdapter(Activity activity, boolean showMore) {
        super(activity);
        this.showMore = showMore;
        // Decides whether the base adapter adds the footer row at all.
        setShowFooter(showMore);
    }

    public interface OnItemClickedListener {
        void onItemClicked(View v, int position);

        /**
         * Both defaults are empty, so a listener overrides only the kinds of tap it cares about.
         */
        default void onMoreClicked() {
        }

        default void onPicsClicked() {
        }
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.onItemClickedListener = listener;
    }

    public void setData(BeanGame game) {
        List<ImageItem> list = new ArrayList<>();
        if (game != null && game.getMorepic() != null && game.getMorepic().getBig() != null) {
            for (String url : game.getMorepic().getBig()) {
                list.add(new ImageItem(url));
            }
        }
        addItems(list, true);
    }

    @Override
    public HMBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_FOOTER comes from the base adapter; every other type is left to the base adapter.
        if (viewType == TYPE_FOOTER) {
            return new MoreHolder(inflate(parent, R.layout.item_game_screenshot_more));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_screenshot));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivShot;

        public ViewHolder(View itemView) {
            super(itemView);
            ivShot = itemView.findViewById(R.id.ivShot);
        }

        @Override
        public void onBind(final int position) {
            ImageItem item = getItem(position);
            ImageLoader.loadRoundImage(mActivity, item.getImgUrl(), ivShot, 8f, R.drawable.shape_place_holder);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickedListener != null) {
                        // Only the bound position is passed; the listener gets no ImageItem.
                        onItemClickedListener.onItemClicked(v, position);
                    }
                }
            });
        }
    }

    public class MoreHolder extends HMBaseViewHolder {

        public MoreHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            // With showMore false the cell is GONE, so even a bound footer takes up no space.
            itemView.setVisibility(showMore ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickedListener != null) {
                        // Both hooks fire on one tap, so a listener that overrides either one
                        // handles the more cell.
                        onItemClickedListener.onMoreClicked();
                        onItemClickedListener.onPicsClicked();
                    }
                }
            });
        }
    }
}
