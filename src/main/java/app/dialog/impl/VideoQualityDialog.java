/*
 * Shows a dialog from HmyDialogVideoQuailtyBinding whose one wired action is the cancel button,
 * which closes it through dismiss.
 */
package app.dialog.impl;

import android.view.View;

import com.a3733.lb_hmycloud.databinding.HmyDialogVideoQuailtyBinding;

import app.dialog.base.BaseDialog2;

/**
 * description: 画质选择弹窗
 */
public class VideoQualityDialog extends BaseDialog2<HmyDialogVideoQuailtyBinding> {

    @Override
    public void setupViews() {

    }

    @Override
    public void bindEvents() {
        binding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

}
