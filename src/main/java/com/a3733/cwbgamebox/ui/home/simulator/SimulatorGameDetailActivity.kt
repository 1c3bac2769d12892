/*
 * Shows the detail page of a simulator game: a collapsing header with icon, name, tags and a
 * favorite toggle, above a tabbed pager whose tabs depend on the loaded detail. The game passed in
 * the intent is bound first, for the header only. loadDetail then fetches the full detail and
 * replaces game and detailData, and bindGameData with isDetail true rebuilds the tabs through
 * setupTabs and initViewPager. The favorite state is kept in step from three sources: the toggle
 * request, an activity result and a collect broadcast. On resume the save-file list is compared
 * with the snapshot taken in setupTabs, and the tabs are rebuilt when it differs.
 */
package com.a3733.cwbgamebox.ui.home.simulator

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.api.ApiCallback
import app.api.ApiManager
import cloud.CloudManager
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.cwbgamebox.ui.home.cdetail.CommonGameDetailFragment
import com.a3733.cwbgamebox.ui.home.upRes.UpResDetailsGameFragment
import com.a3733.cwbgamebox.ui.home.upRes.UpUserPageActivity
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.DetailTypeBean
import com.a3733.gamebox.bean.JBeanBaseBoolean
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.databinding.ActivitySimulatorGameDetailBinding
import com.a3733.gamebox.download.DownloadButton
import com.a3733.gamebox.ui.etc.ImageViewerActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import app.adpopup.AdManager
import app.adpopup.AppUtils
import app.adpopup.ClickFilter
import app.adpopup.CollectionUtils
import common.SandboxManager
import common.SimulatorFileManager
import bus.RxBus
import image.ImageLoader
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import listener.TabSelectedListener
import manager.MiniGameLauncher
import manager.UserManager
import screen.ScreenUtil
import util.ActivityNavigator
import util.DensityUtil
import util.LoadingDialogUtil
import util.ToastUtils
import util.ViewUtils

/**
 * CheckResult is suppressed because the Disposables returned by the RxView click subscriptions in
 * initListener are never stored.
 */
@SuppressLint("CheckResult")
class SimulatorGameDetailActivity : BaseVBTabActivity<ActivitySimulatorGameDetailBinding>() {

    // 游戏数据
    private var game: BeanGame? = null
    /**
     * Whole detail response as last received; bindGameData reads extraInfo from it, while most
     * other code reads detailData.
     */
    private var detailBean: JBeanGameDetail? = null
    /**
     * Stays null until the first successful loadDetail; setupTabs, checkSaveFilesChanged and
     * openUpUserPage all read it, so before that they add no optional tabs or do nothing.
     */
    private var detailData: JBeanGameDetail.DataBean? = null
    private var eventSubscription: Disposable? = null
    private var collectReceiver: CollectReceiver? = null
    private var downloadButton: DownloadButton? = null
    /**
     * Raw "IS_DOWNLOAD" intent extra, only forwarded to SandboxManager when the sandbox download
     * button is bound.
     */
    private var isDownload: String? = null
    private var detailFragment: CommonGameDetailFragment? = null
    /**
     * Snapshot of save files taken in setupTabs; checkSaveFilesChanged compares the current files
     * against it to decide whether to rebuild the tabs.
     */
    private var simulatorFiles: List<SimulatorFileManager.SimulatorFile>? = null

    override fun getLayoutId(): Int = R.layout.activity_simulator_game_detail

    override fun parseIntent() {
        // A missing or non-BeanGame extra leaves game null, and loadDetail then returns at once
        // without a request.
        game = intent?.getSerializableExtra("item") as BeanGame?
        isDownload = intent?.getStringExtra("IS_DOWNLOAD")
    }

