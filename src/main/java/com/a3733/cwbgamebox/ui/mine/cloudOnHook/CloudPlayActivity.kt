/*
 * Runs a cloud-device play session for one game, taking the device id and game from the intent. It
 * asks the server for a device, and the reply either carries a list of loading steps or the uid
 * and token needed to connect. A list of steps starts a loop: showLoadingStep picks the current
 * step, startTimer counts it down with a progress bar, and the timer's onFinish advances
 * currentCount and calls requestEquipment again. The loop ends when a reply has no step list or
 * the steps run out. Once connected, CloudMagic callbacks drive isClouding, orientation, the
 * floating window, disconnect dialogs and reconnection through requestEquipment(true). The
 * counters, mTimer and the reused tipDialog are shared by all these paths.
 */
package com.a3733.cwbgamebox.ui.mine.cloudOnHook

import bus.RxBus
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.adpopup.ActionRouter2
import app.adpopup.ClickFilter
import app.api.ApiCallback
import app.api.ApiManager
import app.cloud.CloudMagic
import util.ActivityNavigator
import util.LoadingDialogUtil
import util.ToastUtils
import manager.UserManager
import manager.UserManager2
import com.a3733.cwbgamebox.bean.BeanCloudEquipment
import com.a3733.cwbgamebox.bean.BeanCloudScreenConfig
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.cwbgamebox.widget.dialog.CloudCloseTipDialog
import com.a3733.cwbgamebox.widget.floating.FloatingWindow
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.BeanCloudApkInfo
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.databinding.ActivityCloudPlayBinding
import com.a3733.gamebox.ui.MainActivity
import com.a3733.gamebox.widget.dialog.CommonDialog
import hh.MessageManager
import io.reactivex.disposables.Disposable
import kotlin.math.min

class CloudPlayActivity : BaseVBActivity<ActivityCloudPlayBinding>() {
    var game: BeanGame? = null
    var equipId: String? = null
    /**
     * Set true only in onConnectSuccess, and set false on init or connect failure, disconnect and
     * stop; onBackPressed reads it to decide whether to ask before closing.
     */
    var isClouding = false
    var mTimer: CountDownTimer? = null
    var dialog: CloudCloseTipDialog? = null
    var tipDialog: CommonDialog? = null
    /**
     * Starts true and changes only in onScreenRotation; applyOrientation and applySdkSize read it,
     * and applySdkSize uses it to swap width and height.
     */
    var isPortrait = true
    /**
     * Set by showLoadingStep and cleared by resetCounters; it decides whether the timer's onFinish
     * sends the next request or only fills the bar to 99%.
     */
    var isRollPoling = false //标记是否轮询

    var currentCount = 0     //第几步
    /**
     * Incremented before every request and sent to the server; it is zeroed after any reply that
     * is not a loading step.
     */
    var currentSunCount = 0 /*总共请求次数*/
    /**
     * Computed once per polling run from the seconds in ask_interval: steps of 2 and 3 seconds
     * give 5 * 1000 = 5000.
     */
    var allAskTimes: Long = 0 /* 所有步骤预计总毫秒数*/
    var currentSunTimes: Long = 0 /* 已完成步骤累计毫秒数*/

    /**
     * The latest reply's data, kept so onDisconnected can read timeout_tip later.
     */
    var data: BeanCloudEquipment.DataBean? = null
    /**
     * Assigned by initRxBus during init and disposed in onDestroy, so init must have run before
     * the activity is destroyed.
     */
    lateinit var subscribe: Disposable
    /**
     * Stored before connecting, because onInitSuccess and the reconnect path both start the phone
     * with this field.
     */
    var serverToken: String = ""
    companion object{
        fun start(context: Context, equipId: String?, game: BeanGame?) {
            // The extras "id" and "game" are read back under the same keys in initIntent, and the
            // game is read as a Serializable.
            context.startActivity(Intent(context, CloudPlayActivity::class.java).putExtra("id", equipId).putExtra("game", game))
        }
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_play
    }

    override fun initIntent() {
        this.equipId = intent?.getStringExtra("id")
        this.game = intent?.getSerializableExtra("game") as BeanGame?
    }

