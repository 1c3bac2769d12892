/*
 * Lets a caller size the banner from a width, keeping any layout params it already has.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.youth.banner.Banner;

/** A banner whose height follows its width: setHeight(width, ratio) makes it width × ratio tall. */
@SuppressWarnings("rawtypes")
public class AutoHeightBanner extends Banner {

    public AutoHeightBanner(Context context) {
        super(context);
    }

    public AutoHeightBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeight(int width, float ratio) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // The cast truncates: width 1080 with ratio 0.4f gives 432.
        int height = (int) (width * ratio);
        // With no params yet a plain ViewGroup.LayoutParams is made; otherwise the existing ones
        // are edited and set again so the view lays itself out anew.
        if (lp == null) {
            setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
        }
    }
}
