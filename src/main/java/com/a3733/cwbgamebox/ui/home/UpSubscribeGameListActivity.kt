/*
 * Shows a paged list of games from requestUpGameList in a recycler view. onRefresh sets mPage back
 * to 1 and loads, and onLoadMore loads whatever page mPage points to. mPage is advanced only after
 * a successful response, so it always names the next page to request. The adapter is created in
 * onCreate, and the load callbacks need it to exist by then.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.ApiCallback
import app.api.ApiManager
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.databinding.ActivityUpRecycleBinding

class UpSubscribeGameListActivity : BaseVBRecyclerActivity<ActivityUpRecycleBinding>() {

    companion object {
        /**
         * Starts the screen with no extras, because the list needs no input from the caller.
         */
        fun start(context: Context) {
            val intent = Intent(context, UpSubscribeGameListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate. A load callback that runs before then would throw because the field is
     * not yet set.
     */
    lateinit var mAdapter: UpGameListAdapter

    override fun getLayoutId(): Int = R.layout.activity_up_recycle

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(getString(R.string.subscribe_game))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setToolbarLineViewVisibility(View.GONE)
        toolbarLine.setBackgroundResource(R.color.transparent)
        mAdapter = UpGameListAdapter(mActivity)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {}

    override fun onLoadMore() {
        loadGameList()
    }

    override fun onRefresh() {
        // Going back to page 1 makes the next addItems call receive true as its page-1 flag.
        mPage = 1
        loadGameList()
    }

    fun loadGameList() {
        ApiManager.getInstance()
            .requestUpGameList(mActivity, mPage, object : ApiCallback<BeanGameList?>() {
                override fun onOk(bean: BeanGameList?) {
                    // A null body is reported as failure code 0 with an empty message, and mPage
                    // is left as it is, so a retry asks for the same page.
                    if (bean == null) {
                        recyclerView.onNg(0, "")
                        return
                    }
                    mAdapter.addItems(bean.data?.list, mPage == 1)
                    // More pages are signalled only when this page has items, so a null or empty
                    // list ends paging.
                    recyclerView.onOk(!bean.data?.list.isNullOrEmpty(), null)
                    // For example, once page 1 succeeds, mPage becomes 2 and the next onLoadMore
                    // requests page 2.
                    mPage++
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView.onNg(errCode, errMsg)
                }
            })
    }
}
