/*
 * Shows a blessing message, rendered from HTML with tappable links, together with an optional
 * icon. A throttled tap on the close icon closes it. Callers construct it and then call setContent
 * and setIcon. The Context passed in is kept because setIcon needs it as an Activity.
 */
package com.a3733.gamebox.widget.dialog;

import image.ImageLoader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GoldTurnBlessDialog extends Dialog {

    @BindView(R.id.ivClose)
    View ivClose;

    @BindView(R.id.ivGoldOneImage)
    ImageView ivGoldOneImage;

    @BindView(R.id.tvContent)
    TextView tvContent;

    public Context context;

    public GoldTurnBlessDialog(@NonNull Context context) {
        super(context);
        this.context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(context, R.layout.dialog_gold_turn_bless, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        bindCloseClick();
    }

    public final void bindCloseClick() {
        // Only the first tap in each 500 ms window dismisses; repeats inside that window are
        // dropped.
        RxView.clicks(ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    public void setContent(String content) {
        if (tvContent != null) {
            // HTML tags in the content are rendered as styled text, and the movement method below
            // makes any links in it respond to taps.
            tvContent.setText(Html.fromHtml(content));
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setIcon(String mIconUrl) {
        try {
            // A null or empty URL skips loading and leaves the image view as the layout defined
            // it.
            if (ivGoldOneImage != null && !TextUtils.isEmpty(mIconUrl)) {
                // The stored context is cast to Activity here. A non-Activity context throws
                // ClassCastException, which the catch below prints along with any loading error.
                ImageLoader.loadImageWithOption((Activity) context, mIconUrl, ivGoldOneImage, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
