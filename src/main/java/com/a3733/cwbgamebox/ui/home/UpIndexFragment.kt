/*
 * Runs one tab of the home, library or classify screens as a paged recycler list, and the "type"
 * argument picks which API request fills it. onRefresh and onLoadMore share the loading flag and
 * the page counter; each request answers through requestCallback, which passes the rows to
 * parseData, and parseData flattens sections into rows and advances page. When an adapter section
 * reports "change more", onLoadMore switches to changeMoreMode, and loadMoreGames pages that one
 * section until a page comes back empty or fails, then falls back to the type-based load. RxBus
 * subscriptions and a package-removed receiver are registered in onViewCreated and released in
 * onDestroyView; they trigger refreshes, item rebinds and the extension dialog.
 */
package com.a3733.cwbgamebox.ui.home

import a4.TabSwitchEvent

import bus.RxBus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.ApiManager
import app.api.ApiCallback

import b7.AppConfig
import manager.UserManager

import app.scroll.ScrollHeaderTarget
import app.scroll.ScrollListener

import app.appinfo.AppInfo

import app.adpopup.GuideUtils
import app.adpopup.PopupAdManager

import cn.luhaoming.libraries.util.CommonPopupWindowUtils

import com.a3733.cwbgamebox.adapter.UpIndexItemAdapter
import com.a3733.cwbgamebox.bean.BeanSandboxSdkInfo
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.ui.classify.MainClassifyFragment
import com.a3733.cwbgamebox.ui.gameLibrary.MainUpGameLibraryFragment
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.cwbgamebox.widget.dialog.SandboxExtDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.bean.rxbus.LogoutEvent
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentUpRecyclerIndexBinding
import com.a3733.gamebox.ui.MainActivity
import com.blankj.utilcode.util.ThreadUtils

import io.reactivex.disposables.Disposable

import kotlin.math.min

