/*
 * Bottom sheet with save and cancel choices for an image viewer. Save runs the caller's
 * saveListener and then dismisses, and cancel only dismisses. Both buttons ignore repeat taps
 * within 500 ms.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import util.DensityUtil
import helper.DrawableUtils
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogImageViewerSaveBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class ImageViewerSaveDialog(
    val activity: Activity,
    private val saveListener: () -> Unit
) : BaseVBDialog<DialogImageViewerSaveBinding>(activity, R.style.DialogStyleBottom) {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_image_viewer_save
    }

    override fun getWidth(): Int {
        return MATCH_PARENT
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        RxView.clicks(binding.tvSave).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            saveListener.invoke()
            dismiss()
        }
        RxView.clicks(binding.tvCancel).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            dismiss()
        }
    }

    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Cancel gets a rounded background built in code, with a 29 dp corner radius converted to
        // pixels for the screen density.
        binding.tvCancel.background = DrawableUtils.roundRect(activity.resources.getColor(R.color.color_F0F1F5),DensityUtil.dp2px(29f))
    }

}
