/*
 * Builds a centred confirm card whose text names the game, or a generic phrase when the game or
 * its title is null. Cancel only closes the dialog; the go button closes it and opens
 * XiaoHaoRecycleActivity.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity
import com.a3733.gamebox.widget.dialog.DialogViews

/** Offers to recycle the unused sub-accounts of a game in "my games" for credit. */
class GameRecycleAccountDialog(activity: Activity, game: BeanGame?) : Dialog(activity) {
    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "小号回收"))
        card.addView(DialogViews.message(activity, "${game?.title ?: "该游戏"}中不再使用的小号可以回收，回收后可获得相应奖励。"))
        val btnCancel = DialogViews.button(activity, "取消", false)
        val btnGo = DialogViews.button(activity, "去回收", true)
        card.addView(DialogViews.buttonRow(activity, btnCancel, btnGo))
        DialogViews.setCentered(this, card, 0.85f)
        btnCancel.setOnClickListener { dismiss() }
        btnGo.setOnClickListener {
            dismiss()
            // The intent carries no extras, so the game is not passed on to the recycle page.
            activity.startActivity(Intent(activity, XiaoHaoRecycleActivity::class.java))
        }
    }
}
