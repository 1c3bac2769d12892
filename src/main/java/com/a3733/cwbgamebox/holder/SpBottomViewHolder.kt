/*
 * Footer row holder for the home index list; binding ignores the bean and only applies horizontal
 * padding to the bottom layout.
 */
package com.a3733.cwbgamebox.holder

import util.ViewUtils

import cn.luhaoming.libraries.base.HMBaseAdapter
import cn.luhaoming.libraries.base.HMBaseDataViewHolder

import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.databinding.LayoutUpIndexBottomBinding

import util.DensityUtil

open class SpBottomViewHolder(
    val binding: LayoutUpIndexBottomBinding,
    adapter: HMBaseAdapter<*>?
) : HMBaseDataViewHolder<UpHomeSelectIndex.DataBean>(binding.root, adapter) {

    override fun onBindData(bean: UpHomeSelectIndex.DataBean?, position: Int) {
        // Padding of 12 dp on both sides is applied again on every bind, so a reused view always
        // gets the same insets.
        ViewUtils.setPadding(binding.llBottom, DensityUtil.dpToPx(12f), 0, DensityUtil.dpToPx(12f), 0)
    }
}
