/*
 * Builds a digits-only QQ input and a confirm button inside BaseDialog's column. changeQQNum
 * preloads a number, and the confirm click submits the trimmed input under the qq key, refusing
 * empty input with a toast.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/** Changes the QQ number of the signed-in user. */
public class SetQQDialog extends BaseDialog {
    private EditText etQQ;
    private TextView btnConfirm;

    public SetQQDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "设置QQ";
    }

    @Override
    protected View createContentView() {
        LinearLayout ll = column();
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        etQQ = new EditText(activity);
        etQQ.setHint("请输入QQ号");
        etQQ.setSingleLine();
        // The number input type brings up a numeric keyboard.
        etQQ.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad, 0, pad, 0);
        ll.addView(etQQ, lp);
        btnConfirm = confirmButton("确定");
        ll.addView(btnConfirm);
        return ll;
    }

    /**
     * Call after createContentView, which creates etQQ. The cursor moves to the end, e.g. to
     * position 5 after 12345; a null number skips the selection step.
     */
    public void changeQQNum(String qq) {
        etQQ.setText(qq);
        if (qq != null) {
            etQQ.setSelection(qq.length());
        }
    }

    @Override
    public void bindClicks() {
        btnConfirm.setOnClickListener(v -> {
            String qq = etQQ.getText().toString().trim();
            // Trimmed input that is empty keeps the dialog open.
            if (TextUtils.isEmpty(qq)) {
                Toast.makeText(activity, "请输入QQ号", Toast.LENGTH_SHORT).show();
                return;
            }
            submitUserInfo("qq", qq);
        });
    }
}
