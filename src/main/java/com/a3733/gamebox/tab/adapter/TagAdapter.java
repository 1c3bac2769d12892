/*
 * Gives TagGroup a count and a newly built TextView for each tag string. Each view is centered,
 * single-line, 11sp, padded 6dp by 2dp, with half_black text on bg_home_tag.
 */
package com.a3733.gamebox.tab.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;

import util.DensityUtil;

import java.util.List;

/**
 * Plain text tags of a strategy game for a TagGroup.
 */
public class TagAdapter implements TagGroup.TagAdapter {

    private final List<String> tags;
    private final Context context;

    public TagAdapter(List<String> tags, Context context) {
        this.tags = tags;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tags, so getView is not reached with a null list as long as
        // TagGroup asks only for positions below the count.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public View getView(String hint, int position) {
        // The hint argument is not read; the text comes from tags at position.
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        // The one-argument setTextSize takes scaled pixels, so 11 follows the user's font scale.
        textView.setTextSize(11);
        textView.setPadding(DensityUtil.dp2px(6.0f), DensityUtil.dp2px(2.0f), DensityUtil.dp2px(6.0f), DensityUtil.dp2px(2.0f));
        textView.setTextColor(context.getResources().getColor(R.color.half_black));
        textView.setBackgroundResource(R.drawable.bg_home_tag);
        textView.setText(tags.get(position));
        return textView;
    }
}
