/*
 * Acts as a splash screen between choosing a sandboxed game and the game starting. It reads the
 * game's package and sandbox user from the intent, looks the package up in the sandbox, shows its
 * name and icon and an optional banner ad, then asks the server for game info. That answer decides
 * whether a sandbox ad plugin shows a splash ad first or the launch goes on directly. Every launch
 * path then passes through checkArchAndLaunch, which sends 64-bit apps to a progress countdown
 * ending in launchGame and 32-bit apps to a separate ext app that may first need installing or
 * updating through dialogs.
 */
package com.a3733.cwbgamebox.ui.gameLibrary

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import adplugin.SandboxAdListener
import app.api.ApiCallback
import app.api.ApiManager
import com.a3733.cwbgamebox.bean.BeanSandboxSdkInfo
import com.a3733.cwbgamebox.bean.BeanSandboxSdkInfo.BeanInfo
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.cwbgamebox.widget.dialog.SandboxExtDialog
import com.a3733.cwbgamebox.widget.dialog.SandboxExtUninstallDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.SGameInfo
import com.a3733.gamebox.databinding.ActivitySandboxSplashBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.manage.DownloadFragment
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.nativ.NativeExpressADView
import com.sqbox.lib.utils.Slog
import ads.AdSdkHolder
import util.ActivityNavigator
import util.TimeUtils
import util.ToastUtils
import image.ImageLoader
import io.reactivex.Observable
import app.adpopup.AppLog
import manager.SandboxAdPlugin
import manager.UserManager
import manager.UserManager2
import gdt.AdConfig
import app.cloud.AppInstallChecker
import app.cloud.PluginAppLoader
import sandbox.SandboxSettings
import java.util.Random
import java.util.concurrent.TimeUnit

class SandBoxSplashActivity : BaseVBActivity<ActivitySandboxSplashBinding>() {
    var mPackageName: String? = null
    var mAppName: String? = null
    var mVersionCode: Int = 0
    /**
     * Display name resolved in initGameInfo, shown in tvName and handed to the ext app together
     * with mModIcon.
     */
    var mAliasName: String? = null
    var mModIcon: String? = null
    /**
     * Countdown length in milliseconds before launch; it also gates the banner ad, which loads
     * only when the value is above zero. It is overwritten from the "number" extra, which defaults
     * to the same 2000.
     */
    var mDelayTime: Int = 2000
    /**
     * Sandbox user from the "plugin_USER_ID" extra, -1 when absent, passed with mPackageName to
     * every SandboxMagic and PluginAppLoader lookup.
     */
    var mUserId: Int = -1

    /**
     * Banner ad objects are kept only so onDestroy can destroy whichever one loaded.
     */
    private var expressAd: TTNativeExpressAd? = null
    private var expressAdView: NativeExpressADView? = null
    /**
     * Sandbox package info for the game; null means not installed, and checkArchAndLaunch and
     * launchGame do nothing while it is null.
     */
    var info: PackageInfo? = null
    /**
     * Launch countdown, cancelled in onDestroy so onFinish cannot launch after the screen is gone.
     */
    var mTimer: CountDownTimer? = null
    /**
     * Built on first need and then reused; onPause and onResume check whether it is showing.
     */
    var dialog: SandboxExtDialog? = null
    var dialogTips: SandboxExtUninstallDialog? = null
    /**
     * Last ext app info from the server, kept so the uninstall receiver can reopen the install
     * dialog after the old ext app is removed.
     */
    var extSdkBean: BeanInfo? = null
    /**
     * Package of the ext app used for 32-bit games; matched in the uninstall receiver and queried
     * in getExtSdkInfo.
     */
    private val extPackageName: String = "com.juliang.qsjjyxhnew.ext"

    val TAG_Splash: String = SandBoxSplashActivity::class.java.simpleName

