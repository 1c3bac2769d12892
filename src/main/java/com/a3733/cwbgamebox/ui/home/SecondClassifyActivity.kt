/*
 * Shows a game category browser: a slide-down overlay of categories and tag chips above a tabbed
 * pager with one SecondClassifyFragment per sort option. onCreate asks GlobalEventManager for the
 * category data, and onCategoriesLoaded then fills the size and sort options, builds both lists
 * and builds the pages. Chips picked in the overlay go into selectedItems, and the chosen size
 * goes into selectedSort. Closing the overlay or picking a size runs refreshPage, which pushes the
 * joined chip ids, that page's sort id and a size id into the current fragment. The left category
 * list and the right chip list stay in step through a scroll listener, which autoScrolling mutes
 * while a scroll started in code is running.
 */
package com.a3733.cwbgamebox.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import util.ToastUtils
import util.ViewUtils
import util.DensityUtil
import manager.UserManager2
import app.adpopup.GlobalEventManager
import app.adpopup.CollectionUtils
import helper.DrawableUtils
import anim.AnimUtils
import listener.TabSelectedListener
import cn.luhaoming.libraries.base.HMFragmentPagerAdapter
import com.a3733.cwbgamebox.adapter.SecondClassifyDrawLeftAdapter
import com.a3733.cwbgamebox.adapter.SecondClassifyDrawRightAdapter
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.bean.BeanClassifyCateAll
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.cwbgamebox.ui.home.classify.SecondClassifyNewActivity
import com.a3733.cwbgamebox.widget.rvmanager.ScrollTopLayoutManager
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.UpGameMoreData
import com.a3733.gamebox.databinding.ActivitySecondClassifyBinding
import com.a3733.gamebox.ui.game.SearchActivity
import com.a3733.gamebox.ui.manage.AppManagerActivity
import com.a3733.gamebox.widget.NoScrollViewPager
import com.a3733.gamebox.widget.pop.UpGameFilterPopupView
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.core.BasePopupView
import display.DisplayUtil
import popup.PopupFactory
import listener.SimplePopupListener
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

@SuppressLint("UseCompatLoadingForDrawables")
open class SecondClassifyActivity : BaseVBTabActivity<ActivitySecondClassifyBinding>() {

    /**
     * Category id from the intent; setupLists compares it with each category id to preselect that
     * left entry.
     */
    var key: String? = null
    /**
     * Chip id from the intent, never null. Matching chips start checked, and setupPages also gives
     * it to every fragment as its first ids.
     */
    var value: String? = ""
    var from: String? = null
    var title: String? = null

    var cateId: String? = null

    var params: HashMap<String, String> = HashMap()

    /**
     * Chips currently chosen. The right adapter's click callback replaces this set with its own,
     * so after the first click the join order follows that set.
     */
    private var selectedItems: MutableSet<BeanClassifyCateAll.CategoryItem> = LinkedHashSet()
    private var leftAdapter: SecondClassifyDrawLeftAdapter? = null
    private lateinit var rightAdapter: SecondClassifyDrawRightAdapter
    /**
     * True while a scroll started in code is moving the right list, so onScrolled does not
     * override the left selection; it is cleared when the right list goes idle.
     */
    private var autoScrolling: Boolean = false
    private var tabPos: Int = 0
    /**
     * Travel distance of the overlay's show and hide animations, set in onCreate.
     */
    private var cateAnimHeight: Int = 0
    private val defaultTitle = "分类 · 找游戏"

    private var filterPopup: UpGameFilterPopupView? = null
    private val sizeData: ArrayList<UpGameMoreData.SortBean> = ArrayList()
    private val sortData: ArrayList<UpGameMoreData.SortBean> = ArrayList()
    /**
     * Holds the size option chosen in the filter popup, despite the name; null means the first
     * entry of sizeData is used.
     */
    private var selectedSort: UpGameMoreData.SortBean? = null

    lateinit var adapter: UpGameListAdapter

