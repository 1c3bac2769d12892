/*
 * Builds a bottom dialog in code: a title, a grid of category cells four to a row, and a confirm
 * button. show(current) copies the caller's choice into selected and fetches the categories only
 * while none are held; the grid is built once they exist. Taps toggle a category by id, allowing
 * at most two. Confirm dismisses and gives the listener a copy of the choice. build and update
 * rely on views and all lining up by index.
 */
package com.a3733.gamebox.ui.up.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.bean.JBeanUpCate;
import com.a3733.gamebox.widget.dialog.DialogViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to two categories for an uploaded game from the server's list; confirm hands the picked
 * ones to the listener.
 */
public class UpChooseCateDialog extends Dialog {
    /**
     * Upper limit on picked categories, enforced in toggle.
     */
    private static final int MAX = 2;
    /**
     * Cells per grid row; a new row starts every COLUMNS items.
     */
    private static final int COLUMNS = 4;

    public interface OnCateSelectedListener {
        void onSelected(List<JBeanUpCate.BeanUpCateItem> cateItemsList);
    }

    private final Activity activity;
    private final LinearLayout grid;
    /**
     * Categories from the server, kept across shows so they are fetched only while this list is
     * empty.
     */
    private final List<JBeanUpCate.BeanUpCateItem> all = new ArrayList<>();
    /**
     * The current choice, reset from the caller's list on each show and compared by id.
     */
    private final List<JBeanUpCate.BeanUpCateItem> selected = new ArrayList<>();
    /**
     * Cell i shows all.get(i); update depends on that one-to-one order.
     */
    private final List<TextView> views = new ArrayList<>();

    public UpChooseCateDialog(Activity activity, OnCateSelectedListener listener) {
        super(activity);
        this.activity = activity;
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "选择分类（最多2种）"));
        grid = new LinearLayout(activity);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DialogViews.dp(activity, 10);
        lp.bottomMargin = DialogViews.dp(activity, 16);
        card.addView(grid, lp);
        TextView btnConfirm = DialogViews.button(activity, "确定", true);
        card.addView(DialogViews.buttonRow(activity, btnConfirm));
        DialogViews.setBottom(this, card);
        // Dismisses first, then passes a copy, so a later show clearing selected leaves the
        // listener's list intact.
        btnConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSelected(new ArrayList<>(selected));
            }
        });
    }

    /** Shows the dialog with the current choice marked, loading the categories once. */
    public void show(List<JBeanUpCate.BeanUpCateItem> current) {
        selected.clear();
        if (current != null) {
            selected.addAll(current);
        }
        // An answer without a list leaves all empty, so the next show fetches again.
        if (all.isEmpty()) {
            ApiManager.getInstance().getUpCategories(activity, new ApiCallback<JBeanUpCate>() {
                @Override
                public void onOk(JBeanUpCate bean) {
                    if (bean.getData() != null && bean.getData().getList() != null) {
                        all.addAll(bean.getData().getList());
                    }
                    build();
                }
            });
        } else {
            build();
        }
        // Shown right away; when a fetch is needed, the grid fills in when the answer arrives.
        show();
    }

    /**
     * Matches by id, not by reference, so items from the caller's list match the server's objects.
     * An entry with a null id matches nothing.
     */
    private boolean isSelected(JBeanUpCate.BeanUpCateItem item) {
        for (JBeanUpCate.BeanUpCateItem s : selected) {
            if (s.getId() != null && s.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    private void build() {
        // Cleared first so a rebuild on a later show starts from an empty grid and an empty views
        // list.
        grid.removeAllViews();
        views.clear();
        LinearLayout row = null;
        for (int i = 0; i < all.size(); i++) {
            // i % COLUMNS == 0 opens a new row. With 6 categories, items 0–3 fill the first row
            // and 4–5 start the second.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(activity);
                grid.addView(row);
            }
            final JBeanUpCate.BeanUpCateItem item = all.get(i);
            TextView tv = new TextView(activity);
            tv.setText(item.getTitle());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setPadding(0, DialogViews.dp(activity, 7), 0, DialogViews.dp(activity, 7));
            // Each cell's listener keeps its own item, so toggling works no matter where the cell
            // sits.
            tv.setOnClickListener(v -> toggle(item));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(DialogViews.dp(activity, 4), DialogViews.dp(activity, 6), DialogViews.dp(activity, 4), 0);
            row.addView(tv, lp);
            views.add(tv);
        }
        // Pads the last row with equal-weight spacers so its cells keep the width of full rows; 6
        // items add 2 spacers. With no categories, row stays null and nothing is added.
        while (row != null && row.getChildCount() < COLUMNS) {
            row.addView(new TextView(activity), new LinearLayout.LayoutParams(0, 1, 1));
        }
        update();
    }

    private void toggle(JBeanUpCate.BeanUpCateItem item) {
        if (isSelected(item)) {
            // Walks backwards so removals do not shift unvisited indices, and removes every entry
            // with that id.
            for (int i = selected.size() - 1; i >= 0; i--) {
                if (selected.get(i).getId() != null && selected.get(i).getId().equals(item.getId())) {
                    selected.remove(i);
                }
            }
        } else if (selected.size() >= MAX) {
            Toast.makeText(activity, "最多可选择2种分类", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        update();
    }

    /**
     * Repaints every cell from selected: a tint with the main text colour when picked, grey
     * otherwise.
     */
    private void update() {
        for (int i = 0; i < views.size(); i++) {
            // all.get(i) is the item drawn by views.get(i), because build adds both in the same
            // loop.
            boolean on = isSelected(all.get(i));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(DialogViews.dp(activity, 4));
            bg.setColor(on ? 0x1A21B98A : Color.parseColor("#F5F5F5"));
            views.get(i).setBackground(bg);
            views.get(i).setTextColor(on ? DialogViews.COLOR_MAIN : Color.parseColor("#666666"));
        }
    }
}
