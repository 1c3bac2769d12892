/*
 * Fills the detail tab of a game page from a JBeanGameDetail.DataBean passed in the fragment
 * arguments, and optionally shows a screenshot album. newInstance packs the bean and the album
 * flag, and readArguments unpacks them. initViews then wires throttled click handlers and a
 * comment bus listener, sets up the welfare and server adapters, and calls initView. initView fans
 * out to the show* methods, and each hides its section when its data is empty. Recommended games
 * arrive later through an ApiManager callback, and the bus subscriptions kept in fields are
 * disposed in onDestroyView.
 */
package com.a3733.cwbgamebox.ui.home.cdetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adpopup.ActionRouter2
import app.adpopup.AdManager
import app.adpopup.AppUtils
import app.api.ApiCallback
import app.api.ApiManager
import bus.RxBus
import app.cloud.CommonUtils2
import manager.AppSettings
import image.ImageLoader
import util.ActivityNavigator
import util.DensityUtil
import util.ViewUtils
import app.adpopup.CollectionUtils
import screen.ScreenUtil
import com.a3733.cwbgamebox.adapter.CommonGameDetailInfoAdapter
import com.a3733.cwbgamebox.adapter.DetailOpenServerInnerAdapter
import com.a3733.cwbgamebox.adapter.GameDetailOnlyWelfareAdapter
import com.a3733.cwbgamebox.adapter.SimulatorCommentAdapter
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBFragment
import com.a3733.cwbgamebox.ui.gamedetail.UpGameDetailPicsActivity
import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity
import com.a3733.cwbgamebox.ui.home.simulator.SimulatorGameDetailActivity
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.adapter.CwbGameReCommendAdapter
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanGameCate
import com.a3733.gamebox.bean.CommonDetailRecdData
import com.a3733.gamebox.bean.DetailTypeBean
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.databinding.FragmentCommonGameDetailBinding
import com.a3733.gamebox.widget.GameQuestionLayout
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.a3733.gamebox.ui.index.BtnGMListActivity
import com.a3733.gamebox.ui.index.BtnSpeedupGameListActivity
import com.a3733.gamebox.widget.RadiusTextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 通用游戏详情页
 */
@SuppressLint("CheckResult")
class CommonGameDetailFragment : BaseVBFragment<FragmentCommonGameDetailBinding>() {

    /**
     * Bean restored from the "item" argument. initView returns early when it or its detail is
     * null, and the click handlers read it at tap time, so later changes to it are seen by them.
     */
    private var gameDetail: JBeanGameDetail.DataBean? = null

    //是否显示相册
    private var showAlbum: Boolean = false

    /**
     * Created in initViews before initView runs. showExclusiveWelfare and showServerInfo push
     * items through safe calls, so if these were still null the items would be skipped without
     * error.
     */
    private var welfareAdapter: GameDetailOnlyWelfareAdapter? = null
    private var openServerAdapter: DetailOpenServerInnerAdapter? = null
    /**
     * Only created by showTopComments when there are top comments. Until then the bus listener
     * passes null to CommonUtils2.updateCommentSupport.
     */
    private var commentAdapter: SimulatorCommentAdapter? = null
    /**
     * Both disposables are released in onDestroyView through RxBus.dispose.
     */
    private var commentBusSubscription: Disposable? = null
    private var shownBusSubscription: Disposable? = null
    /**
     * Holds every information entry from the last showDetailInfo call. It is cleared and refilled
     * there, while the adapter only gets the first six.
     */
    private val informationList: MutableList<JBeanGameDetail.InformationBean> = mutableListOf()




    override fun getLayoutId() = com.a3733.gamebox.R.layout.fragment_common_game_detail


