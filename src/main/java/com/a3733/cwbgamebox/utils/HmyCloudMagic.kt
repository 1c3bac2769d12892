/*
 * Singleton that drives one cloud-game session, using the top activity as host for most of its UI.
 * A launch runs checkLaunchable, then fetches the game config, initializes the cloud SDK if
 * needed, and hands a GameInfo built from that config to HmyCloudManager with this object as
 * listener. The SDK then calls the GameDialogListener overrides to show queue, queue-success, VIP,
 * alert and ad UI and to fetch user info. While a game runs, a java.util.Timer reports play time
 * to the server; responses update the cached remaining time, and some error codes end the session.
 * Game, config, dialogs and timers live in these shared fields, so only one session is tracked at
 * a time.
 */
package com.a3733.cwbgamebox.utils

import app.adpopup.AdManager
import app.dialog.impl.NewCommonDialog2
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.api.ApiCallback
import app.api.ApiManager
import bus.RxBus
import common.AppCallbacks
import hmy.cloud.CloudConstants
import hmy.cloud.HmyCloudManager
import com.a3733.cwbgamebox.bean.BeanHmyPlayTime
import com.a3733.cwbgamebox.bean.BeanHmyUserInfo
import com.a3733.cwbgamebox.bean.HmyGameConfigBean
import com.a3733.cwbgamebox.widget.dialog.HmyQueueDialog
import com.a3733.cwbgamebox.widget.dialog.NewCommonDialog
import com.a3733.cwbgamebox.widget.dialog.OpenHmyVipDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBaseBoolean
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.ui.etc.ServiceCenterActivity
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.a3733.lib_hmycloud.HmyLoadingActivity
import com.a3733.lib_hmycloud.NewHmyPlayActivity
import com.a3733.lib_hmycloud.bean.GameInfo
import com.a3733.lib_hmycloud.bean.HmyUserInfo
import com.a3733.lib_hmycloud.bean.UserInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.jakewharton.rxbinding2.view.RxView
import com.qq.e.ads.PortraitADActivity
import app.dialog.base.BaseDialog2
import manager.AppSettings
import manager.UserManager
import org.json.JSONObject
import app.play.api.EmptyInitCallback
import app.play.api.GameDialogListener
import app.play.api.PlayHost
import util.ActivityNavigator
import util.LoadingDialogUtil
import util.ToastUtils
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * The same object is passed as listener on every HmyCloudManager.startGame call, so callbacks from
 * any session read and change the same fields below.
 */
object HmyCloudMagic : GameDialogListener {

    // Hmy Cloud SDK 所需的全量变量
    private var currentGame: BeanGame? = null
    /**
     * Config of the game last handed to the SDK, set in launchGame. queueGame changes its priority
     * fields, and requestLogin, toUserInfo and the play-time reports refresh its cloud_user.
     * getUserInfo returns null until cloud_user is filled.
     */
    private var gameConfig: HmyGameConfigBean.DataBean? = null
    /**
     * Report interval in seconds. Only a positive report_play_time from the config replaces it,
     * and startPlayTimer2 reads it when scheduling, so a new value applies from the next timer
     * start: 60 gives a first report after 60 000 ms, then one every 60 000 ms.
     */
    private var reportPlayTime = 60
    /**
     * Set only by startPlayTimer2 and nulled by stopPlayTimer. Both are synchronized because the
     * timer thread also calls stopPlayTimer.
     */
    private var playTimer: Timer? = null
    private var playTimeTask: PlayTimeTask? = null
    /**
     * Recorded by startGame before the async config fetch. launchGame compares ids against it, so
     * a late response for a game the user has since left is dropped.
     */
    private var lastLaunchedGame: BeanGame? = null

    // UI 状态变量
    @SuppressLint("StaticFieldLeak")
    private var commonDialog: NewCommonDialog? = null

    /**
     * Queue dialog, created or refreshed by sendJsonMessage from JSON pushed by the SDK, and
     * closed by dismissDialog.
     */
    @SuppressLint("StaticFieldLeak")
    private var queueDialog: HmyQueueDialog? = null

    /**
     * Recreated on every showMenu call that finds no VIP dialog showing.
     */
    @SuppressLint("StaticFieldLeak")
    private var vipDialog: OpenHmyVipDialog? = null

    /**
     * "Queue success" dialog from startPlayTimer. While it is showing, a second call does not
     * build another.
     */
    @SuppressLint("StaticFieldLeak")
    private var queueSuccessDialog: NewCommonDialog? = null

