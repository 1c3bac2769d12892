/*
 * Builds the bar in code: a rounded input of up to four lines and a send text. The send text and
 * the keyboard's send key both run send. send refuses blank input with a toast; otherwise it
 * passes on the trimmed text, clears the input and closes. The dismiss override reports each
 * dismiss to the listener, so a successful send reaches it as onTextSend followed by dismiss.
 */
package com.a3733.gamebox.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The comment box at the bottom of the screen: an input and a send button. Sending hands the text
 * to the listener and closes the box; closing it tells the listener too.
 */
public class InputTextMsgDialog extends AppCompatDialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);

        /**
         * Called on each dismiss of the dialog, not only after a send.
         */
        void dismiss();
    }

    private final EditText etInput;
    /**
     * Null until setmOnTextSendListener is called; while it is null, sending and closing only act
     * on the dialog itself.
     */
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        // Requested before setContentView, as Android requires.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pixels per dp; the sizes below are multiplied by it and truncated, e.g. 12 dp at density
        // 2.625 is 31.5, giving 31 px.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));

        etInput = new EditText(context);
        etInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etInput.setMaxLines(4);
        // Makes the keyboard offer a send key, which the editor action listener below turns into
        // send.
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        GradientDrawable inputBg = new GradientDrawable();
        inputBg.setColor(Color.parseColor("#F5F5F5"));
        inputBg.setCornerRadius(18 * dp);
        etInput.setBackground(inputBg);
        etInput.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
        root.addView(etInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView tvSend = new TextView(context);
        tvSend.setText("发送");
        tvSend.setTextColor(Color.parseColor("#21B98A"));
        tvSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvSend.setPadding((int) (14 * dp), (int) (8 * dp), 0, (int) (8 * dp));
        root.addView(tvSend);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shows the keyboard when the bar opens and resizes the window so the bar sits above
            // it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                // Returning true consumes the send action; other actions fall through to default
                // handling.
                return true;
            }
            return false;
        });
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    public void setComment(String nickname) {
        // Same hint as setReply: nickname Tom gives 回复 Tom：.
        etInput.setHint("回复 " + nickname + "：");
    }

    public void setReply(String nickname) {
        etInput.setHint("回复 " + nickname + "：");
    }

    private void send() {
        String msg = etInput.getText().toString().trim();
        // Whitespace-only input trims to empty, so it is refused and the dialog stays open.
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // Clearing before dismiss means this dialog starts empty when shown again.
        etInput.setText("");
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }
}
