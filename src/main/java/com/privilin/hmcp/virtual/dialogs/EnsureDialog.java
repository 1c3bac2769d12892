/*
 * Shows a centred confirmation dialog with a message and two buttons. Cancel only closes the
 * dialog; confirm closes it and then forwards the click to the listener passed at construction.
 * The window size is fixed in dp and applied each time the dialog is shown.
 */
package com.privilin.hmcp.virtual.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privilin.hmcp.R;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;

public class EnsureDialog extends Dialog {

    public EnsureDialog(@NonNull Context context,String content,View.OnClickListener sureClick) {
        super(context,R.style.privilin_hmcp_virtual_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.hm_dialog_ensure, null, false);
        setContentView(view);

        ((TextView) view.findViewById(R.id.tvContent)).setText(content);
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // dismiss() runs before the callback, so the dialog is already closed by the time
                // the listener runs, even if the listener throws.
                sureClick.onClick(v);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        try {
            getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // 247 by 134 dp is converted to pixels for the current context. If the window is
            // missing, the NullPointerException is printed and the default size stays.
            params.width = HmVirtualDeviceUtils.dp2px(247, getContext());
            params.height = HmVirtualDeviceUtils.dp2px(134, getContext());
            getWindow().setAttributes(params);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
