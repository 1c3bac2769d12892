/*
 * Binds a single-game promotion row. It sets a video thumbnail sized by the game's scale, applies
 * the shared game-item bindings from UpGameListAdapter and restyles the tag TextViews. It also
 * adds a blurred gradient backdrop tinted with the row's header color. Blur setup is skipped while
 * the activity is invalid, and any throwable it raises is only printed. A blur failure therefore
 * never undoes the bindings made before it.
 */
package com.a3733.cwbgamebox.holder

import image.ImageLoader
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import util.ActivityNavigator
import common.ColorUtils
import cn.luhaoming.libraries.base.HMBaseAdapter
import cn.luhaoming.libraries.base.HMBaseDataViewHolder
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.databinding.ItemSingleGamePushBinding

class SpSingleGamePushViewHolder(val binding: ItemSingleGamePushBinding, adapter: HMBaseAdapter<*>?) :
    HMBaseDataViewHolder<UpHomeSelectIndex.DataBean>(binding.root, adapter) {

    override fun onBindData(bean: UpHomeSelectIndex.DataBean?, position: Int) {
        if (bean == null) return
        val game = bean.getGame()
        // A zero scale leaves the thumbnail's existing ratio in place instead of passing zero.
        if (game.getScale().toFloat() != 0f)
            binding.ivThumb.setRatio(game.getScale().toFloat())

        ImageLoader.load(activity, game.getVideoThumb(), binding.ivThumb)

        // The cast requires the context to be an Activity. The last argument is 0 when the bean
        // asks for the button and 1 otherwise.
        UpGameListAdapter.Companion.bindItem(
            context as Activity,
            binding, 0, game, position,
            56f, if (bean.getIsShowBtn()) 0 else 1
        )
        UpGameListAdapter.Companion.bindTexts(binding, game);
        // This runs after the shared bindings, so anything they set on layoutTag's TextView
        // children is overridden here. Children of other types are left alone.
        val childCount = binding.layoutTag.childCount
        for (i in 0..<childCount) {
            val childAt = binding.layoutTag.getChildAt(i)
            if (childAt is TextView) {
                childAt.setBackgroundResource(R.drawable.shape_white_75_co4)
                childAt.textSize = 10F
                childAt.includeFontPadding = false
                // The text is white at 0xCC alpha, about 80% opacity.
                childAt.setTextColor(Color.parseColor("#CCFFFFFF"))
            }
        }

        try {
            if (!ActivityNavigator.isInvalid(activity)) {
                // When ColorUtils rejects the header color, or it is missing, black is used
                // instead.
                val color = if (ColorUtils.isValidColor(bean.getHeaderColor())) Color.parseColor(bean.getHeaderColor()) else Color.BLACK
                // The gradient runs from fully transparent at the top to the header color at the
                // bottom. vLine gets the same solid color.
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0, color))
                binding.vLine.setBackgroundColor(color)
                binding.blurView.setBackground(gradientDrawable)
                // The blur samples rfl's root view. Auto-update is off, so the blur is not
                // recomputed as the content beneath it changes.
                binding.blurView.setupWith(binding.rfl.rootView as ViewGroup)
                binding.blurView.setBlurAutoUpdate(false)
                binding.blurView.setBlurEnabled(true)
                binding.blurView.setBlurRadius(5f);
            }
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
    }
}
