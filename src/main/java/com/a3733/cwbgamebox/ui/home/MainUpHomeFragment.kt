/*
 * Builds the home screen's top tab strip and its swipeable pages from a tab list fetched through
 * GlobalEventManager, choosing a page fragment for each tab id. loadTabs fetches the list and
 * rebuilds only when ids or names differ: initFragment fills pagerAdapter and tabFragments in
 * tabInfos order, then setupViewPager creates the tabs, wires the tab and page listeners and calls
 * selectInitialTab. Pages that report scrolling call applyHeaderAlpha, which switches the search
 * bar, top background, icons, tab titles and status bar between a transparent and an opaque look.
 * RxBus login and tab-switch events reload the tabs or move the pager until onDestroy unsubscribes
 * them. tabInfos, tabFragments and the adapter items must stay index-aligned, because
 * selectedIndex indexes all three.
 */
package com.a3733.cwbgamebox.ui.home

import util.ActivityNavigator
import util.DensityUtil as StatusBarUtils
import util.ToastUtils
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.api.ApiEndpoints
import app.adpopup.ActionRouter2
import app.adpopup.AdManager
import app.adpopup.GlobalEventManager
import app.scroll.BackToTopTarget
import app.scroll.ScrollHeaderTarget
import app.scroll.ScrollListener
import manager.StatisticsManager
import manager.UnreadMessageManager
import manager.UserManager
import cn.luhaoming.libraries.base.HMBaseFragment
import cn.luhaoming.libraries.base.HMFragmentPagerAdapter
import com.a3733.cwbgamebox.ui.home.cloudgame.HomePcCloudGameFragment
import com.a3733.cwbgamebox.ui.main.BaseMainSearchViewFragment
import com.a3733.cwbgamebox.ui.rank.MainHomeRankTabFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanUpHomeTab
import com.a3733.gamebox.databinding.FragmentMainUpHomeBinding
import com.a3733.gamebox.databinding.IncludeUpHomeTabSearchNewBinding
import com.a3733.gamebox.ui.MainWebViewFragment
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.a3733.gamebox.ui.gamehall.MainHomeDownActFragment
import com.a3733.gamebox.ui.gamehall.MainHomeDownActSecFragment
import com.a3733.gamebox.ui.gamehall.MainHomeWeekWealFragment
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import util.DensityUtil
import bus.RxBus
import a4.TabSwitchEvent
import com.bumptech.glide.request.target.CustomTarget as ImageLoadTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import io.reactivex.disposables.Disposable

class MainUpHomeFragment : BaseMainSearchViewFragment<FragmentMainUpHomeBinding>() {

    /**
     * Pixel offset passed to every page's newInstance; initView sets it to the status bar height
     * plus 75dp before the first loadTabs.
     */
    private var topOffset = 0

    /**
     * Current tab configuration, replaced by the fetched list itself when it changes; its indices
     * match tabFragments and the pager items.
     */
    private var tabInfos: MutableList<BeanUpHomeTab.ShowInfoBean> = ArrayList()
    /**
     * Page fragments in tabInfos order; checkFragment, setSearchViewAlpha and backToTop find the
     * current page here through selectedIndex.
     */
    private var tabFragments: MutableList<Fragment> = ArrayList()

    /**
     * True from the start of a rebuild until selectInitialTab finishes; while it is set,
     * checkFragment does not overwrite selectedLocationId, so selections made by the rebuild
     * itself do not replace the user's remembered tab.
     */
    private var isTabRestoring = false
    /**
     * Index of the shown tab and page; an EmptyFragment tap in checkFragment snaps the tab strip
     * back to this index.
     */
    private var selectedIndex = 0
    /**
     * locationId of the tab the user last chose; after a rebuild with no isSelect tab,
     * selectInitialTab returns to it.
     */
    private var selectedLocationId: String? = null

    /**
     * The first setupViewPager call attaches the adapter, and later calls only notify the already
     * attached adapter.
     */
    private var firstPagerSetup = true

    /**
     * Header style last chosen by applyHeaderAlpha; styleTab reuses it when an image tab becomes
     * selected.
     */
    private var isSearchTransparent = true

    override fun getLayoutId(): Int = R.layout.fragment_main_up_home

