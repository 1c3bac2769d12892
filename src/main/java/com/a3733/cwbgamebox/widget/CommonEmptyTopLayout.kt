/*
 * Builds its icon, message and outlined button in code and shows one state at a time. The four
 * public show methods only choose a default message, an icon and a button, and then hand off to
 * show. show hides the icon when it is 0, hides the button when there is no label, and rebinds the
 * button's click each time. The retry listener is stored on its own and read only when the retry
 * button is tapped.
 */
package com.a3733.cwbgamebox.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The empty and error state shown at the top of a list: an icon, a message and, for an error, a
 * retry button; for an empty comment list, a button that asks for the first comment.
 */
class CommonEmptyTopLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Read at tap time, so it may be set before or after showError.
     */
    private var onRetry: (() -> Unit)? = null

    private val ivIcon = ImageView(context)
    private val tvMsg = TextView(context)
    private val btnAction = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Sizes are dp times density: at density 2, the 60 dp top padding is 120 px and the 120 dp
        // icon is 240 px square.
        val dp = resources.displayMetrics.density
        setPadding(0, (60 * dp).toInt(), 0, (40 * dp).toInt())
        addView(ivIcon, LayoutParams((120 * dp).toInt(), (120 * dp).toInt()))
        tvMsg.setTextColor(Color.parseColor("#999999"))
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tvMsg.gravity = Gravity.CENTER
        addView(tvMsg, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = (10 * dp).toInt() })
        btnAction.setTextColor(Color.parseColor("#21B98A"))
        btnAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        btnAction.gravity = Gravity.CENTER
        btnAction.setPadding((24 * dp).toInt(), (6 * dp).toInt(), (24 * dp).toInt(), (6 * dp).toInt())
        // An outlined rounded shape with no fill, drawn in the same green as the button text.
        btnAction.background = GradientDrawable().apply {
            setStroke((1 * dp).toInt(), Color.parseColor("#21B98A"))
            cornerRadius = 16 * dp
        }
        addView(btnAction, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = (16 * dp).toInt() })
    }

    fun setMOnRetryListener(listener: () -> Unit) {
        onRetry = listener
    }

    fun showError(msg: String?) {
        // The lambda looks up onRetry when the button is tapped; with no listener set, the tap
        // does nothing.
        show(0, if (msg.isNullOrEmpty()) "加载失败" else msg, "重新加载") { onRetry?.invoke() }
    }

    /**
     * An iconRes of 0 hides the icon, and no button is shown.
     */
    fun showEmpty(msg: String?, iconRes: Int) {
        show(iconRes, if (msg.isNullOrEmpty()) "暂无数据" else msg, null, null)
    }

    /**
     * Same default text as showCommentEmpty, but with no button.
     */
    fun showGameDetailCommentEmpty(msg: String?) {
        show(0, if (msg.isNullOrEmpty()) "暂无评论，快来抢沙发吧" else msg, null, null)
    }

    fun showCommentEmpty(msg: String?, onComment: () -> Unit) {
        show(0, if (msg.isNullOrEmpty()) "暂无评论，快来抢沙发吧" else msg, "去评论", onComment)
    }

    /**
     * Each call sets every part, so no icon, text or click from an earlier state is left over.
     */
    private fun show(iconRes: Int, msg: String, action: String?, onAction: (() -> Unit)?) {
        if (iconRes != 0) {
            ivIcon.setImageResource(iconRes)
            ivIcon.visibility = View.VISIBLE
        } else {
            ivIcon.visibility = View.GONE
        }
        tvMsg.text = msg
        btnAction.visibility = if (action == null) View.GONE else View.VISIBLE
        // Null text while the button is hidden.
        btnAction.text = action
        // The listener is replaced on every call, so an earlier state's action never fires.
        btnAction.setOnClickListener { onAction?.invoke() }
    }
}
