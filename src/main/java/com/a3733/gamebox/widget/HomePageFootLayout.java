/*
 * A centred grey end-of-list line, sized as a RecyclerView row, shown only when the home page data
 * has footers.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.homepage.BeanHomeFoot;

import java.util.List;

/** The end of the home page: a closing line under the last section, shown when the page sends a footer. */
public class HomePageFootLayout extends AppCompatTextView {

    public HomePageFootLayout(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(Color.parseColor("#BBBBBB"));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        // The text is fixed. The footer entries decide only whether the line is visible.
        setText("— 已经到底了 —");
    }

    public void initData(Activity activity, List<BeanHomeFoot> foots) {
        // A null or empty list hides the view with GONE, so it takes no space at the end of the
        // list.
        setVisibility(foots == null || foots.isEmpty() ? GONE : VISIBLE);
    }
}
