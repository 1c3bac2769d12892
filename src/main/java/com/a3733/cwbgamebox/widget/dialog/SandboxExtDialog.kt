package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import com.a3733.cwbgamebox.bean.BeanSandboxSdkInfo.BeanInfo
import com.a3733.gamebox.widget.dialog.DialogViews

/**
 * Asks to install (or update) the sandbox extension the game needs, with the server's note; the
 * choice goes to the click callback (true: install, false: not now).
 */
class SandboxExtDialog(private val activity: Activity, private val bean: BeanInfo?) : Dialog(activity) {
    private var clickCallback: ((Boolean) -> Unit)? = null
    /**
     * Kept as a field so refreshView can rewrite it later.
     */
    private val tvMsg = DialogViews.message(activity, "")

    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "安装扩展组件"))
        card.addView(tvMsg)
        val btnCancel = DialogViews.button(activity, "暂不安装", false)
        val btnInstall = DialogViews.button(activity, "立即安装", true)
        card.addView(DialogViews.buttonRow(activity, btnCancel, btnInstall))
        DialogViews.setCentered(this, card, 0.8f)
        // Back and outside taps do not close the dialog, so it ends only through one of the two
        // buttons.
        setCancelable(false)
        btnCancel.setOnClickListener {
            dismiss()
            // With no callback set, both buttons only close the dialog.
            clickCallback?.invoke(false)
        }
        btnInstall.setOnClickListener {
            dismiss()
            clickCallback?.invoke(true)
        }
        // Called here once tvMsg is in the card, so the first display already has the note.
        refreshView()
    }

    fun setClickCallback(callback: (Boolean) -> Unit) {
        clickCallback = callback
    }

    /** Shows the note of the bean again (it may have been updated since). */
    fun refreshView() {
        // A null or empty update_msg falls back to the default install question.
        tvMsg.text = bean?.update_msg?.takeIf { it.isNotEmpty() } ?: "运行该游戏需要安装扩展组件，是否立即安装？"
    }
}
