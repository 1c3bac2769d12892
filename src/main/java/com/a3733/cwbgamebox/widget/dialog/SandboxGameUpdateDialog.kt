/*
 * Builds a centred card with a fixed message and two buttons. Each button closes the dialog before
 * passing its choice to the listener set through setSimpleLister.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import com.a3733.gamebox.widget.dialog.DialogViews

/** Says the game has an update: "update" or "open as is", told to the listener (true: update). */
class SandboxGameUpdateDialog(activity: Activity) : Dialog(activity) {
    private var listener: ((Boolean) -> Unit)? = null

    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "发现新版本"))
        card.addView(DialogViews.message(activity, "游戏有新版本，是否立即更新？"))
        val btnOpen = DialogViews.button(activity, "直接启动", false)
        val btnUpdate = DialogViews.button(activity, "立即更新", true)
        card.addView(DialogViews.buttonRow(activity, btnOpen, btnUpdate))
        DialogViews.setCentered(this, card, 0.8f)
        // The open-as-is button reports false. These buttons are the only paths in this class that
        // call the listener, so closing with back reports nothing.
        btnOpen.setOnClickListener {
            dismiss()
            listener?.invoke(false)
        }
        btnUpdate.setOnClickListener {
            dismiss()
            listener?.invoke(true)
        }
    }

    fun setSimpleLister(listener: (Boolean) -> Unit) {
        this.listener = listener
    }
}
