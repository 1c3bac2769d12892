/*
 * Shows the seller-notice dialog, where the user must tick the checkbox and enter an SMS
 * verification code before the SellConfirmListener receives the code. The constructor inflates and
 * binds the layout, builds the fee notice text, sets the code button to request a code for the
 * account phone, and wires throttled exit and sure clicks. The dialog stays open after a
 * successful confirm, so closing it is left to the listener or the user.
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
import app.adpopup.ClickFilter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 出售须知弹窗，勾选确认并填写验证码
 */
public class TradeSellToKnowDialog extends Dialog {

    public Activity activity;

    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.tvExit)
    TextView tvExit;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.tvPtbDes)
    TextView tvPtbDes;

    /**
     * Stays null until setUserCellToKnow is called. Once the checks pass, a confirm with no
     * listener does nothing.
     */
    public SellConfirmListener listener;

    public TradeSellToKnowDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.trade_dialog_sell_to_know, null);
        setContentView(view);

        ButterKnife.bind(this, view);

        String ptb = activity.getString(R.string.platform_currency_cannot_be_withdrawn);
        // The notice is the handling-charge text followed by the withdrawal text, and that second
        // part is the substring passed to setColoredText.
        String str = activity.getString(R.string.there_will_be_a_handling_charge_for_the_sale) + ptb;
        ClickFilter.setColoredText(tvPtbDes, str, ptb, R.color.color_FE6600);
        // There is no safe-mode branch here, so the code always goes to the account phone. An
        // empty phone returns Observable.empty() and sends nothing.
        btnGetCode.init(activity, 60, o -> {
            String phone = UserManager.getInstance().getPhone();
            if (TextUtils.isEmpty(phone)) {
                return Observable.empty();
            }
            String userid = UserManager.getInstance().getUserId();
            AppUtils.requestCode(getActivity(TradeSellToKnowDialog.this), phone, "8",
                    String.valueOf(userid), btnGetCode);
            return Observable.just(true);
        });

        RxView.clicks(tvExit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        RxView.clicks(tvSure)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The checkbox is checked first. When it is unticked, a toast is shown and
                        // the code field gets no error.
                        if (!cbCheck.isChecked()) {
                            ToastUtils.show(getContext(), activity.getString(R.string.please_read_the_seller_instructions_carefully));
                            return;
                        }
                        String s = etSecurityCode.getText().toString().trim();
                        // Only emptiness is checked, so any non-blank trimmed text is passed to
                        // the listener.
                        if (!TextUtils.isEmpty(s)) {
                            if (getListener(TradeSellToKnowDialog.this) != null)
                                getListener(TradeSellToKnowDialog.this).onConfirm(true, s);
                        } else {
                            etSecurityCode.requestFocus();
                            etSecurityCode.setError(activity.getString(R.string.security_code));
                        }
                    }
                });
    }

    /**
     * Static accessors that the anonymous handlers use to reach the activity and the listener.
     */
    public static Activity getActivity(TradeSellToKnowDialog dialog) {
        return dialog.activity;
    }

    public static SellConfirmListener getListener(TradeSellToKnowDialog dialog) {
        return dialog.listener;
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public TradeSellToKnowDialog setUserCellToKnow(SellConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives true and the trimmed verification code.
     */
    public interface SellConfirmListener {
        //确认操作
        void onConfirm(boolean confirm, String s);
    }
}