    /**
     * Keeps PLAYING and END reports from overlapping with one in flight. Both response callbacks
     * clear it, and so does startPlayTimer2.
     */
    private var reporting = false
    /**
     * Holds one countdown only: startCountDown cancels any earlier one before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 定时上报游戏时长的任务
     */
    class PlayTimeTask : TimerTask() {
        /**
         * Runs on the Timer's own thread. If the game or config has been cleared it cancels the
         * timer instead of reporting.
         */
        override fun run() {
            if (currentGame == null || gameConfig == null) {
                stopPlayTimer()
                return
            }
            reportPlayTime()
        }
    }

    /**
     * 上报游戏时长
     */
    fun reportPlayTime(reportType: Int = CloudConstants.ReportType.PLAYING) {
        // Non-END reports are dropped, and the timer stopped, once the SDK is no longer in game.
        // END always goes through, so the final report is sent after leaving.
        val start = reportType == CloudConstants.ReportType.START
        val end = reportType == CloudConstants.ReportType.END
        if (!end && !HmyCloudManager.getInstance().isInGame()) {
            stopPlayTimer()
            return
        }

        // Stops the timer before sending END, so no PLAYING tick can follow the final report.
        if (end) {
            stopPlayTimer()
        }

        // A report already in flight causes this one to be skipped, START included. START does not
        // take the lock, so the first PLAYING tick is never blocked by it.
        if (reporting) return
        reporting = !start // 开始上报时不加锁

        Log.e(HmyCloudManager.TAG, "游戏时长:report type=${reportType}")
        // Sends the game id, the config's once_token and the game name. The top activity is the
        // request context.
        ApiManager.getInstance().reportPlayTime(getHostActivity(), currentGame?.id, gameConfig?.once_token,
            gameConfig?.game_name, reportType, object : ApiCallback<BeanHmyPlayTime>() {
                override fun onOk(bean: BeanHmyPlayTime?) {
                    reporting = false
                    // The new remaining time goes both into the cached cloud_user, which
                    // getUserInfo later returns, and to the SDK for display.
                    if (bean?.data != null) {
                        gameConfig?.cloud_user?.let {
                            it.play_time = bean.data.play_time
                        }
                        HmyCloudManager.getInstance().upPlayTime(bean.data.play_time)
                    }
                    Log.e(HmyCloudManager.TAG, "reportType=${reportType},游戏时长:report success")
                }

                // These codes skip the shared error popup and are handled in onNg. Example: -10003
                // is at most -10000, so it returns true and reaches the else branch below.
                override fun isSelfDealErr(errorCode: Int): Boolean {
                    // 以下错误码自行处理，不走通用弹窗
                    return errorCode == -40 || errorCode == -1
                            || errorCode == -4 || errorCode <= -10000
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    // Any failure clears the lock. For START and PLAYING reports the session is
                    // also released with false before any dialog is shown.
                    reporting = false
                    if (!end) {
                        HmyCloudManager.getInstance().releaseSession(false)
                    }
                    if (isSelfDealErr(errCode)) {
                        // -40 and -1 show their dialogs only for PLAYING reports. The other
                        // self-handled codes (-4 and those at most -10000) show the server message
                        // for START or PLAYING. Each button releases the session with true.
                        when (errCode) {
                            -40 -> {
                                if (reportType == CloudConstants.ReportType.PLAYING) {
                                    NewCommonDialog2.showMiniable(getHostActivity(), "游戏时长已耗尽", "您的游戏时长已耗尽，已为您断开连接", true, "退出游戏") {
                                        exitOnTimeUp(it)
                                    }
                                }
                            }

                            -1 -> {
                                if (reportType == CloudConstants.ReportType.PLAYING) {
                                    NewCommonDialog2.showMiniable(getHostActivity(), "网络异常", "检测到网络连接异常，已为你断开连接", true, "退出游戏") {
                                        exitOnNetworkError(it)
                                    }
                                }
                            }

                            else -> {
                                if (reportType != CloudConstants.ReportType.END) {
                                    NewCommonDialog2.showMiniable(getHostActivity(), "提示", errMsg, true, "退出游戏") {
                                        exitOnError(it)
                                    }
                                }
                            }

                        }
                    }
                    Log.e(HmyCloudManager.TAG, "reportType=${reportType},游戏时长:report error errorCode=${errCode} errMsg=${errMsg}")
                }

                // All three exit handlers do the same thing: release the session with true when
                // the dialog's exit button is pressed.
                private fun exitOnError(dialog: BaseDialog2<*>) {
                    HmyCloudManager.getInstance().releaseSession(true)
                }

                private fun exitOnNetworkError(dialog: BaseDialog2<*>) {
                    HmyCloudManager.getInstance().releaseSession(true)
                }

                private fun exitOnTimeUp(dialog: BaseDialog2<*>) {
                    HmyCloudManager.getInstance().releaseSession(true)
                }
            })
    }

