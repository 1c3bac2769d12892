/*
 * Builds the whole dialog in its constructor from DialogViews parts: a title, a centred message
 * and one confirm button in a button row, placed through setCentered with 0.8f. The button only
 * dismisses.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import com.a3733.cwbgamebox.bean.BeanWelfareDetails.DataBean
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.widget.dialog.DialogViews

/** Tells that a welfare of the game was received, and where a received card can be found. */
class WelfareGetSuccessDialog(activity: Activity, data: DataBean, game: BeanGame?) : Dialog(activity) {
    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "领取成功"))
        val where = if (data.status_card) "礼包已发放，可在“我的礼包”中查看" else "福利已发放到你的账号"
        // With no game, or an empty title, only the status line shows; otherwise the title sits on
        // its own line above it.
        val msg = DialogViews.message(activity, if (game?.title.isNullOrEmpty()) where else "${game?.title}\n$where")
        msg.gravity = Gravity.CENTER
        card.addView(msg)
        val btnOk = DialogViews.button(activity, "我知道了", true)
        card.addView(DialogViews.buttonRow(activity, btnOk))
        DialogViews.setCentered(this, card, 0.8f)
        btnOk.setOnClickListener { dismiss() }
    }
}
