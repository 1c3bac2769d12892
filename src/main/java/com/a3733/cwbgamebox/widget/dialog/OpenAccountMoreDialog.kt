/*
 * Builds a centred card with a title, the rule text parsed from HTML and one button that closes
 * it. A null description leaves the body empty.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.text.Html
import android.text.method.ScrollingMovementMethod
import com.a3733.gamebox.widget.dialog.DialogViews

/** The rules of opening a game account ("more" of the open-account page), given as HTML. */
class OpenAccountMoreDialog(activity: Activity, ruleDescription: String?, val gameId: String?) : Dialog(activity) {
    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "规则说明"))
        val tvRule = DialogViews.message(activity, Html.fromHtml(ruleDescription ?: ""))
        // The text is capped at half the screen height and given a scrolling movement method, so
        // long rules scroll inside the card instead of stretching it.
        tvRule.maxHeight = activity.resources.displayMetrics.heightPixels / 2
        tvRule.movementMethod = ScrollingMovementMethod()
        card.addView(tvRule)
        val btnOk = DialogViews.button(activity, "我知道了", true)
        card.addView(DialogViews.buttonRow(activity, btnOk))
        DialogViews.setCentered(this, card, 0.85f)
        btnOk.setOnClickListener { dismiss() }
    }
}
