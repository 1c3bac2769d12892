/*
 * Shows GoldFingerInfo entries in a padded recycler list. loadData takes them from dataList when
 * the caller has filled it, and otherwise from OnlineTextManager.loadCheatFile reading
 * userCheatsFile. Refresh, load-more and the empty-layout retry all end in loadData. The caller
 * must set dataList, userCheatsFile and countListener before the first load, because newInstance
 * passes no arguments.
 */
package com.a3733.cwbgamebox.ui.home.simulator

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import util.DensityUtil

import app.adpopup.OnlineTextManager
import app.adpopup.CollectionUtils

import com.a3733.cwbgamebox.adapter.DetailGoldFingerAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding

class DetailGoldFingerFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>() {
    /**
     * Assigned in initRecyclerView during initView, so calling loadData before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: DetailGoldFingerAdapter

    var dataList: ArrayList<JBeanGameDetail.GoldFingerInfo> = ArrayList()
    var userCheatsFile: String = ""
    /**
     * Receives the size of a list loaded from the file; it is not called when the entries come
     * from dataList.
     */
    var countListener: ((data: Int) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_recycler
    }

    override fun initView(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.initView(view, container, savedInstanceState)
        mRootLayout.setBackgroundResource(R.color.color_F7F8FA)
        initRetryListener()
        initRecyclerView()
    }

    fun initRetryListener() {
        mEmptyLayout.setOnRetryListener {
            // Switches the empty layout back to its loading state before refreshing, so the retry
            // shows progress instead of the old error.
            mEmptyLayout.startLoading(true)
            onRefresh()
        }
    }

    override fun onLoadMore() {
        loadData()
    }

    override fun onRefresh() {
        mPage = 1
        loadData()
    }

    fun initRecyclerView() {
        mAdapter = DetailGoldFingerAdapter(mActivity)
        mRecyclerView.setItemAnimator(null)
        mRecyclerView.addItemDecoration(
            RecycleViewItemDecoration(
                DensityUtil.dp2px(12f),
                0,
                true
            )
        )
        // Gives 12dp of side padding and 4dp at the top, matching the 12dp spacing used by the
        // item decoration above.
        mRecyclerView.setPadding(DensityUtil.dp2px(12f), DensityUtil.dp2px(4f), DensityUtil.dp2px(12f), 0)
        mRecyclerView.setAdapter(mAdapter)
    }

    fun loadData() {
        // A prefilled dataList always wins, so the file is read only when the list is null or
        // empty.
        if (!CollectionUtils.isEmpty(dataList)) {
            // Unchecked cast, so the adapter receives the same list object the caller filled.
            mAdapter.addItems(dataList as List<Any>, true);
            mRecyclerView.onOk(false, null);
        } else {
            OnlineTextManager.instance
                .loadCheatFile(
                    mActivity,
                    userCheatsFile
                ) { success, list ->
                    if (success) {
                        mAdapter.addItems(list, true);
                        if (list != null) {
                            // Only reached on success with a non-null list, so an empty file
                            // reports 0 while a null list reports nothing.
                            countListener?.invoke (list?.size ?: 0)
                        }
                        mRecyclerView.onOk(false, null);
                    } else {
                        // A failed load reports code 0 and an empty message to the recycler view.
                        mRecyclerView.onNg(0, "");
                    }
                }
        }
    }

    companion object {
        fun newInstance(): DetailGoldFingerFragment {
            val fragment = DetailGoldFingerFragment()
            return fragment;
        }
    }
}
