/*
 * Shows a list of games whose rows reuse UpGameListAdapter's binding code. onCreate inflates the
 * image-and-text item layout. onBind hands the game at each position to UpGameListAdapter.bindItem
 * and then to bindTexts.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemGameImageAndTextBinding

class GameImageTextAdapter(
    mActivity: Activity,
) : BaseVBAdapter<BeanGame>(mActivity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        val binding =
            getBinding(parent, R.layout.item_game_image_and_text) as ItemGameImageAndTextBinding
        return ItemHolder(binding)
    }

    inner class ItemHolder(val binding: ItemGameImageAndTextBinding) : HMBaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            val bean = getItem(position)
            // Both helpers get the same binding and bean, bindItem first, with the fixed arguments
            // 0 and 0f passed as they stand.
            UpGameListAdapter.bindItem(mActivity, binding, 0, bean, position, 0f)
            UpGameListAdapter.bindTexts(binding, bean)
        }

    }
}
