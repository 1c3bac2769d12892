package com.a3733.cwbgamebox.ui.rank

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.api.ApiCallback
import app.api.ApiManager
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding
import bus.RxBus
import image.ImageLoader
import app.scroll.BackToTopTarget

class UpHomeRankListFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>(),
    BackToTopTarget {

    companion object {

        /**
         * Stores the order under the key "order", which loadArguments reads back into mOrder.
         */
        fun newInstance(order: String): UpHomeRankListFragment {
            val fragment = UpHomeRankListFragment()
            val bundle = Bundle()
            bundle.putString("order", order)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until loadArguments runs, and is then passed unchanged to the rank-list request.
     */
    var mOrder: String? = null

    /**
     * Assigned only in initRecyclerView, so loadPage and addHeaderView must not run before the
     * view is created.
     */
    lateinit var mAdapter: UpGameListAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_recycler
    }

    override fun backToTop() {
        recyclerView?.backToTop()
    }

    /**
     * Called from both initRecyclerView and loadPage, so mOrder is read from the arguments again
     * before every page request.
     */
    override fun loadArguments() {
        val bundle = arguments
        if (bundle != null) {
            mOrder = bundle.getString("order")
        }
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        rootView.setBackgroundResource(R.color.transparent)
        initRecyclerView()
    }

    override fun getBgRes(): Int {
        return R.color.transparent
    }

    /**
     * Inflated once on the first header and reused afterwards, so the adapter only ever gets one
     * header holder.
     */
    var headerView: View? = null
    /**
     * The first call inflates the header and registers it with the adapter. Later calls only
     * refresh the icon and title, and make the header visible again after hideHeaderView hid it.
     */
    fun addHeaderView(top: BeanGameList.TopBean) {
        if (headerView == null) {
            headerView = View.inflate(mActivity, R.layout.view_up_rank_list_top, null)
            headerView?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mAdapter.setHeaderViewHolder(object : HMBaseViewHolder(headerView) {})
        }

        headerView?.let {
            it.visibility = View.VISIBLE
            val ivIcon = it.findViewById<ImageView>(R.id.ivIcon)
            val tvTitle = it.findViewById<TextView>(R.id.tvTitle)
            ImageLoader.loadRoundImage(mActivity, top.icon, ivIcon, 6f, R.drawable.shape_place_holder)
            tvTitle?.text = top.text
        }
    }

    /**
     * Requests page mPage for the current order. Success adds the items and updates the header on
     * page 1 only. Failure leaves mPage unchanged, so the same page is requested again.
     */
    fun loadPage() {
        loadArguments()
        ApiManager.getInstance().getRankGameList(
            activity,
            mOrder, mPage, object : ApiCallback<BeanGameList>() {
                override fun onOk(beanGameList: BeanGameList) {
                    val list = beanGameList.data?.list
                    // Passing mPage == 1 replaces the old items on the first page and appends them
                    // on later pages. For example, page 1 clears the list and page 2 adds to it.
                    mAdapter.addItems(list, mPage == 1)
                    // An empty or null list reports false, and a list with items reports true.
                    recyclerView.onOk(!list.isNullOrEmpty(), null)
                    if (mPage == 1) {
                        val data = beanGameList.data
                        // If data is null on page 1, the header keeps whatever state it had
                        // before.
                        if (data != null) {
                            val top = data.top
                            if (top != null) {
                                addHeaderView(top)
                            } else {
                                hideHeaderView()
                            }
                        }
                    }
                    // Incremented only after a success, so the next load-more fetches the
                    // following page.
                    mPage++
                }

                override fun onNg(code: Int, msg: String) {
                    recyclerView.onNg(code, msg)
                }
            })
    }

    /**
     * Only hides the view, keeping it so a later addHeaderView can reuse it.
     */
    fun hideHeaderView() {
        if (headerView != null) {
            headerView?.visibility = View.GONE
        }
    }

    override fun onLoadMore() {
        loadPage()
    }

    override fun onRefresh() {
        // The page is reset before loading so that loadPage's page-1 branch clears the list and
        // rebuilds the header.
        mPage = 1
        loadPage()
    }

    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        // On every showing except the first, posts the current back-to-top visibility.
        if (isShown && !isFirstShown) {
            RxBus.getDefault().post(
                RxBusBaseMessage(
                    10008,
                    recyclerView?.isBackToTopVisible() == true
                )
            )
        }
    }

    fun initRecyclerView() {
        loadArguments()
        recyclerView.setAutoScrollToTop(false)
        recyclerView.setOnScrollToTopVisibleListener { isVisible ->
            if (userVisibleHint && isShown) {
                RxBus.getDefault().post(
                    RxBusBaseMessage(
                        10008,
                        isVisible
                    )
                )
            }
        }
        mAdapter = UpGameListAdapter(mActivity)
        // An order of "25" gives type 13. Any other order, including null, gives type 1.
        val type = if ("25" == mOrder) 13 else 1
        mAdapter.type = type
        recyclerView.setAdapter(mAdapter)
    }
}
