/*
 * Lays out a form row: a label, a single-line input with no background and a hidden arrow. The
 * label and hint come from the InputLayout styleable attributes. The methods wrap the inner
 * EditText for reading, writing, errors and focus. setEditable can turn the row into a tap target
 * that passes input taps to the row's own click listener.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;

/**
 * A form row: a label, an input and an optional arrow (for rows that pick rather than type).
 * The input can be made read-only, show an error and take the focus.
 */
public class InputLayout extends LinearLayout {
    private final TextView tvLabel;
    private final EditText etInput;
    private final TextView tvArrow;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(14);
        setPadding(pad, dp(6), pad, dp(6));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputLayout);
        String label = a.getString(R.styleable.InputLayout_inputLabel);
        String hint = a.getString(R.styleable.InputLayout_inputHint);
        // The TypedArray is recycled once both strings are read, and must not be used after this.
        a.recycle();

        tvLabel = new TextView(context);
        tvLabel.setText(label);
        tvLabel.setTextColor(Color.parseColor("#333333"));
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // A minimum label width lines up the inputs of stacked rows whose labels are shorter than
        // 80 dp.
        tvLabel.setMinWidth(dp(80));
        addView(tvLabel);

        etInput = new EditText(context);
        etInput.setHint(hint);
        etInput.setBackground(null);
        etInput.setSingleLine(true);
        etInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Zero width with weight 1 makes the input take all the space left between the label and
        // the arrow.
        addView(etInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvArrow = new TextView(context);
        tvArrow.setText("\u203A");
        tvArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvArrow.setTextColor(Color.parseColor("#999999"));
        tvArrow.setVisibility(GONE);
        addView(tvArrow);
    }

    public String getText() {
        return etInput.getText().toString();
    }

    public void setText(String text) {
        etInput.setText(text);
    }

    public boolean isEmpty() {
        // Text made only of whitespace counts as empty.
        return getText().trim().isEmpty();
    }

    public void setError(String error) {
        etInput.setError(error);
    }

    public void setFocus() {
        etInput.requestFocus();
        // Puts the caret after the last character, then asks the input method to show the
        // keyboard.
        etInput.setSelection(etInput.getText().length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Read-only rows show their text and pass taps to the row's own click listener. */
    public void setEditable(boolean editable) {
        etInput.setFocusable(editable);
        etInput.setFocusableInTouchMode(editable);
        etInput.setClickable(editable);
        etInput.setCursorVisible(editable);
        if (!editable) {
            // View.setOnClickListener makes the view clickable again. So the read-only input still
            // takes taps and passes each one on as a click on the whole row.
            etInput.setOnClickListener(v -> performClick());
        } else {
            // Clearing the relay lets taps on an editable input go to editing without firing the
            // row's listener.
            etInput.setOnClickListener(null);
        }
    }

    public void setShowArrow(boolean show) {
        tvArrow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setInputType(int type) {
        etInput.setInputType(type);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
