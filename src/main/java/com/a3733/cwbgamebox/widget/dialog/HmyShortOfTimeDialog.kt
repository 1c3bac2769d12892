/*
 * Bottom sheet with a close button and a button that opens the SVIP recharge page with request
 * code 1001 and then dismisses. Its SVIP section is hidden for users who are already VIP.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import manager.UserManager
import com.a3733.cwbgamebox.utils.HmyCloudMagic
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogHmyShortOfTimeBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class HmyShortOfTimeDialog(val activity: Activity) :
    BaseVBDialog<DialogHmyShortOfTimeBinding>(activity, R.style.DialogStyleBottom) {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_hmy_short_of_time
    }

    override fun getWidth(): Int {
        return MATCH_PARENT
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        RxView.clicks(binding.ivClose).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            dismiss()
        }
        RxView.clicks(binding.tvOpen).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            app.adpopup.ActionRouter2.openSvipRechargeForResult(activity, 1001)
            dismiss()
        }
    }

    override fun initView() {}

    override fun show() {
        super.show()
        // Checked after super.show() on every show, so a user who has become VIP since the last
        // showing no longer sees the SVIP section.
        binding.clSvip.visibility = if (UserManager.getInstance().isVip()) GONE else VISIBLE
    }
}
