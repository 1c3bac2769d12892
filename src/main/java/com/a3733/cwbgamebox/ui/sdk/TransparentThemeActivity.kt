/*
 * Runs an invisible activity that does one task chosen by its intent extras and then closes
 * itself. The task is a popup ad, a login launch, or nothing. onCreate makes the window fully
 * transparent and closes the screen on a tap of the page, with taps throttled to one per second.
 * initData reads the extras, can switch to full screen and apply an orientation, then branches on
 * start_type. Every branch ends in finishSafely, and so does any exception that escapes initData's
 * outer block.
 */
package com.a3733.cwbgamebox.ui.sdk

import android.os.Bundle
import android.view.WindowManager
import app.adpopup.PopupAdManager
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityTransparentThemeBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.blankj.utilcode.util.ActivityUtils
import com.jakewharton.rxbinding2.view.RxView
import hh.MessageManager
import java.util.concurrent.TimeUnit

class TransparentThemeActivity : BaseVBActivity<ActivityTransparentThemeBinding>() {

    var isFullScreen = false

    override fun getLayoutResId(): Int = R.layout.activity_transparent_theme

    override fun initData() {
        try {
            // Only "activity_ads" and "activity_login" do any work; a null or any other value
            // makes the screen close at once.
            val startType = intent.getStringExtra("start_type")
            val requestedOrientation = intent.getStringExtra("orientation")
            isFullScreen = intent.getBooleanExtra("is_full_screen", false)
            if (isFullScreen) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                MessageManager.getInstance().setShowLoading(false).show(this)
            }
            
            try {
                // The extra must be a numeric string such as "1"; a non-number throws inside this
                // inner try, is logged, and the rest of initData still runs.
                if (!requestedOrientation.isNullOrEmpty()) {
                    // Apply the requested orientation
                    this.requestedOrientation = requestedOrientation.toInt()
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            
            if (startType == "activity_ads") {
                val boxPosition = intent.getIntExtra("box_position", 0)
                val gameId = intent.getStringExtra("game_id")
                val systemId = intent.getStringExtra("system_id")
                val params = HashMap<String, String?>()
                params["box_position"] = boxPosition.toString()
                params["gameId"] = gameId
                params["system_id"] = systemId
                // The screen stays open until the ad manager calls back; the callback's flag is
                // not used, and either way the activity closes.
                PopupAdManager.getInstance().showWithParams(this@TransparentThemeActivity, params) { ignore ->
                    onAdsFinished(ignore)
                }
            } else if (startType == "activity_login") {
                // Login is started on top first, and then this screen closes straight away.
                LoginActivity.startForResult(this@TransparentThemeActivity)
                finishSafely()
            } else {
                finishSafely()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finishSafely()
        }
    }

    private fun onAdsFinished(ignore: Boolean) {
        finishSafely()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp = window.attributes
        // Alpha 0 hides the whole window, yet taps on binding.page still reach the click handler
        // below.
        lp.alpha = 0.0f
        window.attributes = lp
        RxView.clicks(binding.page)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { onPageClicked(it) }
    }

    private fun onPageClicked(any: Any) {
        finishSafely()
    }

    fun finishSafely() {
        try {
            // This closes every open instance of this class, not only this one; if it throws, only
            // this instance is finished, and only while it is still alive.
            ActivityUtils.finishActivity(TransparentThemeActivity::class.java)
        } catch (throwable: Throwable) {
            // Fall back to finishing this instance directly
            if (ActivityUtils.isActivityAlive(this@TransparentThemeActivity)) {
                finish()
            }
        }
    }

    override fun finish() {
        // Zero animations keep the close as invisible as the transparent window.
        overridePendingTransition(0, 0)
        super.finish()
    }
}
