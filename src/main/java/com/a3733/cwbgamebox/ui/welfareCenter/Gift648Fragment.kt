/*
 * Shows a paged list of welfare entries under a horizontal category filter, and one welfare-list
 * request fills both. The first page loaded with no category chosen fills the filter with the
 * returned categories, plus a leading "全部" entry that starts out selected. Picking a category
 * clears the list and reloads page one for it. The filter listener, the list adapter's callback
 * and loadData share selectedCateId, loading, statusCardShown and page. A response for a category
 * that is no longer selected is not shown; it starts a fresh refresh instead.
 */
package com.a3733.cwbgamebox.ui.welfareCenter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adpopup.CollectionUtils
import app.api.ApiCallback
import app.api.ApiManager
import select.SelectableItems
import com.a3733.cwbgamebox.adapter.ZhuanyouGameFilterAdapter as Gift648FilterAdapter
import com.a3733.cwbgamebox.adapter.Gift648ListAdapter
import com.a3733.cwbgamebox.bean.BeanCate
import com.a3733.cwbgamebox.bean.BeanWelfare
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.FragmentGift648Binding
import util.DensityUtil

class Gift648Fragment : BaseVBRecyclerFragment<FragmentGift648Binding>() {

    lateinit var filterAdapter: Gift648FilterAdapter
    lateinit var adapter: Gift648ListAdapter
    /**
     * Null until the first response builds the filter, then holds the id of the selected filter
     * entry.
     */
    private var selectedCateId: String? = null
    /**
     * Mirrors status_card from the latest response, so the adapter callback can tell whether that
     * state really changed.
     */
    private var statusCardShown = false
    /**
     * True while a request is in flight, so a filter selection cannot start a second, overlapping
     * load.
     */
    private var loading = false

    companion object {
        fun newInstance() = Gift648Fragment()
    }

    override fun getLayoutId() = R.layout.fragment_gift_648

    override fun initData() {
    }


    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        rootView.setBackgroundColor(0)

        filterAdapter = Gift648FilterAdapter(mActivity)
        filterAdapter.setEnableFooter(false)
        binding.run {
            rvFilter.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            rvFilter.addItemDecoration(RecycleViewItemDecoration(0, DensityUtil.dp(10F), true))
            rvFilter.adapter = filterAdapter
        }
        filterAdapter.selectManager.setOnSelectListener(object : SelectableItems.SelectListener<BeanCate> {
            override fun onNormal(position: Int, item: BeanCate?) {
            }

            override fun onSelected(position: Int, item: BeanCate?) {
                // Reselecting the current category is ignored, but the check is skipped while
                // selectedCateId is still null.
                if (selectedCateId != null && selectedCateId == item?.id) return
                selectedCateId = item?.id
                binding.rvFilter.scrollToPosition(position)
                // During a load only selectedCateId changes here, and loadData's onOk notices the
                // mismatch and refreshes with the new category.
                if (!loading) {
                    adapter.clear()
                    recyclerView.emptyLayout.startLoading(true)
                    onRefresh()
                }
            }
        })

        // The callback receives a boolean, and only when it differs from statusCardShown does the
        // list jump to the top and reload page one.
        adapter = Gift648ListAdapter(
            mActivity,
            onReceiveSuccess = {
                if (it != statusCardShown) {
                    statusCardShown = it
                    recyclerView?.scrollTo(0, 0)
                    onRefresh()
                }
            }
        )
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
    }

    override fun getBgRes() = R.color.transparent

    private fun loadData(cateId: String?) {
        loading = true
        ApiManager.getInstance().getWelfareList(mActivity, cateId, page, object : ApiCallback<BeanWelfare>() {
            override fun onOk(bean: BeanWelfare?) {
                loading = false
                // This is set before the stale check, so even a response that gets discarded
                // updates the status-card state.
                statusCardShown = bean?.data?.status_card ?: false
                // The category changed after this request was sent, so page one is reloaded for
                // the current category; onRefresh resets page.
                if (selectedCateId != null && selectedCateId != cateId) {
                    onRefresh()
                    return
                }
                val data =
                    if (page == 1 && selectedCateId == null) {
                        selectedCateId = ""
                        val cateList = bean?.data?.cate
                        if (CollectionUtils.isEmpty(cateList)) {
                            binding.rvFilter.visibility = View.GONE
                        } else {
                            binding.rvFilter.visibility = View.VISIBLE
                            // The "全部" entry takes the id just assigned, so selecting it matches
                            // selectedCateId and onSelected ignores it.
                            val cate = BeanCate(selectedCateId, "全部")
                            cate.setSelected(true)
                            cateList?.add(0, cate)
                            filterAdapter.addItems(cateList, true)
                        }
                        bean?.data?.list
                    } else {
                        bean?.data?.list
                    }

                // Passes page == 1 so the adapter can tell a fresh first page from one to append.
                adapter.addItems(data, page == 1)

                // Reports whether this page had items, and a null or empty list shows the no_data
                // text.
                recyclerView?.onOk(data != null && !data.isEmpty(), getString(R.string.no_data))
                // page advances only on success, and onNg leaves it unchanged so a retry asks for
                // the same page.
                page++
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                loading = false
                recyclerView?.onNg(errCode, errMsg)
            }
        })
    }

    override fun onLoadMore() {
        loadData(selectedCateId)
    }

    override fun onRefresh() {
        page = 1
        loadData(selectedCateId)
    }

}
