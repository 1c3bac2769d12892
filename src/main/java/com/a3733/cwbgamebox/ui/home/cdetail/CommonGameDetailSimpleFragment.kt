/*
 * Shows one game's detail screen: a collapsing header with a cover and screenshot album, a name
 * and score area, tag rows, a pager of child tabs, and a bottom bar with download, H5, GM, gift
 * and comment actions. initViews reads the public thisBean, so it must be assigned before the
 * views are created. It splits thisBean into dataBean and gameBean, wires the click streams and
 * event subscriptions, and then calls bindGameData, which builds almost every view from those
 * three fields. loadGameDetail refetches the detail after a retry or a login refresh and passes
 * the response back through bindGameData, while payment and favorite events change gameBean in
 * place. A download tap runs through storage permission, install-source permission and an optional
 * ad, and ends in the DownloadButton's own onClick; onDestroy releases the subscriptions and the
 * receiver set up in initRxBus.
 */
package com.a3733.cwbgamebox.ui.home.cdetail

import ads.AdSdkHolder
import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import app.api.ApiCallback
import app.api.ApiManager
import cn.luhaoming.libraries.base.HMBaseAdapter
import cn.luhaoming.libraries.base.HMFragmentPagerAdapter
import cn.luhaoming.libraries.photoviewer.ImageItem
import com.a3733.cwbgamebox.ui.base.BaseVBTabFragment
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailToolBoxFragment
import com.a3733.cwbgamebox.ui.gamedetail.UpGameDetailCollectionList2Fragment
import com.a3733.cwbgamebox.ui.home.simulator.SimulatorCommentFragment
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.widget.dialog.SignTaskDoneDialog
import com.a3733.cwbgamebox.widget.vp.AutoHeightPagerAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.CommonGameScreenshotsAdapter
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.DetailTypeBean
import com.a3733.gamebox.bean.JBeanBaseBoolean
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.bean.JBeanGetCardNumber
import com.a3733.gamebox.bean.NewImageBean
import com.a3733.gamebox.bean.RowBean
import com.a3733.gamebox.bean.cy.JBeanCommentList
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentCommonGameDetailSimpleBinding
import com.a3733.gamebox.download.DownloadButton
import com.a3733.gamebox.download.DownloadManager
import com.a3733.gamebox.ui.MainActivity
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.etc.GMWebViewActivity
import com.a3733.gamebox.ui.etc.H5GamePipActivity
import com.a3733.gamebox.ui.etc.photo.ImageViewerNewActivity
import com.a3733.gamebox.ui.game.BtGameDetailActivity
import com.a3733.gamebox.ui.game.CwbGameDetailGiftFragment
import com.a3733.gamebox.ui.game.GameDetailTradeFragment
import com.a3733.gamebox.ui.game.GameDetailUpGamesFragment
import com.a3733.gamebox.ui.game.gift.GameDetailGiftDialog
import com.a3733.gamebox.ui.manage.AppManagerActivity
import com.a3733.gamebox.widget.dialog.Common3Dialog
import com.a3733.gamebox.widget.dialog.CommonDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import com.qq.e.ads.rewardvideo.RewardVideoAD
import util.DensityUtil as DisplayDensityUtil
import event.PayEvent
import app.adpopup.ActionRouter2
import app.adpopup.CollectionUtils
import helper.DrawableUtils
import utils.TipDialogHelper as GameActionHelper
import app.adpopup.PushAdHandler
import helper.TextViewUtils
import image.ImageLoader
import io.reactivex.disposables.Disposable
import analytics.Analytics
import manager.AppSettings
import manager.UcDownloadManager as GameInstallHelper
import manager.UserManager
import manager.UserManager2
import gdt.AdConfig
import bus.RxBus
import listener.TabSelectedListener
import tools.BroadcastRegistrar
import app.cloud.CommonUtils2
import util.ActivityNavigator
import app.adpopup.AppUtils
import util.DensityUtil
import util.DialogUtils
import util.LoadingDialogUtil
import util.PermissionCallback
import util.PermissionUtils
import util.ToastUtils
import util.ViewUtils
import validate.ImageCheckUtils
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * CheckResult is suppressed because every RxView click subscription below drops its Disposable and
 * lives as long as the view.
 */
@SuppressLint("CheckResult", "SetTextI18n")
class CommonGameDetailSimpleFragment : BaseVBTabFragment<FragmentCommonGameDetailSimpleBinding>() {

    // 封面大图轮播适配器（宣传图 + 图集）
    private var albumAdapter: AutoHeightPagerAdapter? = null
    // 图集截图适配器
    var screenshotsAdapter: CommonGameScreenshotsAdapter? = null
    private var unknownSourcesChecked = false
    private var isAdPending = false

    // 详情 tab 的内容 fragment
    private var detailFragment: CommonGameDetailFragment? = null
    /**
     * Index of the tab whose badge loadCommentCount fills. setupTabs sets it to 2 for the classid
     * 70/115/41 layout and to 1 for the default layout. It stays 0 for cloud and whale games.
     */
    private var tabType = 0
    // 外部指定要选中的 tab
    var mTabIndex = 0
    /**
     * The DownloadButton inside sandBoxButton, captured in initView. Every download path ends with
     * a click on this button, either through performClick or through clickDownload.
     */
    private var downloadButton: DownloadButton? = null
    // 激励视频广告实例
    private var rewardVideoAd: RewardVideoAD? = null
    // "1"：弹窗询问是否下载，"2"：直接点击下载
    var isDownloadStatus: String? = null
    /**
     * Kept only so onDestroy can dismiss the auto-download prompt if it is still showing.
     */
    private var commonDialog: CommonDialog? = null

    /**
     * gameBean is thisBean.data.detail and dataBean is thisBean.data. loadGameDetail replaces all
     * three together, so they always come from the same response. Most methods read gameBean even
     * when they are given a game parameter.
     */
    private var gameBean: BeanGame? = null
    var thisBean: JBeanGameDetail? = null
    private var dataBean: JBeanGameDetail.DataBean? = null

    /**
     * The three RxBus disposables are released in onDestroy. The RxView click subscriptions are
     * not stored.
     */
    private var reloadSubscription: Disposable? = null
    private var favoriteSubscription: Disposable? = null
    private var payStatusSubscription: Disposable? = null
    // 游戏收藏状态变化广播
    private var collectReceiver: CollectReceiver? = null

    /**
     * True while the header counts as expanded, meaning the scroll percent is at or below 0.61.
     * setupToolbarScroll changes it only when the percent crosses that threshold, and
     * updateCollectIcon uses it to choose the white or the black collect icon.
     */
    private var isExpanded = true
    /**
     * Set by updateAlbumVisibility. When false, the header has no picture area, the toolbar icons
     * are dark from the start, and setupAlbum does nothing.
     */
    private var showAlbum = true
    /**
     * Tabs are built only on the first setupTabs call. Later responses only pass new data to
     * detailFragment, so they cannot add or remove tabs.
     */
    private var firstLoad = true

    override fun getLayoutId(): Int = R.layout.fragment_common_game_detail_simple

    /**
     * No arguments are read here; the detail comes in through thisBean.
     */
    override fun readArguments() {}

    override fun initViews(
        view: View?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.initViews(view, container, savedInstanceState)
        // Shows the content state at once, because the detail is already present and is not
        // fetched here.
        binding.mDetailLoadLayout.onOk()

        // If thisBean is null, dataBean and gameBean stay null. loadGameDetail then returns
        // without a request, so retrying cannot load anything.
        val data = thisBean?.data
        dataBean = data
        gameBean = data?.detail

        // Order matters: initView creates pagerAdapter, which bindGameData → setupTabs uses. The
        // subscriptions are also in place before the first bind.
        initView()
        initRxBus()
        initListener()
        setupRetry()
        bindGameData(gameBean, thisBean, true)
    }

    fun initView() {
        // setupTabs fills this adapter. It must exist before bindGameData runs.
        pagerAdapter = HMFragmentPagerAdapter(childFragmentManager)

        ActivityNavigator.setStatusBarTextDark(mActivity, false)
        // Sets the status-bar placeholder view to the system status bar height, so the header
        // content starts below the system bar.
        val params = binding.mStatusBar.getLayoutParams()
        params.height = DensityUtil.getStatusBarHeight(resources)

        downloadButton = binding.sandBoxButton.getDownloadButton()
        // When the sandbox button reports an info with state 2, btnUcDownload is hidden. No code
        // path here shows it again until updateUcDownloadButton runs on the next bind.
        binding.sandBoxButton.setExternalListener { info ->
            if (info != null && 2 == info.state) {
                binding.btnUcDownload.setVisibility(View.GONE)
            }
        }
    }

