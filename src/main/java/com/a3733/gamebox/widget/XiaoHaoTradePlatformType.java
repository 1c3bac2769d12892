/*
 * The same kind of overlay as the sort panel, but for platform choices: a translucent full-size
 * frame holding a white radio group at the top, which setRgType() fills from TYPES. The overlay
 * starts hidden, and only show() and hide() change that. Each button tap and each tap on the
 * dimmed area calls the one listener, which must hide the panel itself if it should close.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The platform panel of the trade lists over a dimmed page: all, Android, iOS. A choice reports its
 * number (1..3) and label; a tap on the dimmed part reports 0 and no label.
 */
public class XiaoHaoTradePlatformType extends FrameLayout {
    private static final String[] TYPES = {"全部平台", "安卓", "iOS"};

    public interface PlatFormTypeListener {
        void onChoosePlatform(int type, String typeString);
    }

    private final RadioGroup radioGroup;
    private PlatFormTypeListener listener;

    public XiaoHaoTradePlatformType(Context context) {
        this(context, null);
    }

    public XiaoHaoTradePlatformType(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x66000000);
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onChoosePlatform(0, null);
            }
        });
        radioGroup = new RadioGroup(context);
        radioGroup.setBackgroundColor(Color.WHITE);
        // Consumes taps on the panel, so only taps outside it reach the overlay and report 0.
        radioGroup.setClickable(true);
        addView(radioGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setRgType() {
        radioGroup.removeAllViews();
        // 14dp of padding on every side of each button, rounded down to whole pixels.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        for (int i = 0; i < TYPES.length; i++) {
            final int type = i + 1;
            RadioButton rb = new RadioButton(getContext());
            // A unique id per button lets the group uncheck the others when one is tapped; the
            // first is checked again on each rebuild.
            rb.setId(View.generateViewId());
            rb.setText(TYPES[i]);
            rb.setPadding(pad, pad, pad, pad);
            rb.setChecked(type == 1);
            rb.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChoosePlatform(type, TYPES[type - 1]);
                }
            });
            radioGroup.addView(rb, new RadioGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setUserChoosePlatFormType(PlatFormTypeListener listener) {
        this.listener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
