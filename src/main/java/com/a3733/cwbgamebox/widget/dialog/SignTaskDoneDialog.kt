/*
 * Builds the whole layout in code: a white rounded column with a title, the game title, the gift
 * code in the accent colour and a full-width copy button, inside a transparent window 80% of the
 * screen wide. Tapping the button puts the code on the clipboard as plain text, shows a toast and
 * closes the dialog. tvCopy is kept as a field so that setBtnBg can restyle it later.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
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
import android.widget.Toast
import com.a3733.gamebox.bean.BeanGame

/**
 * Tells that a gift pack of the game was received and shows its code; the button copies the code
 * and closes the dialog.
 */
class SignTaskDoneDialog(activity: Activity, private val game: BeanGame?, private val cardpass: String?) : Dialog(activity) {
    private val tvCopy: TextView

    init {
        // Called before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dp = activity.resources.displayMetrics.density
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding((20 * dp).toInt(), (22 * dp).toInt(), (20 * dp).toInt(), (18 * dp).toInt())
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * dp
            }
        }
        root.addView(TextView(activity).apply {
            text = "领取成功"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.parseColor("#333333"))
        })
        root.addView(TextView(activity).apply {
            // A null game or title leaves this line blank.
            text = game?.title ?: ""
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(Color.parseColor("#999999"))
            setPadding(0, (6 * dp).toInt(), 0, 0)
        })
        root.addView(TextView(activity).apply {
            // A null cardpass shows the label with nothing after it.
            text = "礼包码：${cardpass ?: ""}"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(Color.parseColor("#21B98A"))
            setPadding(0, (14 * dp).toInt(), 0, (18 * dp).toInt())
        })
        tvCopy = TextView(activity).apply {
            text = "复制礼包码"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#21B98A"))
                cornerRadius = 20 * dp
            }
        }
        // The button is full width and 40 dp tall; the 20 dp corner radius above is half that
        // height, which gives it round ends.
        root.addView(tvCopy, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (40 * dp).toInt()))
        setContentView(root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The attributes are assigned back so the width applies; for example, 1080 px × 0.8 = 864
        // px.
        window?.attributes = window?.attributes?.apply { width = (activity.resources.displayMetrics.widthPixels * 0.8).toInt() }
        tvCopy.setOnClickListener {
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A null cardpass copies an empty string; "code" is only the clip's label.
            cm.setPrimaryClip(ClipData.newPlainText("code", cardpass ?: ""))
            Toast.makeText(context, "礼包码已复制", Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    /**
     * Replaces the rounded green drawable with the given resource. It can be called any time after
     * construction, since the view already exists.
     */
    fun setBtnBg(resId: Int) {
        tvCopy.setBackgroundResource(resId)
    }
}