    /**
     * RxBus is subscribed before the first request, so a logout seen during loading already stops
     * the session.
     */
    override fun init() {
        binding.setActivity(this)
        game?.let { binding.game=it }
        // Shows CloudMagic.token when it is non-empty, otherwise the loading tips string.
        binding.tvTip.text= if (CloudMagic.token.isNullOrEmpty()) getString(R.string.cloud_loading_tips) else CloudMagic.token
        setFullScreen()
        initRxBus()
        requestEquipment()
        if (game?.cloudStatus == 4){
            // With the defaults (2000 ms, the default loading text, percentage shown) and
            // isRollPoling false, this timer ends by setting the bar to 99% and does not request
            // again.
            startTimer()
        }
        CloudMagic.preload(application)
    }

    /**
     * 申请云设备，
     * data.loading_config_list 非空 表示需要轮询
     * @param isRenew true表示重连
     */
    private fun requestEquipment(isRenew: Boolean = false ) {
        // Also applies to calls made from the step timer's onFinish: a call inside the ClickFilter
        // window returns without a request.
        if (ClickFilter.isFastClick()) return
        if (ActivityNavigator.isFinished(this)) return
        // Counted before the call, so the first request sends currentSunCount 1.
        currentSunCount += 1
        ApiManager.getInstance().requestCloudEquipment(this, equipId, game?.id, game?.packageName, currentCount, currentSunCount,
            object : ApiCallback<BeanCloudEquipment>() {
                override fun onOk(bean: BeanCloudEquipment?) {
                    data = bean?.data
                    // A non-empty step list means the server wants another polling round, so the
                    // counters are kept and the step is shown instead of connecting.
                    if (!data?.loading_config_list.isNullOrEmpty()) {
                        showLoadingStep(data)
                        return
                    }
                    // Any reply without steps ends polling, so the step counters and the request
                    // count go back to zero.
                    resetCounters()
                    currentSunCount = 0
                    LoadingDialogUtil.dismiss()

                    val uid: String? = bean?.data?.info?.uid
                    val serverToken: String? = bean?.data?.info?.server_token
                    // 判断是否申请到了接入所需的信息
                    if (uid.isNullOrEmpty() || serverToken.isNullOrEmpty()) {
                        mTimer?.cancel()
                        showTipDialog(getString(if (isRenew) R.string.cloud_disconnecting_fail else R.string.cloud_start_fail), getString(R.string.back_box), false)
                        return
                    }
                    // resetCounters has just cleared isRollPoling, so calling onFinish directly
                    // only fills the bar to 99% and does not start another request.
                    mTimer?.onFinish()

                    // 展示加载结束文案
                    data?.loading_end?.let {
                        binding.tvProgress.text = it
                    }
                    FloatingWindow.setTitle(bean?.data?.info?.title)
                    val showHomeBtn = bean?.data?.is_show_home_btn() == true
                    FloatingWindow.setShowHomeBtn(showHomeBtn)
                    // The field is written before connecting because the SDK callbacks read this
                    // field, not the local value.
                    this@CloudPlayActivity.serverToken = serverToken
                    // A reconnect starts the phone again with the new token without calling
                    // initCloudPhone; the first connection goes through connectSdk.
                    if (isRenew) {
                        CloudMagic.startPhone(this@CloudPlayActivity.serverToken)
                    } else {
                        connectSdk(uid)
                    }
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    LoadingDialogUtil.dismiss()
                    resetCounters()
                    currentSunCount = 0
                    // Only codes at or below -10000 show a dialog; other errors just dismiss
                    // loading and reset the counters, with no message shown.
                    if (errCode <= -10000) {
                        showTipDialog(errMsg, getString(R.string.confirm), false)
                        return
                    }
                }

                override fun onTokenError(activity: Activity?) {
                    // The dialog has no cancel button and its positive button closes the page.
                    showTipDialog("登录失效", getString(R.string.got_it), false
                    ) { finish() }
                }
            })
    }

