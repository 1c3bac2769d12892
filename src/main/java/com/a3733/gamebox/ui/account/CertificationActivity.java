/*
 * On create, the four views are looked up, the button is wired to submit and the user's extra info
 * is fetched. loadAuthStatus then sets the status text and locks the form while a certification is
 * pending or already granted. submit checks both fields locally before sending them, and closes
 * the screen with RESULT_OK once the server accepts them.
 */
package com.a3733.gamebox.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import util.LoadingDialogUtil;
import util.ToastUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.ui.BaseActivity;

/** Real-name certification: shows the state from the user's extra info and submits name and ID number. */
public class CertificationActivity extends BaseActivity {

    public TextView tvStatus;
    public EditText etRealName;
    public EditText etIdCard;
    public Button btnOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("实名认证");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvStatus = findViewById(R.id.tvStatus);
        etRealName = findViewById(R.id.etRealName);
        etIdCard = findViewById(R.id.etIdCard);
        btnOk = findViewById(R.id.btnOk);
        // The listener is set only after all four views are found, because submit reads both edit
        // texts.
        btnOk.setOnClickListener(v -> submit());
        // Called after the views are found, since its callback writes to tvStatus, both edit texts
        // and the button.
        loadAuthStatus();
    }

    public final void loadAuthStatus() {
        ApiManager.getInstance().getUserEx(true, mActivity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx result) {
                BeanUserEx userEx = result.getData();
                // With no data, the views keep whatever state the layout gives them.
                if (userEx == null) {
                    return;
                }
                // 1 under review, 2 certified, 3 rejected (may submit again), else not yet submitted
                int authStatus = userEx.getAuthStatus();
                // Worked example: status 3 gives editable true, so the user can type and resend.
                // Status 1 or 2 gives false, so the form is filled in and locked.
                boolean editable = authStatus != 1 && authStatus != 2;
                tvStatus.setText(authStatus == 1 ? R.string.under_review : authStatus == 2 ? R.string.certified
                        : authStatus == 3 ? R.string.recertification : R.string.click_here_for_authentication);
                // The saved name and ID number are written only when the form is locked. Otherwise
                // anything the user has typed is left in place.
                if (!editable) {
                    etRealName.setText(userEx.getRealName());
                    etIdCard.setText(userEx.getIdCard());
                }
                etRealName.setEnabled(editable);
                etIdCard.setEnabled(editable);
                btnOk.setEnabled(editable);
            }

            // A failure does nothing here, so the form stays as it was.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    public final void submit() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String realName = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            etRealName.requestFocus();
            etRealName.setError(getString(R.string.account_real_name_hint));
            return;
        }
        String idCard = etIdCard.getText().toString().trim();
        // The name is checked first. When both fields are empty, only the name field gets focus
        // and an error.
        if (TextUtils.isEmpty(idCard)) {
            etIdCard.requestFocus();
            etIdCard.setError(getString(R.string.account_id_card_hint));
            return;
        }
        // The loading dialog is dismissed in both onOk and onNg. Any new exit path from the
        // callback must dismiss it too.
        LoadingDialogUtil.show(mActivity);
        ApiManager.getInstance().certification(mActivity, realName, idCard, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase result) {
                LoadingDialogUtil.dismiss();
                ToastUtils.show(mActivity, result.getMsg());
                // RESULT_OK tells a caller that opened this screen for a result that the
                // submission went through.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
            }
        });
    }
}
