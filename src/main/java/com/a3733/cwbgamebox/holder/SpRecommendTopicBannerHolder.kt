/*
 * Turns a feed row's tabActionList into an auto-scrolling banner. Pages come from
 * RecommendTopicBannerGameAdapter, and the banner is tied to the host activity's lifecycle. Its
 * size comes from the screen width and the first action's scale, with a white dot indicator and a
 * rotate-and-fade page transition on top. A null bean or an empty list leaves the row with only
 * its top padding.
 */
package com.a3733.cwbgamebox.holder

import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import util.DensityUtil
import dimen.dp2px
import cn.luhaoming.libraries.base.HMBaseAdapter
import cn.luhaoming.libraries.base.HMBaseDataViewHolder
import com.a3733.cwbgamebox.adapter.RecommendTopicBannerGameAdapter
import com.a3733.cwbgamebox.widget.transformer.RotateAlphaPageTransformer
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.databinding.ItemTopicGameBannerBinding
import com.youth.banner.util.BannerUtils

class SpRecommendTopicBannerHolder(val binding: ItemTopicGameBannerBinding, val adapter: HMBaseAdapter<*>?)
    : HMBaseDataViewHolder<UpHomeSelectIndex.DataBean>(binding.root, adapter) {

    override fun onBindData(bean: UpHomeSelectIndex.DataBean?, position: Int) {
        // Padding is set before the null checks, so even an empty row keeps its spacing: 5dp for
        // the first position, 10dp for every later one.
        itemView.setPadding(0, dp2px(if (position == 0) 5f else 10f), 0, 0)
        if (bean == null) return

        val tabActionList = bean.tabActionList
        if (tabActionList == null || tabActionList.size <= 0) return

        // The cast requires the host activity to implement LifecycleOwner; otherwise it throws
        // ClassCastException.
        binding.banner.addBannerLifecycleObserver((activity as LifecycleOwner))
        binding.banner.setIntercept(false)
        binding.banner.setAdapter(RecommendTopicBannerGameAdapter(activity, tabActionList))
        // The width is the screen width minus 24dp. Only the first action's scale is passed, so
        // later actions' scales play no part in sizing.
        binding.banner.setHeight(
            DensityUtil.getScreenSize(activity)[0] - dp2px(24f),
            tabActionList[0].scale.toFloat()
        )
        // Pages advance every 5000 ms.
        binding.banner.setLoopTime(5000L)
        binding.banner.setIndicator(binding.indicator, false)
        binding.banner.setIndicatorSelectedColor(Color.WHITE)
        // This is white at 0x99 alpha, about 60% opacity, so unselected dots look dimmer than the
        // selected one.
        binding.banner.setIndicatorNormalColor(Color.parseColor("#99FFFFFF"))
        binding.banner.setIndicatorWidth(BannerUtils.dp2px(4f), BannerUtils.dp2px(10f))
        binding.banner.setIndicatorHeight(BannerUtils.dp2px(4f))
        binding.banner.setIndicatorSpace(BannerUtils.dp2px(4f))
        binding.banner.setIndicatorGravity(2)
        //设置自定义动画：
        binding.banner.addPageTransformer(RotateAlphaPageTransformer());
    }
}
