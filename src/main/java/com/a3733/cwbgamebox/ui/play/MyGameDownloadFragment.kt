/*
 * Builds the download list in up to two sections: type 10001 holds every record whose state isn't
 * 5, and type 10002 holds state-5 records whose package isn't installed. When both are empty, it
 * shows a type 10000 row and a recommendation block instead. A DownloadInfo subscription on RxBus
 * is opened in initView and disposed in onDestroyView. Each event either redraws the 10001 row in
 * place or reloads everything. A reload runs onRefresh, then getData, then loadDownloadList, which
 * rebuilds the adapter items; onResume also reloads.
 */
package com.a3733.cwbgamebox.ui.play

import app.adpopup.AppUtils
import bus.RxBus
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import manager.SdkLifecycle
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.UpHomeSelectIndex.DataBean
import com.a3733.gamebox.download.DownloadManager
import com.a3733.gamebox.okserver.download.DownloadInfo
import io.reactivex.disposables.Disposable

class MyGameDownloadFragment : PlayListFragment() {
    private var subscription: Disposable? = null

    override fun initView(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.initView(view, container, savedInstanceState)
        val itemAnimator = recyclerView.itemAnimator
        // Zero change duration stops the frequent notifyItemChanged calls below from animating the
        // row on every event.
        itemAnimator?.setChangeDuration(0)
        // Adapter result code 4 triggers a full reload; other codes are ignored.
        adapter?.onOperateResult = { what: Int -> if (what == 4) onRefresh() }
        subscription = RxBus.getDefault().toObservable(
            DownloadInfo::class.java
        ).subscribe(fun(downloadInfo: DownloadInfo?) {
            try {
                val status: Int? = downloadInfo?.state
                // States 5 and 0 can move a record between sections, so the whole list is rebuilt.
                if (status == 5 || status == 0) {
                    onRefresh()
                    return
                }
                // State 4 in downloadMode 0, or state 1 in downloadMode 1, only redraws the 10001
                // row. For example, state 4 in mode 1 matches neither case and is ignored by the
                // final else.
                if ((status == 4
                            && DownloadManager.getInstance()
                        .downloadMode == 0) || (status == 1 && DownloadManager.getInstance()
                        .downloadMode == 1)) {
                    val d = adapter?.getItems()
                        ?.firstOrNull { n ->
                            (n as DataBean).viewType ==
                                    10001
                        }
                    d?.let {
                        val index = adapter?.getItems()?.indexOf(it) ?: return
                        adapter?.notifyItemChanged(index)
                    }
                    return
                } else if (status == 7) {
                    val a = adapter?.getItems() ?: return
                    val d = a.firstOrNull { n ->
                        (n as DataBean).viewType == 10002
                    }
                    val list = (d as DataBean?)?.gameList ?: return
                    val y = list.firstOrNull { n -> n.id == downloadInfo?.gameId }
                        ?: return
                } else {
                    return
                }
            } catch (e: Exception) {
                // An exception in these checks still reaches the onRefresh below.
                e.printStackTrace()
            }
            onRefresh()
        })
        adapter?.setNoMoreTip("")
        recyclerView.setLoadMoreEnabled(false)
    }

    @SuppressLint("CheckResult")
    override fun getData(isRefresh: Boolean) {
        try {
            // Posting delays the load until the recycler view's message queue runs it.
            recyclerView.post { loadDownloadList(this) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.dispose(subscription)
    }

    override fun onRefresh() {
        val downloadingSection = adapter?.getItems()
            ?.firstOrNull { n ->
                (n as DataBean).viewType ==
                        10001
            }
        val installableSection = adapter?.getItems()
            ?.firstOrNull { n ->
                (n as DataBean).viewType ==
                        10002
            }
        // The loading view is started only when both sections are absent or empty and no
        // pull-to-refresh is already showing.
        if ((downloadingSection as DataBean?)?.gameList.isNullOrEmpty() && (installableSection as DataBean?)?.gameList.isNullOrEmpty() && !refreshLayout.isRefreshing) {
            recyclerView.emptyLayout.startLoading(true)
        }
        mRefreshFlag = 1
        getData()
    }

    override fun onResume() {
        super.onResume()
        onRefresh()
    }
    companion object{
    /**
     * secondTabId defaults to 0 when only the first tab is given.
     */
    fun newInstance(firstTabId: Int, secondTabId: Int = 0): MyGameDownloadFragment {
        val fragment = MyGameDownloadFragment()
        fragment.setFirstTabId(firstTabId)
        fragment.setSecondTabId(secondTabId)
        return fragment
    }
    }
    private fun loadDownloadList(fragment: MyGameDownloadFragment) {
        // The !! throws if the manager returns null; records for which shouldHide is true are
        // dropped before sectioning.
        var items = DownloadManager.getInstance().allDownloadInfo
        items = items!!.filter { dataBean ->
            !SdkLifecycle.shouldHide(dataBean)
        }
        val installed: List<DownloadInfo?>? = items.filter { d -> d.state != 5 }
        val installedList: List<BeanGame> = installed!!.map { d: DownloadInfo? ->
            DownloadManager.toBeanGame(
                d
            )
        }
        // For example, a state-5 record whose package is already on the device appears in neither
        // section.
        val installedList1: List<DownloadInfo>? = items.filter { downloadInfo ->
            downloadInfo.state == 5 && !AppUtils.isInstalled(
                fragment.mActivity, downloadInfo.packageName
            )
        }
        val list: List<BeanGame> = installedList1!!.map { gift: DownloadInfo? ->
            DownloadManager.toBeanGame(
                gift
            )
        }
        // Sections are added in a fixed order: 10001 first, then 10002.
        val appendIndex = ArrayList<DataBean>()
        if (installedList.isNotEmpty()) {
            appendIndex.add(
                DataBean(
                    10001, installedList
                )
            )
        }
        if (list.isNotEmpty()) {
            appendIndex.add(
                DataBean(
                    10002, list
                )
            )
        }
        if (appendIndex.isEmpty()) {
            appendIndex.add(DataBean(10000))
            // Recommendations are fetched only when no cached list exists; otherwise the cached
            // recommendList is reused.
            if (fragment.recommendList.isNullOrEmpty()) {
                getRecommend { list: List<BeanGame>? -> fragment.appendRecommend(appendIndex, list) }
            } else {
                fragment.appendRecommend(appendIndex, fragment.recommendList)
            }
        } else {
            // Only reached with at least one section, so no recommendation block is appended here.
            adapter?.addItems(appendIndex, true)
            recyclerView.onOk(false, null)
        }
    }

    /**
     * A null list leaves just the rows already collected. A non-null list adds a type 76 block
     * with its button shown and a header title, after the existing rows.
     */
    fun appendRecommend(appendIndex: MutableList<DataBean>, list: List<BeanGame?>?) {
        if (list != null) {
            var ad = DataBean(76, list)
            ad.setIsShowBtn(true)
            ad.setHeaderTitle("游戏推荐")
            appendIndex.add(ad)
        }
        adapter?.addItems(appendIndex, true)
        recyclerView.onOk(false, null)
    }
}
