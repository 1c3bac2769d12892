package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.a3733.gamebox.widget.dialog.DialogViews

/** A list row of the "my games" dialogs: a line of text that may be tapped. */
internal fun rowView(activity: Activity, text: CharSequence?, onClick: (() -> Unit)? = null) = TextView(activity).apply {
    this.text = text
    gravity = Gravity.CENTER_VERTICAL
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    // Tappable rows are darker than plain information rows.
    setTextColor(if (onClick != null) Color.parseColor("#333333") else Color.parseColor("#666666"))
    val pad = DialogViews.dp(activity, 11f)
    setPadding(0, pad, 0, pad)
    // The click listener is set only when onClick is given, so information rows do nothing on a
    // tap.
    if (onClick != null) setOnClickListener { onClick() }
}

/** A scrolling list under a title in a card: the body of the "my games" dialogs. */
internal fun listCard(activity: Activity, title: String): Pair<LinearLayout, LinearLayout> {
    val card = DialogViews.card(activity)
    card.addView(DialogViews.title(activity, title))
    val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    // A ScrollView takes a single child, so rows go into list, never into the scroll view or card.
    val scroll = ScrollView(activity).apply { addView(list) }
    card.addView(scroll, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
        topMargin = DialogViews.dp(activity, 8f)
        bottomMargin = DialogViews.dp(activity, 12f)
    })
    // The card is returned so buttons can be added under the list, and the list is returned to be
    // filled with rows.
    return card to list
}
