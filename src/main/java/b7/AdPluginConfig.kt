package b7

import app.adpopup.AppLog

/** The extras of the ad plugin's download callback and what is done on each state. */
object AdPluginConfig {

    /**
     * These are the values of the "state" extra; any other value matches neither.
     */
    const val DOWNLOADING = 1
    const val DOWNLOADED = 2

    fun stateKey(): String = "state"

    fun appIdKey(): String = "appId"

    fun positionKey(): String = "position"

    fun moduleIdKey(): String = "moduleId"

    fun inListKey(): String = "inList"

    fun downloadingState(): Int = DOWNLOADING

    fun downloadedState(): Int = DOWNLOADED

    /**
     * This and onDownloaded only log; inList is logged as the raw number it arrives as.
     */
    fun onDownloading(appId: String?, position: Int, inList: Int) {
        AppLog.log("AdPluginConfig", "downloading $appId at $position ($inList)")
    }

    fun onDownloaded(appId: String?, position: Int, inList: Int) {
        AppLog.log("AdPluginConfig", "downloaded $appId at $position ($inList)")
    }
}
