/*
 * Builds a centred spinner over a grey text line, entirely in code. There is only a Context
 * constructor, so it is made in code rather than inflated from a layout.
 */
package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The loading state of a page: a spinner over "加载中…". */
public class CommonLoadLayout extends LinearLayout {

    public CommonLoadLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 32 dp converted to pixels and truncated; at density 3 this is 96 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView tv = new TextView(context);
        tv.setText("加载中…");
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The gap is a third of the spinner size: at density 3, 96 / 3 gives 32 px.
        tv.setPadding(0, size / 3, 0, 0);
        addView(tv);
    }
}
