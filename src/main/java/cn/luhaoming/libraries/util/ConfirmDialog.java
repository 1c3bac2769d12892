/*
 * Dialog built in code: a white vertical panel holds a selectable content text, an auto-copy check
 * box, and a right-aligned row with copy and confirm text buttons. Each control reports to the one
 * ConfirmDialogListener set through setClicklistener. With no listener, copy and check-box events
 * are dropped and confirm only dismisses. With a listener set, nothing here dismisses the dialog,
 * so the listener decides when to close it.
 */
package cn.luhaoming.libraries.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmDialog extends Dialog {

    public interface ConfirmDialogListener {
        void onConfirm();

        void onAutoCopyChanged(boolean autoCopy);

        void onCopy();
    }

    public final TextView tvContent;
    public final CheckBox cbAutoCopy;
    public final TextView tvCopy;
    public final TextView tvConfirm;
    public ConfirmDialogListener listener;

    public ConfirmDialog(Activity activity, String content, String confirmText, String copyText) {
        super(activity);
        // Converts 16 dp to pixels. Example: density 2.0 gives 32 px, used for the panel padding
        // and halved to 16 for the buttons' vertical padding.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        tvContent = new TextView(activity);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setTextIsSelectable(true);
        tvContent.setText(content);
        root.addView(tvContent);

        cbAutoCopy = new CheckBox(activity);
        cbAutoCopy.setText("自动复制");
        // The listener is read when the event fires, so one set after construction still receives
        // it. The event also fires on programmatic setChecked calls that change the state.
        cbAutoCopy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onAutoCopyChanged(isChecked);
            }
        });
        root.addView(cbAutoCopy);

        LinearLayout buttons = new LinearLayout(activity);
        // END gravity pushes the copy and confirm buttons to the trailing side of the row.
        buttons.setGravity(Gravity.END);
        tvCopy = new TextView(activity);
        tvCopy.setPadding(padding, padding / 2, padding, padding / 2);
        tvCopy.setText(copyText);
        tvCopy.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCopy();
            }
        });
        buttons.addView(tvCopy);
        tvConfirm = new TextView(activity);
        tvConfirm.setPadding(padding, padding / 2, padding, padding / 2);
        tvConfirm.setText(confirmText);
        tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            } else {
                dismiss();
            }
        });
        buttons.addView(tvConfirm);
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            // The window background is made transparent, so only the white panel is drawn.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setClicklistener(ConfirmDialogListener listener) {
        this.listener = listener;
    }
}
