/*
 * Wraps SandBoxCore, which installs, launches and uninstalls packages inside the sandbox, and
 * keeps the bookkeeping the screens query. Session marks, floating-window info and two flags about
 * the external helper app live only in memory in this object, so they start empty in each process.
 * The pinned order is the one value this object writes to AppPrefs, as a string list under
 * KEY_TOP. Sessions and pins are keyed by package and user id through key, while floating info is
 * keyed by package alone.
 */
package com.a3733.cwbgamebox.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import app.appinfo.AppInfo
import com.a3733.gamebox.app.App
import com.a3733.gamebox.bean.SGameInfo
import com.sqbox.lib.core.SandBoxCore
import data.AppPrefs

/**
 * Front of the app sandbox that runs games inside the box: the engine (SandBoxCore) keeps the apps
 * added to the sandbox and opens them; the launch flags, the pinned order and the floating-window
 * info the screens keep are held here.
 */
object SandboxMagic {

    private const val KEY_TOP = "sandbox_top_packages"
    private const val EXT_PACKAGE = "com.juliang.qsjjyxhnew.ext"

    private var extUninstalling = false
    private var extLaunchPending = false
    /**
     * Keys from key() of the apps passed to markLaunching; hasSandboxSession checks only this set,
     * not the engine.
     */
    private val launching = HashSet<String>()
    /**
     * Keyed by package name only, so every user id of one package shares a single entry.
     */
    private val floatingGameInfo = HashMap<String, SGameInfo.FloatingGameInfoBean?>()

    fun prepare(activity: Activity) {
        launching.clear()
    }

    fun launch(activity: Activity) {
        extLaunchPending = false
    }

    fun getInstalledPackages(): List<PackageInfo> = SandBoxCore.get().getInstalledPackages(App.app, 0)

    fun getPackageInfo(packageName: String?, userId: Int): PackageInfo? =
        SandBoxCore.get().getPackageInfo(App.app, packageName, userId)

    fun isSandboxPackage(packageName: String?): Boolean = SandBoxCore.get().isInstalled(App.app, packageName, 0)

    fun installApp(packageName: String?) {
        if (packageName != null) {
            SandBoxCore.get().installPackageAsUser(App.app, packageName, 0)
        }
    }

    fun hasSandboxSession(packageName: String?, userId: Int): Boolean =
        packageName != null && launching.contains(key(packageName, userId))

    fun hasAdPlugin(pluginPackage: String, userId: Int): Boolean = false

    fun is64Bit(applicationInfo: ApplicationInfo?): Boolean {
        // Without application info or a native library directory, the answer is whether the device
        // supports any 64-bit ABI.
        val abi = applicationInfo?.nativeLibraryDir ?: return Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()
        // Checks only whether the directory path contains "64": a path ending in "arm64" gives
        // true, and one ending in "arm" gives false.
        return abi.contains("64")
    }

    /**
     * The key is recorded before the launch call, so hasSandboxSession answers true from then on
     * until removeApp, clearAppData or clearAppCache drops it; a null package does nothing.
     */
    fun markLaunching(packageName: String?, userId: Int) {
        if (packageName != null) {
            launching.add(key(packageName, userId))
            SandBoxCore.get().launchApk(App.app, packageName, userId)
        }
    }

    fun recordFloatingGameInfo(packageName: String?, info: SGameInfo.FloatingGameInfoBean?) {
        if (packageName != null) {
            floatingGameInfo[packageName] = info
        }
    }

    fun startExtApp(activity: Activity, packageName: String?, userId: Int, aliasName: String?, modIcon: String?) {
        // Returns without doing anything when the package manager has no launch intent for the
        // external package, for example when it is not installed.
        val intent: Intent = activity.packageManager.getLaunchIntentForPackage(EXT_PACKAGE) ?: return
        intent.putExtra("package_name", packageName)
        intent.putExtra("user_id", userId)
        intent.putExtra("alias_name", aliasName)
        intent.putExtra("mod_icon", modIcon)
        // The new task flag starts the helper in its own task, separate from the calling
        // activity's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        extLaunchPending = false
        activity.startActivity(intent)
    }

    fun isExtLaunchPending(): Boolean = extLaunchPending

    fun setUninstallFlag(flag: Boolean) {
        extLaunchPending = flag
    }

    fun setExtUninstalling(uninstalling: Boolean) {
        extUninstalling = uninstalling
    }

    fun isExtUninstalling(): Boolean = extUninstalling

    /**
     * Reads the stored list, removes any earlier entry so a key appears at most once, then puts it
     * first when top is true: with [b#0, a#0], pinning a for user 0 gives [a#0, b#0], and
     * unpinning it gives [b#0].
     */
    fun setTop(packageName: String?, userId: Int, top: Boolean) {
        if (packageName == null) return
        val list = AppPrefs.getInstance().getStringList(KEY_TOP).toMutableList()
        list.remove(key(packageName, userId))
        if (top) {
            list.add(0, key(packageName, userId))
        }
        AppPrefs.getInstance().putStringList(KEY_TOP, list)
    }

    fun moveToTop(packageName: String?, userId: Int) {
        setTop(packageName, userId, true)
    }

    /**
     * Unpins the app and drops its in-memory session and floating info before the engine
     * uninstalls it.
     */
    fun removeApp(app: AppInfo) {
        setTop(app.packageName, app.userId, false)
        launching.remove(key(app.packageName, app.userId))
        floatingGameInfo.remove(app.packageName)
        SandBoxCore.get().uninstallPackageAsUser(App.app, app.packageName, app.userId)
    }

    fun deleteApp(app: AppInfo) {
        removeApp(app)
    }

    /**
     * Touches only the in-memory session and floating info; no call reaches SandBoxCore here.
     */
    fun clearAppData(packageName: String?, userId: Int) {
        launching.remove(key(packageName, userId))
        floatingGameInfo.remove(packageName)
    }

    fun clearAppCache(packageName: String?, userId: Int) {
        launching.remove(key(packageName, userId))
    }

    /**
     * A package p under user 10 gives "p#10", so the same package under two users gets two keys.
     */
    private fun key(packageName: String?, userId: Int): String = "$packageName#$userId"
}
