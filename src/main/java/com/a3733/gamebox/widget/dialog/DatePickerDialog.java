/*
 * Wraps a DatePicker in a title-less dialog and reports the picked date through
 * OnDatePickerListener whenever the dialog is dismissed. The OK button only triggers dismiss. The
 * dismiss override then reads the picker and calls the listener, so the date is delivered on any
 * path that ends in dismiss.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DatePickerDialog extends Dialog {

    @BindView(R.id.datePicker)
    DatePicker datePicker;
    @BindView(R.id.btnOk)
    TextView btnOK;

    public OnDatePickerListener listener;


    public DatePickerDialog(@NonNull Context context) {
        // Theme 0 lets Dialog fall back to the default dialog theme.
        this(context, 0);
    }

    public DatePickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_date_picker, null);
        ButterKnife.bind(this, view);
        this.setContentView(view);

        // throttleFirst lets the first click through and drops the rest for 500 ms, so a double
        // tap dismisses once.
        RxView.clicks(btnOK)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }


    /**
     * The value is in milliseconds since the epoch, as DatePicker expects.
     */
    public void setMinDate(long minDate) {
        datePicker.setMinDate(minDate);
    }

    public void setMaxDate(long maxDate) {
        datePicker.setMaxDate(maxDate);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        int year = datePicker.getYear();
        // DatePicker months are zero-based
        int month = datePicker.getMonth() + 1;
        int dayofMonth = datePicker.getDayOfMonth();
        // The listener receives a one-based month; for example, picker month 11 is reported as 12.
        if (listener != null) listener.onDatePick(this, year, month, dayofMonth);
    }

    public interface OnDatePickerListener {
        void onDatePick(Dialog dialog, int year, int month, int day);
    }

    public DatePickerDialog setOnDatePickerListener(OnDatePickerListener listener) {
        this.listener = listener;
        return this;
    }


}
