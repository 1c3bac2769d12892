/*
 * Shows a paged list of comments for either a game or a collection, with a top tab bar, a sort and
 * filter dialog, an optional search header and a floating write-comment popup. The two factory
 * methods put the target and flags into the arguments, and initView wires listeners, tabs, filter,
 * empty views and adapter before the first load. onRefresh resets page to 1 and calls
 * loadComments, which sends order, tabIndex, device and page to the list API and advances page on
 * success. The top tabs, the filter dialog, the header tabs and the error retry all reload through
 * onRefresh. Like changes posted on RxBus are copied into matching comments in both the main list
 * and the header's own-comments list.
 */
package com.a3733.cwbgamebox.ui.home.simulator

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.ApiManager
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.adapter.SimulatorCommentAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.ui.home.UpPostCommentActivity
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.widget.CommonEmptyTopLayout
import com.a3733.cwbgamebox.widget.dialog.UpCommentFilterDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanClickCommentData
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.bean.cy.JBeanCommentList
import com.a3733.gamebox.bean.homepage.BeanHomeCollect
import com.a3733.gamebox.databinding.FragmentUpCommentBinding
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import util.ActivityNavigator
import util.DensityUtil
import util.LoadingDialogUtil
import image.ImageLoader
import io.reactivex.disposables.Disposable
import logging.LogUtil
import app.adpopup.ActionRouter2
import app.adpopup.AdManager
import bus.RxBus
import app.adpopup.CollectionUtils
import java.util.concurrent.TimeUnit

/**
 * 模拟器评论列表
 */
@SuppressLint("CheckResult")
class SimulatorCommentFragment: BaseVBRecyclerFragment<FragmentUpCommentBinding?>() {

    /**
     * Lets the header's tabs and their listener be added only on the first bind, even though
     * onBind runs again whenever the header is rebound.
     */
    private var headerTabsReady = false
    /**
     * Height in pixels of the top padding view; a nonzero value also moves the first load from the
     * base class's automatic refresh to the explicit onRefresh in initView.
     */
    private var paddingHeight = 0

    /**
     * The setter must be called before initView runs, since the value is read only there and in
     * isAutoRefreshFirstTime.
     */
    var height2: Int
        get() = paddingHeight
        set(height2) {
            paddingHeight = height2
        }

    private var targetId: String? = null
    private var game: BeanGame? = null
    private var collection: BeanHomeCollect? = null
    /**
     * Sort order sent to the list API; it is written by the filter dialog and, through
     * TabSelectListener, by the header tabs, so it cannot be private.
     */
    internal var order = 0
    /**
     * Device filter sent with each list request; it stays empty when the filter bar is hidden.
     */
    private var device = ""
    private var showFilter = true
    private var showSearch = false

    private lateinit var mAdapter: SimulatorCommentAdapter

