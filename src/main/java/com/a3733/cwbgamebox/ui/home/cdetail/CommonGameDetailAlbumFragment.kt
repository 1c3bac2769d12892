/*
 * Shows one game's detail screen as a tabbed pager under a toolbar, with a row of download, H5,
 * UC, GM and cloud-play buttons. The toolbar fades from transparent to opaque as the first page
 * scrolls. A caller sets thisBean, and optionally mTabIndex and isDownloadStatus, before the view
 * is ready. onViewReady then builds the views and calls bindGame, which sets the buttons, builds
 * the tabs once through initTabs and wires the download button. Later reloads, from loadGameDetail
 * or RxBus events, call bindGame again, which then only refreshes the details page. The favorite
 * flag follows the collect icon through the toggle request, an RxBus message, a broadcast and an
 * activity result.
 */
package com.a3733.cwbgamebox.ui.home.cdetail

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.viewpager.widget.ViewPager

import util.ActivityNavigator
import app.adpopup.AppUtils
import util.DensityUtil
import util.DialogUtils
import util.LoadingDialogUtil
import util.PermissionCallback
import util.PermissionUtils
import util.ToastUtils

import app.api.ApiCallback
import app.api.ApiManager

import app.adpopup.ActionRouter2
import app.adpopup.AdManager
import tools.AdSwitch as VideoAdUtils

import helper.ReceiverHelper as CloudBroadcastHelper

import bus.RxBus

import analytics.Analytics
import manager.AppSettings
import manager.GameShortcut
import manager.UserManager
import manager.UserManager2

import ads.AdSdkHolder
import gdt.AdConfig

import listener.TabSelectedListener

import com.a3733.gamebox.sjw.MainSjwActivity.GameEvent

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter

import com.a3733.cwbgamebox.ui.base.BaseVBTabFragment
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailToolBoxFragment
import com.a3733.cwbgamebox.ui.gamedetail.UpGameDetailCollectionList2Fragment
import com.a3733.cwbgamebox.ui.home.simulator.SimulatorCommentFragment
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.utils.HmyCloudMagic
import com.a3733.cwbgamebox.widget.dialog.SignTaskDoneDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBaseBoolean
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.bean.JBeanGetCardNumber
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentCommonGameDetailAlbumBinding
import com.a3733.gamebox.download.DownloadButton
import com.a3733.gamebox.download.DownloadManager
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.etc.GMWebViewActivity
import com.a3733.gamebox.ui.etc.H5GamePipActivity
import com.a3733.gamebox.ui.game.BtGameDetailActivity
import com.a3733.gamebox.ui.game.CwbGameDetailGiftFragment
import com.a3733.gamebox.ui.game.GameDetailTradeFragment
import com.a3733.gamebox.ui.game.GameDetailUpGamesFragment
import com.a3733.gamebox.ui.game.gift.GameDetailGiftDialog
import com.a3733.gamebox.ui.manage.AppManagerActivity
import com.a3733.gamebox.widget.dialog.CommonDialog
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import com.qq.e.ads.rewardvideo.RewardVideoAD

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer

import io.reactivex.disposables.Disposable

import java.util.Random
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

/**
 * Treats page 0 as the scrolling details page that drives the toolbar styling. The subscriptions
 * and the receiver created in initRxBus are held in fields so that onDestroy can release them.
 */
@SuppressLint("CheckResult", "SetTextI18n")
class CommonGameDetailAlbumFragment() : BaseVBTabFragment<FragmentCommonGameDetailAlbumBinding>() {
    /**
     * Recreated on every call to setupToolbarAndDetail, so it refers only to the newest instance.
     * Its scroll listener feeds scrollRatio.
     */
    private var detailFragment: CommonGameDetail2Fragment? = null
    private var tabType = 0
    /**
     * Requested starting tab, which selectTabByName turns into a title and the details page also
     * receives. A value outside 0..6 ends up selecting the last titled page.
     */
    var mTabIndex: Int = 0
    /**
     * Taken from sandBoxButton in initView and null before that, so every use goes through ?. or a
     * null check.
     */
    private var downloadButton: DownloadButton? = null
    private var rewardVideoAd: RewardVideoAD? = null
    /**
     * One-shot request read by checkPendingDownload: "1" asks before downloading and "2" clicks at
     * once. It is reset to "" after the check.
     */
    var isDownloadStatus: String? = null
    private var commonDialog: CommonDialog? = null

