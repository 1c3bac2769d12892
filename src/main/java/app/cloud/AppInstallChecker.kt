/*
 * Checks whether a package is installed by asking PackageManager for its info. A successful lookup
 * means it is installed, and isAppInstalled gives the same answer.
 */
package app.cloud

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

/** Whether an app is installed on the device, by package name. */
object AppInstallChecker {

    @JvmField
    val instance: AppInstallChecker = this

    fun isInstalled(context: Context?, packageName: String?): Boolean {
        // A null context or a null or empty package name counts as not installed, without asking
        // PackageManager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false
        }
        return try {
            context.packageManager.getPackageInfo(packageName!!, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isAppInstalled(context: Context?, packageName: String?): Boolean = isInstalled(context, packageName)
}
