/*
 * Shows a tabbed screen of games for one action code. The intent supplies the id, title and code,
 * and `loadData` asks the API endpoint chosen by that code for filter options. `DataCallback`
 * stores the returned size and sort lists, then builds one `UpGameListFragment` per sort option,
 * but only on the first successful load. Later, a page change or a size picked from the filter
 * popup pushes the current sort id and size id into the visible fragment and refreshes it.
 * `sizeData`, `sortData` and `selectedSize` are the shared state linking the callback, fragment
 * creation and these filter updates.
 */
package com.a3733.cwbgamebox.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import util.ToastUtils
import util.ViewUtils
import util.DensityUtil

import app.api.ApiManager
import app.api.ApiCallback

import app.adpopup.CollectionUtils

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter

import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.UpGameMoreData
import com.a3733.gamebox.bean.UpGameMoreData.SortBean
import com.a3733.gamebox.databinding.ActivityUpGameTabBinding
import com.a3733.gamebox.ui.game.SearchActivity
import com.a3733.gamebox.ui.manage.AppManagerActivity
import com.a3733.gamebox.widget.NoScrollViewPager
import com.a3733.gamebox.widget.pop.UpGameFilterPopupView
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.core.BasePopupView

import popup.PopupFactory

import listener.SimplePopupListener

import listener.TabSelectedListener

import java.util.concurrent.TimeUnit

/**
 * Covers the `getDrawable` calls in the popup callbacks that swap the filter arrow icon.
 */
@SuppressLint("UseCompatLoadingForDrawables")
class UpGameTabActivity : BaseVBTabActivity<ActivityUpGameTabBinding>() {

    /**
     * Passed to the API calls and to each fragment; the string template in `addSortFragments`
     * turns a null value into the text "null".
     */
    private var outId: String? = null
    private var title: String? = null
    /**
     * Defaults to 3 when the extra is missing, and selects the endpoint in `loadData`.
     */
    private var actionCode = 0
    /**
     * Created on the first filter click that has size data, then reused; dismissed in `onDestroy`.
     */
    private var filterPopup: UpGameFilterPopupView? = null
    /**
     * Stays null until the user picks a size; `updateFragmentFilters` then falls back to the first
     * entry of `sizeData`.
     */
    private var selectedSize: SortBean? = null
    /**
     * Both lists are replaced, not appended, on every successful response in `DataCallback`.
     */
    private val sizeData: MutableList<SortBean> = mutableListOf()
    private val sortData: MutableList<SortBean> = mutableListOf()
    /**
     * One callback instance serves the first load and every retry.
     */
    private var callback = DataCallback()


    override fun getLayoutId(): Int = R.layout.activity_up_game_tab

    /**
     * Keys and the default code match what the companion `start` puts into the intent.
     */
    override fun readIntentExtras() {
        intent?.let {
            outId = it.getStringExtra("id")
            title = it.getStringExtra("title")
            actionCode = it.getIntExtra("action", 3)
        }
    }

