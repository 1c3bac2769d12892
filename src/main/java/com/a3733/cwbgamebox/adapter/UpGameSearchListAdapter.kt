package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemUpSearchListBinding
import com.a3733.gamebox.ui.game.GameDetailActivity

/**
 * Games of a search result or of the user's own lists, in the search row: the shared game row
 * plus the search texts (subtitle, score, types), and the play time when asked. A tap runs
 * onItemClick, then opens the game.
 */
class UpGameSearchListAdapter(activity: Activity) : BaseVBAdapter<BeanGame>(activity) {

    /**
     * These three are read on each bind and their setters don't redraw, so set them before the
     * list is drawn.
     */
    private var btnStatus = 0
    private var showPlayTime = false
    private var onItemClick: (() -> Unit)? = null

    fun setBtnStatus(btnStatus: Int) {
        this.btnStatus = btnStatus
    }

    fun setShowPlayTime(showPlayTime: Boolean) {
        this.showPlayTime = showPlayTime
    }

    fun setOnItemClick(onItemClick: (() -> Unit)?) {
        this.onItemClick = onItemClick
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return ItemHolder(getBinding(parent, R.layout.item_up_search_list) as ItemUpSearchListBinding)
    }

    inner class ItemHolder(val binding: ItemUpSearchListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // A null item leaves the row without a new bind or click listener.
            val game = getItem(position) ?: return
            // Icon size is 72.
            bindItem(mActivity, binding, 0, game, position, 72f, btnStatus, showPlayTime)
            bindSearchItem(mActivity, binding, game)
            // onItemClick runs before the detail screen starts.
            binding.root.setOnClickListener {
                onItemClick?.invoke()
                GameDetailActivity.start(mActivity, game)
            }
        }
    }

    companion object {
        /**
         * The shared game row; with showPlayTime the description shows how long the game was played.
         */
        fun bindItem(
            activity: Activity, binding: ViewDataBinding, type: Int, game: BeanGame?, position: Int,
            iconSize: Float, btnStatus: Int, showPlayTime: Boolean
        ) {
            UpGameListAdapter.bindItem(activity, binding, type, game, position, iconSize, btnStatus)
            // Nullable because not every binding has a tvDescribe.
            val tvDescribe: TextView? = binding.root.findViewById(R.id.tvDescribe)
            // This runs only with showPlayTime, a game and a non-empty play_time. Otherwise
            // tvDescribe keeps what UpGameListAdapter.bindItem put there. For example, play_time
            // "12分钟" shows "已玩12分钟".
            if (showPlayTime && game != null && !TextUtils.isEmpty(game.play_time)) {
                tvDescribe?.text = "已玩" + game.play_time
                tvDescribe?.visibility = View.VISIBLE
            }
        }

        /**
         * The search texts of the row: subtitle, score and types.
         */
        fun bindSearchItem(activity: Activity, binding: ViewDataBinding, game: BeanGame?) {
            UpGameListAdapter.bindTexts(binding, game)
        }
    }
}
