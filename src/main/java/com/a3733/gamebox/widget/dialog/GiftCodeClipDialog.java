/*
 * Shows a gift code in a dialog whose width is set to 80% of the screen width. Tapping copy puts
 * the trimmed code on the clipboard, opens the game linked to the stored card and closes the
 * dialog, while the close icon only closes it. Callers construct it with an Activity, then call
 * setCode, setTip and setBeanCard before the user taps, because the copy action reads the text
 * view and the card at click time.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ClipboardUtils;

import app.cloud.CommonUtils2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adpopup.ClickFilter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;

public class GiftCodeClipDialog extends Dialog {

    public Activity activity;

    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvTip)
    TextView tvTip;

    public BeanCard beanCard;

    public GiftCodeClipDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before ButterKnife.bind below, which looks up tvCode and tvTip
        // among the window's views.
        setContentView(R.layout.dialog_gift_code_copy);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Width in pixels as 80% of the display width, e.g. a 1080-pixel-wide screen gives 864.
        params.width = (int) (dm.widthPixels * 0.8);
        ButterKnife.bind(this, this);

        setCancelable(true);
    }

    @OnClick({R.id.btnCopy, R.id.ivClose})
    public void onClick(View view) {
        // ignore rapid repeated clicks
        if (ClickFilter.filter()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnCopy: {
                // Read from the text view, so whatever setCode last put there is what gets copied,
                // minus surrounding whitespace.
                String cardKey = tvCode.getText().toString().trim();
                ClipboardUtils.copy(activity, cardKey);
                CommonUtils2.INSTANCE.openCardGame(activity, beanCard);
            }
            // The copy case has no break, so after copying and opening the game it falls through
            // here and the dialog dismisses too.
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    /**
     * The stored card is what the copy action passes on; if this is never called it stays null.
     */
    public void setBeanCard(BeanCard beanCard) {
        this.beanCard = beanCard;
    }

    public void setCode(CharSequence code) {
        tvCode.setText(code);
    }

    public void setTip(CharSequence tip) {
        // A null or empty tip hides the view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tip);
        }
    }

}
