/*
 * Binds BeaSearchGuessLike.Item entries to rows with an optional picture and a title. The adapter
 * does no navigation itself. onItemClick, set through setOnItemClick, receives the tapped view and
 * its entry, and nothing happens on a tap while it is null.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.bean.BeaSearchGuessLike;
import com.a3733.gamebox.R;

import image.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * "Guess you like" entries under the search box, two to a row: picture (when any) and title. A tap
 * hands the view and the entry to the caller, which searches or opens it.
 */
public class SearchGuessLikeAdapter extends HMBaseAdapter<BeaSearchGuessLike.Item> {

    /**
     * Receives the clicked view and the entry; its Unit result is not used.
     */
    private Function2<View, BeaSearchGuessLike.Item, Unit> onItemClick;

    public SearchGuessLikeAdapter(Activity activity) {
        super(activity);
    }

    public void setOnItemClick(Function2<View, BeaSearchGuessLike.Item, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_search_guess_like));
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
            final BeaSearchGuessLike.Item item = getItem(position);
            // An entry with an empty image URL hides the picture entirely. The other branch sets
            // VISIBLE again, because a reused row may still carry GONE from an earlier entry.
            if (TextUtils.isEmpty(item.getImg())) {
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                // The image uses radius 6, smaller than the 12 used for the game icons in this
                // package.
                ImageLoader.loadRoundImage(mActivity, item.getImg(), ivIcon, 6f, R.drawable.shape_place_holder);
            }
            tvTitle.setText(item.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null callback makes the tap do nothing.
                    if (onItemClick != null) {
                        // v is the row's item view, since the listener is set on itemView.
                        onItemClick.invoke(v, item);
                    }
                }
            });
        }
    }
}
