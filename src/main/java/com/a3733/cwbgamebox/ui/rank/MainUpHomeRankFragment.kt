package com.a3733.cwbgamebox.ui.rank

import util.ActivityNavigator
import util.DensityUtil
import a5.clickWithEvent
import bus.RxBus
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.api.ApiCallback
import app.api.ApiManager
import collection.ListUtils
import manager.AppSettings
import manager.StatisticsManager
import manager.UnreadMessageManager
import manager.UserManager
import app.adpopup.ClickFilter
import cn.luhaoming.libraries.base.HMBaseFragment
import cn.luhaoming.libraries.base.HMFragmentPagerAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBTabFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanConfigRankingTab
import com.a3733.gamebox.bean.BeanUpRankingTab
import com.a3733.gamebox.bean.DefaultSearchBean
import com.a3733.gamebox.bean.homepage.BeanUnReadCount
import com.a3733.gamebox.bean.rxbus.LogoutEvent
import com.a3733.gamebox.databinding.FragmentUpRankBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.game.SearchActivity
import com.a3733.gamebox.ui.manage.AppManagerActivity
import com.a3733.gamebox.ui.user.MessageCenterActivity
import com.a3733.gamebox.widget.MainViewFlipper
import com.google.android.material.tabs.TabLayout
import app.adpopup.CollectionUtils
import io.reactivex.disposables.Disposable

/**
 * 首页的排行 Fragment
 */
class MainUpHomeRankFragment : BaseVBTabFragment<FragmentUpRankBinding>() {

    private var logoutDisposable: Disposable? = null
    private var unReadDisposable: Disposable? = null
    private var tabList: List<BeanConfigRankingTab>? = null