    fun initListener() {
        // Every click stream keeps only the first click in each 1000 ms window, so a double tap
        // fires once.
        RxView.clicks(binding.ivBackLayout)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { mActivity.finish() }

        RxView.clicks(binding.ivGameIcon)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                val icon = gameBean?.titlepic
                // The icon opens in the image viewer only for a logged-in user and a non-empty
                // titlepic.
                if (!isEmptyText(icon) && UserManager.getInstance().isLogin()) {
                    ImageViewerNewActivity.start(mActivity, binding.ivGameIcon, icon)
                }
            }

        RxView.clicks(binding.ivCollectionLayout)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { toggleFavorite() }

        RxView.clicks(binding.ivDetailMoreLayout)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                if (gameBean != null) {
                    GameActionHelper.getInstance().showMoreDialog(mActivity, gameBean)
                }
            }

        // 底部左侧按钮：领取礼包 / 代金券，或去评论
        RxView.clicks(binding.flBottomLeft)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // Routing by bottomBtn.type: 1 takes the card648 card if one is available,
                // otherwise it opens the gift dialog. 2 opens the voucher dialog. 3, or no
                // bottomBtn at all, opens comment posting. Any other type does nothing. For
                // example, type 1 with card648Info.status 0 counts as empty, so the gift dialog
                // opens.
                if (dataBean?.extraInfo?.bottomBtn != null) {
                    val bottomBtn = dataBean?.extraInfo?.bottomBtn ?: return@subscribe
                    val type = bottomBtn.type
                    if (type == 1) {
                        if (!isCard648Empty(dataBean?.extraInfo)) {
                            takeCard()
                            return@subscribe
                        }
                        showGiftDialog()
                        return@subscribe
                    }
                    if (type == 2) {
                        showVoucherDialog()
                        return@subscribe
                    }
                    if (type != 3) {
                        return@subscribe
                    }
                }
                CommentUtils.startPostComment(mActivity, gameBean)
            }

        RxView.clicks(binding.tvGameIconBottom)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // The header text is only a link for classids other than "70", "115" and "41"; for
                // those three the click does nothing. bindGameData also drops the arrow for them.
                if (gameBean?.classid != "70"
                    && gameBean?.classid != "115"
                    && gameBean?.classid != "41"
                ) {
                    val headTextColor = dataBean?.extraInfo?.headText?.color
                    if (headTextColor != null && headTextColor != "gray") {
                    }
                    GameActionHelper.getInstance().showServerDialog(mActivity, gameBean)
                }
            }

        // 开始秒玩按钮
        RxView.clicks(binding.btnH5Start)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // Needs a non-empty h5Url and a logged-in user; a guest is sent to login first.
                // The game opens only in H5 mode 0, with screenOrientation == 1 passed as the
                // orientation flag.
                if (!TextUtils.isEmpty(gameBean?.h5Url)) {
                    if (!UserManager.getInstance().isLogin()) {
                        LoginActivity.startForResult(mActivity)
                        return@subscribe
                    }
                    if (AppSettings.getInstance().getH5Mode() == 0) {
                        H5GamePipActivity.start(mActivity, gameBean?.h5Url, gameBean?.screenOrientation == 1, gameBean?.title)
                    }
                }
            }

        // UC / 豆荚下载按钮
        RxView.clicks(binding.btnUcDownload)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // Installs the game if GameInstallHelper already holds the file; otherwise it
                // starts that helper's download.
                if (GameInstallHelper.isDownloaded(mActivity, gameBean)) {
                    GameInstallHelper.install(gameBean)
                } else {
                    GameInstallHelper.download(mActivity, gameBean)
                }
            }

        // GM 按钮
        RxView.clicks(binding.btnGmUrl)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // Opens gmUrl and records an analytics event with the key shown.
                GMWebViewActivity.start3733(mActivity, gameBean?.gmUrl)
                Analytics.getInstance().onEvent(mActivity, "into_gm_form_detail")
            }
    }

    fun initRxBus() {
        // Any user refresh event refetches the whole detail, and the result goes through
        // bindGameData again.
        reloadSubscription = RxBus.getInstance().toObservable(UserManager.RefreshEvent::class.java).subscribe {
            loadGameDetail()
        }
        // Only messages with code 10012 that carry a BeanGame with the same id as gameBean are
        // handled. The new favorite flag is copied in and the collect icon is redrawn.
        favoriteSubscription = RxBus.getInstance().toObservable(RxBusBaseMessage::class.java).subscribe { bean ->
            if (bean.code == 10012 && bean.`object` is BeanGame) {
                val game = bean.`object` as BeanGame
                if (gameBean?.id == game.id) {
                    gameBean?.isFavorite = game.isFavorite
                    binding.ivCollection.setSelected(game.isFavorite)
                    updateCollectIcon()
                }
            }
        }
        // The broadcast path does the same sync as the RxBus path above. The receiver is
        // registered against mActivity and unregistered in onDestroy.
        val receiver = CollectReceiver { id, collect ->
            if (gameBean?.id == id) {
                gameBean?.isFavorite = collect
                binding.ivCollection.setSelected(collect)
                updateCollectIcon()
            }
        }
        collectReceiver = receiver
        BroadcastRegistrar.register(
            mActivity, receiver, IntentFilter("com.a3733.simulator.action.COLLECT")
        )

        // 支付成功后刷新当前游戏的按钮状态
        payStatusSubscription = RxBus.getInstance().toObservable(PayEvent::class.java).subscribe { payEvent ->
            if (payEvent?.game != null && gameBean != null) {
                // Matching rule: when both package names are non-empty, the games match by package
                // name; otherwise they match by id. For example, with the same package name but
                // different ids, this still counts as a match. On a match isNeedPay is cleared,
                // and the H5 button and the full bind are redone.
                if (!TextUtils.isEmpty(gameBean?.packageName)
                    && !TextUtils.isEmpty(payEvent.game?.packageName)
                ) {
                    if (payEvent.game?.packageName == gameBean?.packageName) {
                        gameBean?.isNeedPay = false
                    } else {
                        return@subscribe
                    }
                } else {
                    if (gameBean?.id != payEvent.game?.id) {
                        return@subscribe
                    }
                    gameBean?.isNeedPay = false
                }
                updateH5Button(gameBean)
                // Rebinding with isDetail true refreshes the buttons that check isNeedPay.
                // setupTabs does not rebuild the tabs, because firstLoad is already false.
                bindGameData(gameBean, thisBean, true)
            }
        }
    }

    fun setupRetry() {
        // A retry shows the loading state and refetches with the current gameBean.
        binding.mDetailLoadLayout.setOnRetryListener {
            binding.mDetailLoadLayout.startLoading(true)
            loadGameDetail()
        }
    }

    /**
     * Fetches by the current gameBean's id and packageName, so it needs an earlier detail. On
     * success it replaces thisBean, dataBean and gameBean and rebinds. On failure it shows the
     * error state.
     */
    fun loadGameDetail() {
        if (gameBean == null) {
            return
        }
        binding.mDetailLoadLayout.startLoading(true)
        ApiManager.getInstance().getGameDetail(gameBean?.id, gameBean?.packageName, mActivity, object : ApiCallback<JBeanGameDetail?>() {
            override fun onOk(bean: JBeanGameDetail?) {
                thisBean = bean
                dataBean = bean?.data
                // If the response has no data or detail, gameBean becomes null, and any later
                // loadGameDetail call returns early.
                gameBean = dataBean?.detail
                bindGameData(gameBean, bean, true)
            }

            override fun onNg(code: Int, msg: String) {
                binding.mDetailLoadLayout.onNg(true, msg)
                // Error code 0 swaps in the sorry_game_gone text and a dedicated error icon. Any
                // other code keeps the message from onNg.
                if (code == 0) {
                    binding.mDetailLoadLayout.setErrorText(getString(R.string.sorry_game_gone))
                    binding.mDetailLoadLayout.setErrorIcon(R.mipmap.ic_common_detail_error)
                }
            }
        })
    }

    /**
     * Requests only page 1 with 3 items, just to read cmtSum, and writes it as a badge on tab
     * tabType rather than on getCommentTabIndex. Failures are ignored.
     */
    fun loadCommentCount() {
        if (dataBean == null) {
            return
        }
        ApiManager.getInstance().getCommentList(dataBean?.detail?.id, null, 1, 3, mActivity, object : ApiCallback<JBeanCommentList?>() {
            override fun onOk(bean: JBeanCommentList?) {
                val data = bean?.data
                if (data != null) {
                    setTabBadgeCount(tabType, data.cmtSum)
                }
            }

            override fun onNg(code: Int, msg: String) {}
        })
    }

    /**
     * Builds one of three tab sets: cloud or whale games, classids "70"/"115"/"41", or the default
     * set driven by the tabControl flags. On every call after the first, only detailFragment is
     * refreshed.
     */
    fun setupTabs() {
        binding.mDetailLoadLayout.onOk()
        if (!firstLoad) {
            detailFragment?.initView(dataBean)
            return
        }
        firstLoad = false
        binding.viewPager.setVisibility(View.VISIBLE)
        tabLayout.setVisibility(View.VISIBLE)
        tabLayout.removeAllTabs()
        pagerAdapter.clear()

        // Cloud and whale games get only details and comments, in a scrollable strip that wraps
        // its content.
        if (gameBean?.isPcCloudGame == true || gameBean?.isWhaleGame == true) {
            detailFragment = CommonGameDetailFragment.newInstance(dataBean, false)
            pagerAdapter.addItem(detailFragment, getString(R.string.details))

            val commentFragment = SimulatorCommentFragment.newInstance(gameBean, false, true)
            pagerAdapter.addItem(commentFragment, getString(R.string.comment2))

            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
            val lp = tabLayout.getLayoutParams()
            (lp as LinearLayout.LayoutParams).width = LinearLayout.LayoutParams.WRAP_CONTENT
        } else if (gameBean?.classid == "70" || gameBean?.classid == "115" || gameBean?.classid == "41") {
            // This layout always shows details and comments. Gifts and collections are added only
            // when tabControl.isCard or tabControl.isCollect is set.
            detailFragment = CommonGameDetailFragment.newInstance(dataBean, false)
            pagerAdapter.addItem(detailFragment, getString(R.string.details))

            if (dataBean?.tabControl?.isCard == true) {
                val giftFragment = CwbGameDetailGiftFragment.newInstance(gameBean)
                pagerAdapter.addItem(giftFragment, getString(R.string.tab_gift))
            }

            if (dataBean?.tabControl?.isCollect == true) {
                val collectFragment = UpGameDetailCollectionList2Fragment.newInstance(gameBean?.cate, gameBean?.title)
                pagerAdapter.addItem(collectFragment, getString(R.string.tab_collection))
            }

            val commentFragment = SimulatorCommentFragment.newInstance(gameBean, false, true)
            pagerAdapter.addItem(commentFragment, getString(R.string.comment2))

            tabType = 2
        } else {
            // 详情
            detailFragment = CommonGameDetailFragment.newInstance(dataBean, false)
            // In the default layout every tab depends on a tabControl flag. detailFragment is
            // created even when isInfo is false, and later setupTabs calls still send data to it.
            if (dataBean?.tabControl != null && dataBean?.tabControl?.isInfo == true) {
                pagerAdapter.addItem(detailFragment, getString(R.string.details))
            }

            // 交易
            val tradeFragment = GameDetailTradeFragment.newInstance(gameBean)
            if (dataBean?.tabControl != null && dataBean?.tabControl?.isPay == true) {
                pagerAdapter.addItem(tradeFragment, getString(R.string.transaction))
            }

            tabType = 1
            // UP资源
            if ("41" == gameBean?.classid) {
                val upFragment = GameDetailUpGamesFragment.newInstance(dataBean)
                pagerAdapter.addItem(upFragment, "UP资源")
            }
            // 工具箱
            if (dataBean?.tabControl != null && dataBean?.tabControl?.isToolbox == true) {
                // The toolbox fragment is keyed by the game id. If the id is null, the item passed
                // to the adapter is null.
                pagerAdapter.addItem(
                    gameBean?.id?.let { GameDetailToolBoxFragment.newInstance(it) },
                    getString(R.string.tool_box)
                )
            }

            // 评论
            val commentFragment = SimulatorCommentFragment.newInstance(gameBean, false, true)
            if (dataBean?.tabControl != null && dataBean?.tabControl?.isComment == true) {
                pagerAdapter.addItem(commentFragment, getString(R.string.comment2))
            }
        }

        setupViewPager()
        // More than 4 pages makes the strip scrollable; otherwise it is fixed. This also replaces
        // the MODE_SCROLLABLE set in the cloud branch: with its two tabs, the mode ends up FIXED
        // while the width stays WRAP_CONTENT.
        if (pagerAdapter.count > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED)
        }

        // selectTab runs after setupViewPager has created the tabs, because the badge lookup below
        // reads their custom views.
        selectTab()

        val commentCount = dataBean?.extraInfo?.commentCount
        if (commentCount != null) {
            // The server comment count goes on the tab whose title contains the comment string. If
            // no title contains it, the badge goes on tab 0.
            setTabBadgeText(getCommentTabIndex(), commentCount)
        }
    }

    /**
     * The tabs are built by hand, with custom views, rather than linked automatically. The two
     * listeners keep the pager and the tab strip in step in both directions.
     */
    override fun setupViewPager() {
        viewPager.setAdapter(pagerAdapter)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val tab = tabLayout.getTabAt(position)
                tab?.select()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Moves the tab indicator smoothly while the user drags between pages.
                tabLayout.setScrollPosition(position, positionOffset, true, true)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The font is loaded once from assets and used only for the title of the selected tab.
        val type = Typeface.createFromAsset(mActivity.assets, "D-DIN-Bold.ttf")

        for (i in 0 until pagerAdapter.getCount()) {
            // One custom tab is added per adapter page, in the same order, so tab i always matches
            // page i.
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_item_common_detail))
            val tab = tabLayout.getTabAt(i)
            val tvTitle = tab?.getCustomView()?.findViewById<TextView>(R.id.tvTitle)
            val indicatorIv = tabLayout.getTabAt(i)?.getCustomView()
                ?.findViewById<ImageView>(R.id.indicatorIv)
            val tvTitleSub = tabLayout.getTabAt(i)?.getCustomView()?.findViewById<TextView>(
                R.id.tvTitleSub
            )
            tvTitle?.setText(pagerAdapter.getPageTitle(i))
            // The listener is attached only after this loop. TabLayout selects the first tab it
            // adds without firing any listener yet, so tab 0 is styled as selected here by hand.
            if (i == 0) {
                tvTitle?.setTextAppearance(mActivity, R.style.tab_common_detail_select_style)
                tvTitle?.setTypeface(type)
                indicatorIv?.setVisibility(View.VISIBLE)
                tvTitleSub?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                tvTitle?.setTextAppearance(mActivity, R.style.tab_common_detail_normal_style)
                tvTitle?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                indicatorIv?.setVisibility(View.INVISIBLE)
                tvTitleSub?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            // 标题超过两个字时使用更长的指示器
            if (tvTitle?.getText().toString().length > 2) {
                indicatorIv?.setImageResource(R.mipmap.ic_search_indicator3)
            } else {
                indicatorIv?.setImageResource(R.mipmap.ic_search_indicator2)
            }
        }
        // Restyles the tab and moves the pager to it. When the pager itself selected the tab,
        // setCurrentItem gets the page that is already current, so the two listeners do not loop.
        tabLayout.addOnTabSelectedListener(object : TabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_item_common_detail)
                }
                val tvTitle = tab.getCustomView()?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_common_detail_select_style)
                tvTitle?.setTypeface(type)
                val tvTitleSub = tab.getCustomView()?.findViewById<TextView>(R.id.tvTitleSub)
                tvTitleSub?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                val indicatorIv = tab.getCustomView()?.findViewById<View>(R.id.indicatorIv)
                indicatorIv?.setVisibility(View.VISIBLE)
                viewPager.setCurrentItem(tab.position, true)
            }

            // Reverses the selected styling and hides the indicator, without touching the pager.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_item_common_detail)
                }
                val tvTitle = tab.getCustomView()?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_common_detail_normal_style)
                tvTitle?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                val tvTitleSub = tab.getCustomView()?.findViewById<TextView>(R.id.tvTitleSub)
                tvTitleSub?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                val indicatorIv = tab.getCustomView()?.findViewById<View>(R.id.indicatorIv)
                indicatorIv?.setVisibility(View.INVISIBLE)
            }
        })
    }

    // 根据 AppBarLayout 的偏移量调整标题栏透明度和配色
    fun setupToolbarScroll() {
        binding.mToolbar.setBackgroundResource(R.color.white)
        binding.mToolbar.getBackground().mutate().setAlpha(0)
        val distance = DensityUtil.dp2px(100f)

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val percent = Math.abs(verticalOffset * 1.0f) / distance
            val alpha = (255 * percent * 1.64).roundToInt()
            binding.mToolbar.getBackground().mutate().setAlpha(if (alpha <= 255) alpha else 255)
            // 状态未跨过阈值时不做处理
            if (isExpanded != percent > 0.61f) {
                return@OnOffsetChangedListener
            }
            // Without an album the icons are already dark, as set in bindGameData, so only the
            // toolbar title is toggled.
            if (!showAlbum) {
                if (percent > 0.61f) {
                    isExpanded = false
                    binding.tvTitle.setVisibility(View.VISIBLE)
                } else {
                    isExpanded = true
                    binding.tvTitle.setVisibility(View.GONE)
                }
                return@OnOffsetChangedListener
            }
            // When collapsed, the back and more icons turn dark on a bare background. When
            // expanded, they are white on dark ovals again. The status bar text and background
            // follow the same threshold.
            if (percent > 0.61f) {
                isExpanded = false
                binding.ivDetailMore.setColorFilter(mActivity.resources.getColor(R.color.color_191b1f))
                binding.ivDetailMoreLayout.setBackgroundResource(0)
                binding.ivBack.setColorFilter(mActivity.resources.getColor(R.color.color_191b1f))
                binding.ivBackLayout.setBackgroundResource(0)
                binding.tvTitle.setVisibility(View.VISIBLE)
            } else {
                isExpanded = true
                binding.ivDetailMore.setColorFilter(mActivity.resources.getColor(R.color.white))
                binding.ivDetailMoreLayout.setBackgroundResource(R.drawable.shape_black59_oval)
                binding.ivBack.setColorFilter(mActivity.resources.getColor(R.color.white))
                binding.ivBackLayout.setBackgroundResource(R.drawable.shape_black59_oval)
                binding.tvTitle.setVisibility(View.GONE)
            }
            updateCollectIcon()
            ActivityNavigator.setStatusBarTextDark(mActivity, percent > 0.61f)
            binding.mStatusBar.setBackgroundResource(if (percent > 0.61f) R.color.white else 0)
        })
    }

    /**
     * The blurred background uses getImageUrl first, then the first big screenshot. With neither,
     * it is given an empty URL.
     */
    fun setupBgThumb() {
        val imageUrl: String?
        if (TextUtils.isEmpty(getImageUrl())) {
            // 没有封面图时，使用图集的第一张图片
            if (CollectionUtils.isEmpty(gameBean?.morepic?.big)) {
                imageUrl = ""
            } else {
                imageUrl = gameBean?.morepic?.big?.first().toString()
            }
        } else {
            imageUrl = getImageUrl().toString()
        }
        ImageLoader.load(mActivity, imageUrl, binding.bgThumbImage)
    }

    /**
     * setMode gets 2 for classid "43" with a gmUrl, or when the UC button is showing; otherwise it
     * gets 1. The GM button is shown only when the game does not need payment.
     */
    fun setupDownloadButton(game: BeanGame?, isDetail: Boolean) {
        downloadButton?.setHeight(DensityUtil.dp2px(44f))
        downloadButton?.setTextSize(14f)
        if ("43" == game?.classid && !isEmptyText(game.gmUrl)) {
            binding.btnGmUrl.setVisibility(if (!game.isNeedPay) View.VISIBLE else View.GONE)
            downloadButton?.setMode(2)
        } else {
            binding.btnGmUrl.setVisibility(View.GONE)
            // isShown depends on updateUcDownloadButton, which bindGameData runs earlier. It is
            // also false while the button or any parent is hidden.
            if (binding.btnUcDownload.isShown) {
                downloadButton?.setMode(2)
            } else {
                downloadButton?.setMode(1)
            }
        }
        downloadButton?.setIsShowVideoAdIcon(PushAdHandler.isAdEnabled(mActivity))
        // Click chain: if downA contains ".zip", storage permission is requested and
        // SimpleFragmentPermissionCallback continues to checkInstallPermission. Any other downA,
        // or a null one, goes straight to downloadOrClick.
        downloadButton?.setOnClickListener {
            if (gameBean?.downA != null) {
                // 带数据包的游戏需要存储权限
                if (gameBean?.downA?.contains(".zip") == true) {
                    // True below API 26, or when package installs are already allowed. It only
                    // adds the install-source clause to the reason text.
                    val canInstall = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mActivity.packageManager.canRequestPackageInstalls())
                    val permissions = arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    val reason = "该游戏含有数据包，需要申请存储权限" +
                            (if (canInstall) "" else "并且打开“允许安装未知应用”后") +
                            "才能进行下载安装"

                    // Read permission is recorded before the request and passed on as
                    // isShowDialog. If it was already granted, a confirm dialog comes before the
                    // settings screen; if it was just granted, the settings screen opens directly.
                    val hasPermissions = mActivity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

                    PermissionUtils.request(mActivity, permissions, reason, SimpleFragmentPermissionCallback(hasPermissions))
                    return@setOnClickListener
                }
            }
            downloadOrClick()
        }
        // For classid "41" the button text becomes "试玩". For that classid, or when ads are
        // enabled, the button's download-click listener opens AppManagerActivity.
        if ("41" == gameBean?.classid || PushAdHandler.isAdEnabled(mActivity)) {
            if ("41" == gameBean?.classid) {
                downloadButton?.setDownloadText("试玩")
            }
            downloadButton?.setOnClickDownloadListener(object : DownloadButton.DownloadClickListener {
                override fun onClickDownload() {
                    AppManagerActivity.start(mActivity, 2, false, true)
                }
            })
        }
        binding.sandBoxButton.init(game)
        // After one second, and only on a detail bind, isDownloadStatus "1" asks before
        // downloading. It asks only when downA is set and the package is not installed. "2" clicks
        // at once. The status is then cleared to "", so the prompt or click happens once.
        downloadButton?.postDelayed({
            if (isDetail && !TextUtils.isEmpty(isDownloadStatus) && !ActivityNavigator.isActivityFinished(mActivity)) {
                when (isDownloadStatus) {
                    "1" -> {
                        if (gameBean != null && !TextUtils.isEmpty(gameBean?.downA)
                            && !AppUtils.isInstalled(mActivity, gameBean?.packageName)
                        ) {
                            commonDialog = CommonDialog(mActivity, true)
                            commonDialog?.setMsg("是否开始下载该游戏？")
                            commonDialog?.setPositiveBtn(getString(R.string.sure)) {
                                // performClick goes through the click listener set above, so the
                                // permission and ad steps still apply.
                                downloadButton?.performClick()
                            }
                            commonDialog?.show()
                        }
                    }
                    "2" -> downloadButton?.performClick()
                }
                isDownloadStatus = ""
            }
        }, 1000)
    }

    fun setupScreenshots(rvImages: RecyclerView) {
        // The adapter is given gameBean with dataBean's extraInfo attached. Its item clicks open
        // the full-screen viewer through SimpleFragmentScreenshotClickListener.
        screenshotsAdapter = CommonGameScreenshotsAdapter(mActivity, true)
        screenshotsAdapter?.setShowFooter(false)
        screenshotsAdapter?.setOnItemClickedListener(com.a3733.cwbgamebox.ui.home.cdetail.SimpleFragmentScreenshotClickListener(rvImages, this))
        rvImages.setLayoutManager(LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false))
        rvImages.setAdapter(screenshotsAdapter)
        rvImages.setNestedScrollingEnabled(false)
        (rvImages.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        (rvImages.getItemAnimator() as SimpleItemAnimator).setChangeDuration(0)
        gameBean?.setExtraInfo(dataBean?.extraInfo)
        screenshotsAdapter?.setData(gameBean)
    }

    fun updateAlbumVisibility() {
        // The album is shown when there is a non-empty thumbnail URL or at least one big
        // screenshot.
        showAlbum = !ImageCheckUtils.isEmptyUrl(getImageUrl()) || !CollectionUtils.isEmpty(gameBean?.morepic?.big)
    }

    @SuppressLint("MissingInflatedId", "SetTextI18n", "InflateParams")
    fun setupAlbum() {
        if (!showAlbum) {
            return
        }

        val views = ArrayList<View>()
        if (!TextUtils.isEmpty(getImageUrl())) {
            val view =
                mActivity.layoutInflater.inflate(R.layout.layout_game_detail_album1, null, false)
            val ivImage = view.findViewById<ImageView>(R.id.image)
            val imageUrl = getImageUrl()
            if (imageUrl != null) {
                ImageLoader.loadWithPlaceholder(mActivity, imageUrl, ivImage, 0)
            }
            RxView.clicks(ivImage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The viewer list starts with the cover and its on-screen bounds. Then come
                    // the non-empty big screenshots, then one entry built from gameBean itself,
                    // and the viewer opens at 0. For example, a cover and 3 screenshots give 5
                    // entries.
                    if (TextUtils.isEmpty(getImageUrl())) {
                        return@subscribe
                    }
                    val list = ArrayList<ImageItem>()
                    val coverBean = NewImageBean(getImageUrl())
                    val rect = Rect()
                    ivImage?.getGlobalVisibleRect(rect)
                    coverBean.setBounds(rect)
                    list.add(coverBean)
                    if (!CollectionUtils.isEmpty(gameBean?.morepic?.big)) {
                        gameBean?.morepic?.big?.forEach { pic ->
                            if (!TextUtils.isEmpty(pic)) {
                                list.add(NewImageBean(pic))
                            }
                        }
                    }
                    gameBean?.setExtraInfo(dataBean?.extraInfo)
                    list.add(NewImageBean(gameBean))
                    ImageViewerNewActivity.start(mActivity, list, 0)
                }
            views.add(view)
        }
        if (gameBean?.morepic != null) {
            if (!CollectionUtils.isEmpty(gameBean?.morepic?.big)) {
                val view =
                    mActivity.layoutInflater.inflate(R.layout.layout_game_detail_album2, null, false)
                val rvImages = view.findViewById<RecyclerView>(R.id.rvImages)
                setupScreenshots(rvImages)
                views.add(view)
            }
        }

        // One page alone gets no tab strip, though two album tabs are still added below.
        if (views.size > 1) {
            binding.flTab.setVisibility(View.VISIBLE)
        } else {
            binding.flTab.setVisibility(View.GONE)
        }
        albumAdapter = AutoHeightPagerAdapter()
        binding.albumViewPager.adapter = albumAdapter
        albumAdapter?.setViews(views)
        // Tabs are cleared first, because setupAlbum runs on every detail bind. Exactly two tabs
        // are added, "宣传图" and "图集", whatever the page count.
        binding.albumTabLayout.removeAllTabs()

        for (i in 0..1) {
            binding.albumTabLayout.addTab(
                binding.albumTabLayout.newTab().setCustomView(R.layout.tablayout_item_common_detail_album)
            )
            val tvTitle = binding.albumTabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvTitle)

            if (i == 0) {
                tvTitle?.setText("宣传图")
                tvTitle?.setTextAppearance(mActivity, R.style.tab_detail_album_select_style)
            } else {
                tvTitle?.setText("图集")
                tvTitle?.setTextAppearance(mActivity, R.style.tab_detail_album_normal_style)
            }
        }
        binding.albumTabLayout.addOnTabSelectedListener(object : TabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_item_common_detail_album)
                }
                val tvTitle = tab.getCustomView()?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_detail_album_select_style)
                binding.albumViewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_item_common_detail_album)
                }
                val tvTitle = tab.getCustomView()?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_detail_album_normal_style)
            }
        })
        // Keeps the album tab strip in step when the album is swiped.
        binding.albumViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val tabAt = binding.albumTabLayout.getTabAt(position)
                tabAt?.select()
            }
        })
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindGameData(game: BeanGame?, detailBean: JBeanGameDetail?, isDetail: Boolean) {
        binding.tvSubtitle.setText(game?.subtitle)
        // Without a subtitle, the title is shown, or mainTitle if the title is empty. With a
        // subtitle, mainTitle is preferred. For example, subtitle "X", mainTitle "A" and title "A
        // X" show "A" with "X" under it.
        binding.tvGameName.setText(
            if (TextUtils.isEmpty(game?.subtitle))
                (if (TextUtils.isEmpty(game?.title)) game?.mainTitle else game?.title)
            else
                (if (!TextUtils.isEmpty(game?.mainTitle)) game?.mainTitle else game?.title)
        )
        binding.tvSubtitle.setVisibility(if (TextUtils.isEmpty(game?.subtitle)) View.GONE else View.VISIBLE)
        binding.tvTitle.setText(binding.tvGameName.text.toString())

        // 游戏名被省略时隐藏副标题
        binding.tvGameName.post {
            val ellipsized = TextViewUtils.isEllipsized(binding.tvGameName)
            binding.tvSubtitle.setVisibility(
                if (!ellipsized && !TextUtils.isEmpty(game?.subtitle)) View.VISIBLE else View.GONE
            )
        }

        // These run before setupDownloadButton, which reads whether btnUcDownload is shown.
        updateUcDownloadButton(game)
        updateH5Button(game)

        if (isDetail) {
            detailBean?.data?.extraInfo?.let { extraInfo ->
                if (!TextUtils.isEmpty(extraInfo.score)) {
                    binding.tvScoreCommentNum.setText("${extraInfo.commentCount}评价")
                    binding.tvScoreCommentNum.setVisibility(
                        if (TextUtils.isEmpty(extraInfo.commentCount) || extraInfo.commentCount == "0")
                            View.GONE
                        else
                            View.VISIBLE
                    )
                    binding.tvScore.setText(extraInfo.score)
                    binding.llScore.setVisibility(
                        if (extraInfo.score == "0.0" || extraInfo.score == "0" || extraInfo.score == "0.00")
                            View.GONE
                        else
                            View.VISIBLE
                    )
                } else {
                    binding.llScore.setVisibility(View.GONE)
                }
                showTopTags(extraInfo.specialTag)
                // The card648 layout decides its own visibility and reports it back through this
                // callback.
                binding.mCommonDetail648Layout.setDataAndUI(mActivity, dataBean) { visibility ->
                    binding.mCommonDetail648Layout.setVisibility(visibility)
                }
                updateBottomButton(extraInfo)

                if (extraInfo.svipText?.text?.isNotEmpty() == true) {
                    binding.mDetailSvipLayout.setVisibility(View.VISIBLE)
                    binding.mDetailSvipLayout.setDataAndUI(mActivity, extraInfo.svipText?.text)
                } else {
                    binding.mDetailSvipLayout.setVisibility(View.GONE)
                }
                showCateTags(extraInfo.cateInfo)
            }

            gameBean?.apply {
                ImageLoader.loadRound(mActivity, titlepic, binding.ivGameIcon, 8f, R.drawable.shape_place_holder_f0_10)
                setupBgThumb()

                // Both gradient stops are the same color, so this is an even tint over the blurred
                // root view.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#99000000"), Color.parseColor("#99000000"))
                )
                binding.blurView.background = gradientDrawable
                binding.blurView.setupWith(binding.root as ViewGroup)
                binding.blurView.setBlurEnabled(true)
                binding.blurView.setBlurRadius(15f)

                // Runs on every detail bind, and each call adds another offset listener to
                // appBarLayout.
                setupToolbarScroll()
                binding.tvGameVersion.text = if (isEmptyText(version)) "" else version
                binding.tvGameVersion.setVisibility(if (isEmptyText(version)) View.GONE else View.VISIBLE)

                // For these classids the header line shows the source company, or a fallback text,
                // with no arrow. For other classids it shows headText in green with a green arrow,
                // unless the color is null or "gray", which gives grey.
                if (classid == "70" || classid == "115" || classid == "41") {
                    binding.tvGameIconBottom.setTextColor(mActivity.resources.getColor(R.color.color_93999f))
                    binding.tvGameIconBottom.text = if (TextUtils.isEmpty(dataBean?.extraInfo?.companyName))
                        "来自互联网" else "来源于：${dataBean?.extraInfo?.companyName}"
                    binding.tvGameIconBottom.setCompoundDrawables(null, null, null, null)
                } else {
                    val bottomTextColor = if (dataBean?.extraInfo?.headText?.color != null && dataBean?.extraInfo?.headText?.color != "gray")
                        R.color.color_1CCE94 else R.color.color_93999f

                    binding.tvGameIconBottom.setTextColor(mActivity.resources.getColor(bottomTextColor))
                    binding.tvGameIconBottom.text = dataBean?.extraInfo?.headText?.text

                    val bottomDrawable = mActivity.resources.getDrawable(R.mipmap.ic_detail_kaifu_arrow)
                    if (dataBean?.extraInfo?.headText?.color != null && dataBean?.extraInfo?.headText?.color != "gray") {
                        bottomDrawable?.colorFilter =
                            PorterDuffColorFilter(mActivity.resources.getColor(R.color.color_1CCE94), PorterDuff.Mode.SRC_IN)
                    } else {
                        bottomDrawable?.colorFilter =
                            PorterDuffColorFilter(mActivity.resources.getColor(R.color.color_93999f), PorterDuff.Mode.SRC_IN)
                    }
                    binding.tvGameIconBottom.setCompoundDrawablesWithIntrinsicBounds(null, null, bottomDrawable, null)
                }

                updateAlbumVisibility()
                binding.ivCollection.setSelected(isFavorite)
                updateCollectIcon()
                // With an album, the picture area wraps its content, the white card overlaps it by
                // 15 dp, and the status bar text is light. Without one, the picture area is 0
                // high, the toolbar moves down by the status bar height, and the icons turn dark.
                if (showAlbum) {
                    binding.mStatusBar.visibility = View.VISIBLE
                    val lp = binding.clPicLayout.getLayoutParams()
                    (lp as LinearLayout.LayoutParams).height = LinearLayout.LayoutParams.WRAP_CONTENT
                    binding.ivShadowDetailTop.visibility = View.VISIBLE
                    val wlp = binding.roundWhiteLayout.getLayoutParams()
                    (wlp as LinearLayout.LayoutParams).topMargin = -DensityUtil.dp2px(15f)
                    binding.ivNoImageTop.visibility = View.GONE
                    val llp = binding.gameLayout.getLayoutParams()
                    (llp as LinearLayout.LayoutParams).topMargin = DensityUtil.dp2px(14f)
                    val tlp = binding.toolBarLayout.getLayoutParams()
                    (tlp as Toolbar.LayoutParams).topMargin = 0
                    ActivityNavigator.setStatusBarTextDark(mActivity, false)
                } else {
                    binding.mStatusBar.visibility = View.GONE
                    val lp = binding.clPicLayout.getLayoutParams()
                    (lp as LinearLayout.LayoutParams).height = 0
                    binding.ivShadowDetailTop.visibility = View.GONE
                    val wlp = binding.roundWhiteLayout.getLayoutParams()
                    (wlp as LinearLayout.LayoutParams).topMargin = 0
                    binding.ivNoImageTop.visibility = View.VISIBLE
                    val llp = binding.gameLayout.getLayoutParams()
                    (llp as LinearLayout.LayoutParams).topMargin = 0
                    val tlp = binding.toolBarLayout.getLayoutParams()
                    (tlp as Toolbar.LayoutParams).topMargin = DensityUtil.getStatusBarHeight(resources)
                    ActivityNavigator.setStatusBarTextDark(mActivity, true)

                    binding.ivDetailMore.setColorFilter(mActivity.resources.getColor(R.color.color_191b1f))
                    binding.ivDetailMoreLayout.setBackgroundResource(0)
                    binding.ivBack.setColorFilter(mActivity.resources.getColor(R.color.color_191b1f))
                    binding.ivBackLayout.setBackgroundResource(0)
                }

                // Exactly one info block and one button row are shown, in this order: PC cloud
                // game, whale game, then common. The up-owner layout is INVISIBLE rather than
                // GONE, so its space stays reserved.
                if (isPcCloudGame) {
                    binding.llCommonInfo.setVisibility(View.GONE)
                    binding.llPcGameInfo.setVisibility(View.VISIBLE)
                    binding.llWhaleGameInfo.setVisibility(View.GONE)
                    if (dataBean?.extraInfo?.upInfo != null) {
                        binding.pcUpLayout.visibility = View.VISIBLE
                        binding.pcUpLayout.setDataAndUI(mActivity, dataBean)
                    } else {
                        binding.pcUpLayout.visibility = View.INVISIBLE
                    }
                    binding.llCommonBtn.setVisibility(View.GONE)
                    binding.llPcCloudBtn.setVisibility(View.VISIBLE)
                    binding.llWhaleBtn.setVisibility(View.GONE)
                } else if (isWhaleGame) {
                    binding.llCommonInfo.setVisibility(View.GONE)
                    binding.llPcGameInfo.setVisibility(View.GONE)
                    binding.llWhaleGameInfo.setVisibility(View.VISIBLE)
                    if (dataBean?.extraInfo?.upInfo != null) {
                        binding.whaleUpLayout.visibility = View.VISIBLE
                        binding.whaleUpLayout.setDataAndUI(mActivity, dataBean)
                    } else {
                        binding.whaleUpLayout.visibility = View.INVISIBLE
                    }
                    binding.llCommonBtn.setVisibility(View.GONE)
                    binding.llPcCloudBtn.setVisibility(View.GONE)
                    binding.llWhaleBtn.setVisibility(View.VISIBLE)
                    binding.mDownloadButton.setTextSize(16f)
                    binding.mDownloadButton.setHeight(DensityUtil.dp2px(44f))
                    // Inside apply, this is gameBean, so the whale download button is set up with
                    // the refreshed game.
                    binding.mDownloadButton.init(mActivity, this)
                } else {
                    binding.llCommonInfo.setVisibility(View.VISIBLE)
                    binding.llPcGameInfo.setVisibility(View.GONE)
                    binding.llWhaleGameInfo.setVisibility(View.GONE)
                    binding.llCommonBtn.setVisibility(View.VISIBLE)
                    binding.llPcCloudBtn.setVisibility(View.GONE)
                    binding.llWhaleBtn.setVisibility(View.GONE)
                }
            }

            // These run after the apply block, because setupAlbum needs the showAlbum value
            // computed there.
            setupTabs()
            setupAlbum()
        }

        // The size is written only when it is non-empty and not "0"; otherwise the earlier text
        // stays.
        if (!TextUtils.isEmpty(gameBean?.sizeA) && "0" != gameBean?.sizeA) {
            binding.tvGameSize.text = game?.sizeA
        }
        setupDownloadButton(game, isDetail)
        // A null game or any addSandbox other than 0 hides the H5, GM and UC buttons, overriding
        // what the update methods decided. For example, addSandbox 1 hides all three even for a
        // game with h5Url.
        if (!(game != null && game.addSandbox == 0)) {
            binding.btnH5Start.setVisibility(View.GONE)
            binding.btnGmUrl.setVisibility(View.GONE)
            binding.btnUcDownload.setVisibility(View.GONE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2222 with data is handled. A missing is_favorite extra keeps the
        // current flag.
        if (requestCode == 2222 && data != null) {
            val game = gameBean
            if (game != null) {
                game.isFavorite = data.getBooleanExtra("is_favorite", game.isFavorite)
                binding.ivCollection.setSelected(game.isFavorite)
                updateCollectIcon()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes the three stored subscriptions, then unregisters the collect receiver and
        // closes the auto-download prompt.
        RxBus.dispose(reloadSubscription)
        RxBus.dispose(favoriteSubscription)
        RxBus.dispose(payStatusSubscription)
        val receiver = collectReceiver
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver)
        }
        if (commonDialog != null && commonDialog?.isShowing == true) {
            commonDialog?.dismiss()
        }
    }

    /**
     * Reads "game_id" and the "boolean" extra. A missing "boolean" reads as false, so such a
     * broadcast marks the game as not collected.
     */
    class CollectReceiver(val onCollect: (String?, Boolean) -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val id = intent.getStringExtra("game_id")
                val isCollect = intent.getBooleanExtra("boolean", false)
                onCollect(id, isCollect)
            }
        }
    }

    fun getImageUrl(): String? {
        // All cover logic (album, blur background, showAlbum) is driven by this one URL.
        return CommonUtils2.getGameVideoThumb(gameBean)
    }

    fun updateUcDownloadButton(game: BeanGame?) {
        // The button appears only when the package is not installed, isUcDl is not 0,
        // DownloadManager has no record for the id, and isUcDl is 1 or 2. It is hidden if payment
        // is needed. For example, isUcDl 3 with no record falls through and ends GONE.
        if (!AppUtils.isInstalled(mActivity, game?.packageName) && game?.isUcDl() != 0) {
            val info = game?.id?.let { DownloadManager.getInstance().getDownloadInfo(it) }
            if (info == null) {
                binding.btnUcDownload.visibility = if (game?.isNeedPay == true) View.GONE else View.VISIBLE
                val ucDl = game?.isUcDl()
                if (ucDl == 1) {
                    binding.btnUcDownload.setText(R.string.uc_download)
                    return
                }
                if (ucDl == 2) {
                    binding.btnUcDownload.setText(R.string.pea_pod_download)
                    return
                }
            }
        }
        binding.btnUcDownload.visibility = View.GONE
    }

    fun updateH5Button(game: BeanGame?) {
        // Mode 0 needs both h5Url and downA. Mode 1 keeps the space but hides the button. Mode 2
        // shows it with the coming_soon text. In modes 0 and 2 a game that needs payment hides it,
        // and any other mode leaves it unchanged.
        when (AppSettings.getInstance().getH5Mode()) {
            0 -> if (TextUtils.isEmpty(game?.h5Url) || TextUtils.isEmpty(game?.downA)) {
                binding.btnH5Start.setVisibility(View.GONE)
            } else {
                binding.btnH5Start.setVisibility(if (game == null || !game.isNeedPay) View.VISIBLE else View.GONE)
            }
            1 -> binding.btnH5Start.setVisibility(View.INVISIBLE)
            2 -> {
                binding.btnH5Start.setVisibility(if (game == null || !game.isNeedPay) View.VISIBLE else View.GONE)
                binding.btnH5Start.setText(getString(R.string.coming_soon))
            }
        }
    }

    fun updateCollectIcon() {
        // The white icon on a dark oval is used only while expanded with an album; otherwise the
        // black icon on no background. The selected icon is the same in both cases.
        if (isExpanded && showAlbum) {
            binding.ivCollection.setImageResource(if (binding.ivCollection.isSelected) R.mipmap.ic_common_detail_collect_p else R.mipmap.ic_common_detail_collect_white)
            binding.ivCollectionLayout.setBackgroundResource(R.drawable.shape_black59_oval)
        } else {
            binding.ivCollection.setImageResource(if (binding.ivCollection.isSelected) R.mipmap.ic_common_detail_collect_p else R.mipmap.ic_common_detail_collect_black)
            binding.ivCollectionLayout.setBackgroundResource(0)
        }
    }

    fun showTopTags(topTags: List<RowBean.RankBean>?) {
        // The old tags are always removed. Each tag gets an outlined rounded box and an icon only
        // when bean.icon is set.
        if (CollectionUtils.isEmpty(topTags)) {
            binding.horizontalTagGroup.setVisibility(View.GONE)
        } else {
            binding.horizontalTagGroup.setVisibility(View.VISIBLE)
        }
        binding.gameLayoutTag.removeAllViews()
        if (topTags != null) {
            topTags.forEachIndexed { index, bean ->
                val view = LayoutInflater.from(mActivity).inflate(R.layout.tag_common_h, null, false)
                val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
                val tvName = view.findViewById<TextView>(R.id.tvName)
                view.background = DrawableUtils.createRoundRect(
                    0, DensityUtil.dp2px(4f), DensityUtil.dp2px(0.5f), Color.parseColor("#E3E5E8")
                )
                tvName.text = bean.title
                if (!TextUtils.isEmpty(bean.icon)) {
                    ImageLoader.load(mActivity, bean.icon, ivIcon)
                    ivIcon.visibility = View.VISIBLE
                } else {
                    ivIcon.visibility = View.GONE
                }
                binding.gameLayoutTag.addView(view)
                // Margins: the first tag gets 0 start margin; every later tag gets 6 dp start, and
                // the last one also gets 6 dp end. For example, 3 tags give 0, 6 and 6+6. A single
                // tag gets no end margin.
                if (index > 0) {
                    ViewUtils.setMarginStart(view, DisplayDensityUtil.dp2px(6f))
                    if (index == topTags.size - 1) {
                        ViewUtils.setMarginEnd(view, DisplayDensityUtil.dp2px(6f))
                    }
                } else {
                    ViewUtils.setMarginStart(view, 0)
                }
            }
        }
    }

    fun showCateTags(topTags: List<DetailTypeBean>?) {
        // Builds plain filled text chips with the same margin pattern as showTopTags, but with 8
        // dp gaps.
        if (CollectionUtils.isEmpty(topTags)) {
            binding.pcGameTagGroup.setVisibility(View.GONE)
        } else {
            binding.pcGameTagGroup.setVisibility(View.VISIBLE)
        }
        binding.pcGameLayoutTag.removeAllViews()
        if (topTags != null) {
            topTags.forEachIndexed { index, bean ->
                val view = TextView(mActivity)
                view.text = bean.title
                view.gravity = Gravity.CENTER
                view.textSize = 11f
                view.setTextColor(mActivity.resources.getColor(R.color.color_86))
                view.background = DrawableUtils.createRoundRect(
                    Color.parseColor("#0D000000"), DensityUtil.dp2px(4f), DensityUtil.dp2px(1f), 0
                )
                view.setPadding(
                    DisplayDensityUtil.dp2px(4f), DisplayDensityUtil.dp2px(2f),
                    DisplayDensityUtil.dp2px(4f), DisplayDensityUtil.dp2px(2f)
                )
                binding.pcGameLayoutTag.addView(view)
                if (index > 0) {
                    ViewUtils.setMarginStart(view, DisplayDensityUtil.dp2px(8f))
                    if (index == topTags.size - 1) {
                        ViewUtils.setMarginEnd(view, DisplayDensityUtil.dp2px(8f))
                    }
                } else {
                    ViewUtils.setMarginStart(view, 0)
                }
            }
        }
    }

    fun updateBottomButton(extraInfo: JBeanGameDetail.ExtraInfo?) {
        // Matches the flBottomLeft click routing. Types 1 and 2 show the fuli label with a gift or
        // coupon icon. Type 3, or no bottomBtn, shows the comment label. Any other type leaves the
        // views as they are.
        if (extraInfo?.bottomBtn != null) {
            val bottomBtn = extraInfo.bottomBtn ?: return
            val type = bottomBtn.type
            if (type == 1 || type == 2) {
                binding.tvBottomFuli.setVisibility(View.VISIBLE)
                binding.ivBottomFuliFlag.setVisibility(View.VISIBLE)
                binding.tvBottomComment.setVisibility(View.GONE)
                binding.ivBottomFuliFlag.setImageResource(
                    if (bottomBtn.type == 1) R.mipmap.ic_common_d_bottom_take_gift
                    else R.mipmap.ic_common_d_bottom_take_coupon
                )
                return
            }
            if (type != 3) {
                return
            }
        }
        binding.tvBottomFuli.setVisibility(View.GONE)
        binding.ivBottomFuliFlag.setVisibility(View.GONE)
        binding.tvBottomComment.setVisibility(View.VISIBLE)
    }

    fun showTipDialog(msgStr: String?, positiveBtnStr: String?, type: Int) {
        val dialog = Common3Dialog(mActivity, true)
        dialog.setMsg(msgStr)
        dialog.setPositiveBtn(positiveBtnStr) {
            // Positive button: type 0 goes to the main screen after a short delay, type 1 opens
            // the card page, and any other type just closes the dialog.
            if (type != 0) {
                if (type == 1) {
                    ActionRouter2.openCardPage(mActivity)
                }
            } else {
                delayedJumpToMain()
            }
        }
        dialog.setCancelBtn(getString(R.string.got_it), null)
        dialog.show()
    }

    @RequiresApi(api = 26)
    fun openUnknownSourceSettings() {
        // Opens the system screen for this package's "install unknown apps" permission. That
        // action exists only from API 26, hence the annotation.
        val uri = Uri.parse("package:" + mActivity.packageName)
        startActivity(Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri))
    }

    fun setTabBadgeText(index: Int, text: String?) {
        val tab = tabLayout.getTabAt(index)
        if (tab == null || tab.customView == null) return
        val sub = tab.customView?.findViewById<TextView>(R.id.tvTitleSub)
        // This only ever shows the badge. Empty or "0" text leaves any earlier badge as it was.
        if (sub != null && !TextUtils.isEmpty(text) && "0" != text) {
            sub.visibility = View.VISIBLE
            sub.text = text
        }
    }

    // 领取 648 卡
    fun takeCard648() {
        // Needs card648Info. A response code above 0 counts as success: the button text switches
        // to the use state, the returned cardpass is stored, and it is shown in a dialog.
        if (dataBean?.extraInfo?.card648Info == null) return
        LoadingDialogUtil.show(mActivity)
        ApiManager.getInstance().takeCard(
            dataBean?.extraInfo?.card648Info?.id, "0", mActivity,
            1, object : ApiCallback<JBeanGetCardNumber?>() {
                override fun onOk(bean: JBeanGetCardNumber?) {
                    LoadingDialogUtil.dismiss()
                    ToastUtils.show(mActivity, bean?.msg)

                    val data = bean?.data
                    val code = bean?.code

                    if (code!! > 0) {
                        binding.mCommonDetail648Layout.setTv648TakeTextToUse()
                        dataBean?.extraInfo?.card648Info?.cardpass = data?.cardpass
                        SignTaskDoneDialog(
                            mActivity, gameBean, data?.cardpass
                        ).show()
                    }
                }

                override fun onNg(code: Int, msg: String) {
                    LoadingDialogUtil.dismiss()
                }
            })
    }

    fun toggleFavorite() {
        LoadingDialogUtil.show(mActivity)
        val game = gameBean
        if (game != null) {
            // Sends the current isFavorite flag and takes bean.isData as the new state, so the
            // server decides the result. The loading dialog is closed on both success and failure.
            ApiManager.getInstance().favoriteGame(game.classid, game.id, game.isFavorite, mActivity, object : ApiCallback<JBeanBaseBoolean?>() {
                override fun onOk(bean: JBeanBaseBoolean?) {
                    LoadingDialogUtil.dismiss()
                    if (bean != null) {
                        gameBean?.isFavorite = bean.isData
                        binding.ivCollection.setSelected(bean.isData)
                        updateCollectIcon()
                        ToastUtils.show(mActivity, bean.msg)
                    }
                }

                override fun onNg(code: Int, msg: String) {
                    LoadingDialogUtil.dismiss()
                }
            })
        }
    }

    // 没有可领取的 648 卡
    fun isCard648Empty(extraInfo: JBeanGameDetail.ExtraInfo?): Boolean {
        // A card counts as available only when extraInfo and card648Info exist and the status is
        // not 0.
        return extraInfo == null || extraInfo.card648Info == null || extraInfo.card648Info.status == 0
    }

    fun takeCard() {
        if (!ActionRouter2.requireLogin(mActivity, true)) return
        // 文本为“领取”时领取，否则展示已领取的卡密
        if (binding.mCommonDetail648Layout.getTv648Take().getText() == mActivity.getString(R.string.s_detail_to_take)) {
            if (dataBean?.extraInfo?.card648Info == null) return
            takeCard648()
        } else {
            if (dataBean?.extraInfo?.card648Info != null) {
                SignTaskDoneDialog(
                    mActivity, gameBean,
                    dataBean?.extraInfo?.card648Info?.cardpass
                ).show()
            }
        }
    }

    fun setTabBadgeCount(index: Int, count: Int) {
        val tab = tabLayout.getTabAt(index)
        if (tab == null) return
        // Counts above 999 show as "999+", so 1500 becomes "999+". A count of 0 or less leaves the
        // badge as it was.
        val strCount = if (count > 999) "999+" else count.toString()

        if (tab.customView != null) {
            val subTvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitleSub)
            if (subTvTitle != null && count > 0) {
                subTvTitle.visibility = View.VISIBLE
                subTvTitle.text = strCount
            }
        }
    }

    fun getCommentTabIndex(): Int {
        // Returns the last page whose title contains the comment2 string, or 0 if none does.
        var index = 0
        for (i in 0 until pagerAdapter.getCount()) {
            if (!TextUtils.isEmpty(pagerAdapter.getPageTitle(i))) {
                val tabTitle = pagerAdapter.getPageTitle(i)
                if (tabTitle?.contains(mActivity.getResources().getString(R.string.comment2)) == true) {
                    index = i
                }
            }
        }
        return index
    }

    // 选中 mTabIndex 对应标题的 tab
    fun selectTab() {
        // mTabIndex is matched against literal titles, and the last page whose title contains that
        // text wins. An unknown index gives "", which every non-empty title contains, so the last
        // tab is chosen. No match keeps page 0.
        val title = when (mTabIndex) {
            0 -> "详情"
            1 -> "评价"
            2 -> "礼包"
            3 -> "合集"
            4 -> "交易"
            5 -> "工具箱"
            6 -> "UP资源"
            else -> ""
        }
        var index = 0
        for (i in 0 until pagerAdapter.getCount()) {
            if (!TextUtils.isEmpty(pagerAdapter.getPageTitle(i))) {
                val pageTitle = pagerAdapter.getPageTitle(i)
                if (pageTitle?.contains(title) == true) {
                    index = i
                }
            }
        }
        // Not animated, because this sets the first page the user sees.
        viewPager.setCurrentItem(index)
    }

    fun checkCommentTab() {
        // Animated jump to the comments page, found by title as in getCommentTabIndex.
        viewPager?.setCurrentItem(getCommentTabIndex(), true)
    }

    fun checkTabByPosition(tabIndex: Int) {
        viewPager?.setCurrentItem(tabIndex, true)
    }

    fun showRebatesDialog() {
        // These three dialogs differ only in ShowMode.
        GameDetailGiftDialog(
            mActivity, gameBean, true, true, true, GameDetailGiftDialog.ShowMode.SHOW_REBATES
        ).show()
    }

    fun showGiftDialog() {
        GameDetailGiftDialog(mActivity, gameBean, true, true, true, GameDetailGiftDialog.ShowMode.SHOW_GIFT).show()
    }

    fun showVoucherDialog() {
        GameDetailGiftDialog(
            mActivity, gameBean, true, true, true, GameDetailGiftDialog.ShowMode.SHOW_VOUCHER
        ).show()
    }

    fun delayedJumpToMain() {
        // Waits 100 ms, then opens the main screen and posts a string event on RxBus.
        Handler(Looper.getMainLooper()).postDelayed({
            MainActivity.start(mActivity, null)
            RxBus.getInstance().post("jump_xiao_hao_trans")
        }, 100)
    }

    fun showInterstitialAd(isRetry: Boolean) {
        // isRetry is not used. The listener downloads when the reward callback fires.
        AdSdkHolder.show(mActivity, AdSdkHolder.adId, SimpleFragmentRewardCallback())
    }

    fun showRewardAd(isRetry: Boolean) {
        rewardVideoAd = AdConfig.loadRewardVideo(
            mActivity, AdConfig.adId,
            object : AdConfig.RewardCallback {
                // Downloads whatever isReward is, so a skipped or failed ad still starts the
                // download.
                override fun onReward(isReward: Boolean) {
                    clickDownload()
                }

                override fun onLoaded() {
                    // Shows the ad only if it has not been shown and is still valid. Otherwise the
                    // download goes ahead through onReward(false).
                    if (rewardVideoAd != null && rewardVideoAd?.hasShown() == false && rewardVideoAd?.isValid == true) {
                        rewardVideoAd?.showAD()
                    } else {
                        onReward(false)
                    }
                }
            })
    }

    // 下载前展示广告，两种广告都可用时交替展示
    fun showAdThenDownload() {
        // BtGameDetailActivity.adTimes is a shared static counter. When both ad kinds are
        // available, it gets a random 0 or 1 while it is 0, and increments after that. An even
        // value gives the reward ad and an odd value the interstitial. For example, a random 1
        // shows the interstitial, then 2 shows reward, then 3 interstitial; a random 0 stays 0 and
        // is drawn again next time.
        val isInterValid = AdSdkHolder.isEnabled && !TextUtils.isEmpty(AdSdkHolder.adId)
        val isRewardValid = AdConfig.isEnabled && !TextUtils.isEmpty(AdConfig.adId)
        var realShow = false

        if (isInterValid && isRewardValid) {
            BtGameDetailActivity.adTimes = if (BtGameDetailActivity.adTimes == 0) Random().nextInt(2) else BtGameDetailActivity.adTimes + 1
            realShow = true
            if (BtGameDetailActivity.adTimes % 2 == 0) {
                showRewardAd(true)
            } else {
                showInterstitialAd(true)
            }
        } else if (isInterValid) {
            realShow = true
            showInterstitialAd(false)
        } else if (isRewardValid) {
            realShow = true
            showRewardAd(false)
        }
        // When neither ad kind is configured, the download starts right away.
        if (!realShow) {
            clickDownload()
        }
    }

    fun clickDownload() {
        val button = downloadButton
        // Calls the button's own onClick rather than performClick, which would run the
        // setupDownloadButton listener and its permission and ad steps again. If the button does
        // not implement View.OnClickListener, nothing happens.
        if (button != null && button is View.OnClickListener) {
            button.onClick(button)
        }
    }

    fun downloadOrClick() {
        // An ad comes first only when the button is in its download state and ads are enabled; any
        // other state, such as install or open, clicks at once.
        if (downloadButton?.isDownloadState() == true && PushAdHandler.isAdEnabled(mActivity)) {
            showAdThenDownload()
        } else {
            clickDownload()
        }
    }

    fun checkInstallPermission(isShowDialog: Boolean) {
        // On API 26+ without install permission, the missing permission is recorded in
        // UserManager2 and the user is sent to settings, with or without a confirm dialog. The
        // download does not resume when they come back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mActivity.packageManager.canRequestPackageInstalls()) {
            UserManager2.getInstance().setInstallPermitted(false)
            if (isShowDialog) {
                DialogUtils.showConfirm(
                    mActivity,
                    "该游戏含有数据包，请打开“允许安装未知应用”后才能下载安装"
                ) { _, _ -> openUnknownSourceSettings() }
            } else {
                openUnknownSourceSettings()
            }
            return
        }
        downloadOrClick()
    }

    inner class SimpleFragmentPermissionCallback(private val hasReadPermission: Boolean) : PermissionCallback {
        override fun onResult(allGranted: Boolean, grantResults: MutableList<Int>) {
            // Acts only when every requested permission was granted. A denial ends the chain
            // quietly.
            if (allGranted) {
                checkInstallPermission(hasReadPermission)
            }
        }
    }

    private inner class SimpleFragmentRewardCallback : AdSdkHolder.Listener {
        override fun onReward(isReward: Boolean) {
            clickDownload()
        }
    }

    /**
     * Builds the viewer list from all big screenshots. Each entry gets the on-screen bounds of the
     * item at the same adapter position; an off-screen item gets an empty rect. The viewer opens
     * at the tapped position.
     */
    private inner class SimpleFragmentScreenshotClickListener(
        val rvImages: RecyclerView,
        val fragment: CommonGameDetailSimpleFragment
    ) : HMBaseAdapter.OnItemClickListener<String> {
        override fun onItemClicked(itemView: View?, data: String?, position: Int) {
            val displayList = ArrayList<ImageItem>()
            fragment.gameBean?.morepic?.big?.forEachIndexed { index, pic ->
                val imageBean = NewImageBean(pic)
                val rect = Rect()
                rvImages.layoutManager?.findViewByPosition(index)?.getGlobalVisibleRect(rect)
                imageBean.setBounds(rect)
                displayList.add(imageBean)
            }
            ImageViewerNewActivity.start(mActivity, displayList, position)
        }
    }
}
