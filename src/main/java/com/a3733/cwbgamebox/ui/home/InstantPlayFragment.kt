/*
 * Shows a four-column, paged grid of games from the instant-play list API. initView builds the
 * recycler and empty view first, then registers listeners. A refresh, whether from the loader or
 * from a user refresh event on RxBus, resets the page counter to 1, and load-more reuses the
 * counter that getData advances after each successful response. Without a logged-in user, getData
 * opens the login screen and ends the load as failed instead of calling the API.
 */
package com.a3733.cwbgamebox.ui.home

import bus.RxBus
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.adpopup.ActionRouter2
import app.api.ApiCallback
import app.api.ApiManager
import manager.UserManager
import com.a3733.cwbgamebox.adapter.InstantPlayAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.JBeanGameList
import com.a3733.gamebox.databinding.FragmentInstantPlayBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class InstantPlayFragment : BaseVBRecyclerFragment<FragmentInstantPlayBinding>() {
    lateinit var adapter: InstantPlayAdapter

    /**
     * Bus subscription created in initListener and released in onDestroy; onDestroy reads this
     * lateinit field, so initListener must have run by then or the access throws.
     */
    lateinit var subscribe: Disposable

    override fun getLayoutId(): Int {
        return R.layout.fragment_instant_play
    }

    override fun initView(
        view: View?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.initView(view, container, savedInstanceState)
        // Creates the adapter before initListener subscribes, because a refresh event leads to
        // getData, whose callback uses the lateinit adapter.
        setupRecyclerView()
        initListener()
    }

    companion object {
        fun newInstance(): InstantPlayFragment {
            return InstantPlayFragment()
        }
    }

    fun initListener() {
        subscribe = RxBus.getDefault().toObservable(UserManager.RefreshEvent::class.java)
            .subscribe({
            onRefresh()
        })

        RxView.clicks(binding.tvMore)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Dispatches the same action as the empty-view button built in setupRecyclerView.
                ActionRouter2.dispatchAction(
                    mActivity,
                    BeanAction().apply {
                        text1 = "在线玩"
                        actionCode = 1
                    }
                )
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.unsubscribe(subscribe)
    }

    override fun onRefresh() {
        // Resetting to 1 makes the callback pass true for the first-page flag to addItems and
        // start paging over.
        page = 1
        getData()
    }

    override fun onLoadMore() {
        // Leaves page untouched, because getData already advanced it after the last success; after
        // pages 1 and 2 have loaded it is 3.
        getData()
    }

    fun getData() {
        // When nobody is logged in, no request is sent and page is not changed, so the same page
        // is asked for again after login.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(mActivity)
            recyclerView?.onOk(false, "请先登录")
            return
        }

        ApiManager.getInstance().getInstantPlayGameList(page, mActivity, true, "", 12, false, object : ApiCallback<JBeanGameList>() {
            override fun onOk(bean: JBeanGameList) {
                val gameList = bean.data.list
                adapter.addItems(gameList, page == 1)
                // Advanced only on success, so a failed load retries the same page.
                page++
                recyclerView?.onOk(gameList.isNotEmpty(), bean.msg)

                // Shows the top bar only while the adapter holds at least one item; a null item
                // list counts as empty.
                binding?.llTop?.visibility = if (adapter.items?.isNotEmpty() == true) {
                    View.VISIBLE } else {
                    View.GONE
                }
            }
            override fun onNg(errCode: Int, errMsg: String) {
                recyclerView?.onNg(errCode, errMsg)
            }
        })
    }

    fun setupRecyclerView() {
        // Inflated without a parent because loadLayout receives it as its empty view below.
        var emptyView = View.inflate(mActivity, R.layout.layout_instant_play_empty, null)
        RxView.clicks(emptyView.findViewById<TextView>(R.id.goBtn))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                ActionRouter2.dispatchAction(
                    mActivity,
                    BeanAction().apply {
                        text1 = "在线玩"
                        actionCode = 1
                    }
                )
            }
        loadLayout.setEmptyView(emptyView)
        rootView.setBackgroundResource(R.color.white)

        adapter = InstantPlayAdapter(mActivity)
        adapter.setNoMoreTip("")
        // Four columns, so the twelve games of one page fill three rows.
        val layoutManager = GridLayoutManager(mActivity, 4)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

}
