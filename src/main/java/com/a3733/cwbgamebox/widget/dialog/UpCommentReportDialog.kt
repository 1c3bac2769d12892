/*
 * Starts loading the report categories as soon as the bottom sheet is constructed, and adds one
 * tappable row per category when they arrive. Tapping a row posts the report with the class id,
 * the comment id and that category's id. Only a successful response closes the sheet and calls the
 * listener. While loading, or when the response has no data list, the sheet shows just its title
 * and the cancel button.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ApiCallback
import app.api.ApiEndpoints2
import app.api.ApiManager
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.JBeanReportCate
import com.a3733.gamebox.widget.dialog.DialogViews

/** Lists the report reasons from the server; picking one reports the comment and, once the server accepts it, tells the listener. */
class UpCommentReportDialog(private val activity: Activity, private val classId: Int, private val commentId: String?) : Dialog(activity) {
    private var reportListener: (() -> Unit)? = null
    private val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "举报"))
        card.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val btnCancel = DialogViews.button(activity, "取消", false)
        card.addView(DialogViews.buttonRow(activity, btnCancel))
        DialogViews.setBottom(this, card)
        btnCancel.setOnClickListener { dismiss() }
        ApiManager.getInstance().requestReportCates(activity, object : ApiCallback<JBeanReportCate>() {
            override fun onOk(bean: JBeanReportCate) {
                bean.data?.forEach { cate ->
                    list.addView(TextView(activity).apply {
                        text = cate.title
                        gravity = Gravity.CENTER
                        setTextColor(Color.parseColor("#333333"))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        // Pads each row with 12dp above and below the text, converted to pixels
                        // for this screen.
                        val pad = DialogViews.dp(activity, 12f)
                        setPadding(0, pad, 0, pad)
                        setOnClickListener {
                            // Each tap sends its own request. On failure nothing here closes the
                            // sheet, so the user can pick again.
                            ApiManager.getInstance().post(ApiEndpoints2.report, activity, object : ApiCallback<JBeanBase>() {
                                override fun onOk(bean: JBeanBase) {
                                    dismiss()
                                    // Runs after dismiss, so the listener sees the sheet already
                                    // closed. With no listener set, nothing more happens.
                                    reportListener?.invoke()
                                }
                            }, "classId", classId, "commentId", commentId, "category", cate.id)
                        }
                    })
                }
            }
        })
    }

    /**
     * Can be set any time before a report succeeds, because the field is read only when the server
     * answers.
     */
    fun setReportLister(listener: () -> Unit) {
        reportListener = listener
    }
}
