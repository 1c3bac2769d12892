package app.cloud

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import com.a3733.gamebox.app.App

import image.ImageLoader

import java.io.File

/**
 * The name and icon the user gave an app installed in the sandbox, kept per package and sandbox
 * user; without them the app's own label and icon are used.
 */
object PluginAppLoader {

    private const val PREFS = "plugin_app_alias"

    private fun sp(): SharedPreferences = App.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Keys look like alias:com.example:0. A null package becomes the text "null", so all
     * null-package calls share one entry.
     */
    private fun key(kind: String, packageName: String?, userId: Int) = "$kind:$packageName:$userId"

    fun setAlias(packageName: String?, userId: Int, alias: String?) {
        // putString with null removes the key, so passing a null alias clears a saved one.
        sp().edit().putString(key("alias", packageName, userId), alias).apply()
    }

    fun getAlias(appName: String?, userId: Int, packageName: String?): String? {
        val alias = sp().getString(key("alias", packageName, userId), null)
        // An alias saved as empty reads as unset and falls back to the app's own name.
        return if (alias.isNullOrEmpty()) appName else alias
    }

    fun getAliasName(appName: String?, userId: Int, packageName: String?): String? =
        getAlias(appName, userId, packageName)

    fun saveIcon(packageName: String?, userId: Int, path: String?) {
        sp().edit().putString(key("icon", packageName, userId), path).apply()
    }

    /**
     * Path of the icon picture the user chose, or null when there is none or the file is gone.
     */
    fun getModIcon(packageName: String?, userId: Int): String? {
        val path = sp().getString(key("icon", packageName, userId), null)
        // A path whose file was deleted counts as no icon, so callers fall back to the app's icon.
        return if (path.isNullOrEmpty() || !File(path).exists()) null else path
    }

    /** As getModIcon, with an empty path when there is no chosen icon. */
    fun resolveIconPath(packageName: String?, userId: Int): String = getModIcon(packageName, userId) ?: ""

    fun loadIcon(activity: Activity, packageName: String?, userId: Int, imageView: ImageView, appIcon: Drawable?) {
        val path = getModIcon(packageName, userId)
        // With no chosen icon, the app's own drawable is shown, even when it is null.
        if (path == null) {
            imageView.setImageDrawable(appIcon)
        } else {
            ImageLoader.load(activity, File(path), imageView)
        }
    }

    fun loadName(packageName: String?, userId: Int, textView: TextView, appName: String?) {
        textView.text = getAlias(appName, userId, packageName)
    }
}
