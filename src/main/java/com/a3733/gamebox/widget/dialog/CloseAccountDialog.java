/*
 * Collects a security code and a confirmation for closing the account. The constructor binds the
 * views and wires three controls. The get-code button asks AppUtils to send a code to the phone
 * number held by UserManager. The confirm text checks the agreement box and the code field, then
 * hands the code to the listener set with setOnICloseAccountListener. The cancel text dismisses.
 * Confirm does not dismiss the dialog itself; what happens next is left to the listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ToastUtils;

import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.AppUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class CloseAccountDialog extends Dialog {
    public Activity activity;
    public CloseAccountListener listener;

    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.tvSureClose)
    TextView tvSureClose;
    @BindView(R.id.tvCancelClose)
    TextView tvCancelClose;

    public CloseAccountDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = View.inflate(activity, R.layout.dialog_close_account, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Runs after bind because it uses the bound views.
        setupListeners(activity);
    }

    public final void setupListeners(@NonNull Activity activity) {
        // The function given to the button returns an empty Observable when the stored phone is
        // empty, so no request is sent and no true is emitted. Otherwise it sends the code request
        // with the button passed along and emits true.
        btnGetCode.init(this.activity, 60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                String phone = UserManager.getInstance().getPhone();
                if (TextUtils.isEmpty(phone)) {
                    return Observable.empty();
                }
                int codeType = UserManager.getInstance().getCodeType();
                // Uses the method's activity parameter, which is the same object the constructor
                // stored in this.activity.
                AppUtils.requestCode(activity, phone, "9", String.valueOf(codeType), btnGetCode);
                return Observable.just(true);
            }
        });

        //确认注销
        RxView.clicks(tvSureClose).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //勾选了才能点击
                        if (cbCheck.isChecked()){
                            // Only the first tap in each 500 ms window reaches here. The code is
                            // trimmed, so a code of only spaces counts as empty and puts an error
                            // on the field instead of confirming.
                            String code = etSecurityCode.getText().toString().trim();
                            if (TextUtils.isEmpty(code)){
                                etSecurityCode.requestFocus();
                                etSecurityCode.setError(CloseAccountDialog.this.activity.getString(R.string.security_code));
                                return;
                            }

                            if (listener != null) {
                                // The first argument is always true, since this branch runs only
                                // when the box is checked.
                                listener.onConfirm(true,code);
                            }
                        }else {
                            // An unchecked box shows a toast and never reaches the listener,
                            // whatever the code field holds.
                            ToastUtils.show(getContext(),CloseAccountDialog.this.activity.getString(R.string.please_see_the_prompt_for_details));
                        }

                    }
                });

        //取消
        RxView.clicks(tvCancelClose).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    public interface CloseAccountListener {
        void onConfirm(boolean checked,String code);
    }

    /**
     * Returns this so the call can be chained after construction. A later call replaces the
     * earlier listener, and with no listener set, confirm does nothing after validation.
     */
    public CloseAccountDialog setOnICloseAccountListener(CloseAccountListener listener) {
        this.listener = listener;
        return this;
    }
}