    /**
     * 接入SDK
     * @param uid
     */
    private fun connectSdk(uid: String?) {
        val sdkView = binding.sdkView
        // Each callback updates the shared state; the init and connect results decide isClouding,
        // and the rest route SDK events to dialogs, the floating window or layout.
        CloudMagic.initCloudPhone(this, uid.orEmpty(), sdkView, object : CloudMagic.CloudMagicCallback() {
            override fun onInitSuccess() {
                super.onInitSuccess()
                // Reads the serverToken field, which onOk set before calling connectSdk.
                CloudMagic.startPhone(serverToken)
            }

            override fun onInitFail(errCode: Int, errMsg: String?) {
                super.onInitFail(errCode, errMsg)
                // The cancel button shows only for a non-zero errCode; both buttons use the
                // default listeners, which finish the page.
                showTipDialog(errMsg, getString(R.string.confirm), errCode != 0)
                isClouding = false
            }

            override fun onConnectSuccess() {
                super.onConnectSuccess()
                LoadingDialogUtil.dismiss()
                // Deferred to the sdkView queue and skipped if the page has finished, then the SDK
                // container is made visible.
                postDelayed { setFullScreen();binding.llSdkView.visibility=View.VISIBLE }
                isClouding = true
            }

            override fun onConnectFail(errCode: Int, errMsg: String?) {
                super.onConnectFail(errCode, errMsg)
                showTipDialog(errMsg, getString(R.string.confirm), errCode != 0)
                LoadingDialogUtil.dismiss()
                isClouding = false
            }

            override fun onApkInfo(apkInfo: BeanCloudApkInfo?) {
                // The install request is deferred the same way, so it runs only if the page is
                // still alive.
                postDelayed { CloudMagic.requestApkInstall(this@CloudPlayActivity, equipId, game, apkInfo) }
            }

            override fun onMessage(msg: String?) {
                showTipDialog(msg, getString(R.string.back_box), false)
            }

            override fun onGameAction(action: BeanAction?) {
                if (action != null) {
                    var dstPage: String? = null
                    // Codes listed here lead to a named bottom tab and need a confirmation first;
                    // any other code is dispatched right away below.
                    when (action.actionCode) {
                        30 -> dstPage = "福利中心"
                        46 -> dstPage = "首页"
                        5, 1047 -> dstPage = "排行榜"
                        12 -> dstPage = "首页"
                        17 -> dstPage = "辅助空间"
                        else -> {
                        }
                    }
                    // 底部tab页需要提示
                    if (!dstPage.isNullOrEmpty()) {
                        val nextPageTitle = action.nextPageTitle
                        // A non-empty nextPageTitle replaces the tab name in the prompt.
                        val fmtDstPage = if (!nextPageTitle.isNullOrEmpty()) action.nextPageTitle else dstPage
                        showTipDialog("是否关闭当前挂机画面前往${fmtDstPage}？\n此操作不会影响您的挂机进程",
                            mActivity.getString(R.string.sure), true,
                            { }) {
                            val it = Intent(mActivity, MainActivity::class.java)
                            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            ActivityNavigator.startActivity(mActivity,it)
                            ActionRouter2.dispatchAction(this@CloudPlayActivity, action)
                        }
                        return
                    }
                    ActionRouter2.dispatchAction(this@CloudPlayActivity, action)
                }
            }

            /**
             * rotation 为 0 时为竖屏，方向变化时重新设置屏幕方向
             * @param rotation
             */
            override fun onScreenRotation(rotation: Int) {
                super.onScreenRotation(rotation)
                // Rotation 0 counts as portrait and any other value as landscape; for example 90
                // while portrait sets isPortrait false and reapplies the orientation, while a
                // repeat of the same state does nothing.
                val newPortrait = rotation == 0
                if (newPortrait != isPortrait) {
                    isPortrait = newPortrait
                    postDelayed{
                        applyOrientation()
                    }
                }
            }

            override fun onStopRequest() {
                // Goes through onBackPressed, so while isClouding the close dialog is shown
                // instead of closing at once.
                postDelayed{onBackPressed()}
            }

            override fun onDisconnected(code: Int) {
                super.onDisconnected(code)
                isClouding = false
                LoadingDialogUtil.dismiss()
                // The server's timeout_tip or a default is used only when code equals 196626; any
                // other code replaces it with the generic fail-and-retry text.
                var timeoutTip =  if (data?.timeout_tip.isNullOrEmpty()) getString(R.string.cloud_disconnecting_long_time) else data?.timeout_tip
                if(196626 != code){
                    timeoutTip = getString(R.string.cloud_disconnecting_fail_and_retry)
                }
                // The cancel button uses the default listener and finishes the page; confirm shows
                // a reconnecting loader and requests a device with isRenew true after 5000 ms.
                showTipDialog(timeoutTip, positiveListener = {
                    postDelayed(5000){requestEquipment( true) }
                    LoadingDialogUtil.showWithMessage(this@CloudPlayActivity,getString(R.string.cloud_reconnection))
                })
            }

            override fun onDelayReport(delay: Long) {
                super.onDelayReport(delay)
                FloatingWindow.updateDelay(delay)
            }

            override fun onRenderedFirstFrame(videoWidth: Int, videoHeight: Int) {
                super.onRenderedFirstFrame(videoWidth, videoHeight)
                // The first frame's size is what sets the video height in the floating window.
                adjustScreenScale(videoWidth, videoHeight)
            }

            override fun onStopped() {
                super.onStopped()
                isClouding = false
            }
        })
    }

