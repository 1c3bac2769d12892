/*
 * Follows the same loading pattern as the sub-account dialog: a listCard with a close button and a
 * loading row, then a server-list request. The callback clears the list and writes one untappable
 * row per server, an empty note, or the error text.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import app.api.ApiCallback
import app.api.ApiManager
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanServerList
import com.a3733.gamebox.widget.dialog.DialogViews
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The opening times of a game's servers, loaded from the server list. */
class GameOpenServerDateDialog(activity: Activity, game: BeanGame?) : Dialog(activity) {
    init {
        val (card, list) = listCard(activity, "开服时间")
        val btnOk = DialogViews.button(activity, "关闭", false)
        card.addView(DialogViews.buttonRow(activity, btnOk))
        DialogViews.setCentered(this, card, 0.85f)
        btnOk.setOnClickListener { dismiss() }
        list.addView(rowView(activity, "加载中…"))
        ApiManager.getInstance().getServerList("", game?.id, "", 1, activity, object : ApiCallback<JBeanServerList>() {
            override fun onOk(bean: JBeanServerList) {
                list.removeAllViews()
                val servers = bean.data
                if (servers.isNullOrEmpty()) {
                    list.addView(rowView(activity, "暂无开服信息"))
                    return
                }
                // One formatter serves every row of this response. It prints month-day and
                // hour:minute in the device's default time zone.
                val format = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                // newstime is treated as seconds and multiplied into milliseconds for Date, so 60
                // becomes 60000. A null state leaves only the time on the row.
                servers.forEach { s ->
                    list.addView(rowView(activity, "${format.format(Date(s.newstime * 1000))}  ${s.state ?: ""}"))
                }
            }

            override fun onNg(code: Int, msg: String?) {
                list.removeAllViews()
                list.addView(rowView(activity, msg ?: "加载失败"))
            }
        })
    }
}
