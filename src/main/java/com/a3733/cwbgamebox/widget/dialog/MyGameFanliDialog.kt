/*
 * Builds a centred card with a two-button row. The guide button closes the dialog and opens
 * FanliGuideActivity. The apply button closes it and opens SubmitRebateActivity for the game.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.ui.fanli.FanliGuideActivity
import com.a3733.gamebox.ui.fanli.SubmitRebateActivity
import com.a3733.gamebox.widget.dialog.DialogViews

/** The rebate of a game in "my games": apply for it, or read how rebates work. */
class MyGameFanliDialog(activity: Activity, game: BeanGame?) : Dialog(activity) {
    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "返利"))
        card.addView(DialogViews.message(activity, "充值后可为${game?.title ?: "该游戏"}申请返利，审核通过后发放到游戏内。"))
        val btnGuide = DialogViews.button(activity, "返利指南", false)
        val btnApply = DialogViews.button(activity, "申请返利", true)
        card.addView(DialogViews.buttonRow(activity, btnGuide, btnApply))
        DialogViews.setCentered(this, card, 0.85f)
        btnGuide.setOnClickListener {
            dismiss()
            FanliGuideActivity.start(activity)
        }
        btnApply.setOnClickListener {
            dismiss()
            // With a null game the tap only closes the dialog, since the rebate page is started
            // with the game.
            if (game != null) SubmitRebateActivity.start(activity, game)
        }
    }
}
