/*
 * Shows one tab of new games in a recycler list, loaded from getNewGameList with the tab's type.
 * Types other than 3 page plainly: each successful response goes to the adapter and bumps mPage.
 * Type 3 keeps a timeline instead. A refresh sends the first item's newsTimeStamp; when that is
 * nonzero, the reversed result is prepended as earlier entries. Load-more sends the last item's
 * timestamp and appends. mPage, refreshPage and firstLoad decide which page is requested, and
 * resetAndRefresh returns them to their starting values before a fresh load.
 */
package com.a3733.cwbgamebox.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.api.ApiCallback
import app.api.ApiManager
import bus.RxBus
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentUpHomeTabNewGameBinding
import util.ToastUtils

class NewGameFilterChildFragment : BaseVBRecyclerFragment<FragmentUpHomeTabNewGameBinding>() {

    companion object {
        /**
         * The tab type is stored under "type"; readArguments falls back to 1 when it is absent.
         */
        fun newInstance(type: Int): NewGameFilterChildFragment {
            val fragment = NewGameFilterChildFragment()
            val bundle = Bundle().apply {
                putInt("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mAdapter: UpGameListAdapter
    private var type = 1
    private var headerView: View? = null
    /**
     * Timestamp of the first listed item, captured on refresh and sent as newTimestamp; zero makes
     * a type 3 refresh replace the list instead of prepending.
     */
    private var newsTimeStamp: Long = 0L
    /**
     * Page sent on type 3 refreshes after the first one; it starts at 2 and grows by one after
     * each non-empty prepend.
     */
    private var refreshPage = 2
    /**
     * Stays true until the first getGameList call, so only the first type 3 refresh asks for page
     * 1 rather than refreshPage.
     */
    private var firstLoad = true

    override fun getLayoutId(): Int = R.layout.fragment_up_home_tab_new_game

    fun backToTop() {
        recyclerView.scrollToPosition(0)
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.getInt("type", 1)?.let { type = it }
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        rootLayout.setBackgroundResource(R.color.transparent)
        initList()
    }

    fun initList() {
        // Back-to-top visibility is broadcast on RxBus with code 10008 only while this tab is
        // shown, so hidden tabs do not report.
        recyclerView.setOnScrollToTopVisibleListener { isVisible ->
            if (isShown) {
                RxBus.getInstance().post(RxBusBaseMessage(10008, isVisible))
            }
        }
        mAdapter = UpGameListAdapter(mActivity)
        mAdapter.type = 2
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        recyclerView.adapter = mAdapter
        // For type 3 the page starts at 1 if still 0, and a refresh header is placed at the top of
        // the list.
        if (type == 3) {
            if (mPage == 0) mPage = 1
            addHeaderView()
        }
    }

    fun addHeaderView() {
        // The null check keeps repeated calls from installing a second header; removeHeaderView
        // clears the field so a later call can add one again.
        if (headerView == null) {
            headerView = View.inflate(mActivity, R.layout.view_new_game_refresh_header, null)
            headerView?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mAdapter.setHeaderViewHolder(object : HMBaseViewHolder(headerView) {
                override fun onBind(position: Int) {
                }
            })
        }
    }

    override fun onRefresh() {
        // With items present, the header is hidden and the newest item's timestamp is kept; an
        // empty list leaves newsTimeStamp as it was.
        if (!mAdapter.items.isNullOrEmpty()) {
            headerView?.visibility = View.INVISIBLE
            newsTimeStamp = (mAdapter.items[0] as BeanGame).newsTimeStamp
        }
        // Only types other than 3 restart at page 1 here; type 3 picks its page inside
        // getGameList.
        if (type != 3) mPage = 1
        // Refresh sends the kept timestamp as newTimestamp and zero as nowTime; onLoadMore does
        // the reverse, using the last item's timestamp.
        getGameList(true, refresh = true, newTimestamp = newsTimeStamp, nowTime = 0)
    }

    override fun onLoadMore() {
        // With an empty list, 0 is sent as the anchor.
        val timestamp = if (!mAdapter.items.isNullOrEmpty()) {
            (mAdapter.items[mAdapter.items.size - 1] as BeanGame).newsTimeStamp
        } else 0L
        getGameList(false, refresh = false, newTimestamp = 0, nowTime = timestamp)
    }

    fun removeHeaderView() {
        if (headerView != null) {
            mAdapter.setHeaderViewHolder(null)
            mAdapter.notifyItemRangeRemoved(0, 1)
            headerView = null
        }
    }

    fun getGameList(isMore: Boolean, refresh: Boolean, newTimestamp: Long, nowTime: Long) {
        // Example for type 3: the first refresh sends page 1, later refreshes send refreshPage (2,
        // then 3 after a prepend), and load-more sends mPage.
        var pagePar = mPage
        if (type == 3) {
            if (isMore) {
                if (firstLoad) pagePar = 1
                else pagePar = refreshPage
            }
        }
        // Cleared after every call, load-more and other types included, so only the very first
        // request can take the page-1 path.
        firstLoad = false

        ApiManager.getInstance().getNewGameList(mActivity, pagePar, type, newTimestamp, nowTime, object : ApiCallback<BeanGameList>() {
            override fun onOk(bean: BeanGameList?) {
                if (bean?.data != null) {
                    if (type == 3) {
                        // Each type 3 entry wraps a game; the game gets the entry's timestamp as a
                        // string in newstime and its state as gameServer before being collected.
                        val beanGameList = java.util.ArrayList<BeanGame>()
                        bean.data?.list?.forEach { data ->
                            data?.game?.newstime = data.newsTimeStamp.toString()
                            data?.game?.gameServer = data.state
                            beanGameList.add(data.game)
                        }
                        if (refresh) {
                            // A zero timestamp leaves nothing to anchor on, so the result replaces
                            // the list; otherwise rows are reversed and prepended as earlier
                            // entries.
                            if (newTimestamp == 0L) {
                                addNowTimeData(beanGameList)
                            } else {
                                beanGameList.reverse()
                                addLastTimeData(beanGameList)
                            }
                        } else {
                            addNextTimeData(beanGameList)
                        }
                    } else {
                        // Type 1 rows are tagged with from = 1 before they reach the adapter.
                        if (type == 1) {
                            bean.data?.list?.forEach { data ->
                                data?.from = 1
                            }
                        }
                        mAdapter.addItems(bean.data.list, isMore)
                        // onOk receives whether anything came back, so an empty page is reported
                        // as false.
                        recyclerView.onOk(bean.data.list.isNotEmpty(), null)
                        mPage++
                    }
                } else {
                    // A response without data is reported as a failure with code 0 and an empty
                    // message.
                    recyclerView.onNg(0, "")
                }
            }

            override fun onNg(errCode: Int, errMsg: String) {
                recyclerView.onNg(errCode, errMsg)
            }
        })
    }

    /**
     * Appends a load-more page; it is only called from the type 3 branch, where mPage then
     * advances for the next load-more.
     */
    fun addNextTimeData(list: List<BeanGame>) {
        mAdapter.addItems(list, false)
        recyclerView.onOk(list.isNotEmpty(), null)
        if (type == 3) {
            mPage++
        }
    }

    /**
     * Passes true to addItems, the same flag the refresh path gives in the other branch, then
     * advances mPage for type 3.
     */
    fun addNowTimeData(list: List<BeanGame>) {
        mAdapter.addItems(list, true)
        recyclerView.onOk(list.isNotEmpty(), null)
       
        if (type == 3) {
            mPage++
        }
    }

    fun addLastTimeData(list: List<BeanGame>) {
        if (list.isEmpty()) {
            // An empty page of earlier entries disables pull-to-refresh and shows a toast; the
            // header is still removed below.
            setRefreshEnable(false)
            ToastUtils.show(mActivity, getString(R.string.no_more_last_new_game))
        } else {
            // Rows go straight into the backing list, so the inserted range is reported by hand
            // and the old first row, now at index list.size, is redrawn; for 3 rows, 0 to 2 are
            // inserted and 3 is changed.
            mAdapter.items.addAll(0, list)
            mAdapter.notifyItemRangeInserted(0, list.size)
            mAdapter.notifyItemChanged(list.size)
            
            // 下次下拉刷新请求下一页更早的数据
            if (type == 3) {
                refreshPage++
            }
        }
        // The refresh indicator is stopped whether or not rows were added.
        recyclerView.stopLoading(false, "")
        // Once removed, the header stays gone until resetAndRefresh adds it again.
        removeHeaderView()
    }
 

    /**
     * State is cleared before onRefresh, so the now-empty list leaves newsTimeStamp at 0; for type
     * 3 the request uses page 1 and its result replaces the list.
     */
    fun resetAndRefresh() {
        newsTimeStamp = 0L
        mPage = 1
        refreshPage = 2
        firstLoad = true
        mAdapter.clear()
        removeHeaderView()
        // The old header is dropped first so addHeaderView's null check lets a new one be built.
        addHeaderView()
        onRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        // On a later showing, the current back-to-top state is posted again so listeners match
        // this tab.
        if (isShown && !isFirstShown) {
            RxBus.getInstance().post(RxBusBaseMessage(10008, recyclerView.isBackToTopVisible))
        }
    }
}
