package com.a3733.cwbgamebox.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A dialog whose content is the data-binding layout of getLayoutRes(). When first shown it inflates
 * the layout into [binding], sizes the window (getWidth, getHeight, or the screen width less
 * getHorizontalMargin dp on each side), then runs initView and initListener.
 */
abstract class BaseVBDialog<VB : ViewDataBinding> @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    android.app.Dialog(context, themeResId) {

    /**
     * Set only in onCreate, so reading it before the dialog is first shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun getLayoutRes(): Int

    abstract fun initView()

    abstract fun initListener()

    /** The window width in pixels; 0 means the screen width less the horizontal margins. */
    open fun getWidth(): Int = 0

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** The margin in dp left on each side when getWidth gives 0. */
    open fun getHorizontalMargin(): Float = 30f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature has to be requested before setContentView below; a request after
        // content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutRes(), null, false)
        setContentView(binding.root)
        window?.let { w ->
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val metrics = context.resources.displayMetrics
            // A width of 0 falls back to the screen less the margins. For example, 1080 px at
            // density 3 with the default 30 dp margin gives 1080 - 2 * 30 * 3 = 900 px.
            val width = getWidth().takeIf { it != 0 }
                ?: (metrics.widthPixels - 2 * getHorizontalMargin() * metrics.density).toInt()
            w.setLayout(width, getHeight())
        }
        // Runs after the binding and window size are set, so overrides can use binding.
        initView()
        initListener()
    }
}
