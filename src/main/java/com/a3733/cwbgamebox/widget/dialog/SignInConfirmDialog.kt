/*
 * Builds a centred card with the given message centred under a fixed title, plus two buttons. Each
 * button closes the dialog, then reports its code to the listener set through setOnClickLister.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import com.a3733.gamebox.widget.dialog.DialogViews

/** A sign-in reward that needs a membership: the listener gets 1 for "open it", 0 for "cancel". */
class SignInConfirmDialog(activity: Activity, msg: String?) : Dialog(activity) {
    private var listener: ((Int) -> Unit)? = null

    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "温馨提示"))
        // A null message shows an empty body.
        card.addView(DialogViews.message(activity, msg ?: "").apply { gravity = Gravity.CENTER })
        val btnCancel = DialogViews.button(activity, "取消", false)
        val btnOpen = DialogViews.button(activity, "去开通", true)
        card.addView(DialogViews.buttonRow(activity, btnCancel, btnOpen))
        DialogViews.setCentered(this, card, 0.8f)
        btnCancel.setOnClickListener {
            dismiss()
            // Without a listener, both buttons just close the dialog.
            listener?.invoke(0)
        }
        btnOpen.setOnClickListener {
            dismiss()
            listener?.invoke(1)
        }
    }

    fun setOnClickLister(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
