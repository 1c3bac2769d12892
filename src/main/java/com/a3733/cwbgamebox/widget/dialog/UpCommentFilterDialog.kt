/*
 * Builds a bottom card with two rows of equal-width option chips and a confirm button. Taps only
 * change pendingOrder and pendingDevice and repaint the chips. Confirm copies the pending values
 * into order and device, closes the dialog and then tells the listener, so the public values
 * change only on confirm. orderViews and deviceViews line up index for index with ORDERS and
 * DEVICES, which is what lets update compare each chip with the pending value.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.a3733.gamebox.widget.dialog.DialogViews

/**
 * The filter of a comment list: the order (0 default, 1 newest, 2 hottest) and the device the
 * comment was written on ("" all). Confirm keeps the choice in [order] and [device] and tells the listener.
 */
class UpCommentFilterDialog(private val activity: Activity) : Dialog(activity) {
    /**
     * Committed values; callers can read them, but only confirm writes them.
     */
    var order = 0
        private set
    var device = ""
        private set
    private var listener: ((Int, String) -> Unit)? = null
    /**
     * Choices in progress. They start at the defaults 0 and "" and decide which chips are
     * highlighted.
     */
    private var pendingOrder = 0
    private var pendingDevice = ""
    private val orderViews = ArrayList<TextView>()
    private val deviceViews = ArrayList<TextView>()

    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "筛选"))
        card.addView(options(ORDERS.map { it.first }, orderViews) { i -> pendingOrder = ORDERS[i].second })
        card.addView(options(DEVICES.map { it.first }, deviceViews) { i -> pendingDevice = DEVICES[i].second })
        val btnConfirm = DialogViews.button(activity, "确定", true)
        // The cast assumes buttonRow returns a view that already holds LinearLayout.LayoutParams.
        // The 16 dp top margin separates the button from the chips.
        card.addView(DialogViews.buttonRow(activity, btnConfirm).apply {
            (layoutParams as LinearLayout.LayoutParams).topMargin = DialogViews.dp(activity, 16f)
        })
        DialogViews.setBottom(this, card)
        btnConfirm.setOnClickListener {
            order = pendingOrder
            device = pendingDevice
            dismiss()
            // The listener gets the values just committed, after the dialog has closed.
            listener?.invoke(order, device)
        }
        // Paints the initial selection: the first chip of each row, whose values match the
        // defaults.
        update()
    }

    fun setFilterLister(listener: (Int, String) -> Unit) {
        this.listener = listener
    }

    /**
     * Adds the chips to views in name order, so a chip's index in views is its index in the source
     * list, and onPick receives that index.
     */
    private fun options(names: List<String>, views: MutableList<TextView>, onPick: (Int) -> Unit) =
        LinearLayout(activity).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                topMargin = DialogViews.dp(activity, 12f)
            }
            names.forEachIndexed { i, name ->
                val tv = TextView(activity).apply {
                    text = name
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    val pad = DialogViews.dp(activity, 7f)
                    setPadding(0, pad, 0, pad)
                    setOnClickListener {
                        onPick(i)
                        // Repainting after each pick clears the old highlight: picking 最热 sets
                        // pendingOrder to 2, and only the chip at index 2 then matches.
                        update()
                    }
                }
                views.add(tv)
                addView(tv, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                    marginEnd = DialogViews.dp(activity, 8f)
                })
            }
        }

    private fun update() {
        orderViews.forEachIndexed { i, tv -> mark(tv, ORDERS[i].second == pendingOrder) }
        deviceViews.forEachIndexed { i, tv -> mark(tv, DEVICES[i].second == pendingDevice) }
    }

    /**
     * Builds a fresh rounded background on every call. The selected chip gets its own fill and
     * DialogViews.COLOR_MAIN text, while the rest get grey.
     */
    private fun mark(tv: TextView, on: Boolean) {
        tv.background = GradientDrawable().apply {
            cornerRadius = DialogViews.dp(activity, 4f).toFloat()
            setColor(if (on) 0x1A21B98A else Color.parseColor("#F5F5F5"))
        }
        tv.setTextColor(if (on) DialogViews.COLOR_MAIN else Color.parseColor("#666666"))
    }

    companion object {
        /**
         * In each pair, the first element is the chip label and the second is the value stored in
         * the pending fields and passed to the listener.
         */
        private val ORDERS = listOf("默认" to 0, "最新" to 1, "最热" to 2)
        private val DEVICES = listOf("全部" to "", "手机" to "mobile", "电脑" to "pc")
    }
}
