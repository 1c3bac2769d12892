/*
 * Runs one cloud-phone streaming session through BgsSdk in a process-wide singleton and routes the
 * events it produces. preload runs the SDK's preload step; initCloudPhone must come next, building
 * the SDK on an activity and storing the callback, then startPhone connects with a server token,
 * and pauseStream, resumeStream, sendKeyEvent and sendTransparentMsg act on that session until
 * stopPhone clears it. Before init, and after a stop that returns normally, those control calls do
 * nothing because sdk is null. Messages sent up from the cloud machine reach CloudMagicCallback,
 * which hands them to dispatchTransparentMsg to be routed by type back to the stored callback.
 * startGame and requestApkInstall are UI helpers that decide whether to open the play screen or
 * ask the server to install a package.
 */
package app.cloud

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import util.LoadingDialogUtil
import util.ToastUtils
import util.ViewUtils
import app.api.ApiCallback
import app.api.ApiManager
import manager.UserManager
import com.a3733.cwbgamebox.bean.BeanCloudEquipment
import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudGameViewFragment2
import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudOnHookActivity
import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity
import com.a3733.cwbgamebox.widget.floating.FloatingWindow
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.BeanCloudApkInfo
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBase
import com.alibaba.fastjson.JSON
import com.baidu.armvm.api.SdkView
import com.blankj.utilcode.util.ActivityUtils
import com.nortetec.commonplaysdk.BgsSdk
import com.nortetec.commonplaysdk.BgsSdkCallback
import com.nortetec.commonplaysdk.PreLoadListener
import org.json.JSONObject

object CloudMagic {

    /**
     * The SDK is built from an Activity and kept in a static field, which is why the leak lint
     * check is suppressed; null means no session exists.
     */
    @SuppressLint("StaticFieldLeak")
    private var sdk: BgsSdk? = null

    private val TAG = CloudMagic::class.java.simpleName

    /**
     * Replaced on each initCloudPhone and kept after stopPhone; failure paths and
     * dispatchTransparentMsg report through it.
     */
    private var callback: CloudMagicCallback? = null

    /**
     * Set to true once a preload reports code 0, and never set back to false.
     */
    private var preloadSuccess = false

