/*
 * Presents a bottom sheet with a four-column grid of share targets and a cancel button. The caller
 * supplies the item list and a ShareBean, which the adapter receives to handle item taps. The
 * adapter also gets dismissFromAdapter so a tap can close the sheet. The constructor binds views
 * and stores its arguments. setupContent then configures the window and fills the grid, and
 * bindCancelClick wires cancel.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ShareBean;
import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.cwbgamebox.adapter.ShareDialogAdapter;
import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ShareDialog extends Dialog {

    @BindView(R.id.mRecyclerView)
    HMRecyclerView mRecyclerView;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    public Activity activity;
    public View.OnClickListener clickListener;
    public ShareDialogAdapter adapter;
    public List<String> items;
    public ShareBean shareItemListener;

    public ShareDialog(@NonNull Activity activity, List<String> items, ShareBean shareItemListener, View.OnClickListener clickListener) {
        super(activity, R.style.DialogStyleBottom);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(activity, R.layout.dialog_share, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Fields are assigned after binding but before setupContent, which reads activity, items
        // and shareItemListener to build the adapter.
        this.activity = activity;
        this.clickListener = clickListener;
        this.items = items;
        this.shareItemListener = shareItemListener;

        setCanceledOnTouchOutside(true);

        setupContent();
        bindCancelClick();
    }


    /**
     * Lets the adapter close the sheet; it is handed over as a method reference matching a Kotlin
     * function type that returns Unit.
     */
    private Unit dismissFromAdapter() {
        dismiss();
        return null;
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept. Only the
     * first cancel tap in each second acts.
     */
    @SuppressLint("CheckResult")
    public final void bindCancelClick() {
        RxView.clicks(tvCancel).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    public final void setupContent() {
        Window window = getWindow();
        // getWindow can return null, so the layout attributes are applied only when a window
        // exists.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        // Four columns: eight items fill two full rows, and a fifth item starts the second row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new ShareDialogAdapter(this.activity, shareItemListener, this::dismissFromAdapter);
        mRecyclerView.setAdapter(adapter);
        adapter.addItems(items, true);
    }
}