    /**
     * scrollY of the details page divided by 100 dp in pixels. It is 0 at the top and 1 at that
     * distance, with no upper bound.
     */
    private var scrollRatio = 0f
    /**
     * Font loaded from assets in setupViewPager and applied to the selected tab title. It is null
     * until then.
     */
    private var typeface: Typeface? = null
    private var game: BeanGame? = null
    /**
     * Full response, set by the caller before the view is ready and replaced on each successful
     * loadGameDetail. gameData and game are read from it.
     */
    var thisBean: JBeanGameDetail? = null
    private var gameData: JBeanGameDetail.DataBean? = null
    private var refreshSubscription: Disposable? = null
    private var messageSubscription: Disposable? = null
    private var gameEventSubscription: Disposable? = null
    private var collectReceiver: CollectReceiver? = null
    /**
     * True while the toolbar is in its light state over the header. updateToolbarAlpha restyles
     * only when this flag disagrees with the scroll position.
     */
    private var isOnTop = true
    /**
     * Tabs are added to the TabLayout on the first styling pass only, one per adapter page.
     */
    private var needAddTabs = true
    /**
     * initTabs builds the pages once; every later bind just refreshes the details page.
     */
    private var needInitTabs = true
    /**
     * Registered in onViewReady with this fragment as lifecycle owner. A full-screen video
     * consumes back first; otherwise goBack returns to page 0 or closes the activity.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (JCVideoPlayer.backPress()) return
            goBack()
        }
    }

    /**
     * Passes the "game_id" extra and the "boolean" extra, false when absent, to onCollect. A null
     * intent is ignored.
     */
    class CollectReceiver(val onCollect: (game_id: String?, boolean: Boolean) -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val game_id = intent.getStringExtra("game_id")
                val boolean = intent.getBooleanExtra("boolean", false)
                onCollect.invoke(game_id, boolean)
            }
        }
    }
    /**
     * True when extra info, its card info, or a non-zero card status is missing. In that case the
     * bottom-left click opens the gift dialog instead of the card dialog.
     */
    private fun hasNoCard648(extraInfo: JBeanGameDetail.ExtraInfo?): Boolean {
        return extraInfo == null || extraInfo.card648Info == null || extraInfo.card648Info.status == 0
    }

    /**
     * The three dialog helpers differ only in ShowMode (rebates, gift or voucher), each built for
     * the current game.
     */
    private fun showRebatesDialog() {
        val dialog = GameDetailGiftDialog(
            mActivity,
            game,
            true,
            true,
            true,
            GameDetailGiftDialog.ShowMode.SHOW_REBATES
        )
        dialog.show()
    }

    private fun showGiftDialog() {
        val dialog = GameDetailGiftDialog(
            mActivity,
            game,
            true,
            true,
            true,
            GameDetailGiftDialog.ShowMode.SHOW_GIFT
        )
        dialog.show()
    }

    private fun showVoucherDialog() {
        val dialog = GameDetailGiftDialog(
            mActivity,
            game,
            true,
            true,
            true,
            GameDetailGiftDialog.ShowMode.SHOW_VOUCHER
        )
        dialog.show()
    }

    /**
     * onAdRequest shows the loaded ad only if it has not been shown yet and is valid. Otherwise it
     * calls onRewardEarned directly, which starts the download whatever isReward says.
     */
    private fun showRewardAd(isRetry: Boolean) {
        rewardVideoAd = AdConfig.loadRewardVideo(mActivity, AdConfig.unitId, object : AdConfig.RewardCallback {
            override fun onRewardEarned(isReward: Boolean) {
                clickDownloadButton()
            }

            override fun onAdRequest() {
                if (rewardVideoAd != null && !rewardVideoAd!!.hasShown() && rewardVideoAd != null && rewardVideoAd!!.isValid) {
                    rewardVideoAd!!.showAD()
                } else {
                    onRewardEarned(false)
                }
            }
        })
    }

    private fun showSdkAd(isRetry: Boolean) {
        AdSdkHolder.loadRewardAd(mActivity, AdSdkHolder.unitId, object : AdSdkHolder.AdCallback() {
            override fun onRewardEarned(isReward: Boolean) {
            }

            override fun onAdRequest() {

            }
        })
    }

    /**
     * Picks an ad type when both are configured and the download starts only through the chosen
     * ad's callbacks. With only one configured that one is used; with neither, the download starts
     * directly.
     */
    private fun showAdOrDownload() {
        val sdkAdValid = AdSdkHolder.enabled && !TextUtils.isEmpty(AdSdkHolder.unitId)
        val rewardAdValid = AdConfig.enabled && !TextUtils.isEmpty(AdConfig.unitId)
        if (sdkAdValid && rewardAdValid) {
            // Shared counter: from 0 a random 0 or 1 is stored, otherwise it is incremented.
            // Example: random 1 is odd, so the SDK ad runs; the next call gives 2 (reward video),
            // then 3 (SDK). A random 0 leaves the counter at 0, so the next call draws again.
            var adTimes = BtGameDetailActivity.adTimes
            BtGameDetailActivity.adTimes = if (adTimes == 0) Random().nextInt(2) else ++adTimes
            if (BtGameDetailActivity.adTimes % 2 == 0) {
                showRewardAd(true)
            } else {
                showSdkAd(true)
            }
        } else if (sdkAdValid) {
            showSdkAd(false)
        } else if (rewardAdValid) {
            showRewardAd(false)
        } else {
            clickDownloadButton()
        }
    }

    /**
     * Requires login first. Status 2 fetches a card number from the server; any other status shows
     * the stored cardpass; without card info nothing happens.
     */
    private fun showCard648Dialog() {
        if (!ActionRouter2.requireLogin(mActivity, true)) {
            return
        }
        val card648Info = gameData?.extraInfo?.card648Info
        if (card648Info?.status == 2) {
            requestCard648()
        } else {
            card648Info?.let {
                val giftDialog = SignTaskDoneDialog(mActivity, game, it.cardpass)
                giftDialog.show()
            }
        }
    }

    /**
     * Adds pager pages, in tab order, from the game type and the gameData.tabControl flags. The
     * full build runs once. Afterwards it only refreshes the details page, so the tab set from the
     * first load stays.
     */
    private fun initTabs() {
        binding.mDetailLoadLayout.onOk()
        if (!needInitTabs) {
            detailFragment?.refreshView(game, thisBean, true, true)
            return
        }
        needInitTabs = false
        tabLayout.removeAllTabs()
        pagerAdapter.clear()
        val resources = resources
        // Height handed to every child page: 44 dp plus the status bar. For example, at 3x density
        // with a 72 px bar that is 132 + 72 = 204 px.
        val height = DensityUtil.dp2px(44f) + DensityUtil.getStatusBarHeight(resources)
        // Cloud and whale games get only details and comments. The tab strip becomes scrollable
        // and wraps its content instead of filling the width.
        if (game?.isPcCloudGame == true || game?.isWhaleGame == true) {
            setupToolbarAndDetail()
            pagerAdapter.addItem(detailFragment, getString(R.string.details))
            val commentFragment =
                SimulatorCommentFragment.newInstance(game, false, true)
            commentFragment.height2 = height
            pagerAdapter.addItem(commentFragment, getString(R.string.comment2))
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
            val layoutParams: LinearLayout.LayoutParams =
                tabLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            val classid = game?.classid
            // For these three class ids, details and comments are always added; the gift and
            // collection pages depend on their tabControl flags.
            if (classid == "70" || classid == "115" || classid == "41" ) {
                setupToolbarAndDetail()
                pagerAdapter.addItem(detailFragment, getString(R.string.details))
                // 礼包
                if (gameData?.tabControl?.isCard == true) {
                    val gameDetailGiftFragment =
                        CwbGameDetailGiftFragment.newInstance(game)
                    gameDetailGiftFragment.setHeight(height)
                    pagerAdapter.addItem(gameDetailGiftFragment, getString(R.string.tab_gift))
                }
                // 合集
                if (gameData?.tabControl?.isCollect == true) {
                   val upGameDetailCollectionList2Fragment =
                        UpGameDetailCollectionList2Fragment.newInstance( game?.cate, game?.title)
                    upGameDetailCollectionList2Fragment.setHeight2(height)
                    pagerAdapter.addItem(upGameDetailCollectionList2Fragment, getString(R.string.tab_collection))
                }
                val commentFragment = SimulatorCommentFragment.newInstance(
                    game,
                    false, true
                )
                commentFragment.height2 = height
                pagerAdapter.addItem(commentFragment, getString(R.string.comment2))
                tabType = 2
            } else {
                // Every other game adds each page, details and comments included, only when its
                // tabControl flag is true. When every flag is false, no page is added.
                setupToolbarAndDetail()
                if (gameData?.tabControl?.isInfo == true) {
                    pagerAdapter.addItem(detailFragment, getString(R.string.details))
                }
                // The trade page is created in every case but added only when isPay is true.
                val gameDetailTradeFragment =
                    GameDetailTradeFragment.newInstance(game)
                gameDetailTradeFragment.setHeight(height)
                if (gameData?.tabControl?.isPay == true) {
                    pagerAdapter.addItem(gameDetailTradeFragment, getString(R.string.transaction))
                }
                tabType = 1
                // UP资源
                if ("41" == game?.classid) {
                    pagerAdapter.addItem(
                        GameDetailUpGamesFragment.newInstance(gameData)
                            .setHeight(height),
                        "UP资源"
                    )
                }
                if (gameData?.tabControl?.isToolbox == true) {
                    val gameDetailToolBoxFragment =
                        GameDetailToolBoxFragment.newInstance( game?.id.toString())
                    gameDetailToolBoxFragment.setHeight2(height)
                    pagerAdapter.addItem(gameDetailToolBoxFragment, getString(R.string.tool_box))
                }

                val commentFragment = SimulatorCommentFragment.newInstance(
                    game,
                    false, true
                )
                commentFragment.height2 = height
                if (gameData?.tabControl?.isComment == true) {
                    pagerAdapter.addItem(commentFragment, getString(R.string.comment2))
                }
            }
        }
        // setupViewPager must come first: it creates the custom tab views that selectTabByName and
        // setTabBadge fill in.
        setupViewPager()
        selectTabByName()
        // The badge goes on the tab found by its title; getCommentTabIndex falls back to 0.
        val comment = gameData?.extraInfo?.commentCount
        comment?.let {
            setTabBadge(getCommentTabIndex(), comment, tabLayout)
        }
    }

    private fun goBack() {
        if (viewPager.currentItem != 0) {
            viewPager.currentItem = 0
        } else {
            mActivity.finish()
        }
    }

    /**
     * Calls the button's own onClick rather than performClick, so the listener set in
     * setupDownloadButtons (permissions and ads) is not run again. Nothing happens unless the
     * button implements View.OnClickListener.
     */
    private fun clickDownloadButton() {
        val view = downloadButton
        if (view != null && view is View.OnClickListener) {
            view.onClick(view)
        }
    }

    /**
     * Ads are shown only when the button is in its download state and video ads are enabled;
     * otherwise the button acts directly.
     */
    private fun onDownloadPressed() {
        if (downloadButton != null && downloadButton!!.isDownloadState
            && VideoAdUtils.isVideoAdEnabled(mActivity)
        ) {
            showAdOrDownload()
        } else {
            clickDownloadButton()
        }
    }

    /**
     * On API 26 and above without install permission, it records false in UserManager2 and opens
     * the unknown-sources settings, with a confirm dialog first when isShowDialog is true. It then
     * returns without downloading. In every other case it continues to onDownloadPressed.
     */
    private fun checkInstallPermission(isShowDialog: Boolean) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (!mActivity.packageManager.canRequestPackageInstalls()) {
                UserManager2.getInstance().setInstallPermission(false)
                if (isShowDialog) {
                    DialogUtils.showConfirm(
                        mActivity,
                        "该游戏含有数据包，请打开“允许安装未知应用”后才能下载安装"
                    ) { dialog, which -> openUnknownSourcesSettings() }
                } else {
                    openUnknownSourcesSettings()
                }
                return
            }
        }
        onDownloadPressed()
    }

    /**
     * Does nothing without a game, since the id and package name come from it. On success the
     * bean, its data and the game are replaced and rebound. On failure the layout shows the error,
     * and errCode 0 gets the game-gone text and icon.
     */
    private fun loadGameDetail() {
        if (game == null) return
        binding.mDetailLoadLayout.startLoading(true)
        ApiManager.getInstance()
            .getGameDetail(
                game?.id,
                game?.packageName,
                mActivity,
                object : ApiCallback<JBeanGameDetail>() {
                    override fun onOk(bean: JBeanGameDetail?) {
                        thisBean = bean
                        gameData = bean?.data
                        game = gameData?.detail
                        bindGame(game, bean, true)
                    }

                    override fun onNg(errCode: Int, errMsg: String) {
                        binding.mDetailLoadLayout.onNg(true, errMsg)
                        if (errCode == 0) {
                            binding.mDetailLoadLayout.setErrorText(getString(R.string.sorry_game_gone))
                            binding.mDetailLoadLayout.setErrorIcon(R.mipmap.ic_common_detail_error)
                        }
                    }
                })
    }


    /**
     * Returns the index of the last page whose title contains the comment string, or 0 when no
     * title does.
     */
    private fun getCommentTabIndex(): Int {
        var num = 0
        for (i in 0 until pagerAdapter.count) {
            if (!TextUtils.isEmpty(pagerAdapter.getPageTitle(i))) {
                val title: String = pagerAdapter.getPageTitle(i).toString()
                if (title.contains(mActivity.resources.getString(R.string.comment2))) {
                    num = i
                }
            }
        }
        return num
    }

    /**
     * Hidden when the package is installed or isUcDl is 0. Shown only when there is no download
     * record and isUcDl is 1 or 2, labeled per value, and hidden anyway for games that need
     * paying. Every other case falls through to hidden.
     */
    private fun updateUcDownloadButton(game: BeanGame?) {
        if (AppUtils.isInstalled(mActivity, game?.packageName) || game?.isUcDl == 0) {
            binding.btnUcDownload.visibility = View.GONE
            return
        }

        val gameId = game?.id
        val downloadInfo = if (game != null && gameId != null) {
            DownloadManager.getInstance().getDownloadInfo(gameId)
        } else {
            null
        }
        if (downloadInfo == null) {
            binding.btnUcDownload.visibility = if (game?.isNeedPay == true) View.GONE else View.VISIBLE
            if (game?.isUcDl == 1) {
                binding.btnUcDownload.setText(R.string.uc_download)
                return
            } else if (game?.isUcDl == 2) {
                binding.btnUcDownload.setText(R.string.pea_pod_download)
                return
            }
        }
        binding.btnUcDownload.visibility = View.GONE
    }

    /**
     * mutate gives the toolbar its own drawable state, so setting alpha 0 does not change other
     * users of the white color. The toolbar starts fully transparent.
     */
    private fun setupToolbarAndDetail() {
        binding.mToolbar.setBackgroundResource(R.color.white)
        binding.mToolbar.background.mutate().alpha = 0
        val threshold = DensityUtil.dp2px(100f)
        detailFragment = CommonGameDetail2Fragment().also {
            it.setThisBean(thisBean)
            it.setDownloadStatus(isDownloadStatus)
            it.setMTabIndex(mTabIndex)
            // Example: a threshold of 300 px and scrollY 150 give a ratio of 0.5.
            it.setOnScrollChangeListener { scrollY: Int ->
                scrollRatio = scrollY * 1.0f / threshold
                updateToolbarAlpha(false)
            }
        }
    }

    /**
     * Both helpers move the pager with smooth scrolling. checkCommentTab targets the last comment
     * page, or page 0 when there is none.
     */
    fun checkCommentTab() {
        viewPager?.setCurrentItem(getCommentTabIndex(), true)
    }

    fun checkTabByPosition(position: Int) {
        viewPager?.setCurrentItem(position, true)
    }

    /**
     * bindGame calls this after updateUcDownloadButton, because the button mode depends on whether
     * the UC button is shown.
     */
    private fun setupDownloadButtons(game: BeanGame?, isDetail: Boolean) {
        downloadButton?.setHeight(DensityUtil.dp2px(44f))
        downloadButton?.setTextSize(14f)

        // GM Button
        if ("43" == game?.classid && !isEmpty(game?.gmUrl)) {
            binding.btnGmUrl.visibility = if (game?.isNeedPay == true) View.GONE else View.VISIBLE
            downloadButton?.setMode(2)
        } else {
            binding.btnGmUrl.visibility = View.GONE
            if (binding.btnUcDownload.isShown) {
                downloadButton?.setMode(2)
            } else {
                downloadButton?.setMode(1)
            }
        }

        downloadButton?.setIsShowVideoAdIcon(VideoAdUtils.isVideoAdEnabled(mActivity))
        downloadButton?.setOnClickListener {
            // 数据包游戏需要先申请存储权限和安装未知应用权限
            if (this.game?.downA != null && this.game?.downA?.contains(".zip") == true) {
                val hasInstallPermission =
                    !(Build.VERSION.SDK_INT >= 26 && !mActivity.packageManager.canRequestPackageInstalls())
                val permissions = arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                val message = "该游戏含有数据包，需要申请存储权限" +
                        (if (hasInstallPermission) "" else "并且打开“允许安装未知应用”后") +
                        "才能进行下载安装"
                val isShowDialog = mActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") ==
                        PackageManager.PERMISSION_GRANTED
                PermissionUtils.requestPermissions(mActivity, permissions, message, object : PermissionCallback {
                    override fun onGranted(allGranted: Boolean) {
                        checkInstallPermission(isShowDialog)
                    }

                    override fun onDenied() {
                        PermissionUtils.showDeniedDialog(
                            mActivity,
                            getString(R.string.authorization_denied1),
                            "没有权限无法进行下载安装"
                        )
                    }
                })
            } else {
                onDownloadPressed()
            }
        }

        // For "41" games the button gets its own text. For those games, and for any game while
        // video ads are on, the download click listener opens AppManagerActivity.
        if ("41" == this.game?.classid) {
            downloadButton?.setDownloadText("试玩")
        }

        if ("41" == this.game?.classid || VideoAdUtils.isVideoAdEnabled(mActivity)) {
            downloadButton?.setOnClickDownloadListener(object : DownloadButton.DownloadClickListener {
                override fun onClickDownload() {
                    AppManagerActivity.start(mActivity, 2, false, true)
                }
            })
        }

        binding.sandBoxButton.init(game)
        // Posted on the button's view queue, so the pending check runs 1000 ms after this bind.
        downloadButton?.postDelayed({ checkPendingDownload(isDetail) }, 1000)
    }

    /**
     * Runs only for detail binds with a non-empty request while the activity is alive. "1" asks
     * first, and only if the game has a url and is not installed; "2" clicks at once. performClick
     * goes through the full listener, permissions and ads included. Clearing the request makes it
     * fire once.
     */
    private fun checkPendingDownload(isDetail: Boolean) {
        if (isDetail && !TextUtils.isEmpty(isDownloadStatus) && !ActivityNavigator.isFinishing(mActivity)) {
            when (isDownloadStatus) {
                "1" -> if (game != null && !TextUtils.isEmpty(game?.downA) && !AppUtils.isInstalled(mActivity, game?.packageName)) {
                    commonDialog = CommonDialog(mActivity, true).apply {
                        setMsg("是否开始下载该游戏？")
                        setPositiveBtn(getString(R.string.sure)) {
                            downloadButton?.performClick()
                        }
                        show()
                    }
                }
                "2" -> downloadButton?.performClick()
            }
            isDownloadStatus = ""
        }
    }

    /**
     * Retry shows the loading state and requests the detail again.
     */
    private fun setupRetry() {
        binding.mDetailLoadLayout.setOnRetryListener {
            binding.mDetailLoadLayout.startLoading(true)
            loadGameDetail()
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_common_game_detail_album
    }

    /**
     * alpha = round(255 × ratio × 1.64), capped at 255. A ratio of 0.5 gives 209; a ratio of 0.61
     * gives 255.1, so 255. The toolbar is therefore opaque at the same ratio that switches to dark
     * icons.
     */
    private fun updateToolbarAlpha(isPass: Boolean) {
        val alpha = (255 * scrollRatio * 1.64).roundToInt()
        binding.mToolbar.background.mutate().alpha = if (alpha <= 255) alpha else 255

        // Restyles only on a crossing: the light state with a ratio above 0.61 turns dark, and the
        // dark state with a ratio of 0.61 or below turns light. isPass forces the restyle when
        // page 0 is selected again.
        if (isPass || (isOnTop == (scrollRatio > 0.61f))) {
            if (scrollRatio > 0.61f) {
                isOnTop = false
                applyDarkToolbar()
                updateTabStylesDark(isDark = true)
            } else {
                isOnTop = true
                updateTabStylesDark(isDark = false)
                binding.ivDetailMore.setColorFilter(mActivity.resources.getColor(R.color.white))
                binding.ivBack.setColorFilter(mActivity.resources.getColor(R.color.white))
            }
            updateCollectIcon()
            ActivityNavigator.setStatusBarDark(mActivity, scrollRatio > 0.61f)
            binding.mStatusBar.setBackgroundResource(if (scrollRatio > 0.61f) R.color.white else 0)
        }
    }

    /**
     * Shows number in the tab's sub-title only when it is non-empty and not "0"; an existing badge
     * is never hidden. A missing tab or custom view is skipped.
     */
    fun setTabBadge(mTabIndex: Int, number: String, tabLayout: TabLayout?) {
        val tabAt = tabLayout?.getTabAt(mTabIndex) ?: return
        if (tabAt.customView == null) return
        val customView = tabAt.customView
        val tab_iv_red: TextView? = customView?.findViewById<TextView>(R.id.tvTitleSub)
        if (tab_iv_red != null) {
            if (!TextUtils.isEmpty(number) && number != "0") {
                tab_iv_red.setVisibility(View.VISIBLE)
                tab_iv_red.setText(number)
            }
        }
    }

    /**
     * The UC button is updated before setupDownloadButtons reads its visibility. For detail binds
     * it also sets the bottom entry, the favorite icon, the button row for PC cloud, whale or
     * other games, and the tabs.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bindGame(game: BeanGame?, detailBean: JBeanGameDetail?, isDetail: Boolean) {
        updateUcDownloadButton(game)
        updateH5StartButton(game)

        if (isDetail) {
            detailBean?.data?.extraInfo?.let { updateBottomButton(it) }
            this.game?.let { g ->
                binding.ivCollection.isSelected = g.isFavorite
                updateCollectIcon()

                binding.mStatusBar.visibility = View.VISIBLE
                if (g.isPcCloudGame) {
                    binding.llCommonBtn.visibility = View.GONE
                    binding.llPcCloudBtn.visibility = View.VISIBLE
                    binding.llWhaleBtn.visibility = View.GONE
                } else if (g.isWhaleGame) {
                    binding.llCommonBtn.visibility = View.GONE
                    binding.llPcCloudBtn.visibility = View.GONE
                    binding.llWhaleBtn.visibility = View.VISIBLE
                    binding.mDownloadButton.setTextSize(16f)
                    binding.mDownloadButton.setHeight(DensityUtil.dp2px(44f))
                    binding.mDownloadButton.init(mActivity, g)
                } else {
                    binding.llCommonBtn.visibility = View.VISIBLE
                    binding.llPcCloudBtn.visibility = View.GONE
                    binding.llWhaleBtn.visibility = View.GONE
                }
            }
            initTabs()
        }

        setupDownloadButtons(game, isDetail)

        // The H5, GM and UC buttons stay only when addSandbox is 0; a null game hides them too.
        if (!(game != null && game.addSandbox == 0)) {
            binding.btnH5Start.visibility = View.GONE
            binding.btnGmUrl.visibility = View.GONE
            binding.btnUcDownload.visibility = View.GONE
        }
    }

    /**
     * The type comes from AppSettings. 0 shows the button when both h5Url and downA exist; 1 hides
     * it but keeps its space; 2 shows it with coming-soon text. Games that need paying hide it in
     * cases 0 and 2.
     */
    private fun updateH5StartButton(game: BeanGame?) {
        val h5BtnShowType = AppSettings.getInstance().getH5ButtonType()
        when (h5BtnShowType) {
            0 -> {
                binding.btnH5Start.visibility = if (!TextUtils.isEmpty(game?.h5Url) && !TextUtils.isEmpty(game?.downA)) {
                    if (game?.isNeedPay == true) View.GONE else View.VISIBLE
                } else {
                    View.GONE
                }
            }
            1 -> binding.btnH5Start.visibility = View.INVISIBLE
            2 -> {
                binding.btnH5Start.visibility = if (game?.isNeedPay == true) View.GONE else View.VISIBLE
                binding.btnH5Start.text = getString(R.string.coming_soon)
            }
        }
    }

    /**
     * Selected state uses the same icon in both modes. Unselected uses white over the header and
     * black on the opaque toolbar, where the layout background is also removed.
     */
    private fun updateCollectIcon() {
        if (isOnTop) {
            binding.ivCollection.setImageResource(if (binding.ivCollection.isSelected) R.mipmap.ic_common_detail_collect_p else R.mipmap.ic_common_detail_collect_white)
        } else {
            binding.ivCollection.setImageResource(if (binding.ivCollection.isSelected) R.mipmap.ic_common_detail_collect_p else R.mipmap.ic_common_detail_collect_black)
            binding.ivCollectionLayout.setBackgroundResource(0)
        }
    }

    /**
     * Selects the last page whose title contains the mapped name, or page 0 when none matches. An
     * index outside 0..6 gives an empty name, which every non-empty title contains, so the last
     * titled page is chosen.
     */
    private fun selectTabByName() {
        val targetName = when (mTabIndex) {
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
        for (i in 0 until pagerAdapter.count) {
            if (!TextUtils.isEmpty(pagerAdapter.getPageTitle(i)) && pagerAdapter.getPageTitle(i)?.contains(targetName) == true) {
                index = i
            }
        }
        viewPager.setCurrentItem(index)
        updateTabStyles(viewPager.currentItem)
    }

    private fun applyDarkToolbar() {
        binding.ivDetailMore.setColorFilter(mActivity.resources.getColor(R.color.color_191b1f))
        binding.ivDetailMoreLayout.setBackgroundResource(0)
        binding.ivBack.setColorFilter(mActivity.resources.getColor(R.color.color_191b1f))
        binding.ivBackLayout.setBackgroundResource(0)
    }

    /**
     * On position 0 the titles keep the styles' own colors for the header look. Any other position
     * also forces dark title and sub-title colors. Only the first call creates the tabs.
     */
    private fun updateTabStyles(position: Int) {
        for (i in 0 until pagerAdapter.count) {
            if (needAddTabs)
                tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_item_title_common_detail))
            val tvTitle: TextView? =
                tabLayout.getTabAt(i)?.customView?.findViewById(R.id.tvTitle)
            val tvTitleSub: TextView? =
                tabLayout.getTabAt(i)?.customView?.findViewById(R.id.tvTitleSub)
            tvTitleSub?.setTextColor(Color.parseColor("#ccbec2c5"))
            tvTitleSub?.textSize = 10f
            tvTitle?.text = pagerAdapter.getPageTitle(i)
            if (position == 0) {
                if (i == 0) {
                    tvTitle?.setTextAppearance(
                        mActivity,
                        R.style.tab_common_title_detail_select_style
                    )
                    tvTitle?.typeface = typeface
                } else {
                    tvTitle?.setTextAppearance(
                        mActivity,
                        R.style.tab_common_title_detail_normal_style
                    )
                    tvTitle?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            } else {
                if (position == i) {
                    tvTitle?.setTextAppearance(
                        mActivity,
                        R.style.tab_common_title_detail_select_style
                    )
                    tvTitle?.typeface = typeface
                } else {
                    tvTitle?.setTextAppearance(
                        mActivity,
                        R.style.tab_common_title_detail_normal_style
                    )
                    tvTitle?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                tvTitle?.setTextColor(mActivity.resources.getColor(R.color.color_191b1f))
                tvTitleSub?.setTextColor(mActivity.resources.getColor(R.color.color_93999f))
            }

        }
        needAddTabs = false

    }

    /**
     * Called from updateToolbarAlpha while page 0 is showing, so page 0 is always the highlighted
     * one. isDark adds the dark colors; otherwise the styles' colors stay.
     */
    private fun updateTabStylesDark(isDark: Boolean) {
        for (i in 0 until pagerAdapter.count) {
            if (needAddTabs)
                tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_item_title_common_detail))
            val tvTitle: TextView? =
                tabLayout.getTabAt(i)?.customView?.findViewById(R.id.tvTitle)
            val tvTitleSub: TextView? =
                tabLayout.getTabAt(i)?.customView?.findViewById(R.id.tvTitleSub)
            tvTitleSub?.setTextColor(Color.parseColor("#ccbec2c5"))
            tvTitleSub?.textSize = 10f
            tvTitle?.text = pagerAdapter.getPageTitle(i)

            if (i == 0) {
                tvTitle?.setTextAppearance(
                    mActivity,
                    R.style.tab_common_title_detail_select_style
                )
                tvTitle?.typeface = typeface
            } else {
                tvTitle?.setTextAppearance(
                    mActivity,
                    R.style.tab_common_title_detail_normal_style
                )
                tvTitle?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            if (isDark) {
                tvTitle?.setTextColor(mActivity.resources.getColor(R.color.color_191b1f))
                tvTitleSub?.setTextColor(mActivity.resources.getColor(R.color.color_93999f))
            }
        }
        needAddTabs = false

    }

    /**
     * A missing button or type 3 shows the comment entry. Type 1 or 2 shows the welfare entry with
     * a gift (1) or coupon (2) icon. Other types leave the visibility as it was.
     */
    private fun updateBottomButton(extraInfo: JBeanGameDetail.ExtraInfo) {
        val bottomBtn = extraInfo.bottomBtn
        if (bottomBtn == null || bottomBtn.type == 3) {
            binding.tvBottomFuli.visibility = View.GONE
            binding.ivBottomFuliFlag.visibility = View.GONE
            binding.tvBottomComment.visibility = View.VISIBLE
        } else if (bottomBtn.type == 1 || bottomBtn.type == 2) {
            binding.tvBottomFuli.visibility = View.VISIBLE
            binding.ivBottomFuliFlag.visibility = View.VISIBLE
            binding.tvBottomComment.visibility = View.GONE
           val nextInt = if (bottomBtn.type == 1){
               R.mipmap.ic_common_d_bottom_take_gift
           }else{
               R.mipmap.ic_common_d_bottom_take_coupon
            }
            binding.ivBottomFuliFlag.setImageResource(nextInt)
        }
    }

    /**
     * Opens the unknown-sources screen for this package; its callers reach it only on API 26 and
     * above.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun openUnknownSourcesSettings() {
        val packageUri = Uri.parse("package:" + mActivity.packageName)
        val intent =
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
        startActivity(intent)
    }

    /**
     * Returns early without card info. The loading dialog is dismissed on both outcomes. A
     * positive code updates the details page text, stores the cardpass on the cached card info and
     * shows it in a dialog.
     */
    private fun requestCard648() {
        val card648Info = gameData?.extraInfo?.card648Info ?: return

        LoadingDialogUtil.show(mActivity)
        ApiManager.getInstance()
            .getCardNumber(
                card648Info.id,
                "0",
                mActivity,
                1,
                object : ApiCallback<JBeanGetCardNumber>() {
                    override fun onOk(bean: JBeanGetCardNumber?) {
                        LoadingDialogUtil.dismiss()
                        ToastUtils.show(mActivity, bean?.msg)
                        val beanCard = bean?.data
                        if (bean?.code!! > 0) {
                            detailFragment?.setTv648TakeText()
                            gameData?.extraInfo?.card648Info?.let {
                                it.setCardpass(beanCard?.cardpass)
                            }
                            SignTaskDoneDialog(
                                mActivity,
                                game,
                                beanCard?.cardpass
                            ).show()
                        }
                    }

                    override fun onNg(errCode: Int, errMsg: String) {
                        LoadingDialogUtil.dismiss()
                    }
                })
    }

    /**
     * Sends the current favorite flag; the server's isData becomes the new flag on the game and
     * the icon, and its message is shown as a toast.
     */
    private fun toggleCollect() {
        LoadingDialogUtil.show(mActivity)
        game?.let { game ->
            ApiManager.getInstance()
                .collectGame(
                    game.classid,
                    game.id,
                    game.isFavorite,
                    mActivity,
                    object : ApiCallback<JBeanBaseBoolean>() {
                        override fun onOk(bean: JBeanBaseBoolean?) {
                            LoadingDialogUtil.dismiss()
                            bean?.let {
                                this@CommonGameDetailAlbumFragment.game?.setFavorite(it.isData)
                                binding.ivCollection.isSelected = it.isData
                                updateCollectIcon()
                                ToastUtils.show(mActivity, it.msg)
                            }
                        }

                        override fun onNg(errCode: Int, errMsg: String) {
                            LoadingDialogUtil.dismiss()
                        }
                    })
        }
    }

    fun initData() {

    }

    /**
     * thisBean must already be set, since gameData and game are read from it here. initView
     * precedes bindGame because it creates pagerAdapter and downloadButton.
     */
    override fun onViewReady(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewReady(view, container, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        binding.mDetailLoadLayout.onOk()
        gameData = thisBean?.data
        game = gameData?.detail
        initView()
        initRxBus()
        initListener()
        setupRetry()
        bindGame(game, thisBean, true)
    }

    /**
     * Every click stream below keeps only the first click in each 1000 ms window.
     */
    fun initListener() {
        RxView.clicks(binding.ivBackLayout).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { goBack() }

        RxView.clicks(binding.ivCollectionLayout).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { toggleCollect() }

        RxView.clicks(binding.ivDetailMoreLayout).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                game?.let { g ->
                    AdManager.getInstance().showMore(mActivity, g)
                }
            }

        // Type 1 opens the 648 card when one is available, else the gift dialog; type 2 opens the
        // voucher dialog. Type 3 or no button posts a comment; any other type does nothing.
        RxView.clicks(binding.flBottomLeft).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                val bottomBtn = gameData?.extraInfo?.bottomBtn
                if (bottomBtn != null) {
                    when (bottomBtn.type) {
                        1 -> {
                            if (!hasNoCard648(gameData?.extraInfo)) showCard648Dialog() else showGiftDialog()
                            return@subscribe
                        }
                        2 -> {
                            showVoucherDialog()
                            return@subscribe
                        }
                        3 -> {}
                        else -> return@subscribe
                    }
                }
                CommentUtils.startPostComment(mActivity, game)
            }

        // Requires an h5Url. Logged-out users are sent to login. Logged-in users launch the PiP
        // activity only with button type 0, passing whether screenOrientation is 1.
        RxView.clicks(binding.btnH5Start).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            val h5Url = game?.h5Url
            if (!TextUtils.isEmpty(h5Url)) {
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.startForResult(mActivity)
                } else if (AppSettings.getInstance().getH5ButtonType() == 0) {
                    H5GamePipActivity.start(
                        mActivity,
                        h5Url,
                        game?.screenOrientation == 1,
                        game?.title
                    )
                }
            }
        }
        
        // Opens the shortcut when it is already downloaded, otherwise starts its download.
        RxView.clicks(binding.btnUcDownload).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            if (GameShortcut.isDownloaded(mActivity, game)) {
                GameShortcut.open(game)
            } else {
                GameShortcut.download(mActivity, game)
            }
        }
        
        RxView.clicks(binding.btnGmUrl).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            GMWebViewActivity.start3733(mActivity, game?.gmUrl)
            Analytics.getInstance().onEvent(mActivity, "into_gm_form_detail")
        }

        RxView.clicks(binding.llPcCloudBtn).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            HmyCloudMagic.startGame(mActivity, game)
        }
    }

    /**
     * Three RxBus streams and one broadcast receiver, all released in onDestroy.
     */
    fun initRxBus() {
        // A user refresh event reloads the whole detail.
        refreshSubscription = RxBus.getDefault().toObservable(UserManager.RefreshEvent::class.java).subscribe {
            loadGameDetail()
        }

        // Only code 10012 messages carrying a BeanGame with the same id update the favorite state.
        messageSubscription = RxBus.getDefault().toObservable(RxBusBaseMessage::class.java).subscribe { bean ->
            if (bean.code == 10012 && bean.getObject() is BeanGame) {
                val collect = bean.getObject() as BeanGame
                if (game?.id == collect.id) {
                    game?.setFavorite(collect.isFavorite)
                    binding.ivCollection.isSelected = collect.isFavorite
                    updateCollectIcon()
                }
            }
        }

        // Applies the same favorite update from a collect broadcast matched by game id.
        val receiver = CollectReceiver { game_id, boolean ->
            if (game?.id == game_id) {
                game?.setFavorite(boolean)
                binding.ivCollection.isSelected = boolean
                updateCollectIcon()
            }
        }
        collectReceiver = receiver
        CloudBroadcastHelper.registerReceiver(mActivity, receiver, IntentFilter("com.a3733.simulator.action.COLLECT"))

        // Matches by package name when both are non-empty, else by id. A match clears isNeedPay
        // and rebinds, so buttons hidden for paying games show again.
        gameEventSubscription = RxBus.getDefault().toObservable(GameEvent::class.java).subscribe { event ->
            val thisGame = game
            val otherGame = event?.game
            if (otherGame != null && thisGame != null) {
                if (!TextUtils.isEmpty(thisGame.packageName) && !TextUtils.isEmpty(otherGame.packageName)) {
                    if (otherGame.packageName == thisGame.packageName) {
                        thisGame.isNeedPay = false
                    } else return@subscribe
                } else {
                    if (thisGame.id == otherGame.id) {
                        thisGame.isNeedPay = false
                    } else return@subscribe
                }
                updateH5StartButton(game)
                bindGame(game, thisBean, true)
            }
        }
    }

    /**
     * For request 2222 with data, it reads "is_favorite" and keeps the current flag when the extra
     * is absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2222 && data != null){
            val g = game ?: return
            g.isFavorite = data.getBooleanExtra("is_favorite",g.isFavorite)
            binding.ivCollection.isSelected = g.isFavorite
            updateCollectIcon()
        }
    }

    /**
     * Disposes the subscriptions, unregisters the receiver and closes a still-open
     * pending-download dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.dispose(refreshSubscription)
        RxBus.dispose(messageSubscription)
        RxBus.dispose(gameEventSubscription)
        collectReceiver?.let { mActivity.unregisterReceiver(it) }
        if (commonDialog != null && commonDialog?.isShowing == true) {
            commonDialog?.dismiss()
        }
    }

    /**
     * Sizes the status-bar spacer to the real status bar height. A sandbox state of 2 reported by
     * the external listener hides the UC button.
     */
    fun initView() {
        pagerAdapter = HMFragmentPagerAdapter(childFragmentManager)
        ActivityNavigator.setStatusBarDark(mActivity, false)
        binding.mStatusBar.layoutParams.height = DensityUtil.getStatusBarHeight(resources)
        downloadButton = binding.sandBoxButton.downloadButton
        binding.sandBoxButton.setExternalListener { info -> if (info != null && 2 == info.state) { binding.btnUcDownload.visibility = View.GONE } }
    }
    /**
     * offscreenPageLimit equal to the page count keeps every page alive across switches. The
     * typeface is loaded before updateTabStyles(0), which applies it.
     */
    override fun setupViewPager() {
        viewPager.offscreenPageLimit = pagerAdapter.count
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // Keeps the tab indicator following the drag offset.
                tabLayout.setScrollPosition(position, positionOffset, true, true)

            }

            override fun onPageSelected(position: Int) {
                val tabAt = tabLayout.getTabAt(position)
                // Selecting the tab triggers onTabSelected, which sets the same currentItem and
                // restyles the tabs.
                if (tabAt != null) tabAt.select()
            }
        })
        typeface = Typeface.createFromAsset(mActivity.assets, "D-DIN-Bold.ttf")
        updateTabStyles(0)
        tabLayout.addOnTabSelectedListener(object : TabSelectedListener() {
            // Page 0 restores the toolbar from the saved scrollRatio through isPass. Any other
            // page forces the dark toolbar and sets isOnTop to false.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
                updateTabStyles(tab.position)
                if (tab.position == 0) {
                    updateToolbarAlpha(true)
                } else {
                    ActivityNavigator.setStatusBarDark(mActivity, true)
                    isOnTop = false
                    updateCollectIcon()
                    applyDarkToolbar()
                }
            }
        })
    }
}
