/*
 * Shows a listCard with a single close button, puts a loading row in the list and asks ApiManager
 * for the game's sub-accounts. The callback replaces the list content with one untappable row per
 * nickname, an empty-list note or the error text.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import app.api.ApiCallback
import app.api.ApiManager
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount
import com.a3733.gamebox.widget.dialog.DialogViews

/** The sub-accounts of a game in "my games", loaded from the server; the game signs in with them. */
class GameAccountDefaultLoginDialog(activity: Activity, game: BeanGame?) : Dialog(activity) {
    init {
        val (card, list) = listCard(activity, "游戏小号")
        val btnOk = DialogViews.button(activity, "关闭", false)
        card.addView(DialogViews.buttonRow(activity, btnOk))
        DialogViews.setCentered(this, card, 0.85f)
        btnOk.setOnClickListener { dismiss() }
        // Placeholder row; both callbacks clear it with removeAllViews before adding their own
        // rows.
        list.addView(rowView(activity, "加载中…"))
        // A null game sends a null id.
        ApiManager.getInstance().getXiaoHaoAccounts(activity, game?.id, object : ApiCallback<JBeanXiaoHaoChooseAccount>() {
            override fun onOk(bean: JBeanXiaoHaoChooseAccount) {
                list.removeAllViews()
                val accounts = bean.data?.list
                if (accounts.isNullOrEmpty()) {
                    list.addView(rowView(activity, "暂无小号，进入游戏后自动创建"))
                    return
                }
                accounts.forEach { list.addView(rowView(activity, it.nickname)) }
            }

            override fun onNg(code: Int, msg: String?) {
                list.removeAllViews()
                // If the server gives no message, the generic load-failure text is shown.
                list.addView(rowView(activity, msg ?: "加载失败"))
            }
        })
    }
}
