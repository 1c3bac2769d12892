/*
 * Builds a centred card at 80% width with a decline button and an open button; decline only closes
 * the dialog.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import app.adpopup.ActionRouter2
import com.a3733.gamebox.widget.dialog.DialogViews

/** Offers the cloud-play membership when the free time is used up; "open" goes to the recharge page. */
class OpenHmyVipDialog(activity: Activity) : Dialog(activity) {
    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "开通会员"))
        card.addView(DialogViews.message(activity, "开通会员可享受更长的云玩时长和优先排队特权"))
        val btnCancel = DialogViews.button(activity, "暂不开通", false)
        val btnOpen = DialogViews.button(activity, "立即开通", true)
        card.addView(DialogViews.buttonRow(activity, btnCancel, btnOpen))
        DialogViews.setCentered(this, card, 0.8f)
        btnCancel.setOnClickListener { dismiss() }
        btnOpen.setOnClickListener {
            dismiss()
            // The dialog is dismissed first, then ActionRouter2 opens the membership recharge page
            // from this activity.
            ActionRouter2.openSvipRecharge(activity)
        }
    }
}