    /**
     * 订阅RxBus，用户未登录时提示登录失效
     */
    private fun initRxBus() {
        // Runs on every RefreshEvent; only a logged-out state stops the phone and shows a dialog
        // that finishes the page.
        subscribe = RxBus.getDefault().toObservable(
            UserManager.RefreshEvent::class.java).subscribe {
            if (!UserManager.getInstance().isLogin()) {
                CloudMagic.stopPhone()
                showTipDialog("登录失效", getString(R.string.back_box), false) { finish() }
            }
        }
    }

    /**
     * 延迟执行，页面已销毁时不执行
     * @param action
     * @param delayMillis
     */
    private fun postDelayed( delayMillis: Long = 0, action: () -> Unit) {
        // Posted on sdkView's queue, and the finished check happens when the action runs, not when
        // it is posted.
        binding.sdkView.postDelayed({
            if (!ActivityNavigator.isFinished(this)) {
                action()
            }
        }, delayMillis)
    }

    /**
     * 重置轮训相关计数器
     */
    private fun resetCounters() {
        // currentSunCount is not cleared here; callers zero it themselves after calling this.
        mTimer?.cancel()
        allAskTimes = 0
        currentSunTimes = 0
        currentCount = 0
        isRollPoling = false
    }

    /**
     * 横竖切换
     * = -1 SCREEN_ORIENTATION_UNSPECIFIED
     * = 0 SCREEN_ORIENTATION_LANDSCAPE
     * = 1 SCREEN_ORIENTATION_PORTRAIT
     * = 2 SCREEN_ORIENTATION_USER
     */
    private fun applyOrientation() {
        // A fixed portrait or landscape request keeps the screen in the chosen orientation and
        // ignores the device sensor.
        requestedOrientation = if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The stored screen config is reapplied with the new orientation's sides, and nothing
        // happens when getScreenConfig returns null.
        FloatingWindow.getScreenConfig()?.let { applySdkSize(it) }
    }

    private fun showLoadingStep(data: BeanCloudEquipment.DataBean?) {
        if(data!=null){
            // All steps are used up. For a list of 3, steps 0, 1 and 2 run and currentCount 3
            // lands here. Cancel finishes the page, and confirm starts over from step 0 with a
            // fresh request.
            if(currentCount>=data.loading_config_list!!.size){
                resetCounters()
                mTimer?.onFinish()
                showTipDialog(data.error_msg,getString(R.string.sure),true,{
                    finish()
                }, { requestEquipment(false) })
            }else{
                // The total is computed only for the first reply of a polling run; later replies
                // keep it even if their step list differs.
                if (!isRollPoling){
                    binding.progress.progress=0
                    mTimer?.cancel()
                    mTimer?.onFinish()
                    allAskTimes=0
                    data.loading_config_list?.forEach {
                        allAskTimes += it.ask_interval
                    }
                    allAskTimes = allAskTimes*1000
                }
                // Set after the total is computed so later replies in this run skip the recount.
                isRollPoling = true
                binding.ivBack.visibility=View.VISIBLE
                // ask_interval is in seconds, so it is multiplied by 1000 to get the timer length.
                binding.tvMsg.text= data.loading_config_list!![currentCount].loading_tip
                startTimer(data.loading_config_list!![currentCount].loading_text,
                    data.loading_config_list!![currentCount].ask_interval*1000L,
                    data.is_show_progress_text())
            }
        }
    }