    /**
     * Adapter of the header's own-comments list; a new instance replaces it each time the header
     * binds a non-empty myComments list.
     */
    private var headerAdapter: SimulatorCommentAdapter? = null
    private lateinit var mFilterDialog: UpCommentFilterDialog
    private var popupWindow: PopupWindow? = null
    private var headerView: View? = null
    /**
     * Like-event subscription created in initRxBus and disposed in onDestroy.
     */
    private lateinit var subscribe: Disposable
    /**
     * True until the first successful load; it chooses which message the empty layout shows.
     */
    private var firstLoad = true
    private var classId = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_comment
    }

    override fun initArguments() {
        super.initArguments()
        val args = arguments
        if (args != null) {
            // A missing class_id falls back to 0, and missing boolean flags read as false.
            classId = args.getInt("class_id", 0)
            targetId = args.getString("id")
            game = args.getSerializable("game") as BeanGame?
            collection = args.getSerializable("collection") as BeanHomeCollect?
            showFilter = args.getBoolean("is_show_filter")
            showSearch = args.getBoolean("is_show_search")
        }
    }

    override fun initView(v: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.initView(v, container, savedInstanceState)
        // initFilter must run before the first load so that order and device are set, and
        // initAdapter must run before it so that results have an adapter to fill.
        initRxBus()
        initTabs()
        initFilter()
        initListener()
        initAdapter()
        // Without padding the base class starts the first load; otherwise the padding view is
        // sized and the first load is started here instead.
        if (paddingHeight == 0) {
            binding!!.paddingView.visibility = View.GONE
        } else {
            binding!!.paddingView.visibility = View.VISIBLE
            binding!!.paddingView.layoutParams.height = paddingHeight
            onRefresh()
        }
    }

    fun initListener() {
        // Throttled so that taps within 500 ms of the first one open the filter dialog only once.
        RxView
            .clicks(binding!!.tvSort)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { o ->
                onSortClicked(o)
            }
    }

    fun initRxBus() {
        // Each posted BeanComment carries a new like state. Every row in the main list or the
        // header list with the same commentId gets isSupport and supportCount copied in and is
        // redrawn. Items are cast to BeanComment, so the adapters must hold only that type.
        subscribe = RxBus.getInstance().toObservable(BeanComment::class.java)
            .subscribe { beanCommentSupport: BeanComment ->
                mAdapter.items?.forEachIndexed { index, obj ->
                    val beanComment = obj as BeanComment
                    if (beanComment.commentId == beanCommentSupport.commentId) {
                        beanComment.isSupport = beanCommentSupport.isSupport
                        beanComment.supportCount = beanCommentSupport.supportCount
                        mAdapter.notifyItemChanged(index + 1)
                    }
                }
                if (headerAdapter != null) {
                    headerAdapter!!.items?.forEachIndexed { index, obj ->
                        val beanComment = obj as BeanComment
                        if (beanComment.commentId == beanCommentSupport.commentId) {
                            beanComment.isSupport = beanCommentSupport.isSupport
                            beanComment.supportCount = beanCommentSupport.supportCount
                            headerAdapter?.notifyItemChanged(index + 1)
                        }
                    }
                }
            }
    }

    override fun isAutoRefreshFirstTime(): Boolean {
        // The base class auto-loads only when there is no padding; the padded case loads from
        // initView.
        return paddingHeight == 0
    }

    override fun onDestroy() {
        // The popup is dismissed before teardown. subscribe is lateinit and assigned in initRxBus,
        // so this relies on initView having run.
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        super.onDestroy()
        RxBus.dispose(subscribe)
    }

    override fun onLoadMore() {
        loadComments()
    }

    override fun onRefresh() {
        // With page at 1, loadComments replaces the adapter contents and rebuilds the merged top
        // rows instead of appending.
        page = 1
        loadComments()
    }

    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        LogUtil.log(this, "onShownChanged isShown=$isShown isFirstShown=$isFirstShown")
        // The write-comment popup follows visibility: it is shown each time the fragment is shown
        // and dismissed when it is hidden.
        if (isShown) {
            showPop()
        } else {
            if (popupWindow != null && popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            }
        }
    }

    fun addHeaderView(data: JBeanCommentList.DataBean?) {
        // The header is built once, and only when showSearch is set. Later calls leave it
        // unchanged, so onBind keeps using the data passed by the first call that created it.
        if (showSearch && headerView == null) {
            headerView = View.inflate(mActivity, R.layout.view_up_comment_search2, null)
            headerView!!.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mAdapter.setHeaderViewHolder(object : HMBaseViewHolder(headerView) {
                // Everything in onBind reruns whenever the adapter rebinds the header.
                override fun onBind(position: Int) {
                    if (!headerTabsReady) {
                        headerTabsReady = true
                        val tabLayout = itemView.findViewById<TabLayout>(R.id.tabLayout)
                        tabLayout.removeAllTabs()
                        tabLayout.addTab(tabLayout.newTab().setText("默认"))
                        tabLayout.addTab(tabLayout.newTab().setText("最新"))
                        // Tab changes go to TabSelectListener, which rewrites order and refreshes;
                        // these header tabs do not change tabIndex.
                        tabLayout.addOnTabSelectedListener(TabSelectListener(this@SimulatorCommentFragment))
                    }
                    val clMyCommentLayout = itemView.findViewById<View>(R.id.clMyCommentLayout)
                    val clPlayerComment = itemView.findViewById<View>(R.id.clPlayerComment)
                    val rvMyComment = itemView.findViewById<RecyclerView>(R.id.mRecyclerView)
                    val ivAd = itemView.findViewById<ImageView>(R.id.ivAd)
                    // Only the first ad in adList is shown and routed on click, and its click
                    // stream is throttled to one event per second.
                    if (!CollectionUtils.isEmpty(data?.adList)) {
                        ivAd.visibility = View.VISIBLE
                        val bgImgUrl = data?.adList?.firstOrNull()?.bgImgUrl
                        if (bgImgUrl != null) {
                            ImageLoader.load(
                                mActivity,
                                bgImgUrl,
                                ivAd
                            )
                        }
                        RxView.clicks(ivAd)
                            .throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe { o ->
                                onAdClicked(data, o)
                            }
                    } else {
                        ivAd.visibility = View.GONE
                    }
                    if (data != null) {
                        val myCommentList = data.myComments
                        // A null myComments list leaves the section's visibility as it was, while
                        // an empty one hides it.
                        if (myCommentList != null) {
                            if (CollectionUtils.isEmpty(myCommentList)) {
                                clMyCommentLayout.visibility = View.GONE
                            } else {
                                clMyCommentLayout.visibility = View.VISIBLE
                                rvMyComment.layoutManager =
                                    LinearLayoutManager(mActivity)

                                rvMyComment.isNestedScrollingEnabled = false
                                // On each bind a fresh adapter without a footer receives the list
                                // as a replacement. Nested scrolling is off, so the outer list
                                // does the scrolling.
                                headerAdapter =
                                    SimulatorCommentAdapter(
                                        mActivity,
                                        classId
                                    )
                                headerAdapter!!.setEnableFooter(false)
                                headerAdapter!!.game = game
                                rvMyComment.adapter = headerAdapter
                                headerAdapter!!.addItems(myCommentList, true)
                            }
                        }
                    }
                    // The player-comment block sits flush at the top when there is neither an ad
                    // nor an own comment above it; otherwise it sits 10 dp below them.
                    if (CollectionUtils.isEmpty(data?.adList) && CollectionUtils.isEmpty(data?.myComments)) {
                        (clPlayerComment.layoutParams as LinearLayout.LayoutParams).topMargin = 0
                    } else {
                        (clPlayerComment.layoutParams as LinearLayout.LayoutParams).topMargin =
                            DensityUtil.dpToPx(10f)
                    }
                }
            })
        }
    }

    /**
     * Asks the server whether the user may comment before opening the editor. The loading dialog
     * is closed on both success and failure, and the default error toast is suppressed.
     */
    fun checkAndWriteComment() {
        if (game == null) {
            return
        }
        LoadingDialogUtil.show(mActivity)
        ApiManager.getInstance()
            .clickComment(mActivity, game?.id, object : ApiCallback<JBeanClickCommentData>() {
                override fun isShowErrToast(): Boolean {
                    return false
                }

                override fun onOk(bean: JBeanClickCommentData?) {
                    LoadingDialogUtil.dismiss()
                    // Code 0 shows a tip through AdManager instead of the editor; any other code,
                    // or a null bean, opens UpPostCommentActivity.
                    if (bean != null && bean.code == 0) {
                        AdManager.getInstance().showTip(mActivity, game, 2)
                    } else {
                        UpPostCommentActivity.start(
                            mActivity, classId,
                            targetId, game, collection
                        )
                    }
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingDialogUtil.dismiss()
                    AdManager.getInstance()
                        .showError(mActivity, game, 3, errCode, errMsg)
                }
            })
    }

    /**
     * Requests one page with the current order, tabIndex, device and page. Success advances page,
     * so onLoadMore fetches the next page and onRefresh must reset it first.
     */
    fun loadComments() {
        ApiManager.getInstance().getCommentList(
            mActivity, classId,
            targetId, order, tabIndex, device, page,
            object : ApiCallback<JBeanCommentList?>() {
                override fun onOk(bean: JBeanCommentList?) {
                    if (bean == null || bean.data == null) {
                        // A missing body is reported to the list as an error with code 0 and an
                        // empty message.
                        recyclerView?.onNg(0, "")
                        return
                    }
                    val tops = bean.data.tops
                    val hots = bean.data.hots
                    val comments = bean.data.comments
                    // On the first page, hots and then tops are inserted at index 0, giving tops,
                    // hots, comments. For example, tops [T1], hots [H1,H2] and comments [C1]
                    // become [T1,H1,H2,C1]. If comments is null, tops and hots are dropped.
                    if (page == 1) {
                        if (hots != null && !hots.isEmpty() && comments != null) {
                            comments.addAll(0, hots)
                        }
                        if (tops != null && !tops.isEmpty() && comments != null) {
                            comments.addAll(0, tops)
                        }
                        // The search header is added only when the merged first page has rows.
                        if (comments != null && !comments.isEmpty()) {
                            addHeaderView(bean.data)
                        }
                        recyclerView.scrollTo(0, 0)
                    }
                    // The second argument replaces the items on page 1 and appends them on later
                    // pages.
                    mAdapter.addItems(comments, page == 1)
                    if (recyclerView != null) {
                        recyclerView
                            .onOk(
                                (comments != null && !comments.isEmpty()),
                                getString(R.string.forward_you_first_comment)
                            )
                    }
                    // An empty first page hides the list and shows the empty layout. It shows the
                    // first-comment prompt only until a load has succeeded, and the no-comment
                    // text after that. Any other result shows the list and clears the empty
                    // layout.
                    if (page == 1 && CollectionUtils.isEmpty(comments)) {
                        recyclerView.visibility = View.GONE
                        emptyLayout
                            .onOk(
                                true,
                                (if (firstLoad) getString(R.string.forward_you_first_comment) else getString(R.string.no_comment))
                            )
                    } else {
                        recyclerView.visibility = View.VISIBLE
                        emptyLayout.onOk(false, getString(R.string.no_comment))
                    }
                    firstLoad = false
                    page++
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView.onNg(errCode, errMsg)
                }
            })
    }

    /**
     * Two separate views back the error and empty states, and EmptyStateListener sends each
     * message to one of them. The error view's retry shows the loading state and reloads from page
     * 1.
     */
    fun initEmptyView() {
        val errorViewTop = CommonEmptyTopLayout(
            mActivity
        )
        val emptyViewTop = CommonEmptyTopLayout(
            mActivity
        )
        emptyLayout.setErrorView(errorViewTop)
        emptyLayout.setEmptyView(emptyViewTop, EmptyStateListener(
            errorViewTop, emptyViewTop))
        errorViewTop.setMOnRetryListener {
            retryLoad()
        }
    }

    private fun retryLoad() {
        emptyLayout.startLoading(true)
        onRefresh()
    }

    /**
     * Position of the selected top tab, in tabTitles order (0 all, 1 hot, 2 image-text), sent to
     * the API unchanged.
     */
    private var tabIndex = 0

    private val tabTitles: ArrayList<String> =
        arrayListOf(
            "全部",
            "热门",
            "图文"
        )

    /**
     * Tabs without a custom view, or whose custom view has no tvTitle, are left unstyled.
     */
    fun setTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
        var tvTitle: TextView? = null
        if (tab.customView != null) {
            tvTitle = tab.customView!!.findViewById(R.id.tvTitle)
        }
        tvTitle?.setTextAppearance(
            mActivity,
            if (isSelect) R.style.tab_up_select_style_comment else R.style.tab_up_normal_style_comment
        )
    }

    /**
     * The PopupWindow is reused, but its content is inflated anew on every call. It takes no focus
     * and ignores outside touches, so it stays until onShownChanged or onDestroy dismisses it.
     */
    fun showPop() {
        try {
            if (ActivityNavigator.isDestroyed(activity)) return
            if (popupWindow == null) {
                popupWindow = PopupWindow(activity)
            }
            val rootView =
                layoutInflater.inflate(R.layout.pop_write_comment, null)
            rootView.setOnClickListener { v ->
                onWriteClicked(v)
            }
            popupWindow!!.contentView = rootView
            popupWindow!!.setBackgroundDrawable(null)
            popupWindow!!.width = DensityUtil.dpToPx(58f)
            popupWindow!!.height = DensityUtil.dpToPx(56f)
            popupWindow!!.isFocusable = false
            popupWindow!!.isOutsideTouchable = false
            popupWindow!!.isTouchable = true
            // Offsets are raw pixels from the top-left with no gravity. On a 1080 x 2340 display
            // the popup is placed at (880, 1840), while its size is in dp, so its distance from
            // the edges varies with density.
            val x: Int =
                getResources().getDisplayMetrics().widthPixels
            val y: Int =
                getResources().getDisplayMetrics().heightPixels
            if (!ActivityNavigator.isDestroyed(activity)) {
                popupWindow?.showAtLocation(
                    view,
                    0,
                    x - 200,
                    y - 500
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog's callback copies the chosen order and device, shows the refresh spinner and
     * reloads page 1. With the filter bar visible, the starting values come from the dialog;
     * otherwise requests start with order 0 and an empty device.
     */
    fun initFilter() {
        mFilterDialog = UpCommentFilterDialog(mActivity)
        mFilterDialog.setFilterLister {
            order,
                device ->
            this@SimulatorCommentFragment.order = order
            this@SimulatorCommentFragment.device = device
            refreshLayout.setRefreshing(true)
            onRefresh()
        }
        if (showFilter) {
            order = mFilterDialog.order
            device = mFilterDialog.device
        } else {
            order = 0
            device = ""
        }
    }

    fun initAdapter() {
        refreshLayout.setBackgroundResource(R.color.transparent)
        // The empty and error views are set up here, before any load reports to emptyLayout.
        initEmptyView()
        mAdapter = SimulatorCommentAdapter(
            mActivity, classId
        )
        mAdapter.game = game
        // Without an item animator, the notifyItemChanged calls from like events rebind rows
        // without a change animation.
        recyclerView!!.itemAnimator = null
        recyclerView!!.adapter = mAdapter
    }

    /**
     * Each top tab uses a custom view whose tvTitle gets its title and style, and only the first
     * tab is selected when added. The listener is attached after the tabs exist, so that first
     * selection does not start a load.
     */
    fun initTabs() {
        var i = 0
        for (tabTitle in tabTitles) {
            binding!!.tabLayout
                .addTab(
                    binding!!.tabLayout.newTab().setCustomView(R.layout.tablayout_up_comment_top),
                    i == 0
                )
            val tabAt = binding!!.tabLayout.getTabAt(i)
            var tvTitle: TextView? = null
            if (tabAt != null && tabAt.customView != null) {
                tvTitle = tabAt.customView!!.findViewById(R.id.tvTitle)
            }
            tvTitle?.text = tabTitle
            tvTitle?.setTextAppearance(
                mActivity,
                if (i == 0) R.style.tab_up_select_style_comment else R.style.tab_up_normal_style_comment
            )
            i++
        }
        binding!!.tabLayout
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    setTabStyle(tab, true)
                    // The selected position becomes tabIndex, and the list reloads from page 1
                    // with the spinner shown.
                    tabIndex = tab.position
                    refreshLayout.setRefreshing(true)
                    onRefresh()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setTabStyle(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        binding!!.llTop.visibility = if (showFilter) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * In the collection variant the id comes from the collection and game stays unset, so the
         * write popup opens UpPostCommentActivity and checkAndWriteComment returns at once.
         */
        fun newInstanceForCollection(
            classId: Int,
            collection: BeanHomeCollect?,
            isShowFilter: Boolean? = true, isShowSearch: Boolean? = false
        ): SimulatorCommentFragment {
            val fragment =
                SimulatorCommentFragment()
            val args = Bundle()
            args.putInt("class_id", classId)
            args.putString("id", collection?.getId())
            args.putSerializable("collection", collection)
            // A null isShowFilter is stored as false.
            args.putBoolean("is_show_filter", isShowFilter == true)
            // 传入 false 时显示搜索头部
            args.putBoolean("is_show_search", isShowSearch == false)
            fragment.setArguments(args)
            return fragment
        }

        fun newInstance(
            game: BeanGame?,
            isShowFilter: Boolean? = true, isShowSearch: Boolean? = false
        ): SimulatorCommentFragment {
            val fragment2 =
                SimulatorCommentFragment()
            val args2 = Bundle()
            // The game variant fixes class_id to 103 rather than taking it as a parameter, and it
            // stores isShowSearch as given, with null counting as false.
            args2.putInt("class_id", 103)
            args2.putSerializable("game", game)
            args2.putString("id", game?.getId())
            args2.putBoolean("is_show_filter", isShowFilter == true)
            args2.putBoolean("is_show_search", isShowSearch == true)
            fragment2.setArguments(args2)
            return fragment2
        }
    }

    private fun onSortClicked(o: Any) {
        // The reload after a choice is done by the listener set in initFilter.
        mFilterDialog.show()
    }

    private fun onWriteClicked(view: View) {
        // When a game is present the editor opens through CommentUtils; otherwise it opens for the
        // target id and collection.
        if (game != null) {
            CommentUtils.startPostComment(mActivity, game!!)
        } else {
            UpPostCommentActivity.start(
                mActivity, classId,
                targetId, game, collection
            )
        }
    }

    private fun onAdClicked(data: JBeanCommentList.DataBean?, it: Any) {
        // Routes the first ad of the data captured when the header was built; an empty list passes
        // null.
        ActionRouter2.handleAction(
            mActivity, data?.adList?.firstOrNull()
        )
    }
}