    /**
     * 取消排队时长计时
     */
    private fun cancelCountDown(dialog: DialogInterface?) {
        // Installed as the queue-success dialog's dismiss listener, so the 30-second countdown
        // stops however that dialog closes.
        countDownTimer?.cancel()
    }

    /**
     * Sets a new queue priority on the server, copies the priority and the returned priority list
     * into gameConfig, and refreshes the queue dialog. It then relaunches the current game with
     * isRestart true. If gameConfig is null, launchGame gets a null config and only closes
     * dialogs.
     */
    fun queueGame(activity: Activity?, priority: Int, gameId: String?) {
        LoadingDialogUtil.show(getHostActivity())
        ApiManager.getInstance().setQueuePriority(getHostActivity(), gameId, priority, object : ApiCallback<HmyGameConfigBean?>() {
            override fun onOk(bean: HmyGameConfigBean?) {
                if (bean?.data == null)
                    return
                gameConfig?.priority = priority
                gameConfig?.priority_list = bean.data.priority_list
                queueDialog?.refresh(gameConfig)
                closeAllDialogs()
                launchGame(getHostActivity(), currentGame, gameConfig, true)
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                LoadingDialogUtil.dismiss()
            }
        })
    }

    /**
     * 启动游戏：先检查当前状态，再拉取游戏配置
     */
    fun startGame(activity: Activity?, game: BeanGame? = currentGame) {
        // checkLaunchable returns false whenever a session for some game already exists, and it
        // deals with that case itself, by resuming, asking to switch or restarting. It returns
        // true only after releasing any leftover session.
        if (!checkLaunchable(getHostActivity(), game)) {
            Log.e(HmyCloudManager.TAG, "启动失败game is null? ${currentGame == null}")
            return
        }
        // Marks this game as the newest request before the fetch, then closes open dialogs and
        // finishes ad screens so the launch UI lands on the right host.
        lastLaunchedGame = game
        resumeGame()

        registerStubActivities()

        LoadingDialogUtil.show(getHostActivity())
        ApiManager.getInstance().getGameConfig(getHostActivity(), game?.id, object : ApiCallback<HmyGameConfigBean?>() {
            override fun onOk(bean: HmyGameConfigBean?) {
                if (bean?.data == null)
                    return
                // An initialized SDK launches at once. Otherwise requestGameStart initializes it
                // first and launches from its success callback.
                if (HmyCloudManager.getInstance().isInitialized()) {
                    launchGame(getHostActivity(), game, bean.data)
                } else {
                    requestGameStart(getHostActivity()!!, game, bean.data)
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                LoadingDialogUtil.dismiss()
            }
        })
    }

    /**
     * 启动云游戏；与最近一次发起启动的游戏不一致时放弃本次启动
     *
     * @param activity
     * @param game
     * @param bean
     * @param isRestart
     */
    private fun launchGame(
        activity: Activity?,
        game: BeanGame?,
        bean: HmyGameConfigBean.DataBean?,
        isRestart: Boolean = false
    ) {
        // A null game or config means nothing to start, so only the session dialogs and loading
        // indicator are closed.
        if (game == null || bean == null) {
            resumeGame()
            return
        }

        // The check applies only when both ids are non-empty. Example: the user taps game A, then
        // game B. A's config arrives after lastLaunchedGame became B, so A is dropped and the
        // cloud released.
        if (lastLaunchedGame != null && !TextUtils.isEmpty(lastLaunchedGame?.id)
            && !TextUtils.isEmpty(game.id) && lastLaunchedGame?.id != game.id
        ) {
            releaseCloud()
            Log.e(
                HmyCloudManager.TAG,
                "启动游戏不一致，最新启动" + lastLaunchedGame?.title + "，当前触发启动" + game.title
            )
            return
        }

        // State is committed before the SDK start, and the game id is copied into the config so
        // toGameInfo and later relaunches use it.
        currentGame = game
        gameConfig = bean
        gameConfig?.game_id = game.id
        // Only a positive report_play_time replaces the interval. Zero or negative keeps the
        // previous value.
        if (gameConfig?.report_play_time!! > 0) {
            reportPlayTime = gameConfig?.report_play_time!!
        }
        // isRestart is true only on the queueGame path.
        HmyCloudManager.getInstance().startGame(getHostActivity(), toGameInfo(bean), isRestart, this)
    }

    /**
     * 检查是否继续启动
     */
    fun checkLaunchable(activity: Activity?, game: BeanGame?): Boolean {
        // Three busy states are checked in turn (in game, waiting for the stream, idle), each only
        // while currentGame is set. For the same game the session is resumed. For another game,
        // the first two states ask before releasing and restarting, while the idle state restarts
        // at once.
        if (currentGame != null && HmyCloudManager.getInstance().isInGame()) {
            if (game?.id != currentGame?.id) {
                createAlertDialog(
                    0, "你正在游戏中", "你正在游戏中，切换游戏将重新排队", "切换",
                    activity?.getString(R.string.cancel),
                    View.OnClickListener {
                        releaseCloud()
                        startGame(getHostActivity(), game)
                    }, View.OnClickListener { })
            } else {
                resumeGame(activity)
            }
            return false
        } else if (currentGame != null && HmyCloudManager.getInstance().isWaitingStream()) {
            if (game?.id != currentGame?.id) {
                createAlertDialog(
                    0, "你正在排队中", "你正在排队中，切换游戏将重新排队", "切换",
                    activity?.getString(R.string.cancel),
                    View.OnClickListener {
                        releaseCloud()
                        startGame(getHostActivity(), game)
                    }, View.OnClickListener { })
            } else {
                resumeGame(activity)
            }
            return false
        } else if (currentGame != null && HmyCloudManager.getInstance().isIdle()) {
            if (currentGame?.id != game?.id) {
                releaseCloud()
                // Clearing currentGame makes the nested startGame reach the final branch here, so
                // it returns true instead of looping back into this check.
                currentGame = null
                startGame(getHostActivity(), game)
            } else {
                resumeGame(activity)
            }
            return false
        }
        // No busy state was found, so any leftover SDK state is released before a fresh launch.
        releaseCloud()
        return true
    }

    /**
     * Ticks every 1000 ms and passes whole seconds left, truncated by integer division: 29 500 ms
     * shows as 29.
     */
    private fun startCountDown(time: Long, onTick: (Int) -> Unit, onFinish: () -> Unit) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                onFinish.invoke()
            }
        }
        countDownTimer?.start()
    }

    /**
     * 关闭广告相关的 Activity
     */
    fun registerStubActivities() {
        // Finishes ad SDK activities that may sit above the app. Most calls here use the top
        // activity as host, so this keeps an ad screen from becoming that host.
        try {
            ActivityUtils.finishActivity(Stub_Standard_Portrait_Activity::class.java)
            ActivityUtils.finishActivity(Stub_Standard_Landscape_Activity::class.java)
            ActivityUtils.finishActivity(PortraitADActivity::class.java)
            ActivityUtils.finishActivity(PortraitADActivity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化 SDK 后再启动游戏
     */
    fun requestGameStart(
        context: Context,
        game: BeanGame? = null,
        bean: HmyGameConfigBean.DataBean
    ) {
        // 获取sdk单例实例对象
        HmyCloudManager.getInstance().initSdk(
            context, bean.bid,
            bean.channel_id, false, object : EmptyInitCallback() {
                // Launches only when a game was given, with the same config that supplied bid and
                // channel_id to initSdk.
                override fun success() {
                    if (game != null) {
                        launchGame(getHostActivity() as Activity, game, bean)
                    }
                }

                // A failed init closes the loading indicator and shows a start-failure toast on
                // the passed context.
                override fun fail(msg: String?) {
                    LoadingDialogUtil.dismiss()
                    Log.e(HmyCloudManager.TAG, msg.toString())
                    ToastUtils.show(context, context.getString(R.string.start_fail))
                }
            })
    }

    /**
     * 判断是否为云游戏的游玩或加载界面
     */
    fun isLoadingActivity(activity: Activity?): Boolean {
        // True for any PlayHost implementation or the SDK loading screen.
        return (activity is PlayHost || activity is HmyLoadingActivity)
    }

    /**
     *  判断是否拥有可用云游戏资源
     */
    fun isCloudAvailable(): Boolean {
        // Cloud resources count as available once the SDK is initialized.
        return HmyCloudManager.getInstance().isInitialized()
    }

    /**
     * Builds the SDK's GameInfo from the config. Id, name and icon fall back to currentGame when
     * the config value is null or empty: an empty game_name gives currentGame.title. portrait is
     * true only for the value 1. Play time is set only when cloud_user is present, and the user id
     * and tokens come from the config.
     */
    fun toGameInfo(bean: HmyGameConfigBean.DataBean): GameInfo {
        val gameInfo = GameInfo()
        gameInfo.setId(if (bean.game_id.isNullOrEmpty()) currentGame?.id else bean.game_id)
        gameInfo.setClass_id(bean.game_classid)
        gameInfo.setDetailid(bean.detailid)
        gameInfo.setPackageName(bean.pkg_name)
        gameInfo.setName(if (bean.game_name.isNullOrEmpty()) currentGame?.title else bean.game_name)
        gameInfo.setIcon(if (bean.game_icon.isNullOrEmpty()) currentGame?.titlepic else bean.game_icon)
        gameInfo.setPriority(bean.priority)
        gameInfo.setPortrait(bean.portrait == 1)
        gameInfo.setAppChannel(bean.app_channel)
        gameInfo.setProtoData(bean.proto_data)
        gameInfo.setExtra_id(bean.extra_id)
        gameInfo.setCollect(bean.is_collect)
        gameInfo.setKeepAliveTime(bean.keep_alive_time)
        bean.virtual_operate_type?.let {
            gameInfo.setVirtualOperateType(it.toInt())
        }
        gameInfo.setExtraParams(bean.extra_params)
        //设置用户信息
        if (bean.cloud_user != null) {
            gameInfo.setPlayTime(bean.cloud_user!!.play_time)
        }

        val userChannelInfo = HmyUserInfo()
        userChannelInfo.userId = bean.user_id
        userChannelInfo.userToken = bean.user_token
        userChannelInfo.setC_token(bean.c_token)
        gameInfo.setUserInfo(userChannelInfo)

        return gameInfo
    }

    /**
     * Also caches the given data as gameConfig.cloud_user, which does nothing when gameConfig is
     * null. The app user's id, token and VIP flag are combined with the cloud end time, play time
     * and server time (0 by default).
     */
    fun toUserInfo(bean: BeanHmyUserInfo.DataBean, systemTime: Long = 0): UserInfo {
        gameConfig?.cloud_user = bean
        return UserInfo(
            UserManager.getInstance().getUserId(),
            UserManager.getInstance().getToken(),
            UserManager.getInstance().isVip(),
            bean.end_time,
            bean.play_time,
            systemTime
        )
    }

    fun releaseCloud() {
        HmyCloudManager.getInstance().release()
    }

    // --- GameDialogListener 回调实现 ---
    override fun onReconnect() {
        // While waiting for the stream it refetches user info with no callback. In any other state
        // it asks the SDK to check the start.
        if (HmyCloudManager.getInstance().isWaitingStream()) {
            requestLogin(getHostActivity(), null)
        } else {
            HmyCloudManager.getInstance().checkStart(getHostActivity())
        }
    }

    /**
     * Toggles favorite status for currentGame using its own class id, id and current flag; the
     * game argument is not read. On success the stored flag follows the response, and currentGame
     * is posted on RxBus as message 10012.
     */
    override fun showGameDialog(
        activity: Activity?,
        game: GameInfo?,
        isFavorite: Boolean,
        onHttp: AppCallbacks.GameDialogCallback?
    ) {
        if (ActivityNavigator.isInvalid(activity))
            return
        LoadingDialogUtil.show(activity)

        currentGame?.let { bean ->
            ApiManager.getInstance().toggleFavorite(bean.classid, bean.id, bean.isFavorite, activity,
                object : ApiCallback<JBeanBaseBoolean>() {
                    override fun onOk(bean: JBeanBaseBoolean?) {
                        LoadingDialogUtil.dismiss()
                        onHttp?.onSu(0)
                        currentGame?.isFavorite = bean != null && bean.isData
                        RxBus.getDefault()
                            .post(
                                RxBusBaseMessage(
                                    10012,
                                    currentGame
                                )
                            )
                    }

                    override fun onNg(errCode: Int, errMsg: String) {
                        LoadingDialogUtil.dismiss()
                        onHttp?.onError()
                    }
                })
        }
    }

    /**
     * Reports server time 0 here, unlike requestLogin, which passes the response's time.
     */
    override fun getUserInfo(): UserInfo? {
        if (gameConfig?.cloud_user == null) {
            return null
        } else {
            return toUserInfo(
                gameConfig?.cloud_user!!,
                0
            )
        }
    }

    /**
     * Shows the VIP dialog on the top activity unless one is already showing.
     */
    override fun showMenu() {
        val activity = getHostActivity()
        if (ActivityNavigator.isInvalid(activity))
            return
        if (vipDialog?.isShowing == true) {
            return
        }
        vipDialog?.dismiss()
        vipDialog = OpenHmyVipDialog(activity!!)
        vipDialog?.show()
    }

    /**
     * Closes the loading indicator and the queue dialog.
     */
    override fun dismissDialog() {
        LoadingDialogUtil.dismiss()
        queueDialog?.dismiss()
    }

    /**
     * 关闭通用弹窗
     */
    override fun restartGame() {
        commonDialog?.dismiss()
    }

    /**
     * Opens the VIP web page configured in AppSettings, passing the request code through.
     */
    override fun showTipDialog(activity: Activity?, requestCode: Int) {
        WebViewActivity.startHmyVip(activity, AppSettings.getInstance().getHmyVipUrl(), requestCode)
    }

    override fun getAppIcon(): Int {
        return R.mipmap.ic_launcher
    }

    /**
     * Fetches cloud user info. On success it stores the VIP flag, caches the data in gameConfig,
     * returns a UserInfo stamped with the server time and refreshes a visible queue dialog. On any
     * failure it releases the session with false and calls onError. Codes -4 and those at most
     * -10000 also show a dialog whose button releases the session with true.
     */
    override fun requestLogin(activity: Activity?, callback: AppCallbacks.ResultCallback<UserInfo>?) {
        ApiManager.getInstance().getHmyUserInfo(activity, object : ApiCallback<BeanHmyUserInfo?>() {
            override fun onOk(bean: BeanHmyUserInfo?) {
                if (bean?.data != null) {
                    UserManager.getInstance().setHmyVip(bean.data.is_hmy_vip())
                    gameConfig?.cloud_user = bean.data
                    callback?.onSu(toUserInfo(bean.data, bean.time))

                    if (queueDialog?.isShowing == true) {
                        queueDialog?.refresh(gameConfig)
                    }
                }
            }

            override fun isSelfDealErr(errorCode: Int): Boolean {
                return errorCode == -4 || errorCode <= -10000
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                HmyCloudManager.getInstance().releaseSession(false)
                if (isSelfDealErr(errCode)) {
                    NewCommonDialog2.showMiniable(getHostActivity(), "提示", errMsg, true, "退出游戏") {
                        resumeCloudSession(it)
                    }
                }

                callback?.onError()
            }

            private fun resumeCloudSession(dialog: BaseDialog2<*>) {
                HmyCloudManager.getInstance().releaseSession(true)
            }
        }
        )
    }

    /**
     * Starts the periodic timer before sending START. startPlayTimer2 clears the reporting lock
     * first, so a stale lock cannot block the START report.
     */
    override fun showFloatWindow(activity: Activity?) {
        startPlayTimer2()
        reportPlayTime(CloudConstants.ReportType.START)
    }

    override fun hideFloatWindow() {
        LoadingDialogUtil.dismiss()
    }

    /**
     * Closes every dialog this object owns, in turn: queue-success, VIP, the common alert (through
     * restartGame), then the queue dialog and loading indicator. startGame and launchGame call it
     * to clear old UI.
     */
    override fun resumeGame() {
        queueSuccessDialog?.dismiss()
        vipDialog?.dismiss()
        restartGame()
        dismissDialog()
        hideFloatWindow()
    }

    /**
     * Always stops periodic reporting. The END report is sent only when asked for.
     */
    override fun setMiniMode(isReportEnd: Boolean) {
        stopPlayTimer()
        if (isReportEnd) {
            reportPlayTime(CloudConstants.ReportType.END)
        }
    }

    /**
     * 显示通用弹窗
     */
    @SuppressLint("CheckResult")
    override fun createAlertDialog(
        type: Int,
        title: String?,
        msg: String?,
        sureText: String?,
        cancelText: String?,
        sureListener: View.OnClickListener?,
        cancelListener: View.OnClickListener?
    ): Dialog? {
        // Only one common dialog exists at a time: the loading indicator and any earlier alert are
        // dismissed first. An empty cancelText hides the cancel button. Clicks are throttled to
        // one per 500 ms. The dialog is dismissed before the listener runs, so a listener such as
        // the switch in checkLaunchable can open a new one. Back and outside taps cannot close it.
        val activity = getHostActivity()
        if (ActivityNavigator.isInvalid(activity)) {
            return null
        }

        LoadingDialogUtil.dismiss()

        commonDialog?.dismiss()

        commonDialog = NewCommonDialog.create(activity!!, title, msg, { _, tvCancel ->
            tvCancel.text = cancelText
            if (TextUtils.isEmpty(cancelText)) {
                tvCancel.visibility = View.GONE
            }
            RxView.clicks(tvCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    commonDialog?.dismiss()
                    cancelListener?.onClick(tvCancel)
                }
        }, { _, tvSure ->
            tvSure.text = sureText
            RxView.clicks(tvSure)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    commonDialog?.dismiss()
                    sureListener?.onClick(tvSure)
                }
        })
        commonDialog?.setCancelable(false)
        commonDialog?.setCanceledOnTouchOutside(false)
        commonDialog?.show()
        return commonDialog
    }

    /**
     * VIP or ad-free users get an emptied container and false. The container's tag holds the time
     * of the last ad load in milliseconds. Within 60 000 ms of it, a non-empty adNowView is moved
     * back in: tag 1 000 and now 50 000 differ by 49 000, so it is reused. Otherwise a new ad is
     * loaded.
     */
    override fun attachView(activity: Activity?, adLayout: FrameLayout?, adNowView: View?): Boolean {
        if (UserManager.getInstance().isVip() || UserManager.getInstance().isAdFree()) {
            adLayout?.removeAllViews()
            return false
        }

        if (ActivityNavigator.isInvalid(activity)) {
            return false
        }

        var lastShowAdTime: Long = 0
        try {
            // A missing or non-Long tag makes the cast throw and leaves 0, so the first call
            // always loads a fresh ad.
            lastShowAdTime = adLayout?.tag as Long
        } catch (_: Exception) {
        }

        // 一分钟内复用已展示的广告
        if (System.currentTimeMillis() - lastShowAdTime < 60000) {
            if (adNowView != null && adNowView is ViewGroup && adNowView.childCount > 0) {
                adLayout?.removeAllViews()
                adLayout?.addView(adNowView)
                return true
            }
        }

        if (adLayout != null) {
            adLayout.removeAllViews()
            val inflate = View.inflate(activity, R.layout.view_simulator_ad, adLayout)
            val flAd = inflate.findViewById<FrameLayout?>(R.id.flAd)
            if (flAd != null) {
                if (AdManager.getInstance().loadAd(
                        activity, 0.577f, flAd,
                        object : AdManager.AdCallback {
                            override fun onSuccess() {

                            }

                            override fun onError() {

                            }

                            override fun onClose() {
                                adLayout.removeAllViews()
                            }
                        })
                ) {
                    // The tag is stamped only when loadAd accepts the request, which starts the
                    // 60-second reuse window. Closing the ad empties the container.
                    adLayout.tag = System.currentTimeMillis()
                    return true
                }
            }
        }

        return false
    }

    override fun closeAllDialogs() {
        LoadingDialogUtil.showLoading(getHostActivity(), false)
    }

    /**
     * Adds cgtab=1 to the VIP URL, before any fragment so it stays in the query. A URL with a '?'
     * gets '&cgtab=1', others get '?cgtab=1': "a/b#c" becomes "a/b?cgtab=1#c".
     */
    override fun showExitTip(activity: Activity?, requestCode: Int) {
        val value = StringBuilder(AppSettings.getInstance().getHmyVipUrl())
        val queryAdd = if (value.contains("?")) {
            "&cgtab=1"
        } else {
            "?cgtab=1"
        }

        if (value.contains("#")) {
            value.insert(value.indexOf("#"), queryAdd)
        } else {
            value.append(queryAdd)
        }
        WebViewActivity.startHmyVip(activity, value.toString(), requestCode)
    }

    /**
     * The host is whatever activity is on top, not necessarily the one that started the game.
     */
    override fun getHostActivity(): Activity? {
        return ActivityUtils.getTopActivity()
    }

    /**
     * Restarts the current game from scratch. Does nothing when no game is set.
     */
    override fun clearState() {
        val game = currentGame ?: return
        releaseCloud()
        startGame(getHostActivity(), game)
    }

    /**
     * Queue updates are handled only while not playing. A visible queue dialog is refreshed with
     * the parsed JSON; otherwise a new one is built on the passed activity.
     */
    override fun sendJsonMessage(activity: Activity?, s: String?) {
        if (!HmyCloudManager.getInstance().isPlaying()) {
            LoadingDialogUtil.dismiss()
            if (ActivityNavigator.isInvalid(activity))
                return
            if (queueDialog?.isShowing == true) {
                queueDialog?.refresh(gameConfig, JSONObject(s))
                return
            }
            queueDialog = HmyQueueDialog(activity!!, JSONObject(s), gameConfig)
            queueDialog?.show()
        }
    }

    override fun showMiniWindow(activity: Activity?, frameLayout: FrameLayout?) {
    }

    /**
     * Closes the queue dialog, then shows the "queue success" dialog unless it is already up.
     * Cancel closes the session UI and releases the cloud. Enter relaunches currentGame with the
     * stored config. A 30-second countdown, started when the confirm button is set up, shows the
     * seconds on it ("进入游戏 25s"). When it ends the dialog closes and a requeue alert appears.
     */
    @SuppressLint("CheckResult")
    override fun startPlayTimer() {
        dismissDialog()
        if (queueSuccessDialog?.isShowing() == true) {
            return
        }

        val activity = getHostActivity()
        if (ActivityNavigator.isInvalid(activity))
            return

        queueSuccessDialog = NewCommonDialog.create(activity, "排队成功", "你已排队成功，否则排队超时将重新排队", { _, tvCancel ->
            tvCancel.text = activity!!.getString(R.string.cancel)
            RxView.clicks(tvCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    resumeGame()
                    releaseCloud()
                }
        },
            { _, tvSure ->
                tvSure.text = "进入游戏"
                RxView.clicks(tvSure)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        resumeGame()
                        registerStubActivities()
                        HmyCloudManager.getInstance().cancelQueueNotification()
                        launchGame(getHostActivity(), currentGame, gameConfig)
                    }
                // 30 秒内未进入游戏视为排队超时
                startCountDown(30000L, { tvSure.text = "进入游戏 " + it + "s" }, {
                    resumeGame()
                    HmyCloudManager.getInstance().cancelQueueNotification()
                    createAlertDialog(
                        0, "排队超时", "你已超时未进入游戏，如需游戏，请重新排队", "重新排队", "取消",
                        View.OnClickListener {
                            releaseCloud()
                            registerStubActivities()
                            startGame(getHostActivity(), currentGame)
                        }, View.OnClickListener { releaseCloud() })
                })
            }
        )
        // Any dismissal, including resumeGame closing it, stops the countdown so the timeout alert
        // cannot show later.
        queueSuccessDialog?.setOnDismissListener { cancelCountDown(it) }
        queueSuccessDialog?.setCancelable(false)
        queueSuccessDialog?.setCanceledOnTouchOutside(false)
        queueSuccessDialog?.show()
    }

    override fun showPlayTimeDialog(activity: Activity?, requestCode: Int) {
        WebViewActivity.start(activity, ServiceCenterActivity.getServiceCenterUrl(), requestCode)
    }

    /**
     * True while playing. When not playing, it is true if the SDK is preparing and the queue
     * dialog belongs to a different activity class than the top one, or if the stream is pending
     * while the app is in the background. Otherwise false.
     */
    override fun isFloatShowing(): Boolean {
        if (!HmyCloudManager.getInstance().isPlaying()) {
            if (HmyCloudManager.getInstance().isPreparing()) {
                if (queueDialog?.activity != null && queueDialog?.activity!!.javaClass.simpleName != getHostActivity()!!::class.simpleName) {
                    return true
                }
            }

            if (HmyCloudManager.getInstance().isWaitingStream() && !AppUtils.isAppForeground()) {
                return true
            }
            return false
        }
        return true
    }


    /**
     * Synchronized together with stopPlayTimer on this object, so starts from the main thread and
     * stops from the timer thread cannot interleave. Any old timer is cancelled first. The initial
     * delay and the period both equal reportPlayTime seconds.
     */
    @Synchronized
    fun startPlayTimer2() {
        reporting = false
        stopPlayTimer()
        Log.e(HmyCloudManager.TAG, "游戏时长:start")
        playTimer = Timer()
        val task = PlayTimeTask()
        playTimeTask = task
        // 按上报间隔周期性上报游戏时长
        playTimer?.schedule(task, 1000L * reportPlayTime, 1000L * reportPlayTime)
    }

    /**
     * 确保游戏时长计时器只被关闭一次
     */
    @Synchronized
    fun stopPlayTimer() {
        // playTimer is nulled in finally, so later calls skip the cancel even if cancel or purge
        // threw.
        if (playTimer != null) {
            Log.e(HmyCloudManager.TAG, "游戏时长:stop")
            try {
                playTimer?.cancel()
                playTimer?.purge()
            } catch (e: Exception) {
            } finally {
                playTimer = null
            }
        }
    }

    /**
     * Hands the stored config back to the SDK with isRestart false. With isCheckBackground, this
     * proceeds only when the SDK is both in game and preparing and the top activity is not
     * NewHmyPlayActivity. Without a stored config nothing happens.
     */
    fun resumeGame(activity: Activity?, isCheckBackground: Boolean = false) {
        if (isCheckBackground && (getHostActivity() is NewHmyPlayActivity || !HmyCloudManager.getInstance().isInGame() || !HmyCloudManager.getInstance().isPreparing())) {
            return
        }

        gameConfig?.let {
            HmyCloudManager.getInstance().startGame(getHostActivity(), toGameInfo(it), false, this)
        }
    }

    /**
     * Releases the SDK exactly as releaseCloud does.
     */
    fun cancelQueue() {
        HmyCloudManager.getInstance().release()
    }
}
