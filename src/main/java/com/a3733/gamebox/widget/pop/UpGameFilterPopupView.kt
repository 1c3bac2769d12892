/*
 * Shows a popup panel of size options laid out four to a row, with the current choice highlighted.
 * onCreate builds the grid once and keeps each option's TextView in items, in the same order as
 * sizeData, so updateItems can pair them by index. A tap stores the option as selected, repaints
 * the grid, calls onSelected and dismisses the popup. Each new popup starts with the first option
 * selected, whatever was picked before.
 */
package com.a3733.gamebox.widget.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.a3733.gamebox.bean.UpGameMoreData
import com.lxj.xpopup.core.BasePopupView

/**
 * The size filter under a game list's filter entry: a grid of the sizes; a tap selects one, hands
 * it to onSelected and closes the popup.
 */
class UpGameFilterPopupView(
    context: Context,
    private val sizeData: List<UpGameMoreData.SortBean>,
    private val onSelected: (UpGameMoreData.SortBean) -> Unit
) : BasePopupView(context) {

    /**
     * Starts as the first entry; for an empty list it is null and no item is highlighted.
     */
    private var selected: UpGameMoreData.SortBean? = sizeData.firstOrNull()
    private val items = ArrayList<TextView>()

    override fun onCreate() {
        super.onCreate()
        val dp = resources.displayMetrics.density
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding((10 * dp).toInt(), (6 * dp).toInt(), (10 * dp).toInt(), (14 * dp).toInt())
        }
        var row: LinearLayout? = null
        // A new row starts at every index divisible by COLUMNS. With 6 sizes, indices 0–3 fill the
        // first row and 4–5 the second.
        sizeData.forEachIndexed { i, size ->
            if (i % COLUMNS == 0) {
                row = LinearLayout(context).also { panel.addView(it) }
            }
            val tv = TextView(context).apply {
                gravity = Gravity.CENTER
                text = size.title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setPadding(0, (7 * dp).toInt(), 0, (7 * dp).toInt())
                setOnClickListener {
                    selected = size
                    updateItems()
                    onSelected(size)
                    dismiss()
                }
            }
            items.add(tv)
            // Zero width with equal weight gives each cell a quarter of the row.
            row?.addView(tv, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                setMargins((5 * dp).toInt(), (8 * dp).toInt(), (5 * dp).toInt(), 0)
            })
        }
        // Pads the last row with empty weighted views so its cells keep the width of a full row;
        // with 6 sizes, two spacers are added. row stays null only when sizeData is empty.
        while (row != null && row!!.childCount < COLUMNS) {
            row!!.addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
        }
        contentContainer.addView(panel)
        updateItems()
    }

    private fun updateItems() {
        val dp = resources.displayMetrics.density
        items.forEachIndexed { i, tv ->
            val on = sizeData[i] === selected
            tv.setTextColor(if (on) Color.parseColor("#21B98A") else Color.parseColor("#333333"))
            // Each item gets its own drawable, so no two items share one background's state.
            tv.background = GradientDrawable().apply {
                cornerRadius = 4 * dp
                setColor(if (on) 0x1A21B98A else Color.parseColor("#F5F5F5"))
            }
        }
    }

    companion object {
        private const val COLUMNS = 4
    }
}
