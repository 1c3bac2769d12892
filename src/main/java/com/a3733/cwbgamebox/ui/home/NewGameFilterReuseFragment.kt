/*
 * Builds a screen with a top-games strip above tabs, one NewGameFilterChildFragment per type
 * returned by getNewGameTypes. initData sends two independent requests. The top-games result fills
 * the title and strip. The types result builds the pager and hides the empty layout. Only a types
 * failure shows the retry state, whose handler shows loading and runs initData again. newInstance
 * marks the fragment as not full screen, so the height it passes becomes top padding.
 */
package com.a3733.cwbgamebox.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.api.ApiCallback
import app.api.ApiManager
import cn.luhaoming.libraries.base.HMFragmentPagerAdapter
import com.a3733.cwbgamebox.adapter.NewGameFilterTopGameAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBTabFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.databinding.FragmentNewGameFilterReuseBinding
import app.scroll.ScrollHeaderTarget
import app.scroll.ScrollListener

class NewGameFilterReuseFragment : BaseVBTabFragment<FragmentNewGameFilterReuseBinding>(), ScrollHeaderTarget {

    companion object {
        fun newInstance(height: Int): NewGameFilterReuseFragment {
            val fragment = NewGameFilterReuseFragment()
            val bundle = Bundle().apply {
                putBoolean("is_full_screen", false)
                putInt("height", height)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var topGameAdapter: NewGameFilterTopGameAdapter? = null
    private var pagerAdapter: HMFragmentPagerAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_new_game_filter_reuse

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)

        // Without arguments the fragment counts as full screen and gets no padding.
        var isFullScreen = true
        var statusBarHeight = 0
        arguments?.let {
            isFullScreen = it.getBoolean("is_full_screen")
            statusBarHeight = it.getInt("height")
        }

        if (!isFullScreen) {
            binding?.root?.setPadding(0, statusBarHeight, 0, 0)
        }

        initView()
        initData()
    }

    override fun setMainHeaderViewAlpha() {
        // 空实现
    }

    override fun setOnScrollListener(listener: ScrollListener?) {
        // 空实现
    }

    override fun backToTop() {
        // Before the types load, pagerAdapter is null, so only the app bar is expanded.
        binding.appBarLayout.setExpanded(true, true)
        pagerAdapter?.let {
            // The cast holds because setupViewPager adds only NewGameFilterChildFragment pages.
            val currentFragment = it.getItem(binding.viewPager.currentItem) as NewGameFilterChildFragment
            currentFragment.backToTop()
        }
    }

    fun initView() {
        topGameAdapter = NewGameFilterTopGameAdapter(mActivity)

        binding.emptyLayout.setOnRetryListener(this::retryLoad)
    }

    fun initData() {
        ApiManager.getInstance().getTopGames(mActivity, object : ApiCallback<BeanGameList>() {
            override fun onOk(bean: BeanGameList?) {
                // The strip needs a non-null list; a null title leaves the existing text, and a
                // failed top-games request changes nothing.
                if (bean?.data != null && bean.data!!.list != null) {
                    if (bean.data!!.title != null) {
                        binding.topTitle.setText(bean.data!!.title)
                    }

                    // Items are added before the adapter is attached to the strip.
                    topGameAdapter?.addItems(bean.data!!.list!!, true)
                    binding.rvTopGame.adapter = topGameAdapter
                }
            }

            override fun onNg(errCode: Int, errMsg: String) {
            }
        })

        ApiManager.getInstance().getNewGameTypes(mActivity, 1, 0, 0, 0, 1, object : ApiCallback<BeanGameList>() {
            override fun onOk(bean: BeanGameList?) {
                if (bean?.data != null && bean.data!!.typeList != null) {
                    val typeList = bean.data!!.typeList!!
                    if (typeList.isNotEmpty()) {
                        setupViewPager(bean.data!!.typeList!!)
                    }
                }
                // The empty layout is hidden on any successful response, even when typeList is
                // null or empty and no tabs are built.
                binding.emptyLayout.visibility = View.GONE
            }

            override fun onNg(errCode: Int, errMsg: String) {
                binding.emptyLayout.onNg(true, null)
            }
        })
    }

    fun setupViewPager(typesList: List<BeanGameList.TypesBean>) {
        // Each call builds a new adapter from childFragmentManager, so the pages belong to this
        // fragment.
        pagerAdapter = HMFragmentPagerAdapter(childFragmentManager)
        for (bean in typesList) {
            // A type's id becomes the child's type, and its txt becomes the tab title.
            pagerAdapter?.addItem(NewGameFilterChildFragment.newInstance(bean.id), bean.txt)
        }
        binding.viewPager.adapter = pagerAdapter
        val pagerAdapterInstance = pagerAdapter!!
        for (i in 0 until pagerAdapterInstance.count) {
            // Tabs are filled from the adapter's titles in page order before the tab layout is
            // linked to the pager.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(pagerAdapterInstance.getPageTitle(i)))
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun retryLoad() {
        binding.emptyLayout.startLoading(true)
        initData()
    }
}
