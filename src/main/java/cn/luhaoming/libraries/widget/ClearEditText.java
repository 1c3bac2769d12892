/*
 * Edit text that shows a clear icon at its end while it has focus and non-empty text, and empties
 * the text when a touch is released over that icon. Both text changes and focus changes recompute
 * the icon.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class ClearEditText extends AppCompatEditText {

    public Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // 18 dp in pixels. Example: density 3.0 gives a 54 px square.
            int size = (int) (18 * getResources().getDisplayMetrics().density);
            clearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // This replaces any focus listener set before construction ends; a later
        // setOnFocusChangeListener call would stop the icon from updating on focus changes.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
    }

    public void updateClearIcon() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        // Only the end slot changes, so any start, top and bottom drawables the view already has
        // are kept.
        setCompoundDrawablesRelative(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release counts as a clear tap when it lands to the right of width minus end padding
        // minus icon width. Example: width 600, padding 20 and icon 54 need x above 526.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() > getWidth() - getPaddingEnd() - clearDrawable.getBounds().width()) {
            // Clearing fires the watcher, which hides the icon. Returning true skips the normal
            // touch handling for this release.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
