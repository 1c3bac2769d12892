/*
 * Asks the user to acknowledge gold-turntable tips in a dialog that the back button and outside
 * taps cannot close, so tapping the confirm text is the only way out. That tap, throttled to one
 * per 500 ms, saves the "don't show again" checkbox state through UserManager2 and closes the
 * dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import manager.UserManager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GoldTurnTableTipsDialog extends Dialog {

    @BindView(R.id.cbNoTips)
    CheckBox cbNoTips;

    @BindView(R.id.tvSure)
    TextView tvSure;

    public GoldTurnTableTipsDialog(@NonNull Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(context, R.layout.dialog_game_gold_turn_table_tips, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // With both cancel paths disabled, the preference below is saved on every close, because
        // tvSure is the only way to close.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        RxView.clicks(tvSure)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // keep showing the tips unless "don't show again" is checked
                        UserManager2.getInstance().setShowGoldTurnTips(!cbNoTips.isChecked());
                        dismiss();
                    }
                });
    }

}