open class UpIndexFragment : BaseVBRecyclerFragment<FragmentUpRecyclerIndexBinding>(),
    ScrollHeaderTarget {
    /**
     * Assigned inside setupRecyclerView's apply block, so methods that can run before that point
     * check isInitialized first.
     */
    private lateinit var mAdapter: UpIndexItemAdapter

    /**
     * Running sum of dy since the list top; it is reset to 0 when the list cannot scroll up any
     * further, on onRefresh and on autoRefresh, and it drives the header alpha.
     */
    private var lastScrollY = 0
    private var scrollListener: ScrollListener? = null
    /**
     * Lets only one request run at a time: onRefresh and onLoadMore return early while it is true,
     * and every success or failure path clears it.
     */
    private var loading = false

    /**
     * Chooses the request in loadByType; "0" and "100" also choose which item is rebound when the
     * tab is shown again.
     */
    private var type: String? = null
    private var extraId: String? = null

    private var sandBoxItemUnfolded = false

    private var changeMoreMode = false
    /**
     * Every reset puts this back to 2, so the first change-more request always asks for page 2 of
     * that section.
     */
    private var gameListPage = 2
    private var changeMoreBean: UpHomeSelectIndex.DataBean? = null

    private var searchListCallback: ((List<String>) -> Unit)? = null

    private lateinit var subscribe: Disposable
    private lateinit var subscribe1: Disposable
    private lateinit var subscribe2: Disposable
    private lateinit var subscribe3: Disposable
    private var extSdkBean: BeanSandboxSdkInfo.BeanInfo? = null

    private lateinit var assistDisposable: Disposable
    private var popupWindowUtils: CommonPopupWindowUtils? = null


    /**
     * isAutoRefreshFirstTime returns false, so the first load happens here on first show. Later
     * shows rebind the viewType 34 or 17 item for types "100" and "0", and under the home parent
     * they repost code 10008 so the parent's back-to-top state matches this tab.
     */
    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        if (isFirstShown)
            onRefresh()

        if (isShown && !isFirstShown) {
            if ("100" == type) {
                locateViewType(34)
            } else if ("0" == type) {
                locateViewType(17)
                showSandboxGuideIfNeeded()
            }

            if (parentFragment is MainUpHomeFragment) {
                RxBus.getDefault()
                    .post(RxBusBaseMessage(10008, recyclerView?.isBackToTopVisible == true))
            }
        }

    }

    /**
     * Posts only while shown, so scrolling in a hidden sibling tab cannot overwrite the state the
     * parent shows.
     */
    private fun notifyScrollToTopVisibleInHome(isVisible: Boolean) {
        if (isShown()) {
            RxBus.getDefault().post(RxBusBaseMessage(10008, isVisible))
        }
    }

    private fun notifyScrollToTopVisibleInLibrary(isVisible: Boolean) {
        if (isShown()) {
            RxBus.getDefault().post(RxBusBaseMessage(10010, isVisible))
        }
    }

    private fun notifyScrollToTopVisibleInClassify(isVisible: Boolean) {
        if (isShown()) {
            RxBus.getDefault().post(RxBusBaseMessage(10009, isVisible))
        }
    }

    override fun getBgRes(): Int {
        return R.color.color_F7F8FA
    }

    override fun backToTop() {
        recyclerView?.backToTop()
    }

    /**
     * Acts only when SandboxMagic's uninstalling flag is set and this fragment is shown. It clears
     * the flag first, so one removal handles at most one dialog, and only removal of the matching
     * package opens it.
     */
    private val sandboxUninstallReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_PACKAGE_REMOVED == intent.action) {
                val magic = SandboxMagic
                if (magic.isExtUninstalling() && this@UpIndexFragment.isShown()) {
                    magic.setExtUninstalling(false)
                    val packageName = intent.data?.schemeSpecificPart
                    if ("com.juliang.qsjjyxhnew.ext" == packageName) {
                        // Delayed 500 ms on the recycler view; if recyclerView is null, no dialog
                        // is shown.
                        recyclerView?.postDelayed({ showExtDialog(this@UpIndexFragment) }, 500)
                    }
                }
            }
        }

        // Does nothing until the adapter's ext-SDK listener has stored a bean in extSdkBean.
        private fun showExtDialog(fragment: UpIndexFragment) {
            val extBean = fragment.extSdkBean
            if (extBean != null)
                SandboxExtDialog(fragment.mActivity, extBean).show()
        }
    }


    /**
     * With null arguments both fields stay null; a missing extra_id becomes "". loadByType calls
     * this again if type is still null.
     */
    override fun readArguments() {
        arguments?.let {
            type = it.getString("type")
            extraId = it.getString("extra_id") ?: ""
        }
    }

    /**
     * setupRecyclerView must run before initRxBus, because the TabSwitchEvent handler calls
     * mAdapter directly without an isInitialized check.
     */
    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        setupRecyclerView()
        initRxBus()
        initListener()
    }

    /**
     * Routes back-to-top visibility to RxBus code 10008 under the home parent, 10010 under the
     * library parent and 10009 under the classify parent; any other parent gets no listener.
     */
    fun setupRecyclerView() {
        val parentFragment = parentFragment
        recyclerView?.let {
            if (parentFragment is MainUpHomeFragment) {
                it.setOnScrollToTopVisibleListener(::notifyScrollToTopVisibleInHome)
            } else if (parentFragment is MainUpGameLibraryFragment) {
                it.setOnScrollToTopVisibleListener(::notifyScrollToTopVisibleInLibrary)
            } else if (parentFragment is MainClassifyFragment) {
                it.setOnScrollToTopVisibleListener(::notifyScrollToTopVisibleInClassify)

            }
            if (activity is MainActivity) {
                it.setAutoScrollToTop(false)
            }
        }

        swipeRefreshLayout.setBackgroundResource(R.color.transparent)

        // getAdapter builds a new adapter on each call, so this instance is the one kept in
        // mAdapter and given all the listeners.
        val adapter = getAdapter().apply {
            mAdapter = this
            setTabType(type.toString())
            setIsHomeTab(true)
            // A change-more click only arms the mode; the next onLoadMore then calls loadMoreGames
            // for this bean starting at page 2.
            setChangeMoreListener { bean ->
                changeMoreBean = bean
                changeMoreMode = true
                gameListPage = 2
            }
            // While unfolded, the sandbox item is pinned to the top (offset 0), and scrolling,
            // nested scrolling and pull-to-refresh are turned off. Folding turns them back on
            // without scrolling back.
            setSandBoxUnfoldListener { isUnfold, position ->
                recyclerView?.setNotScroll(isUnfold)
                if (isUnfold) {
                    val layoutManager = recyclerView?.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.scrollToPositionWithOffset(position, 0)
                    } else {
                        recyclerView?.scrollToPosition(position)
                    }
                }

                recyclerView?.isNestedScrollingEnabled = !isUnfold
                recyclerView?.requestLayout()
                swipeRefreshLayout.isNestedScrollingEnabled = !isUnfold

                recyclerView?.setRefreshEnabled(!isUnfold)
            }
            setSandBoxExtSdkInfoListener {
                extSdkBean = it
            }
            // view1 is ignored; the guide image and thumb URL go to
            // onShowSandBoxUserGuidePopWindow, and nothing happens if that is null.
            setUserGuideListener { view1, guideImg, thumbUrl ->
                this@UpIndexFragment.onShowSandBoxUserGuidePopWindow?.invoke(guideImg, thumbUrl)
            }
            // Hands over the callback held at setup time; a later setGetSearchList changes only
            // the field, not the adapter.
            setGetSearchList(searchListCallback)
        }

        // Item animations are off and descendants cannot take focus. A 200-view cache keeps bound
        // rows, so scrolling back over them does not rebind.
        recyclerView.let {
            it.itemAnimator = null
            it.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            it.adapter = adapter
            it.setItemViewCacheSize(200)
        }

        adapter.setTopHeight(height)
        adapter.setFullScreen(isFullScreen())

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hitting the top resets the sum, which clears any drift built up from added dy
                // values.
                if (!recyclerView.canScrollVertically(-1)) {
                    lastScrollY = 0
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The sum is updated on every scroll, but the alpha is only pushed while this tab
                // is shown.
                lastScrollY += dy
                if (isShown()) {
                    setMainHeaderViewAlpha()
                }
            }
        })
    }

    private fun notifyItemChangedLater(index: Int) {
        mAdapter.notifyItemChanged(index)
    }

    /**
     * Returns the index of the first item with this viewType, or -1 if there is none. It returns 0
     * before the adapter exists, which callers cannot tell apart from a real first item. The item
     * is re-bound through ThreadUtils.runOnUiThread.
     */
    fun locateViewType(viewType: Int): Int {
        if (!::mAdapter.isInitialized) return 0
        var index = -1
        val list = mAdapter.items.find { it.viewType == viewType }

        list?.let {
            index = mAdapter.items.indexOf(it)
            ThreadUtils.runOnUiThread { notifyItemChangedLater(index) }
        }

        return index
    }

    /**
     * Subclasses that override this must still assign all four subscribe fields and
     * assistDisposable, because onDestroyView disposes them and reading an unassigned lateinit
     * throws.
     */
    open fun initRxBus() {
        /* 监听卸载事件 */
        mActivity.registerReceiver(sandboxUninstallReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        })

        // 订阅刷新事件，刷新界面
        setSubscribe(
            RxBus.getDefault().toObservable(UserManager.RefreshEvent::class.java).subscribe { autoRefresh() })
        // 订阅退出登录事件，刷新界面
        setSubscribe1(
            RxBus.getDefault().toObservable(LogoutEvent::class.java).subscribe { autoRefresh() })
        // 定位对应条目
        setSubscribe2(
            RxBus.getDefault().toObservable(AppInfo::class.java).subscribe {
                // An AppInfo event rebinds both the viewType 34 and viewType 17 items; either call
                // does nothing when its type is absent.
                locateViewType(34)
                locateViewType(17)
            })
        // 沙盒界面 定位沙盒数据
        setSubscribe3(
            RxBus.getDefault().toObservableSticky(TabSwitchEvent::class.java).subscribe { rxBus ->
                if ("2" == rxBus.tab) {
                    // On tab "2", the sandbox item is folded in both the flag and the adapter,
                    // then the list scrolls to the viewType 17 item if one exists (locateViewType
                    // returns -1 when it is absent).
                    setSandBoxItemIsUnfold(false)
                    mAdapter.setSandBoxIsUnfold(false)
                    val position = locateViewType(17)
                    if (position >= 0) {
                        recyclerView.scrollToPosition(position)
                    }
                }
            })

        // Code 10007 forces onRefresh; the loading guard in onRefresh drops it while a request is
        // running.
        assistDisposable =
            RxBus.getDefault().toObservable(RxBusBaseMessage::class.java).subscribe { message ->
                if (message.code == 10007) {
                    onRefresh()
                }
            }
    }

    private fun onWindowFocusGained(hasFocus: Boolean) {
        if (isShown() && hasFocus) {
            showSandboxGuideIfNeeded()
        }
    }

    /**
     * Only type "0" listens for window focus; each time focus returns while the tab is shown, the
     * guide check runs again.
     */
    private fun initListener() {
        if ("0" == type) {
            rootView.viewTreeObserver.addOnWindowFocusChangeListener { hasFocus -> onWindowFocusGained(hasFocus) }
        }
    }

    /**
     * Removes only the first item with this viewType. The data removal and the notify run together
     * inside ThreadUtils.runOnUiThread so the index stays matched to the list.
     */
    fun removeItemByViewType(viewType: Int) {
        if (!::mAdapter.isInitialized) return

        val list = mAdapter.items.find { it.viewType == viewType }
        list?.let {
            val index = mAdapter.items.indexOf(it)
            ThreadUtils.runOnUiThread { notifyItemRemovedLater(it, index) }
        }
    }

    /**
     * The item is removed from the data before the notify, so the adapter sees a list whose size
     * matches the removal at this index.
     */
    private fun notifyItemRemovedLater(item: UpHomeSelectIndex.DataBean, index: Int) {
        mAdapter.removeItem(item)
        mAdapter.notifyItemRemoved(index)
    }

    fun loadMoreGames() {
        // Fetches the next page of one "change more" section. A non-empty page is appended as one
        // row per game and advances gameListPage. An empty or failed page leaves this mode and
        // falls back to the normal type-based load.
        ApiManager.getInstance().getMoreGames(mActivity, changeMoreBean?.id, gameListPage, object : ApiCallback<BeanGameList>() {
            override fun onOk(bean: BeanGameList?) {
                loading = false

                bean?.let {
                    if (it.data != null && !it.data.gameList.isNullOrEmpty()) {
                        // Each game of the page becomes its own viewType 18 row, as parseData lays
                        // out a section, since the section's header row shows no games.
                        val list = it.data.gameList.map { game ->
                            UpHomeSelectIndex.DataBean().apply {
                                viewType = 18
                                isShowBtn = changeMoreBean?.getIsShowBtn() ?: false
                                this.game = game
                            }
                        }
                        mAdapter.addItems(list, false)
                        // Passing true tells the list more pages may follow.
                        recyclerView?.onOk(true, null)
                        gameListPage++
                        return
                    }
                }

                // Example: at gameListPage 4, an empty page turns the mode off and resets the
                // counter to 2. loading is already false, so onLoadMore goes straight on to
                // loadByType with the main list's current page.
                resetLoadMoreState()
                onLoadMore()
            }

            override fun onNg(errCode: Int, errMsg: String) {
                loading = false
                resetLoadMoreState()
                onLoadMore()
            }
        })
    }

    /**
     * Leaves loading alone; callers clear or set it themselves.
     */
    fun resetLoadMoreState() {
        changeMoreMode = false
        gameListPage = 2
        changeMoreBean = null
    }

    /**
     * Skipped when the views are missing or a refresh or load is already running. Otherwise it
     * jumps to the top, shows the spinner and marks the list as loading before onRefresh.
     */
    open fun autoRefresh() {
        if (recyclerView == null || swipeRefreshLayout == null || swipeRefreshLayout.isRefreshing || recyclerView?.isLoading() == true) return

        recyclerView?.scrollToPosition(0)
        lastScrollY = 0
        swipeRefreshLayout.isRefreshing = true
        recyclerView?.setLoading(true)
        onRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_recycler_index
    }

    override fun getAdapter(): UpIndexItemAdapter {
        return UpIndexItemAdapter(mActivity)
    }

    override fun isAutoRefreshFirstTime(): Boolean {
        return false
    }

    /**
     * Only type "100" asks PopupAdManager to show position 2.
     */
    override fun onFragmentShown(isFirstShown: Boolean) {
        if ("100" == type) {
            PopupAdManager.getInstance().showAtPosition(mActivity, 2)
        }
    }

    /**
     * Reached from the list's load-more and from the empty or failed fallback in loadMoreGames.
     */
    override fun onLoadMore() {
        if (loading) return

        loading = true
        if (changeMoreMode) {
            loadMoreGames()
        } else {
            loadByType()
        }
    }

    /**
     * page is set back to 1 so parseData replaces the adapter's items instead of adding to them.
     * Any change-more mode is dropped as well.
     */
    override fun onRefresh() {
        if (loading) return

        loading = true
        recyclerView?.setNestedScrollingEnabled(true)
        swipeRefreshLayout?.setNestedScrollingEnabled(true)
        page = 1
        lastScrollY = 0

        resetLoadMoreState()
        loadByType()
    }

    /**
     * The extra flag is 1 until the first successful response sets isFirstPage to false; failures
     * keep it at 1. If type is still null, the else branch sends null.
     */
    fun loadByType() {
        if (type == null) readArguments()
        when (type) {
            "0" ->
                ApiManager.getInstance().getSelectIndex(activity, page, if (isFirstPage) 1 else 0, requestCallback)
            "3" ->
                ApiManager.getInstance().getFindIndex(activity, page, requestCallback)
            "30" ->
                ApiManager.getInstance().getGameLibraryIndex(activity, extraId, if (isFirstPage) 1 else 0, page, requestCallback)
            "101" ->
                ApiManager.getInstance().getWelfareIndex(activity, page, requestCallback)
            "7" ->
                ApiManager.getInstance().getClassifyIndex(activity, page, requestCallback)
            "100" ->
                ApiManager.getInstance().getRankIndex(activity, page, requestCallback)
            CommonSpActivity.TYPE ->
                ApiManager.getInstance().getSpIndexData(activity, extraId, page, requestCallback)
            else ->
                ApiManager.getInstance().getIndexByType(mActivity, type, page, requestCallback)
        }
    }

    /**
     * alpha rises from 0 to 1 over the first 20% of height. For example, with height 1000,
     * lastScrollY 50 gives 0.25 and 300 is capped at 1.0. Outside full screen the listener always
     * gets 1.0, and a height of 0 skips the update.
     */
    override fun setMainHeaderViewAlpha() {
        if (recyclerView == null || height == 0) return

        val alpha = min(
            1.0f * lastScrollY / (height * 0.2f),
            1.0f
        )
        scrollListener?.onScroll(if (isFullScreen()) alpha else 1.0f, 0)
    }

    override fun setOnScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    /**
     * The flag is cleared one second after each resume, so a removal broadcast after that no
     * longer opens the dialog.
     */
    override fun onResume() {
        super.onResume()
        // 延迟重置沙盒卸载标记
        recyclerView?.postDelayed(this::resetSandboxFlag, 1000)
    }


    private var isFirstPage = true

    /**
     * Shared by every type-based request. Both outcomes clear loading first, and a null body is
     * reported to the list as a failure with code 0 and an empty message.
     */
    private var requestCallback: ApiCallback<UpHomeSelectIndex> =
        object : ApiCallback<UpHomeSelectIndex>() {

            override fun onOk(bean: UpHomeSelectIndex?) {
                isFirstPage = false
                setLoading(false)
                if (bean == null) {
                    recyclerView?.onNg(0, "")
                } else {
                    parseData(bean.data)
                }
            }

            override fun onNg(code: Int, msg: String) {
                setLoading(false)
                recyclerView?.onNg(code, msg)
            }
        }

    private fun resetSandboxFlag() {
        SandboxMagic.setExtUninstalling(false)
    }



    /**
     * Flattens each viewType 18 section for the adapter: the section bean becomes a -100 header
     * with its gameList cleared, each game from a copy of gameList becomes its own viewType 18 row, and a
     * -101 footer carries the section id. A section with three games therefore becomes five rows;
     * other view types pass through unchanged.
     */
    fun parseData(list: List<UpHomeSelectIndex.DataBean>?) {
        val cacheList: MutableList<UpHomeSelectIndex.DataBean> = ArrayList<UpHomeSelectIndex.DataBean>()
        list?.forEach {
            if (18 == it.getViewType()) {
                val gameList = it.gameList
                // The copy is taken before gameList is nulled on the header, so the game rows
                // still get their games.
                val odds = if (gameList != null) gameList.toList() else null
                it.setViewType(-100)
                it.gameList = null
                cacheList.add(it)
                odds?.forEach { game ->
                    val cacheBean = UpHomeSelectIndex.DataBean()
                    cacheBean.viewType = 18
                    cacheBean.isShowBtn = it.getIsShowBtn()
                    cacheBean.game = game
                    cacheList.add(cacheBean)
                }

                val cacheBottomBean = UpHomeSelectIndex.DataBean()
                cacheBottomBean.viewType = -101
                cacheBottomBean.id = it.id
                cacheList.add(cacheBottomBean)
            } else {
                cacheList.add(it)
            }
        }

        // page 1 replaces the list, and later pages add to it. An empty result passes false to
        // onOk, but page still advances.
        mAdapter.addItems(cacheList, page == 1)
        recyclerView?.onOk(cacheList.isNotEmpty(), null)
        page++
    }

    /**
     * When guides are enabled and not yet shown, the viewType 24 item is rebound.
     */
    fun showSandboxGuideIfNeeded() {
        val config = AppConfig.getInstance()
        if (!config.isGuideEnabled() || GuideUtils.isGuideShown(mActivity))
            return

        locateViewType(24)
    }

    fun getSandBoxItemIsUnfold(): Boolean {
        return sandBoxItemUnfolded
    }

    fun setSandBoxItemIsUnfold(isUnfold: Boolean) {
        this.sandBoxItemUnfolded = isUnfold
    }

    fun getExtSdkBean(): BeanSandboxSdkInfo.BeanInfo? {
        return extSdkBean
    }

    fun setExtSdkBean(bean: BeanSandboxSdkInfo.BeanInfo?) {
        this.extSdkBean = bean
    }

    fun getScrollListener(): ScrollListener? {
        return scrollListener
    }

    fun setScrollListener(listener: ScrollListener?) {
        this.scrollListener = listener
    }

    fun getLastScrollY(): Int {
        return lastScrollY
    }

    fun setLastScrollY(scrollY: Int) {
        this.lastScrollY = scrollY
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(isLoading: Boolean) {
        this.loading = isLoading
    }

    fun getType(): String? {
        return type
    }

    fun setType(type: String?) {
        this.type = type
    }

    fun setExtraId(extraId: String?) {
        this.extraId = extraId
    }

    fun getExtraId(): String? {
        return extraId
    }

    fun getGetSearchList(): ((List<String>) -> Unit)? {
        return searchListCallback
    }

    fun setGetSearchList(callback: ((List<String>) -> Unit)?) {
        this.searchListCallback = callback
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setupRecyclerView.
     */
    fun getMAdapter(): UpIndexItemAdapter = mAdapter

    fun setMAdapter(adapter: UpIndexItemAdapter) {
        this.mAdapter = adapter
    }

    fun getAssistDisposable() = assistDisposable

    fun setAssistDisposable(disposable: Disposable) {
        this.assistDisposable = disposable
    }

    /**
     * The subscription getters throw the same way if called before initRxBus has assigned the
     * fields.
     */
    fun getSubscribe() = subscribe

    fun getSubscribe1() = subscribe1

    fun getSubscribe2() = subscribe2

    fun getSubscribe3() = subscribe3

    fun setSubscribe(disposable: Disposable) {
        this.subscribe = disposable
    }

    fun setSubscribe1(disposable: Disposable) {
        this.subscribe1 = disposable
    }

    fun setSubscribe2(disposable: Disposable) {
        this.subscribe2 = disposable
    }

    fun setSubscribe3(disposable: Disposable) {
        this.subscribe3 = disposable
    }


    /**
     * Set by the owning screen; the adapter's user-guide listener calls it with the guide image
     * and thumb URL.
     */
    var onShowSandBoxUserGuidePopWindow: ((targetImg: String, thumbImg: String) -> Unit)? = null

    /**
     * The sticky TabSwitchEvent is removed here so a later subscription does not receive it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.dispose(subscribe)
        RxBus.dispose(subscribe1)
        RxBus.dispose(subscribe2)
        RxBus.dispose(subscribe3)
        RxBus.dispose(assistDisposable)
        mActivity?.unregisterReceiver(sandboxUninstallReceiver)
        RxBus.getDefault().removeStickyEvent(TabSwitchEvent::class.java)
    }


    companion object {
        /**
         * No extra id, not full screen and height 0, so setMainHeaderViewAlpha always returns
         * early for this instance.
         */
        fun newInstance(type: String?): UpIndexFragment {
            return newInstance(type, false, 0)
        }

        /**
         * All four values go into arguments; readArguments reads type and extra_id.
         */
        fun newInstance(type: String?, extraId: String?, fullScreen: Boolean, height: Int): UpIndexFragment {
            return UpIndexFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("extra_id", extraId)
                    putBoolean("is_full_screen", fullScreen)
                    putInt("height", height)
                }
            }
        }

        fun newInstance(type: String?, fullScreen: Boolean, height: Int): UpIndexFragment {
            return newInstance(type, "", fullScreen, height)
        }
    }
}