    /**
     * For example a config of 720 by 1280 gives the view 720 by 1280 in portrait and 1280 by 720
     * in landscape.
     */
    private fun applySdkSize(config: BeanCloudScreenConfig) {
        if (isPortrait) {
            binding.sdkView.layoutParams.width = config.width
            binding.sdkView.layoutParams.height = config.height
        } else {
            binding.sdkView.layoutParams.width = config.height
            binding.sdkView.layoutParams.height = config.width
        }
        binding.sdkView.requestLayout()
    }

    private fun showCloseDialog() {
        // Built once; later calls show the same instance, and its window does not take focus.
        if (dialog == null) {
            dialog = CloudCloseTipDialog(this)
            dialog?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            dialog?.setTitle(getString(R.string.back_app))
            dialog?.setMsg(getString(R.string.cloud_play_close_tips))
            dialog?.setPositiveBtn(getString(R.string.confirm)) { finish() }
            dialog?.setCancelBtn(getString(R.string.cancel)) { dialog?.dismiss() }
        }
        dialog?.show()
    }

    /**
     * 首帧渲染后显示悬浮窗，并按视频宽高比调整显示高度
     * @param videoWidth
     * @param videoHeight
     */
    private fun adjustScreenScale(videoWidth: Int, videoHeight: Int) {
        // Deferred so it runs only on a live page. The listener routes close to onBackPressed,
        // config changes to applySdkSize, refresh to refreshPlayState, and home to a key event
        // sent through CloudMagic.
        postDelayed {
            FloatingWindow.show(this, object : FloatingWindow.FloatingWindowListener {
                override fun onClose() {
                    onBackPressed()
                }

                override fun onScreenConfigChanged(config: BeanCloudScreenConfig) {
                    applySdkSize(config)
                }

                override fun onRefresh(isShowToastAndLoading: Boolean) {
                    refreshPlayState(isShowToastAndLoading)
                }

                override fun onHomeClick() {
                    CloudMagic.sendKeyEvent(-1, 172)
                }
            })

            // 按视频宽高比计算显示高度
            val minSize = min(binding.sdkView.width, binding.sdkView.height)
            val hl = minSize * 1.0f / videoWidth * videoHeight
            FloatingWindow.setVideoHeight(hl.toInt())
        }
    }

    /**
     * 展示提示框
     */
    private fun showTipDialog(msg: String?, positiveBtnText:String=getString(R.string.confirm),isShowCancel:Boolean=true,navigationListener: View.OnClickListener=View.OnClickListener { finish() },
                              positiveListener: View.OnClickListener=View.OnClickListener { finish() }) {
        // A null or empty message shows nothing. The default button text is confirm, cancel is
        // shown by default, and both default listeners finish the page.
        if (!msg.isNullOrEmpty()){
            if (ActivityNavigator.isFinished(this)) return
            postDelayed{
                // Any dialog already showing is dismissed first, so only one tip is visible at a
                // time.
                tipDialog?.dismiss()
                // The dialog is built once and reused.
                if (tipDialog == null) {
                    tipDialog = CommonDialog(this)
                    tipDialog?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    // Together with NOT_FOCUSABLE, this lets touches outside the dialog reach the
                    // windows behind it.
                    tipDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                    tipDialog?.setTitle(getString(R.string.tips))
                    tipDialog?.setCanceledOnTouchOutside(false)
                    tipDialog?.setCancelable(false)
                }
                tipDialog?.show()
                // The buttons, message and cancel visibility are set on every call, so the reused
                // dialog shows the latest request.
                tipDialog?.setCancelBtn(getString(R.string.cancel), navigationListener)
                tipDialog?.setPositiveBtn(positiveBtnText,positiveListener)
                tipDialog?.setMsg(msg)
                tipDialog?.setShowNegativeBtn(isShowCancel)
            }
        }
    }

