/*
 * Inflates a layout, has ButterKnife fill the view fields, and shows it as a full-width sheet at
 * the bottom of the window. The manage panel offers rename, recycle and sell: rename swaps to the
 * nickname panel, while recycle and sell dismiss and open their activities. Commit sends the
 * trimmed nickname to the server and, only on success, dismisses and reports the new name to the
 * listener; cancel just dismisses.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.ui.xiaohao.AccountSaleIndexActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;

/**
 * The actions on one game sub-account: change its nickname (saved on the server, then told to the
 * listener), recycle it, or sell it.
 */
public class XiaoHaoManageDialog extends Dialog {

    public interface ManageListener {
        void onNicknameChanged(String nickname);
    }

    /**
     * Filled by ButterKnife.bind in the constructor, which cannot set private fields; they are
     * null before that call.
     */
    TextView tvChangeName;
    TextView tvRecovery;
    TextView tvTransaction;
    View llManage;
    View llNickname;
    EditText edtNickname;
    Button btnCancel;
    Button btnCommit;

    private final Activity activity;
    private final JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean;
    private ManageListener listener;

    public XiaoHaoManageDialog(Activity activity, JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_xiao_hao_manage);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Pre-fills the current nickname; a null bean leaves the box empty.
        edtNickname.setText(bean == null ? "" : bean.getNickname());
        tvChangeName.setOnClickListener(v -> {
            // Swaps panels inside the same dialog; cancel on the nickname panel then closes the
            // whole dialog rather than coming back here.
            llManage.setVisibility(View.GONE);
            llNickname.setVisibility(View.VISIBLE);
        });
        tvRecovery.setOnClickListener(v -> {
            dismiss();
            activity.startActivity(new Intent(activity, XiaoHaoRecycleActivity.class));
        });
        tvTransaction.setOnClickListener(v -> {
            dismiss();
            activity.startActivity(new Intent(activity, AccountSaleIndexActivity.class));
        });
        btnCancel.setOnClickListener(v -> dismiss());
        btnCommit.setOnClickListener(v -> commitNickname());
    }

    public void setOnManageListener(ManageListener listener) {
        this.listener = listener;
    }

    private void commitNickname() {
        // Trimmed, so input of only spaces counts as empty and is refused with a toast.
        final String nickname = edtNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            Toast.makeText(activity, "请输入小号昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        // A null bean sends a null id. The dialog stays open until the server answers OK; no
        // failure handling is given here, so on failure it stays open and the listener is not
        // called.
        ApiManager.getInstance().changeNickName(bean == null ? null : bean.getId(), nickname, activity, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase result) {
                dismiss();
                if (listener != null) {
                    // Reports the trimmed text that was sent, not the raw input.
                    listener.onNicknameChanged(nickname);
                }
            }
        });
    }
}
