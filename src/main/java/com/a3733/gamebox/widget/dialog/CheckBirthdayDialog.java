/*
 * Dialog that shows HTML text with a close button and a check box. Closing with the box ticked
 * sends a checkBirthday API call. Its success and failure callbacks do nothing, and its error
 * toast is turned off. The dialog dismisses at once either way, without waiting for the reply.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adpopup.ClickFilter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanCheckBirthday;

public class CheckBirthdayDialog extends Dialog {

    public Activity activity;

    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;

    public CheckBirthdayDialog(@NonNull Activity context) {
        super(context);

        this.activity = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_check_birthday);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // The width is 80% of the screen width, cut to an int: a 1080 px screen gives 864 px.
        wl.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);

        // The dialog itself is the source, so views are found in its window's decor view. This
        // must follow setContentView.
        ButterKnife.bind(this, this);

        setCancelable(true);
    }

    public void setContent(String content) {
        tvContent.setText(Html.fromHtml(content));
    }

    @OnClick(R.id.btnClose)
    public void onClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnClose) {
            // The API call only goes out when the box is ticked. Either way, the dismiss below
            // runs right after.
            if (cbCheck.isChecked()) {
                ApiManager.getInstance().checkBirthday(true, activity, new ApiCallback<JBeanCheckBirthday>() {
                    @Override
                    public void onOk(JBeanCheckBirthday bean) {
                    }

                    @Override
                    public boolean isShowErrToast() {
                        return false;
                    }

                    @Override
                    public void onNg(int code, String msg) {
                    }
                });
            }
            dismiss();
        }
    }
}
