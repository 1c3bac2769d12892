/*
 * Shows the detail screen for one game: a header with icon, names, score, tags and welfare
 * counters, an album pager of cover, video and screenshots, a tab pager of fragments, and a bottom
 * bar with download, H5, GM, UC and comment buttons. The screen is first bound from the BeanGame
 * passed in the intent. onPostCreate then calls loadGameDetail, whose reply replaces game,
 * detailBean and detailData and rebinds everything through bindGameInfo with resetUpLayout true.
 * bindGameInfo is the hub: it calls the bind helpers, rebuilds tabs and album, sets up the
 * download button and schedules runPendingAction. RxBus subscriptions and a broadcast receiver
 * keep favourite and paid state in step with other screens until onDestroy releases them.
 */
package com.a3733.cwbgamebox.ui.home.cdetail

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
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
import bus.RxBus
import cn.luhaoming.libraries.photoviewer.PhotoItem
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailToolBoxFragment
import com.a3733.cwbgamebox.ui.gamedetail.UpGameDetailCollectionListFragment
import com.a3733.cwbgamebox.ui.home.simulator.SimulatorCommentFragment
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.widget.dialog.SignTaskDoneDialog
import com.a3733.cwbgamebox.widget.vp.AutoHeightPagerAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.CommonGameScreenshotsAdapter
import com.a3733.gamebox.adapter.PayCoinTagAdapter
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.DetailTypeBean
import com.a3733.gamebox.bean.JBeanBaseBoolean
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.bean.JBeanGetCardNumber
import com.a3733.gamebox.bean.NewImageBean
import com.a3733.gamebox.bean.RowBean
import com.a3733.gamebox.bean.cy.JBeanCommentList
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.ActivityCommonGameDetailBinding
import com.a3733.gamebox.widget.JCVideoPlayerInner
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import com.a3733.gamebox.download.DownloadButton
import com.a3733.gamebox.download.DownloadManager
import com.a3733.gamebox.okserver.download.DownloadInfo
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
import common.StringUtils
import event.PayEvent
import app.cloud.CommonUtils2
import helper.ReceiverHelper
import image.ImageLoader
import interstitial.InterstitialAdManager
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import listener.TabSelectedListener
import manager.ConfigManager
import manager.SettingManager
import manager.StatsManager
import manager.UcDownloadManager
import manager.UserManager
import utils.SizeUtils
import reward.RewardAdManager
import tools.AdSwitch
import utils.TipDialogHelper as DialogHelper
import helper.DrawableUtils
import collection.ListUtils
import app.adpopup.PriceUtil as NumberUtils
import tools.PageRouter
import util.ActivityNavigator as ActivityUtils
import util.DialogUtils
import util.DisplayUtils
import util.LoadingDialogUtil as LoadingUtils
import app.adpopup.AppUtils as PackageUtils
import util.PermissionUtils
import util.ToastUtils
import util.ViewUtils as ViewMarginUtils

/**
 * viewPager, tabLayout and pagerAdapter are not declared here; they come from BaseVBTabActivity,
 * and setupViewPager overrides the base hook that links them.
 */
@SuppressLint("CheckResult", "SetTextI18n")
class CommonGameDetailActivity : BaseVBTabActivity<ActivityCommonGameDetailBinding>() {

    /**
     * The game being shown. It starts as the intent's bean and is replaced by the server's detail
     * bean in loadGameDetail, so every later read sees the fresh copy and its favourite, pay and
     * extra fields.
     */
    var game: BeanGame? = null
    /**
     * Tab to select once tabs are built, from the index extra. initTabs treats the value 90 apart:
     * when the detail asks for the toolbox, it jumps to the last added regular tab.
     */
    var initialTabIndex = 0
    /**
     * Pending action from the IS_DOWNLOAD extra: "1" asks before downloading, "2" clicks download
     * at once. runPendingAction sets it to an empty string once handled, so later rebinds do not
     * repeat it.
     */
    var pendingAction: String? = null
    var isMod = false
    /**
     * Confirmation dialog created by runPendingAction; kept in a field so onDestroy can dismiss it
     * if it is still showing.
     */
    var commonDialog: CommonDialog? = null
    /**
     * Last server reply and its data part. Both stay null until the first successful load, and
     * several bind helpers read detailData directly rather than the detail passed to them.
     */
    var detailBean: JBeanGameDetail? = null
    var detailData: JBeanGameDetail.DataBean? = null

    /**
     * The three RxBus subscriptions made in subscribeEvents; onDestroy disposes each one.
     */
    var messageSubscription: Disposable? = null
    var favoriteSubscription: Disposable? = null
    var orderSubscription: Disposable? = null
    /**
     * Receiver registered in subscribeEvents for collect broadcasts and unregistered in onDestroy
     * when set.
     */
    var collectReceiver: CollectReceiver? = null

    /**
     * The download button held inside sandBoxButton, taken in initView. bindDownloadButton
     * configures it and the ad and permission flows end by clicking it.
     */
    var downloadButton: DownloadButton? = null
    /**
     * Reward video returned by showRewardAd, read back in its own onLoaded callback to decide
     * whether to show it.
     */
    var rewardVideoAd: RewardVideoAD? = null

    var albumAdapter: AutoHeightPagerAdapter? = null
    var screenshotsAdapter: CommonGameScreenshotsAdapter? = null

    /**
     * Set by bindGift and bindCoupon to whether a gift count or a positive coupon sum was shown.
     */
    var hasGift = false
    var hasCoupon = false
    /**
     * Index of the comment tab for its badge: initTabs sets 2 for the welfare layout and 1 for the
     * regular layout.
     */
    var commentTabIndex = 0

    /**
     * True while the header is expanded (scroll ratio at or below 0.61). initBlurToolbar flips it
     * and updateCollectIcon reads it to choose white or dark icons.
     */
    var toolbarLight = true
    /**
     * True when the game has a cover URL, which selects the immersive header with its image and
     * light icons; false selects the compact header with dark icons.
     */
    var showStatusBar = true

    /**
     * Detail tab fragment, created again on every initTabs call.
     */
    var detailFragment: CommonGameDetailFragment? = null

    /**
     * Forwards a collect broadcast's game_id and boolean extras to the callback. A null intent is
     * ignored, and a missing boolean extra counts as not collected.
     */
    class CollectReceiver(
        val onCollect: (gameId: String?, isCollected: Boolean) -> Unit
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val gameId = intent.getStringExtra("game_id")
                val isCollect = intent.getBooleanExtra("boolean", false)
                onCollect(gameId, isCollect)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_common_game_detail

    /**
     * Reads the launch extras. onNewIntent calls this again after setIntent, so a reused screen
     * picks up the new game, tab, pending action and mod flag.
     */
    override fun readIntentExtras() {
        game = intent.getSerializableExtra("item") as BeanGame?
        initialTabIndex = intent.getIntExtra("index", 0)
        pendingAction = intent.getStringExtra("IS_DOWNLOAD")
        isMod = intent.getBooleanExtra("is_mod", false)
    }

    /**
     * Wires every click. Each stream is throttled to the first event per second, so a double tap
     * cannot open a screen, dialog or request twice.
     */
    fun initListener() {
        RxView.clicks(binding.ivBackLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            finish()
        }

        // The icon opens the image viewer only for logged-in users and only when the game has a
        // title picture.
        RxView.clicks(binding.ivGameIcon).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            val url = game?.titlepic
            if (!isEmpty(url) && UserManager.getInstance().isLogin()) {
                ImageViewerNewActivity.start(mActivity, binding.ivGameIcon, url)
            }
        }

        RxView.clicks(binding.ivCollectionLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            collectGame()
        }

        RxView.clicks(binding.ivDetailMoreLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            if (game != null) {
                DialogHelper.getInstance().showMoreDialog(mActivity, game)
            }
        }

        // The bottom-left button follows the type bindBottomBtn used. Type 1 opens the 648 card
        // flow when its label is not the 无 placeholder and the gift dialog otherwise, type 2 opens
        // vouchers, type 3 or no button at all posts a comment, and any other type does nothing.
        RxView.clicks(binding.flBottomLeft).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            val bottomBtn = detailData?.extraInfo?.bottomBtn
            if (bottomBtn != null) {
                // qq, ww and ee re-read the same chain with early returns, so the when below works
                // on non-null values.
                val qq = detailData ?: return@subscribe
                val ww = qq.extraInfo ?: return@subscribe
                val ee = ww.bottomBtn ?: return@subscribe
                when (ee.type) {
                    1 -> {
                        if (binding.tv648Take.text.toString() != "无") {
                            onTake648Click()
                        } else {
                            showGiftDialog()
                        }
                        return@subscribe
                    }
                    2 -> {
                        showVoucherDialog()
                        return@subscribe
                    }
                    3 -> { /* fall through to comment */ }
                    else -> return@subscribe
                }
            }
            CommentUtils.startPostComment(mActivity, game)
        }

