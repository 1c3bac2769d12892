/*
 * Runs ShareLauncher.share for one ShareBean and platform string, then closes itself. initData
 * builds the ShareBean from FROM_SMLT extras (image path, bitmap flag, share type), or otherwise
 * reads the serialized bean that start passes. onCreate shrinks the window to a transparent 1x1
 * pixel. Every ShareListener callback restores the SdkLifecycle state, shows a toast and finishes.
 * onPause and onResume also close the activity once the user comes back from the share target.
 */
package com.a3733.cwbgamebox.ui.home.simulator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils

import util.ToastUtils

import manager.SdkLifecycle

import app.adpopup.AppLog
import app.adpopup.ShareLauncher

import cn.ShareBean

import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivitySandboxScreenRecordBinding

class SimulatorShareActivity : BaseVBActivity<ActivitySandboxScreenRecordBinding>() {
    var shareInfo: ShareBean? = null

    var platform: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_sandbox_screen_record;
    }

    override fun initData() {
        // hasExtra plus a false default means the FROM_SMLT branch runs only when the flag is
        // present and true.
        if (intent.hasExtra("FROM_SMLT") && intent.getBooleanExtra("FROM_SMLT", false)) {
            fromSmlt = true;
            shareInfo = ShareBean()
            shareInfo?.setToBitmap(intent.getBooleanExtra("IS_2_BITMAP", false))
            shareInfo?.image_file = intent.getStringExtra("IMG_PATH")
            // SHARE_TYPE falls back to 2 when the extra is absent.
            shareInfo?.share_type = intent.getIntExtra("SHARE_TYPE", 2)
        } else {
            shareInfo = intent.getSerializableExtra("serializable") as ShareBean?
        }

        platform = intent.getStringExtra("type")
        // A null ShareBean or a null or empty platform ends here with the failure toast, and no
        // share is attempted.
        if (shareInfo == null || TextUtils.isEmpty(platform)) {
            ToastUtils.show(this@SimulatorShareActivity, getString(R.string.sharing_failed));
            finish()
            return
        }

        ShareLauncher.share(
            this, platform, shareInfo,
            object : ShareLauncher.ShareListener {
                override fun onCancel() {
                    AppLog.log("SimulatorShareActivity", "onCancel")
                    // Passes back the current SdkLifecycle state before finishing, and onComplete
                    // and onError repeat this step.
                    SdkLifecycle.restore(mActivity, SdkLifecycle.getState())
                    ToastUtils.show(mActivity, "分享已取消")
                    (mActivity as BaseVBActivity<*>).finish()
                }

                override fun onComplete() {
                    AppLog.log("SimulatorShareActivity", "onComplete")
                    SdkLifecycle.restore(mActivity, SdkLifecycle.getState())
                    ToastUtils.show(mActivity, "分享成功")
                    (mActivity as BaseVBActivity<*>).finish()
                }

                override fun onError() {
                    AppLog.log("SimulatorShareActivity", "onError")
                    SdkLifecycle.restore(mActivity, SdkLifecycle.getState())
                    ToastUtils.show(mActivity, "分享失败")
                    (mActivity as BaseVBActivity<*>).finish()
                }
            })
    }



    companion object {

        fun start(activity: Activity?, platform: String?, shareInfo: ShareBean?) {
            if (activity == null) {
                return
            }

            val intent = Intent(activity, SimulatorShareActivity::class.java)
            intent.putExtra("type", platform)
            intent.putExtra("serializable", shareInfo)
            // Setting NEW_TASK with NEW_DOCUMENT lets the activity start in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            activity.startActivity(intent)
        }

    }

    var isPause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears both the window and decor backgrounds so the 1x1 window set below draws nothing
        // visible.
        window.setBackgroundDrawable(ColorDrawable(0))
        val decorView = window.decorView
        decorView.setBackgroundColor(Color.TRANSPARENT)
        val layoutParams = window.attributes
        layoutParams.width = 1//1像素，不要改
        layoutParams.height = 1//1像素，不要改
        window.attributes = layoutParams
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before initData, because initData reads getIntent and would
        // otherwise share the old extras again.
        setIntent(intent)
        initData()
    }

    override fun onPause() {
        super.onPause()
        // Set on every pause, so the first resume after the share target has been shown closes the
        // activity, even when no listener callback has arrived.
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        // 暂停后重新回到前台时结束
        if (isPause) {
            isPause = false
            finish()
        }
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Set to true only in the FROM_SMLT branch of initData and never reset to false here.
     */
    var fromSmlt = false;


}
