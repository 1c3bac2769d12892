/*
 * Binds recommended simulator games into fixed-width cards by reusing the shared simulator item
 * binding from UpGameListAdapter, then hiding that item's button.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemSimulatorGameListBinding
import display.DisplayUtil

@SuppressLint("CheckResult")
class SimulatorDetailRecommendAdapter(activity: Activity) :
    BaseVBAdapter<BeanGame>(activity) {
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return ItemHolder(
            getBinding(
                parent,
                R.layout.item_simulator_game_list
            ) as ItemSimulatorGameListBinding
        )
    }

    inner class ItemHolder(val binding: ItemSimulatorGameListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val beanGame = getItem(position)
            UpGameListAdapter.bindSimulatorItem(mActivity, binding, beanGame)
            binding.btn.visibility = View.GONE
            // Each card's width is 72% of the screen whatever the parent's size. For example, a
            // 1080 px screen gives 1080 × 0.72 = 777.6, truncated to 777 px. The existing layout
            // params object is changed in place.
            binding.root.layoutParams.width = (DisplayUtil.getScreenWidth() * 0.72f).toInt()
        }
    }
}