        RxView.clicks(binding.tvGameIconBottom).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            // For class 70, 115 or 41 the line under the icon shows the source text set in
            // bindGameInfo rather than server info, so its click is ignored.
            if (game?.classid == "70" || game?.classid == "115" || game?.classid == "41") {
                return@subscribe
            }
            DialogHelper.getInstance().showServerDialog(mActivity, game)
        }

        // Each welfare cell opens its dialog only when its bind helper wrote a real value rather
        // than the 无 placeholder.
        RxView.clicks(binding.tv648Take).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            if (binding.tv648Take.text.toString() != "无") {
                onTake648Click()
            }
        }

        RxView.clicks(binding.clGift).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            if (binding.tvGift.text.toString() != "无") {
                showGiftDialog()
            }
        }

        RxView.clicks(binding.clCoupon).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            if (binding.tvCouponSum.text.toString() != "无") {
                showVoucherDialog()
            }
        }

        RxView.clicks(binding.clFanli).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            if (binding.tvFanli.text.toString() != "无") {
                showRebatesDialog()
            }
        }

        // Needs a non-empty h5Url. Logged-out users are sent to login first, and the H5 window
        // opens only in H5 mode 0; in other modes the click does nothing.
        RxView.clicks(binding.btnH5Start).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            val url = game?.h5Url
            if (!TextUtils.isEmpty(url)) {
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.startForResult(mActivity)
                    return@subscribe
                }
                if (ConfigManager.getInstance().getH5Mode() == 0) {
                    H5GamePipActivity.start(mActivity, game?.h5Url, game?.screenOrientation == 1, game?.title)
                }
            }
        }

        // Installs when the UC package is already downloaded, otherwise starts that download.
        RxView.clicks(binding.btnUcDownload).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            if (UcDownloadManager.isDownloaded(mActivity, game)) {
                UcDownloadManager.install(game)
            } else {
                UcDownloadManager.download(mActivity, game)
            }
        }

        RxView.clicks(binding.btnGmUrl).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            GMWebViewActivity.start3733(mActivity, game?.gmUrl)
            StatsManager.getInstance().onEvent(mActivity, "into_gm_form_detail")
        }

        // Logged-out users go to the login screen instead of the SVIP page.
        RxView.clicks(binding.svipLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            if (!UserManager.getInstance().isLogin()) {
                LoginActivity.start(mActivity)
                return@subscribe
            }
            PageRouter.openSvip(mActivity)
        }
    }

    /**
     * Must run before the first bindGameInfo, which reads downloadButton. It also sizes the status
     * bar spacer to the device's real status bar height.
     */
    fun initView() {
        ActivityUtils.setStatusBarDarkText(mActivity, false)
        binding.mStatusBar.layoutParams.height = DisplayUtils.getStatusBarHeight(resources)
        downloadButton = binding.sandBoxButton.downloadButton
        // When the sandbox button reports a download in state 2, the separate UC download button
        // is hidden.
        binding.sandBoxButton.setExternalListener { downloadInfo ->
            if (downloadInfo != null && 2 == downloadInfo.state) {
                binding.btnUcDownload.visibility = View.GONE
            }
        }
        binding.svipLayout.background =
            DrawableUtils.createRoundDrawable(mActivity.resources.getColor(R.color.color_FFF7E3), DisplayUtils.dp2px(8f))
    }

    /**
     * Attaches pagerAdapter and builds one custom tab view per page. initTabs removes all tabs and
     * clears the adapter before calling this, so a reload does not duplicate tabs.
     */
    override fun setupViewPager() {
        viewPager.adapter = pagerAdapter
        // The pager moves the tab strip's indicator and selection, and the tab listener below
        // moves the pager, keeping both in step whichever one the user touches.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tabLayout.setScrollPosition(position, positionOffset, true, true)
            }
            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(position)?.select()
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The bold asset font is used only for the selected tab's title; unselected titles use the
        // default normal face.
        val typeface = Typeface.createFromAsset(mActivity.assets, "D-DIN-Bold.ttf")
        for (i in 0 until pagerAdapter.count) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_item_common_detail))
            val titleTv = tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvTitle)
            val indicatorIv = tabLayout.getTabAt(i)?.customView?.findViewById<ImageView>(R.id.indicatorIv)
            val subTitleTv = tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvTitleSub)
            titleTv?.text = pagerAdapter.getPageTitle(i)
            // Tab 0 starts selected, so it gets the selected style, bold sub title and a visible
            // indicator before any selection event fires.
            if (i == 0) {
                titleTv?.setTextAppearance(mActivity, R.style.tab_common_detail_select_style)
                titleTv?.typeface = typeface
                indicatorIv?.visibility = View.VISIBLE
                subTitleTv?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                titleTv?.setTextAppearance(mActivity, R.style.tab_common_detail_normal_style)
                titleTv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                indicatorIv?.visibility = View.INVISIBLE
                subTitleTv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            // Titles longer than two characters get the wider indicator: a four-character title
            // uses indicator3, a two-character one indicator2.
            val titleLen = titleTv?.text.toString().length
            when {
                titleLen > 2 -> indicatorIv?.setImageResource(R.mipmap.ic_search_indicator3)
                else -> indicatorIv?.setImageResource(R.mipmap.ic_search_indicator2)
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab without a custom view gets one, so the lookups below find the title, sub
                // title and indicator.
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_common_detail)
                }
                val titleTv = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                titleTv?.setTextAppearance(mActivity, R.style.tab_common_detail_select_style)
                titleTv?.typeface = typeface
                tab.customView?.findViewById<TextView>(R.id.tvTitleSub)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tab.customView?.findViewById<View>(R.id.indicatorIv)?.visibility = View.VISIBLE
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_common_detail)
                }
                val titleTv = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                titleTv?.setTextAppearance(mActivity, R.style.tab_common_detail_normal_style)
                titleTv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tab.customView?.findViewById<TextView>(R.id.tvTitleSub)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tab.customView?.findViewById<View>(R.id.indicatorIv)?.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Order matters: initView sets downloadButton, listeners need the bound views, and
     * bindGameInfo then shows what the intent's bean holds with resetUpLayout false. Tabs, album
     * and tags wait for the server detail, loaded from onPostCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        subscribeEvents()
        initListener()
        initRetry()
        bindGameInfo(game, null, false)
    }

    fun subscribeEvents() {
        // A login reloads the detail, so per-user fields such as favourite and card state refresh.
        messageSubscription = RxBus.getInstance().toObservable(UserManager.LoginEvent::class.java).subscribe {
            loadGameDetail()
        }

        // Favourite changes posted elsewhere as code 10012 with a BeanGame update this screen only
        // when the ids match.
        favoriteSubscription = RxBus.getInstance().toObservable(RxBusBaseMessage::class.java).subscribe { message ->
            if (message.code == 10012 && message.getObject() is BeanGame) {
                val receivedGame = message.getObject() as BeanGame
                if (game?.id == receivedGame.id) {
                    game?.isFavorite = receivedGame.isFavorite
                    binding.ivCollection.isSelected = receivedGame.isFavorite
                    updateCollectIcon()
                }
            }
        }

        // The same favourite sync, received as a broadcast with the collect action.
        val receiver = CollectReceiver { gameId, isCollect ->
            if (game?.id == gameId) {
                game?.isFavorite = isCollect
                binding.ivCollection.isSelected = isCollect
                updateCollectIcon()
            }
        }
        collectReceiver = receiver
        ReceiverHelper.register(this, receiver, IntentFilter("com.a3733.simulator.action.COLLECT"))

        // A payment event clears the need-pay flag of the matching game. Package names are
        // compared when both sides have one, otherwise ids; a mismatch leaves the screen
        // unchanged.
        orderSubscription = RxBus.getInstance().toObservable(PayEvent::class.java).subscribe { event ->
            if (event?.game != null && game != null) {
                if (!TextUtils.isEmpty(game?.packageName)
                    && !TextUtils.isEmpty(event.game?.packageName)
                ) {
                    // Both sides have a package name: only that may match
                    if (event.game?.packageName != game?.packageName) {
                        return@subscribe
                    }
                    game?.setNeedPay(false)
                } else {
                    if (game?.id != event.game?.id) {
                        return@subscribe
                    }
                    game?.setNeedPay(false)
                }
                updateH5StartButton(game)
                // Rebinding with the stored detailBean and resetUpLayout true brings back the H5,
                // GM and UC buttons that need-pay hid, and also rebuilds tabs and album.
                bindGameInfo(game, detailBean, true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 2222 the result's is_favorite extra replaces the local flag, keeping the
        // current value when the extra is absent.
        if (requestCode == 2222 && data != null) {
            game?.let { g ->
                g.isFavorite = data.getBooleanExtra("is_favorite", g.isFavorite)
                binding.ivCollection.isSelected = g.isFavorite
                updateCollectIcon()
            }
        }
    }

    /**
     * Releases what subscribeEvents set up and dismisses the pending-action dialog if it is still
     * on screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.dispose(messageSubscription)
        RxBus.dispose(favoriteSubscription)
        RxBus.dispose(orderSubscription)
        collectReceiver?.let { unregisterReceiver(it) }
        if (commonDialog != null && commonDialog?.isShowing == true) {
            commonDialog?.dismiss()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first, because readIntentExtras reads getIntent(); without it the
        // previous game's extras would be read again.
        setIntent(intent)
        readIntentExtras()
        loadGameDetail()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The first server load starts here, after onCreate has bound the intent's bean.
        loadGameDetail()
    }

    fun loadGameDetail() {
        // Skips when the screen is closed or no game is known, since the request needs the game's
        // id and package name.
        if (isClosed) return
        if (game == null) return
        binding.mDetailLoadLayout.startLoading(true)
        ApiManager.getInstance().getGameDetail(game?.id, game?.packageName, mActivity, object : ApiCallback<JBeanGameDetail>() {
            override fun onOk(bean: JBeanGameDetail?) {
                // isClosed is checked again because the reply can arrive after the screen has
                // closed. game becomes the server's detail, which is null when the reply has no
                // data, and bindGameInfo then works with null.
                if (isClosed) return
                detailBean = bean
                detailData = bean?.data
                game = detailData?.detail
                bindGameInfo(game, bean, true)
            }

            override fun onNg(errCode: Int, errMsg: String) {
                // Puts the load layout into its error state; error code 0 replaces the message and
                // icon with the game-gone ones.
                binding.mDetailLoadLayout.onNg(true, errMsg)
                if (errCode == 0) {
                    binding.mDetailLoadLayout.setErrorText(getString(R.string.sorry_game_gone))
                    binding.mDetailLoadLayout.setErrorIcon(R.mipmap.ic_common_detail_error)
                }
            }
        })
    }

    /**
     * Binds the header and bottom bar. With resetUpLayout false only names, subtitle, download
     * text, H5 button, size and download button are touched; with true the score, tags, welfare
     * cells, cover, header layout, info block, tabs and album are rebuilt from the detail.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindGameInfo(gameData: BeanGame?, detail: JBeanGameDetail?, resetUpLayout: Boolean) {
        binding.tvSubtitle.text = gameData?.subtitle
        // Name choice: without a subtitle the title is used; otherwise mainTitle when set, else
        // originalTitle. For example subtitle "Beta", empty mainTitle and originalTitle "Alpha"
        // give "Alpha".
        val gameName = when {
            TextUtils.isEmpty(gameData?.subtitle) -> gameData?.title
            !TextUtils.isEmpty(gameData?.mainTitle) -> gameData?.mainTitle
            else -> gameData?.originalTitle
        }
        binding.tvGameName.text = gameName
        val gameNameStr = binding.tvGameName.text.toString()
        binding.tvTitle.text = gameNameStr

        // The subtitle shows unless it is empty or already part of the shown name: name "Alpha
        // Beta" with subtitle "Beta" hides it, subtitle "Gamma" keeps it.
        binding.tvSubtitle.visibility = if (TextUtils.isEmpty(gameData?.subtitle)) {
            View.GONE
        } else if (TextUtils.isEmpty(gameData?.subtitle)) {
            View.VISIBLE
        } else {
            gameData?.let { sub ->
                if (sub.subtitle != null && sub.subtitle?.let { gameNameStr.contains(it) } == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } ?: View.VISIBLE
        }

        bindDownloadText(gameData)
        updateH5StartButton(gameData)

        // Everything in this block needs the server detail, so it runs only after a successful
        // load or a payment rebind.
        if (resetUpLayout) {
            val extraInfo = detail?.data?.extraInfo
            if (extraInfo != null) {
                // The comment count reads as the count followed by 评价 and hides for an empty or
                // "0" count. The score row hides for "0", "0.0" and "0.00" and also when the score
                // is empty.
                if (!TextUtils.isEmpty(extraInfo.score)) {
                    binding.tvScoreCommentNum.text = extraInfo.commentCount + "评价"
                    if (!TextUtils.isEmpty(extraInfo.commentCount) && "0" != extraInfo.commentCount) {
                        binding.tvScoreCommentNum.visibility = View.VISIBLE
                    } else {
                        binding.tvScoreCommentNum.visibility = View.GONE
                    }
                    binding.tvScore.text = extraInfo.score
                    if ("0.0" != extraInfo.score && "0" != extraInfo.score && "0.00" != extraInfo.score) {
                        binding.llScore.visibility = View.VISIBLE
                    } else {
                        binding.llScore.visibility = View.GONE
                    }
                } else {
                    binding.llScore.visibility = View.GONE
                }

                bindCoinPayTags()
                bindTopTags(extraInfo.specialTag)
                bindExtraInfo(extraInfo)
                bindBottomBtn(extraInfo)

                // The SVIP row shows only when svipText has non-empty text.
                if (extraInfo.svipText != null && !TextUtils.isEmpty(extraInfo.svipText?.text)) {
                    binding.svipLayout.visibility = View.VISIBLE
                    binding.ivSvipText.text = extraInfo.svipText?.text
                } else {
                    binding.svipLayout.visibility = View.GONE
                }

                bindPcTags(extraInfo.cateInfo)
            }

            // Reads the field game, which every caller also passes as gameData, so the null check
            // covers the images and layout below.
            val currentGame = game
            if (currentGame != null) {
                ImageLoader.loadRound(mActivity, currentGame.titlepic, binding.ivGameIcon, 8f, R.drawable.shape_place_holder_f0_10)
                val coverUrl = getCoverUrl()
                if (coverUrl != null) {
                    ImageLoader.load(mActivity, coverUrl, binding.bgThumbImage)
                }
                // A uniform translucent black layer with alpha 0x99 is set as the blur view's
                // background, under the 15 px blur taken from the root view.
                val overlay = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#99000000"), Color.parseColor("#99000000"))
                )
                binding.blurView.background = overlay
                binding.blurView.setupWith(binding.root as ViewGroup)
                binding.blurView.setBlurEnabled(true)
                binding.blurView.setBlurRadius(15f)
                initBlurToolbar()

                binding.tvGameVersion.text = if (isEmpty(currentGame.version)) "" else currentGame.version
                binding.tvGameVersion.visibility = if (isEmpty(currentGame.version)) View.GONE else View.VISIBLE

                // For class 70, 115 or 41 the line under the icon shows the company name as
                // source, or a fixed internet-source text when none, with no arrow. Other games
                // show the server's head text with an arrow tinted green, or grey when the color
                // is gray or missing.
                val isSpecialGame = currentGame.classid == "70" || currentGame.classid == "115" || currentGame.classid == "41"
                if (!isSpecialGame) {
                    val headColor = detailData?.extraInfo?.headText?.color
                    val drawable: Drawable?
                    if (headColor != null && headColor != "gray") {
                        binding.tvGameIconBottom.setTextColor(mActivity.resources.getColor(R.color.color_1CCE94))
                        binding.tvGameIconBottom.text = detailData?.extraInfo?.headText?.text
                        drawable = mActivity.resources.getDrawable(R.mipmap.ic_detail_kaifu_arrow)
                        drawable?.setColorFilter(PorterDuffColorFilter(
                            mActivity.resources.getColor(R.color.color_1CCE94),
                            PorterDuff.Mode.SRC_IN
                        ))
                    } else {
                        binding.tvGameIconBottom.setTextColor(mActivity.resources.getColor(R.color.color_93999f))
                        binding.tvGameIconBottom.text = detailData?.extraInfo?.headText?.text
                        drawable = mActivity.resources.getDrawable(R.mipmap.ic_detail_kaifu_arrow)
                        drawable?.setColorFilter(PorterDuffColorFilter(
                            mActivity.resources.getColor(R.color.color_93999f),
                            PorterDuff.Mode.SRC_IN
                        ))
                    }
                    binding.tvGameIconBottom.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                } else {
                    binding.tvGameIconBottom.setTextColor(mActivity.resources.getColor(R.color.color_93999f))
                    binding.tvGameIconBottom.text = if (TextUtils.isEmpty(detailData?.extraInfo?.companyName)) {
                        "来自互联网"
                    } else {
                        "来源于：" + detailData?.extraInfo?.companyName
                    }
                    binding.tvGameIconBottom.setCompoundDrawables(null, null, null, null)
                }

                // Two header layouts follow. With a cover the spacer and cover area show, the
                // white card overlaps the cover by 15dp and status bar text is light. Without a
                // cover the cover area collapses to 0, the toolbar drops by the status bar height,
                // and the back and more icons turn dark.
                showStatusBar = !StringUtils.isEmpty(getCoverUrl())
                binding.ivCollection.isSelected = currentGame.isFavorite
                updateCollectIcon()

                if (showStatusBar) {
                    binding.mStatusBar.visibility = View.VISIBLE
                    (binding.clPicLayout.layoutParams as LinearLayout.LayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.ivShadowDetailTop.visibility = View.VISIBLE
                    (binding.roundWhiteLayout.layoutParams as LinearLayout.LayoutParams).topMargin = -DisplayUtils.dp2px(15f)
                    binding.ivNoImageTop.visibility = View.GONE
                    (binding.gameLayout.layoutParams as LinearLayout.LayoutParams).topMargin = DisplayUtils.dp2px(14f)
                    (binding.toolBarLayout.layoutParams as Toolbar.LayoutParams).topMargin = 0
                    ActivityUtils.setStatusBarDarkText(mActivity, false)
                } else {
                    binding.mStatusBar.visibility = View.GONE
                    (binding.clPicLayout.layoutParams as LinearLayout.LayoutParams).height = 0
                    binding.ivShadowDetailTop.visibility = View.GONE
                    (binding.roundWhiteLayout.layoutParams as LinearLayout.LayoutParams).topMargin = 0
                    binding.ivNoImageTop.visibility = View.VISIBLE
                    (binding.gameLayout.layoutParams as LinearLayout.LayoutParams).topMargin = 0
                    (binding.toolBarLayout.layoutParams as Toolbar.LayoutParams).topMargin = DisplayUtils.getStatusBarHeight(resources)
                    ActivityUtils.setStatusBarDarkText(mActivity, true)
                    binding.ivDetailMore.setColorFilter(mActivity.resources.getColor(R.color.color_191b1f))
                    binding.ivDetailMoreLayout.setBackgroundResource(0)
                    binding.ivBack.setColorFilter(mActivity.resources.getColor(R.color.color_191b1f))
                    binding.ivBackLayout.setBackgroundResource(0)
                }

                when {
                    currentGame.isPcCloudGame -> {
                        binding.llCommonInfo.visibility = View.GONE
                        binding.llPcGameInfo.visibility = View.VISIBLE
                        binding.llWhaleGameInfo.visibility = View.GONE
                        val upInfo = detailData?.extraInfo?.upInfo
                        if (upInfo == null) {
                            binding.pcUpLayout.visibility = View.INVISIBLE
                        } else {
                            binding.pcUpLayout.visibility = View.VISIBLE
                            binding.pcUpLayout.setDataAndUI(mActivity, detailData)
                        }
                    }
                    currentGame.isWhaleGame -> {
                        binding.llCommonInfo.visibility = View.GONE
                        binding.llPcGameInfo.visibility = View.GONE
                        binding.llWhaleGameInfo.visibility = View.VISIBLE
                        val upInfo = detailData?.extraInfo?.upInfo
                        if (upInfo == null) {
                            binding.whaleUpLayout.visibility = View.INVISIBLE
                        } else {
                            binding.whaleUpLayout.visibility = View.VISIBLE
                            binding.whaleUpLayout.setDataAndUI(mActivity, detailData)
                        }
                    }
                    else -> {
                        binding.llCommonInfo.visibility = View.VISIBLE
                        binding.llPcGameInfo.visibility = View.GONE
                        binding.llWhaleGameInfo.visibility = View.GONE
                    }
                }
            }

            // Tabs and album are rebuilt on every full bind, which resets the selected tab and
            // album page.
            initTabs()
            initAlbum()
        }

        // The size text is only replaced for a non-empty size other than "0"; otherwise the view
        // keeps whatever text it had.
        if (!TextUtils.isEmpty(game?.sizeA) && "0" != game?.sizeA) {
            binding.tvGameSize.text = gameData?.sizeA
        }

        // Must run after bindDownloadText, because it reads the UC button's visibility to choose
        // the download button mode.
        bindDownloadButton(gameData, resetUpLayout)

        // Any addSandbox other than 0 hides the H5, GM and UC buttons; a null gameData hides them
        // too, since null is not equal to 0.
        if (gameData?.addSandbox != 0) {
            binding.btnH5Start.visibility = View.GONE
            binding.btnGmUrl.visibility = View.GONE
            binding.btnUcDownload.visibility = View.GONE
        }
    }

    /**
     * Mode 0 shows the button only when both h5Url and downA exist and no payment is pending. Mode
     * 1 makes it invisible but keeps its space. Mode 2 shows a coming-soon label unless payment is
     * pending. Any other mode leaves the button unchanged.
     */
    fun updateH5StartButton(gameData: BeanGame?) {
        when (ConfigManager.getInstance().getH5Mode()) {
            0 -> {
                if (TextUtils.isEmpty(gameData?.h5Url) || TextUtils.isEmpty(gameData?.downA)) {
                    binding.btnH5Start.visibility = View.GONE
                } else {
                    binding.btnH5Start.visibility = if (gameData?.isNeedPay == true) View.GONE else View.VISIBLE
                }
            }
            1 -> binding.btnH5Start.visibility = View.INVISIBLE
            2 -> {
                binding.btnH5Start.visibility = if (gameData?.isNeedPay == true) View.GONE else View.VISIBLE
                binding.btnH5Start.text = getString(R.string.coming_soon)
            }
        }
    }

    /**
     * Shows payment tag chips when payCoinTag is non-empty, and each chip's type picks its dialog.
     * Each flag is compared with 1: disXhTrade 1 blocks the trade offer, while useGoldPay 1 and
     * supportCwk 1 report the feature as supported.
     */
    fun bindCoinPayTags() {
        val tagList = detailData?.extraInfo?.payCoinTag
        if (tagList != null && tagList.size > 0) {
            binding.llCoinPayTag.visibility = View.VISIBLE
            binding.coinPayTagGroup.setTagAdapter(PayCoinTagAdapter(mActivity, { label ->
                when (label.type) {
                    1 -> {
                        if (game?.disXhTrade == 1) {
                            DialogHelper.getInstance().showTip(mActivity, mActivity.getString(R.string.the_game_does_not_support_the_sale_of_trumpets))
                        } else {
                            showConfirmDialog(mActivity.getString(R.string.the_game_supports_trumpet_selling_services), mActivity.getString(R.string.go_check), 0)
                        }
                    }
                    2 -> {
                        if (game?.useGoldPay == 1) {
                            DialogHelper.getInstance().showTip(mActivity, getString(R.string.gold_coins_can_be_used_to_pay_in_the_game))
                        } else {
                            DialogHelper.getInstance().showTip(mActivity, getString(R.string.gold_coins_cannot_be_used_to_pay_in_this_game))
                        }
                    }
                    3 -> {
                        if (game?.supportCwk == 1) {
                            showConfirmDialog(getString(R.string.the_game_supports_the_use_of_changplay_card), getString(R.string.to_buy), 1)
                        } else {
                            DialogHelper.getInstance().showTip(mActivity, getString(R.string.the_game_does_not_support_the_use_of_changplay_card))
                        }
                    }
                }
            }, tagList))
        } else {
            // With no tags the group is emptied, so chips from an earlier bind do not stay on
            // screen.
            binding.coinPayTagGroup.removeAllViews()
            binding.llCoinPayTag.visibility = View.GONE
        }
    }

    /**
     * Type 0 runs postJumpToMain and type 1 opens the card shop when the positive button is
     * pressed; the cancel button only closes the dialog.
     */
    fun showConfirmDialog(msgStr: String, positiveBtnStr: String, type: Int) {
        val dialog = Common3Dialog(mActivity, true)
        dialog.setMsg(msgStr)
        dialog.setPositiveBtn(positiveBtnStr) {
            when (type) {
                0 -> postJumpToMain()
                1 -> PageRouter.openCardShop(mActivity)
            }
        }
        dialog.setCancelBtn(getString(R.string.got_it), null)
        dialog.show()
    }

    /**
     * Hides the UC button when the package is installed, isUcDl is 0, or the download manager
     * already holds a record for this id. Otherwise isUcDl 1 or 2 picks the label and any other
     * value hides it; a pending payment hides it even for 1 or 2.
     */
    fun bindDownloadText(game: BeanGame?) {
        if (PackageUtils.isInstalled(mActivity, game?.packageName) || game?.isUcDl() == 0) {
            binding.btnUcDownload.visibility = View.GONE
        } else {
            var downloadInfo: DownloadInfo? = null
            val id = game?.id
            if (game != null && id != null) {
                downloadInfo = DownloadManager.getInstance().getDownloadInfo(id)
            }
            if (downloadInfo != null) {
                binding.btnUcDownload.visibility = View.GONE
            } else {
                binding.btnUcDownload.visibility = if (game?.isNeedPay == true) View.GONE else View.VISIBLE
                when (game?.isUcDl()) {
                    1 -> binding.btnUcDownload.setText(R.string.uc_download)
                    2 -> binding.btnUcDownload.setText(R.string.pea_pod_download)
                    else -> binding.btnUcDownload.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Mode 2 is used when the GM button or the UC button shares the bar, mode 1 when the download
     * button stands alone. A class 43 game with a gmUrl gets the GM button, hidden while payment
     * is pending.
     */
    fun bindDownloadButton(game: BeanGame?, resetUpLayout: Boolean) {
        downloadButton?.setHeight(DisplayUtils.dp2px(44f))
        downloadButton?.setTextSize(14f)

        if ("43" == game?.classid && !isEmpty(game?.gmUrl)) {
            binding.btnGmUrl.visibility = if (game?.isNeedPay == true) View.GONE else View.VISIBLE
            downloadButton?.setMode(2)
        } else {
            binding.btnGmUrl.visibility = View.GONE
            // isShown also checks every ancestor's visibility, so a hidden parent makes this false
            // and selects mode 1.
            if (binding.btnUcDownload.isShown) {
                downloadButton?.setMode(2)
            } else {
                downloadButton?.setMode(1)
            }
        }

        downloadButton?.setIsShowVideoAdIcon(AdSwitch.isVideoAdEnabled(mActivity))
        downloadButton?.setOnClickListener {
            // Downloads whose downA contains .zip first request storage permission; other
            // downloads go straight to the ad check.
            if ((this.game?.downA != null) && (this.game?.downA?.contains(".zip") == true)) {
                val allowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Before Android 8.0 there is no per-app install permission, so installs count
                    // as allowed.
                    packageManager.canRequestPackageInstalls()
                } else {
                    true
                }
                // The message adds the unknown-apps clause only when this app may not yet request
                // installs.
                val msg = "该游戏含有数据包，需要申请存储权限${if (allowed) "" else "并且打开“允许安装未知应用”后"}才能进行下载安装"
                // Captured before the request; 0 is PERMISSION_GRANTED. checkInstallPermission
                // gets it as isShowDialog, so an already-held read permission leads to an
                // explaining dialog and a fresh grant opens settings directly.
                val hasReadPermission = checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0
                PermissionUtils.request(mActivity, arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                    msg, object : PermissionUtils.Callback {
                        override fun onGranted() {
                            checkInstallPermission(hasReadPermission)
                        }
                    }
                )
            } else {
                downloadOrShowAd()
            }
        }

        // For class 41 games, or whenever video ads are on, the button's download callback opens
        // the app manager; class 41 also relabels the button 试玩.
        if ("41" == this.game?.classid || AdSwitch.isVideoAdEnabled(mActivity)) {
            if ("41" == this.game?.classid) {
                downloadButton?.setDownloadText("试玩")
            }
            downloadButton?.setOnClickDownloadListener(object : DownloadButton.DownloadClickListener {
                override fun onClickDownload() {
                    AppManagerActivity.start(mActivity, 2, false, true)
                }
            })
        }

        binding.sandBoxButton.init(game)
        // Deferred by one second after the sandbox button is set up, then runs any pending action
        // from the intent.
        downloadButton?.postDelayed({ runPendingAction(resetUpLayout) }, 1000)
    }

    /**
     * Retry from the error state shows loading again and repeats the detail request.
     */
    fun initRetry() {
        binding.mDetailLoadLayout.setOnRetryListener {
            binding.mDetailLoadLayout.startLoading(true)
            loadGameDetail()
        }
    }

    fun runPendingAction(resetUpLayout: Boolean) {
        // Acts only after a full bind on a live screen with a non-empty pending action. "1" with a
        // download URL asks first, and only when the package is not installed; "2" clicks at once.
        // Either way the action is then cleared, even when no dialog showed.
        if (resetUpLayout && !TextUtils.isEmpty(pendingAction) && !ActivityUtils.isFinishing(mActivity)) {
            if (pendingAction == "1" && game != null && !TextUtils.isEmpty(game?.downA)) {
                if (!PackageUtils.isInstalled(mActivity, if (game?.packageName != null) game?.packageName else null)) {
                    commonDialog = CommonDialog(mActivity, true)
                    commonDialog?.setMsg("是否开始下载该游戏？")
                    commonDialog?.setPositiveBtn(getString(R.string.sure)) {
                        downloadButton?.performClick()
                    }
                    commonDialog?.show()
                }
            } else if (pendingAction == "2") {
                downloadButton?.performClick()
            }
            pendingAction = ""
        }
    }

    /**
     * Chooses the ad before a download. When both ad types are ready, BtGameDetailActivity.adTimes
     * alternates them: from 0 it jumps to a random 0 or 1, otherwise it adds 1, and an even value
     * shows the reward ad. For example 0 to 1 gives the interstitial, then 2 gives reward, then 3
     * interstitial. With no ad ready the download starts directly.
     */
    fun loadRewardAD() {
        val interstitialReady = InterstitialAdManager.enabled && !TextUtils.isEmpty(InterstitialAdManager.adId)
        val rewardReady = RewardAdManager.enabled && !TextUtils.isEmpty(RewardAdManager.adId)
        if (interstitialReady && rewardReady) {
            // Alternate between the two ad types, starting at random
            val idx = BtGameDetailActivity.adTimes
            BtGameDetailActivity.adTimes = if (idx == 0) Random().nextInt(2) else idx + 1
            if (BtGameDetailActivity.adTimes % 2 == 0) showRewardAd(true) else showInterstitialAd(true)
        } else if (interstitialReady) {
            showInterstitialAd(false)
        } else if (rewardReady) {
            showRewardAd(false)
        } else {
            performDownloadClick()
        }
    }

    /**
     * Ads are shown only when the button is in its download state and video ads are enabled; every
     * other state clicks straight through.
     */
    fun downloadOrShowAd() {
        if (downloadButton?.isDownloadState == true && AdSwitch.isVideoAdEnabled(mActivity)) {
            loadRewardAD()
        } else {
            performDownloadClick()
        }
    }

    /**
     * Invokes the button's own OnClickListener implementation when it has one, which carries on
     * the download; it does nothing otherwise.
     */
    fun performDownloadClick() {
        if (downloadButton != null && downloadButton is View.OnClickListener) {
            (downloadButton as View.OnClickListener).onClick(downloadButton)
        }
    }

    fun showInterstitialAd(isRetry: Boolean) {
        // Shows the interstitial and starts the download right away, without waiting for the ad to
        // close.
        InterstitialAdManager.show(mActivity, InterstitialAdManager.adId, object : InterstitialAdManager.Listener() {})
        performDownloadClick()
    }

    fun showRewardAd(isRetry: Boolean) {
        // The download proceeds from onReward whatever its argument. onLoaded shows the ad only
        // when it is valid and not yet shown, and otherwise falls through to onReward(false), so
        // the download still starts.
        rewardVideoAd = RewardAdManager.load(mActivity, RewardAdManager.adId, object : RewardAdManager.Listener {
            override fun onReward(isReward: Boolean) {
                performDownloadClick()
            }

            override fun onLoaded() {
                if (rewardVideoAd != null && rewardVideoAd?.hasShown() == false && rewardVideoAd?.isValid == true) {
                    rewardVideoAd?.showAD()
                    return
                }
                onReward(false)
            }
        })
    }

    /**
     * From Android 8.0 without install permission, the setting is recorded as not allowed and the
     * user is sent to the unknown-sources page, through an explaining dialog when isShowDialog is
     * true. With permission, or on older versions, the ad check and download follow.
     */
    fun checkInstallPermission(isShowDialog: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
            SettingManager.getInstance().setInstallAllowed(false)
            if (isShowDialog) {
                DialogUtils.showMessage(mActivity, "该游戏含有数据包，请打开“允许安装未知应用”后才能下载安装") { _, _ ->
                    openUnknownSourceSettings()
                }
            } else {
                openUnknownSourceSettings()
            }
        } else {
            downloadOrShowAd()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun openUnknownSourceSettings() {
        val packageUri = Uri.parse("package:$packageName")
        val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageUri)
        startActivity(intent)
    }

    /**
     * Sets up the horizontal screenshot strip. A tap builds one viewer entry per big picture and
     * opens the viewer at the tapped position.
     */
    fun initScreenshots(rvImages: RecyclerView) {
        screenshotsAdapter = CommonGameScreenshotsAdapter(mActivity, true)
        screenshotsAdapter?.setShowFooter(false)
        screenshotsAdapter?.setOnItemClickedListener { _, _, position ->
            val images = ArrayList<PhotoItem>()
            game?.morepic?.big?.forEachIndexed { index, url ->
                val image = NewImageBean(url)
                // findViewByPosition returns null for items not laid out, so only on-screen
                // screenshots get start bounds for the viewer.
                val itemView = rvImages.layoutManager?.findViewByPosition(index)
                if (itemView != null) {
                    val bounds = Rect()
                    itemView.getGlobalVisibleRect(bounds)
                    image.setBounds(bounds)
                }
                images.add(image)
            }
            ImageViewerNewActivity.start(mActivity, images, position)
        }
        rvImages.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        rvImages.adapter = screenshotsAdapter
        rvImages.isNestedScrollingEnabled = false
        (rvImages.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (rvImages.itemAnimator as SimpleItemAnimator).changeDuration = 0
        // The adapter receives game with detailData's extra info attached.
        game?.extraInfo = detailData?.extraInfo
        screenshotsAdapter?.setData(game)
    }

    @SuppressLint("MissingInflatedId", "SetTextI18n", "InflateParams")
    fun initAlbum() {
        val viewList = ArrayList<View>()
        val expandView = mActivity.layoutInflater.inflate(R.layout.layout_game_detail_album1, null, false)
        val ivExpand = expandView.findViewById<ImageView>(com.appsflyer.R.id.image)
        val coverUrl = getCoverUrl()
        if (coverUrl != null) {
            ImageLoader.loadWithPlaceholder(mActivity, coverUrl, ivExpand, 0)
        }
        // The promo page plays the game's video, with the cover as its thumb, when the game has one.
        if (!TextUtils.isEmpty(game?.videoUrl)) {
            val videoPlayer = expandView.findViewById<JCVideoPlayerInner>(R.id.videoPlayer)
            videoPlayer.visibility = View.VISIBLE
            videoPlayer.setUp(game?.videoUrl, JCVideoPlayer.SCREEN_LAYOUT_LIST, game?.title)
            videoPlayer.setThumb(coverUrl)
        }
        // Tapping the cover opens the viewer at index 0 over the cover, then every non-empty big
        // picture, then an entry wrapping game itself with its extra info attached.
        RxView.clicks(ivExpand).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            val list = ArrayList<PhotoItem>()
            val cover = NewImageBean(getCoverUrl())
            val bounds = Rect()
            ivExpand?.getGlobalVisibleRect(bounds)
            cover.setBounds(bounds)
            list.add(cover)
            if (!ListUtils.isEmpty(game?.morepic?.big)) {
                game?.morepic?.big?.forEach { url ->
                    if (!TextUtils.isEmpty(url)) {
                        list.add(NewImageBean(url))
                    }
                }
            }
            game?.extraInfo = detailData?.extraInfo
            list.add(NewImageBean(game))
            ImageViewerNewActivity.start(mActivity, list, 0)
        }
        viewList.add(expandView)

        if (game?.morepic != null && !ListUtils.isEmpty(game?.morepic?.big)) {
            binding.flTab.visibility = View.VISIBLE
            val galleryView = mActivity.layoutInflater.inflate(R.layout.layout_game_detail_album2, null, false)
            val rvImages = galleryView.findViewById<RecyclerView>(R.id.rvImages)
            initScreenshots(rvImages)
            viewList.add(galleryView)
        } else {
            binding.flTab.visibility = View.GONE
        }

        albumAdapter = AutoHeightPagerAdapter()
        binding.albumViewPager.adapter = albumAdapter
        albumAdapter?.setViews(viewList)

        binding.albumTabLayout.removeAllTabs()
        // Two album tab views are always created, and tab 0 starts in the selected style.
        for (i in 0 until 2) {
            binding.albumTabLayout.addTab(binding.albumTabLayout.newTab().setCustomView(R.layout.tablayout_item_common_detail_album))
            val titleTv = binding.albumTabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvTitle)
            when (i) {
                0 -> {
                    titleTv?.text = "宣传图"
                    titleTv?.setTextAppearance(mActivity, R.style.tab_detail_album_select_style)
                }
                else -> {
                    titleTv?.text = "图集"
                    titleTv?.setTextAppearance(mActivity, R.style.tab_detail_album_normal_style)
                }
            }
        }

        binding.albumTabLayout.addOnTabSelectedListener(object : TabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_common_detail_album)
                }
                val titleTv = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                titleTv?.setTextAppearance(mActivity, R.style.tab_detail_album_select_style)
                binding.albumViewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_common_detail_album)
                }
                val titleTv = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                titleTv?.setTextAppearance(mActivity, R.style.tab_detail_album_normal_style)
            }
        })

        // Swiping the album pages selects the matching tab, whose listener restyles the titles.
        binding.albumViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val tab = binding.albumTabLayout.getTabAt(position)
                tab?.select()
            }
        })
    }

    /**
     * Fades the white toolbar in as the app bar collapses and flips icons, title and status bar
     * between the expanded and collapsed looks.
     */
    fun initBlurToolbar() {
        binding.mToolbar.setBackgroundResource(R.color.white)
        binding.mToolbar.background.mutate().alpha = 0
        val toolbarHeight = DisplayUtils.dp2px(100f)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val offset = Math.abs(verticalOffset * 1.0f)
            val ratio = offset / toolbarHeight
            // Alpha reaches 255 near ratio 0.61: ratio 0.5 gives round(255 × 0.5 × 1.64) = 209,
            // and ratio 0.61 gives 255.1, which is capped, so the toolbar is opaque when the state
            // flips.
            var alpha = (255f * ratio * 1.64).roundToInt()
            if (alpha > 255) alpha = 255
            binding.mToolbar.background.mutate().alpha = alpha

            // Only act when the collapse state has flipped
            if (toolbarLight == (ratio > 0.61f)) {
                // Without a cover only the title toggles, because the compact header already uses
                // dark icons.
                if (!showStatusBar) {
                    if (ratio > 0.61f) {
                        toolbarLight = false
                        binding.tvTitle.visibility = View.VISIBLE
                    } else {
                        toolbarLight = true
                        binding.tvTitle.visibility = View.GONE
                    }
                } else {
                    if (ratio > 0.61f) {
                        toolbarLight = false
                        binding.ivDetailMore.setColorFilter(mActivity.resources.getColor(R.color.color_191b1f))
                        binding.ivDetailMoreLayout.setBackgroundResource(0)
                        binding.ivBack.setColorFilter(mActivity.resources.getColor(R.color.color_191b1f))
                        binding.ivBackLayout.setBackgroundResource(0)
                        binding.tvTitle.visibility = View.VISIBLE
                    } else {
                        toolbarLight = true
                        binding.ivDetailMore.setColorFilter(mActivity.resources.getColor(R.color.white))
                        binding.ivDetailMoreLayout.setBackgroundResource(R.drawable.shape_black59_oval)
                        binding.ivBack.setColorFilter(mActivity.resources.getColor(R.color.white))
                        binding.ivBackLayout.setBackgroundResource(R.drawable.shape_black59_oval)
                        binding.tvTitle.visibility = View.GONE
                    }
                    // In the cover layout, the collect icon, status bar text and spacer colour
                    // also follow the state.
                    updateCollectIcon()
                    ActivityUtils.setStatusBarDarkText(mActivity, ratio > 0.61f)
                    binding.mStatusBar.setBackgroundResource(if (ratio > 0.61f) R.color.white else 0)
                }
            }
        })
    }

    /**
     * Selects the last tab whose title contains the comment2 string, falling back to tab 0 when
     * none does.
     */
    fun checkCommentTab() {
        val count = pagerAdapter.count
        var commentIndex = 0
        for (i in 0 until count) {
            if (!TextUtils.isEmpty(pagerAdapter.getPageTitle(i))) {
                val pageTitle = pagerAdapter.getPageTitle(i)
                if (pageTitle != null) {
                    val commentTitle = mActivity.resources.getString(R.string.comment2)
                    if (pageTitle.contains(commentTitle)) {
                        commentIndex = i
                    }
                }
            }
        }
        viewPager?.setCurrentItem(commentIndex, true)
    }

    /**
     * Selects the tab at the given position, animating the swipe.
     */
    fun checkTabByPosition(position: Int) {
        viewPager?.setCurrentItem(position, true)
    }

    /**
     * A selected star always uses the _p icon. Otherwise a collapsed toolbar or the compact header
     * gets the black icon with no background, and the expanded cover header the white icon on a
     * dark oval.
     */
    fun updateCollectIcon() {
        if (!toolbarLight || !showStatusBar) {
            binding.ivCollection.setImageResource(if (binding.ivCollection.isSelected) R.mipmap.ic_common_detail_collect_p else R.mipmap.ic_common_detail_collect_black)
            binding.ivCollectionLayout.setBackgroundResource(0)
        } else {
            binding.ivCollection.setImageResource(if (binding.ivCollection.isSelected) R.mipmap.ic_common_detail_collect_p else R.mipmap.ic_common_detail_collect_white)
            binding.ivCollectionLayout.setBackgroundResource(R.drawable.shape_black59_oval)
        }
    }

    /**
     * A missing info or a zero rebate count shows the 无 placeholder in grey at 13sp; any other
     * count shows the number at 18sp with its divider line.
     */
    fun bindFanli(info: JBeanGameDetail.ExtraInfo?) {
        if (info == null || info.fanLiCount == 0) {
            binding.clFanli.visibility = View.VISIBLE
            binding.tvFanli.text = "无"
            binding.tvFanli.setTextColor(mActivity.resources.getColor(R.color.color_BEC2C5))
            binding.tvFanliText.setTextColor(mActivity.resources.getColor(R.color.color_BEC2C5))
            binding.tvFanli.textSize = 13f
        } else {
            binding.clFanli.visibility = View.VISIBLE
            binding.tvFanli.text = info.fanLiCount.toString()
            binding.vFanliLine.visibility = View.VISIBLE
            binding.tvFanli.setTextColor(mActivity.resources.getColor(R.color.color_60666C))
            binding.tvFanliText.setTextColor(mActivity.resources.getColor(R.color.color_93999f))
            binding.tvFanli.textSize = 18f
        }
    }

    /**
     * A missing info or missing coupon info resets the cell to the placeholder; otherwise the cell
     * shows the summed amount when that sum is positive.
     */
    fun bindCoupon(info: JBeanGameDetail.ExtraInfo?) {
        binding.clCoupon.visibility = View.VISIBLE
        if (info == null || info.couponInfo == null) {
            hasCoupon = false
            resetCoupon()
        } else {
            val coupon = info.couponInfo
            var sumBD = BigDecimal(0)
            if (ConfigManager.getInstance().isShowCoupon() && coupon != null) {
                // Adds the two coupon amounts, so 5 and 10.5 give 15.5. The sum stays 0 when the
                // config hides coupons, which resets the cell.
                sumBD = NumberUtils.add(coupon.getsSum(), coupon.sum)
            }
            if (NumberUtils.isPositive(sumBD.toString())) {
                hasCoupon = true
                binding.vCouponLine.visibility = View.VISIBLE
                binding.tvCouponSum.text = sumBD.toString()
                binding.tvCouponPrice.text = "¥"
                binding.tvCouponSum.setTextColor(mActivity.resources.getColor(R.color.color_60666C))
                binding.tvCouponText.setTextColor(mActivity.resources.getColor(R.color.color_93999f))
                binding.tvCouponSum.textSize = 18f
            } else {
                hasCoupon = false
                resetCoupon()
            }
        }
    }

    /**
     * Restores the coupon cell's placeholder look: 无 at 13sp, no currency sign and grey texts.
     */
    fun resetCoupon() {
        binding.tvCouponSum.text = "无"
        binding.tvCouponSum.textSize = 13f
        binding.tvCouponPrice.text = ""
        binding.tvCouponSum.setTextColor(mActivity.resources.getColor(R.color.color_BEC2C5))
        binding.tvCouponText.setTextColor(mActivity.resources.getColor(R.color.color_BEC2C5))
    }

    /**
     * A gift count of zero or below, or no info, shows the 无 placeholder; a positive count shows
     * the number at 18sp.
     */
    fun bindGift(info: JBeanGameDetail.ExtraInfo?) {
        binding.clGift.visibility = View.VISIBLE
        if (info == null || info.cardCount <= 0) {
            hasGift = false
            binding.tvGift.text = "无"
            binding.tvGift.textSize = 13f
            binding.tvGift.setTextColor(mActivity.resources.getColor(R.color.color_BEC2C5))
            binding.tvGiftText.setTextColor(mActivity.resources.getColor(R.color.color_BEC2C5))
        } else {
            hasGift = true
            binding.tvGift.text = info.cardCount.toString()
            binding.tvGift.setTextColor(mActivity.resources.getColor(R.color.color_60666C))
            binding.tvGiftText.setTextColor(mActivity.resources.getColor(R.color.color_93999f))
            binding.tvGift.textSize = 18f
        }
    }

    /**
     * Binds the four welfare cells, then shows their row only if at least one label differs from
     * 无. bindCard648 must run first, because it writes tv648Take.
     */
    fun bindExtraInfo(info: JBeanGameDetail.ExtraInfo?) {
        bindCard648(info)
        bindGift(info)
        bindCoupon(info)
        bindFanli(info)
        binding.llCouponAndActivities.visibility = if (
            binding.tv648Take.text.toString() != "无" ||
            binding.tvGift.text.toString() != "无" ||
            binding.tvCouponSum.text.toString() != "无" ||
            binding.tvFanli.text.toString() != "无"
        ) View.VISIBLE else View.GONE
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindCard648(info: JBeanGameDetail.ExtraInfo?) {
        val card = info?.card648Info
        if (card == null) {
            showNoCard648()
        } else if (card.status == 0) {
            showNoCard648()
        } else {
            binding.cl648Gift.visibility = View.VISIBLE
            if (card.status == 1) {
                binding.tv648Take.isSelected = true
                binding.tv648Take.text = "去使用"
            } else if (card.status == 2) {
                binding.tv648Take.isSelected = false
                binding.tv648Take.text = "领取"
            }
            binding.tv648Unit.setTextColor(mActivity.resources.getColor(R.color.color_60666C))
            binding.tv648.setTextColor(mActivity.resources.getColor(R.color.color_60666C))
            binding.tv648Take.setTextColor(mActivity.resources.getColor(R.color.color_1CCE94))
            val d = mActivity.resources.getDrawable(R.mipmap.ic_common_648_arrow)
            binding.tv648Take.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null)
        }
    }

    /**
     * Greys out the 648 cell and clears its arrow; the 无 label it writes also stops the cell's
     * click.
     */
    fun showNoCard648() {
        binding.cl648Gift.visibility = View.VISIBLE
        binding.tv648Unit.setTextColor(mActivity.resources.getColor(R.color.color_BEC2C5))
        binding.tv648.setTextColor(mActivity.resources.getColor(R.color.color_BEC2C5))
        binding.tv648Take.setTextColor(mActivity.resources.getColor(R.color.color_BEC2C5))
        binding.tv648Take.text = "无"
        binding.tv648Take.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Rebuilds the top tag row from scratch. The first tag has no left margin, later tags get 6dp,
     * and the last gets a 6dp right margin only when there are at least two tags; for three tags
     * the left margins are 0, 6 and 6.
     */
    fun bindTopTags(datas: List<RowBean.RankBean>?) {
        binding.horizontalTagGroup.visibility = if (ListUtils.isEmpty(datas)) View.GONE else View.VISIBLE
        binding.gameLayoutTag.removeAllViews()
        var index = 0
        datas?.forEach { bean ->
            val view = LayoutInflater.from(mActivity).inflate(R.layout.tag_common_h, null, false)
            val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
            val tvName = view.findViewById<TextView>(R.id.tvName)
            view.background = DrawableUtils.createStrokeDrawable(Color.TRANSPARENT, DisplayUtils.dp2px(4f), DisplayUtils.dp2px(0.5f), Color.parseColor("#E3E5E8"))
            tvName.text = bean.title
            if (!TextUtils.isEmpty(bean.icon)) {
                ImageLoader.load(mActivity, bean.icon, ivIcon)
                ivIcon.visibility = View.VISIBLE
            } else {
                ivIcon.visibility = View.GONE
            }
            binding.gameLayoutTag.addView(view)
            if (index > 0) {
                ViewMarginUtils.setLeftMargin(view, SizeUtils.dp2px(6f))
                if (index == datas.size - 1) {
                    ViewMarginUtils.setRightMargin(view, SizeUtils.dp2px(6f))
                }
            } else {
                ViewMarginUtils.setLeftMargin(view, 0)
            }
            index++
        }
    }

    /**
     * Rebuilds the PC category tags with the same margin rule as bindTopTags at 8dp, each a small
     * text on a faint rounded background.
     */
    fun bindPcTags(datas: List<DetailTypeBean>?) {
        binding.pcGameTagGroup.visibility = if (ListUtils.isEmpty(datas)) View.GONE else View.VISIBLE
        binding.pcGameLayoutTag.removeAllViews()
        var index = 0
        datas?.forEach { bean ->
            val textView = TextView(this)
            textView.text = bean.title
            textView.gravity = Gravity.CENTER
            textView.textSize = 11f
            textView.setTextColor(mActivity.resources.getColor(R.color.color_86))
            textView.background = DrawableUtils.createStrokeDrawable(Color.parseColor("#0D000000"), DisplayUtils.dp2px(4f), DisplayUtils.dp2px(1f), Color.TRANSPARENT)
            textView.setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(2f), SizeUtils.dp2px(4f), SizeUtils.dp2px(2f))
            binding.pcGameLayoutTag.addView(textView)
            if (index > 0) {
                ViewMarginUtils.setLeftMargin(textView, SizeUtils.dp2px(8f))
                if (index == datas.size - 1) {
                    ViewMarginUtils.setRightMargin(textView, SizeUtils.dp2px(8f))
                }
            } else {
                ViewMarginUtils.setLeftMargin(textView, 0)
            }
            index++
        }
    }

    /**
     * Clears the load layout and rebuilds every tab from detailData. The fragment set depends on
     * the game: PC cloud and whale games, class 70, 115 or 41 games, and all others each get their
     * own list.
     */
    fun initTabs() {
        binding.mDetailLoadLayout.onOk()
        binding.viewPager.visibility = View.VISIBLE
        tabLayout.visibility = View.VISIBLE
        tabLayout.removeAllTabs()
        pagerAdapter.clear()
        // Index of the last added tab in the regular layout, -1 if none
        var tabIndex = -1
        val isGameSpecial = game?.isPcCloudGame == true || game?.isWhaleGame == true

        if (!isGameSpecial) {
            val isWelfare = game?.classid == "70" || game?.classid == "115" || game?.classid == "41"
            // Class 70, 115 or 41 games always get details, gifts, comments and collection, with
            // comments at index 2.
            if (isWelfare) {
                detailFragment = CommonGameDetailFragment.newInstance(detailData, false)
                pagerAdapter.addItem(detailFragment, getString(R.string.details))
                pagerAdapter.addItem(CwbGameDetailGiftFragment.newInstance(game), getString(R.string.tab_gift))
                pagerAdapter.addItem(SimulatorCommentFragment.newInstance(game, false, true), getString(R.string.comment))
                pagerAdapter.addItem(
                    UpGameDetailCollectionListFragment.newInstance(
                        game?.cate, game?.title
                    ), getString(R.string.tab_collection)
                )
                commentTabIndex = 2
            } else {
                // Regular games add each tab only when tabControl enables it, in the order
                // details, comment, trade, UP resources for class 41, toolbox; tabIndex counts up
                // with each one.
                detailFragment = CommonGameDetailFragment.newInstance(detailData, false)
                if (detailData?.tabControl != null && true == detailData?.tabControl?.isInfo) {
                    pagerAdapter.addItem(detailFragment, getString(R.string.details))
                    tabIndex = 0
                }

                val commentFragment = SimulatorCommentFragment.newInstance(game, false, true)
                if (detailData?.tabControl != null && true == detailData?.tabControl?.isComment) {
                    pagerAdapter.addItem(commentFragment, getString(R.string.comment))
                    tabIndex++
                }

                val transactionFragment = GameDetailTradeFragment.newInstance(game)
                if (detailData?.tabControl != null && true == detailData?.tabControl?.isPay) {
                    pagerAdapter.addItem(transactionFragment, getString(R.string.transaction))
                    tabIndex++
                }
                commentTabIndex = 1

                if ("41" == game?.classid) {
                    pagerAdapter.addItem(GameDetailUpGamesFragment.newInstance(detailData), "UP资源")
                    tabIndex++
                }

                if (detailData?.tabControl != null && true == detailData?.tabControl?.isToolbox) {
                    pagerAdapter.addItem(game?.id?.let { GameDetailToolBoxFragment.newInstance(it) }, getString(R.string.tool_box))
                    tabIndex++
                }
            }
        } else {
            // PC cloud and whale games get only details and comments.
            detailFragment = CommonGameDetailFragment.newInstance(detailData, false)
            pagerAdapter.addItem(detailFragment, getString(R.string.details))
            pagerAdapter.addItem(SimulatorCommentFragment.newInstance(game, false, true), getString(R.string.comment))
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            (tabLayout.layoutParams as LinearLayout.LayoutParams).width = LinearLayout.LayoutParams.WRAP_CONTENT
        }

        setupViewPager()
        // More than four tabs scroll; four or fewer share the width.
        tabLayout.tabMode = if (pagerAdapter.count > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        // Any non-negative index is applied; ViewPager clamps an index past the last page, so 90
        // lands on the last tab before the line below may move it.
        if (initialTabIndex >= 0) {
            viewPager.currentItem = initialTabIndex
        }
        // The value 90 together with isShowToolBox jumps to tabIndex, the last regular tab added.
        if (initialTabIndex == 90 && detailData?.isShowToolBox == true) {
            viewPager.currentItem = tabIndex
        }
        // The comment badge starts from the detail's comment count string.
        detailData?.extraInfo?.commentCount?.let { count ->
            setTabBadgeText(commentTabIndex, count)
        }
    }

    /**
     * Counts over 999 read 999+, so 1200 shows "999+". A count of 0 or below leaves the badge as
     * it was.
     */
    fun setTabBadgeCount(position: Int, count: Int) {
        val tab = tabLayout.getTabAt(position) ?: return
        val countStr = if (count > 999) "999+" else count.toString()
        if (tab.customView != null) {
            val tvCount = tab.customView?.findViewById<TextView>(R.id.tvTitleSub)
            if (tvCount != null && count > 0) {
                tvCount.visibility = View.VISIBLE
                tvCount.text = countStr
            }
        }
    }

    /**
     * Shows the given text on the tab's sub title unless it is empty or "0", in which case the
     * badge is left unchanged.
     */
    fun setTabBadgeText(position: Int, countStr: String) {
        val tab = tabLayout.getTabAt(position)
        if (tab != null && tab.customView != null) {
            val tvCount = tab.customView?.findViewById<TextView>(R.id.tvTitleSub)
            if (tvCount != null && !TextUtils.isEmpty(countStr) && "0" != countStr) {
                tvCount.visibility = View.VISIBLE
                tvCount.text = countStr
            }
        }
    }

    /**
     * Requests page 1 with 3 comments only to use its cmtSum total for the comment badge; a failed
     * request leaves the badge as it is.
     */
    fun loadCommentCount() {
        if (detailData == null) return
        val gameId = detailData?.detail?.id
        ApiManager.getInstance().getCommentList(gameId, null, 1, 3, mActivity, object : ApiCallback<JBeanCommentList>() {
            override fun onOk(bean: JBeanCommentList?) {
                val data = bean?.data
                if (data != null) {
                    setTabBadgeCount(commentTabIndex, data.cmtSum)
                }
            }

            override fun onNg(errCode: Int, errMsg: String) {}
        })
    }

    /**
     * The cover comes from the game's video thumbnail; its presence decides the header layout and
     * the album's first image.
     */
    fun getCoverUrl(): String? = CommonUtils2.getGameVideoThumb(game)

    /**
     * Sends the current favourite state so the server can toggle it, then applies the returned
     * state to the star and shows the server's message.
     */
    fun collectGame() {
        LoadingUtils.show(mActivity)
        game?.let { g ->
            ApiManager.getInstance().toggleFavorite(g.classid, g.id, g.isFavorite, mActivity, object : ApiCallback<JBeanBaseBoolean>() {
                override fun onOk(result: JBeanBaseBoolean?) {
                    LoadingUtils.dismiss()
                    result?.let { r ->
                        game?.isFavorite = r.isData
                        binding.ivCollection.isSelected = r.isData
                        updateCollectIcon()
                        ToastUtils.show(mActivity, r.msg)
                    }
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingUtils.dismiss()
                }
            })
        }
    }

    fun onTake648Click() {
        // Stops when checkLogin reports the user is not logged in.
        if (!PageRouter.checkLogin(mActivity, true)) return
        // This compares the exact label text: 领取, which bindCard648 writes for an untaken card
        // (status 2), takes it. Other labels (去使用) open the card dialog with the stored cardpass.
        if (binding.tv648Take.text == "领取") {
            if (detailData?.extraInfo?.card648Info == null) return
            take648Card()
        } else {
            val card = detailData?.extraInfo?.card648Info
            if (card != null) {
                SignTaskDoneDialog(mActivity, game, detailData?.extraInfo?.card648Info?.cardpass).show()
            }
        }
    }

    /**
     * The rebate, gift and voucher dialogs differ only in the show mode passed to
     * GameDetailGiftDialog.
     */
    fun showRebatesDialog() {
        GameDetailGiftDialog(this, game, true, true, true, GameDetailGiftDialog.ShowMode.SHOW_REBATES).show()
    }

    fun showGiftDialog() {
        GameDetailGiftDialog(this, game, true, true, true, GameDetailGiftDialog.ShowMode.SHOW_GIFT).show()
    }

    fun showVoucherDialog() {
        GameDetailGiftDialog(this, game, true, true, true, GameDetailGiftDialog.ShowMode.SHOW_VOUCHER).show()
    }

    /**
     * Takes the 648 card by its id while a loading dialog shows; failures only dismiss the
     * loading.
     */
    fun take648Card() {
        detailData?.extraInfo?.card648Info ?: return
        LoadingUtils.show(mActivity)
        ApiManager.getInstance().takeCard(detailData?.extraInfo?.card648Info?.id, "0", mActivity, 1,
            object : ApiCallback<JBeanGetCardNumber>() {
                override fun onOk(bean: JBeanGetCardNumber?) {
                    LoadingUtils.dismiss()
                    ToastUtils.show(mActivity, bean?.msg)
                    val gCard = bean?.data
                    // A positive code means the card was taken: the label becomes 去使用 and the
                    // cardpass is stored, so the next tap reopens the dialog with it.
                    if (bean?.code!! > 0) {
                        binding.tv648Take.text = "去使用"
                        binding.tv648Take.isSelected = true
                        detailData?.extraInfo?.card648Info?.cardpass = gCard?.cardpass
                        SignTaskDoneDialog(mActivity, game, gCard?.cardpass).show()
                    }
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingUtils.dismiss()
                }
            })
    }

    /**
     * Types 1 and 2 show the welfare label with a gift or coupon flag. Type 3, or no button at
     * all, shows the comment label. Any other type returns early and leaves the bar as an earlier
     * bind set it.
     */
    fun bindBottomBtn(extraInfo: JBeanGameDetail.ExtraInfo?) {
        val bottomBtn = extraInfo?.bottomBtn
        if (bottomBtn != null) {
            if (bottomBtn.type == 1 || bottomBtn.type == 2) {
                binding.tvBottomFuli.visibility = View.VISIBLE
                binding.ivBottomFuliFlag.visibility = View.VISIBLE
                binding.tvBottomComment.visibility = View.GONE
                if (bottomBtn.type == 1) {
                    binding.ivBottomFuliFlag.setImageResource(R.mipmap.ic_common_d_bottom_take_gift)
                } else {
                    binding.ivBottomFuliFlag.setImageResource(R.mipmap.ic_common_d_bottom_take_coupon)
                }
                return
            }
            if (bottomBtn.type != 3) return
        }
        binding.tvBottomFuli.visibility = View.GONE
        binding.ivBottomFuliFlag.visibility = View.GONE
        binding.tvBottomComment.visibility = View.VISIBLE
    }

    /**
     * After 100ms opens the main screen and posts the jump_xiao_hao_trans string on RxBus.
     */
    fun postJumpToMain() {
        Handler(Looper.getMainLooper()).postDelayed({
            MainActivity.start(mActivity, null)
            RxBus.getInstance().post("jump_xiao_hao_trans")
        }, 100)
    }
}
