/*
 * Binds the section header of a feed row. Title, more-button and change-more handling go to
 * UpIndexItemAdapter.bind. The top block is then forced visible with a rounded-top white
 * background and 12dp side and top margins. The class is open, so subclasses can extend this
 * header binding.
 */
package com.a3733.cwbgamebox.holder

import android.view.View
import util.ViewUtils
import dimen.dp2px
import cn.luhaoming.libraries.base.HMBaseAdapter
import cn.luhaoming.libraries.base.HMBaseDataViewHolder
import com.a3733.cwbgamebox.adapter.UpIndexItemAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.databinding.LayoutUpIndexTopBinding

open class SpTitleViewHolder(val binding: LayoutUpIndexTopBinding,
                             val changeMoreListener: ((UpHomeSelectIndex.DataBean) -> Unit)?,
                             val isHomeTab: Boolean, adapter: HMBaseAdapter<*>?)
    : HMBaseDataViewHolder<UpHomeSelectIndex.DataBean>(binding.root, adapter) {

    override fun onBindData(bean: UpHomeSelectIndex.DataBean?, position: Int) {
        if (bean == null) return

        UpIndexItemAdapter.Companion.bind(activity, bean, binding, changeMoreListener, isHomeTab)
        // The title row hides only when headerTitle is null or empty and actionCode is 0. For
        // example, an empty title with actionCode 3 still shows the row.
        binding.llTitle.visibility = if (bean.headerTitle.isNullOrEmpty() && bean.actionCode == 0) View.GONE else View.VISIBLE
        binding.llTop.setBackgroundResource(R.drawable.shape_white_r12_top)
        // This comes after the shared bind, so it overrides any visibility that call set on llTop.
        binding.llTop.visibility = View.VISIBLE
        // The margins are 12dp on the left, top and right, and 0 at the bottom.
        ViewUtils.setMargins(binding.llTop, dp2px(12f), dp2px(12f), dp2px(12f), 0)
    }
}
