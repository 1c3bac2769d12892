/*
 * Lists a game's tool-box entries, each with a title, a description, an optional intro video or
 * cover, and an optional apply button. Each bean's isSelect flag decides whether its row is
 * expanded. Tapping the expand row flips that flag and rebinds the position, so onBind rebuilds
 * all view state from the bean. The apply button dispatches a BeanAction through ActionRouter2 for
 * action codes 17 and 29. The adapter keeps the first bound row's player in videoPlayer, and
 * releaseVideo stops playback through JCVideoPlayer's static release.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.ToolBoxBean
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.databinding.ItemGameDetailToolBoxBinding
import com.a3733.gamebox.ui.MainActivity
import com.a3733.gamebox.widget.JCVideoPlayerInner
import com.jakewharton.rxbinding2.view.RxView
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import image.ImageLoader
import java.util.concurrent.TimeUnit
import app.adpopup.ActionRouter2

class GameDetailToolBoxAdapter(
    activity: Activity,
) : BaseVBAdapter<ToolBoxBean>(activity) {

    /**
     * This is set once, from the first holder bound while it is null, and nothing here resets it.
     */
    var videoPlayer: JCVideoPlayerInner? = null

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        val binding =
            getBinding(parent, R.layout.item_game_detail_tool_box) as ItemGameDetailToolBoxBinding
        return MyHolder(binding)
    }

    /**
     * This calls the static JCVideoPlayer.releaseAllVideos rather than acting on videoPlayer.
     */
    fun releaseVideo() {
        JCVideoPlayer.releaseAllVideos()
    }

    inner class MyHolder(val binding: ItemGameDetailToolBoxBinding) : HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val bean = getItem(position) as ToolBoxBean? ?: return
            if (videoPlayer == null) {
                videoPlayer = binding.videoPlayer
            }
            bean.icon?.let { ImageLoader.load(mActivity, it, binding.ivIcon) }
            binding.tvTitle.text = bean.title
            binding.tvDesc.text = bean.desc
            // An empty txt falls back to the default intro label.
            binding.expandTv.text = if (TextUtils.isEmpty(bean.txt)) "使用介绍" else bean.txt

            val video_thumb = bean.video_thumb
            val video_url = bean.video_url
            // The container changes are posted to layoutContainer. They run after this bind
            // returns, so they land after the direct visibility settings made here.
            if (bean.isSelect) {
                // 展开
                binding.layoutContainer.post { expandLayout(this) }

                // Expanded rows have three layouts. A video url shows the player, and a cover
                // alone shows the container with the player gone. With neither, the container, the
                // expand row and the divider are hidden.
                if (!isEmptyText(video_url)) {
                    // 展开播放视频
                    binding.layoutContainer.post { showVideo(this, video_url, bean, video_thumb) }
                    binding.llExpand.visibility = View.VISIBLE
                    binding.line.visibility = View.VISIBLE
                } else { // 视频不存在
                    if (isEmptyText(video_thumb)) {// 封面和视频都不存在
                        binding.layoutContainer.post { hideVideo(this) }
                        binding.llExpand.visibility = View.GONE
                        binding.line.visibility = View.GONE
                    } else {
                        binding.layoutContainer.visibility = View.VISIBLE
                        binding.videoPlayer.visibility = View.GONE
                        binding.llExpand.visibility = View.VISIBLE
                        binding.line.visibility = View.VISIBLE
                    }
                }
            } else {
                // 折叠
                binding.layoutContainer.post { collapseLayout(this) }
                // A collapsed row still shows the expand row when either a url or a cover exists,
                // so it can be opened.
                if (isEmptyText(video_url) && isEmptyText(video_thumb)) {
                    binding.llExpand.visibility = View.GONE
                    binding.line.visibility = View.GONE
                } else {
                    binding.llExpand.visibility = View.VISIBLE
                    binding.line.visibility = View.VISIBLE
                }
            }
            // Each accepted tap, at most one per 500 ms, flips isSelect for this position.
            RxView.clicks(binding.llExpand)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { toggleSelect(bean, this@GameDetailToolBoxAdapter, position,it) }

            // The apply button appears only for beans with is_apply set.
            binding.tvToUse.visibility = if (bean.is_apply) View.VISIBLE else View.GONE
            RxView.clicks(binding.tvToUse)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { onApplyClick(bean,this@GameDetailToolBoxAdapter,it) }
        }

        private fun expandLayout(holder: MyHolder) {
            holder.binding.layoutContainer.visibility = View.VISIBLE
            holder.binding.ivIntroArrow.setImageResource(R.mipmap.ic_arrow_up_of_toolbox)
        }

        /**
         * Sets up the player with the url and title. When no cover is given, the url doubles as
         * the thumb.
         */
        private fun showVideo(holder: MyHolder, videoUrl: String?, bean: ToolBoxBean, videoThumb: String?) {
            holder.binding.layoutContainer.visibility = View.VISIBLE
            holder.binding.videoPlayer.visibility = View.VISIBLE
            holder.binding.videoPlayer.setUp(videoUrl, 1, bean.title)
            holder.binding.videoPlayer.thumbImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            holder.binding.videoPlayer.setThumb(if (TextUtils.isEmpty(videoThumb)) videoUrl else videoThumb)
        }

        private fun hideVideo(holder: MyHolder) {
            holder.binding.layoutContainer.visibility = View.GONE
            holder.binding.videoPlayer.visibility = View.GONE
        }


        private fun collapseLayout(holder: MyHolder) {
            holder.binding.layoutContainer.visibility = View.GONE
            holder.binding.videoPlayer.visibility = View.GONE
            holder.binding.ivIntroArrow.setImageResource(R.mipmap.ic_arrow_down_of_toolbox)
        }

        /**
         * notifyItemChanged makes onBind run again for this position, which redraws the expanded
         * or collapsed state from the new flag.
         */
        private fun toggleSelect(bean: ToolBoxBean,adapter: GameDetailToolBoxAdapter, position: Int, it: Any) {
            bean.isSelect = !bean.isSelect
            adapter.notifyItemChanged(position)
        }

        private fun onApplyClick(bean: ToolBoxBean, adapter: GameDetailToolBoxAdapter, it: Any) {
            var beanAction:BeanAction? = null
            // Code 17 first opens MainActivity, while code 29 goes straight to the dispatch. Both
            // then dispatch a BeanAction carrying the bean's code, and any other code does
            // nothing.
            when(bean.action_code){
                17 -> {

                    MainActivity.start(adapter.mActivity, null)

                    beanAction = BeanAction()

                }

                29 -> {

                    beanAction = BeanAction()


                }

            }

            beanAction?.let {

                it.setActionCode(bean.action_code)

                ActionRouter2.dispatchAction(adapter.mActivity, it)

            }



        }

    }
}