    companion object {
        /**
         * The keys "item" and "boolean" must match readArguments. The bean is stored with
         * putSerializable, so it has to be Serializable for the bundle to be written.
         */
        fun newInstance(dataBean: JBeanGameDetail.DataBean?, showAlbum: Boolean):
                CommonGameDetailFragment {
            val fragment = CommonGameDetailFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("item", dataBean)
                putBoolean("boolean", showAlbum)
            }
            return fragment
        }
    }

    override fun readArguments() {
        // The nullable cast turns a missing argument into null instead of throwing, and initView
        // then returns without filling anything.
        gameDetail = arguments?.getSerializable("item") as JBeanGameDetail.DataBean?
        showAlbum = arguments?.getBoolean("boolean", false) ?: false
    }

    /**
     * Listeners and the bus subscription come first. The two adapters must be attached before
     * initView(gameDetail), because the show* methods only call setItems on adapters that already
     * exist.
     */
    override fun initViews(
        view: View?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        initRxBus()
        initListener()
        welfareAdapter = GameDetailOnlyWelfareAdapter(mActivity)
        // When the detail or its id is null, Kotlin's nullable toString yields the text "null",
        // and that is what the adapter receives as the game id.
        welfareAdapter?.setGameId(gameDetail?.detail?.id.toString())
        welfareAdapter?.setEnableFooter(false)
        repeat(binding.rvOnlyWelfare.itemDecorationCount) { index ->
            binding.rvOnlyWelfare.removeItemDecorationAt(index)
        }
        // Adds a 12dp spacing decoration to the welfare list.
        binding.rvOnlyWelfare.addItemDecoration(
            RecycleViewItemDecoration(
                ScreenUtil.dp2px(
                    12f
                ), 0, true
            )
        )
        binding.rvOnlyWelfare.setLayoutManager(LinearLayoutManager(mActivity))
        // Turning off nested scrolling lets the list scroll with the surrounding page instead of
        // on its own.
        binding.rvOnlyWelfare.isNestedScrollingEnabled = false
        binding.rvOnlyWelfare.adapter = welfareAdapter
        openServerAdapter = DetailOpenServerInnerAdapter(mActivity)
        openServerAdapter?.setEnableFooter(false)
        // Server entries are laid out two per row.
        binding.openServerRv.setLayoutManager(
            GridLayoutManager(
                mActivity, 2
            )
        )
        repeat(binding.openServerRv.itemDecorationCount) { index ->
            binding.openServerRv.removeItemDecorationAt(index)
        }
        binding.openServerRv.addItemDecoration(
            RecycleViewItemDecoration(
                ScreenUtil.dp2px(12f),
                ScreenUtil.dp2px(9f),
                false
            )
        )
        // Sets 12dp left and right padding and 10dp top padding, and keeps whatever bottom padding
        // the layout already had.
        binding.openServerRv.setPadding(
            DensityUtil.dp2px(12f), DensityUtil.dp2px(10f),
            DensityUtil.dp2px(12f), binding.openServerRv.paddingBottom
        )
        binding.openServerRv.isNestedScrollingEnabled = false
        binding.openServerRv.adapter = openServerAdapter
        initView(gameDetail)
    }

    fun initListener() {
        // throttleFirst(1000 ms) takes the first tap and drops any others within the next second.
        // The same pattern guards every click below. The feedback page gets the title, game_id and
        // class_id as strings, and null fields become "null".
        RxView.clicks(binding.tvInfoFeedback).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { o: Any? ->
                val paramHashMap: MutableMap<String, String> = HashMap()
                paramHashMap["title"] = gameDetail?.detail?.title.toString()
                paramHashMap["game_id"] = gameDetail?.detail?.id.toString()
                paramHashMap["class_id"] = gameDetail?.detail?.classid.toString()
                WebViewActivity.startForFeedback(
                    mActivity,
                    AppSettings.getInstance().getFeedbackUrl(), paramHashMap
                )
            }

        // The welfare title and its arrow open the same welfare page for the current bean.
        RxView.clicks(binding.tvOnlyWelfare).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            AdManager.getInstance().openWelfare(mActivity, gameDetail)
        }
        RxView.clicks(binding.ivOnlineFuliMore).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                AdManager.getInstance().openWelfare(mActivity, gameDetail)
            }
        RxView.clicks(binding.tvOpenServerDy).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            // Opens the server list for the detail object. The detail may be null if the bean
            // never loaded.
            AdManager.getInstance().openServerList(mActivity, gameDetail?.detail)
        }
        //一键点评
        RxView.clicks(binding.tvToComment).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            CommentUtils.startPostComment(mActivity, gameDetail?.detail)
        }

        //查看全部评论
        RxView.clicks(binding.tvCheckAllComment).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // The "view all" link, the count label and the comment title all lead to
                // jumpToCommentTab.
                jumpToCommentTab()
            }

        //查看全部评论
        RxView.clicks(binding.tvCommentNum).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            jumpToCommentTab()
        }

        //查看全部评论
        RxView.clicks(binding.tvComment).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            jumpToCommentTab()
        }

        //详细资料
        RxView.clicks(binding.tvCheckAllInfo).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // Without a bean there is nothing to show, so the tap is ignored. The subscription
                // itself stays active.
                if (gameDetail == null) return@subscribe
                GameIntroActivity.start(
                    mActivity, gameDetail,
                    binding.tvGameIntroduction.text.toString()
                )
            }

        RxView.clicks(binding.tvGameIntroduction).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // The label text set in initView ("UP主语录" or the game_introduction string) is
                // passed as the third argument. No null check on the bean here, unlike the handler
                // above.
                GameIntroActivity.start(
                    mActivity, gameDetail,
                    binding.tvGameIntroduction.text.toString()
                )
            }

        // 截图显示更多
        RxView.clicks(binding.ivShowMore).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // Opens the screenshot page only when a detail exists, passing its id and the
                // detail object.
                gameDetail?.detail?.let {
                    UpGameDetailPicsActivity.start(mActivity, it.id, it)
                }
            }
    }

    /**
     * Picks where the comment tab lives, checking in a fixed order: first the grandparent
     * CommonGameDetailAlbumFragment, then the parent CommonGameDetailSimpleFragment, then the host
     * SimulatorGameDetailActivity. The first match handles the call. If none matches, the tap does
     * nothing.
     */
    fun jumpToCommentTab() {
        val owner = parentFragment?.parentFragment
        when {
            owner != null && owner is CommonGameDetailAlbumFragment -> {
                owner.checkCommentTab()
            }

            parentFragment != null && parentFragment is CommonGameDetailSimpleFragment -> {
                (parentFragment as CommonGameDetailSimpleFragment).checkCommentTab()
            }

            mActivity is SimulatorGameDetailActivity -> {
                (mActivity as SimulatorGameDetailActivity).checkCommentTab()
            }
        }
    }

    fun initRxBus() {
        // Every BeanComment posted on the default bus is handed to
        // CommonUtils2.updateCommentSupport together with whatever commentAdapter is current at
        // that moment.
        commentBusSubscription = RxBus.getDefault().toObservable(
            BeanComment::class.java
        )
            .subscribe { beanComment: BeanComment ->
                CommonUtils2.updateCommentSupport(
                    commentAdapter,
                    beanComment
                )
            }
    }

    /**
     * Returns at once when the bean or its detail is null. The album is shown only when showAlbum
     * is set. Next comes the asynchronous recommendation request, then the sections that need only
     * the detail. The extraInfo sections run only when extraInfo is non-null; otherwise they keep
     * the visibility given in the layout.
     */
    fun initView(gameDetailBean: JBeanGameDetail.DataBean?) {
        val beanGame = gameDetailBean?.detail ?: return
        if (showAlbum) {
            binding.flGameAlbum.visibility = View.VISIBLE
            CommonUtils2.setGameAlbum(
                mActivity, beanGame,
                binding.rvImages, binding.ivShowMore,
                binding.flGameAlbum
            )
        } else {
            binding.flGameAlbum.visibility = View.GONE
        }
        val gameId = beanGame.id
        // Returns right away. The recommendation blocks are filled later in the callback.
        loadRecommendGames(gameId)
        showCharacteristic(beanGame)
        showAnnounce(gameDetailBean)
        showBuildPlugins(gameDetailBean)
        showIntroText(beanGame)
        showOnlineFuli(beanGame)
        gameDetailBean.extraInfo?.let { extraInfo ->
            showCateTags(extraInfo)
            showExclusiveWelfare(extraInfo)
            showDetailInfo(extraInfo)
            showTopComments(extraInfo)
            showServerInfo(extraInfo)
        }
        // Class id "40" changes the intro label and, in loadRecommendGames, also switches which
        // recommendation lists are used.
        if ("40" == gameDetail?.detail?.classid) {
            binding.tvGameIntroduction.text = "UP主语录"
        } else {
            binding.tvGameIntroduction.text =
                mActivity.resources.getString(com.a3733.gamebox.R.string.game_introduction)
        }
        // Takes its data from gameDetail.adList rather than from the argument passed to this
        // method.
        showCommentAd()
        // 游戏问答
        binding.root.findViewById<GameQuestionLayout>(com.a3733.gamebox.R.id.gameQuestionLayout)?.init(mActivity, beanGame)
        //游戏更新内容
        val updateStr = gameDetail?.detail?.updateContent
        // The update-content block is shown only when the text is non-empty, and it is hidden
        // otherwise.
        if (!TextUtils.isEmpty(updateStr)) {
            binding.mUpdateContentLayout.visibility = View.VISIBLE
            binding.mUpdateContentLayout.setDataAndUI(gameDetail?.detail?.updateContent.toString())
        } else {
            binding.mUpdateContentLayout.visibility = View.GONE
        }
    }

    /**
     * Asks for recommendations by game id. For class "40" the response's upOwnerGame fills a
     * horizontal list and sameNameGame fills a vertical UpGameListAdapter. Other classes use
     * recommendGame and sameCpGame through CommonUtils2.setRecommendGames. Each block is hidden
     * when its list is null or empty.
     */
    fun loadRecommendGames(gameId: String) {
        if (gameDetail ==null) return
        ApiManager.getInstance().requestDetailRecommend(gameId, mActivity, object : ApiCallback<CommonDetailRecdData>() {
            override fun onOk(bean: CommonDetailRecdData?) {
                // Checked again in the callback, because the response is handled later and only
                // fills views when both the data and the detail are present.
                if (bean?.data != null && gameDetail?.detail != null) {
                    if (gameDetail?.detail?.classid=="40") {
                        // UP主
                        //up主的推荐
                        if (bean.data.upOwnerGame == null || CollectionUtils.isEmpty(bean.data.upOwnerGame.list)) {
                            binding.llRecommendGame.visibility = View.GONE
                        } else {
                            binding.llRecommendGame.visibility = View.VISIBLE
                            binding.tvMoreGameRecd.text = bean.data.upOwnerGame.title
                            binding.rvRecommendGame.layoutManager =
                                LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
                            // A -6dp left padding pulls the row slightly past the container's left
                            // edge.
                            binding.rvRecommendGame.setPadding(ScreenUtil.dp2px(-6f), 0, 0, 0)
                            binding.rvRecommendGame.addItemDecoration(
                                RecycleViewItemDecoration(
                                    ScreenUtil.dp2px(
                                        12f
                                    ), ScreenUtil.dp2px(18f), true
                                )
                            )
                            val recommendAdapter = CwbGameReCommendAdapter(
                                mActivity,
                                com.a3733.gamebox.R.layout.item_up_game_detail_other_share
                            )
                            recommendAdapter.setEnableFooter(false)
                            recommendAdapter.addItems(bean.data.upOwnerGame.list, true)
                            binding.rvRecommendGame.adapter = recommendAdapter
                        }
                        //up主的所在团队相同游戏
                        if (bean.data.sameNameGame == null || CollectionUtils.isEmpty(bean.data.sameNameGame.list)) {
                            binding.llSameDevGame.visibility = View.GONE
                        } else {
                            binding.llSameDevGame.visibility = View.VISIBLE
                            binding.tvSameDevGame.text = bean.data.sameNameGame.title
                            binding.rvSameDevGame.layoutManager =
                                LinearLayoutManager(mActivity)
                            binding.rvSameDevGame.isNestedScrollingEnabled = false
                            binding.rvSameDevGame.setPadding(ScreenUtil.dp2px(-6f), 0, 0, 0)
                            val adapter = UpGameListAdapter(mActivity)
                            // Type 4 selects one of UpGameListAdapter's display modes. It is
                            // passed through as given.
                            adapter.type = 4
                            adapter.setEnableFooter(false)
                            adapter.addItems(bean.data.sameNameGame.list, true)
                            binding.rvSameDevGame.adapter = adapter
                        }
                    } else {
                        //普通详情
                        if (bean.data.recommendGame == null || CollectionUtils.isEmpty(bean.data.recommendGame.list)) {
                            binding.llRecommendGame.visibility = View.GONE
                        } else {
                            binding.llRecommendGame.visibility = View.VISIBLE
                            binding.tvMoreGameRecd.text = bean.data.recommendGame.title
                            CommonUtils2.setRecommendGames(
                                mActivity, bean.data.recommendGame.list,
                                binding.rvRecommendGame
                            )
                        }
                        // Same-developer games follow the same rule: hidden when the list is null
                        // or empty, otherwise titled and filled.
                        if (bean.data.sameCpGame == null || CollectionUtils.isEmpty(bean.data.sameCpGame.list)) {
                            binding.llSameDevGame.visibility = View.GONE
                        } else {
                            binding.llSameDevGame.visibility = View.VISIBLE
                            binding.tvSameDevGame.text = bean.data.sameCpGame.title
                            CommonUtils2.setRecommendGames(
                                mActivity, bean.data.sameCpGame.list,
                                binding.rvSameDevGame
                            )
                        }
                    }
                }
            }

            // Errors are ignored, so the recommendation sections keep their layout visibility.
            override fun onNg(errCode: Int, errMsg: String?) {
            }
        })
    }


    /**
     * The notice block is visible only when fuliNotice is non-empty. Only then does it get the
     * whole bean to draw itself.
     */
    fun showAnnounce(gameDetailBean: JBeanGameDetail.DataBean?) {
        gameDetailBean?.extraInfo ?: return
        binding.announceLayout.visibility =
            if (isEmptyList(gameDetailBean.extraInfo.fuliNotice)) View.GONE else View.VISIBLE
        if (!isEmptyList(gameDetailBean.extraInfo.fuliNotice)) {
            binding.announceLayout.setDataAndUI(mActivity, gameDetailBean)
        }
    }

    /**
     * Same show-or-hide rule as showAnnounce, applied to builtInPlugins.
     */
    fun showBuildPlugins(gameDetailBean: JBeanGameDetail.DataBean?) {
        gameDetailBean?.extraInfo ?: return
        binding.buildPluginsLayout.visibility =
            if (isEmptyList(gameDetailBean.extraInfo.builtInPlugins)) View.GONE else View.VISIBLE
        if (!isEmptyList(gameDetailBean.extraInfo.builtInPlugins)) {
            binding.buildPluginsLayout.setDataAndUI(mActivity, gameDetailBean)
        }
    }

    /**
     * The characteristic text is treated as HTML and rendered with Html.fromHtml, and the block is
     * hidden when the text is empty.
     */
    fun showCharacteristic(game: BeanGame?) {
        game ?: return

        game.characteristic.let {
            binding.llCharacteristic.visibility =
                if (isEmptyText(game.characteristic)) View.GONE else View.VISIBLE
            if (!isEmptyText(game.characteristic)) {
                binding.tvCharacteristic.text = Html.fromHtml(game.characteristic)
            }
        }
    }

    /**
     * The section appears only when topComment is non-empty. The "view all" link is shown when the
     * comment count, parsed as a Long, is above 3: "12" shows it and "3" hides it. The count label
     * becomes "(12)", or stays empty when there is no count. At most three comments are listed, so
     * five comments become subList(0, 3).
     */
    @SuppressLint("SetTextI18n")
    fun showTopComments(extraInfo: JBeanGameDetail.ExtraInfo?) {
        extraInfo ?: return
        if (!CollectionUtils.isEmpty(extraInfo.topComment)) {
            binding.clCommentLayout.visibility = View.VISIBLE
            try{
                //评论总数
                if ((extraInfo.commentCount.toString() + "").toLong() > 3) {
                    binding.tvCheckAllComment.visibility = View.VISIBLE
                } else {
                    binding.tvCheckAllComment.visibility = View.GONE
                }
            }catch (e:Exception){
                binding.tvCheckAllComment.visibility = View.VISIBLE
            }
            binding.tvCommentNum.text =
                if (!TextUtils.isEmpty(extraInfo.commentCount)) "(" + extraInfo.commentCount + ")" else ""
            // A new adapter is built on each call, and the bus listener picks up this instance
            // from the field.
            commentAdapter = SimulatorCommentAdapter(mActivity, 103)
            commentAdapter?.isPcCloud = true
            commentAdapter?.game = gameDetail?.detail
            // With no item animator, updates such as those forwarded by the comment bus redraw
            // without change animations.
            binding.rvComment.itemAnimator = null
            commentAdapter?.setEnableFooter(false)
            binding.rvComment.layoutManager = LinearLayoutManager(mActivity)
            binding.rvComment.isNestedScrollingEnabled = false
            binding.rvComment.adapter = commentAdapter
            //显示评论
            if (extraInfo.topComment.size > 3) {
                commentAdapter?.addItems(extraInfo.topComment.subList(0, 3), true)
            } else {
                commentAdapter?.addItems(extraInfo.topComment, true)
            }
        } else {
            binding.clCommentLayout.visibility = View.GONE
        }
    }

    /**
     * When adList has entries, the first entry's background image is loaded into ivCommentAd, and
     * taps on that view are routed through ActionRouter2.handleAction with that entry.
     */
    fun showCommentAd() {
        if (CollectionUtils.isEmpty(gameDetail?.adList)) {
            binding.ivCommentAd.visibility = View.GONE
        } else {
            binding.ivCommentAd.visibility = View.GONE
            val action = gameDetail?.adList?.get(0)
            action?.let {
                ImageLoader.load(mActivity, it.bgImgUrl, binding.ivCommentAd)
                RxView.clicks(binding.ivCommentAd).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe { o: Any? ->
                        ActionRouter2.handleAction(
                            mActivity,
                            action
                        )
                    }
            }
        }
    }

    /**
     * The full information list is copied into informationList, and at most six entries go to the
     * adapter. With eight entries, the first six are shown, the "view all" link appears, and the
     * list gets a 6dp bottom margin. With six or fewer, all are shown, the link is hidden, and the
     * margin is 15dp.
     */
    fun showDetailInfo(extraInfo: JBeanGameDetail.ExtraInfo?) {
        if (extraInfo != null && !CollectionUtils.isEmpty(extraInfo.information)
        ) {
            informationList.clear()
            val detailInfoList: MutableList<JBeanGameDetail.InformationBean> = ArrayList()
            informationList.addAll(extraInfo.information)
            if (informationList.size > 6) {
                detailInfoList.addAll(informationList.subList(0, 6))
                binding.tvCheckAllInfo.visibility = View.VISIBLE
                // The cast requires rvDetailInfo to sit in a LinearLayout. Any other parent would
                // throw ClassCastException.
                val layoutParams =
                    binding.rvDetailInfo.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = DensityUtil.dp2px(6f)
            } else {
                detailInfoList.addAll(informationList)
                binding.tvCheckAllInfo.visibility = View.GONE
                val layoutParams =
                    binding.rvDetailInfo.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = DensityUtil.dp2px(15f)
            }
            //隐私政策
            gameDetail?.detail?.privacy_url = extraInfo.privacyUrl
            binding.clDetailInfo.visibility = View.VISIBLE
            // The adapter is built only when the detail exists. Otherwise the safe calls leave the
            // list without an adapter while the section stays visible.
            val detailInfoAdapter = gameDetail?.detail?.let {
                CommonGameDetailInfoAdapter(mActivity,
                    it
                )
            }
            detailInfoAdapter?.setEnableFooter(false)
            binding.rvDetailInfo.layoutManager = LinearLayoutManager(mActivity)
            binding.rvDetailInfo.addItemDecoration(
                RecycleViewItemDecoration(
                    ScreenUtil.dp2px(13f),
                    0,
                    false
                )
            )
            binding.rvDetailInfo.isNestedScrollingEnabled = false
            binding.rvDetailInfo.adapter = detailInfoAdapter
            detailInfoAdapter?.addItems(detailInfoList, true)
        } else {
            binding.clDetailInfo.visibility = View.GONE
        }
        // The disclaimer is decided separately from the information list, so it can show even when
        // there are no information entries.
        if (!TextUtils.isEmpty(extraInfo?.disclaimers)) {
            binding.tvDetailInfoTip.visibility = View.VISIBLE
            binding.tvDetailInfoTip.text = extraInfo?.disclaimers
        } else {
            binding.tvDetailInfoTip.visibility = View.GONE
        }
    }

    /**
     * The welfare block is hidden for an empty list. Otherwise its items go into the adapter
     * created in initViews.
     */
    fun showExclusiveWelfare(extraInfo: JBeanGameDetail.ExtraInfo) {
        val welfareList = extraInfo.exclusiveBenefits
        binding.llOnlyWelfare.visibility = if (isEmptyList(welfareList)) View.GONE else View.VISIBLE
        if (!isEmptyList(welfareList)) {
            welfareAdapter?.setItems(welfareList)
        }
    }

    /**
     * The server header and grid are shown or hidden together. The list is passed to
     * AppUtils.stampServerInitTime before the adapter receives it.
     */
    fun showServerInfo(extraInfo: JBeanGameDetail.ExtraInfo) {
        val serverInfo = extraInfo.serverInfo
        binding.tvOpenServerDy.visibility =
            if (isEmptyList(serverInfo)) View.GONE else View.VISIBLE
        binding.openServerRv.visibility = if (isEmptyList(serverInfo)) View.GONE else View.VISIBLE
        if (!isEmptyList(serverInfo)) {
            AppUtils.stampServerInitTime(serverInfo)
            openServerAdapter?.setItems(serverInfo)
        }
    }

    /**
     * The online-welfare block is shown only when the appended fuFeatures text is non-empty, and
     * that text fills the content view.
     */
    fun showOnlineFuli(beanGame: BeanGame) {
        val fuliBuilder = StringBuilder()
        fuliBuilder.append(beanGame.fuFeatures)
        if (TextUtils.isEmpty(fuliBuilder.toString())) {
            binding.clOnlineFuli.visibility = View.GONE
        } else {
            binding.clOnlineFuli.visibility = View.VISIBLE
            binding.tvFuliConntent.text = fuliBuilder.toString()
        }
    }

    fun showIntroText(beanGame: BeanGame) {
        // The intro text is passed through Kotlin's nullable toString into the intro view.
        binding.elJieshao.setContent(beanGame.newstext.toString())
    }

    /**
     * The emptiness check uses the parameter's cateInfo, but the tags come from
     * gameDetail.extraInfo. In initView both point to the same object. The container is cleared
     * first so repeated calls don't duplicate tags. With three tags, the first gets 0 left margin,
     * and the second and third get 6dp left, with the last also getting 6dp right.
     */
    fun showCateTags(extraInfo: JBeanGameDetail.ExtraInfo?) {
        if (extraInfo != null && !CollectionUtils.isEmpty(extraInfo.cateInfo
            )
        ) {
            val tags: List<DetailTypeBean>? = gameDetail?.extraInfo?.cateInfo
            binding.introHorizontalTag.visibility = View.VISIBLE
                binding.introLayoutTag.removeAllViews()
                val padding = DensityUtil.dp2px(5f)
                tags?.withIndex()?.forEach { (index, _bean) ->
                    val tagBean: DetailTypeBean? = _bean
                    val hmTextView: RadiusTextView =
                        RadiusTextView(mActivity)
                    hmTextView.setTextColor(resources.getColor(com.a3733.gamebox.R.color.color_93999f))
                    hmTextView.setBackgroundResource(com.a3733.gamebox.R.drawable.shape_f7f7f8_r4)
                    hmTextView.text = tagBean?.title
                    hmTextView.textSize = 10f
                    hmTextView.setPadding(padding, padding, padding, padding)
                    binding.introLayoutTag.addView(hmTextView)
                    if (index > 0) {
                        ViewUtils.setMarginLeft(hmTextView, ScreenUtil.dp2px(6f))
                        // Only reached for index > 0, so a single tag gets no right margin.
                        if ((index == tags.size - 1)) {
                            ViewUtils.setMarginRight(
                                hmTextView,
                                ScreenUtil.dp2px(6f)
                            )
                        }
                    } else {
                        ViewUtils.setMarginLeft(hmTextView, 0)
                    }
                    RxView.clicks(hmTextView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe { aVoid: Any? ->
                            if (getString(com.a3733.gamebox.R.string.accelerated_version) == tagBean?.title) {
                                BtnSpeedupGameListActivity.start(mActivity)
                            } else if ("43" == gameDetail?.detail?.classid) {
                                ActivityNavigator.start(mActivity, BtnGMListActivity::class.java)
                            } else {
                                BeanGameCate().setTitle(tagBean?.title)
                                SecondClassifyActivity.start(
                                    mActivity, "", tagBean?.id, 0, tagBean?.title, true
                                )
                            }
                        }
                }
        } else {
            binding.introHorizontalTag.visibility = View.GONE
        }
    }

    /**
     * Releases both bus subscriptions when the view goes away, so no bus events reach this
     * fragment's views after that.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.dispose(shownBusSubscription)
        RxBus.dispose(commentBusSubscription)
    }

    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        // Subscribes only on the first show, so repeated visibility changes don't add more
        // listeners. The single subscription is released in onDestroyView.
        if (isFirstShown) {
            shownBusSubscription = RxBus.getDefault().toObservable(
                GameDetailActivity.GameDetailEvent::class.java
            )
                .subscribe { event: GameDetailActivity.GameDetailEvent ->
                    if (event.data != null && gameDetail?.detail?.id == event.gameId) {
                    }
                }
        }
    }
}
