/*
 * Builds a centred card, 85% of the screen wide, holding a title, the rules rendered from HTML and
 * one button that closes it.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows the rules of a limited-time welfare activity (HTML text). */
public class LimitTimeWelfareActivityRulesDialog extends Dialog {

    public LimitTimeWelfareActivityRulesDialog(Activity activity, String rulesText) {
        super(activity);
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "活动规则"));
        // Null rules show as empty text instead of reaching Html.fromHtml.
        TextView tvRules = DialogViews.message(activity, rulesText == null ? "" : Html.fromHtml(rulesText));
        // Long rules stop at half the screen height, e.g. 1000 px on a 2000 px screen, and scroll
        // inside the text view.
        tvRules.setMaxHeight(activity.getResources().getDisplayMetrics().heightPixels / 2);
        tvRules.setMovementMethod(new ScrollingMovementMethod());
        card.addView(tvRules);
        TextView btnOk = DialogViews.button(activity, "我知道了", true);
        card.addView(DialogViews.buttonRow(activity, btnOk));
        DialogViews.setCentered(this, card, 0.85f);
        btnOk.setOnClickListener(v -> dismiss());
    }
}
