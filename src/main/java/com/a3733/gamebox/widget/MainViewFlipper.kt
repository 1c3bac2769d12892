/*
 * ViewFlipper that rotates search keywords, each row showing an optional tag image and reporting
 * its index through a throttled click callback. setData rebuilds the rows and uses reflection to
 * put userPresentReceiver into ViewFlipper's private mReceiver field. That receiver then calls the
 * private updateRunning method reflectively when the user unlocks the device. Flipping is enabled
 * only for two or more items, at a three-second interval. setTextColor restyles rows that already
 * exist, so it has an effect only after setData has added them.
 */
package com.a3733.gamebox.widget

import image.ImageLoader
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import app.adpopup.CollectionUtils
import callback.ValueCallback2
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.DefaultSearchBean
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult", "PrivateApi")
class MainViewFlipper : ViewFlipper {

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    fun init(context: Context?) {

    }

    fun constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        init(context)
    }

    val userPresentReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_USER_PRESENT == intent.action) {
                //用户解锁后，刷新 ViewFlipper 的运行状态
                try {
                    // The lookup is on ViewFlipper, not this subclass, because getDeclaredMethod
                    // sees only methods declared on the class it is given; if the method is
                    // absent, the exception is printed and nothing happens.
                    val updateRunningMethod =
                        ViewFlipper::class.java.getDeclaredMethod("updateRunning")
                    updateRunningMethod.isAccessible = true
                    updateRunningMethod.invoke(this@MainViewFlipper)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun setData(
        activity: Activity?,
        dataList: List<DefaultSearchBean?>,
        color: Int,
        textSize: Float = 14f,
        onItemClick: ValueCallback2<Int>?
    ) {
        // Swapped before the empty check, so it is replaced even when no views change; not while
        // attached, as detach must unregister the receiver that attach registered.
        if (!isAttachedToWindow) try {
            // This is the same reflective approach as above; a missing or inaccessible field
            // leaves the stock receiver in place.
            val declaredField = ViewFlipper::class.java.getDeclaredField("mReceiver")
            declaredField.isAccessible = true
            declaredField[this] = userPresentReceiver
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An empty list returns before removeAllViews, so the previous rows and the previous
        // auto-start setting stay as they were.
        if (CollectionUtils.isEmpty(dataList)) return
        removeAllViews()

        val size = dataList.size
        for (i in 0 until size) {
            val item = View.inflate(context, R.layout.item_main_viewflipper, null)
            val tvTitle = item.findViewById<TextView>(R.id.tvTitle)
            val ivTag = item.findViewById<ImageView>(R.id.ivTag)

            // Entries must be non-null, because the !! operator throws on a null item.
            tvTitle.text = dataList[i]!!.keyword
            tvTitle.setTextColor(color)
            tvTitle.textSize = textSize

            if (!TextUtils.isEmpty(dataList[i]!!.img)) {
                ivTag.visibility = VISIBLE
                ImageLoader.loadImage(activity, dataList[i]!!.img, ivTag)
            } else {
                ivTag.visibility = GONE
            }
            addView(item)

            // This captures the loop index for the click lambda; clicks within 1000 ms of the last
            // accepted one are dropped.
            val position = i
            RxView.clicks(item)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (onItemClick != null) {
                        onItemClick.onCallback(position)
                    }
                }
        }

        // Auto-flip only with two or more items; a single item stays static. Attach starts the
        // flipping, or this call when the flipper is already attached.
        isAutoStart = !(CollectionUtils.isEmpty(dataList) || dataList.size <= 1)
        if (isAutoStart && isAttachedToWindow) startFlipping()
        setFlipInterval(3000)
    }

    fun setTextColor(textColor: Int, textSize: Float = 14f) {
        // Only rows that contain a tvTitle are restyled, and textSize is in scaled pixels,
        // defaulting to 14 just as in setData.
        val childCount = childCount
        for (i in 0 until childCount) {
            val child: View? = getChildAt(i)
            if (child != null) {
                val tvTitle = child.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextColor(textColor)
                tvTitle?.textSize = textSize
            }
        }
    }
}
