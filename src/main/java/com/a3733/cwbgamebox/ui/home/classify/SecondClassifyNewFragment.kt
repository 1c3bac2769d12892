/*
 * Shows a paged list of category games filtered by ids, sortId and sizeId, which the owner sets
 * from outside. Each successful load saves the response to CateGamesCache, adds its games to the
 * adapter and moves mPage on by one. refresh reloads from page 1 only when a filter differs from
 * the copy taken at the last load.
 */
package com.a3733.cwbgamebox.ui.home.classify

import cache.CateGamesCache

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import app.api.ApiCallback
import app.api.ApiManager

import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.bean.BeanClassifyCateGames
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding

class SecondClassifyNewFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>() {
    var vPosition = 0

    private var adapter: UpGameListAdapter? = null

    var ids: String = ""
    /**
     * The last fields hold the filter values of the last refresh, and onViewCreated seeds them so
     * an unchanged filter set causes no reload.
     */
    private var lastIds: String? = null
    var sortId: String = ""
    private var lastSortId: String? = null
    private var lastSizeId: String? = null
    var sizeId: String = ""

    var isAllCate: Boolean = true

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)

        lastIds = ids
        lastSortId = sortId
        lastSizeId = sizeId

        initAdapter()

    }

    override fun getLayoutId(): Int = R.layout.fragment_up_recycler

    private fun initAdapter() {
        rootLayout.setBackgroundResource(R.color.white)
        adapter = UpGameListAdapter(mActivity)
        // btnStatus is set only here, when the view is created, so isAllCate must be set before
        // then to take effect.
        adapter?.btnStatus = if (isAllCate) 1 else 0
        recyclerView.adapter = adapter
    }

    private fun loadGames() {
        ApiManager.getInstance().getClassifyCateGames(
            activity, sortId, sizeId, ids, mPage,
            object : ApiCallback<BeanClassifyCateGames?>() {
                override fun onOk(bean: BeanClassifyCateGames?) {

                    if (bean != null) {
                        CateGamesCache.save(bean)
                    }
                    // The second argument is true only for page 1, the first load after a refresh.
                    adapter?.addItems(bean?.data?.list, mPage == 1)

                    recyclerView?.onOk(!(bean?.data?.list.isNullOrEmpty()), null)
                    mPage++
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    recyclerView?.onNg(errCode, errMsg)
                }
            })
    }

    override fun initEvents() {
    }


    /**
     * Only the fragment with vPosition 0 loads by itself on first display; the others wait for a
     * refresh call.
     */
    override fun isAutoRefreshFirstTime(): Boolean {
        return vPosition == 0
    }

    override fun onLoadMore() {
        loadGames()
    }

    override fun onRefresh() {
        lastIds = ids
        lastSortId = sortId
        lastSizeId = sizeId

        mPage = 1
        loadGames()
    }

    fun refresh() {
        // For example, if only sizeId changed since the last load, lastSizeId differs from sizeId,
        // so the list and adapter are cleared and page 1 is fetched. If all three are unchanged,
        // nothing happens.
        if (lastIds != ids || lastSortId != sortId || lastSizeId != sizeId) {
            recyclerView?.clear()
            adapter?.clear()
            onRefresh()
        }
    }

}
