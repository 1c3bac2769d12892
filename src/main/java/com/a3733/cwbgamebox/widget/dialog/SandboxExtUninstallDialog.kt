/*
 * Builds a centred card whose message view starts empty and is filled by setMsg. Cancel only
 * closes the dialog; start closes it, then runs the callback from setOnStart if one was set.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import com.a3733.gamebox.widget.dialog.DialogViews

/** A note before the sandbox extension starts (the server's message); "start" runs the listener. */
class SandboxExtUninstallDialog(activity: Activity) : Dialog(activity) {
    private var onStart: (() -> Unit)? = null
    private val tvMsg = DialogViews.message(activity, "")

    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "温馨提示"))
        card.addView(tvMsg)
        val btnCancel = DialogViews.button(activity, "取消", false)
        val btnStart = DialogViews.button(activity, "启动", true)
        card.addView(DialogViews.buttonRow(activity, btnCancel, btnStart))
        DialogViews.setCentered(this, card, 0.8f)
        btnCancel.setOnClickListener { dismiss() }
        btnStart.setOnClickListener {
            dismiss()
            onStart?.invoke()
        }
    }

    /**
     * Must be set before the user taps start; if none is set, start just closes the dialog.
     */
    fun setOnStart(onStart: () -> Unit) {
        this.onStart = onStart
    }

    fun setMsg(msg: String?) {
        // A null message clears the text.
        tvMsg.text = msg ?: ""
    }
}
