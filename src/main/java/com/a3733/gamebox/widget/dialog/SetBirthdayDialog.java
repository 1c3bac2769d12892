/*
 * Builds a date picker capped at today and a confirm button inside BaseDialog's column. setDate
 * preloads a date string, and the confirm click formats the picked date back to the same pattern
 * and submits it under the birthday key.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/** Picks the user's birthday (yyyy-MM-dd) and saves it. */
public class SetBirthdayDialog extends BaseDialog {
    private DatePicker datePicker;
    private TextView btnConfirm;

    public SetBirthdayDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "设置生日";
    }

    @Override
    protected View createContentView() {
        LinearLayout ll = column();
        datePicker = new DatePicker(activity);
        // Dates after the moment the content is built cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        ll.addView(datePicker);
        btnConfirm = confirmButton("确定");
        ll.addView(btnConfirm);
        return ll;
    }

    /** Shows the given "yyyy-MM-dd" date; an empty or malformed one leaves today. */
    public void setDate(String date) {
        // Needs createContentView to have run first, since datePicker is created there.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        String[] parts = date.trim().split("-");
        if (parts.length != 3) {
            return;
        }
        try {
            // DatePicker months start at 0, so 1990-05-07 becomes updateDate(1990, 4, 7); a
            // non-numeric part leaves the picker unchanged.
            datePicker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void bindClicks() {
        // Locale.US keeps the digits ASCII; month 4, day 7 of 1990 formats as 1990-05-07.
        btnConfirm.setOnClickListener(v -> submitUserInfo("birthday", String.format(Locale.US, "%04d-%02d-%02d",
                datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth())));
    }
}
