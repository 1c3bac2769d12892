/*
 * Shows a download tip at most once per day on Xiaomi devices, using HTML text from AppSettings in
 * a full-width sheet pinned to the bottom. showIfNeeded decides whether the tip is due and keeps
 * the shown dialog in a static field, so dismissTip can close it. Every dismiss stores its outcome
 * in UserManager2, which the next showIfNeeded call reads.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import util.ToastUtils
import util.ViewUtils
import util.ActivityNavigator
import manager.AppSettings
import manager.UserManager2
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogMiuiDownloadTipBinding
import com.a3733.gamebox.ui.SplashActivity
import com.blankj.utilcode.util.RomUtils
import com.jakewharton.rxbinding2.view.RxView
import util.TimeUtils
import java.util.concurrent.TimeUnit

class MIUIDownloadTipDialog(val activity: Activity) : Dialog(activity, R.style.DialogStyleBottom) {

    lateinit var binding: DialogMiuiDownloadTipBinding

    init {
        initViews()
    }

    @SuppressLint("CheckResult")
    private fun initViews() {

        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_miui_download_tip, null, false)
        setContentView(binding.root)

        val window = window
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        binding.tvTip.text = Html.fromHtml(AppSettings.getInstance().getMiuiDownloadTip())

        // 点击确定
        RxView.clicks(binding.tvOk).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            dismiss()
        }
    }

    /**
     * Example: with the box checked, -100 is stored and showIfNeeded never shows the tip again.
     * Otherwise the stored time keeps the tip hidden for the rest of that day.
     */
    override fun dismiss() {
        // 勾选不再提示时记为 -100，否则记录本次时间
        UserManager2.getInstance().setMiuiTipTime(if (binding.cbNoTips.isChecked) -100L else System.currentTimeMillis())
        super.dismiss()
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: MIUIDownloadTipDialog? = null

        fun dismissTip() {
            instance?.dismiss()
        }

        fun showIfNeeded(activity: Activity, isToast: Boolean) {
            try {
                // If any check fails, both the dialog and the toast are skipped. Exceptions are
                // caught and printed rather than passed to the caller.
                if (!ActivityNavigator.isFinishing(activity) && !ViewUtils.isFastClick() && RomUtils.isXiaomi()
                    && !TextUtils.isEmpty(AppSettings.getInstance().getMiuiDownloadTip())
                    && activity !is SplashActivity
                ) {
                    val lastShowTime = UserManager2.getInstance().getMiuiTipTime()
                    // -100 means the user opted out. Any other value is the time of the last
                    // dismissal, and the tip is due again once that time is no longer today.
                    if (lastShowTime != -100L && !TimeUtils.isToday(lastShowTime)) {
                        // Dialogs must be created and shown on the UI thread. The finishing check
                        // is repeated because the activity can close before the posted block runs.
                        activity.runOnUiThread {
                            if (!ActivityNavigator.isFinishing(activity)) {
                                instance = MIUIDownloadTipDialog(activity)
                                instance?.show()
                            }
                            // The toast is shown even when the activity has finished in the
                            // meantime and the dialog was skipped.
                            if (isToast) {
                                ToastUtils.show(activity, "已添加到下载管理中")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
