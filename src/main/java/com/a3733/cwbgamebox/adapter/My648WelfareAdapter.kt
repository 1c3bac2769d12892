/*
 * Binds game rows in a list of welfare items. It reuses the static text and item binders of
 * UpGameListAdapter, then overrides the row's number and button so every row gets one fixed look.
 * Tapping a row opens that game's detail screen, and any further tap within 500 ms of an accepted
 * one is dropped.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import util.ViewUtils
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.Item648WelfareBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import util.DensityUtil
import java.util.concurrent.TimeUnit

class My648WelfareAdapter(val activity: Activity) : BaseVBAdapter<BeanGame>(activity) {
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        val binding = getBinding(parent, R.layout.item_648_welfare) as Item648WelfareBinding
        return ItemHolder(binding)
    }

    inner class ItemHolder(val binding: Item648WelfareBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            var item: BeanGame? = getItem(position)
            if (item != null) {
                UpGameListAdapter.bindTexts(binding, item)
                UpGameListAdapter.bindItem(mActivity, binding, 0, item, position, 72f, 1)
                // This runs after bindItem, so these padding values are the last ones set on the
                // icon and replace any padding that call applied.
                ViewUtils.setPadding(binding.gameView.ivIcon, DensityUtil.dp(12f), DensityUtil.dp(8f), 0, DensityUtil.dp(8f))
            }

            // These four settings run even when the item is null, so every bound row ends with a
            // hidden number and the same button text, colour and background.
            binding.tvNumber.visibility = View.GONE
            binding.tvBtn.text = "去使用"
            binding.tvBtn.setTextColor(Color.parseColor("#FF5F77"))
            binding.tvBtn.setBackgroundResource(R.drawable.shape_fff0f5_co30)

            RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { v: Any? ->
                    GameDetailActivity.start(activity, item)
                }
        }
    }

}