    /**
     * Registered in initView and unregistered in onDestroy. Only removal of the ext package
     * matters here: the uninstall prompt closes and, 500 ms later, the install dialog is offered
     * for the saved ext info, or nothing happens if getExtSdkInfo has not stored any yet.
     */
    private val uninstallReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_PACKAGE_REMOVED == intent.action) {
                // The flag is cleared for any removed package, before the package name is
                // compared.
                SandboxMagic.setUninstallFlag(false)
                val data = intent.data
                // Package broadcasts carry a package:<name> data URI, so the scheme-specific part
                // is the package name; an empty string if there is no data.
                val packageName = data?.schemeSpecificPart ?: ""
                if (extPackageName == packageName) {
                    dialogTips?.dismiss()
                    binding.tvMsg.postDelayed({
                        extSdkBean?.let { showExtDialog(it) }
                    }, 500)
                }
            }
        }
    }

    companion object {
        val TAG: String = "SandBoxSplashActivity"

        /**
         * 打开沙盒游戏的启动页
         * @param mPackageName 需要启动的包名
         */
        fun startSandboxActivity(
            context: Context,
            mPackageName: String?,
            userId: Int,
            mAppName: String?,
            delayTime: Int?,
            versionCode: Int?
        ) {
            Slog.w(TAG, "SandBoxSplashActivity startActivity start")
            val intent = Intent(context, SandBoxSplashActivity::class.java)
            // These extra keys must match the ones read in readIntentExtras.
            intent.putExtra("name", mAppName)
            intent.putExtra("content", mPackageName)
            intent.putExtra("number", delayTime)
            intent.putExtra("plugin_USER_ID", userId)
            intent.putExtra("s_version_code", versionCode)
            context.startActivity(intent)
        }

        /**
         * Entry used after an ad closes; the "adClose" tag only reaches the log, so the behaviour
         * is that of startRealActivity.
         */
        fun startFromAd(
            context: Activity,
            packageName: String?,
            userId: Int,
            appName: String?,
            versionCode: Int?
        ) {
            Slog.w(
                TAG,
                "SandBoxSplashActivity startActivity appName = $appName  versionCode = $versionCode"
            )
            startRealActivity(context, packageName, userId, appName, "adClose", versionCode)
        }

        /**
         * Checked entry point: a user who is not logged in is sent to login, and an empty package
         * name or a package not installed in the sandbox for that user stops with a toast.
         * Launches that pass get a fixed 1000 ms countdown, half the 2000 ms default used when the
         * extra is missing.
         */
        fun startRealActivity(
            context: Activity,
            packageName: String?,
            userId: Int,
            appName: String?,
            from: String?,
            versionCode: Int?
        ) {
            Slog.w(TAG, "SandBoxSplashActivity startActivity startRealActivity from $from")
            if (!UserManager.getInstance().isLoggedIn()) {
                LoginActivity.start(context)
                return
            }
            if (packageName.isNullOrEmpty()) {
                ToastUtils.show(context, "包名错误")
                return
            }
            val packageInfo = SandboxMagic.getPackageInfo(packageName, userId)
            if (packageInfo == null) {
                ToastUtils.show(context, "游戏未安装到沙盒中，启动失败")
                return
            }
            startSandboxActivity(context, packageName, userId, appName, 1000, versionCode)
        }
    }

    override fun isTitleEnabled(): Boolean {
        return false
    }

    /**
     * Logs every finish path, including the delayed one from onPause.
     */
    override fun finish() {
        super.finish()
        Slog.w(TAG_Splash, "SplashActivity onCreate finish")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sandbox_splash
    }

    /**
     * Missing extras fall back to the same values the fields start with: 2000 ms delay, user -1,
     * version code 0.
     */
    override fun readIntentExtras() {
        var intent: Intent? = intent
        if (intent != null) {
            mAppName = intent.getStringExtra("name")
            mPackageName = intent.getStringExtra("content")
            mDelayTime = intent.getIntExtra("number", 2000)
            mUserId = intent.getIntExtra("plugin_USER_ID", -1)
            mVersionCode = intent.getIntExtra("s_version_code", 0)
        }
    }

    fun initView() {
        binding.tvMsg.text = "正在为你准备游戏环境，请耐心等待"

        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package-removed broadcasts carry a package: data URI, and a filter without a matching
        // data scheme would not receive them.
        intentFilter.addDataScheme("package")
        registerReceiver(uninstallReceiver, intentFilter)
    }

    /**
     * onDestroy always unregisters the receiver, so initView registers it before initGameInfo gets
     * a chance to finish the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Slog.w(TAG_Splash, "SplashActivity onCreate create")
        initView()
        initGameInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTimer?.cancel()
        if (expressAd != null) {
            expressAd?.destroy()
        }
        if (expressAdView != null) {
            expressAdView?.destroy()
        }
        unregisterReceiver(uninstallReceiver)
    }

    /**
     * Leaving the splash screen finishes it only when no ext dialog is showing and no ext launch
     * is pending; then, if the game has a sandbox session for this user or is a sandbox package,
     * the activity finishes 2000 ms later.
     */
    override fun onPause() {
        super.onPause()
        val pkgName = mPackageName
        if (pkgName != null) {
            if (dialog != null) {
                if (dialog?.isShowing() == true) {
                    return
                }
            }

            if (SandboxMagic.isExtLaunchPending()) {
                return
            }
            if (SandboxMagic.hasSandboxSession(mPackageName, mUserId) || SandboxMagic.isSandboxPackage(
                    pkgName
                )
            ) {
                Observable.just(1)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        finish()
                    }
            }
        }
    }


    /**
     * When an ext launch is pending on return, the ext app is started after 500 ms if it is
     * installed by then, and the uninstall flag is reset at once. A showing ext dialog gets
     * refreshView.
     */
    override fun onResume() {
        super.onResume()
        if (SandboxMagic.isExtLaunchPending()) {
            binding.tvMsg?.postDelayed({
                startExtIfInstalled(this)
            }, 500)
            SandboxMagic.setUninstallFlag(false)
        }
        if (dialog != null) {
            if (dialog?.isShowing() == true) {
                dialog?.refreshView()
            }
        }
    }

    /**
     * Does nothing while the ext app is still absent, leaving the splash screen as it is.
     */
    private fun startExtIfInstalled(activity: SandBoxSplashActivity) {
        if (AppInstallChecker.isAppInstalled(
                activity.mActivity,
                "com.juliang.qsjjyxhnew.ext"
            )
        ) {
            activity.launchExtApp()
        }
    }

    /**
     * Server lookup keyed by the game's package and version code; handleGameInfo turns the reply
     * into the ad path.
     */
    private fun getGameListInfoFromChannelRequest(responseListener: ApiCallback<SGameInfo>) {
        ApiManager.getInstance()
            .getGameInfo(mActivity, mPackageName, mVersionCode, responseListener)
    }

    /**
     * Hands the game package, user, alias name and custom icon to the ext app, then finishes on
     * the UI thread, since callers include server callbacks and dialog clicks.
     */
    private fun launchExtApp() {
        Log.e("kovr", "kovr start ext......")
        SandboxMagic.startExtApp(this, mPackageName, mUserId, mAliasName, mModIcon)
        runOnUiThread { finish() }
    }

    /**
     * Fetches the ext version required for 32-bit games and compares it with the installed one.
     * Example cases, installed against required: 1200 against 1100 launches; 1050 against 1100
     * crosses the 1100 line and goes to the uninstall prompt; 1100 against 1150 shows the ext
     * dialog. With no info from the server, the ext app launches if installed, otherwise a toast
     * is shown and the activity finishes; a request error just finishes.
     */
    private fun getExtSdkInfo() {
        ApiManager.getInstance()
            .getSandboxSdkInfo(this, extPackageName, object : ApiCallback<BeanSandboxSdkInfo>() {
                override fun onOk(bean: BeanSandboxSdkInfo?) {
                    val isInstall = AppInstallChecker.isAppInstalled(mActivity, extPackageName)
                    val data = bean?.data?.info
                    if (data == null) {
                        if (isInstall) {
                            launchExtApp()
                        } else {
                            ToastUtils.show(mActivity, "游戏启动失败")
                            finish()
                        }
                    } else {
                        extSdkBean = data
                        val versionCode = AppUtils.getAppVersionCode(extPackageName)
                        if (isInstall) {
                            if (versionCode >= data.version) {
                                launchExtApp()
                            } else if (versionCode < 1100 && data.version >= 1100) {
                                showUninstallDialog(data)
                            } else {
                                showExtDialog(data)
                            }
                        } else {
                            showExtDialog(data)
                        }
                    }
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    finish()
                }
            })
    }

    /**
     * Fails fast with a toast when the package is not in the sandbox for this user. Otherwise it
     * loads the banner, shows the alias name and either the custom icon or the app's own icon,
     * then requests game info, which drives everything that follows.
     */
    private fun initGameInfo() {
        info = SandboxMagic.getPackageInfo(this.mPackageName, mUserId)
        if (info == null) {
            ToastUtils.show(this, "游戏未安装到沙盒中，启动失败")
            finish()
            return
        }
        // Always true here because of the return above.
        if (info != null) {
            if (mDelayTime > 0) {
                loadAds()
            }

            val icon =
                this.getPackageManager()
                    .getApplicationIcon(info!!.applicationInfo)
            val name =
                packageManager.getApplicationLabel(info!!.applicationInfo).toString()
            mAliasName = PluginAppLoader.getAliasName(name, mUserId, mPackageName)
            mModIcon = PluginAppLoader.getModIcon(mPackageName, mUserId)

            binding.tvName.setText(mAliasName)
            // A null or empty custom icon falls back to the sandbox app's own icon.
            if (mModIcon.isNullOrEmpty()) {
                binding.ivIcon.setImageDrawable(icon)
            } else {
                ImageLoader.load(this, mModIcon, binding.ivIcon)
            }

            loadGameInfo()
        }
    }

    private fun loadGameInfo() {
        getGameListInfoFromChannelRequest(object : ApiCallback<SGameInfo>() {
            override fun onOk(bean: SGameInfo?) {
                // Recorded before the null check, so a null reply records null floating info.
                SandboxMagic.recordFloatingGameInfo(mPackageName, bean?.floatingGameInfo)
                var infoMsg: String
                if (bean != null) {
                    handleGameInfo(false, bean)
                    infoMsg = "getGameListInfo onOk  " + bean.floatingGameInfo
                } else {
                    // A successful but empty reply is handled like an error: no splash ad, and the
                    // flag is set to false.
                    handleGameInfo(true, null)
                    infoMsg = "getGameListInfo null"
                }
                Slog.w("getGameListInfo", infoMsg)
            }

            override fun onNg(errCode: Int, errMsg: String) {
                handleGameInfo(true, null)
                Slog.w("getGameListInfo", "getGameListInfo onNg $errMsg $errCode")
            }
        })
    }

    /**
     * Sets the ad flag for this package and picks the next step. Floating info that is missing or
     * has classId 40 sets it true and tries the splash ad; any other classId, an empty reply or an
     * error sets it false and goes straight to the architecture check with mDelayTime and a 100 ms
     * tick. Example: classId 12 with default extras gives a 64-bit game a 2000 ms countdown
     * ticking every 100 ms.
     */
    private fun handleGameInfo(isError: Boolean, sGameInfo: SGameInfo?) {
        if (!isError) {
            if (sGameInfo != null && (sGameInfo.floatingGameInfo != null)) {
                if (sGameInfo.floatingGameInfo?.classId == 40) {
                    AppLog.log("checkSandBoxAppStart2", "up资源")
                    SandboxSettings.setFlag(
                        SandboxAdPlugin.getKeyForPackage(mPackageName),
                        true
                    )
                    loadSplashAd()
                } else {
                    AppLog.log("checkSandBoxAppStart2", "非up资源")
                    SandboxSettings.setFlag(
                        SandboxAdPlugin.getKeyForPackage(mPackageName),
                        false
                    )
                    checkArchAndLaunch(mDelayTime.toLong(), 100)
                }
            } else {
                AppLog.log("checkSandBoxAppStart2", "up资源")
                SandboxSettings.setFlag(SandboxAdPlugin.getKeyForPackage(mPackageName), true)
                loadSplashAd()
            }
        } else {
            AppLog.log("checkSandBoxAppStart2", "非up资源")
            SandboxSettings.setFlag(SandboxAdPlugin.getKeyForPackage(mPackageName), false)
            checkArchAndLaunch(mDelayTime.toLong(), 100)
            return
        }
    }

    /**
     * The ad plugin package comes from a stored setting; the splash ad is used only when that
     * setting is non-empty and SandboxMagic.hasAdPlugin accepts it for this user, otherwise the
     * normal countdown runs.
     */
    private fun loadSplashAd() {
        if (!SandboxSettings.getString(SandboxAdPlugin.getSettingKey(), "")
                .isNullOrEmpty() && SandboxMagic.hasAdPlugin(
                SandboxSettings.getString(
                    SandboxAdPlugin.getSettingKey(),
                    ""
                ) ?: "", mUserId
            )
        ) {
            AppLog.log("checkSandBox3LoadAd", "已安装广告插件")
            // The listener captures the current package and user, so onClose for another game or
            // user, or with a type other than 1, is ignored.
            SandboxAdPlugin.registerAdListener(object : SandboxAdListener {
                val pkgName: String? = mPackageName
                val userId: Int = mUserId
                override val adType: Int
                    get() = SandboxAdPlugin.getAdType()

                override fun onClose(pkgName: String?, userId: Int?, type: Int) {
                    if (this.pkgName == pkgName && this.userId == userId && this.pkgName != null && type == 1) {
                        Slog.w(
                            "registerCallbackAd",
                            "registerCallbackAd onClose $pkgName : $userId : $type"
                        )
                        // After the ad closes the countdown is 1 ms with a 1 ms tick, so a 64-bit
                        // game launches almost at once.
                        checkArchAndLaunch(1, 1)
                    }
                }

                override fun onShow(pkgName: String?, userId: Int?, type: Int) {
                }
            })

            // From here the launch continues only through the listener's onClose.
            SandboxAdPlugin.loadAd(mPackageName, mUserId)
        } else {
            AppLog.log("checkSandBox3LoadAd", "未安装广告插件")
            checkArchAndLaunch(mDelayTime.toLong(), 100)
        }
    }

    /**
     * Does nothing while info is null. 32-bit apps go to getExtSdkInfo and the ext app and ignore
     * both timing arguments; 64-bit apps get the countdown.
     */
    private fun checkArchAndLaunch(delayTime: Long, annal: Long) {
        if (info != null) {
            val applicationInfo = info!!.applicationInfo
            if (!SandboxMagic.is64Bit(applicationInfo)) {
                Log.e("kovr", "kovr check result 32 ......")
                getExtSdkInfo()
            } else {
                Log.e("kovr", "kovr check result 64 ......")
                launchWithDelay(delayTime, annal)
            }
        }
    }

    private fun launchWithDelay(delayTime: Long, annal: Long) {
        startTimer(delayTime, annal)
    }

    /**
     * Picks one banner source. When both are configured they alternate through the shared
     * DownloadFragment.adTimes counter. A loader given true falls back to the other one if its
     * load fails, and that fallback is given false, so at most two attempts are made.
     */
    private fun loadAds() {
        val hasExpress = AdSdkHolder.enabled && !TextUtils.isEmpty(AdSdkHolder.expressPosId)
        val hasNative = AdConfig.enabled && !TextUtils.isEmpty(AdConfig.nativePosId)

        if (hasExpress && hasNative) {
            // 两种广告都可用时轮流展示，首次随机选择
            if (DownloadFragment.adTimes == 0) {
                // A random start of 0 shows native and leaves the counter at 0, so the next call
                // picks at random again; a start of 1 shows express, and later calls count 2, 3,
                // 4, alternating native, express, native.
                DownloadFragment.adTimes = Random().nextInt(2)
            } else {
                DownloadFragment.adTimes += 1
            }
            if (DownloadFragment.adTimes % 2 == 0) {
                loadNativeAd(true)
            } else {
                loadExpressAd(true)
            }
        } else if (hasExpress) {
            loadExpressAd(false)
        } else if (hasNative) {
            loadNativeAd(false)
        }
    }

    /**
     * Loads the express banner into expressAdContainer and stores the loaded ad for onDestroy; on
     * failure the native banner is tried only when useBackup is true.
     */
    private fun loadExpressAd(useBackup: Boolean) {
        AdSdkHolder.showExpressAd(
            mActivity, AdSdkHolder.expressPosId, 600, 0,
            binding.expressAdContainer,
            object : AdSdkHolder.ExpressAdCallback {
                override fun onLoadFailed() {
                    if (useBackup) {
                        loadNativeAd(false)
                    }
                }

                override fun onExpressLoaded(ad: TTNativeExpressAd) {
                    expressAd = ad
                }

                override fun onFullScreenLoaded(ad: TTFullScreenVideoAd) {}

                override fun onAdClose() {}
            })
    }

    /**
     * Counterpart of loadExpressAd for the native banner, using the same container and the same
     * one-step fallback.
     */
    private fun loadNativeAd(useBackup: Boolean) {
        AdConfig.showNativeAd(
            mActivity, AdConfig.nativePosId,
            binding.expressAdContainer,
            object : AdConfig.NativeAdCallback {
                override fun onLoadFailed() {
                    if (useBackup) {
                        loadExpressAd(false)
                    }
                }

                override fun onAdLoaded(adView: NativeExpressADView) {
                    expressAdView = adView
                }

                override fun onAdClose() {}
            })
    }

    /**
     * The dialog and its click callback are created only once, so later calls show the same dialog
     * built with the first BeanInfo. A callback value of true launches the ext app and false
     * finishes the splash; nothing is shown once the activity is invalid.
     */
    private fun showExtDialog(bean: BeanInfo) {
        if (dialog == null) {
            dialog = SandboxExtDialog(this, bean);
            dialog?.setClickCallback { isInstall ->
                if (isInstall) {
                    launchExtApp()
                } else {
                    finish()
                }

            }
        }
        if (!ActivityNavigator.isActivityInvalid(this)) {
            dialog?.show()
        }
    }

    /**
     * Skipped, with the ext app launched directly, when the user already accepted the tip or the
     * stored tip time falls on today. The dialog is built once with a start action that launches
     * the ext app, while its message is updated from each call's bean.
     */
    private fun showUninstallDialog(bean: BeanInfo) {
        val isShow = UserManager2.getInstance().hasAcceptedExtTip();
        val isSameDay = TimeUtils.isSameDay(
            System.currentTimeMillis(),
            UserManager2.getInstance().getExtTipTime()
        );
        if (isShow || isSameDay) {
            launchExtApp()
            return
        }
        if (dialogTips == null) {
            dialogTips = SandboxExtUninstallDialog(mActivity)
            dialogTips?.setOnStart {
                launchExtApp()
            };
        }
        dialogTips?.setMsg(bean.update_msg);
        if (!ActivityNavigator.isActivityInvalid(
                this
            )
        ) {
            dialogTips?.show()
        }
    }

    /**
     * Progress is elapsed time over total, capped at 99 until onFinish. Example: delayTime 2000
     * with 1500 ms left gives (2000 - 1500) * 100 / 2000 = 25, shown as "加载中..25.0%" because the
     * value is a float.
     */
    private fun startTimer(delayTime: Long, interval: Long) {
        binding.progress.progress = 0
        binding.tvProgress.text = "加载中..0%"
        mTimer = object : CountDownTimer(delayTime, interval) {
            override fun onTick(millisUntilFinished: Long) {
                // Cancelling here also stops onFinish, so an invalid activity never reaches
                // launchGame.
                if (ActivityNavigator.isActivityInvalid(mActivity)) {
                    mTimer?.cancel()
                    return
                }

                var progress = (delayTime - millisUntilFinished) * 100f / delayTime
                if (progress > 99f) progress = 99f
                binding.progress.setProgress(progress.toInt())
                binding.tvProgress.text = "加载中..$progress%"
            }

            override fun onFinish() {
                binding.progress.progress = 99
                binding.tvProgress.text = "加载中..99%"
                launchGame()
            }
        }
        mTimer?.cancel()
        mTimer?.start()
    }

    /**
     * Final step for 64-bit games: shows a start message, calls SandboxMagic.markLaunching with
     * the package and user, and finishes. A null package name returns without finishing.
     */
    private fun launchGame() {
        if (info != null) {
            val pkgName = mPackageName ?: return
            val msg = if (mAppName.isNullOrEmpty()) {
                "游戏启动中，请稍后..."
            } else {
                // Uses mAppName from the intent, not the alias name shown in tvName.
                String.Companion.format("%s启动中，请稍后...", mAppName)
            }
            binding.tvMsg.setText(msg)
            SandboxMagic.markLaunching(pkgName, mUserId)
            finish()
        }
    }
}
