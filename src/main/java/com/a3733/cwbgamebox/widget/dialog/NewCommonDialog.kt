/*
 * Builds the whole dialog in code: a white rounded column holding the title, the message and a row
 * of two equal-width pill buttons, inside a transparent window 80% of the screen wide. The init
 * block gives both buttons a dismiss listener. create then fills in the texts and runs initCancel
 * and initSure, in that order, so an init function that sets its own click listener replaces the
 * dismiss. create does not show the dialog; the caller must call show.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A message dialog with a title, a message and two buttons. Each button is handed to its init
 * function with the dialog, which labels it and sets what a tap does; a button without one closes
 * the dialog.
 */
class NewCommonDialog(context: Context) : Dialog(context) {
    /**
     * The views are public so that callers and the init functions can change texts, colours or
     * listeners after construction.
     */
    val tvTitle: TextView
    val tvMsg: TextView
    val tvCancel: TextView
    val tvSure: TextView

    init {
        // Requested before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dp = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding((20 * dp).toInt(), (20 * dp).toInt(), (20 * dp).toInt(), (16 * dp).toInt())
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * dp
            }
        }
        tvTitle = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            typeface = Typeface.DEFAULT_BOLD
        }
        tvMsg = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#666666"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding(0, (14 * dp).toInt(), 0, (20 * dp).toInt())
        }
        tvCancel = button(context, dp, Color.parseColor("#F2F2F2"), Color.parseColor("#666666"), "取消")
        tvSure = button(context, dp, Color.parseColor("#21B98A"), Color.WHITE, "确定")
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // Weights of 1 split the row evenly, and the 12 dp end margin on cancel is the gap
            // between the two buttons.
            addView(tvCancel, LinearLayout.LayoutParams(0, (40 * dp).toInt(), 1f).apply { marginEnd = (12 * dp).toInt() })
            addView(tvSure, LinearLayout.LayoutParams(0, (40 * dp).toInt(), 1f))
        }
        root.addView(tvTitle)
        root.addView(tvMsg)
        root.addView(buttons)
        setContentView(root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The changed attributes are assigned back to the window so the new width takes effect;
        // for example, 1080 px × 0.8 = 864 px.
        window?.attributes = window?.attributes?.apply { width = (context.resources.displayMetrics.widthPixels * 0.8).toInt() }
        // Default behaviour for any button that no init function rewires.
        tvCancel.setOnClickListener { dismiss() }
        tvSure.setOnClickListener { dismiss() }
    }

    /**
     * The 20 dp corner radius is half the 40 dp button height set in the row, which gives each
     * button round ends.
     */
    private fun button(context: Context, dp: Float, bg: Int, fg: Int, label: String) = TextView(context).apply {
        gravity = Gravity.CENTER
        text = label
        setTextColor(fg)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        background = GradientDrawable().apply {
            setColor(bg)
            cornerRadius = 20 * dp
        }
    }

    companion object {
        @JvmStatic
        fun create(
            context: Context?,
            title: String?,
            msg: String?,
            initCancel: ((NewCommonDialog, TextView) -> Unit)?,
            initSure: ((NewCommonDialog, TextView) -> Unit)?
        ): NewCommonDialog? {
            // A null context yields a null dialog instead of an exception, so callers must check
            // the result.
            if (context == null) return null
            val dialog = NewCommonDialog(context)
            dialog.tvTitle.text = title
            dialog.tvMsg.text = msg
            // An init function that replaces the click listener must call dismiss on the passed
            // dialog itself if the tap should still close it.
            initCancel?.invoke(dialog, dialog.tvCancel)
            initSure?.invoke(dialog, dialog.tvSure)
            return dialog
        }
    }
}
