/*
 * Shows the comment rules in an untitled dialog with a transparent background, whose only control,
 * tvConfirm, closes it. The confirm click comes through an RxView click stream rather than
 * ButterKnife OnClick, so the binding class binds only the field.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CommentRuleDialog extends Dialog {

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    public CommentRuleDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = View.inflate(context, R.layout.dialog_comment_rule, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        //确认
        RxView.clicks(tvConfirm).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    // throttleFirst lets only the first tap in each 500 ms window through, so a
                    // double tap calls dismiss once.
                    @Override
                    public void accept(Object o) throws Exception {
                        CommentRuleDialog.this.dismiss();
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
