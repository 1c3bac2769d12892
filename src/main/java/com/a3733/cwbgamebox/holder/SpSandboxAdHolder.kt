/*
 * Shows up to two ad cards from a row's tabActionList. Each card is inflated through the adapter
 * and loaded as a rounded image at the action's scale, with an optional title. A click sends the
 * action to ActionRouter2. The container is emptied on every bind, so a recycled holder never
 * keeps cards from an earlier row.
 */
package com.a3733.cwbgamebox.holder

import click.ClickBinder
import image.ImageLoader
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import util.ViewUtils
import app.adpopup.ActionRouter2
import dimen.dp2px
import cn.luhaoming.libraries.base.HMBaseAdapter
import cn.luhaoming.libraries.base.HMBaseDataViewHolder
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.databinding.ItemSandboxAdBinding
import com.a3733.gamebox.databinding.ItemSpSandboxAdBinding

class SpSandboxAdHolder(val binding: ItemSpSandboxAdBinding, adapter: HMBaseAdapter<*>?) :
    HMBaseDataViewHolder<UpHomeSelectIndex.DataBean>(binding.root, adapter) {
    @SuppressLint("CheckResult")
    override fun onBindData(bean: UpHomeSelectIndex.DataBean?, position: Int) {
        // Clearing happens before the null checks, so a null bean or list leaves the row empty
        // instead of showing the previous row's cards.
        binding.ll.removeAllViews();
        if (bean == null) return
        val tabActionList = bean.getTabActionList()
        if (tabActionList == null) return

        tabActionList.forEachIndexed { index, action ->
            if (index<2) {
                val itemBinding = adapter.getBinding(binding.ll, R.layout.item_sandbox_ad) as ItemSandboxAdBinding
                val root = itemBinding.getRoot()
                itemBinding.ivAd.setRatio(action.getScale().toFloat());
                ImageLoader.loadRounded(activity, action.getBgImgUrl(), itemBinding.ivAd, action.getRadius(), R.drawable.shape_white_r8);
                itemBinding.tvTitle.setText(action.getText1())
                // A null or empty text1 hides the title, so it takes no space under the image.
                itemBinding.tvTitle.setVisibility(if (TextUtils.isEmpty(action.getText1())) View.GONE else View.VISIBLE)
                // Each card gets weight 1, giving every card an equal share of the container.
                val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.weight = 1F
                binding.ll.addView(root, layoutParams)
                // The click handler captures this action, so each card routes its own action
                // through the host activity.
                ClickBinder.bind(root, action.getClick_id()) {
                    ActionRouter2.dispatchAction(activity, action)
                }
                // Only the second card gets an 11dp top margin, which separates it from the first.
                if (index != 0) ViewUtils.setMarginTop(root, dp2px(11F))
            }
        }
    }
}
