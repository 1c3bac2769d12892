package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.a3733.gamebox.bean.JBeanAttention;

import java.util.List;

/** The sideways row of users recommended to follow, above the followed posts. */
public class AttentionSrcollView extends HorizontalScrollView {
    private final LinearLayout row;

    public AttentionSrcollView(Context context) {
        this(context, null);
    }

    public AttentionSrcollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    /** One card a recommended user; the list hides the row when empty. */
    public void init(List<JBeanAttention.DataBean.RecommendFollowBean> follows) {
        row.removeAllViews();
        setVisibility(follows == null || follows.isEmpty() ? GONE : VISIBLE);
    }
}
