/*
 * Renders BeanGame.AppTagBean items as TextViews built in code, one per tag. The text size is
 * fixed for each adapter, while setStyleType switches every row between a padded background and
 * bare text and then refreshes them.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;

import util.DensityUtil;

/**
 * One horizontal row of game tags: each tag shows its name in its own colour, at the size the
 * caller gives. Style 0 draws the tags on the light tag background, any other style as plain text.
 */
public class TagAdapter extends HMBaseAdapter<BeanGame.AppTagBean> {

    private final int sizeSp;
    private int styleType;

    public TagAdapter(Activity activity, int sizeSp) {
        super(activity);
        this.sizeSp = sizeSp;
        setShowFooter(false);
    }

    /**
     * Refreshes all rows so the new style takes effect at once.
     */
    public void setStyleType(int styleType) {
        this.styleType = styleType;
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // No layout file is used: each tag is a single-line view 18 dp tall, as wide as its text,
        // with 4 dp on its right to space it from the next tag.
        TextView textView = new TextView(mActivity);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp2px(18.0f));
        lp.rightMargin = DensityUtil.dp2px(4.0f);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        return new ViewHolder(textView);
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTag;

        public ViewHolder(TextView itemView) {
            super(itemView);
            tvTag = itemView;
        }

        @Override
        public void onBind(int position) {
            BeanGame.AppTagBean tag = getItem(position);
            tvTag.setText(tag.getName());
            // setTextSize reads the value as sp.
            tvTag.setTextSize(sizeSp);
            int color = mActivity.getResources().getColor(R.color.half_black);
            // An empty colour, or one that Color.parseColor rejects such as "abc", keeps
            // half_black; "#FF5722" would be used as given.
            if (!TextUtils.isEmpty(tag.getColor())) {
                try {
                    color = Color.parseColor(tag.getColor());
                } catch (IllegalArgumentException ignored) {
                }
            }
            tvTag.setTextColor(color);
            // Both branches set padding and background because a recycled view must lose the style
            // of its previous bind; a background of 0 removes it.
            if (styleType == 0) {
                tvTag.setPadding(DensityUtil.dp2px(4.0f), 0, DensityUtil.dp2px(4.0f), 0);
                tvTag.setBackgroundResource(R.drawable.bg_home_tag);
            } else {
                tvTag.setPadding(0, 0, 0, 0);
                tvTag.setBackgroundResource(0);
            }
        }
    }
}
