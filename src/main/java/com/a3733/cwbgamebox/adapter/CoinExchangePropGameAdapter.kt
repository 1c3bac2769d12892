/*
 * Shows a strip of games for coin prop exchange, one of which is selected. getItemViewType maps
 * selected items to the detailed layout (type 1) and the rest to the icon-only layout (type 0).
 * Tapping the selected row opens the game's detail page. Tapping an unselected row moves the
 * select flag from selectPos to that row, notifies onItemClickListener and redraws every row so
 * the two layouts swap. The tap handler clears the flag at selectPos, so it relies on selectPos
 * pointing at the item currently selected.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import image.ImageLoader
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.R.id
import com.a3733.gamebox.bean.PropExchangeData
import com.a3733.gamebox.databinding.ItemCoinExchangePropGameNBinding
import com.a3733.gamebox.databinding.ItemCoinExchangePropGamePBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class CoinExchangePropGameAdapter(activity: Activity) : BaseVBAdapter<PropExchangeData>(activity) {
    /**
     * Index of the selected item, starting at 0; the next tap on an unselected row clears the flag
     * at this index.
     */
    var selectPos: Int = 0
    /**
     * Gets the new position and item after the flags change and before the redraw.
     */
    var onItemClickListener: ((Int, PropExchangeData) -> Unit)? = null

    override fun getItemViewType(position: Int, item: PropExchangeData?): Int {
        return if (item?.isSelect() == true) 1 else 0
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        if (viewType == 1) {
            val binding =
                getBinding(parent, R.layout.item_coin_exchange_prop_game_p) as ItemCoinExchangePropGamePBinding
            return PropGamePHolder(binding)
        } else {
            val binding =
                getBinding(parent, R.layout.item_coin_exchange_prop_game_n) as ItemCoinExchangePropGameNBinding
            return PropGameNHolder(binding)
        }
    }

    inner class PropGamePHolder(val binding: ItemCoinExchangePropGamePBinding) :
        HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult", "NotifyDataSetChanged")
        override fun onBind(position: Int) {
            val item = getItem(position)
            if (item == null) {
                return
            }
            val gameInfo = item.getGameInfo()
            ImageLoader.load(mActivity, gameInfo.getTitlepic(), binding.ivIcon)
            binding.tvName.setText(gameInfo.getTitle())
            binding.tvSubTitle.setText(gameInfo.getSubtitle())

            // The discount badge shows only for a non-empty payRebate other than "100". The value
            // is divided by 10, so "85" becomes 8.5折直充; text that cannot be parsed shows as 0.0.
            if (!TextUtils.isEmpty(gameInfo.getPayRebate())) {
                if (!gameInfo.getPayRebate().equals("100", false)) {
                    binding.llDiscount.setVisibility(View.VISIBLE)
                    var discount = 0.0
                    try {
                        discount = gameInfo.getPayRebate().toDouble() / 10
                    } catch (e: java.lang.Exception) {
                        // 解析失败时保持 0.0
                    }
                    binding.tvDiscount.setText("$discount" + "折直充")
                } else {
                    binding.llDiscount.setVisibility(View.GONE)
                }
            } else {
                binding.llDiscount.setVisibility(View.GONE)
            }

            binding.ivIcon.setTag(id.ivIcon, position)
            RxView.clicks(binding.root)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Opens the detail page for this row's game.
                    GameDetailActivity.start(mActivity, item.getGameInfo())
                }
        }

    }

    inner class PropGameNHolder(val binding: ItemCoinExchangePropGameNBinding) :
        HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult", "NotifyDataSetChanged")
        override fun onBind(position: Int) {
            val item = getItem(position)
            if (item == null) {
                return
            }
            val gameInfo = item.getGameInfo()
            ImageLoader.load(mActivity, gameInfo.getTitlepic(), binding.ivIcon)
            // The bound position is stored on the icon so the click handler reads the position
            // from the latest bind.
            binding.ivIcon.setTag(id.ivIcon, position)

            RxView.clicks(binding.root)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Example: with selectPos 0 and a tap on row 3, item 0 is cleared, selectPos
                    // becomes 3, item 3 is flagged and passed to the listener. The full refresh
                    // then rebinds row 0 with the icon-only layout and row 3 with the detailed
                    // one.
                    getItems()[selectPos].setSelect(false)                //之前点击的选中设为不选中
                    selectPos = binding.ivIcon.getTag(id.ivIcon) as Int    //当前点击的坐标
                    getItems()[selectPos].setSelect(true)                 //当前点击设为选中
                    onItemClickListener?.invoke(selectPos, getItems()[selectPos])
                    notifyDataSetChanged()
                }
        }
    }

}
