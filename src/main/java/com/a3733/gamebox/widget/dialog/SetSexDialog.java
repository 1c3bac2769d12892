/*
 * Builds one text per option in BaseDialog's column; a click highlights that option through setSex
 * and submits its number under the sex key. setSex recolours every option, so it can also preload
 * the current choice once the content exists.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Picks the user's sex: 2 male, 1 female, 3 kept private; a pick is saved at once. */
public class SetSexDialog extends BaseDialog {
    private static final String[] NAMES = {"男", "女", "保密"};
    /**
     * Matched to NAMES by index; reordering one array without the other mislabels the values sent.
     */
    private static final int[] VALUES = {2, 1, 3};

    private TextView[] options;

    public SetSexDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "设置性别";
    }

    @Override
    protected View createContentView() {
        LinearLayout ll = column();
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        options = new TextView[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            TextView tv = new TextView(activity);
            tv.setText(NAMES[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setPadding(0, pad, 0, pad);
            options[i] = tv;
            ll.addView(tv);
        }
        return ll;
    }

    /** Marks the current value (2 male, 1 female, 3 private). */
    public void setSex(int sex) {
        for (int i = 0; i < VALUES.length; i++) {
            // The matching option turns green and the rest dark grey: setSex(1) colours only index
            // 1, and a value in no slot greys all three.
            options[i].setTextColor(VALUES[i] == sex ? 0xFF21B98A : 0xFF333333);
        }
    }

    @Override
    public void bindClicks() {
        for (int i = 0; i < options.length; i++) {
            // Copied per iteration so each listener sends its own value.
            final int value = VALUES[i];
            options[i].setOnClickListener(v -> {
                setSex(value);
                submitUserInfo("sex", value);
            });
        }
    }
}
