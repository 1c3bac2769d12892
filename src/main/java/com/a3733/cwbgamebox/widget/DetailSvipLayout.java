package com.a3733.cwbgamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.Collections;

/** The membership (SVIP) benefit of a game, on its detail page; hidden without a text. */
public class DetailSvipLayout extends DetailTextLayout {

    public DetailSvipLayout(Context context) {
        this(context, null);
    }

    public DetailSvipLayout(Context context, AttributeSet attrs) {
        super(context, attrs, "SVIP特权");
    }

    public void setDataAndUI(Activity activity, String text) {
        // Hidden when there is no text.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        // The lines are still reset for null text, so no old benefit stays behind while the block
        // is hidden.
        setLines(Collections.singletonList(Html.fromHtml(text == null ? "" : text)));
    }
}
