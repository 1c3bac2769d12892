/*
 * Shows simulator tags as danmaku-style labels at random horizontal offsets and tells the caller
 * when every tag has been placed. Each bind first hides the label. A tag with no stored margin
 * gets a random margin after layout; the margin is saved on the bean and counted in loadCount.
 * Once loadCount reaches itemCount, isShow is set and loadFinish runs. After that, binding a tag
 * that has a margin applies it and plays the show animation. addItems resets both counters, so a
 * new list is placed from scratch.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import util.ViewUtils
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.SimulatorConfigBean
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.SelectAdapter
import com.a3733.gamebox.databinding.ItemSimulatorTagBinding
import util.DensityUtil
import display.DisplayUtil
import kotlin.random.Random

class SimulatorTagAdapter(
    val activity: Activity,
    val loadFinish: () -> Unit
) : SelectAdapter<SimulatorConfigBean.SimulatorTagBean>(activity) {
    var loadCount = 0
    var isShow = false
    override fun addItems(items: List<SimulatorConfigBean.SimulatorTagBean>?, clear: Boolean) {
        loadCount = 0
        isShow = false
        super.addItems(items, clear)
    }

    fun showDanmu(tvContent: TextView) {
        val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_simulator_danmu_show)
        tvContent.animation = animation
        tvContent.visibility = View.VISIBLE
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return ItemHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                activity.layoutInflater,
                R.layout.item_simulator_tag,
                parent,
                false
            ) as ItemSimulatorTagBinding
        )
    }

    inner class ItemHolder(val binding: ItemSimulatorTagBinding) : HMBaseViewHolder(binding.root) {

        // Places the tag at a random horizontal offset that keeps it on screen
        private fun placeTag(
            holder: ItemHolder,
            bean: SimulatorConfigBean.SimulatorTagBean,
            adapter: SimulatorTagAdapter
        ) {
            // The label's width is known only after layout, which is why this runs inside post.
            // For example, a 1080 px screen, 40 dp = 120 px at density 3, and a 300 px label give
            // maxMargin = 660.
            val maxMargin = DisplayUtil.getScreenWidth() - DensityUtil.dp2px(40f) - holder.binding.tvContent.width
            // nextInt(n) returns a value from 0 to n-1, so the example gives 0 to 659.
            // coerceAtLeast(1) keeps the bound positive when the label is wider than the space,
            // and the margin is then 0.
            val margin = Random.nextInt(maxMargin.coerceAtLeast(1))
            bean.setMargin(margin)
            ViewUtils.setMargin(holder.binding.tvContent, margin)
            adapter.loadCount += 1
            if (adapter.loadCount >= adapter.itemCount) {
                adapter.isShow = true
                adapter.loadFinish()
            }
        }

        override fun onBind(position: Int) {
            val bean = getItem(position)
            binding.tvContent.text = bean.content
            binding.tvContent.isSelected = bean.isSelected
            binding.tvContent.visibility = View.INVISIBLE
            // A margin of 0 marks a tag that has not been placed yet, so it is positioned once its
            // view has been laid out.
            if (bean.margin == 0) {
                binding.tvContent.post { placeTag(this, bean, this@SimulatorTagAdapter) }
            } else {
                if (isShow) {
                    ViewUtils.setMargin(binding.tvContent, bean.margin)
                    showDanmu(binding.tvContent)
                } else {
                    binding.tvContent.visibility = View.INVISIBLE
                }
            }
        }
    }
}
