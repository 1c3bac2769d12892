/*
 * Builds a horizontal row of image-and-text action tabs inside binding.ll, one child view per tab
 * action. A TabRender supplied by the caller decides container setup, item width, spacing between
 * items and title style. Each bind hides the top and bottom sections and clears old children
 * before adding new ones. Each child routes its click through ActionRouter2.
 */
package com.a3733.cwbgamebox.holder

import click.ClickBinder

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import util.ViewUtils

import app.adpopup.ActionRouter2

import cn.luhaoming.libraries.base.HMBaseAdapter
import cn.luhaoming.libraries.base.HMBaseDataViewHolder

import com.a3733.cwbgamebox.widget.RatioImageView
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.databinding.ItemUpTransverseListBinding

import image.ImageLoader

open class SpImageTextTabViewHolder(
    val binding: ItemUpTransverseListBinding,
    private val render: TabRender,
    adapter: HMBaseAdapter<*>?
) : HMBaseDataViewHolder<UpHomeSelectIndex.DataBean>(binding.root, adapter) {

    /**
     * Variant hooks; when getItemWidth returns null, the child keeps the width it was inflated
     * with.
     */
    interface TabRender {
        fun bindContainer(container: LinearLayout?, position: Int)
        fun getItemWidth(): Int?
        fun getSpacing(): Int
        fun styleTitle(tv: TextView?)
    }

    override fun onBindData(bean: UpHomeSelectIndex.DataBean?, position: Int) {
        binding.layoutTop.root.visibility = View.GONE
        binding.llBottom.visibility = View.GONE

        // Cleared first, so rebinding a reused holder does not stack old tabs.
        binding.ll.removeAllViews()

        // bindContainer is called once for every action, not once per row.
        bean?.tabActionList?.forEachIndexed { index, actionBean: BeanAction ->
            render.bindContainer(binding.ll, position)

            // itemBinding is a getter, so each tab calls adapter.getBinding again; root is read
            // once and reused below.
            val root = itemBinding.root
            val flContent = root.findViewById<View>(R.id.flContent)
            val ivIcon = root.findViewById<RatioImageView>(R.id.ivIcon)
            val tvTitle = root.findViewById<TextView>(R.id.tvTitle)

            render.getItemWidth()?.let {
                flContent?.layoutParams?.width = render.getItemWidth()!!
            }

            render.styleTitle(tvTitle)

            // The action's scale sets the icon's aspect ratio.
            ivIcon?.setRatio(actionBean.scale.toFloat())
            actionBean.iconUrl?.let {
                ivIcon?.let {
                    ImageLoader.loadWithPlaceholder(
                        context as Activity, actionBean.iconUrl, it,
                        R.drawable.shape_place_holder
                    )
                }
            }
            tvTitle?.text = actionBean.text1

            ClickBinder.bind(root, actionBean.click_id) {
                ActionRouter2.dispatchAction(context as Activity, actionBean)
            }
            binding.ll.addView(root)
            // Only items after the first get the render's spacing as a start margin. For example,
            // three tabs with spacing s get margins 0, s and s.
            ViewUtils.setMarginStart(root, if (index > 0) render.getSpacing() else 0)
        }

        // 在bindData结束后重置背景相关设置
        binding.llContent.setBackgroundResource(0)
        ViewUtils.setPaddingTop(binding.llContent, 0)
    }

    /**
     * Overridable, so a subclass can supply a different child binding.
     */
    open val itemBinding: ViewDataBinding
        get() = adapter.getBinding(binding.ll, R.layout.item_image_text_tab_action)
}
