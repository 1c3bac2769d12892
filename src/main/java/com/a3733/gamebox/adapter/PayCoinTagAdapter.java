/*
 * Supplies TagGroup with one view per BeanGameLabel. getCount sizes the group from the list, and
 * getView builds each tag as a styled TextView whose tap calls the Kotlin function given to the
 * constructor.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGameLabel;

import util.DensityUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Payment tags of a game detail (trumpet sale, gold coin pay, card pay): each tag shows its title,
 * dimmed when the game doesn't support it, and hands a tap to the caller with the tag.
 */
public class PayCoinTagAdapter implements TagGroup.TagAdapter {

    private final Activity activity;
    private final Function1<BeanGameLabel, Unit> onTagClick;
    private final List<BeanGameLabel> tags;

    public PayCoinTagAdapter(Activity activity, Function1<BeanGameLabel, Unit> onTagClick, List<BeanGameLabel> tags) {
        this.activity = activity;
        this.onTagClick = onTagClick;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // A null list counts as no tags.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public View getView(String hint, int position) {
        // A new TextView is built on every call, so nothing carries over between tags; the hint
        // argument is not used.
        final BeanGameLabel label = tags.get(position);
        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextSize(12);
        // Padding is 8 dp on the left and right and 3 dp on the top and bottom, converted to
        // pixels.
        textView.setPadding(DensityUtil.dp2px(8.0f), DensityUtil.dp2px(3.0f), DensityUtil.dp2px(8.0f), DensityUtil.dp2px(3.0f));
        textView.setBackgroundResource(R.drawable.bg_home_tag);
        textView.setTextColor(activity.getResources().getColor(R.color.half_black));
        // Labels whose getIs_ok is false are drawn at half opacity but can still be tapped.
        textView.setAlpha(label.getIs_ok() ? 1f : 0.5f);
        textView.setText(label.getTitle());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no callback is set, a tap does nothing.
                if (onTagClick != null) {
                    onTagClick.invoke(label);
                }
            }
        });
        return textView;
    }
}
