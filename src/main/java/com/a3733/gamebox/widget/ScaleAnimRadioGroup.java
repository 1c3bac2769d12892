/*
 * Animates the checked child to 1.1 times its size and the others back to normal size over 150ms,
 * then passes the change on to any listener set from outside.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/** The bottom tabs: the checked tab grows a little and the others go back to normal size. */
public class ScaleAnimRadioGroup extends RadioGroup {
    private static final float CHECKED_SCALE = 1.1f;

    /**
     * The caller's listener; RadioGroup's own listener slot holds the animating one.
     */
    private OnCheckedChangeListener outer;

    public ScaleAnimRadioGroup(Context context) {
        this(context, null);
    }

    public ScaleAnimRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly, because the overridden setter only stores the outer listener.
        super.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float scale = child.getId() == checkedId ? CHECKED_SCALE : 1f;
                child.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
            }
            if (outer != null) {
                outer.onCheckedChanged(group, checkedId);
            }
        });
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Stored rather than installed, so the scaling listener is never replaced.
        outer = listener;
    }
}
