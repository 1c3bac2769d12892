/*
 * Builds a nickname input, an error line, a confirm button and a cancel text inside BaseDialog's
 * column. Confirm trims the input and, unless it is empty, submits it under the nickname key;
 * cancel closes the dialog. The fields are protected and set in createContentView, so bindClicks
 * depends on that having run first.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.a3733.gamebox.R;

/** Changes the signed-in user's nickname. */
public class SetNicknameDialog extends BaseDialog {
    protected EditText edtNickname;
    protected TextView tvError;
    protected TextView btnCommit;
    protected TextView btnCancel;

    public SetNicknameDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "修改昵称";
    }

    @Override
    protected View createContentView() {
        LinearLayout ll = column();
        // 16 dp in pixels, truncated; at density 3 it is 48 px, which gives the error line a 24 px
        // top margin.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        edtNickname = new EditText(activity);
        edtNickname.setHint("请输入昵称");
        edtNickname.setSingleLine();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad, 0, pad, 0);
        ll.addView(edtNickname, lp);
        tvError = new TextView(activity);
        // The tvError id lets code that looks views up by that id reach this text.
        tvError.setId(R.id.tvError);
        LinearLayout.LayoutParams errLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        errLp.setMargins(pad, pad / 2, pad, 0);
        ll.addView(tvError, errLp);
        btnCommit = confirmButton("确定");
        ll.addView(btnCommit);
        btnCancel = new TextView(activity);
        btnCancel.setText("取消");
        btnCancel.setGravity(Gravity.CENTER);
        // Bottom padding only, which keeps a gap between the cancel text and the bottom edge.
        btnCancel.setPadding(0, 0, 0, pad);
        ll.addView(btnCancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return ll;
    }

    @Override
    public void bindClicks() {
        btnCommit.setOnClickListener(v -> {
            String nickname = edtNickname.getText().toString().trim();
            // Whitespace-only names trim to empty and are refused with a toast; the dialog stays
            // open.
            if (TextUtils.isEmpty(nickname)) {
                Toast.makeText(activity, "请输入昵称", Toast.LENGTH_SHORT).show();
                return;
            }
            submitUserInfo("nickname", nickname);
        });
        btnCancel.setOnClickListener(v -> dismiss());
    }
}
