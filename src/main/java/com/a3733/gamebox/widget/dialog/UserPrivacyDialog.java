/*
 * Builds a rounded white consent card in code: a bold title, a message with tappable links, and
 * disagree and agree buttons side by side. The message is assembled by link, which appends each
 * link text and attaches a click span opening its URL in WebViewActivity; an optional third
 * agreement goes between the two fixed links and the closing words. Both buttons go through
 * choose, which dismisses first and then reports the answer to the listener, if any.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.ui.etc.WebViewActivity;

/**
 * Asks the user to agree to the user agreement and the privacy policy (and, when given, a sign-in
 * provider's terms) before signing in; the choice goes to the listener.
 */
public class UserPrivacyDialog extends Dialog {

    public interface OnUserChooseListener {
        void onChoose(boolean isAgree);
    }

    /**
     * Kept so the link click spans can open their pages from it.
     */
    private final Activity activity;
    private OnUserChooseListener listener;

    /**
     * No extra agreement: the message then carries only the two fixed links.
     */
    public UserPrivacyDialog(Activity activity) {
        this(activity, null, null);
    }

    public UserPrivacyDialog(Activity activity, String protocol, String protocolUrl) {
        super(activity);
        this.activity = activity;
        // Android requires window features to be requested before setContentView, which comes
        // later here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pixels per dp; sizes below are dp times this, cast down to int, e.g. 20dp at density 3
        // gives 60px.
        float dp = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding((int) (20 * dp), (int) (20 * dp), (int) (20 * dp), (int) (16 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * dp);
        root.setBackground(bg);

        TextView tvTitle = new TextView(activity);
        tvTitle.setText("用户协议及隐私政策");
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        root.addView(tvTitle);

        SpannableStringBuilder msg = new SpannableStringBuilder("请阅读并同意");
        link(msg, "《用户协议》", ApiEndpoints2.H5PageUrls.agreementUrl());
        msg.append("和");
        link(msg, "《隐私政策》", ApiEndpoints2.H5PageUrls.privacyUrl());
        // A null or empty protocol skips the third link; a name not starting with 《 gets wrapped
        // in 《》, while one that already starts with it is used as is.
        if (!TextUtils.isEmpty(protocol)) {
            msg.append("以及");
            link(msg, protocol.startsWith("《") ? protocol : "《" + protocol + "》", protocolUrl);
        }
        msg.append("后再登录。");
        TextView tvMsg = new TextView(activity);
        tvMsg.setText(msg);
        // Without LinkMovementMethod the click spans would not receive taps.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMsg.setTextColor(Color.parseColor("#666666"));
        tvMsg.setPadding(0, (int) (14 * dp), 0, (int) (20 * dp));
        root.addView(tvMsg);

        LinearLayout buttons = new LinearLayout(activity);
        TextView btnDisagree = button("不同意", Color.parseColor("#F2F2F2"), Color.parseColor("#666666"), dp);
        TextView btnAgree = button("同意", Color.parseColor("#21B98A"), Color.WHITE, dp);
        // Both buttons get weight 1 and a 40dp height; only the first carries the 12dp end margin,
        // which forms the gap between them.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (40 * dp), 1);
        lp.setMarginEnd((int) (12 * dp));
        buttons.addView(btnDisagree, lp);
        buttons.addView(btnAgree, new LinearLayout.LayoutParams(0, (int) (40 * dp), 1));
        root.addView(buttons);
        setContentView(root);
        // The transparent window background lets the card's rounded corners show; the width is 80%
        // of the screen width in pixels.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().getAttributes().width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        }
        btnDisagree.setOnClickListener(v -> choose(false));
        btnAgree.setOnClickListener(v -> choose(true));
    }

    public void setOnUserChoose(OnUserChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Only the two buttons call this; a back press or an outside tap closes the dialog without any
     * call to the listener.
     */
    private void choose(boolean agree) {
        dismiss();
        if (listener != null) {
            listener.onChoose(agree);
        }
    }

    /**
     * Spans exactly the appended range, from the old length to the new one;
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends, such as "和", outside the link.
     */
    private void link(SpannableStringBuilder sb, String text, final String url) {
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A null or empty URL leaves the link inert, e.g. the third link when protocolUrl
                // is missing.
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.start(activity, url);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#21B98A"));
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Pill-shaped: the 20dp corner radius is half of the 40dp height the caller's layout params
     * give.
     */
    private TextView button(String text, int bgColor, int textColor, float dp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(textColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(20 * dp);
        tv.setBackground(bg);
        return tv;
    }
}
