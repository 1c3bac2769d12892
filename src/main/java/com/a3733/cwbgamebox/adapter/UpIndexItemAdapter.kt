/*
 * Renders a home tab as a RecyclerView list, where each row's kind comes from its DataBean's
 * viewType. onCreate maps the type constants to holders and passes this adapter to most of them;
 * the sandbox holder and the empty holder are inner classes here. The screen configures the
 * adapter through setters. setTopHeight and setFullScreen redraw the list because they move the
 * first row's top margin, while isHomeTab and changeMoreListener are handed to title holders only
 * when those holders are created. The sandbox fold state is kept here and reported through
 * sandBoxUnfoldListener together with the index of that section.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adpopup.ActionRouter2
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanSandboxSdkInfo
import com.a3733.cwbgamebox.holder.SpBottomViewHolder
import com.a3733.cwbgamebox.holder.SpClassifyGridViewHolder
import com.a3733.cwbgamebox.holder.SpGameViewHolder
import com.a3733.cwbgamebox.holder.SpImageTextTabViewHolder
import com.a3733.cwbgamebox.holder.SpRecommendTopicBannerHolder
import com.a3733.cwbgamebox.holder.SpSandboxAdHolder
import com.a3733.cwbgamebox.holder.SpSingleGamePushViewHolder
import com.a3733.cwbgamebox.holder.SpTitleViewHolder
import com.a3733.cwbgamebox.ui.gameLibrary.AddSandBoxGameActivity
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.databinding.ItemSingleGamePushBinding
import com.a3733.gamebox.databinding.ItemSpSandboxAdBinding
import com.a3733.gamebox.databinding.ItemTopicGameBannerBinding
import com.a3733.gamebox.databinding.ItemUpGameListBinding
import com.a3733.gamebox.databinding.ItemUpGridViewpageBinding
import com.a3733.gamebox.databinding.ItemUpTransverseListBinding
import com.a3733.gamebox.databinding.LayoutUpIndexBottomBinding
import com.a3733.gamebox.databinding.LayoutUpIndexTopBinding
import util.DensityUtil
import util.ViewUtils

/**
 * The sections of a home tab, one row per UpHomeSelectIndex.DataBean, drawn by the holder of the
 * bean's viewType: section title (-100), a game of a section (18), section end (-101), icon grid (24),
 * image-text tabs, topic banner, sandbox ads and a single pushed game. A type with no holder
 * gives an empty row. In full-screen tabs the first row keeps clear of the header.
 */
open class UpIndexItemAdapter(activity: Activity) : BaseVBAdapter<UpHomeSelectIndex.DataBean>(activity) {

    private var tabType: String? = null
    private var isHomeTab = false
    private var changeMoreListener: ((UpHomeSelectIndex.DataBean) -> Unit)? = null
    private var sandBoxUnfoldListener: ((Boolean, Int) -> Unit)? = null
    private var sandBoxExtSdkInfoListener: ((BeanSandboxSdkInfo.BeanInfo) -> Unit)? = null
    private var userGuideListener: ((View, String, String) -> Unit)? = null
    private var getSearchList: ((List<String>) -> Unit)? = null
    /**
     * Top margin given to the first data row while fullScreen is on. At 0 there is no gap.
     */
    private var topHeight = 0
    private var fullScreen = false
    /**
     * Starts folded, and only setSandBoxIsUnfold changes it.
     */
    private var sandBoxIsUnfold = false

    fun setTabType(tabType: String?) {
        this.tabType = tabType
    }

    /**
     * Read only when a title holder is created, so set it before rows appear; holders made earlier
     * keep the value they were given.
     */
    fun setIsHomeTab(isHomeTab: Boolean) {
        this.isHomeTab = isHomeTab
    }

    /**
     * Like isHomeTab, this is handed to a title holder at creation, so a later change does not
     * reach holders that already exist.
     */
    fun setChangeMoreListener(listener: ((UpHomeSelectIndex.DataBean) -> Unit)?) {
        changeMoreListener = listener
    }

    fun setSandBoxUnfoldListener(listener: ((Boolean, Int) -> Unit)?) {
        sandBoxUnfoldListener = listener
    }

    fun setSandBoxExtSdkInfoListener(listener: ((BeanSandboxSdkInfo.BeanInfo) -> Unit)?) {
        sandBoxExtSdkInfoListener = listener
    }

