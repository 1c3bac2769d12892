/*
 * Shows a paged list of open-account entries for one game, filtered by server area and by a
 * two-level category. The category-info request fills both filter panels and the adapter's rule
 * document. Choosing a filter stores serverName, classicPid or classicId and calls onRefresh,
 * which resets mPage to 1 and fetches again; onLoadMore fetches the next page with the same
 * filters. The shared expand flags keep at most one panel open, and an RxBus subscription held
 * from onCreate to onDestroy can also trigger refreshes.
 */
package com.a3733.cwbgamebox.ui.gamedetail

import bus.RxBus
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.api.ApiCallback
import app.api.ApiManager
import com.a3733.cwbgamebox.adapter.GameDetailOpenAccountAdapter
import com.a3733.cwbgamebox.bean.OpenAccountClassicBean
import com.a3733.cwbgamebox.bean.OpenAccountClassicFilterData
import com.a3733.cwbgamebox.bean.OpenAccountClassicInfo
import com.a3733.cwbgamebox.bean.OpenAccountClassicServerBean
import com.a3733.cwbgamebox.bean.OpenAccountInfo
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.cwbgamebox.widget.dialog.OpenAccountMoreDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountBinding
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class GameDetailOpenAccountActivity : BaseVBRecyclerActivity<ActivityGameDetailOpenAccountBinding>() {
    companion object {
        /**
         * 跳转到GameDetailOpenAccountActivity
         *
         * @param context 上下文
         * @param gameId  游戏id
         */
        fun start(context: Context, gameId: String?) {
            val intent = Intent(context, GameDetailOpenAccountActivity::class.java)
            // The key "id" must match the one read back in initData.
            intent.putExtra("id", gameId)
            context.startActivity(intent)
        }
    }

    /**
     * Kept so that reopening the category panel can pass the current choice to sortFilter.show.
     */
    var selectedClassic: OpenAccountClassicBean? = null
    lateinit var mAdapter: GameDetailOpenAccountAdapter
    lateinit var gameId: String
    var classicInfo: OpenAccountClassicInfo? = null
    var disposable: Disposable? = null
    /**
     * These two flags mirror whether each filter panel is open; the click handlers read them to
     * decide between show and hide.
     */
    var isServerExpand: Boolean = false
    var isSortExpand: Boolean = false
    /**
     * An empty value sends no server filter; the "全部区服" label is also mapped to empty at request
     * time.
     */
    var serverName: String = ""
    var classicPid: String = ""
    var classicId: String = ""
    /**
     * Holds the previous server choice so that picking the same server again skips a refresh; it
     * starts empty, so the first pick of any name refreshes.
     */
    var lastServerName: String = ""

    fun getOpenAccountList() {
        // Sends the current page and all three filters; the adapter gets mPage == 1 as its second
        // argument, which is true only for the first page.
        ApiManager.getInstance().getOpenAccountList(mActivity, mPage, gameId, classicPid, classicId,
            if (serverName == "全部区服") "" else serverName,
            object : ApiCallback<OpenAccountInfo>() {
                override fun onOk(bean: OpenAccountInfo?) {
                    if (bean == null) {
                        // A null body is reported to the list as a failure with code 0.
                        recyclerView.onNg(0, "")
                        return
                    }
                    mAdapter.addItems(bean.data, mPage == 1)
                    // More pages are expected only when this page returned data, so an empty page
                    // ends loading.
                    recyclerView.onOk(!bean.data.isNullOrEmpty(), null)
                    // The page advances only after success, so a failed load retries the same
                    // page.
                    mPage++
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    recyclerView.onNg(errCode, errMsg)
                }
            })
    }

    fun getClassicInfo() {
        ApiManager.getInstance().getOpenAccountClassicInfo(mActivity, gameId,
            object : ApiCallback<OpenAccountClassicInfo>() {
                override fun onOk(info: OpenAccountClassicInfo?) {
                    // Stored for the toolbar dialog, which reads the rule description when
                    // clicked.
                    classicInfo = info
                    initFilter(info?.data)
                    mAdapter.setRuleDocument(info?.data?.rule_document)
                }

                // Failures are ignored, so the filters stay uninitialised and the dialog gets a
                // null description.
                override fun onNg(errCode: Int, errMsg: String?) {
                }
            })
    }

    fun initFilter(data: OpenAccountClassicInfo.Data?) {
        val cate = data?.cate
        val subCate = data?.sub_cate
        val serverList = ArrayList<OpenAccountClassicServerBean>()
        // A synthetic first entry, selected by default, stands for all servers.
        val allServer = OpenAccountClassicServerBean()
        allServer.area_text = "全部区服"
        allServer.selected = true
        serverList.add(allServer)
        data?.area_text?.let { serverList.addAll(it) }
        binding.serverFilter.init(serverList, { name ->
            binding.serverFilter.hide()
            binding.tvServerName.text = name
            isServerExpand = false
            setArrowState(binding.tvServerName, false)
            serverName = name
            // Example: picking server A with lastServerName empty refreshes and then records A;
            // picking A again finds them equal and only closes the panel.
            if (lastServerName != name) {
                onRefresh()
            }
            lastServerName = serverName
        }, {
            isServerExpand = false
            setArrowState(binding.tvServerName, false)
        })

        val filterList = ArrayList<OpenAccountClassicFilterData>()
        // If either cate or sub_cate is missing, the category panel is never initialised.
        if (cate != null && subCate != null) {
            for (parent in cate) {
                val filterData = OpenAccountClassicFilterData()
                filterData.title = parent.title
                // sub categories that belong to this category
                val children = ArrayList<OpenAccountClassicBean>()
                // Each category collects the sub-categories whose pid equals its id; a
                // sub-category matching no category appears in no group.
                for (child in subCate) {
                    if (parent.id == child.pid) {
                        children.add(child)
                    }
                }
                filterList.add(filterData)
                filterData.dataList = children
            }
            // A null bean means "all" was chosen and clears both ids; unlike the server filter,
            // this refreshes even when the choice is unchanged.
            binding.sortFilter.init(filterList, { bean ->
                if (bean == null) {
                    binding.tvSortName.text = "分类：全部"
                    selectedClassic = null
                    classicPid = ""
                    classicId = ""
                } else {
                    selectedClassic = bean
                    binding.tvSortName.text = bean.title
                    classicPid = selectedClassic?.pid.toString()
                    classicId = selectedClassic?.id.toString()
                }
                onRefresh()
                binding.sortFilter.hide()
                isSortExpand = false
                setArrowState(binding.tvSortName, false)
            }, {
                isSortExpand = false
                setArrowState(binding.tvSortName, false)
                binding.sortFilter.hide()
            })
        }
    }

    fun initRxBus() {
        // Disposing any earlier subscription first stops repeated calls from stacking
        // subscriptions.
        RxBus.dispose(disposable)
        disposable = RxBus.getDefault().toObservable(RxBusBaseMessage::class.java).subscribe { message ->
            if (message.code == 10005) {
                onRefresh()
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setArrowState(tv: TextView, isExpand: Boolean) {
        // The arrow sits at the right end of the text, pointing up while the panel is expanded.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null,
            resources.getDrawable(if (isExpand) R.mipmap.open_account_filter_arrow_up else R.mipmap.open_account_filter_arrow_down),
            null)
        if (tv.text.toString() != "全部区服" || tv.text.toString() != "分类：全部") {
            tv.isSelected = isExpand
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_game_detail_open_account

    override fun initData() {
        // Reads the extra written by start.
        gameId = intent?.getStringExtra("id").toString()
    }

    override fun init() {
        getClassicInfo()
        initListener()
    }

    @SuppressLint("CheckResult")
    fun initListener() {
        val unit = TimeUnit.MILLISECONDS
        // throttleFirst drops further taps for 500 ms after one is handled.
        RxView.clicks(binding.llServers).throttleFirst(500L, unit).subscribe {
            if (isServerExpand) {
                binding.serverFilter.hide()
            } else {
                // Opening the server panel first closes the category panel and resets its flag and
                // arrow, so both are never open together.
                isSortExpand = false
                setArrowState(binding.tvSortName, false)
                binding.sortFilter.hide2()
                binding.serverFilter.show()
            }
            // The flag flips after acting, so its value before the click decides whether the panel
            // is shown or hidden.
            isServerExpand = !isServerExpand
            setArrowState(binding.tvServerName, isServerExpand)
        }
        RxView.clicks(binding.llSort).throttleFirst(500L, unit).subscribe {
            if (isSortExpand) {
                binding.sortFilter.hide()
            } else {
                isServerExpand = false
                setArrowState(binding.tvServerName, false)
                binding.serverFilter.hide2()
                binding.sortFilter.show(selectedClassic)
            }
            isSortExpand = !isSortExpand
            setArrowState(binding.tvSortName, isSortExpand)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        mToolbar?.setTextTitle("开局号")
        // 8 is the value of View.GONE.
        setToolbarLineViewVisibility(8)
        mToolbar.setTextRightTitle(getString(R.string.more_library))
            .setRightTitleColor(com.mobile.auth.R.color.colorPrimary)
        mToolbar.setRightTitleClickListener {
            // classicInfo is read at click time, so before the info request succeeds the dialog
            // gets a null description.
            OpenAccountMoreDialog(mActivity, classicInfo?.data?.rule_document?.rule_description, gameId).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRxBus()
        // The recycler view is set up before the adapter is created and attached to it.
        initRecyclerView()
        mAdapter = GameDetailOpenAccountAdapter(mActivity)
        recyclerView.adapter = mAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops bus-driven refreshes once the activity is gone.
        RxBus.dispose(disposable)
    }

    override fun onLoadMore() {
        getOpenAccountList()
    }

    override fun onRefresh() {
        // Resetting the page makes the next successful response count as the first page.
        mPage = 1
        getOpenAccountList()
    }
}
