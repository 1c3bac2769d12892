/*
 * Binds ranked BeanGame items through view binding. Each row hides its simulator variant and fills
 * the normal game view with UpGameListAdapter's shared bindItem and bindTexts. It then sets the
 * place badge and card background from the position alone.
 */
package com.a3733.gamebox.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemUpGameRankListBinding

/**
 * A game ranking: the shared game row under its place, the first three with a medal and a
 * coloured card.
 */
class UpGameRankAdapter(activity: Activity) : BaseVBAdapter<BeanGame>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return RankHolder(getBinding(parent, R.layout.item_up_game_rank_list) as ItemUpGameRankListBinding)
    }

    inner class RankHolder(val binding: ItemUpGameRankListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // A null item leaves the row as it was last bound.
            val game = getItem(position) ?: return
            // Both visibilities are set on every bind, so a reused binding always shows the normal
            // game view.
            binding.simulatorGameView.root.visibility = View.GONE
            binding.gameView.root.visibility = View.VISIBLE
            UpGameListAdapter.bindItem(mActivity, binding.gameView, 1, game, position, 68f, 0)
            UpGameListAdapter.bindTexts(binding.gameView, game)
            // Places start at 1: position 0 shows "1" and position 9 shows "10".
            binding.tvNumber.text = (position + 1).toString()
            // Positions 0 to 2 swap the number text for the medal image; from position 3 on, the
            // text shows.
            binding.tvNumber.visibility = if (position < 3) View.GONE else View.VISIBLE
            binding.ivNumber.visibility = if (position < 3) View.VISIBLE else View.GONE
            when (position) {
                0 -> {
                    binding.cl.setBackgroundResource(R.drawable.shape_rank_1_bg)
                    binding.ivNumber.setImageResource(R.mipmap.ic_up_game_rank_1)
                }
                1 -> {
                    binding.cl.setBackgroundResource(R.drawable.shape_rank_2_bg)
                    binding.ivNumber.setImageResource(R.mipmap.ic_up_game_rank_2)
                }
                2 -> {
                    binding.cl.setBackgroundResource(R.drawable.shape_rank_3_bg)
                    binding.ivNumber.setImageResource(R.mipmap.ic_up_game_rank_3)
                }
                else -> {
                    // The medal is cleared and the card reset because a recycled holder could
                    // still carry a top-three look.
                    binding.ivNumber.setImageResource(0)
                    binding.cl.setBackgroundResource(R.drawable.shape_white_r12)
                }
            }
        }
    }
}
