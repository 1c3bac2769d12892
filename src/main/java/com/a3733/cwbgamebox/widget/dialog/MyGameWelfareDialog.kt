/*
 * Builds a centred confirm card naming the game, with cancel and go buttons. Go closes the dialog
 * and opens the game's detail page.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.a3733.gamebox.widget.dialog.DialogViews

/** The welfare (gifts, coupons, rebates) of a game in "my games": opens the game's page to take them. */
class MyGameWelfareDialog(activity: Activity, game: BeanGame?) : Dialog(activity) {
    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "游戏福利"))
        card.addView(DialogViews.message(activity, "${game?.title ?: "该游戏"}的礼包、代金券和返利可在游戏详情中领取。"))
        val btnCancel = DialogViews.button(activity, "取消", false)
        val btnGo = DialogViews.button(activity, "去领取", true)
        card.addView(DialogViews.buttonRow(activity, btnCancel, btnGo))
        DialogViews.setCentered(this, card, 0.85f)
        btnCancel.setOnClickListener { dismiss() }
        btnGo.setOnClickListener {
            dismiss()
            // A null game makes go behave like cancel.
            if (game != null) GameDetailActivity.start(activity, game)
        }
    }
}
