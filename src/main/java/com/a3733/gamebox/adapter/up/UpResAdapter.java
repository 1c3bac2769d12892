/*
 * Shows BeanGame items, each a game posted by an uploader, as list rows. For every view type,
 * onCreate inflates item_up_game and wraps it in an UpGameViewHolder. Its onBind fills the icon,
 * title, size, uploader avatar and name, the HTML feature text and a strip of tags, then wires row
 * clicks to open UpGameDetailActivity with that item. ViewHolder binds a different set of views in
 * the same way. Both holders read their item through getItem(position) and the adapter's activity.
 */
package com.a3733.gamebox.adapter.up;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.AppUtils;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class UpResAdapter extends HMBaseAdapter<BeanGame> {

    public UpResAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // The view type is ignored, so every row uses the item_up_game layout and an
        // UpGameViewHolder.
        return new UpGameViewHolder(inflateView(parent, R.layout.item_up_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.clContentLayout)
        ConstraintLayout clContentLayout;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.scrollViewTag)
        HorizontalScrollView scrollViewTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvSize)
        TextView tvSize;
        @BindView(R.id.btnDown)
        TextView btnDown;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. onBind relies on these fields, so this
            // call must come first.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame gameInfo = getItem(position);

            // Loads the cover with rounded corners of radius 12. The placeholder drawable is shown
            // until the image arrives.
            ImageLoader.loadRoundedImage(UpResAdapter.this.activity, gameInfo.getTitlepic(), ivIcon, 12.0F, R.drawable.shape_place_holder);

            tvTitle.setText(gameInfo.getTitle());

            tvSize.setText(gameInfo.getSizeA());

            ViewGroup layoutTag = this.layoutTag;
            if (layoutTag != null) {

                // Recycled rows still hold the tag views of their last item, so these are removed
                // before new ones are added. Without this, tags would pile up on every rebind.
                layoutTag.removeAllViews();
                List<BeanGame.AppTagBean> tagList = gameInfo.getExtraTag();
                // A null or empty tag list hides both the scroller and the strip, so an item with
                // no tags takes no space.
                if (tagList == null || tagList.isEmpty()) {
                    scrollViewTag.setVisibility(View.GONE);
                    layoutTag.setVisibility(View.GONE);
                } else {
                    scrollViewTag.setVisibility(View.VISIBLE);
                    layoutTag.setVisibility(View.VISIBLE);
                    if (tagList.size() > 0)
                        layoutTag.addView(AppUtils.createTagRecycler(UpResAdapter.this.activity, tagList, 10));
                }
            }

            // The nickname is cleared when there is no up info, so the recycled row does not keep
            // the previous item's name.
            if (gameInfo.getUpInfo() != null) {
                tvUserName.setText(gameInfo.getUpInfo().getNickname());
            } else {
                tvUserName.setText("");
            }

            // throttleFirst lets the first click through and drops any others in the next 1000 ms,
            // so a quick double tap opens the detail screen once.
            RxView.clicks(clContentLayout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The lambda captures the gameInfo from this bind, so the screen opens for the
                    // item now shown in the row.
                    UpGameDetailActivity.start(UpResAdapter.this.activity, gameInfo);
                }
            });
        }
    }

    /**
     * Holder that onCreate creates for every row. It binds the game icon, uploader details,
     * feature text and tag strip of item_up_game.
     */
    public class UpGameViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvSize)
        TextView tvSize;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvUpName)
        TextView tvUpName;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.btnTry)
        TextView btnTry;
        @BindView(R.id.scrollViewTag)
        ListHorizontalScrollView scrollViewTag;

        public UpGameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            BeanGame gameInfo = getItem(position);

            // The icon is rounded with radius 6, smaller than the 12 that ViewHolder uses.
            ImageLoader.loadRoundedImage(UpResAdapter.this.activity, gameInfo.getTitlepic(), ivGameIcon, 6.0F, R.drawable.shape_place_holder);

            tvGameName.setText(gameInfo.getTitle());

            tvSize.setText(gameInfo.getSizeA());

            // Avatar and name are cleared when up info is absent, so a row without it does not
            // show what the recycled view last held.
            if (gameInfo.getUpInfo() != null) {
                ImageLoader.loadImage(UpResAdapter.this.activity, gameInfo.getUpInfo().getAvatar(), ivAvatar);
                tvUpName.setText(gameInfo.getUpInfo().getNickname());
            } else {
                ImageLoader.loadImage(UpResAdapter.this.activity, null, ivAvatar);
                tvUpName.setText("");
            }

            // The feature text is parsed as HTML, so any markup it holds is rendered as styled
            // text.
            tvInfo.setText(Html.fromHtml(gameInfo.getFeatures()));


            ViewGroup layoutTag = this.layoutTag;
            if (layoutTag != null) {

                // Old tags are cleared before new ones are added, for the same recycling reason as
                // in ViewHolder. Here the strip's visibility is left unchanged, so an untagged
                // item shows an empty strip.
                layoutTag.removeAllViews();
                List<BeanGame.AppTagBean> tagList = gameInfo.getExtraTag();
                if (tagList != null && tagList.size() > 0) {
                    layoutTag.addView(AppUtils.createTagRecycler(UpResAdapter.this.activity, tagList, 10));
                }
            }

            // A 500 ms window: of clicks that come closer together than that, only the first opens
            // the detail screen.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            UpGameDetailActivity.start(UpResAdapter.this.activity, gameInfo);
                        }
                    });

            // The tag scroller gets its own click listener that forwards to the row. A tap on the
            // tags then opens the same detail screen, through the same throttle, as a tap
            // elsewhere on the row.
            scrollViewTag.setOnClickListener(this::clickItem);
        }

        private void clickItem(View v) {
            // Triggers itemView's click listener, the throttled one set in onBind.
            itemView.performClick();
        }
    }


}
