/*
 * Lays the parsed actions out in stacked rows of COLUMNS equal-width entries with 40dp icons. Each
 * init replaces all earlier rows and the shared action list.
 */
package com.a3733.gamebox.widget.action;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.a3733.gamebox.bean.BeanAction;

import java.util.List;

/** The grid of entry icons on the home page: the actions (a JSON list), four to a row. */
public class GridActionLayout extends TabActionLayout {
    private static final int COLUMNS = 4;

    public GridActionLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @Override
    public void init(Context context, String gridAction) {
        List<BeanAction> list = parse(gridAction);
        actions.clear();
        actions.addAll(list);
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setPadding(0, dp(6), 0, dp(6));
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.addView(entry(list.get(i), 40), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Blank weight-1 fillers pad the last row to four cells so its entries stay a quarter
        // wide: six actions leave two in the second row plus two fillers. With no actions, row
        // stays null and nothing is added.
        while (row != null && row.getChildCount() < COLUMNS) {
            row.addView(new android.view.View(context), new LayoutParams(0, 1, 1));
        }
    }
}
