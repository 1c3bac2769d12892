/*
 * Handles a callback broadcast with one fixed action and passes download progress to
 * AdPluginConfig. It reads state, app id, position, module id and an in-list flag from extras,
 * using keys that AdPluginConfig supplies. When no app id arrives directly, it rereads every key
 * from an Intent stored under a wrapper key. Only the downloading and downloaded states are
 * forwarded to AdPluginConfig, and every exception is caught and printed.
 */
package com.a3733.gamebox.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import b7.AdPluginConfig
import app.adpopup.AppLog

class AdPluginReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            if (intent == null || intent.action != "com.juliang.qsjjyxhnew.yy3733.CALL_BACK") return

            val config = AdPluginConfig
            var state: Int = intent.getIntExtra(config.stateKey(), -1)
            var appId: String? = intent.getStringExtra(config.appIdKey())
            var position: Int = intent.getIntExtra(config.positionKey(), -1)
            var moduleId: String? = intent.getStringExtra(config.moduleIdKey())
            var inList: Int = intent.getIntExtra(config.inListKey(), -1)

            // 直接收到的数据为空时，从 "_B_|_target_" 中携带的原始 Intent 读取
            if (appId.isNullOrEmpty()) {
                try {
                    val sourceIntent = intent.extras?.getParcelable<Intent>("_B_|_target_")
                    // Every field is overwritten here, so values read directly are discarded; if
                    // there is no wrapped Intent, the ints become -1 and the strings null.
                    state = sourceIntent?.getIntExtra(config.stateKey(), -1) ?: -1
                    appId = sourceIntent?.getStringExtra(config.appIdKey())
                    position = sourceIntent?.getIntExtra(config.positionKey(), -1) ?: -1
                    moduleId = sourceIntent?.getStringExtra(config.moduleIdKey())
                    // The in-list flag falls back to 1 when the wrapped Intent lacks that key, but
                    // to -1 when there is no wrapped Intent at all.
                    inList = sourceIntent?.getIntExtra(config.inListKey(), 1) ?: -1
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            AppLog.log(
                "AdPluginReceiver", "onReceive " +
                        appId + " " +
                        position + " " +
                        "state:" + state + " " +
                        moduleId
            )
            // Any other state value is only logged.
            if (state == config.downloadingState()) {
                config.onDownloading(appId, position, inList)
            } else if (state == config.downloadedState()) {
                config.onDownloaded(appId, position, inList)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