    fun initListener() {

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0 || abs(verticalOffset) < appBarLayout.totalScrollRange) {
                binding.titleLine.visibility = View.GONE
            } else {
                binding.titleLine.visibility = View.VISIBLE
            }
            // Collapse fraction; with totalScrollRange 400 and verticalOffset -100 it is 0.25,
            // which is the point where the toolbar title starts to show.
            val percent = abs(verticalOffset) * 1f / appBarLayout.totalScrollRange
            val visibility = if (percent >= 0.25f) View.VISIBLE else View.GONE
            binding.tvTitle.visibility = visibility

        })
        // 返回按钮
        RxView.clicks(binding.ivBack)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { finish() }

        // 游戏图标
        RxView.clicks(binding.ivGameIcon)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                val titlepic = game?.titlepic
                // The full-size viewer opens only when the game has an icon URL and the user is
                // logged in; otherwise the tap does nothing.
                if (!isEmptyText(titlepic) && UserManager.getInstance().isLogin()) {
                    ImageViewerActivity.start(mActivity, binding.ivGameIcon, titlepic)
                }
            }
        // 跳转UP主页
        RxView.clicks(binding.upAvatarIv)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                openUpUserPage()
            }

        // 收藏按钮
        RxView.clicks(binding.ivCollection)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe  {
                toggleFavorite()
            }

        // 更多按钮
        RxView.clicks(binding.ivDetailMore)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Nothing happens while game is null.
                game?.let {
                    AdManager.getInstance().showAd(mActivity, it)
                }
            }
        // 评论按钮
        RxView.clicks(binding.llComment)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                CommentUtils.startPostComment(mActivity, game)
            }
        // 开始游戏按钮
        RxView.clicks(binding.llStart).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                MiniGameLauncher.launch(mActivity, game)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result for request code 2222 that carries data is handled; a missing
        // "is_favorite" extra keeps the current favorite value.
        if (requestCode == 2222 && data != null) {
            game?.apply {
                isFavorite = data.getBooleanExtra("is_favorite", isFavorite)
                binding.ivCollection.isSelected = isFavorite
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏
        ActivityNavigator.setTranslucent(mActivity, true)
        ViewUtils.setTopPadding(
            binding.toolBarLayout,
            DensityUtil.getStatusBarHeight(resources)
        )

        // The bus and broadcast listeners are registered before the first bind, so events that
        // come while the detail is loading already update the page.
        registerEventListeners() // 统一注册所有广播/事件
        initListener()
        setupRetryListener()

        // First bind uses only the intent's game with isDetail false, so just the header is
        // filled; the tabs, tags and start button wait for loadDetail.
        bindGameData(game, isDetail = false)
    }

    /**
     * The detail request is started here, after onCreate has set up the views and listeners that
     * its callback updates.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // 加载详情数据
        loadDetail()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before parseIntent, because parseIntent reads the activity's current
        // intent.
        setIntent(intent)
        parseIntent()
        loadDetail()
    }

    override fun onResume() {
        super.onResume()
        // Save files may change while another screen is open, so they are checked again each time
        // the page comes to the front.
        checkSaveFilesChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 反注册所有事件
        RxBus.unregister(eventSubscription)
        // Only unregistered when registerEventListeners has created a receiver.
        collectReceiver?.let {
            unregisterReceiver(it)
        }
        SandboxManager.getInstance().release()
    }

    override fun initViewPager() {
        viewPager.adapter = pagerAdapter
        // setupTabs calls initViewPager again on every rebuild, so old listeners are removed first
        // to stop duplicate callbacks.
        viewPager.clearOnPageChangeListeners()
        tabLayout.clearOnTabSelectedListeners()

        viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Moves the tab indicator along with the swipe, keeping the tab strip in step
                    // with the pager.
                    tabLayout.setScrollPosition(position, positionOffset, true, true)
                }

                override fun onPageSelected(position: Int) {
                    // Selecting the tab here fires the tab listener below, which also styles the
                    // tab and sets the pager item.
                    tabLayout.getTabAt(position)?.select()
                }
            }
        )

        // One font instance is shared by the initial styling and by the selection listener.
        val boldDmn = Typeface.createFromAsset(mActivity.assets, "D-DIN-Bold.ttf")
        val tabCount = pagerAdapter.count
        for (i in 0 until tabCount) {
            // Tabs are added in adapter order, so tab i always belongs to page i and the title
            // lookup by index below works.
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_item_common_detail))
            val tvTitle = tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvTitle)
            val ivIndicator = tabLayout.getTabAt(i)?.customView?.findViewById<ImageView>(R.id.indicatorIv)
            tvTitle?.text = pagerAdapter.getPageTitle(i)

            // The first tab starts with the selected style and a visible indicator; every other
            // tab starts unselected.
            if (i == 0) {
                tvTitle?.setTextAppearance(mActivity, R.style.tab_common_detail_select_style)
                tvTitle?.typeface = boldDmn

                ivIndicator?.visibility = View.VISIBLE
            } else {
                tvTitle?.setTextAppearance(mActivity, R.style.tab_common_detail_normal_style)
                tvTitle?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                ivIndicator?.visibility = View.INVISIBLE
            }

            // The indicator image depends on the title length: a two-character title gets
            // ic_search_indicator2, while one of three or more characters gets
            // ic_search_indicator3.
            val indicatorIcon = if (tvTitle?.text.toString().length > 2) {
                R.mipmap.ic_search_indicator3
            } else {
                R.mipmap.ic_search_indicator2
            }
            ivIndicator?.setImageResource(indicatorIcon)
        }

        tabLayout.addOnTabSelectedListener(object : TabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs that were not created by the loop above have no custom view, so one is
                // inflated before it is styled.
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_common_detail)
                }
                val tvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_common_detail_select_style)
                tvTitle?.typeface = boldDmn

                val ivIndicator = tab.customView?.findViewById<View>(R.id.indicatorIv)
                ivIndicator?.visibility = View.VISIBLE

                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_common_detail)
                }
                val tvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_common_detail_normal_style)
                tvTitle?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                val ivIndicator = tab.customView?.findViewById<View>(R.id.indicatorIv)
                ivIndicator?.visibility = View.INVISIBLE
            }
        })
    }
    /**
     * Listens for the collect action and reports the game id and the new collected state to the
     * callback given at construction.
     */
    class CollectReceiver(val onCollect: (String?, Boolean) -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val id = it.getStringExtra("game_id")
                // A missing "boolean" extra counts as not collected.
                val isCollect = it.getBooleanExtra("boolean", false)
                onCollect(id, isCollect)
            }
        }
    }

    fun registerEventListeners() {
        eventSubscription = RxBus.getDefault().toObservable(
            UserManager.RefreshEvent::class.java
        ).subscribe { loadDetail() }

        val receiver = CollectReceiver { id, isCollect ->
            if (game?.id == id) {
                game?.isFavorite = isCollect
                binding.ivCollection.isSelected = isCollect
            }
        }
        collectReceiver = receiver

        CloudManager.registerReceiver(
            this,
            receiver,
            IntentFilter("com.a3733.simulator.action.COLLECT")
        )
    }

    fun setupRetryListener() {
        binding.mDetailLoadLayout.setOnRetryListener {
            binding.mDetailLoadLayout.startLoading(true)
            loadDetail()
        }
    }

    fun bindTags(topTags: List<DetailTypeBean>?) {
        // Games with classid "40" show a version and size line instead of tags.
        if (game?.classid == "40") {
            binding.gameTagGroup.visibility = View.GONE
            binding.tvDescribe.visibility = View.VISIBLE

            val sb = StringBuffer()
            // With version "1.2" and sizeA "35MB" the line reads "1.2   35MB"; an empty version
            // becomes "未知版本", and a size that is empty or "0" is left out.
            sb.append(if (isEmptyText(game?.version)) "未知版本" else game?.version)
            if (!isEmptyText(game?.sizeA) && "0" != game?.sizeA) {
                sb.append("   ").append(game?.sizeA)
            }
            binding.tvDescribe.text = sb.toString()
        } else {
            // With no tags the description text is shown instead, but the loop below still runs on
            // the null or empty list and adds nothing.
            if (CollectionUtils.isEmpty(topTags)) {
                binding.gameTagGroup.visibility = View.GONE
                binding.tvDescribe.visibility = View.VISIBLE
                binding.tvDescribe.text = game?.newstext
            } else {
                binding.gameTagGroup.visibility = View.VISIBLE
                binding.tvDescribe.visibility = View.GONE
            }

            val container = binding.gameLayoutTag
            // Old tag views are removed so that a second bind does not append to them.
            container.removeAllViews()

            topTags?.forEachIndexed { index, tag ->
                val view = TextView(this).apply {
                    text = tag.title
                    gravity = Gravity.CENTER
                    textSize = 11f
                    setTextColor(getColor(R.color.color_86))
                    setBackgroundResource(R.drawable.shape_f2_r4)
                    setPadding(
                        ScreenUtil.dp2px(4f),
                        ScreenUtil.dp2px(2f),
                        ScreenUtil.dp2px(4f),
                        ScreenUtil.dp2px(2f)
                    )
                }
                container.addView(view)
                // Spacing: the first tag has no start margin and every later tag gets 8dp. The
                // last tag also gets an 8dp end margin, but only when there are at least two tags.
                if (index > 0) {
                    ViewUtils.setMarginStart(view, ScreenUtil.dp2px(8f))
                    if (index == topTags.size - 1) {
                        ViewUtils.setMarginEnd(view, ScreenUtil.dp2px(8f))
                    }
                } else {
                    ViewUtils.setMarginStart(view, 0)
                }
            }
        }
    }

    // 存档列表变化时重建Tab
    fun checkSaveFilesChanged() {
        // Uses the same file name and type that setupTabs used for its snapshot, so the two lists
        // can be compared.
        val files = SimulatorFileManager.getInstance().getFiles(
            game?.simulatorInfo?.down_filename,
            game?.simulatorInfo?.type
        )
        // The lambda returns true when a pair differs, so a change in any file's lastModified
        // counts as a change.
        val changed = isListChanged(simulatorFiles, files) { old, new ->
            old.lastModified != new.lastModified
        }
        // No rebuild happens before the first successful detail load, even when files changed.
        if (pagerAdapter != null && detailData != null && changed) {
            setupTabs()
        }
    }

    /**
     * Returns the last tab whose title contains the comment string, or 0 (the details tab) when
     * none matches.
     */
    fun getCommentTabIndex(): Int {
        var index = 0
        for (i in 0 until pagerAdapter.count) {
            val title = pagerAdapter.getPageTitle(i)
            if (title?.contains(mActivity.resources.getString(R.string.comment2)) == true) {
                index = i
            }
        }
        return index
    }

    fun getCheatTabIndex(): Int {
        var index = 0
        for (i in 0 until pagerAdapter.count) {
            val title = pagerAdapter.getPageTitle(i)
            // Matches the literal "金手指" in the title; as with the comment index, 0 is returned
            // when no tab matches.
            if (title?.contains("金手指") == true) {
                index = i
            }
        }
        return index
    }

    fun setupTabs() {
        // Switches the load layout out of its loading or error state before the pager is shown.
        binding.mDetailLoadLayout.onOk()
        val pageVisibility = View.VISIBLE
        binding.viewPager.visibility = pageVisibility
        tabLayout.visibility = pageVisibility

        // Tabs and pages are cleared before rebuilding; otherwise each rebuild would append a
        // second set.
        tabLayout.removeAllTabs()
        pagerAdapter.clear()
        pagerAdapter.notifyDataSetChanged()

        // The details page is always the first tab.
        detailFragment = CommonGameDetailFragment.newInstance(detailData, true)
        pagerAdapter.addItem(detailFragment ,getString(R.string.details))

        // 金手指
        val enableGoldFinger = detailData?.tabControl?.isGoldFinger == true
        // The gold finger tab needs the tabControl switch. An inline cheat list is preferred; a
        // cheats file is used only when the list is empty, and with neither no tab is added.
        if (enableGoldFinger) {
            val cheats = detailData?.extraInfo?.userCheats
            if (!CollectionUtils.isEmpty(cheats)) {
                val fragment = DetailGoldFingerFragment.newInstance().apply {
                    dataList = cheats as ArrayList<JBeanGameDetail.GoldFingerInfo>
                }
                pagerAdapter.addItem(fragment, mActivity.resources.getString(R.string.gold_finger))
            } else {
                val cheatsFile = detailData?.extraInfo?.userCheatsFile
                if (!TextUtils.isEmpty(cheatsFile)) {
                    val fragment = DetailGoldFingerFragment.newInstance().apply {
                        userCheatsFile = cheatsFile.toString()
                        // For the file case the count is not known yet, so the fragment reports it
                        // later through this listener, which looks up the tab index again at that
                        // time.
                        countListener = { count ->
                            setTabBadgeCount(getCheatTabIndex(), count)
                        }
                    }
                    pagerAdapter.addItem(fragment, mActivity.resources.getString(R.string.gold_finger))
                }
            }
        }

        // 更多资源
       val  isPostResource = game?.classid == "40";
        // Only classid "40" games get the UP resource tab; a null game id adds a null page with
        // that title.
        if (isPostResource) {
            pagerAdapter.addItem(
                game?.id?.let {
                    UpResDetailsGameFragment.newInstance(it)
                },
                getString(R.string.up_resource)
            )
        }

        // 评论
        val fragment = SimulatorCommentFragment.newInstance(game, false, true)
        // The comment tab is always added, after the details and optional tabs.
        pagerAdapter.addItem(fragment, getString(R.string.comment2))

        // 存档
        val simulatorManager = SimulatorFileManager.getInstance()
        simulatorFiles = simulatorManager.getFiles(
            game?.simulatorInfo?.down_filename,
            game?.simulatorInfo?.type
        )

        // The count is taken even when the save tab is not added; setTabCountByTitle then finds no
        // matching title and shows no badge.
        val fileSize = simulatorFiles?.size?:0
        // The save tab needs at least one file, a logged-in user and the tabControl switch.
        val hasSaveFile = !simulatorFiles.isNullOrEmpty() && UserManager.getInstance().isLogin
        val enableSaveFile = detailData?.tabControl?.isSaveFile == true
        if (enableSaveFile && hasSaveFile) {
            pagerAdapter.addItem(SimulatorSaveFragment.newInstance(game), getString(R.string.simulator_save))
        }

        // Tabs are created only inside initViewPager, so every badge call must come after it or
        // getTabAt returns null.
        initViewPager()

        // 设置存档数量
        setTabCountByTitle(getString(R.string.simulator_save),
            fileSize
        )

        // 设置金手指数量
        if (detailData?.tabControl?.isGoldFinger == true) {
            val cheatList = detailData?.extraInfo?.userCheats
            if (!CollectionUtils.isEmpty(cheatList)) {
                setTabBadgeCount(getCheatTabIndex(),
                    cheatList!!.size
                )
            }
        }
        // 设置评论数
        detailData?.extraInfo?.commentCount?.let {
            // The server's comment count text is shown as given, so it is not capped at "999+"
            // like the numeric badges.
            setTabBadgeText(getCommentTabIndex(), it)
        }
    }

    fun setTabBadgeText(mTabIndex: Int, number: String?) {
        val tab = tabLayout.getTabAt(mTabIndex)
        // Returns quietly when the index has no tab or the tab has no custom view.
        if (tab == null || tab.customView == null) return

        val customView = tab.customView

        val tvsubtitle = customView?.findViewById<TextView>(R.id.tvTitleSub)

        // An empty value or "0" leaves the badge as it was; it is not hidden.
        if (tvsubtitle != null && !TextUtils.isEmpty(number) && number != "0") {
            tvsubtitle.visibility = View.VISIBLE
            tvsubtitle.text = number
        }
    }

    fun setTabBadgeCount(mTabIndex: Int, number: Int) {
        val tab = tabLayout.getTabAt(mTabIndex)
        if (tab == null) return

        // Counts above 999 are capped: 1500 shows as "999+", and 42 shows as "42".
        val num = if (number > 999) "999+" else number.toString()
        if (tab.customView == null) return

        val customView = tab.customView
        val tvsubtitle = customView?.findViewById<TextView>(R.id.tvTitleSub)

        // Zero or a negative count leaves the badge untouched instead of hiding it.
        if (tvsubtitle != null && number > 0) {
            tvsubtitle.visibility = View.VISIBLE
            tvsubtitle.text = num
        }
    }
    fun setTabCountByTitle(tabText: String, number: Int) {
        val tabCount  = pagerAdapter.count;
        for (i in 0 until tabCount ) {
            if (!TextUtils.isEmpty(pagerAdapter.getPageTitle(i))) {
                // Only the first tab whose title contains tabText gets the badge.
                if (pagerAdapter.getPageTitle(i)?.contains(tabText) == true) {
                    setTabBadgeCount(i, number)
                    break
                }
            }
        }
    }

    fun toggleFavorite() {
        LoadingDialogUtil.show(mActivity)
        game?.let {
            // The current favorite state is sent, and the server's reply, not a local flip,
            // decides the new state.
            ApiManager.getInstance().setFavorite(
                it.classid, it.id, it.isFavorite,
                mActivity, object : ApiCallback<JBeanBaseBoolean?>() {
                    override fun onOk(bean: JBeanBaseBoolean?) {
                        LoadingDialogUtil.dismiss()
                        bean?.let {
                            // isData carries the new favorite state, which updates both the stored
                            // flag and the icon; a null bean only closes the dialog.
                            game?.isFavorite = bean.isData
                            binding.ivCollection.isSelected = bean.isData
                            ToastUtils.show(mActivity, bean.msg)
                        }
                    }

                    override fun onNg(errCode: Int, errMsg: String) {
                        // On failure only the dialog closes; the icon keeps its old state.
                        LoadingDialogUtil.dismiss()
                    }
                })
        }
    }
    fun setupSandBoxButton() {
        // The inner DownloadButton is styled before the wrapper is initialized with the game and
        // handed to SandboxManager.
        downloadButton = binding.sandBoxButton.getDownloadButton()
        downloadButton?.height = DensityUtil.dp2px(44f)
        downloadButton?.setDownloadText("立即下载")
        downloadButton?.setMode(1)
        downloadButton?.setIsShowVideoAdIcon(AppUtils.isSpecialUpPackage(mActivity))
        binding.sandBoxButton.init(game)
        // 绑定统一管理
        SandboxManager.getInstance().bindDownloadButton( mActivity, game, downloadButton, isDownload)
    }
    fun checkCommentTab() {
        // Jumps to the tab found by getCommentTabIndex, which is the details tab when there is no
        // comment tab.
        viewPager?.setCurrentItem(getCommentTabIndex(), true)
    }
   fun checkTabByPosition(position:Int) {
     viewPager?.setCurrentItem(position, true)
   }
    // 异步加载详情数据
    fun loadDetail() {
        // 页面已销毁或数据为空直接返回
        if (isClosed || game == null) return

        // 显示加载提示
        binding.mDetailLoadLayout.startLoading(true)
        // The request uses the id and package name of the game that is current now, which after a
        // load is the game from the previous detail response.
        ApiManager.getInstance().getGameDetail(
            game?.id,
            game?.packageName,
            mActivity,
            object : ApiCallback<JBeanGameDetail?>() {
                override fun onOk(bean: JBeanGameDetail?) {
                    // A reply that arrives after the page has closed is dropped, so no views are
                    // touched.
                    if (isClosed) return
                    detailBean = bean
                    detailData = bean?.data
                    // The game is replaced by the detail's own game, so a detail without it leaves
                    // game null and later loadDetail calls return early.
                    game = detailData?.detail
                    // 绑定游戏数据
                    bindGameData(game, bean, true)
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    binding.mDetailLoadLayout.onNg(true, errMsg)
                    // Error code 0 shows a message and icon saying the game is gone, in place of
                    // the generic error text.
                    if (errCode == 0) {
                        binding.mDetailLoadLayout.setErrorText(
                            getString(R.string.sorry_game_gone)
                        )
                        binding.mDetailLoadLayout.setErrorIcon(
                            R.mipmap.ic_common_detail_error
                        )
                    }
                }
            }
        )
    }


    // 检测列表数据是否发生变化
    fun <T> isListChanged(oldList: List<T>?, newList: List<T>?, compare: (T, T) -> Boolean): Boolean {
        // Null and empty lists count the same. Two empty lists are unchanged, and exactly one
        // empty list is a change. Otherwise a size difference, or any pair for which compare
        // returns true, is a change.
        val isOldNullOrEmpty = CollectionUtils.isEmpty(oldList)
        val isNewNullOrEmpty = CollectionUtils.isEmpty(newList)

        // 列表均为空
        if (isOldNullOrEmpty && isNewNullOrEmpty) return false

        // 列表为空/非空不同
        if (isOldNullOrEmpty || isNewNullOrEmpty) return true
        // Both lists are non-empty here because of the checks above, so the non-null assertions
        // hold.
        val oldListSize = oldList!!.size
        val newListSize = newList!!.size
        // 列表长度不同
        if (oldListSize != newListSize) return true

        // 逐项比较元素
        return oldList.zip(newList).any { (old, new) ->
            compare(old, new)
        }
    }

    /**
     * Binds the header from the given game. Only with isDetail true does it also set the avatar,
     * rebuild the tabs, bind tags and the SVIP banner, and choose between the start button and the
     * sandbox button.
     */
    fun bindGameData(game: BeanGame?, detailBean: JBeanGameDetail? = null, isDetail: Boolean) {
        binding.tvSubtitle.text = game?.subtitle

        // Choice of display name: with no subtitle, title is used and mainTitle is the fallback;
        // with a subtitle, mainTitle is used and title is the fallback.
        val _gameName = if (TextUtils.isEmpty(game?.subtitle)) {
            if (TextUtils.isEmpty(game?.title)) {
                game?.mainTitle
            } else {
                game?.title
            }

        } else {
            if (TextUtils.isEmpty(game?.mainTitle)) {
                game?.title
            } else {
                game?.mainTitle
            }
        }
        binding.tvGameName.text = _gameName
        binding.tvSubtitle.visibility = if (TextUtils.isEmpty(game?.subtitle)) View.GONE else View.VISIBLE
        binding.tvTitle.text = binding.tvGameName.text.toString()
        // After layout the subtitle is shown again only if it is non-empty and
        // ClickFilter.isFastClick returns false for the name view.
        binding.tvGameName.post {
            val isFastClick = ClickFilter.isFastClick(binding.tvGameName)
            binding.tvSubtitle.visibility = if (!isFastClick && !TextUtils.isEmpty(
                    game?.subtitle
                )) View.VISIBLE else View.GONE
        }

        // 图标、收藏
        game?.apply {
            ImageLoader.loadWithRadius(mActivity, this.titlepic, binding.ivGameIcon, 16f, R.drawable.shape_place_holder_f0_10)
            // A null favorite flag shows as not favorited.
            binding.ivCollection.isSelected = isFavorite ?: false
        }

        if (isDetail) {
             // The avatar comes from the activity's detailData field, not from the detailBean
             // parameter.
             detailData?.extraInfo?.upInfo?.avatar?.let {
                 ImageLoader.loadAvatar(mActivity, it, binding.upAvatarIv)
             }

            // Tab
            setupTabs()

            // Tags and the SVIP banner are touched only when the response has extraInfo; otherwise
            // they keep their earlier state.
            detailBean?.data?.extraInfo?.let { extraInfo ->
                // Tag
                bindTags(extraInfo.cateInfo)

                // Svip
                if (extraInfo.svipText != null) {
                    if (!TextUtils.isEmpty(extraInfo.svipText?.text)) {
                        binding.mDetailSvipLayout.visibility = View.VISIBLE
                        binding.mDetailSvipLayout.setDataAndUI(mActivity, extraInfo.svipText?.text)
                    } else {
                        binding.mDetailSvipLayout.visibility = View.GONE
                    }
                } else {
                    binding.mDetailSvipLayout.visibility = View.GONE
                }
            }

            // classid "40" games swap the start button for the sandbox download button, which is
            // set up on every detail bind.
            if (game?.classid == "40") {
                binding.llStart.visibility = View.GONE
                binding.sandBoxButton.visibility = View.VISIBLE
                setupSandBoxButton()
            } else {
                binding.llStart.visibility = View.VISIBLE // 开始游戏
                binding.sandBoxButton.visibility = View.GONE
            }
        }
    }

    fun openUpUserPage() {
        // Does nothing until a loaded detail carries UP info.
        detailData?.extraInfo?.upInfo?.let {
            UpUserPageActivity.start(mActivity, it.getUserId().toString(), 1)
        }
    }
}
