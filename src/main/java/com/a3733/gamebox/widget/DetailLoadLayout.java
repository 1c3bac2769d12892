/*
 * Replaces the base empty layout's error view with a centred column of an optional icon over a
 * message, and fills that message whenever an error is reported, before the base class shows it.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

/**
 * The loading and error cover of a detail page: a progress while loading, then an error page with an
 * icon and a text, whose tap retries.
 */
public class DetailLoadLayout extends HMEmptyLayout {
    private final ImageView ivError;
    private final TextView tvError;

    public DetailLoadLayout(Context context) {
        this(context, null);
    }

    public DetailLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable, the cover takes touches itself instead of letting them pass to the page
        // below.
        setClickable(true);
        LinearLayout error = new LinearLayout(context);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        ivError = new ImageView(context);
        ivError.setVisibility(View.GONE);
        error.addView(ivError);
        tvError = new TextView(context);
        tvError.setGravity(Gravity.CENTER);
        tvError.setText(DEFAULT_ERROR_TEXT);
        error.addView(tvError);
        setErrorView(error);
    }

    @Override
    public void onNg(boolean isEmpty, String msg) {
        // A preset errorText wins over the message passed in; if both are empty the default text
        // is shown.
        String text = !TextUtils.isEmpty(errorText) ? errorText : msg;
        tvError.setText(TextUtils.isEmpty(text) ? DEFAULT_ERROR_TEXT : text);
        super.onNg(isEmpty, msg);
    }

    public void setErrorIcon(int resId) {
        ivError.setImageResource(resId);
        // Passing 0 hides the icon, leaving only the text.
        ivError.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }
}
