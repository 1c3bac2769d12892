/*
 * Shows an exchange result as a centered card with a title, a centered message and one button that
 * dismisses. The first constructor builds the message text and hands it to the second, which
 * builds the views.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanTransFormExChange;

/** Tells the result of exchanging a transfer card: the server's message, for the game when known. */
public class TransFormExchangeDialog extends Dialog {

    public TransFormExchangeDialog(Activity activity, BeanGame game, JBeanTransFormExChange result) {
        // With a game that has a title, the text is the title, a newline, then the message;
        // otherwise just the message. A null result gives an empty message either way, e.g. a game
        // titled "A" and a null result yield "A\n".
        this(activity, game != null && !TextUtils.isEmpty(game.getTitle())
                ? game.getTitle() + "\n" + (result == null ? "" : result.getMsg())
                : result == null ? "" : result.getMsg());
    }

    public TransFormExchangeDialog(Activity activity, String msg) {
        super(activity);
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "兑换结果"));
        TextView tvMsg = DialogViews.message(activity, msg);
        tvMsg.setGravity(android.view.Gravity.CENTER);
        card.addView(tvMsg);
        TextView btnOk = DialogViews.button(activity, "我知道了", true);
        card.addView(DialogViews.buttonRow(activity, btnOk));
        DialogViews.setCentered(this, card, 0.8f);
        btnOk.setOnClickListener(v -> dismiss());
    }
}