    @SuppressLint("CheckResult")
    private fun initListener() = binding.apply {
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { onBackClick(it) }
        RxView.clicks(filterEntrance).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { onFilterClick(it) }
        RxView.clicks(ivRightSearch).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { onSearchClick(it) }
        RxView.clicks(ivMyGame).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { onMyGameClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before `viewPager` and `tabLayout` are used below.
        bindTabViews()
        setToolbarLineViewVisibility(View.GONE)

        // The safe cast means `setNoScroll` is only called when the layout's pager is a
        // `NoScrollViewPager`.
        val noScrollViewPager = viewPager as? NoScrollViewPager
        noScrollViewPager?.setNoScroll(false)

        // Created before `loadData` so the callback's `adapter.count == 0` check sees an empty
        // adapter on the first response.
        adapter = HMFragmentPagerAdapter(supportFragmentManager)

        val statusHeight = DensityUtil.getStatusBarHeight(resources)
        ViewUtils.fitStatusBar(binding.titleLayout, statusHeight)

        binding.tvTitle.text = if (title.isNullOrEmpty()) "更多游戏" else title
        
        initListener()
        bindRetryListener()
        // Runs last, after the retry listener is bound, so a failed first load can be retried from
        // the empty layout.
        loadData()
    }

    private fun retryLoad() {
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        filterPopup?.dismiss()
    }

    private fun onBackClick(o: Any) {
        finish()
    }

    private fun onFilterClick(o: Any) = binding.run {
        showFilterPopup(filterEntrance)
    }

    private fun onSearchClick(o: Any) {
        openSearch()
    }

    private fun onMyGameClick(o: Any) {
        AppManagerActivity.start(baseActivity, 0)
    }

    private fun openSearch() {
        val hintStr = getString(R.string.search_for_it)
        SearchActivity.start(baseActivity, binding.ivRightSearch, null, hintStr, "")
    }

    private fun bindRetryListener() = binding.run {
        emptyLayout.setOnRetryListener { retryLoad() }
    }

    /**
     * Does nothing for a null or empty list, which leaves the tab strip hidden and the pager
     * without an adapter. Each fragment gets the sort id, its index, and the first size's id, or
     * "" when there are no sizes.
     */
    private fun addSortFragments(sortList: List<SortBean>?) {
        if (!CollectionUtils.isEmpty(sortList)) {
            sortList?.forEachIndexed { index, bean ->
                val fragment = UpGameListFragment()
                fragment.setActionCode(actionCode)
                fragment.setOutId("$outId")
                fragment.setSortId(bean.id)
                val sizeId = if (CollectionUtils.isEmpty(sizeData)) "" else sizeData[0].id
                fragment.setSizeId(sizeId)
                fragment.setVPosition(index)
                adapter.addItem(fragment, bean.title)
            }
            tabLayout.visibility = View.VISIBLE
            setupViewPager()
        }
    }

    /**
     * Returns early if either list is empty. `position` indexes `sortData` because the fragments
     * were built in that list's order. Example: with no size picked and sizes [A, B], the fragment
     * gets A's id.
     */
    private fun updateFragmentFilters(position: Int) {
        if (CollectionUtils.isEmpty(sortData) || CollectionUtils.isEmpty(sizeData)) {
            return
        }
        val fragment = adapter.getItem(position) as? UpGameListFragment
        fragment?.setSortId(sortData[position].id)
        val sizeId = if (selectedSize != null) selectedSize?.id
            else if (CollectionUtils.isEmpty(sizeData)) "" else sizeData[0].id
        fragment?.setSizeId("$sizeId")
        fragment?.refresh()
    }

    /**
     * Shows the loading state, then picks the endpoint by code. Codes 49, 53 and the default case
     * pass `outId`; codes 43, 44 and 45 do not.
     */
    private fun loadData() = binding.run {
        emptyLayout.startLoading(true)
        when (actionCode) {
            49 -> ApiManager.getInstance().getSimilarUpGames(this@UpGameTabActivity, outId, 1, "1", "", "", callback)
            53 -> ApiManager.getInstance().getTagUpGames(this@UpGameTabActivity, 1, "1", outId, "", "", callback)
            43 -> ApiManager.getInstance().getWelfareUpGames(this@UpGameTabActivity, 1, "1", "", "", callback)
            44 -> ApiManager.getInstance().getWinterUpGames(this@UpGameTabActivity, 1, "1", "", "", callback)
            45 -> ApiManager.getInstance().getWorkerUpGames(this@UpGameTabActivity, 1, "1", "", "", callback)
            else ->
                ApiManager.getInstance().getSearchedUpGames(this@UpGameTabActivity, 1, "1", outId, "", "", callback)
        }
    }

    inner class DataCallback : ApiCallback<UpGameMoreData>() {

        /**
         * An error is shown when the body or its data is null, or when `sizeList` is empty. The
         * sort list is still handled below in every case.
         */
        override fun onOk(bean: UpGameMoreData?) {
            if (null == bean || null == bean.data) {
                binding.emptyLayout.onNg(true, "未获取到分类筛选项");
            } else {
                if (!CollectionUtils.isEmpty(bean.data.sizeList)) {
                    // Inside this branch `sizeList` is non-empty, so `onOk` always receives false
                    // and the empty layout is hidden.
                    binding.emptyLayout.onOk(CollectionUtils.isEmpty(bean.data.sizeList),
                        getString(R.string.no_data))
                    binding.emptyLayout.visibility =
                        if (CollectionUtils.isEmpty(bean.data.sizeList)) View.VISIBLE else View.GONE
                    sizeData.clear()
                    bean.data.sizeList?.let { sizeData.addAll(it) }
                } else {
                    binding.emptyLayout.onNg(true, "未获取到分类筛选项");
                }
            }
            // Runs even after an error was shown above. Fragments are added only while the adapter
            // is empty, so a later retry refreshes `sortData` but keeps the existing tabs.
            val list = bean?.data?.sortList
            if (list != null) {
                sortData.clear()
                sortData.addAll(list)
                if (adapter.count == 0) addSortFragments(list)
            }
        }

        /**
         * Shows the message reported by the API on the empty layout, which keeps its retry
         * listener.
         */
        override fun onNg(errCode: Int, errMsg: String?) {
            binding.emptyLayout.onNg(true, errMsg);
        }
    }

    /**
     * Without size data the user gets a toast and no popup.
     */
    private fun showFilterPopup(v: View) {
        if (CollectionUtils.isEmpty(sizeData)) {
            ToastUtils.show(baseActivity, "未获取到筛选数据")
            return
        }
        // `?:` binds looser than `.let`, so a popup is built and assigned only when `filterPopup`
        // is null; later clicks reuse the stored one.
        filterPopup ?: UpGameFilterPopupView(baseActivity, sizeData) {
            onSizeSelected(it)
        }.let {
            filterPopup = PopupFactory.Builder(baseActivity)
                .atView(v)
                .isViewMode(true)
                .hasShadowBg(false)
                .offsetY(DensityUtil.dp2px(10f))
                .setPopupCallback(object : SimplePopupListener() {
                    // Points the arrow up while the popup is open; `onDismiss` points it back
                    // down.
                    override fun onShow(popupView: BasePopupView?) {
                        super.onShow(popupView)
                        binding.filterEntranceTv.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, baseActivity.resources.getDrawable(R.mipmap.ic_game_cate_arrow_up), null
                        )
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        binding.filterEntranceTv.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, baseActivity.resources.getDrawable(R.mipmap.ic_game_cate_arrow_down), null
                        )
                    }
                })
                .asCustom(it) as UpGameFilterPopupView
        }
        // Shows either the newly built popup or the reused one.
        filterPopup?.show()
    }

    /**
     * The pick is stored even when it is the "unlimit" option. In that case only the label changes
     * back to the generic size text.
     */
    private fun onSizeSelected(size: SortBean) {
        this.selectedSize = size
        if (getString(R.string.unlimit) == size.title) {
            binding.filterEntranceTv.text = getString(R.string.game_size)
        } else {
            binding.filterEntranceTv.text = size.title
        }
        // Only the current page is refreshed. Other pages get the new size when `onPageSelected`
        // fires for them.
        updateFragmentFilters(viewPager.currentItem)
    }

    /**
     * Tabs are added by hand rather than linked to the pager. Pager scrolling moves the indicator
     * and re-applies filters, and tab taps move the pager, so each side drives the other.
     */
    override fun setupViewPager() {
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tabLayout.setScrollPosition(position, positionOffset, true, true)
            }

            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(position)?.select()
                updateFragmentFilters(position)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        // One custom tab per adapter page. The first tab starts with the selected style because
        // the pager opens on page 0.
        for (i in 0 until adapter.count) {
            tabLayout.addTab(tabLayout.newTab()
                .setCustomView(R.layout.tablayout_item_simulator_zone))
            val tab = tabLayout.getTabAt(i)
            val view = tab?.customView
            val tvTitle = view?.findViewById<TextView>(R.id.tvTitle)
            tvTitle?.text = adapter.getPageTitle(i)
            tvTitle?.setTextAppearance(baseActivity,
                if (i == 0) R.style.tab_up_game_select_style else R.style.tab_up_game_normal_style)
        }

        tabLayout.addOnTabSelectedListener(object : TabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Creates the custom view when a tab lacks one, so the title lookup below has a
                // view to search.
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_simulator_zone)
                }
                val view = tab.customView
                val tvTitle = view?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(baseActivity, R.style.tab_up_game_select_style)
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_simulator_zone)
                }
                val view = tab.customView
                val tvTitle = view?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(baseActivity, R.style.tab_up_game_normal_style)
            }
        })
    }

    companion object {

        /**
         * Codes outside the listed set fall through to `UpGameListActivity` with the same
         * arguments.
         */
        fun start(context: Context, actionCode: Int, id: String?, title: String?) {
            when (actionCode) {
                // Codes handled by this tabbed screen; all others open the plain list screen
                3, 49, 53, 43, 44, 45 -> {
                    val intent = Intent(context, UpGameTabActivity::class.java)
                    intent.putExtra("action", actionCode)
                    intent.putExtra("id", id)
                    intent.putExtra("title", title)
                    context.startActivity(intent)
                    return
                }
            }
            UpGameListActivity.start(context, actionCode, id, title)
        }

        /**
         * Uses code 3, which is in the set routed to this tabbed screen.
         */
        fun startDefault(context: Context, id: String?, title: String?) {
            start(context, 3, id, title)
        }
    }
}