    override fun isToolbarVisible(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_second_classify

    override fun initIntent() {
        key = intent.getStringExtra("key")
        // A missing extra becomes "", so later comparisons with chip ids never see null.
        value = intent.getStringExtra("value") ?: ""
        tabPos = intent.getIntExtra("tabPos", 0)
    }

    override fun onBackPressed() {
        // A visible overlay is closed first, and a second back press then leaves the screen.
        if (binding.allCateLayout.visibility == View.VISIBLE) {
            hideCateAnim()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initStatusBar()
        setToolbarLineViewVisibility(View.GONE)

        (viewPager as? NoScrollViewPager)?.setNoScroll(false)
        // The pager adapter is created empty; setupPages fills it later, once the data arrives.
        adapterViewPager = HMFragmentPagerAdapter(supportFragmentManager)

        val statusBarHeight = DensityUtil.getStatusBarHeight(resources)
        ViewUtils.fitStatusBar(binding.mainLayout, statusBarHeight)
        ViewUtils.fitStatusBar(binding.allCateLayout, statusBarHeight)

        // The overlay takes 60% of the screen minus a 44dp bar and the status bar. For example,
        // 2000 px tall, 132 px for 44dp and a 72 px status bar give 1200 - 132 - 72 = 996.
        cateAnimHeight = (DisplayUtil.getScreenHeight() * 0.6f - DensityUtil.dp2px(44f) - statusBarHeight.toFloat()).toInt()
        binding.viewLeft.background = DrawableUtils.createCornerDrawable(
            mActivity.resources.getColor(R.color.color_f9), 0f, DensityUtil.dp2px(12f), 0f, 0f
        )
        binding.viewRightMask.background = DrawableUtils.createGradient(
            Color.parseColor("#00f9f9f9"), Color.parseColor("#f9f9f9")
        )

        val corner = DensityUtil.dp2px(12f)
        binding.cateAnimLayout.setRadius(0f, 0f, corner.toFloat(), corner.toFloat())

        initListener()

        // The rest of the setup (lists, pages, tabs) waits for this callback, so lateinit
        // rightAdapter is unset until it fires.
        GlobalEventManager.getInstance().requestCateAll(mActivity) { data -> onCategoriesLoaded(data) }
    }

    override fun setupViewPager() {
        viewPager.adapter = adapterViewPager
        // Moves the tab indicator with the swipe and refreshes each page as it becomes current.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tabLayout.setScrollPosition(position, positionOffset, true, true)
            }

            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(position)?.select()
                refreshPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) { }
        })

        // Tabs are made from the pager adapter's count, so this has to run after all fragments are
        // added.
        val count = adapterViewPager.count
        for (i in 0 until count) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_item_simulator_zone))
            val tvTitle = tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvTitle)
            tvTitle?.text = adapterViewPager.getPageTitle(i)
            // No tab-selected event fires for the first tab here, so its selected style is set by
            // hand.
            if (i == 0) {
                tvTitle?.setTextAppearance(mActivity, R.style.tab_up_game_select_style)
            } else {
                tvTitle?.setTextAppearance(mActivity, R.style.tab_up_game_normal_style)
            }
        }

        tabLayout.addOnTabSelectedListener(object : TabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab that has no custom view gets one first, so the style change has a TextView
                // to act on.
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_simulator_zone)
                }
                val tvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_up_game_select_style)
                // A tab click switches the page, and onPageSelected then runs refreshPage for it.
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_simulator_zone)
                }
                val tvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_up_game_normal_style)
            }
        })
    }

    private fun onCategoriesLoaded(data: BeanClassifyCateAll?) {
        // A null response or null lists give null categories and leave the size and sort data
        // unchanged; the values are appended, not replacing earlier ones.
        val categories = data?.data?.list
        data?.data?.size_list?.let { sizeData.addAll(it) }
        data?.data?.sort_list?.let { sortData.addAll(it) }
        setupLists(categories)
        // Pages come from the same sort_list as sortData, so page index i matches sortData[i] in
        // refreshPage.
        setupPages(data?.data?.sort_list)
    }

    fun showCateLayout() {
        // The dim backdrop is set at once, while only the inner layout slides.
        binding.allCateLayout.setBackgroundResource(R.color.color_half_black)
        binding.allCateLayout.visibility = View.VISIBLE
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(AnimUtils.createShowAnimation(cateAnimHeight))
        binding.cateAnimChildLayout.startAnimation(animationSet)
        leftAdapter?.let {
            val selectedPosition = it.selectItem
            // Posted so the right list has been laid out before it is scrolled to the group that
            // goes with the selected left entry.
            binding.rightRecyclerView.post { selectLeftCategory(selectedPosition) }
        }
    }

    private fun hideCateAnim() {
        val animationSet = AnimationSet(true)
        // The backdrop is cleared at once, so the dimming disappears before the slide ends.
        binding.allCateLayout.setBackgroundResource(0)
        animationSet.addAnimation(AnimUtils.createHideAnimation(cateAnimHeight))
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) { }

            // Chip changes only reach the page here, after the overlay has finished closing.
            override fun onAnimationEnd(animation: Animation) {
                binding.allCateLayout.visibility = View.GONE
                updateTitleText()
                refreshPage(viewPager.currentItem)
            }

            override fun onAnimationRepeat(animation: Animation) { }
        })
        binding.cateAnimChildLayout.startAnimation(animationSet)
    }

    /**
     * Joins chip ids with commas in set order: ids 12 and 40 give "12,40", and an empty set gives
     * an empty string.
     */
    private fun joinSelectedIds(): String {
        val builder = StringBuffer()
        if (selectedItems.isNotEmpty()) {
            selectedItems.forEachIndexed { index, item ->
                if (index == selectedItems.size - 1) {
                    builder.append(item.id)
                } else {
                    builder.append(item.id).append(",")
                }
            }
        } else {
            builder.append("")
        }
        return builder.toString()
    }

    private fun openSearch() {
        val hint = getString(R.string.search_for_it)
        SearchActivity.start(mActivity, binding.ivRightSearch, null, hint, "")
    }

    private fun setupLists(cateList: List<BeanClassifyCateAll.Category>?) {
        // On the first visit only, the overlay opens at once with no animation; the flag is
        // cleared straight after, so later visits start with it closed.
        if (UserManager2.getInstance().getBoolean("is_first_enter_second_classify", true)) {
            binding.allCateLayout.visibility = View.VISIBLE
        }
        UserManager2.getInstance().putBoolean("is_first_enter_second_classify", false)

        binding.leftRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        leftAdapter = SecondClassifyDrawLeftAdapter(mActivity)
        leftAdapter!!.setEnableFooter(false)
        binding.leftRecyclerView.adapter = leftAdapter

        // Tapping a left category scrolls both lists to that index. Right-list positions match
        // left ones because both adapters get the same filtered list.
        leftAdapter?.setOnSelectListener { position, _ ->
            binding.rightRecyclerView.smoothScrollToPosition(position)
            binding.leftRecyclerView.smoothScrollToPosition(position)
            autoScrolling = true
            updateLeftHighlight(position)
        }

        binding.rightRecyclerView.layoutManager = ScrollTopLayoutManager(mActivity)
        rightAdapter = SecondClassifyDrawRightAdapter(mActivity)
        rightAdapter.setEnableFooter(false)
        rightAdapter.setOnClildItemClickListener { selected ->
            selectedItems = selected
            hideCateAnim()
        }
        binding.rightRecyclerView.adapter = rightAdapter

        // Keeps the left category selection in step with the group at the top of the right list
        binding.rightRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolls started in code are ignored, so the left selection is not moved partway
                // through.
                if (autoScrolling) return

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                // No view at the first position (for example NO_POSITION on an empty list) stops
                // the update.
                val firstView = layoutManager.findViewByPosition(firstPosition) ?: return

                // When more than half of the first group has scrolled off, the next group counts
                // as current. For example, height 300 and bottom 120 give 120 < 150, so
                // firstPosition + 1 is selected.
                if (firstView.bottom < firstView.height / 2 && firstPosition >= 0) {
                    // When the last group is already first, there is no next group to move to, so
                    // nothing changes.
                    if (firstPosition >= layoutManager.itemCount - 1) return
                    leftAdapter?.setSelectedPosition(firstPosition + 1)
                    binding.leftRecyclerView.smoothScrollToPosition(firstPosition + 1)
                    updateLeftHighlight(firstPosition + 1)
                } else {
                    leftAdapter?.setSelectedPosition(firstPosition)
                    binding.leftRecyclerView.smoothScrollToPosition(firstPosition)
                    updateLeftHighlight(firstPosition)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the end of a scroll started in code clears the flag; user scrolls never set
                // it.
                if (autoScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoScrolling = false
                }
            }
        })

        try {
            // The first category is left out of both lists
            val filteredList = cateList?.subList(1, cateList.size)
            leftAdapter?.addItems(filteredList, true)

            if (!filteredList.isNullOrEmpty()) {
                val size = filteredList.size
                for (i in 0 until size) {
                    // The category whose id equals key is selected and scrolled into view on the
                    // right.
                    if (key == filteredList[i].id.toString()) {
                        leftAdapter?.setSelectedPosition(i)
                        binding.rightRecyclerView.smoothScrollToPosition(i)
                        updateLeftHighlight(i)
                        // Cleared right away, unlike in selectLeftCategory, so the scroll listener
                        // tracks the list from the start.
                        autoScrolling = false
                    }
                    if (filteredList[i].list.isNotEmpty()) {
                        for (item in filteredList[i].list) {
                            // Each chip's checked state is reset here: only chips whose id equals
                            // value stay checked and are added to selectedItems.
                            item.checked = value == item.id.toString()
                            if (value == item.id.toString()) {
                                selectedItems.add(item)
                            }
                        }
                    }
                }
                // Shows the preselected chip titles, or the default title if none matched.
                updateTitleText()
            }
            // The chips are handed over once checked, so the adapter's selection starts with them
            rightAdapter.addItems(filteredList, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupPages(sortList: List<UpGameMoreData.SortBean>?) {
        if (!CollectionUtils.isEmpty(sortList)) {
            // One fragment per sort option. Each starts with the intent's chip id, the first sort
            // id, the first size id (or "" with no sizes) and its own index.
            sortList?.forEachIndexed { index, item ->
                val fragment = SecondClassifyFragment()
                fragment.setIds(value.toString())
                fragment.setSortId(sortList[0].id)
                val size = if (CollectionUtils.isEmpty(sizeData)) "" else sizeData[0].id
                fragment.setSizeId(size)
                fragment.setVPosition(index)
                adapterViewPager.addItem(fragment, item.title)
            }
            tabLayout.visibility = View.VISIBLE
            // setupViewPager needs the fragments added above, because it makes one tab per page.
            setupViewPager()
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    refreshPage(position)
                }
            })
            viewPager.currentItem = 0
        }
    }

    private fun refreshPage(position: Int) {
        // Uses the current chip set, not the intent value, so after any refresh the page follows
        // the overlay's choices.
        val ids = joinSelectedIds()
        (adapterViewPager.getItem(position) as? SecondClassifyFragment)?.apply {
            setIds(ids)
            // Indexed by page position; this relies on sortData lining up with the pages built
            // from the same sort_list.
            setSortId(sortData[position].id)
            // Until a size is picked, the first size entry (or "" if there are none) is used, as
            // in setupPages.
            if (selectedSort == null) {
                setSizeId(if (CollectionUtils.isEmpty(sizeData)) "" else sizeData[0].id)
            } else {
                setSizeId(selectedSort?.id.toString())
            }
            refresh()
        }
    }

    private fun updateLeftHighlight(position: Int) {
        // The last left entry gets a second 12dp corner on the strip behind the list; every other
        // position keeps the single corner set in onCreate.
        binding.viewLeft.background = if (leftAdapter != null && position == leftAdapter!!.itemCount - 1) {
            DrawableUtils.createCornerDrawable(
                mActivity.resources.getColor(R.color.color_f9),
                0f,
                DensityUtil.dp2px(12f),
                DensityUtil.dp2px(12f),
                0f
            )
        } else {
            DrawableUtils.createCornerDrawable(
                mActivity.resources.getColor(R.color.color_f9),
                0f,
                DensityUtil.dp2px(12f),
                0f,
                0f
            )
        }
    }

    private fun updateTitleText() {
        // Titles are joined with "·", so "A" and "B" show as "A·B"; with no chips the title falls
        // back to defaultTitle.
        if (selectedItems.isNotEmpty()) {
            val titleBuilder = StringBuffer()
            selectedItems.forEachIndexed { index, item ->
                if (index == selectedItems.size - 1) {
                    titleBuilder.append(item.title)
                } else {
                    titleBuilder.append(item.title).append("·")
                }
            }
            binding.tvTitle.text = titleBuilder.toString()
        } else {
            binding.tvTitle.text = defaultTitle
        }
    }

    private fun selectLeftCategory(position: Int) {
        leftAdapter?.setSelectedPosition(position)
        binding.rightRecyclerView.smoothScrollToPosition(position)
        updateLeftHighlight(position)
        // Set after the scroll starts, so the scroll listener holds off until the right list goes
        // idle.
        autoScrolling = true
    }

    fun showFilterPopup(anchor: View) {
        // Without size options, the popup is not built and a toast is shown.
        if (CollectionUtils.isEmpty(sizeData)) {
            ToastUtils.show(mActivity, "未获取到筛选数据")
            return
        }

        // The popup is built once on first use, then reused on later taps.
        if (filterPopup == null) {
            filterPopup = PopupFactory.Builder(mActivity)
                .atView(anchor)
                .isViewMode(true)
                .isShowArrow(false)
                .offsetY(DensityUtil.dp2px(10f))
                .setPopupCallback(object : SimplePopupListener() {
                    override fun onShow(popupView: BasePopupView?) {
                        super.onShow(popupView)
                        // The arrow beside the filter label points up while the popup is open and
                        // down once it is dismissed.
                        binding.filterEntranceTv.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            mActivity.resources.getDrawable(R.mipmap.ic_game_cate_arrow_up),
                            null
                        )
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        binding.filterEntranceTv.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            mActivity.resources.getDrawable(R.mipmap.ic_game_cate_arrow_down),
                            null
                        )
                    }
                })
                .asCustom(UpGameFilterPopupView(mActivity, sizeData) { sortBean ->
                    onSizeSelected(sortBean)
                }) as UpGameFilterPopupView
        }
        filterPopup?.show()
    }

    private fun onSizeSelected(sort: UpGameMoreData.SortBean) {
        selectedSort = sort
        // Choosing the "unlimit" option brings back the generic size label instead of showing that
        // title.
        if (getString(R.string.unlimit) == sort.title) {
            binding.filterEntranceTv.text = getString(R.string.game_size)
        } else {
            binding.filterEntranceTv.text = sort.title
        }
        // Only the current page is refreshed; other pages take the size when they are next
        // selected.
        refreshPage(viewPager.currentItem)
    }

    @SuppressLint("CheckResult")
    fun initListener() {
        // Each click stream keeps only the first tap in any 1000 ms window.
        RxView.clicks(binding.tvReset).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // Reset clears the chips and the title, but the page keeps its old results until
                // the overlay closes.
                rightAdapter.reset()
                selectedItems.clear()
                updateTitleText()
            }
        RxView.clicks(binding.tvConfirm).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { hideCateAnim() }
        RxView.clicks(binding.ivCateClose).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { hideCateAnim() }
        RxView.clicks(binding.ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { onBackPressed() }
        RxView.clicks(binding.tvTitle).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { showCateLayout() }
        // Tapping the dimmed backdrop closes the overlay, the same as the close and confirm
        // buttons.
        RxView.clicks(binding.allCateLayout).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { hideCateAnim() }
        RxView.clicks(binding.ivRightSearch).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { openSearch() }
        RxView.clicks(binding.ivMyGame).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { AppManagerActivity.start(mActivity, 0) }
        RxView.clicks(binding.filterEntrance).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { showFilterPopup(binding.filterEntrance) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the popup if it was ever created, as the activity goes away.
        filterPopup?.dismiss()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, key: String?, value: String?) {
            // Fills in isFilter 0 and the all-categories title, with the title-change flag left
            // true.
            start(
                context,
                key,
                value,
                0,
                context.resources.getString(R.string.all_cate)
            )
        }

        @JvmStatic
        fun start(
            context: Context,
            key: String?,
            value: String?,
            isFilter: Int = 0,
            title: String?,
            isTitleNeedChange: Boolean = true
        ) {
            Log.i("", " start  $key  $value  $isFilter  $isTitleNeedChange")
            // Starts SecondClassifyNewActivity, not this class, and passes the extras under the
            // keys "id", "child_id", "number", "title" and "boolean".
            val starter = Intent(context, SecondClassifyNewActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            starter.putExtra("id", key)
            starter.putExtra("child_id", value)
            starter.putExtra("number", isFilter)
            starter.putExtra("title", title)
            starter.putExtra("boolean", isTitleNeedChange)
            context.startActivity(starter)
        }
    }
}
