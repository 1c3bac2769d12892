/*
 * Shows a paged list of cloud game tasks and passes the task rule text from each response to
 * whoever set dataListener. Loading starts at page 1 on refresh and moves one page on with each
 * successful load. A RefreshEvent on the RxBus, a retry on the error view and the adapter's
 * back-refresh callback all lead to onRefresh. The bus subscription is made when the view is
 * created and released in onDestroyView, so it lasts as long as the view.
 */
package com.a3733.cwbgamebox.ui.home.cloudgame

import bus.RxBus

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import util.DensityUtil

import app.api.ApiCallback
import app.api.ApiManager

import manager.UserManager

import com.a3733.cwbgamebox.adapter.CloudGameTaskEarnAdapter
import com.a3733.cwbgamebox.bean.CloudTaskData
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.widget.CommonEmptyTopLayout
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding

import cn.luhaoming.libraries.widget.HMEmptyLayout

import io.reactivex.disposables.Disposable

class CloudGameTaskEarnFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>() {

    private lateinit var subscribe: Disposable
    /**
     * Called with pcTaskRule on every successful load whose response has one, later pages
     * included.
     */
    var dataListener: ((String) -> Unit)? = null

    private lateinit var mAdapter: CloudGameTaskEarnAdapter

    companion object {
        fun newInstance(): CloudGameTaskEarnFragment = CloudGameTaskEarnFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_up_recycler

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        initRxBus()
        setupEmptyView()
        initRecyclerView()
    }

    private fun initRxBus() {
        // 登录后刷新数据
        subscribe = RxBus.getDefault()
            .toObservable(UserManager.RefreshEvent::class.java)
            .subscribe { onRefresh() }
    }

    private fun setupEmptyView() {
        val emptyView = CommonEmptyTopLayout(mActivity)
        val errorView = CommonEmptyTopLayout(mActivity)

        // Both the empty state and the error state use CommonEmptyTopLayout, and EmptyCallback
        // sends each state's message to its own view.
        emptyLayout.apply {
            setErrorView(errorView)
            setEmptyView(emptyView, EmptyCallback(emptyView, errorView))
            // Retry shows the loading state again before fetching page 1.
            errorView.setMOnRetryListener {
                emptyLayout.startLoading(true)
                onRefresh()
            }
        }
    }

    private fun initRecyclerView() {
        rootLayout.setBackgroundResource(R.color.white)
        recyclerView.apply {
            setPadding(0, 0, 0, DensityUtil.dpToPx(8f))
            clipToPadding = false
        }

        mAdapter = CloudGameTaskEarnAdapter(mActivity).apply {
            setOnBackRefresh { onRefresh() }
        }
        recyclerView.adapter = mAdapter
    }

    override fun onLoadMore() {
        loadTasks()
    }

    override fun onRefresh() {
        mPage = 1
        loadTasks()
    }

    private fun loadTasks() {
        ApiManager.getInstance().getCloudTaskList(
            mActivity,
            mPage,
            1,
            object : ApiCallback<CloudTaskData?>() {
                override fun onOk(data: CloudTaskData?) {
                    data?.data?.pcTaskRule?.let { rule ->
                        dataListener?.invoke(rule)
                    }
                    mAdapter.addItems(
                        data?.data?.taskList,
                        mPage == 1
                    )
                    // The flag passed is true only when this page returned at least one task.
                    recyclerView.onOk(!data?.data?.taskList.isNullOrEmpty(), null)
                    // mPage moves only on success, so a failed load-more asks for the same page
                    // again.
                    mPage++
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView.onNg(errCode, errMsg)
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the subscription made in onViewCreated; a new one is made each time the view is
        // created.
        RxBus.unsubscribe(subscribe)
    }

    // Inner Classes
    private class EmptyCallback (
        private val emptyView: CommonEmptyTopLayout,
        private val errorView: CommonEmptyTopLayout
    ) : HMEmptyLayout.StateListener {

        /**
         * The empty state shows the cloud game empty image together with the given message.
         */
        override fun onEmpty(msg: String?) {
            emptyView.showEmpty(msg, R.mipmap.ic_empty_cloud_game)
        }

        override fun onError(msg: String?) {
            errorView.showError(msg)
        }
    }
}
