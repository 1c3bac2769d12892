/*
 * Shows a paged list of game sign-in entries under a titled toolbar, and start launches it from
 * any Context. onRefresh resets page to 1 while onLoadMore keeps the current page. Both go through
 * loadData, which passes each page to the adapter and the recycler view. The adapter and its
 * no-more tip are set up in onCreate after super.onCreate returns.
 */
package com.a3733.cwbgamebox.ui.welfareCenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.ApiCallback
import app.api.ApiManager
import com.a3733.cwbgamebox.adapter.GameSignInListAdapter
import com.a3733.cwbgamebox.bean.BeanSignIn
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityMoreGameSignInBinding
import util.DensityUtil

class MoreGameSignInActivity : BaseVBRecyclerActivity<ActivityMoreGameSignInBinding>() {

    private lateinit var mAdapter: GameSignInListAdapter

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MoreGameSignInActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_more_game_sign_in

    override fun initData() {
    }

    /**
     * Besides setting the title, this initializes the recycler view and hides the toolbar's
     * divider line.
     */
    override fun initToolbar() {
        super.initToolbar()
        mToolbar?.setTextTitle(getString(R.string.game_sign_in))
        initRecyclerView()
        setToolbarLineViewVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = GameSignInListAdapter(mActivity)
        mAdapter.setNoMoreTip(getString(R.string.game_sign_no_more_tips))
        // The decoration is given 12dp and 18dp spacing values, converted to pixels with
        // DensityUtil.dp.
        recyclerView.addItemDecoration(RecycleViewItemDecoration(DensityUtil.dp(12f), DensityUtil.dp(18f), true))
        recyclerView.adapter = mAdapter
    }

    override fun onLoadMore() {
        loadData()
    }

    override fun onRefresh() {
        page = 1
        loadData()
    }

    private fun loadData() {
        ApiManager.getInstance().getSignInList(mActivity, page, object : ApiCallback<BeanSignIn>() {
            override fun onOk(bean: BeanSignIn?) {
                val data = bean?.data?.list
                // Passes page == 1 so the adapter can tell a fresh first page from one to append.
                mAdapter.addItems(data, page == 1)

                // Tells the recycler view whether this page returned any items, which a null list
                // counts as not.
                recyclerView.onOk(data != null && !data.isEmpty(), "")
                // page advances only after a successful response, so after onNg the next load
                // requests the same page.
                page++
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                // On failure the error code and message go to the recycler view, and page is left
                // unchanged.
                recyclerView.onNg(errCode, errMsg)
            }
        })
    }
}
