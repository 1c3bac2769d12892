/*
 * Full-width ad popup that loads the action's background image and routes a tap on that image. It
 * has a close button that ignores repeat taps within 500 ms, and tapping outside the popup cancels
 * it.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import app.adpopup.ActionRouter2
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.databinding.DialogHomeIndexAdBinding
import com.jakewharton.rxbinding2.view.RxView
import image.ImageLoader
import a5.click
import java.util.concurrent.TimeUnit

class HomeIndexAdDialog(
    private val mActivity: Activity, private val beanAction: BeanAction?,
    var listener: ((BeanAction?) -> Unit)? = null
) : BaseVBDialog<DialogHomeIndexAdBinding>(mActivity) {

    override fun getHorizontalMargin(): Float {
        return 0f
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_home_index_ad
    }

    override fun initListener() {
        RxView.clicks(binding.ivClose).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
           dismiss()
        }
        binding.ivImage.click(beanAction?.click_id) {
            // Without a listener, the dialog dispatches the action itself and closes. With a
            // listener, the listener receives the action and the dialog stays open unless the
            // listener dismisses it.
            if (listener == null) {
                if (beanAction != null) {
                    ActionRouter2.dispatchAction(mActivity, beanAction)
                }
                dismiss()
            } else {
                listener?.invoke(beanAction)
            }
        }
    }

    override fun initView() {
        window?.setWindowAnimations(R.style.anim_show_hide)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // A null action leaves the image unloaded, and a tap on it then only closes the dialog.
        beanAction?.let {
            ImageLoader.load(mActivity, it.bgImgUrl, binding.ivImage, 0)
        }
    }
}
