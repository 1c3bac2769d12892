/*
 * Adapter for the 648 welfare list, built on BaseVBAdapter with view binding. Each row reuses
 * UpGameListAdapter's text and item binding, then hides the number and restyles the button as a
 * receive button. A tap on that button hands the game to CommonUtils2.receiveWelfare, together
 * with a callback that redraws this row and with the caller's onReceiveSuccess.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.cloud.CommonUtils2
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.Item648WelfareBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * Games with a 648 welfare to receive: the shared game row with a "领取" button. Receiving goes
 * through the account choice; when its dialog closes, onReceiveSuccess gets whether the status
 * card is now shown.
 */
class Gift648ListAdapter(
    val activity: Activity,
    val onReceiveSuccess: ((Boolean) -> Unit)? = null
) : BaseVBAdapter<BeanGame>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return ItemHolder(getBinding(parent, R.layout.item_648_welfare) as Item648WelfareBinding)
    }

    inner class ItemHolder(val binding: Item648WelfareBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // getItem may return null here; in that case the row is left unbound.
            val item: BeanGame = getItem(position) ?: return
            UpGameListAdapter.bindTexts(binding, item)
            UpGameListAdapter.bindItem(mActivity, binding, 0, item, position, 72f, 1)
            // The number is hidden after the shared binding, so this list shows no number.
            binding.tvNumber.visibility = View.GONE
            binding.tvBtn.text = "领取"
            // The button text, color and background are set after bindItem, so these values are
            // the ones that end up shown.
            binding.tvBtn.setTextColor(Color.parseColor("#FF5F77"))
            binding.tvBtn.setBackgroundResource(R.drawable.shape_fff0f5_co30)
            RxView.clicks(binding.tvBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The position captured at bind time goes to notifyItemChanged, so only this
                    // row redraws after receiving.
                    CommonUtils2.receiveWelfare(activity, item, { notifyItemChanged(position) }, onReceiveSuccess)
                }
            // A tap elsewhere on the row opens the game detail with the whole BeanGame. It uses
            // the same 500 ms throttle as the button.
            RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { GameDetailActivity.start(activity, item) }
        }
    }
}
