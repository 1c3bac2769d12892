/*
 * Shows a centred card with a title, a question and two buttons, and turns the tap into a boolean:
 * the left button gives false, the right one true.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Asks whether the image viewer may turn with the screen; the answer goes to the listener. */
public class AutoRotateBitmapDialog extends Dialog {

    public interface RotateListener {
        void onRotate(boolean isRotate);
    }

    private RotateListener rotateListener;

    public AutoRotateBitmapDialog(Activity activity) {
        super(activity);
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "自动旋转"));
        card.addView(DialogViews.message(activity, "查看图片时，是否允许图片跟随手机方向自动旋转？"));
        TextView btnNo = DialogViews.button(activity, "不允许", false);
        TextView btnYes = DialogViews.button(activity, "允许", true);
        card.addView(DialogViews.buttonRow(activity, btnNo, btnYes));
        DialogViews.setCentered(this, card, 0.8f);
        // The back key and outside taps cannot close it, so it ends only through one of the two
        // buttons.
        setCancelable(false);
        btnNo.setOnClickListener(v -> choose(false));
        btnYes.setOnClickListener(v -> choose(true));
    }

    public AutoRotateBitmapDialog setRotateListener(RotateListener listener) {
        rotateListener = listener;
        return this;
    }

    private void choose(boolean rotate) {
        // The dialog is dismissed first, so the listener may open another dialog or screen right
        // away; with no listener the answer is dropped.
        dismiss();
        if (rotateListener != null) {
            rotateListener.onRotate(rotate);
        }
    }
}