    /**
     * 刷新云设备状态，可选显示加载框和提示
     */
    fun refreshPlayState(showToast: Boolean) {
        // Filtered fast clicks return before any loader appears.
        if (ClickFilter.isFastClick())
            return
        if (showToast)
            LoadingDialogUtil.show(this)
        // Both outcomes dismiss the loader and call setFullScreen; only success with showToast
        // shows a toast.
        ApiManager.getInstance().refreshCloudEquipment(this, equipId, game?.packageName, object : ApiCallback<JBeanBase>() {
            override fun onOk(bean: JBeanBase?) {
                LoadingDialogUtil.dismiss()
                setFullScreen()
                if (showToast) {
                    ToastUtils.show(this@CloudPlayActivity, getString(R.string.refresh_success))
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                setFullScreen()
                LoadingDialogUtil.dismiss()
            }
        })
    }

    /**
     * 启动倒计时， 并支持轮训展示进度条
     * @param loadingText
     * @param delayTime
     * @param isShowProgressText
     */
    fun startTimer(loadingText: String?=getString(R.string.cloud_loading_text),delayTime: Long=2000,isShowProgressText:Boolean?=true) {
        // Ticks every 100 ms for delayTime and replaces any earlier mTimer reference.
        mTimer = object : CountDownTimer(delayTime, 100) {
            var loadingTextStr:String?=null
            override fun onFinish() {
                // When polling, the finished step's length is added to currentSunTimes and the
                // next step's request is sent.
                if (isRollPoling){    //轮训来的
                    currentSunTimes += delayTime
                    ++currentCount
                    requestEquipment()
                }else{
                    binding.progress.progress=99
                    if (isShowProgressText==true){
                        binding.tvProgress.text = "${loadingTextStr}（99%）"
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                loadingTextStr = loadingText
                if (ActivityNavigator.isFinished(mActivity)){
                    mTimer?.cancel()
                    return
                }
                // Polling example: allAskTimes 5000, currentSunTimes 2000, delayTime 3000 and 1500
                // ms left give (1500 + 2000) * 100 / 5000 = 70. A single timer with 2000 ms total
                // and 500 ms left gives 75.
                var percent =  if (isRollPoling){ //是否是轮训
                     //所有阶段预期时间和
                    ((delayTime -millisUntilFinished + currentSunTimes ) * 100.0f / allAskTimes).toInt()
                }else{
                    //每个阶段内时间计算
                    ((delayTime  - millisUntilFinished) * 100.0f / delayTime).toInt()
                }
                // Capped so the bar never reaches 100 from the timer.
                if (percent > 99) {
                    percent = 99
                }
                binding.progress.progress=(percent)
                if (isShowProgressText==true){
                    binding.tvProgress.text = "${loadingTextStr}（${percent}%）"
                }
            }
        }
        // Before the first tick, the text shows whatever progress value the bar already holds.
        binding.tvProgress.text = if (isShowProgressText==true) "${loadingText}（${binding.progress.progress}%）" else loadingText
        mTimer?.start()
    }

    fun clickBackgroundLoading(view: View) {
        // Finishes at once, without the close confirmation that onBackPressed may show.
        finish()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            // Every ACTION_UP reaches FloatingWindow before normal dispatch, and the event is
            // still passed on.
            FloatingWindow.onTouchUp()
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onResume() {
        setFullScreen()
        super.onResume()
        // Reapplies the stored orientation after returning.
        applyOrientation()
        CloudMagic.resumeStream()
    }

    override fun onStop() {
        super.onStop()
        // The stream pauses when the page is no longer visible and resumes in onResume.
        CloudMagic.pauseStream()
    }


    override fun onBackPressed() {
        // The confirmation shows only while a session is connected and the user has not chosen to
        // skip it.
        if (isClouding && !UserManager2.getInstance().isSkipCloudCloseTip()) { // 游戏中：提示是否关闭
            showCloseDialog()
        } else { // 选服中、已结束：直接关闭
            super.onBackPressed()
        }
    }

    /**
     * Dismisses loader and dialogs, cancels the timer so no further step request fires, removes
     * the floating window, stops the phone and disposes the login subscription.
     */
    override fun onDestroy() {
        LoadingDialogUtil.dismiss()
        dialog?.dismiss()
        tipDialog?.dismiss()
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onDestroy()
        mTimer?.cancel()
        FloatingWindow.dismiss()
        CloudMagic.stopPhone()
        RxBus.dispose(subscribe)
    }

    /**
     * 设置全屏
     */
    fun setFullScreen() {
        // Called from init, onResume, onConnectSuccess and both refreshPlayState outcomes, so it
        // runs again after each of those.
        MessageManager.getInstance()
            .setSticky(false).bind(this)
    }

}
