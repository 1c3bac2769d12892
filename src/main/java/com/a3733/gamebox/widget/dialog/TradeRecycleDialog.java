/*
 * Shows a form dialog for recycling a sub-account. The constructor inflates the layout, binds the
 * views through ButterKnife, fills the game and price text from the passed player, and then wires
 * the buttons. The code button sends a verification request through sendSecurityCode, which uses
 * the safe-mode phone or the normal account phone. Confirming checks the server field (only when
 * the player needs a game area) and the security code, then hands the player id and the entered
 * fields to the listener set with setUserChooseRecycle. Binding has to happen before fillData and
 * bindListeners, because both read the bound view fields.
 */
package com.a3733.gamebox.widget.dialog;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import manager.AppSettings;
import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.AppUtils;
import app.adpopup.ClickFilter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 回收操作时，弹出的弹窗，填写相关信息
 */
public class TradeRecycleDialog extends Dialog {

    /**
     * Host activity, used for string resources, image loading and the code requests.
     */
    public Activity activity;

    @BindView(R.id.edtServer)
    EditText edtServer;
    @BindView(R.id.edtRoleName)
    EditText edtRoleName;
    @BindView(R.id.tvRecyclePrice)
    TextView tvRecyclePrice;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvText3)
    TextView tvText3;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvXiaoHao)
    TextView tvXiaoHao;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.edtSecret)
    EditText edtSecret;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.layoutArea)
    View layoutArea;

    /**
     * Passed unchanged to the listener on confirm and never shown in the dialog.
     */
    public String playerId;
    /**
     * Kept so the confirm handler can read isNeedGameArea. It may be null, and then the server
     * field is never required.
     */
    public JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList player;
    /**
     * Stays null until setUserChooseRecycle is called, and a confirm with no listener does
     * nothing.
     */
    public RecycleConfirmListener listener;

    public TradeRecycleDialog(@NonNull Activity activity, JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList xiaoHaoAllPlayer, String playerId, String recyclePrice, String ptb, String money, String yuan) {
        super(activity);
        this.activity = activity;
        // Android rejects window features requested after content is set, so this call has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.trade_dialog_recycle, null);
        // The width line below takes 0.9 of the screen width and truncates it to an int, so a 1080
        // px screen gives 972 px and a 1081 px screen also gives 972 (972.9 truncated).
        setContentView(view);
        // 设置宽度
        getWindow().getAttributes().width =
                (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9);
        // Fills every @BindView field from view through TradeRecycleDialog_ViewBinding. A layout
        // that lacks any of the ids fails here.
        ButterKnife.bind(this, view);

        this.playerId = playerId;
        this.player = xiaoHaoAllPlayer;

        fillData(xiaoHaoAllPlayer, recyclePrice, ptb, money, yuan);

        bindListeners();
    }

    /**
     * Static accessors that return the dialog's fields. The anonymous click handlers below reach
     * the activity, player id and listener through them.
     */
    public static Activity getActivity(TradeRecycleDialog dialog) {
        return dialog.activity;
    }

    public static JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList getPlayer(TradeRecycleDialog dialog) {
        return dialog.player;
    }

    public static String getPlayerId(TradeRecycleDialog dialog) {
        return dialog.playerId;
    }

    public static RecycleConfirmListener getListener(TradeRecycleDialog dialog) {
        return dialog.listener;
    }

    /**
     * With a null player it returns before touching any view, so the layout's default text stays.
     */
    public final void fillData(JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList xiaoHaoAllPlayer, String recyclePrice, String ptb, String money, String yuan) {
        if (xiaoHaoAllPlayer == null) {
            return;
        }
        // Hides the server input row unless the player needs a game area, which matches the check
        // done on confirm.
        layoutArea.setVisibility(xiaoHaoAllPlayer.isNeedGameArea() ? View.VISIBLE : View.GONE);
        String icon = xiaoHaoAllPlayer.getGameIcon();
        String gameName = xiaoHaoAllPlayer.getGameName();
        String xiaoHao = xiaoHaoAllPlayer.getNickname();

        // A null or empty icon URL skips loading, so ivGameIcon keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(icon)) {
            ImageLoader.load(activity, icon, ivGameIcon);
        }
        tvGameName.setText(gameName);
        tvXiaoHao.setText(xiaoHao);
        tvRecyclePrice.setText(recyclePrice);

        // Appends the currency-unit string to ptb. The same suffixed value is passed both as the
        // format argument and as the substring given to setColoredText, so the two always match.
        ptb = ptb + activity.getString(R.string.yuan);
        String str = String.format(activity.getString(R.string.actual_recharge_2), ptb, money);
        ClickFilter.setColoredText(tvText2, str, ptb, R.color.color_FE6600);

        // The yuan text is shown as given, with no formatting.
        tvText3.setText(yuan);
    }

    /**
     * Returns Observable.empty() when the relevant phone is missing, so no request goes out.
     * Otherwise it fires the request and returns Observable.just(true). Safe mode sends to the
     * safe phone through sendSmsCode, and normal mode sends the account phone plus user id through
     * requestCode. The argument o is not read.
     */
    private ObservableSource sendSecurityCode(Object o) throws Exception {
        if (AppSettings.getInstance().isSafeMode()) {
            String phone = UserManager.getInstance().getSafePhone();
            if (TextUtils.isEmpty(phone)) {
                return Observable.empty();
            }
            AppUtils.sendSmsCode(activity, phone, "",
                    "7", btnGetCode);
        } else {
            String phone = UserManager.getInstance().getPhone();
            if (TextUtils.isEmpty(phone)) {
                return Observable.empty();
            }
            String userid = UserManager.getInstance().getUserId();
            // String.valueOf turns a null user id into the text "null" instead of throwing.
            AppUtils.requestCode(activity, phone, "7",
                    String.valueOf(userid), btnGetCode);
        }
        return Observable.just(true);
    }

    /**
     * The Disposables returned by subscribe are not kept, and the annotation silences the lint
     * warning about the unused result.
     */
    @SuppressLint("CheckResult")
    public final void bindListeners() {
        // Gives the button the value 60 and the request callback. The callback's empty or true
        // result tells the button whether a request was made.
        btnGetCode.init(activity, 60,
                o -> {
                    return TradeRecycleDialog.this.sendSecurityCode(o);
                });

        // throttleFirst lets the first click through and drops any click within the next 500 ms,
        // so a double tap dismisses only once.
        RxView.clicks(tvCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        dismiss();
                    }
                });

        RxView.clicks(ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        // The checks run in order, and the first failing field gets focus and an error message,
        // then the handler returns. After a successful confirm the dialog is not dismissed here.
        RxView.clicks(tvSure)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        String server = edtServer.getText().toString().trim();
                        // The server is required only when the player needs a game area. A null
                        // player skips this check entirely.
                        if (player != null && player.isNeedGameArea() && TextUtils.isEmpty(server)) {
                            edtServer.requestFocus();
                            edtServer.setError(getActivity(TradeRecycleDialog.this).getString(R.string.please_enter_the_main_zone_service));
                            return;
                        }

                        String securityCode = etSecurityCode.getText().toString().trim();
                        if (TextUtils.isEmpty(securityCode)) {
                            etSecurityCode.requestFocus();
                            etSecurityCode.setError(getActivity(TradeRecycleDialog.this).getString(R.string.security_code));
                            return;
                        } else {
                            // Secret and role name are not validated and may be passed on as empty
                            // strings.
                            String secret = edtSecret.getText().toString().trim();
                            String edtName = edtRoleName.getText().toString().trim();
                            if (getListener(TradeRecycleDialog.this) != null) {
                                getListener(TradeRecycleDialog.this).onConfirm(true, getPlayerId(TradeRecycleDialog.this), server, securityCode, secret, edtName);
                            }
                        }
                    }
                });
    }

    /**
     * Returns this so the setter can be chained right after construction.
     */
    public TradeRecycleDialog setUserChooseRecycle(RecycleConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Every call from this class passes true for confirm, and all the text values are trimmed.
     */
    public interface RecycleConfirmListener {
        //确认操作
        void onConfirm(boolean confirm, String playerId, String server, String verificationCode, String secret, String roleName);
    }
}
