/*
 * Binds a home game row through UpGameListAdapter's static binders. It then sets its own styling:
 * a 15sp name, a white background, fixed padding on the content and icon, and a rounded download
 * button.
 */
package com.a3733.cwbgamebox.holder

import android.app.Activity

import util.ViewUtils

import cn.luhaoming.libraries.base.HMBaseAdapter
import cn.luhaoming.libraries.base.HMBaseDataViewHolder

import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.databinding.ItemUpGameListBinding

import util.DensityUtil

class SpGameViewHolder(
    val binding: ItemUpGameListBinding,
    adapter: HMBaseAdapter<*>?
) : HMBaseDataViewHolder<UpHomeSelectIndex.DataBean>(binding.root, adapter) {

    override fun onBindData(bean: UpHomeSelectIndex.DataBean?, position: Int) {
        bean?.game?.apply {
            // A false isShowBtn passes 1 as the final argument, and a true one passes 0.
            UpGameListAdapter.bindItem(
                context as Activity, binding, 9, this, position, 80f,
                if (!bean.isShowBtn) 1 else 0
            )
            UpGameListAdapter.bindTexts(binding, this)
        }
        // This styling runs even when the game is null, so every row keeps the same look.
        binding.tvName.textSize = 15f
        binding.clContent.setBackgroundResource(R.color.white)
        ViewUtils.setPadding(binding.clContent, DensityUtil.dpToPx(12f), 0, DensityUtil.dpToPx(12f), 0)
        ViewUtils.setPadding(binding.ivIcon, DensityUtil.dpToPx(12f), DensityUtil.dpToPx(10f), 0, DensityUtil.dpToPx(10f))
        ViewUtils.setRadius(binding.llDownload, DensityUtil.dpToPx(12f))
    }
}
