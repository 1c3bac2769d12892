/*
 * Shows a bottom sheet with a save option and a cancel option, and reports a save tap to a
 * SaveListener. The constructor stores the activity and listener and inflates and binds the two
 * views. It allows closing by an outside touch, pins the window to the bottom at full width and
 * wires the clicks. ShareCommentDialog uses it to confirm saving before it requests storage
 * permission.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ShareCommentSaveDialog extends Dialog {
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    public Activity activity;
    /**
     * May be null; a save tap then only closes the sheet.
     */
    public SaveListener mListener;

    public ShareCommentSaveDialog(@NonNull Activity activity, SaveListener listener) {
        super(activity, R.style.DialogStyleBottomNoDim);
        this.activity = activity;
        mListener = listener;

        // Must run before setContentView for the title bar to be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(activity, R.layout.dialog_share_comment_save, null);
        setContentView(view);

        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);

        configureWindow();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        // Taps are throttled to one per second. The listener runs before dismiss, so work it
        // starts, such as a permission request, begins while this sheet is still showing.
        RxView.clicks(llSave).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mListener != null) {
                            mListener.onSave();
                        }
                        dismiss();
                    }
                });

        RxView.clicks(tvCancel).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    /**
     * Bottom gravity, MATCH_PARENT width and WRAP_CONTENT height make the sheet span the screen
     * width, sit at the bottom and be only as tall as its content.
     */
    public final void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Callback for the save option, called at most once per one-second throttle window.
     */
    public interface SaveListener {
        void onSave();
    }
}