    /** The order of the tab to open at, handed on by GameRankMainActivity; null opens the first. */
    var rankingType: String? = null
    private val searchHintList = ArrayList<DefaultSearchBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_rank
    }

    fun backToTop() {
        try {
            var subFragment: HMBaseFragment? = null
            if (pagerAdapter != null) {
                subFragment = pagerAdapter!!.getItem(viewPager.currentItem)
            }
            (subFragment as UpHomeRankListFragment).backToTop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View?, root: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, root, savedInstanceState)
        initView()
        initRxBus()
        initListener()
        initData()
    }

    fun getEventId(eventId: String): String? {
        // Prefixes event ids, so "SEARCH" becomes "M2_SEARCH".
        return "M2_" + eventId
    }

    fun initData() {
        // initFragment runs only from onOk. After onNg the adapter stays empty and no tabs are
        // shown.
        pagerAdapter = HMFragmentPagerAdapter(childFragmentManager)
        ApiManager.getInstance().requestUpRankingTab(activity, object : ApiCallback<BeanUpRankingTab?>() {
            override fun onOk(bean: BeanUpRankingTab?) {
                tabList = bean?.data?.tabList
                initFragment()
            }

            override fun onNg(errCode: Int, errMsg: String) {
            }
        })
    }

    fun initFragment() {
        try {
            // Clearing first means running this again rebuilds the tabs instead of appending a
            // second set.
            pagerAdapter!!.clear()
            tabLayout.removeAllTabs()
            tabList?.let { tabList ->
                for (tab in tabList) {
                    pagerAdapter!!.addItem(
                        UpHomeRankListFragment.newInstance(
                            tab.order
                        ), tab.title
                    )
                }
                setupViewPager()

                for (i in 0 until tabLayout.tabCount) {
                    val tab: TabLayout.Tab? = tabLayout.getTabAt(i)
                    tab?.setCustomView(R.layout.tablayout_item_up)
                    val tvTitle: TextView? = tab?.customView?.findViewById(R.id.tvTitle)
                    tvTitle?.text = tabList[i].title
                    // Custom views are attached only after setupViewPager, so the selection
                    // callback for the first page found no title to style. Tab 0 is styled as
                    // selected here to match the pager's starting page.
                    setTabStyle(tab, i == 0)
                }
                // Gives the first tab whose order equals rankingType, or -1 when none does.
                val rankingIndex = tabList.indexOfFirst { it.order == rankingType }
                // Index -1 (no tab has a matching order) and 0 (already the current page) both
                // leave the pager where it is, so only a later tab needs moving to.
                if (rankingIndex > 0) viewPager.currentItem = rankingIndex
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initListener() {
        binding.ivRightSearch2.clickWithEvent(
            getEventId("SEARCH")
        ) { openSearch() }
        binding.searchView.ivSearch.clickWithEvent(
            getEventId("SEARCH")
        ) { openSearch() }
        binding.searchView.downloadBadgeView.clickWithEvent(
            getEventId("GAMELIST")
        ) { ActivityNavigator.start(hostActivity, AppManagerActivity::class.java) }

        binding.searchView.ivMessageCenter.clickWithEvent(
            getEventId("MSG"), true
        ) {
            // The message center needs a signed-in user. Otherwise the tap opens login instead.
            if (!UserManager.getInstance().isLoggedIn()) {
                LoginActivity.startForResult(hostActivity)
            } else {
                MessageCenterActivity.start(hostActivity, true)
            }
        }
    }

    fun initRxBus() {
        logoutDisposable = RxBus.getInstance().toObservable(LogoutEvent::class.java).subscribe {
            binding.searchView.tvRedMessagePoint.visibility = View.GONE
        }

        unReadDisposable = RxBus.getInstance().toObservable(BeanUnReadCount.DataBean::class.java).subscribe {
            if (it != null) {
                // The badge is updated only while the fragment is shown. It is hidden when the sum
                // is 0.
                if (isShown()) {
                    val unReadCount = if (it.sum > 99) "99+" else it.sum.toString()
                    binding.searchView.tvRedMessagePoint.visibility =
                        if (it.sum == 0) View.GONE else View.VISIBLE
                }
            }
        }
    }

    fun initView() {
        // The top padding equals the status bar height, so the header starts below it.
        binding.llTop.setPadding(
            0, DensityUtil.getStatusBarHeight(
                resources
            ), 0, 0
        )
        binding.searchView.downloadBadgeView.setIcon(R.drawable.ic_up_download_center_home)
        (binding.searchView.downloadBadgeView.iconView as ImageView).setColorFilter(Color.parseColor("#333333"))

        searchHintList.clear()
        searchHintList.addAll(AppSettings.getInstance().getSearchHintList())
        val keywordList = ArrayList<DefaultSearchBean>()
        // When no hints are configured, a single fallback hint is shown, and openSearch uses the
        // same string.
        if (CollectionUtils.isEmpty(searchHintList)) {
            keywordList.add(DefaultSearchBean(getString(R.string.search_for_it)))
        } else {
            keywordList.addAll(ArrayList(searchHintList))
        }
        binding.searchView.vst.setData(
            hostActivity, keywordList,
            Color.parseColor("#66666666")
        ) {
            // Rapid repeat taps on the hint are dropped.
            if (!ClickFilter.isFastClick()) {
                openSearch()
            }
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabStyle(tab, true)
                if (tab != null) {
                    tabList?.let {
                        // Reports only when the tab position is a valid index into tabList.
                        if (ListUtils.isIndexValid(
                                tabList, tab.position
                            ) && !isIgnoreReportStatistics()
                        ) {
                            StatisticsManager.getInstance()
                                .report(hostActivity, tabList!![tab.position].click_id)
                        }
                    }
                    // The ignore flag is reset after every selection, so setting it skips at most
                    // one report.
                    setIgnoreReportStatistics(false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabStyle(tab, false)
            }
        })
    }

    fun openSearch() {
        var keyword = ""
        var keywordImg = ""
        val displayedChild = binding.searchView.vst.displayedChild
        if (CollectionUtils.isEmpty(searchHintList)) {
            keyword = getString(R.string.search_for_it)
        } else {
            // displayedChild indexes searchHintList directly. The flipper was filled with a copy
            // of this list in initView, so the positions line up while the list is non-empty.
            keyword = searchHintList[displayedChild].keyword
            keywordImg = searchHintList[displayedChild].img
        }
        SearchActivity.start(
            hostActivity,
            binding.searchView.llSearch, null, keyword, keywordImg
        )
        StatisticsManager.getInstance()
            .report(hostActivity, getEventId("SEARCH"))
    }

    override fun onDestroy() {
        binding.searchView.vst.stopFlipping()
        super.onDestroy()
        // Disposing the bus subscriptions stops later events from reaching this destroyed
        // fragment's views.
        RxBus.dispose(logoutDisposable)
        RxBus.dispose(unReadDisposable)
    }

    override fun onShownChanged(shown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(shown, isFirstShown)
        UnreadMessageManager.getInstance().refresh(hostActivity)
        // The first showing is skipped. Flipping starts or stops only when there are at least two
        // hints to rotate through.
        if (!isFirstShown) {
            val list = AppSettings.getInstance().getSearchHintList()
            if (!CollectionUtils.isEmpty(
                    list
                ) && list.size > 1
            ) {
                val flipping: MainViewFlipper = binding.searchView.vst
                if (shown) {
                    flipping.startFlipping()
                } else {
                    flipping.stopFlipping()
                }
            }
        }
    }

    fun setTabStyle(tab: TabLayout.Tab?, isSelect: Boolean) {
        if (tab != null) {
            val tvTitle: TextView? = tab.customView?.findViewById(R.id.tvTitle)
            // A selected tab is 18sp bold. The others are 16sp normal.
            tvTitle?.setTextSize(if (isSelect) 18f else 16f)
            tvTitle?.setTypeface(Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL))
        }
    }

    companion object {
        fun newInstance(): MainUpHomeRankFragment {
            return MainUpHomeRankFragment()
        }
    }
}
