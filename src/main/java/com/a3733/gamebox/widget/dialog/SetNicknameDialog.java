package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/** Changes the signed-in user's nickname. */
public class SetNicknameDialog extends BaseDialog {
    private EditText etNickname;
    private TextView btnConfirm;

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
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        etNickname = new EditText(activity);
        etNickname.setHint("请输入昵称");
        etNickname.setSingleLine();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad, 0, pad, 0);
        ll.addView(etNickname, lp);
        btnConfirm = confirmButton("确定");
        ll.addView(btnConfirm);
        return ll;
    }

    @Override
    public void bindClicks() {
        btnConfirm.setOnClickListener(v -> {
            String nickname = etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                Toast.makeText(activity, "请输入昵称", Toast.LENGTH_SHORT).show();
                return;
            }
            submitUserInfo("nickname", nickname);
        });
    }
}
