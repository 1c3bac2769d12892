/*
 * Dialog for changing the selling price of a trade listing: it collects a price and a security
 * code and hands both to an OnPriceChangeListener on confirm. The constructor binds the views and
 * starts two requests, one for fee settings for the bean's xhId and one for the price box hint. It
 * also wires the code button and the confirm click. While the user types, onTextChanged parses the
 * price, calculateReceivable applies feeRate and minFee to it, and updatePriceTips shows the
 * result in tvPriceTips. The fee request fills feeRate, minFee and serviceChargeText through its
 * callback, so tips computed before it answers use zero for both numbers.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.AppUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeIndex;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

/**
 * 修改关于销售价的dialog
 */
public class TradeChangePriceDialog extends Dialog implements TextWatcher {

    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.tvSureChange)
    TextView tvSureChange;
    @BindView(R.id.tvPriceTips)
    TextView tvPriceTips;

    /**
     * Held so callbacks can read string resources and pass a host Activity to the API and code
     * requests.
     */
    private Activity activity;

    /**
     * Set through setUserChangePrice and null until then; a confirm click with a null listener
     * does nothing.
     */
    private OnPriceChangeListener priceListener;

    /**
     * Fraction of the scaled price taken as a fee: 0 until loadPaySum answers, 0.05 if that
     * request fails.
     */
    private double feeRate; //手续费
    /**
     * Lower bound of the fee, in the same scaled units as calculateReceivable: 0 until loadPaySum
     * answers, 50 on failure.
     */
    private int minFee; // 最小手续费
    /**
     * Label passed into the tip format; when it is empty, the resource string service_charge_1 is
     * used instead.
     */
    private String serviceChargeText;
    /**
     * Last value the price box parsed to; text that does not parse leaves it unchanged.
     */
    private double price;
    public TradeChangePriceDialog(@NonNull Activity activity, BeanXiaoHaoTrade bean) {
        super(activity);
        this.activity = activity;
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));
        View itemView = View.inflate(activity, R.layout.trade_dialog_change_price, null);
        setContentView(itemView);
        // Binding must come before any use of the view fields below, which are null until then.
        ButterKnife.bind(this, itemView);

        setSecurityCodeHint(etPrice, etSecurityCode);
        // Results come back through callbacks, so the fee fields and the hint may still hold their
        // defaults when typing starts.
        loadPaySum(bean.getXhId());
        loadPriceHint();
        //获取验证码
        btnGetCode.init(activity, 60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                // With no stored account, the button's stream gets no item and no code request is
                // sent.
                String account = UserManager.getInstance().getAccount();
                if (TextUtils.isEmpty(account)) {
                    return Observable.empty();
                }
                int accountType = UserManager.getInstance().getAccountType();
                // Sends the code request for the stored account and its type, then emits true to
                // the button's stream.
                AppUtils.requestCode(activity, account, "8", String.valueOf(accountType), btnGetCode);
                return Observable.just(true);
            }
        });
        etPrice.addTextChangedListener(this);
        // throttleFirst passes the first tap and drops any others in the next 500 ms, so a double
        // tap confirms once.
        RxView.clicks(tvSureChange).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String price = etPrice.getText().toString().trim();
                String code = etSecurityCode.getText().toString().trim();
                // The price is checked first and then the code. An empty price only shows a toast,
                // and an empty code focuses that box and sets an error on it. Only when both are
                // present does the listener get the trimmed strings, and the dialog does not
                // dismiss itself here.
                if (!TextUtils.isEmpty(price)) {
                    if(!TextUtils.isEmpty(code)){
                        if (priceListener != null) {
                            priceListener.onConfirm(price, code);
                        }
                    }else {
                        etSecurityCode.requestFocus();
                        etSecurityCode.setError(activity.getString(R.string.security_code));
                    }
                } else {
                    ToastUtils.show(getContext(), activity.getString(R.string.please_enter_the_selling_price));
                }
            }
        });
    }

    /**
     * 用户修改销售价
     */
    public TradeChangePriceDialog setUserChangePrice(OnPriceChangeListener listener) {
        // Returns this so the call can be chained after construction, for example before show().
        this.priceListener = listener;
        return this;
    }

    /**
     * 这里用户关于销售价的输入
     */
    public interface OnPriceChangeListener {
        void onConfirm(String price, String code);
    }

    /**
     * 获取手续费率
     *
     * @param xhId 小号 id
     */
    private void loadPaySum(int xhId) {
        ApiManager.getInstance().getXiaoHaoPaySum(activity, String.valueOf(xhId), String.valueOf(1), new ApiCallback<JBeanXiaoHaoPaySum>() {
            @Override
            public void onOk(JBeanXiaoHaoPaySum jBeanXiaoHaoPaySum) {
                // Both outcomes close the shared loading dialog first.
                LoadingDialogUtil.dismiss();
                // A null response or null data leaves feeRate and minFee untouched, so they stay 0
                // unless set earlier.
                if (jBeanXiaoHaoPaySum != null) {
                    JBeanXiaoHaoPaySum.PaySumBean data = jBeanXiaoHaoPaySum.getData();
                    if (data != null) {
                        feeRate = data.getFeeRate();
                        minFee = data.getMinFeePtb();
                        serviceChargeText = data.getText1();
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
                // On failure, fixed fallbacks apply: a 0.05 rate, a minimum fee of 50, and an
                // empty label so the default label is used.
                feeRate = 0.05;
                minFee = 50;
                serviceChargeText = "";
            }
        });
    }

    /**
     * 获取输入价格的提示
     */
    private void loadPriceHint() {
        ApiManager.getInstance().getXiaoHaoTradeIndex(activity, new ApiCallback<JBeanXiaoHaoTradeIndex>() {
            @Override
            public void onOk(JBeanXiaoHaoTradeIndex jBeanXiaoHaoTradeIndex) {
                JBeanXiaoHaoTradeIndex.DataBean data = jBeanXiaoHaoTradeIndex.getData();
                // The server text replaces the layout's hint only when it is non-empty; on failure
                // or empty text, the layout's hint stays.
                if (data != null && !TextUtils.isEmpty(data.getTradePriceText())) {
                    etPrice.setHint(data.getTradePriceText());
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * 根据输入价格和手续费的信息计算最终到账
     */
    private String calculateReceivable(double price) {

        // The typed price is scaled by 10 and rounded up, the fee is rounded down and raised to at
        // least minFee, and the result is clamped at 0. For example, with feeRate 0.05 and minFee
        // 50, 12.34 gives 124 and a fee of floor(6.2)=6, which is raised to 50, leaving 74; 100
        // gives 1000, fee 50, leaving 950.
        double actualPrice = Math.ceil(price * 10);
        double serviceCharge = Math.floor(actualPrice * feeRate);

        if (serviceCharge < minFee) {
            serviceCharge = minFee;
        }
        actualPrice -= serviceCharge;

        if (actualPrice < 0) {
            actualPrice = 0;
        }

        // Every step yields a whole number, so the text has no fraction part, and grouping is off
        // so no separators appear; updatePriceTips reads it back with Integer.parseInt.
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        return format.format(actualPrice);
    }

    /**
     * 设置验证码输入框的 hint 字号
     *
     * @param priceEt 价格输入框
     * @param codeEt  验证码输入框
     */
    private void setSecurityCodeHint(EditText priceEt, EditText codeEt) {

        String hint = activity.getResources().getString(R.string.security_code);
        SpannableString ss = new SpannableString(hint);
        // The second argument true makes 15 a size in dip, and the span covers the whole hint
        // string.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        codeEt.setHint(ss);
    }

    /**
     * 更新到账提示
     */
    private void updatePriceTips(String value) {

        // xG is the receivable divided by 10 with integer division, so 74 gives 7 and 950 gives
        // 95; xG and the receivable text both fill the format string.
        int xG = Integer.parseInt(value) / 10;

        if (TextUtils.isEmpty(serviceChargeText)) {
            tvPriceTips.setText(String.format(activity.getString(R.string.available_upon_sale),
                    activity.getString(R.string.service_charge_1), xG, value));
        } else {
            tvPriceTips.setText(String.format(activity.getString(R.string.available_upon_sale),
                    serviceChargeText, xG, value));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Runs on every edit; an empty or blank box hides the tip instead of showing a result for
        // 0.
        String value = s.toString().trim();

        if (!TextUtils.isEmpty(value)) {

            // Text that is not a number, such as a lone "." typed first, hides the tip.
            try {
                price = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                tvPriceTips.setVisibility(View.GONE);
                return;
            }
            String receivable = calculateReceivable(price);
            tvPriceTips.setVisibility(View.VISIBLE);
            updatePriceTips(receivable);
        } else {
            tvPriceTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
