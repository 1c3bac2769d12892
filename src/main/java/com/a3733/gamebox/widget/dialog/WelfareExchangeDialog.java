/*
 * Shows a centered success card whose message names the item and, on a second line, where to find
 * it, with one button that dismisses.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Tells that a gold-shop item was exchanged, by name; type 1 items (cards) are found among the user's gifts. */
public class WelfareExchangeDialog extends Dialog {

    public WelfareExchangeDialog(Activity activity, String goodsName, String type) {
        super(activity);
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "兑换成功"));
        // Only the exact string "1" picks the gifts line; null or any other type, e.g. "2", picks
        // the account line.
        String where = "1".equals(type) ? "可在“我的礼包”中查看" : "已发放到你的账号";
        // A null name leaves a blank after 已兑换 rather than the text "null".
        TextView msg = DialogViews.message(activity, "已兑换 " + (goodsName == null ? "" : goodsName) + "\n" + where);
        msg.setGravity(Gravity.CENTER);
        card.addView(msg);
        TextView btnOk = DialogViews.button(activity, "我知道了", true);
        card.addView(DialogViews.buttonRow(activity, btnOk));
        DialogViews.setCentered(this, card, 0.8f);
        btnOk.setOnClickListener(v -> dismiss());
    }
}