    /**
     * Order matters: RxBus subscriptions and pagerAdapter must exist, and topOffset must be
     * computed, before loadTabs builds pages from the first list.
     */
    override fun initView() {
        // resources and childFragmentManager need an attached fragment, so nothing is set up
        // otherwise.
        if (!isAdded) return
        initRxBus()
        pagerAdapter = HMFragmentPagerAdapter(childFragmentManager)
        binding.searchView.ivQrCode.visibility = View.GONE
        binding.searchView.rlSearch.visibility = View.VISIBLE
        topOffset = StatusBarUtils.getStatusBarHeight(resources) + DensityUtil.dp2px(75f)
        loadTabs(false)
    }

    /**
     * 加载顶部tab
     * @param isRefreshTab 是否刷新tab
     */
    fun loadTabs(isRefreshTab: Boolean = true) {
        AdManager.getInstance().reset()
        // initView passes false and the login event passes the default true; the callback is
        // skipped once the host activity is finishing.
        GlobalEventManager.getInstance().requestHomeTabs(
            hostActivity,
            isRefreshTab
        ) { upHomeTabBean: MutableList<BeanUpHomeTab.ShowInfoBean>? ->
            if (ActivityNavigator.isActivityFinished(hostActivity)) return@requestHomeTabs
            // Only a non-null list is handled; a null result keeps the current tabs and pages
            // untouched.
            when {
                upHomeTabBean != null -> {
                    var isChange = true
                    // The lists are compared only when both are non-empty and the same size.
                    // Example: current [(1,"a"),(2,"b")] and new [(1,"a"),(2,"c")] differ in a
                    // name, so isChange becomes true. Changes in any other field, such as icon or
                    // isSelect, do not cause a rebuild.
                    if (tabInfos.isNotEmpty() && tabInfos.size == upHomeTabBean.size) {
                        //如果内容没有变化，则不更新
                        var isAllEquals = true
                        for (i in upHomeTabBean.indices) {
                            if (upHomeTabBean[i].id != tabInfos[i].id || !upHomeTabBean[i].name.equals(tabInfos[i].name)) {
                                isAllEquals = false
                            }
                        }
                        isChange = !isAllEquals
                    }
                    if (isChange) {
                        // The flag is set first, then the old state is cleared and the new list
                        // assigned, and the pages are built before setupViewPager, which relies on
                        // tabFragments already matching tabInfos.
                        isTabRestoring = true
                        tabInfos.clear()
                        tabFragments.clear()
                        tabLayout.removeAllTabs()
                        tabInfos = upHomeTabBean
                        initFragment()
                        setupViewPager()
                    }
                }
            }
        }
    }

