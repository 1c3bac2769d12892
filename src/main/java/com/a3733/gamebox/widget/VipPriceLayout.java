/*
 * Shows a game's VIP note as formatted HTML in one grey 13sp text with 1.3 line spacing, and hides
 * the whole block when there is nothing to show.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;

import java.util.List;

/** The VIP price table of a game's detail: the game's VIP note (HTML); hidden with no note and no prices. */
public class VipPriceLayout extends LinearLayout {
    protected final TextView tvContent;

    public VipPriceLayout(Context context) {
        this(context, null);
    }

    public VipPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setLineSpacing(0, 1.3f);
        addView(tvContent);
    }

    public void init(String vipContent, List<BeanGame.BeanVipPrice> prices) {
        // The prices decide only visibility, never the text: an empty note with two prices gives a
        // blank but visible block, while an empty note with null or empty prices hides it.
        boolean empty = TextUtils.isEmpty(vipContent) && (prices == null || prices.isEmpty());
        tvContent.setText(TextUtils.isEmpty(vipContent) ? "" : Html.fromHtml(vipContent));
        setVisibility(empty ? GONE : VISIBLE);
    }
}
