/*
 * Shows a bottom sheet with a title, a numeric amount field and a submit button. Submit trims the
 * input and refuses an empty value with a toast. Otherwise it sends the game id and the amount
 * text to the server through ApiManager. Only a response handed to onOk closes the sheet and calls
 * the callback.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.bean.JBeanBase;


/** Makes a bargain offer for a game's accounts: the amount goes to the server; success reaches the callback. */
public class BargainBottomDialog extends BottomSheetDialog {

    public interface Callback {
        void onSuccess();
    }

    private Callback callback;

    public BargainBottomDialog(Activity activity, String gameId) {
        super(activity);
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "我要议价"));
        final EditText etAmount = new EditText(activity);
        etAmount.setHint("请输入你的出价（元）");
        // Allows digits with a decimal point, so amounts such as 12.5 can be typed; the text is
        // still sent as typed, not parsed.
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DialogViews.dp(activity, 12), 0, DialogViews.dp(activity, 16));
        card.addView(etAmount, lp);
        TextView btnSubmit = DialogViews.button(activity, "提交", true);
        card.addView(DialogViews.buttonRow(activity, btnSubmit));
        setContentView(card);
        btnSubmit.setOnClickListener(v -> {
            String amount = etAmount.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                Toast.makeText(activity, "请输入出价", Toast.LENGTH_SHORT).show();
                return;
            }
            // The callback is read when the reply arrives, so setCallback may come after the sheet
            // is built or shown.
            ApiManager.getInstance().submitBargain(activity, gameId, amount,
                    new ApiCallback<JBeanBase>() {
                        @Override
                        public void onOk(JBeanBase bean) {
                            // The sheet closes before the callback runs.
                            dismiss();
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
