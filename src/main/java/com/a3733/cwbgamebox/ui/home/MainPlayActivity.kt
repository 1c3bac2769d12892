/*
 * Hosts the online-play management screen, with one pager page per tab from the play-tab API and
 * the fragment type chosen by tab id. onCreate wires the retry button and a user refresh
 * subscription, both of which reload the tab list, and then loads it once. Each successful load
 * stores the tabs in tabInfos and rebuilds the pager and tabs through initFragments. It then moves
 * to the first tab flagged isSelect through selectTabById. setTabStyle gives the selected title
 * larger, bold, darker text and is called both while tabs are built and from the tab listener.
 */
package com.a3733.cwbgamebox.ui.home

import bus.RxBus
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.api.ApiCallback
import app.api.ApiManager
import manager.UserManager
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.cwbgamebox.ui.gameLibrary.MainUpGameLibraryFragment
import com.a3733.cwbgamebox.ui.play.MyGameFragment
import com.a3733.cwbgamebox.ui.play.PlayListFragment
import com.a3733.cwbgamebox.ui.play.PlayPcCloudFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanUpHomeTab
import com.a3733.gamebox.databinding.ActivityMainPlayBinding
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable

class MainPlayActivity : BaseVBTabActivity<ActivityMainPlayBinding>() {
    /**
     * Refresh-event subscription made in onCreate and released in onDestroy.
     */
    lateinit var subscribe: Disposable
    /**
     * Kept in the same order as the pages added, so an index in this list is also a pager
     * position; selectTabById depends on this.
     */
    var tabInfos : MutableList<BeanUpHomeTab.ShowInfoBean> = mutableListOf()
    companion object {
        fun start(context: Context?) {
            context?.run {
                val intent = Intent(context, MainPlayActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_play
    }

    override fun initContent() {
    }

    /**
     * 初始化FragmentAdapter
     */
    fun initFragments(list : List<BeanUpHomeTab.ShowInfoBean>) {
        try {
            // Clears earlier pages and tabs so that a reload from a refresh or retry replaces them
            // instead of appending to them.
            pagerAdapter.clear()
            tabLayout.removeAllTabs()
            list.forEach {
                // Ids are strings converted here; a non-numeric id throws, and the catch below
                // stops the rest of the build. Id 1 opens MyGameFragment, 2 the game library, 4
                // the PC cloud page, and any other id, for example "3", a PlayListFragment for
                // that id.
                if (it.id.toInt() == 1 ) {
                    pagerAdapter.addItem(MyGameFragment.newInstance(), it.name)
                } else if (it.id.toInt() == 2 ) {
                    pagerAdapter.addItem(MainUpGameLibraryFragment.newInstance(), it.name)
                } else if (it.id.toInt() == 4 ) {
                    pagerAdapter.addItem(PlayPcCloudFragment.newInstance(it.id.toInt()), it.name)
                } else {
                    pagerAdapter.addItem(PlayListFragment.newInstance(it.id.toInt()), it.name)
                }
            }
            setupViewPager()
            // Three or fewer tabs fill the width; four or more scroll from the start edge.
            if (list.size <= 3){
                tabLayout.tabMode = TabLayout.MODE_FIXED
                tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            } else {
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                tabLayout.tabGravity = TabLayout.GRAVITY_START
            }
            // Pairs tab i with list[i], so it relies on setupViewPager having created one tab per
            // list entry in list order.
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                tab?.setCustomView(R.layout.item_tab_my_game)
                tab?.tag = list[i].id
                tab?.customView?.findViewById<TextView>(R.id.tabTitle)?.text = list[i].name
                // Only tab 0 starts styled as selected, matching the rebuilt pager's first page.
                setTabStyle(tab, i==0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitleText("在线玩游戏管理")
        setToolbarLineViewVisibility(View.GONE)
        initTabLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribe = RxBus.getDefault().toObservable(UserManager.RefreshEvent::class.java).subscribe({
            loadTabList()
        })
        // Shows the loading state again before repeating the request.
        binding.mDetailLoadLayout.setOnRetryListener {
            binding.mDetailLoadLayout.startLoading(true)
            loadTabList()
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabStyle(tab, false)
            }

            // Reselecting keeps the current style.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        loadTabList()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.unsubscribe(subscribe)
    }

    fun setTabStyle(tab: TabLayout.Tab?, isSelect: Boolean) {
        tab?.let {
            val titleTV = tab.customView?.findViewById<TextView>(R.id.tabTitle)
            titleTV?.let {
                // The plain float overload takes sp, so the selected title is 16sp and the others
                // are 15sp.
                titleTV.setTextSize(if (isSelect) 16f else 15f)
            }
            titleTV?.setTypeface(Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL))
            titleTV?.let {
                it.setTextColor(mActivity.getColor(if (isSelect) R.color.color_111111 else R.color.text_333))
            }
        }
    }

    fun selectTabById(tabId: String?) {
        tabId?.let {
            // Matches by string equality and does nothing when no tab has this id.
            val target = tabInfos.find { it.id == tabId } ?: return
            viewPager?.setCurrentItem(tabInfos.indexOf(target))
        }
    }

    fun loadTabList() {
        ApiManager.getInstance().getPlayTabList(mActivity ,object : ApiCallback<BeanUpHomeTab>() {
            override fun onOk(bean: BeanUpHomeTab?) {
                // Marked ok before the null checks, so a response without data leaves the current
                // tabs in place.
                binding.mDetailLoadLayout.onOk()
                bean ?: return
                val tabs = bean.data ?: return
                tabInfos = tabs
                initFragments(tabs)

                // If no tab is flagged, the pager stays at position 0.
                tabs.find { it.isSelect }?.apply {
                    selectTabById(id)
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                // Shows the error state, whose retry listener from onCreate repeats this load.
                binding.mDetailLoadLayout.onNg(true, errMsg)
            }
        })
    }

}
