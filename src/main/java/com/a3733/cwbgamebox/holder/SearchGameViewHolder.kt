/*
 * Binds a search result row by passing its game to two static binders of UpGameSearchListAdapter,
 * the shared item binding first and then the search-specific one.
 */
package com.a3733.cwbgamebox.holder

import android.app.Activity
import cn.luhaoming.libraries.base.HMBaseAdapter
import cn.luhaoming.libraries.base.HMBaseDataViewHolder
import com.a3733.cwbgamebox.adapter.UpGameSearchListAdapter
import com.a3733.gamebox.bean.ComprehensiveBean
import com.a3733.gamebox.databinding.ItemUpSearchListBinding

class SearchGameViewHolder(
    val binding: ItemUpSearchListBinding,
    adapter: HMBaseAdapter<*>?
) : HMBaseDataViewHolder<ComprehensiveBean>(binding.root, adapter) {

    override fun onBindData(bean: ComprehensiveBean?, position: Int) {
        // Rows without a bean or game are not rebound.
        bean?.game?.apply {
            // The cast to Activity throws if context is not an Activity.
            UpGameSearchListAdapter.bindItem(context as Activity, binding, 0, this, position, 72f, 0, false)
            UpGameSearchListAdapter.bindSearchItem(context as Activity, binding, this)
        }
    }
}
