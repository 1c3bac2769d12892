/*
 * A singleton that adds its views straight into the activity's content view, keeping at most one
 * ball and one menu panel at a time. show() first clears everything through dismiss() and holds
 * the activity only weakly. setTitle, setShowHomeBtn and setVideoHeight store state that is read
 * when the menu is next built or during a drag, and updateDelay restyles the ball. The dragging
 * flag is shared by the ball's touch handler and onTouchUp, so a drag neither opens nor closes the
 * menu.
 */
package com.a3733.cwbgamebox.widget.floating

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.a3733.cwbgamebox.bean.BeanCloudScreenConfig
import java.lang.ref.WeakReference

/**
 * The floating ball over a cloud-play screen: it shows the network delay, can be dragged along the
 * side, and a tap opens its menu (refresh, home key, picture size, quit), each told to the listener.
 */
object FloatingWindow {

    /**
     * Callbacks for menu choices. onHomeClick has an empty default, so implementers need only the
     * other three.
     */
    interface FloatingWindowListener {
        fun onClose()
        fun onScreenConfigChanged(config: BeanCloudScreenConfig)
        fun onRefresh(isShowToastAndLoading: Boolean)
        fun onHomeClick() {}
    }

    /**
     * Held weakly so this long-lived object does not keep a finished activity alive. dismiss
     * clears it.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var listener: FloatingWindowListener? = null
    private var ball: TextView? = null
    private var menu: LinearLayout? = null
    private var title: String? = null
    private var showHomeBtn = false
    /**
     * Height of the video area in pixels. 0 means unknown: dragging is then bounded by the content
     * view, and the fit choice falls back to the screen height.
     */
    private var videoHeight = 0
    private var screenConfig: BeanCloudScreenConfig? = null
    private var fitVideo = false
    /**
     * Set once a touch on the ball moves more than 8dp and reset only on the next ACTION_DOWN. It
     * therefore stays set after a drag ends.
     */
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    fun show(activity: Activity, listener: FloatingWindowListener) {
        // Removes any earlier ball and menu first, so repeated calls do not stack views.
        dismiss()
        this.activityRef = WeakReference(activity)
        this.listener = listener
        // If there is no content view, nothing is shown, but the activity and listener are already
        // stored.
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val dp = activity.resources.displayMetrics.density
        // A 52dp ball. At density 3 it is 156 pixels square and starts 120dp (360px) from the top.
        val size = (52 * dp).toInt()
        val tv = TextView(activity).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            text = "--ms"
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#99000000"))
            }
        }
        root.addView(tv, FrameLayout.LayoutParams(size, size).apply { topMargin = (120 * dp).toInt() })
        var downY = 0f
        var startTop = 0
        // Returns true for every event, so the ball consumes the whole gesture. A tap is an UP
        // with no drag before it.
        tv.setOnTouchListener { v, e ->
            val lp = v.layoutParams as FrameLayout.LayoutParams
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downY = e.rawY
                    startTop = lp.topMargin
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dy = e.rawY - downY
                    // A drag starts only past an 8dp slop (24px at density 3), so small jitters
                    // still count as a tap.
                    if (Math.abs(dy) > 8 * dp) dragging = true
                    if (dragging) {
                        // The top margin may range from 0 to the video height (or the content
                        // height) minus the ball's height. For example, a 600px video and a 156px
                        // ball give 0..444. A negative maximum is raised to 0 so that coerceIn
                        // gets a valid range.
                        val maxTop = (if (videoHeight > 0) videoHeight else root.height) - v.height
                        lp.topMargin = (startTop + dy).toInt().coerceIn(0, Math.max(0, maxTop))
                        v.layoutParams = lp
                    }
                }
                MotionEvent.ACTION_UP -> if (!dragging) toggleMenu()
            }
            true
        }
        // Stored last. Until then getListener returns null.
        ball = tv
    }

    /**
     * Acts as a toggle: an open menu is removed. Otherwise a fresh panel is built from the current
     * title, home flag and fit state, so changes to them show at the next opening.
     */
    private fun toggleMenu() {
        if (menu != null) {
            hideMenu()
            return
        }
        val activity = activityRef?.get() ?: return
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val dp = activity.resources.displayMetrics.density
        val panel = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding((12 * dp).toInt(), (8 * dp).toInt(), (12 * dp).toInt(), (8 * dp).toInt())
            background = GradientDrawable().apply {
                cornerRadius = 8 * dp
                setColor(Color.parseColor("#CC000000"))
            }
        }
        // The title row has no action, so item draws it grey and leaves it unclickable.
        if (!title.isNullOrEmpty()) panel.addView(item(activity, title!!, null))
        panel.addView(item(activity, "刷新") { listener?.onRefresh(true) })
        if (showHomeBtn) panel.addView(item(activity, "主页") { listener?.onHomeClick() })
        // The label names the mode a tap switches to: while the picture is fitted, the row offers
        // full screen.
        panel.addView(item(activity, if (fitVideo) "全屏画面" else "适应画面") { switchScreenConfig(activity) })
        panel.addView(item(activity, "退出") { listener?.onClose() })
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Placed 56dp below the ball's top margin, just under the 52dp ball.
        lp.topMargin = ((ball?.layoutParams as? FrameLayout.LayoutParams)?.topMargin ?: 0) + (56 * dp).toInt()
        root.addView(panel, lp)
        menu = panel
    }

    /**
     * Every clickable row closes the menu before running its action.
     */
    private fun item(activity: Activity, text: String, onClick: (() -> Unit)?) = TextView(activity).apply {
        this.text = text
        setTextColor(if (onClick == null) Color.LTGRAY else Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setPadding(0, (6 * activity.resources.displayMetrics.density).toInt(), 0, (6 * activity.resources.displayMetrics.density).toInt())
        if (onClick != null) setOnClickListener {
            hideMenu()
            onClick()
        }
    }

    /**
     * Flips fitVideo and reports a new config. Its width is the short screen side; its height is
     * the video height when fitted and that height is known, otherwise the long side. For example,
     * a 1080x2340 screen with a 600px video gives 1080x600 when fitted and 1080x2340 otherwise.
     * The config is kept for getScreenConfig.
     */
    private fun switchScreenConfig(activity: Activity) {
        val metrics = activity.resources.displayMetrics
        val width = Math.min(metrics.widthPixels, metrics.heightPixels)
        val height = Math.max(metrics.widthPixels, metrics.heightPixels)
        fitVideo = !fitVideo
        val config = BeanCloudScreenConfig()
        config.width = width
        config.height = if (fitVideo && videoHeight > 0) videoHeight else height
        screenConfig = config
        listener?.onScreenConfigChanged(config)
    }

    private fun hideMenu() {
        // Removes the panel from whatever parent holds it, so this works without the stored
        // activity.
        menu?.let { (it.parent as? ViewGroup)?.removeView(it) }
        menu = null
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setShowHomeBtn(show: Boolean) {
        showHomeBtn = show
    }

    /**
     * Delays above 100ms switch the text to a second colour; 100 and below stay white.
     */
    fun updateDelay(delay: Long) {
        ball?.text = "${delay}ms"
        ball?.setTextColor(if (delay > 100) Color.parseColor("#FFB300") else Color.WHITE)
    }

    fun getScreenConfig(): BeanCloudScreenConfig? = screenConfig

    /**
     * Read during drags and at the next screen switch. A config that was already reported is not
     * recomputed.
     */
    fun setVideoHeight(height: Int) {
        videoHeight = height
    }

    /** A touch on the game ended: an open menu closes. */
    fun onTouchUp() {
        // Skipped while the last ball gesture was a drag, because the flag stays set until the
        // ball is touched again.
        if (!dragging) hideMenu()
    }

    /** The window being shown, or null. */
    fun getListener(): FloatingWindow? = if (ball != null) this else null

    /**
     * Hiding also closes the menu; showing again does not reopen it.
     */
    fun setVisible(visible: Boolean) {
        ball?.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) hideMenu()
    }

    /**
     * Leaves title, showHomeBtn, videoHeight, fitVideo and screenConfig unchanged, so they carry
     * over to the next show.
     */
    fun dismiss() {
        hideMenu()
        ball?.let { (it.parent as? ViewGroup)?.removeView(it) }
        ball = null
        listener = null
        activityRef = null
    }
}
