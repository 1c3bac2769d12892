/*
 * Lists recently played simulator games as icon and title tiles. Tapping a tile opens
 * GameDetailActivity for that game, using the activity given to the constructor.
 */
package com.a3733.cwbgamebox.adapter

import image.ImageLoader
import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemSimulatorRecentPlayBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class SimulatorGameRecentPlayAdapter(val activity: Activity) : BaseVBAdapter<BeanGame>(activity) {
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return ItemHolder(
            getBinding(
                parent,
                R.layout.item_simulator_recent_play
            ) as ItemSimulatorRecentPlayBinding
        )
    }

    inner class ItemHolder(@JvmField val binding: ItemSimulatorRecentPlayBinding) : HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            // A null item is skipped, so nothing is bound and no click handler is set.
            val beanGame = getItem(position) ?: return
            ImageLoader.displayImage(mActivity, beanGame.titlepic, binding.ivIcon, 12f, R.drawable.shape_place_holder10)
            binding.tvTitle.text = beanGame.notNullTitle
            // Taps on the whole tile are throttled to one per 500 ms, so a quick double tap opens
            // the detail screen once.
            RxView.clicks(binding.root).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    GameDetailActivity.start(activity, beanGame)
                }
        }
    }
}