    /**
     * onPreloadResult is registered as the listener; an exception thrown by preLoad itself is
     * printed and swallowed.
     */
    fun preload(context: Application) {
        try {
            val options = HashMap<String, Any?>()
            options["preLoadListener"] = PreLoadListener { code, msg ->
                onPreloadResult(code, msg)
            }
            BgsSdk.preLoad(context, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only code 0 counts as success; any other code is only logged.
     */
    fun onPreloadResult(code: Int, msg: String) {
        Log.d(TAG, "preload so code:$code, msg:$msg")
        if (code == 0) {
            preloadSuccess = true
        }
    }

    var token: String? = null

    /**
     * The same callback object is both stored here and passed to the SDK as sdkCallback, so SDK
     * events and dispatched transparent messages reach one listener.
     */
    fun initCloudPhone(activity: Activity, userId: String, sdkView: SdkView, callback: CloudMagicCallback) {
        CloudMagic.callback = callback
        sdk = BgsSdk(activity)
        val options = HashMap<String, Any>()
        options["sdkView"] = sdkView
        options["uuid"] = userId
        options["width"] = 5000
        options["height"] = 5000
        options["bitrate"] = 2048
        options["fps"] = 30
        options["sdkCallback"] = callback
        options["useSdkCollectVideo"] = true
        options["useSdkCollectAudio"] = true
        Log.e("CloudPlayActivity", "initPhone:$options")
        // Only initPhone is guarded: a failure there is reported as onInitFail with code 0, while
        // an exception from the BgsSdk constructor above reaches the caller.
        try {
            sdk?.initPhone(options)
        } catch (e: Exception) {
            CloudMagic.callback?.onInitFail(0, "启动失败")
            e.printStackTrace()
        }
    }

    /**
     * Lives on the singleton, so the 3-second delay throttle is shared by every CloudMagicCallback
     * instance.
     */
    private var lastDelayTime = 0L

    /**
     * Default listener that only logs SDK events; subclasses override the open hooks. Transparent
     * messages are forwarded to dispatchTransparentMsg, which calls the hooks on the stored
     * callback, not necessarily on this instance.
     */
    open class CloudMagicCallback: BgsSdkCallback() {

        override fun onConnectFail(code: Int, msg: String?) {
            Log.e(TAG, "onConnectFail:code=$code,msg=$msg")
        }

        override fun onConnectSuccess() {
            Log.e(TAG, "onConnectSuccess")
        }

        override fun onControlVideo(videoQuality: Int, fps: Int) {
            Log.e(TAG, "onControlVideo:videoQuality=$videoQuality,fps=$fps")
        }

        override fun onDisconnected(code: Int) {
            Log.e(TAG, "onDisconnected:code=$code")
        }

        override fun onInitFail(code: Int, msg: String?) {
            Log.e(TAG, "onInitFail:code=$code,msg=$msg")
        }

        override fun onInitSuccess() {
            Log.e(TAG, "onInitSuccess")
        }

        override fun onPlayInfo(info: String?) {
            // Throttle example: if the last report was at 10000 ms, info arriving at 12500 is
            // dropped and info at 13000 is parsed.
            if (System.currentTimeMillis() - lastDelayTime < 3000) {
                return
            }
            try {
                // Only the delayTime field is used; info that is not JSON, or whose delayTime is
                // not an integer, throws and is printed and swallowed.
                info?.let {
                    val jsonObject = JSONObject(it)
                    if (jsonObject.has("delayTime")) {
                        onDelayReport(jsonObject.getInt("delayTime").toLong())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The throttle timestamp is set here, so an override that skips super never throttles
         * later reports.
         */
        open fun onDelayReport(delay: Long) {
            lastDelayTime = System.currentTimeMillis()
            Log.e(TAG, "onDelay=delay=$delay")
        }

        override fun onRenderedFirstFrame(width: Int, height: Int) {
            Log.e(TAG, "onRenderedFirstFrame:width=$width,height=$height")
        }

        override fun onScreenRotation(rotation: Int) {
            Log.e(TAG, "onScreenRotation:rotation=$rotation")
        }

        override fun onStopped() {
            Log.e(TAG, "onStopped")
        }

        override fun onTransparentMsg(type: Int, data: String?, bindSrv: String?) {
            Log.e(TAG, "onTransparentMsg=type=$type,data=$data,bindSrv=$bindSrv")
            dispatchTransparentMsg(type, data, bindSrv)
        }

        override fun onTransparentMsgFail(type: Int, data: String?, bindSrv: String?) {
            Log.e(TAG, "onTransparentMsgFail=type=$type,data=$data,bindSrv=$bindSrv")
        }

        open fun onMessage(msg: String?) {}

        /**
         * Called by dispatchTransparentMsg for types 102, 103 and 100; the bean arguments are null
         * when data is missing or fails to parse.
         */
        open fun onStopRequest() {}

        open fun onApkInfo(apkInfo: BeanCloudApkInfo?) {}

        open fun onGameAction(action: BeanAction?) {}
    }

    /**
     * Pause and resume failures are reported as onConnectFail with code 0 on the stored callback.
     */
    fun pauseStream() {
        try {
            sdk?.pause()
        } catch (e: Exception) {
            callback?.onConnectFail(0, "连接失败")
            e.printStackTrace()
        }
    }

    fun resumeStream() {
        try {
            sdk?.resume()
        } catch (e: Exception) {
            callback?.onConnectFail(0, "连接失败")
            e.printStackTrace()
        }
    }

    /**
     * Values pass through unchanged; an exception is swallowed without notifying the callback.
     */
    fun sendKeyEvent(action: Int, keyCode: Int) {
        try {
            sdk?.sendKeyEvent(action, keyCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every message goes to the same fixed receiver string on the cloud side; exceptions are
     * swallowed.
     */
    fun sendTransparentMsg(type: Int, data: String) {
        try {
            sdk?.sendTransparentMsgReq(type, data, "com.xm.sqss.cloudmsg/.SqssCloudService")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 用于接收在云机中运行的app穿透的消息。例如，可以根据Type值区分：
     * Type为100时，data格式为BeanAction类，解析后回调onGameAction()；
     * Type为101时，表示获取token的消息；
     * Type为102时，回调onStopRequest()；
     * Type为103时，data格式为BeanCloudApkInfo类，解析后回调onApkInfo()；
     * 另外，向云机发送穿透消息的方法见sendTransparentMsg()
     */
    fun dispatchTransparentMsg(type: Int, data: String?, sender: String?) {
        // Type 91 is dropped whenever ViewUtils.isFastClick() returns true; no other type goes
        // through this check.
        if (type == 91 && ViewUtils.isFastClick()) {
            return
        }
        when (type) {
            90 -> {
                // 90表示隐藏全局悬浮窗
                val instance = FloatingWindow.getListener()
                // A null listener leaves the message ignored.
                instance?.setVisible(false)
            }

            91 -> {
                // 91表示通过intent在本应用内打开data中的链接
                data?.let {
                    try {
                        // With no activity on top the message is dropped; because let is inline,
                        // this return leaves dispatchTransparentMsg entirely.
                        val context = ActivityUtils.getTopActivity() ?: return
                        val uri = Uri.parse(it)
                        // The intent has no action or component, only the URI and this app's
                        // package, so it resolves to an activity of this app that filters that
                        // URI; a failure such as no match is printed and swallowed.
                        val intent = Intent()
                        intent.data = uri
                        intent.putExtra("is_in_cloud", true)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.setPackage(context.packageName)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            100 -> {
                // Type为100时，data格式为BeanAction类，会去解析data
                val action: BeanAction? = data?.let {
                    try {
                        JSON.parseObject(data, BeanAction::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

                callback?.onGameAction(action)
            }
            103 -> {
                // Type 103 handles parsing the same way: a missing or unparsable BeanCloudApkInfo
                // still reaches onApkInfo as null.
                val info: BeanCloudApkInfo? = data?.let {
                    try {
                        JSON.parseObject(data, BeanCloudApkInfo::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

                callback?.onApkInfo(info)
            }
            101 -> {
                // Type为101时，回传登录token（未登录时为空）
                val jsonObject = JSONObject()
                // When logged out, an empty token is sent, so the cloud side still gets a reply.
                val value = if (UserManager.getInstance().isLogin) UserManager.getInstance().token else ""
                jsonObject.put("token", value)
                // The sender is echoed back; a null sender is removed by JSONObject.put, so the
                // reply then has only the token field.
                jsonObject.put("msg_receive_action", sender)
                val rsp = jsonObject.toString()
                // The reply reuses type 101 and goes out through the same fixed receiver.
                sendTransparentMsg(type, rsp)
            }
            102 -> {
                // Type为102时，交由回调处理停止请求
                callback?.onStopRequest()
            }
            else -> {

            }
        }
    }

    /**
     * Does nothing until initCloudPhone has created the SDK; a thrown exception is reported as
     * onConnectFail with code 0.
     */
    fun startPhone(serverToken: String) {
        try {
            sdk?.startPhone(serverToken)
        } catch (e: Exception) {
            callback?.onConnectFail(0, "连接失败")
            e.printStackTrace()
        }
    }

    /**
     * sdk is cleared only when stopPhone returns normally; if it throws, the old instance stays
     * and later calls still reach it.
     */
    fun stopPhone() {
        try {
            sdk?.stopPhone()
            sdk = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The state holder is the CloudOnHookActivity itself, otherwise the last
     * CloudGameViewFragment2 in a FragmentActivity; any other caller must be a FragmentActivity
     * for the cast. Both branches apply the same device rules.
     */
    fun startGame(mActivity: Activity, game: BeanGame) {

        if (mActivity is CloudOnHookActivity) {
            val context = mActivity as CloudOnHookActivity

            // Only an explicit true counts as having a device; false or null goes to the purchase
            // branch.
            if (mActivity.isHaveEquipment.get() == true) {
                // A missing current device ends the call silently, even though the flag was true.
                val equipment: BeanCloudEquipment.EquipmentBean = context.currentEquipment
                    ?: return

                // Code 0 starts play, code 2 offers to buy more time, and any other code than 0, 1
                // or 2 does nothing.
                when (equipment.expire_code) {
                    0 -> {    // 时长可用
                        CloudPlayActivity.start(mActivity, equipment.getId(), game)
                    }
                    // Code 1 lets only the game already on the device start. If that game has
                    // cloudStatus 1, fresh details are fetched and play starts only when the
                    // refreshed game is no longer at status 1; otherwise an updating toast is
                    // shown.
                    1 -> {
                        if (game.getId() == context.currentEquipment?.game?.id) {
                            if (game.cloudStatus == 1) {
                                context.getEquipmentDetails(context.currentEquipment, "", true) { bean ->
                                    val hasUpdate = bean != null && bean.game != null && bean.game!!.cloudStatus == 1
                                    if (hasUpdate) {
                                        ToastUtils.show(mActivity, mActivity.getString(R.string.cloud_game_updating_tip))
                                    } else {
                                        CloudPlayActivity.start(mActivity, equipment.getId(), game)
                                    }
                                }
                            } else {
                                CloudPlayActivity.start(mActivity, equipment.getId(), game)
                            }
                        } else {
                            ToastUtils.show(mActivity, mActivity.getString(R.string.cloud_used_tip))
                        }
                    }
                    2 -> {    // 时长耗尽
                        context.showTipDialog(mActivity.getString(R.string.cloud_expired_tip),
                            mActivity.getString(R.string.go_to_buy)
                        ) { onActivityExpiredBuyClick(mActivity, it) }
                    }
                }
            } else {
                // available_devices equal to 1 offers the purchase dialog; any other value, or no
                // data, shows a toast only.
                val data = context.getData()
                if (data != null && data.available_devices == 1) {
                    context.showTipDialog(mActivity.getString(R.string.cloud_no_equipment_tip),
                        mActivity.getString(R.string.go_to_buy)) { onActivityNoDeviceBuyClick(mActivity, it) }
                } else {
                    ToastUtils.show(mActivity, mActivity.getString(R.string.cloud_no_enough_tip))
                }
            }
        } else {
            // 取最后一个匹配的云游戏Fragment
            val fragment = (mActivity as FragmentActivity).supportFragmentManager.fragments.findLast { it is CloudGameViewFragment2 } as? CloudGameViewFragment2
                ?: return

            // Same rules as the activity branch, but state, the detail refresh and the dialogs go
            // through the fragment.
            if (fragment.isHaveEquipment.get() == true) {
                val equipment: BeanCloudEquipment.EquipmentBean = fragment.currentEquipment
                    ?: return

                when (equipment.expire_code) {
                    0 -> {    // 时长可用
                        CloudPlayActivity.start(mActivity, equipment.getId(), game)
                    }
                    1 -> {
                        if (game.getId() == fragment.currentEquipment?.game?.id) {
                            if (game.cloudStatus == 1) {
                                fragment.getEquipmentDetails(fragment.currentEquipment, "", true) { bean ->
                                    val hasUpdate = bean != null && bean.game != null && bean.game!!.cloudStatus == 1
                                    if (hasUpdate) {
                                        ToastUtils.show(mActivity, mActivity.getString(R.string.cloud_game_updating_tip))
                                    } else {
                                        CloudPlayActivity.start(mActivity, equipment.getId(), game)
                                    }
                                }
                            } else {
                                CloudPlayActivity.start(mActivity, equipment.getId(), game)
                            }
                        } else {
                            ToastUtils.show(mActivity, mActivity.getString(R.string.cloud_used_tip))
                        }
                    }
                    2 -> {    // 时长耗尽
                        fragment.showTipDialog(mActivity.getString(R.string.cloud_expired_tip),
                            mActivity.getString(R.string.go_to_buy)
                        ) { onFragmentExpiredBuyClick(fragment, it) }
                    }
                }
            } else {
                val data = fragment.getData()
                if (data != null && data.available_devices == 1) {
                    fragment.showTipDialog(mActivity.getString(R.string.cloud_no_equipment_tip),
                        mActivity.getString(R.string.go_to_buy)) { onFragmentNoDeviceBuyClick(fragment, it) }
                } else {
                    ToastUtils.show(mActivity, mActivity.getString(R.string.cloud_no_enough_tip))
                }
            }
        }
    }

    /**
     * All four buy handlers ignore the clicked view and open the buy-or-renew flow on whichever
     * host showed the dialog.
     */
    private fun onActivityExpiredBuyClick(mActivity: Activity, view: View) {
        val context = mActivity as CloudOnHookActivity
        context.clickBuyOrRenew()
    }

    private fun onActivityNoDeviceBuyClick(mActivity: Activity, view: View) {
        val context = mActivity as CloudOnHookActivity
        context.clickBuyOrRenew()
    }

    private fun onFragmentExpiredBuyClick(fragment: CloudGameViewFragment2, view: View) {
        fragment.clickBuyOrRenew()
    }

    private fun onFragmentNoDeviceBuyClick(fragment: CloudGameViewFragment2, view: View) {
        fragment.clickBuyOrRenew()
    }

    /**
     * A loading dialog is shown before the request; a null apkInfo is replaced by an empty bean so
     * the request is still sent, and the dialog is hidden on success and on failure.
     */
    fun requestApkInstall(mActivity: Activity, equipId: String?, game: BeanGame?, apkInfo: BeanCloudApkInfo?) {
        LoadingDialogUtil.show(mActivity)
        ApiManager.getInstance().installApk(mActivity, equipId, game?.id, apkInfo ?: BeanCloudApkInfo(), object : ApiCallback<JBeanBase>() {

            override fun onOk(pi: JBeanBase?) {
                LoadingDialogUtil.hide()
                // The server message, if any, is toasted; when the caller is the play screen it
                // calls setFullScreen and then finishes.
                pi?.msg?.let { ToastUtils.show(mActivity, it) }
                if (mActivity is CloudPlayActivity) {
                    mActivity.setFullScreen()
                    mActivity.finish()
                }
            }

            // Failures only hide the dialog; the error code and text are not shown.
            override fun onNg(code: Int, text: String?) {
                LoadingDialogUtil.hide()
            }
        })
    }
}
