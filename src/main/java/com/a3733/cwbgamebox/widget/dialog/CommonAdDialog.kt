/*
 * Builds the pop-up entirely in code: the ad image stacked over a close label, inside a
 * transparent window 80% of the screen wide. The image loads from config.ad_image through Glide.
 * Tapping the image closes the dialog and then hands config.action to ActionRouter2, while tapping
 * the label only closes it. A null config leaves an empty image whose tap just closes, and the
 * label shows the default close text.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.adpopup.ActionRouter2
import com.a3733.cwbgamebox.bean.BeanAdConfig
import com.bumptech.glide.Glide

/** A pop-up ad: its image opens the ad's action, the text below closes it. */
class CommonAdDialog(private val activity: Activity, private val config: BeanAdConfig?) : Dialog(activity) {
    init {
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dp = activity.resources.displayMetrics.density
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val ivImage = ImageView(activity).apply { adjustViewBounds = true }
        root.addView(ivImage, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val tvClose = TextView(activity).apply {
            // An empty or missing no_tip_text falls back to the default close text.
            text = if (config?.no_tip_text.isNullOrEmpty()) "关闭" else config?.no_tip_text
            setTextColor(Color.WHITE)
            setPadding(0, (14 * dp).toInt(), 0, 0)
        }
        root.addView(tvClose)
        setContentView(root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is a fraction of the screen: on a 1080 px wide screen, 1080 × 0.8 = 864 px.
        window?.setLayout((activity.resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        config?.ad_image?.let { Glide.with(activity).load(it).into(ivImage) }
        ivImage.setOnClickListener {
            // The dialog is dismissed before the action is dispatched, and a null action means the
            // tap only closes it.
            dismiss()
            config?.action?.let { ActionRouter2.dispatchAction(activity, it) }
        }
        tvClose.setOnClickListener { dismiss() }
    }
}