    override fun setupViewPager() {
        if (firstPagerSetup) {
            viewPager.adapter = pagerAdapter
        } else {
            pagerAdapter?.notifyDataSetChanged()
        }
        // A limit equal to the tab count keeps every page alive instead of recreating it on swipe.
        viewPager.offscreenPageLimit = tabInfos.size
        for (i in tabInfos.indices) {
            val tab = tabLayout.newTab()
            val bean = tabInfos[i]
            bindTabView(tab, bean, i)
            styleTab(tab, false)
            tabLayout.addTab(tab)

            // If several tabs have isSelect, the last one wins here; selectInitialTab keeps this
            // index whenever any isSelect tab exists.
            if (bean.isSelect) {
                selectedIndex = i
            }
        }

        // 清理旧的Listener
        tabLayout.clearOnTabSelectedListeners()
        // Both listener sets are cleared before new ones are added, so repeated rebuilds do not
        // stack handlers that would each call checkFragment or report a click.
        viewPager.clearOnPageChangeListeners()

        // Tab selection drives the pager through checkFragment, and the page listener below
        // selects the matching tab, so taps and swipes end in the same state.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 点击Tab时切换到对应的Fragment
                checkFragment(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Only unselected styling is applied here; the selected style is applied by
                // checkFragment and selectInitialTab.
                styleTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // 同时监听ViewPager的页面变更，用于滑动切换时与TabLayout保持同步
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // 同步Tab选中状态
                tabLayout.selectTab(tabLayout.getTabAt(position))
                // A click is reported for each page change unless checkTabById set
                // isIgnoreReportStatistics; the flag is cleared after every page selection, so it
                // suppresses only one report.
                if (tabInfos.size > position && !isIgnoreReportStatistics) {
                    StatisticsManager.getInstance().reportClick(hostActivity, tabInfos[position].click_id)
                }
                isIgnoreReportStatistics = false
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Runs after the listeners are attached, so a page change it causes goes through
        // onPageSelected like a swipe.
        selectInitialTab()
        firstPagerSetup = false
    }

    override fun initData() {}

    fun checkDefaultTab() {
        // Moves to the first isSelect tab by its locationId, without reporting a click.
        tabInfos.find { it.isSelect }?.let {
            checkTabById(it.locationId)
        }
    }

    fun checkTabById(tabId: String) {
        // Set before the page changes so the following onPageSelected skips the statistics report
        // for this programmatic switch.
        setIgnoreReportStatistics(true)
        // An unknown tabId makes find return null and indexOf return -1, which ViewPager clamps to
        // the first page.
        viewPager?.currentItem = tabInfos.indexOf(tabInfos.find { it.locationId == tabId })
    }

    override fun getSearchViewBinding(): IncludeUpHomeTabSearchNewBinding = binding.searchView

    /**
     * Example: eventId "search" becomes "M1_search".
     */
    override fun getEventId(eventId: String?): String = "M1_$eventId"

    /**
     * Both disposables are assigned in initRxBus and released in onDestroy.
     */
    lateinit var mDisposableLogin: Disposable
    lateinit var mDisposableHomeTab: Disposable

    private fun initRxBus() {
        //订阅登录刷新事件
        mDisposableLogin = RxBus.getDefault().toObservable(UserManager.RefreshEvent::class.java)
            .subscribe {
                // Uses the default isRefreshTab true; the tabs are rebuilt only if the refreshed
                // list differs in ids or names.
                loadTabs()
            }
        //订阅Tab切换事件
        mDisposableHomeTab = RxBus.getDefault().toObservable(TabSwitchEvent::class.java)
            .subscribe {
                // The handler has no error callback, so catching here keeps an exception from
                // ending the subscription.
                try {
                    // A non-empty tabId wins; otherwise the position is used only inside the
                    // adapter's range, e.g. position 3 with three items is ignored.
                    if (!it.tabId.isNullOrEmpty()) {
                        checkTabById(it.tabId!!)
                    } else {
                        if (pagerAdapter?.items?.indices?.contains(it.position) == true) {
                            viewPager.currentItem = it.position
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Unread messages refresh on every visibility change, but the header style is reapplied only
     * when shown again after the first time; any failure is swallowed.
     */
    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        // 刷新未读消息，再次显示时重新设置搜索栏透明度
        try {
            UnreadMessageManager.getInstance().refresh(hostActivity)
            if (!isFirstShown && isShown) {
                setSearchViewAlpha()
            }
        } catch (ignored: Throwable) {
        }
    }

    // 初始化选中的Tab：
    // - 有配置项 isSelect 时沿用其索引
    // - 否则使用缓存的 selectedLocationId
    // - 再者回落到第0个Tab
    // 最终设置 viewPager 当前页并刷新TabLayout选中态
    private fun selectInitialTab() {
        // When an isSelect tab exists, selectedIndex was already set by the setupViewPager loop.
        // Otherwise, for example, a remembered locationId "b" at index 2 gives 2, and a "b" no
        // longer present gives 0.
        val selectedTabInfo = tabInfos.find { it.isSelect }
        if (selectedTabInfo == null) {
            if (!selectedLocationId.isNullOrEmpty()) {
                val locationTabInfo = tabInfos.find { it.locationId == selectedLocationId }
                selectedIndex = if (locationTabInfo == null) 0 else tabInfos.indexOf(locationTabInfo)
            } else {
                selectedIndex = 0
            }
        }
        // With an empty tab list getTabAt returns null, so nothing is styled or paged, yet
        // isTabRestoring is still cleared below.
        tabLayout.getTabAt(selectedIndex)?.let {
            styleTab(it, true)
            viewPager.currentItem = selectedIndex
        }
        // 恢复流程结束，允许后续操作缓存选中 locationId
        isTabRestoring = false
    }


    /**
     * An EmptyFragment page is not a destination: tapping its tab opens act.jumpUrl in
     * WebViewActivity, otherwise dispatches tabAction, otherwise shows an error toast. The tab
     * strip then returns to the previous tab and the page stays unchanged.
     */
    private fun checkFragment(position: Int) {
        //分类标记跳转
        val isTabEmpty = tabFragments.getOrNull(position) is EmptyFragment
        if (isTabEmpty) {
            if (position in tabInfos.indices) {
                if (!tabInfos[position].act?.jumpUrl.isNullOrEmpty()) {
                    WebViewActivity.startNoToolBar(hostActivity, tabInfos[position].act?.jumpUrl)
                } else if (tabInfos[position].tabAction != null) {
                    ActionRouter2.dispatchAction(hostActivity, tabInfos[position].tabAction)
                } else {
                    ToastUtils.show(hostActivity, "配置出错了")
                }
            }
            tabLayout.getTabAt(selectedIndex)?.let {
                tabLayout.selectTab(it)
            }
        } else {
            // Only real pages update selectedIndex, so an EmptyFragment tap never becomes the
            // remembered selection.
            selectedIndex = position
            //恢复选中过程中不缓存 locationId
            if (!isTabRestoring && position in tabInfos.indices) {
                selectedLocationId = tabInfos[position].locationId
            }
            // The resulting onPageSelected selects this already selected tab again, which reaches
            // the empty onTabReselected.
            viewPager.setCurrentItem(position, true)
            tabLayout.getTabAt(position)?.let {
                styleTab(it, true)
            }
        }
    }

    //初始化fragment
    fun initFragment() {
        // Old items are cleared and the adapter notified before rebuilding; every branch below
        // adds exactly one page, including the act branch, whose when assigns ss in every case,
        // keeping indices aligned with tabInfos.
        pagerAdapter.clear()
        pagerAdapter.notifyDataSetChanged()  // 通知ViewPager适配器数据变化
        tabInfos.forEach {
            // Tab ids "4", "5" (when the page implements ScrollHeaderTarget) and the fallback
            // branch forward page scrolling to applyHeaderAlpha; ids "1", "2", "6", "9", "10" and
            // "20" get no scroll listener here.
            when (it.id) {
                "1" -> {
                    //首页-->分类
                    val fragment = UpClassifyHomeTabSelectNewFragment.newInstance(topOffset)
                    pagerAdapter.addItem(fragment, it.name)
                    tabFragments.add(fragment)
                }

                "2" -> {
                    //首页-->新游
                    val fragment = NewGameFilterReuseFragment.newInstance(topOffset)
                    pagerAdapter.addItem(fragment, it.name)
                    tabFragments.add(fragment)
                }

                "4" -> {
                    //首页-->周福利
                    val fragment = MainHomeWeekWealFragment.newInstance(topOffset)
                    // The page reports its scroll progress as an alpha with a background color,
                    // which drives the shared header style.
                    fragment.setOnScrollListener { alpha: Float, bgColor: Int ->
                        applyHeaderAlpha(
                            alpha,
                            bgColor
                        )
                    }
                    pagerAdapter.addItem(fragment, it.name)
                    tabFragments.add(fragment)
                }

                "5" -> {
                    //首页-->活动 1-活动、2-二级活动、3-空页面、5-自定义H5
                    var ss: HMBaseFragment? = null
                    // Act types 1, 2 and 5 produce their own page; type 3 and any other type get an
                    // empty page, so page indices stay aligned with tabInfos indices.
                    val l: ScrollHeaderTarget? = when (it.act.actType) {
                        1 -> {
                            ss = MainHomeDownActFragment.newInstance(it.act, topOffset)
                            ss
                        }

                        2 -> {
                            ss = MainHomeDownActSecFragment.newInstance(it.act, topOffset)
                            ss
                        }

                        3 -> {
                            ss = EmptyFragment.newInstance(topOffset)
                            ss
                        }

                        5 -> {
                            ss = MainWebViewFragment.newInstance(
                                it.act.jumpUrl,
                                it.isFullScreen,
                                topOffset,
                                it.bgColor
                            )
                            ss
                        }

                        else -> {
                            ss = EmptyFragment.newInstance(topOffset)
                            ss
                        }
                    }
                    if (ss != null) {
                        // The listener is attached only when the created page implements
                        // ScrollHeaderTarget.
                        if (l != null) {
                            l.setOnScrollListener(ScrollListener { alpha: Float, bgColor: Int ->
                                applyHeaderAlpha(
                                    alpha,
                                    bgColor
                                )
                            })
                        }
                        pagerAdapter.addItem(ss, it.name)
                        tabFragments.add(ss)
                    }
                }

                "6" -> {
                    //首页-->空页面
                    val fragment = EmptyFragment.newInstance(topOffset)
                    pagerAdapter.addItem(fragment, it.name)
                    tabFragments.add(fragment)
                }

                "9" -> {
                    //首页-->PC云游戏
                    var fragment: HMBaseFragment
                    fragment = HomePcCloudGameFragment.newInstance(topOffset)
                    pagerAdapter.addItem(fragment, it.name)
                    tabFragments.add(fragment)
                }

                "10" -> {
                    //首页-->排行
                    var fragment: HMBaseFragment
                    fragment = MainHomeRankTabFragment.newInstance(topOffset)
                    pagerAdapter.addItem(fragment, it.name)
                    tabFragments.add(fragment)
                }

                "20" -> {
                    //首页-->新人/回归
                    var fragment: HMBaseFragment
                    fragment = HomeNewOrReturnFragment.newInstance(topOffset)
                    pagerAdapter.addItem(fragment, it.name)
                    tabFragments.add(fragment)
                }

                else -> {
                    // 其余Tab统一走基于后端配置的 UpHomeIndexFragment
                    val fragment = UpIndexFragment.newInstance(
                        it.id,
                        it.extraId,
                        it.isFullScreen,
                        topOffset
                    )
                    // Backend-configured index pages drive the header style from their own scroll
                    // progress.
                    fragment.setOnScrollListener(ScrollListener { alpha: Float, bgColor: Int ->
                        applyHeaderAlpha(
                            alpha,
                            bgColor
                        )
                    })
                    pagerAdapter.addItem(fragment, it.name)
                    tabFragments.add(fragment)
                }
            }
        }
    }

    /** 头部栏随滚动的透明度渐变 */
    private fun applyHeaderAlpha(alpha: Float, bgColor: Int = Color.WHITE) {
        // Alpha at or below 0.5 selects the transparent style: alpha 0.3 is transparent, while 0.6
        // is opaque with bgColor.
        val isTransparent: Boolean = alpha <= 0.5
        try {
            val mainTextColor: Int = Color.parseColor("#191B1F")
            val transparentWhite: Int = Color.parseColor("#B3FFFFFF")
            // The search hint color changes only outside review and simple modes.
            if (!ApiEndpoints.getInstance().isReviewMode() && !ApiEndpoints.getInstance().isSimpleMode()) {
                binding.searchView.vst.setTextColor(
                    if (isTransparent) transparentWhite else Color.parseColor("#93999F"),
                    12f
                )
            }
            binding.searchView.llSearch.setBackgroundResource(
                if (isTransparent) R.drawable.shape_b3ffffff_str1_5_co30 else
                    R.drawable.shape_191b1f_str2_co30
            )
            // Example: opaque with bgColor 0 gives white; transparent always uses the transparent
            // color resource.
            val finalBgColor: Int =
                if (isTransparent) hostActivity.getColor(R.color.transparent) else if (bgColor == 0) Color.WHITE else bgColor
            binding.llTop.setBackgroundColor(finalBgColor)
            binding.searchView.ivQrCode.setColorFilter(if (isTransparent) transparentWhite else mainTextColor)
            binding.searchView.ivSearch.setImageResource(if (isTransparent) R.mipmap.ic_search_tran else R.mipmap.ic_search_black)
            binding.searchView.ivMessage.setImageResource(if (isTransparent) R.mipmap.ic_home_inform_white else R.mipmap.ic_home_inform)
            binding.searchView.ivMyGame.setImageResource(if (isTransparent) R.drawable.ic_up_download_center_home_white else R.drawable.ic_up_download_center_home_new)
            // 记录当前搜索栏的风格，用于Tab选中时复用同一透明度逻辑
            isSearchTransparent = isTransparent
            // 统一更新所有顶部Tab的标题样式
            applyTabTitleStyle(isTransparent)
            if (isShown) {
                // Light status bar mode is on only when the top background is exactly white; while
                // this fragment is hidden it is always on.
                ActivityNavigator.setStatusBarLightMode(hostActivity, finalBgColor == Color.WHITE)
            } else {
                ActivityNavigator.setStatusBarLightMode(hostActivity, true)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** 设置搜索栏透明度 */
    private fun setSearchViewAlpha() {
        // Returns before any page exists, e.g. before the first tab list arrives.
        if (selectedIndex !in tabFragments.indices) return
        val fragment: Fragment = tabFragments[selectedIndex]
        // Full-screen pages that report scrolling restore the header from their own scroll state;
        // an UpIndexFragment without a listener gets one that ignores bgColor, so the default
        // white is used. Other pages force the opaque style with alpha 1.
        if (fragment is ScrollHeaderTarget && tabInfos[selectedIndex].isFullScreen) {
            if (fragment is UpIndexFragment && fragment.getScrollListener() == null) {
                fragment.setOnScrollListener(ScrollListener { alpha: Float, _: Int ->
                    applyHeaderAlpha(
                        alpha
                    )
                })
            }
            fragment.setMainHeaderViewAlpha()
        } else if (fragment is MainWebViewFragment) {
            fragment.setMainHeaderViewAlpha()
        } else {
            applyHeaderAlpha(1f)
        }
    }


    fun backToTop() {
        // The two interfaces are checked separately, so a page implementing both receives both
        // backToTop calls.
        if (selectedIndex in tabFragments.indices) {
            val f: Fragment = tabFragments[selectedIndex]
            if (f is ScrollHeaderTarget) {
                (f as ScrollHeaderTarget).backToTop()
            }
            if (f is BackToTopTarget) {
                (f as BackToTopTarget).backToTop()
            }
        }

    }

    /** 处理Tab图标选中时的尺寸 */
    private fun updateIconSize(iconIv: ImageView?, isSelect: Boolean) {
        iconIv?.let {
            val layoutParams = it.layoutParams
            if (layoutParams != null) {
                // Selected icons are 30dp tall and others 24dp; reassigning layoutParams applies
                // the new height.
                layoutParams.height = if (isSelect) DensityUtil.dp2px(30f) else DensityUtil.dp2px(24f)
                it.layoutParams = layoutParams
            }
        }
    }

    // 绑定Tab视图
    private fun bindTabView(tab: TabLayout.Tab?, bean: BeanUpHomeTab.ShowInfoBean, index: Int) {
        // The tag set below tells styleTab the tab kind: "1" image tab, "0" text only, "2" text
        // that switches to its textIcon when selected.
        tab?.setCustomView(R.layout.item_tab_home)
        val tabTv = tab?.customView?.findViewById<TextView>(R.id.tabTitle)
        val tabIv = tab?.customView?.findViewById<ImageView>(R.id.tabIv)
        val tagIv = tab?.customView?.findViewById<View>(R.id.tagIv)
        tab?.view?.apply {
            // Clipping is turned off so children such as the badge and the enlarged icon can draw
            // beyond the tab bounds.
            clipToPadding = false
            clipChildren = false
        }
        // 角标显示：使用JSON中的isOpen控制
        if (bean.isOpen) {
            tagIv?.visibility = View.VISIBLE
        } else {
            tagIv?.visibility = View.GONE
        }
        // 周福利Tab无图标时使用默认图标
        when (bean.id) {
            "4" -> { //周福利
                if (bean.icon.isNullOrEmpty()) {
                    tabIv?.setImageResource(R.mipmap.ic_zzfl)
                } else {
                    loadTabIcon(tabIv, bean.icon)
                }
                tab?.tag = "1"
            }

            "5" -> { //活动
                // Activity tabs are always image tabs; an empty fontImg loads no icon because
                // loadTabIcon skips empty urls.
                loadTabIcon(tabIv, bean.act.fontImg)
                tab?.tag = "1"
            }

            else -> {
                if (bean.icon.isNullOrEmpty()) {
                    // 1. 无图标 → 显示文字
                    tabTv?.text = bean.name
                    // 2. 无文字图标 → 只显示文字
                    if (TextUtils.isEmpty(bean.textIcon)) {
                        tab?.tag = "0"
                    } else {
                        // 3. 有文字图标 → 选中时显示图标
                        loadTabIcon(tabIv, bean.textIcon)
                        // The textIcon is loaded now but stays hidden until styleTab selects this
                        // tab.
                        tabIv?.visibility = View.GONE
                        tab?.tag = "2"
                    }
                }else {
                    loadTabIcon(tabIv, bean.icon)
                    tab?.tag = "1"
                }
            }
        }
    }

    // 加载Tab图标
    private fun loadTabIcon(iv: ImageView?, url: String?) {
        // Null or empty urls and missing views are skipped; the bitmap is set on the view by
        // BitmapTarget when ready.
        if (!url.isNullOrEmpty() && iv != null) {
            Thread {
                Glide.with(hostActivity)
                    .asBitmap()
                    .load(url)
                    .into(BitmapTarget(iv))
            }.start()
        }
    }

    // 样式化Tab视图
    private fun styleTab(tab: TabLayout.Tab?, isSelected: Boolean) {
        val tabTv = tab?.customView?.findViewById<TextView>(R.id.tabTitle)
        val tabIv = tab?.customView?.findViewById<ImageView>(R.id.tabIv)
        val tabTag = tab?.tag
        // Image tabs only resize their icon; their title colors come from applyTabTitleStyle,
        // which restyles every tab at once.
        if (tabTag == "1") { //图片Tab
            updateIconSize(tabIv, isSelected)
            //选中tab状态
            if (isSelected) {
                setSearchViewAlpha()
                // 根据当前风格应用标题样式
                applyTabTitleStyle(isSearchTransparent)
            }
        } else { //文字Tab或文字图标Tab
            // setSearchViewAlpha below may call applyHeaderAlpha, whose applyTabTitleStyle then
            // replaces this color on every title.
            tabTv?.setTextColor(Color.parseColor("#191B1F"))
            tabTv?.paint?.isFakeBoldText = isSelected
            // Selected text is bold at 18 and other text is regular at 16.
            tabTv?.setTextSize(if (isSelected) 18f else 16f)
            //选中tab状态
            if (isSelected) {
                setSearchViewAlpha()
            }
            if (tabTag == "2") {
                // Tag "2" tabs swap the title for the icon when selected and back when unselected.
                tabTv?.visibility = if (isSelected) View.GONE else View.VISIBLE
                tabIv?.visibility = if (isSelected) View.VISIBLE else View.GONE
                updateIconSize(tabIv, isSelected)
            }
        }
    }

    // 应用所有Tab标题的样式（颜色与阴影）
    private fun applyTabTitleStyle(isTransparent: Boolean) {
        // Titles turn white in the transparent style and use the main color otherwise.
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = tabLayout.getTabAt(i)
            val tabTv = tab?.customView?.findViewById<TextView>(R.id.tabTitle)
            // 标题颜色：透明态为白色，非透明为主色
            tabTv?.setTextColor(if (isTransparent) Color.WHITE else resources.getColor(R.color.color_111111))
            // 透明态且当前选中的是图片Tab时为标题添加轻微阴影，否则清除
            if (isTransparent && tabLayout.getTabAt(selectedIndex)?.tag?.toString() == "1") {
                tabTv?.setShadowLayer(
                    DensityUtil.dp2px(1f).toFloat(),
                    DensityUtil.dp2px(1f).toFloat(),
                    DensityUtil.dp2px(1f).toFloat(),
                    Color.parseColor("#4D000000")
                )
            } else {
                tabTv?.setShadowLayer(0f, 0f, 0f, 0)
            }
            tabTv?.invalidate()
        }
    }

    /**
     * Releases both RxBus subscriptions created in initRxBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.unsubscribe(mDisposableLogin)
        RxBus.unsubscribe(mDisposableHomeTab)
    }

    /**
     * Glide target that places the loaded bitmap on the given tab icon; onLoadCleared leaves the
     * view as it is.
     */
    private class BitmapTarget(private val view: ImageView) : ImageLoadTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
            view.setImageBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    companion object {
        /**
         * Creates the fragment with no arguments; tabs are loaded later in initView.
         */
        fun newInstance(): MainUpHomeFragment = MainUpHomeFragment()
    }
}
