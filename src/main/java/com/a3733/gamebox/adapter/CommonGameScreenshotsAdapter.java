/*
 * Builds one NewImageBean for each big-picture URL of a game and draws each as a rounded image.
 * With horizontal false, each cell is stretched to the full width of the list. Taps go to either
 * listener kind or to both, and an empty picture list is reported through
 * OnItemClickListener.onEmpty.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.NewImageBean;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of a game's screenshots on the game detail; an empty row tells the listener.
 * A tap hands the view, the image and its position to the listener.
 */
public class CommonGameScreenshotsAdapter extends HMBaseAdapter<NewImageBean> {

    private final boolean horizontal;
    private OnItemClickListener onItemClickListener;
    private OnScreenshotClickListener onScreenshotClickListener;

    public CommonGameScreenshotsAdapter(Activity activity, boolean horizontal) {
        super(activity);
        this.horizontal = horizontal;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onEmpty();
    }

    public interface OnScreenshotClickListener {
        void onClick(View v, NewImageBean item, int position);
    }

    public void setOnItemClickedListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * This overload is chosen by listener type. Both kinds can be set at once, and both fire on a
     * tap, the item listener first.
     */
    public void setOnItemClickedListener(OnScreenshotClickListener listener) {
        this.onScreenshotClickListener = listener;
    }

    public void setData(BeanGame game) {
        List<NewImageBean> list = new ArrayList<>();
        // A null game, picture set or URL list gives an empty list rather than an error.
        if (game != null && game.getMorepic() != null && game.getMorepic().getBig() != null) {
            for (String url : game.getMorepic().getBig()) {
                list.add(new NewImageBean(url));
            }
        }
        addItems(list, true);
        // onEmpty runs after the empty list has been handed to the base adapter, and only when an
        // OnItemClickListener was set before setData.
        if (list.isEmpty() && onItemClickListener != null) {
            onItemClickListener.onEmpty();
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_game_screenshot);
        if (!horizontal) {
            // Only the width changes; horizontal rows keep the width from the layout.
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new ViewHolder(view);
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivShot;

        public ViewHolder(View itemView) {
            super(itemView);
            ivShot = itemView.findViewById(R.id.ivShot);
        }

        @Override
        public void onBind(final int position) {
            final NewImageBean item = getItem(position);
            ImageLoader.loadRoundImage(mActivity, item.getUrl(), ivShot, 8f, R.drawable.shape_place_holder);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // This is the position that was bound, captured when the listener was set.
                        onItemClickListener.onItemClick(v, position);
                    }
                    if (onScreenshotClickListener != null) {
                        onScreenshotClickListener.onClick(v, item, position);
                    }
                }
            });
        }
    }
}
