/*
 * Renders a bean's tab actions as a paged icon grid of two rows by five columns, so each page
 * shows up to ten entries. onBindData configures the grid view with the action count and passes
 * two callbacks. The grid calls bindGridItem for each index to fill the icon and label, and calls
 * onGridItemClick on a tap. Icons come from a Lottie zip URL when one is present, and fall back to
 * the static iconUrl when the URL is empty or loading fails. Taps are throttled, routed through
 * ActionRouter2 and reported as click statistics.
 */
package com.a3733.cwbgamebox.holder

import image.ImageLoader

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import util.ViewUtils

import manager.StatisticsManager

import app.adpopup.ActionRouter2

import cn.luhaoming.libraries.base.HMBaseAdapter
import cn.luhaoming.libraries.base.HMBaseDataViewHolder

import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.databinding.ItemUpGridViewpageBinding
import com.airbnb.lottie.LottieAnimationView

import util.DensityUtil

class SpClassifyGridViewHolder(
    val binding: ItemUpGridViewpageBinding,
    adapter: HMBaseAdapter<*>?
) : HMBaseDataViewHolder<UpHomeSelectIndex.DataBean>(binding.root, adapter) {

    override fun onBindData(bean: UpHomeSelectIndex.DataBean?, position: Int) {
        bean?.apply {
            // Captured once, so both callbacks index the same list the grid was sized from.
            val actions = tabActionList
            // setPagerMarginTop adds a margin of 5 only when this holder is at position 0.
            binding.gridViewpager
                .setDataAllCount(actions.size)
                .setPointIsShow(false)
                .setRowCount(2)
                .setColumnCount(5)
                .setImageHeight(48)
                .setImageWidth(48)
                .setPagerMarginTop(if (position == 0) 5 else 0)
                .setTextImgMargin(5)
                .setVerticalSpacing(6)
                .setImageTextLoaderInterface { mContext, png, text, index ->
                    bindGridItem(
                        this@SpClassifyGridViewHolder,
                        actions, mContext, png, text, index
                    )
                }
                .setGridItemClickListener { index ->
                    onGridItemClick(
                        this@SpClassifyGridViewHolder,
                        actions, index
                    )
                }
                .show()
        }

        // The divider is hidden and a 10 dp top margin is applied on every bind, even when the
        // bean is null.
        binding.line.visibility = View.GONE
        ViewUtils.setMarginTop(binding.ll, DensityUtil.dpToPx(10f))
    }

    companion object {
        fun bindGridItem(
            holder: SpClassifyGridViewHolder,
            actions: List<BeanAction>,
            mContext: View?,
            png: LottieAnimationView,
            text: TextView?,
            index: Int
        ) {
            // A null or empty Lottie URL loads the static iconUrl instead, because
            // TextUtils.isEmpty treats null as empty.
            if (TextUtils.isEmpty(actions[index]?.iconLottieZip)) {
                ImageLoader.load(holder.context as Activity, actions[index].iconUrl, png)
            }else {
                try {
                    // The failure listener is attached before the URL is set, so a failed Lottie
                    // load still falls back to the static icon.
                    png.setFailureListener {
                        onIconLoadFailed(
                            holder,
                            actions,
                            index,
                            png,
                            it
                        )
                    }
                    png.setAnimationFromUrl(actions[index]?.iconLottieZip)
                    png.playAnimation()
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Label styling is applied on every bind: 11sp, fake-bold text in the color_191b1f
            // resource.
            text?.text = actions[index].text1
            text?.textSize = 11f
            text?.paint?.isFakeBoldText = true
            text?.setTextColor(holder.context.getColor(R.color.color_191b1f))
        }

        private fun onIconLoadFailed(
            holder: SpClassifyGridViewHolder,
            actions: List<BeanAction>,
            index: Int,
            png: LottieAnimationView,
            it: Throwable?
        ) {
            // Falls back to the static icon first, then logs the error message only when there is
            // one.
            ImageLoader.load(holder.context as Activity, actions[index].iconUrl, png)
            it?.let {
                it.message?.apply {
                    Log.e("LottieView", this)
                }
            }
        }

        private fun onGridItemClick(
            holder: SpClassifyGridViewHolder,
            actions: List<BeanAction>,
            index: Int
        ) {
            // isFastClick filters rapid repeat taps, so a burst dispatches and reports at most
            // once.
            if(!ViewUtils.isFastClick()) {
                // The action is routed before the click is reported, and both use the same index.
                ActionRouter2.dispatchAction(holder.context as Activity, actions[index])
                StatisticsManager.getInstance()
                    .reportClick(holder.context as Activity, actions[index]?.click_id)
            }
        }

    }
}
