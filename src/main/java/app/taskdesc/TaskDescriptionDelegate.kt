/*
 * Rewrites the recent-tasks entry of the app running in the BActivityThread host. It builds the
 * label by passing the app's own label through PluginAppLoader's alias lookup for the current user
 * and package, and it loads a custom icon from a file path. A new TaskDescription is built only
 * when that label differs from the incoming one.
 */
package app.taskdesc

import android.app.ActivityManager.TaskDescription
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.adpopup.AppLog
import app.adpopup.AppUtils
import app.cloud.PluginAppLoader

import com.a3733.gamebox.app.App
import com.sqbox.lib.app.BActivityThread

import delegate.TaskDescriptionHandler

class TaskDescriptionDelegate : TaskDescriptionHandler {

    override fun adjustTaskDescription(desc: TaskDescription?): TaskDescription? {
        var description: TaskDescription? = desc
        val appLoader = PluginAppLoader

        val sourceLabel = AppUtils.getAppLabel(App.app, BActivityThread.getAppPackageName())
        val label =
            appLoader.getAlias(sourceLabel, BActivityThread.getUserId(), BActivityThread.getAppPackageName())
        val iconPath = appLoader.resolveIconPath(BActivityThread.getAppPackageName(), BActivityThread.getUserId())
        // A decode failure, including any Throwable, or an empty path yields null, and the
        // original icon is then kept.
        val iconBitmap: Bitmap? = try {
            if (iconPath.isNotEmpty()) BitmapFactory.decodeFile(iconPath) else null
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        AppLog.info(
            "MyTaskDescriptionDelegate",
            "iconBitmap $iconBitmap ; path =  $iconPath"
        )
        // A null description compares as an empty label. When the labels match, the input is
        // returned unchanged even if a custom icon exists.
        if ((desc?.label ?: "") != label) {
            // 优先使用自定义图标，否则沿用原来的图标
            val icon = iconBitmap ?: desc?.icon
                // With no incoming description, the primary color falls back to 0.
                val colorPrimary = desc?.primaryColor ?: 0
                description = TaskDescription(
                    label,
                    icon,
                    colorPrimary
                )
        }

        return description
    }
}