    fun setUserGuideListener(listener: ((View, String, String) -> Unit)?) {
        userGuideListener = listener
    }

    fun setGetSearchList(callback: ((List<String>) -> Unit)?) {
        getSearchList = callback
    }

    fun setTopHeight(height: Int) {
        topHeight = height
        notifyDataSetChanged()
    }

    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
        notifyDataSetChanged()
    }

    /**
     * Folds or unfolds the sandbox section and tells the screen, which locks scrolling while it is
     * unfolded.
     */
    fun setSandBoxIsUnfold(unfold: Boolean) {
        // A call with the current state returns early, so the listener hears only real changes.
        if (sandBoxIsUnfold == unfold) return
        sandBoxIsUnfold = unfold
        // indexOfFirst gives -1 when there is no sandbox row, and that -1 is passed on as is. The
        // index is into items, so header rows are not counted.
        val position = items.indexOfFirst { it.viewType == TYPE_SANDBOX }
        sandBoxUnfoldListener?.invoke(unfold, position)
    }

    override fun getItemViewType(position: Int, item: UpHomeSelectIndex.DataBean): Int {
        // The bean's own viewType is the row type, so any value without a branch in onCreate falls
        // to the empty holder.
        return item.viewType
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return when (viewType) {
            TYPE_TITLE -> SpTitleViewHolder(
                getBinding<LayoutUpIndexTopBinding>(parent, R.layout.layout_up_index_top),
                changeMoreListener, isHomeTab, this
            )
            TYPE_GAME -> SpGameViewHolder(getBinding<ItemUpGameListBinding>(parent, R.layout.item_up_game_list), this)
            TYPE_BOTTOM -> SpBottomViewHolder(getBinding<LayoutUpIndexBottomBinding>(parent, R.layout.layout_up_index_bottom), this)
            TYPE_CLASSIFY_GRID -> SpClassifyGridViewHolder(
                getBinding<ItemUpGridViewpageBinding>(parent, R.layout.item_up_grid_viewpage), this
            )
            TYPE_IMAGE_TEXT_TAB -> SpImageTextTabViewHolder(
                getBinding<ItemUpTransverseListBinding>(parent, R.layout.item_up_transverse_list), TabRenderImpl(), this
            )
            TYPE_TOPIC_BANNER -> SpRecommendTopicBannerHolder(
                getBinding<ItemTopicGameBannerBinding>(parent, R.layout.item_topic_game_banner), this
            )
            // Unlike the other rows, this one is inflated without a binding, and SandboxHolder
            // finds its views by id.
            TYPE_SANDBOX -> SandboxHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_up_sandbox, parent, false))
            TYPE_SANDBOX_AD -> SpSandboxAdHolder(getBinding<ItemSpSandboxAdBinding>(parent, R.layout.item_sp_sandbox_ad), this)
            TYPE_SINGLE_GAME_PUSH -> SpSingleGamePushViewHolder(
                getBinding<ItemSingleGamePushBinding>(parent, R.layout.item_single_game_push), this
            )
            else -> EmptyHolder(View(mActivity).apply {
                // A full-width, zero-height view, so rows of unknown types take no space.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            })
        }
    }

    override fun onBindViewHolder(holder: HMBaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Header and footer rows are skipped. For data rows, the position minus headerCount gives
        // the data index: with one header, the row at adapter position 1 gets index 0.
        val type = holder.itemViewType
        if (type != TYPE_FOOTER && type != TYPE_HEADER) {
            setInFirstBg(holder.itemView, position - headerCount)
        }
    }

    /**
     * In a full-screen tab the first row starts below the header; every other row has no gap.
     */
    open fun setInFirstBg(itemView: View?, position: Int) {
        // A null view is ignored.
        if (itemView == null) return
        // With fullScreen on and topHeight 200, index 0 gets a margin of 200 and every other index
        // gets 0. Index 0 also gets 0 when fullScreen is off. Because the margin is set on each
        // bind, a recycled view never keeps another row's gap.
        ViewUtils.setMarginTop(itemView, if (position == 0 && fullScreen) topHeight else 0)
    }

    inner class EmptyHolder(itemView: View) : HMBaseViewHolder(itemView)

    /** The apps in the sandbox (UpSandBoxAdapter), folded to 8, and the way to add one. */
    inner class SandboxHolder(itemView: View) : HMBaseViewHolder(itemView) {
        /**
         * Each SandboxHolder owns one UpSandBoxAdapter with no footer. Its fold callback goes
         * through setSandBoxIsUnfold, so the fold state itself is held by this outer adapter.
         */
        val sandBoxAdapter = UpSandBoxAdapter(mActivity).apply {
            setEnableFooter(false)
            unFoldListener = { setSandBoxIsUnfold(it) }
        }

        init {
            val rvSandbox = itemView.findViewById<RecyclerView>(R.id.rvSandbox)
            // Four apps per grid row.
            rvSandbox.layoutManager = GridLayoutManager(mActivity, 4)
            rvSandbox.adapter = sandBoxAdapter
            itemView.findViewById<View>(R.id.tvAdd).setOnClickListener { AddSandBoxGameActivity.start(mActivity) }
        }

        override fun onBind(position: Int) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = getItem(position).headerTitle
            // refresh runs on every bind of this row, including the full redraws triggered by
            // setTopHeight and setFullScreen.
            sandBoxAdapter.refresh()
        }
    }

    /**
     * Layout values for the image-text tab holder: 12 dp side padding on the container, 10 dp
     * spacing between items, 12 sp titles, and null for the item width.
     */
    private class TabRenderImpl : SpImageTextTabViewHolder.TabRender {
        override fun bindContainer(container: LinearLayout?, position: Int) {
            container?.setPadding(DensityUtil.dp2px(12f), 0, DensityUtil.dp2px(12f), 0)
        }

        override fun getItemWidth(): Int? = null

        override fun getSpacing(): Int = DensityUtil.dp2px(10f)

        override fun styleTitle(tv: TextView?) {
            tv?.textSize = 12f
        }
    }

    companion object {
        /**
         * These values are compared with the viewType carried by each DataBean. The header and
         * footer types checked in onBindViewHolder are inherited and not listed here.
         */
        const val TYPE_TITLE = -100
        const val TYPE_BOTTOM = -101
        const val TYPE_GAME = 18
        const val TYPE_CLASSIFY_GRID = 24
        const val TYPE_IMAGE_TEXT_TAB = 2
        const val TYPE_TOPIC_BANNER = 3
        const val TYPE_SANDBOX_AD = 4
        const val TYPE_SINGLE_GAME_PUSH = 5
        const val TYPE_SANDBOX = 34

        /**
         * The title row of a section: its title and note, "more" when the section has an action,
         * and on the home tab "换一换", which hands the section to changeMoreListener.
         */
        fun bind(
            activity: Activity,
            bean: UpHomeSelectIndex.DataBean,
            binding: LayoutUpIndexTopBinding,
            changeMoreListener: ((UpHomeSelectIndex.DataBean) -> Unit)?,
            isHomeTab: Boolean
        ) {
            binding.tvTitle.text = bean.headerTitle
            binding.tvSubTitle.text = bean.note
            binding.tvSubTitle.visibility = if (TextUtils.isEmpty(bean.note)) View.GONE else View.VISIBLE
            binding.ivSign.visibility = View.GONE
            // An actionCode of 0 hides the arrow and clears its listener, so a recycled view
            // cannot open another section's action.
            if (bean.actionCode == 0) {
                binding.tvArrowMore.visibility = View.GONE
                binding.tvArrowMore.setOnClickListener(null)
            } else {
                binding.tvArrowMore.visibility = View.VISIBLE
                binding.tvArrowMore.setOnClickListener {
                    // A new action is built on each tap from the section's code, its id as extraId
                    // and its title as text1.
                    val action = BeanAction()
                    action.actionCode = bean.actionCode
                    action.extraId = bean.id
                    action.text1 = bean.headerTitle
                    ActionRouter2.dispatchAction(activity, action)
                }
            }
            // "换一换" needs all three conditions: the home tab, a listener, and a non-empty section
            // id. Otherwise the button is hidden and its listener cleared, so recycled views stay
            // consistent.
            if (isHomeTab && changeMoreListener != null && !bean.id.isNullOrEmpty()) {
                binding.tvBtn.text = "换一换"
                binding.tvBtn.visibility = View.VISIBLE
                binding.tvBtn.setOnClickListener { changeMoreListener(bean) }
            } else {
                binding.tvBtn.visibility = View.GONE
                binding.tvBtn.setOnClickListener(null)
            }
        }
    }
}
