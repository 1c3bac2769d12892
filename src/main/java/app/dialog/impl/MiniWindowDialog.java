/*
 * Shows a dialog from HmyDialogMiniWindowBinding whose one wired action is the cancel button,
 * which closes it through dismiss.
 */
package app.dialog.impl;

import android.view.View;

import com.a3733.lb_hmycloud.databinding.HmyDialogMiniWindowBinding;

import app.dialog.base.BaseDialog2;

/**
 * description: 进入悬浮窗 弹窗
 */
public class MiniWindowDialog extends BaseDialog2<HmyDialogMiniWindowBinding> {

    @Override
    public void setupViews() {

    }

    @Override
    public void bindEvents() {
        binding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

}
