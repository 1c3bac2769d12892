/*
 * Shows a tip with HTML content and two throttled buttons, and each button writes a different
 * UserManager2 setting before dismissing. The close button turns off the show-tip flag, and the
 * no-tips button turns off the tip feature itself. Callers set the text through setContent and
 * choose whether the no-tips button appears through setTvNoTipsBtn; both work only after
 * construction, because binding happens in the constructor.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import manager.UserManager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/* 捡漏提示弹窗 */
public class PickUpTipDialog extends Dialog {

    @BindView(R.id.tvClose)
    TextView tvClose;
    @BindView(R.id.tvNoTips)
    TextView tvNoTips;
    @BindView(R.id.tvContent)
    TextView tvContent;

    public PickUpTipDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View contentView = View.inflate(context, R.layout.dialog_pick_up_tips, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        bindClicks();
    }

    private void bindClicks() {
        RxView.clicks(tvClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Even plain closing records a setting: it stores false for the show flag,
                        // which is separate from the enabled flag that the no-tips button clears.
                        UserManager2.getInstance().setShowPickUpTip(false);
                        dismiss();
                    }
                });
        RxView.clicks(tvNoTips)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        UserManager2.getInstance().setPickUpTipEnabled(false);
                        dismiss();
                    }
                });
    }

    public void setContent(String content) {
        // After unbinding these fields are null, and in that case the call does nothing.
        if (tvContent != null) {
            tvContent.setText(Html.fromHtml(content));
            // Multiplies the normal line height by 1.3 and adds no extra fixed spacing.
            tvContent.setLineSpacing(0, 1.3f); // 行间距
            // Without a movement method, links in the HTML content could not be tapped.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setTvNoTipsBtn(boolean visible) {
        if (tvNoTips != null)
            tvNoTips.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
