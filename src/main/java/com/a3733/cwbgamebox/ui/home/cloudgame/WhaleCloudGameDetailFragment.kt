/*
 * Shows a cloud game's detail page as one fragment: initData reads the detail bean from the
 * arguments, and onViewCreated fills the intro, screenshot strip, tags, warm hint, comments,
 * detail info and recommended games, hiding each section whose data is empty. onViewCreated needs
 * dataBean set beforehand and returns early if its detail is null, so then no click listeners or
 * bus subscription are created. The screenshot, comment and detail adapters plus detailInfoList
 * are built in onViewCreated and read later by click handlers and the RxBus callback. The RxBus
 * subscription keeps comment support state in sync and is disposed in onDestroyView.
 */
package com.a3733.cwbgamebox.ui.home.cloudgame

import bus.RxBus
import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import util.ActivityNavigator
import util.DensityUtil
import util.ViewUtils
import app.adpopup.AdManager
import cn.luhaoming.libraries.photoviewer.ImageItem as ImageBean
import com.a3733.cwbgamebox.adapter.SimulatorCommentAdapter
import com.a3733.cwbgamebox.adapter.SimulatorGameDetailInfoAdapter
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.bean.GameDetailInfo
import com.a3733.cwbgamebox.ui.base.BaseVBFragment
import com.a3733.cwbgamebox.ui.gamedetail.UpGameDetailPicsActivity
import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.cwbgamebox.widget.rvmanager.TotalWidthLayoutManager
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.CwbGameScreenshotsAdapter
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanGameCate
import com.a3733.gamebox.bean.DetailTypeBean
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.databinding.FragmentWhaleCloudGameDetailBinding
import com.a3733.gamebox.ui.etc.ImageViewerActivity
import com.a3733.gamebox.ui.index.BtnGMListActivity
import com.a3733.gamebox.ui.index.BtnSpeedupGameListActivity
import com.jakewharton.rxbinding2.view.RxView
import display.DisplayUtil
import app.adpopup.CollectionUtils
import metrics.DpUtils
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * The Disposables returned by the click subscriptions are never kept, so the CheckResult lint is
 * suppressed for the whole class.
 */
@SuppressLint("CheckResult")
class WhaleCloudGameDetailFragment : BaseVBFragment<FragmentWhaleCloudGameDetailBinding>() {

    // 父类传过来的 dataBean
    var dataBean: JBeanGameDetail.DataBean? = null

    // 截图适配器
    var screenshotsAdapter: CwbGameScreenshotsAdapter? = null

    // 游戏详情信息
    var detailInfoAdapter: SimulatorGameDetailInfoAdapter? = null

    // 用户评论适配器
    var commentAdapter: SimulatorCommentAdapter? = null

    // RxBus 订阅
    lateinit var rxBusSubscription: Disposable

    // 游戏详细列表信息
    val detailInfoList: ArrayList<GameDetailInfo> = arrayListOf()

    companion object {
        // Stores the bean under the "item" key that initData reads back; a null bean is allowed
        // and leads onViewCreated to return early.
        fun newInstance(mDataBean: JBeanGameDetail.DataBean?): WhaleCloudGameDetailFragment {
            return WhaleCloudGameDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("item", mDataBean)
                }
            }
        }
    }


    override fun initData() {
        val args = arguments
        // The nullable cast turns a missing "item" key into null, but a value of another type
        // would throw ClassCastException.
        dataBean = args?.getSerializable("item") as JBeanGameDetail.DataBean?
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_whale_cloud_game_detail
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {

        val dataBean = this.dataBean
        // Without a detail nothing is bound, so the layout keeps its defaults and neither
        // initListener nor initRxBus runs.
        val beanGame = dataBean?.detail ?: return

        // Must come before the screenshot section, because the no-screenshot branch calls
        // performClick on ivIntroDown and relies on this subscription to expand the intro.
        initListener()

        // 游戏介绍
        if (TextUtils.isEmpty(beanGame.originalNewstext)) {
            binding.llGameIntro.visibility = View.GONE
        } else {
            binding.llGameIntro.visibility = View.VISIBLE
            binding.tvIntro.text = beanGame.newstext
        }

        // 游戏截图
        if (beanGame.morepic != null && !CollectionUtils.isEmpty(beanGame.morepic.big)) {
            binding.rvImages.visibility = View.VISIBLE
            screenshotsAdapter = CwbGameScreenshotsAdapter(mActivity, true)
            screenshotsAdapter!!.setOnItemClickedListener(
                object : CwbGameScreenshotsAdapter.OnItemClickedListener {
                    override fun onItemClicked(v: View, position: Int) {
                        // Before opening the viewer, each item's on-screen rectangle is recorded
                        // as its bounds; items with no attached view keep an empty Rect.
                        val layoutManager = binding.rvImages.layoutManager as LinearLayoutManager
                        // The adapter's items must really be an ArrayList of ImageBean, or this
                        // cast throws.
                        val items = screenshotsAdapter?.items as ArrayList<ImageBean>
                        val count: Int = 0 + items.size
                        for (i in 0 until count) {
                            val view = layoutManager.findViewByPosition(i)
                            val rect = Rect()
                            if (view != null) {
                                val ivShotViews =
                                    layoutManager.findViewByPosition(i)
                                ivShotViews?.getGlobalVisibleRect(rect)
                            }
                            items[i - 0].setBounds(rect)
                        }

                        // The viewer gets the whole list plus the tapped position, so it opens on
                        // that screenshot.
                        ImageViewerActivity.start(mActivity, items, position)
                    }

                    override fun onPicsClicked() {
                        val game = beanGame
                        val gameId = game.id
                        // Only opens the gallery when the game has an id; a null id makes the tap
                        // do nothing.
                        if (gameId != null) UpGameDetailPicsActivity.start(
                            mActivity,
                            gameId,
                            game
                        )
                    }
                })

            // 使用TotalWidthLayoutManager以便计算列表总宽度
            val layoutManager = TotalWidthLayoutManager(mActivity)
            // Horizontal scrolling lets TotalWidthLayoutManager report the combined width of all
            // screenshots for updateShowMoreVisibility.
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.rvImages.layoutManager = layoutManager
            binding.rvImages.adapter = screenshotsAdapter
            // Nested scrolling is turned off so the horizontal strip does not take over the page's
            // vertical scrolling.
            binding.rvImages.isNestedScrollingEnabled = false
            (binding.rvImages.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (binding.rvImages.itemAnimator as SimpleItemAnimator).changeDuration = 0
            screenshotsAdapter?.setData(beanGame)
            // Waits 1000 ms so the items have been laid out before totalWidth is read; a read made
            // too early could report too small a width and wrongly show the more icon.
            binding.rvImages.postDelayed({ updateShowMoreVisibility(layoutManager) }, 1000)
        } else {
            binding.rvImages.visibility = View.GONE
            // With no screenshots the intro is expanded at once through the same click handler
            // that the arrow uses.
            binding.ivIntroDown.performClick()
        }

        // 游戏标签
        bindGameTags(beanGame)

        // 温馨体验
        if (TextUtils.isEmpty(beanGame.characteristic)) {
            binding.warmHintLayout.visibility = View.GONE
        } else {
            binding.warmHintLayout.visibility = View.VISIBLE
            // The HTML in characteristic is reduced to plain text before it is handed to the
            // expandable layout.
            binding.warmHintExLayout.setContent(Html.fromHtml(beanGame.characteristic).toString())
        }


        // 多维接口信息
        val info = this.dataBean
        if (info != null) {
            // 用户评论
            if (info.commentList != null && info.commentList.size > 0) {
                binding.clCommentLayout.visibility = View.VISIBLE
                // The "view all" link appears only for more than four comments, e.g. cmtSum 5
                // shows it and 4 hides it.
                if (info.cmtSum > 4) {
                    binding.tvCheckAllComment.visibility = View.VISIBLE
                } else {
                    binding.tvCheckAllComment.visibility = View.GONE
                }
                var cmtSumText = ""
                if (!TextUtils.isEmpty(info.cmtSumText)) {
                    // A summary such as "12" becomes "(12)"; an empty summary leaves the count
                    // label blank.
                    cmtSumText = "(" + info.cmtSumText + ")"
                }
                binding.tvCommentNum.text = cmtSumText
                commentAdapter = SimulatorCommentAdapter(mActivity, 103)
                commentAdapter?.isPcCloud = true
                commentAdapter?.game = beanGame
                // Removing the item animator lets notifyItemChanged from the RxBus callback redraw
                // a comment without animation.
                binding.rvComment.itemAnimator = null
                commentAdapter?.setEnableFooter(false)
                binding.rvComment.layoutManager = LinearLayoutManager(mActivity)
                binding.rvComment.isNestedScrollingEnabled = false
                binding.rvComment.adapter = commentAdapter
                commentAdapter?.addItems(info.commentList, true)
            } else {
                binding.clCommentLayout.visibility = View.GONE
            }

            if (info.detail?.otherinfo != null) {
                // 游戏详情信息
                val infoExterior =
                    info.detail?.otherinfo?.info_exterior
                // The section shows only when info_exterior has entries, yet detailInfoList is
                // filled from info_internal and is used only by the "check all info" click.
                if (!CollectionUtils.isEmpty(infoExterior)) {
                    // Clearing first stops a second bind from appending info_internal twice.
                    detailInfoList.clear()
                    info.detail?.otherinfo?.info_internal?.let { detailInfoList.addAll(it) }
                    binding.clDetailInfo.visibility = View.VISIBLE
                    detailInfoAdapter = SimulatorGameDetailInfoAdapter(mActivity, beanGame)
                    detailInfoAdapter?.setEnableFooter(false)
                    binding.rvDetailInfo.layoutManager = LinearLayoutManager(mActivity)
                    binding.rvDetailInfo.addItemDecoration(
                        RecycleViewItemDecoration(
                            DpUtils.dp2px(13f), 0, false
                        )
                    )
                    binding.rvDetailInfo.isNestedScrollingEnabled = false
                    binding.rvDetailInfo.adapter = detailInfoAdapter
                    // The inline list shows info_exterior, while the full dialog opened from
                    // tvCheckAllInfo shows info_internal.
                    detailInfoAdapter?.addItems(info.detail?.otherinfo?.info_exterior, true)

                    // 详情信息提示
                    val infoTip = info.upInfo?.up?.desc
                    val tvDetailInfoTip = binding.tvDetailInfoTip
                    if (!TextUtils.isEmpty(infoTip)) {
                        tvDetailInfoTip.text = infoTip
                        tvDetailInfoTip.visibility = View.VISIBLE
                    } else {
                        tvDetailInfoTip.visibility = View.GONE
                    }
                } else {
                    binding.clDetailInfo.visibility = View.GONE
                }
            } else {
                binding.clDetailInfo.visibility = View.GONE
            }

            // 相关游戏
            if (!CollectionUtils.isEmpty(info.likeds)) {
                binding.llRecommendGame.visibility = View.VISIBLE
                // Three rows that scroll sideways, so recommended games fill columns of three.
                binding.rvRecommendGame.layoutManager = GridLayoutManager(
                    mActivity, 3, RecyclerView.HORIZONTAL, false
                )
                binding.rvRecommendGame.itemAnimator = null
                binding.rvRecommendGame.isNestedScrollingEnabled = false
                val listAdapter = UpGameListAdapter(mActivity)
                listAdapter.type = 5
                listAdapter.btnStatus = 1
                listAdapter.setEnableFooter(false)
                binding.rvRecommendGame.adapter = listAdapter
                listAdapter.addItems(info.likeds, true)
            } else {
                binding.llRecommendGame.visibility = View.GONE
            }
        }
        // Only reached when the detail exists, which is why onDestroyView checks whether the
        // subscription was ever initialized.
        this.initRxBus()
    }

    fun initListener() {
        // throttleFirst lets the first tap through and drops further taps for 500 ms; every button
        // below uses the same guard.
        RxView.clicks(binding.ivIntroDown).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // 游戏简介,展开
                binding.ivIntroDown.visibility = View.GONE
                // Expanding hides the arrow, resets the padding and lifts the line limit; nothing
                // here collapses the intro again.
                binding.llGameIntro.setPadding(
                    DensityUtil.dp2px(18f),
                    DensityUtil.dp2px(12f),
                    DensityUtil.dp2px(18f),
                    DensityUtil.dp2px(5f)
                )
                binding.tvIntro.maxLines = Int.MAX_VALUE
            }

        RxView.clicks(binding.tvToComment)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                //立即评论
                val dataBean = this.dataBean
                // The detail may be null here; it is passed on unchanged.
                CommentUtils.startPostComment(
                    mActivity, dataBean?.detail
                )
            }

        RxView.clicks(binding.tvCheckAllComment)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // 查看全部评论，切换至评论
                if (mActivity is WhaleCloudGameDetailActivity) {
                    (mActivity as WhaleCloudGameDetailActivity).checkTabByPosition(1)
                } else if (mActivity is PcCloudGameDetailActivity) {
                    (mActivity as PcCloudGameDetailActivity).checkTabByPosition(1)
                }
            }

        RxView.clicks(binding.tvCheckAllInfo)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // 查看详细信息
                val adManager = AdManager.getInstance()
                // Passes detailInfoList as it is now, which stays empty when info_exterior was
                // empty or info_internal was missing.
                adManager.showDetailInfo(
                    mActivity,
                    dataBean?.detail,
                    detailInfoList
                )
            }

        RxView.clicks(binding.ivShowMore)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // 截图显示更多
                val beanGame = dataBean?.detail
                // Does nothing when the detail is null.
                beanGame?.let {
                    UpGameDetailPicsActivity.start(
                        mActivity, beanGame.id, beanGame
                    )
                }
            }
    }

    /**
     * 初始化监听事件
     */
    fun initRxBus() {
        // Every BeanComment posted on the default bus is matched by commentId against the loaded
        // comments; each match copies isSupport and supportCount and redraws that row, and no
        // match changes nothing.
        rxBusSubscription = RxBus.getDefault().toObservable(BeanComment::class.java)
            .subscribe { beanComment ->
                val items = commentAdapter?.items
                if (items != null) {
                    for (i in items.indices) {
                        val commentId = items[i].commentId
                        if (commentId == beanComment.commentId) {
                            items[i].isSupport = beanComment.isSupport
                            items[i].supportCount = beanComment.supportCount
                            commentAdapter?.notifyItemChanged(i)
                        }
                    }
                }
            }

    }

    override fun onDestroyView() {
        // The guard is needed because initRxBus is skipped when onViewCreated returns early, and
        // reading an uninitialized lateinit property would throw.
        if (::rxBusSubscription.isInitialized) rxBusSubscription.dispose()
        super.onDestroyView()
    }

    /**
     *  显示游戏标签
     */
    fun bindGameTags(beanGame: BeanGame?) {
        val cates = beanGame?.otherCate
        if (isEmptyList(cates)) {
            binding.mGameTagHsv.visibility = View.GONE
        } else {
            binding.mGameTagHsv.visibility = View.VISIBLE
            // Old tag views are removed so that binding again does not duplicate them.
            binding.mGameLayoutTag.removeAllViews()
            if (cates != null) {
                for ((i, bean: DetailTypeBean) in cates.withIndex()) {
                    // 加入 tag
                    val layoutTag = LinearLayout(mActivity)
                    layoutTag.gravity = Gravity.CENTER
                    layoutTag.setBackgroundResource(R.drawable.stroke_e0_r4)
                    layoutTag.setPadding(
                        DpUtils.dp2px(8f),
                        DpUtils.dp2px(4f),
                        DpUtils.dp2px(8f),
                        DpUtils.dp2px(4f)
                    )
                    val txtTagTitle = TextView(mActivity)
                    txtTagTitle.text = bean.title
                    txtTagTitle.gravity = Gravity.CENTER
                    txtTagTitle.textSize = 11f
                    txtTagTitle.compoundDrawablePadding = DpUtils.dp2px(3f)
                    txtTagTitle.setTextColor(mActivity.resources.getColor(R.color.color_77))
                    // 加入右侧箭头图标
                    val rightDrawable: Drawable =
                        mActivity.resources.getDrawable(R.mipmap.arrow_fc_detail_tag)
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size here or the arrow could be drawn with empty bounds.
                    rightDrawable.setBounds(0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight)
                    txtTagTitle.setCompoundDrawables(null, null, rightDrawable, null)
                    layoutTag.addView(txtTagTitle)
                    binding.mGameLayoutTag.addView(layoutTag)
                    // Margins: the first tag gets 0 on the left, later tags get 6dp on the left,
                    // and the last one also gets 6dp on the right; for example three tags give 0,
                    // 6 and 6+6, while a single tag gets no right margin.
                    if (i > 0) {
                        ViewUtils.setLeftMargin(layoutTag, DpUtils.dp2px(6f))
                        if ((i == cates.size - 1)) ViewUtils.setRightMargin(layoutTag, DpUtils.dp2px(6f))
                    } else {
                        ViewUtils.setLeftMargin(layoutTag, 0)
                    }
                    RxView.clicks(layoutTag).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe {
                            // The tag title is compared with the localized accelerated_version
                            // string, so this branch depends on the current locale's text.
                            if (getString(R.string.accelerated_version) == bean.title) {
                                //跳转到独立的加速版游戏列表
                                BtnSpeedupGameListActivity.start(mActivity)
                            } else {
                                val gameId = this.dataBean?.detail?.classid
                                // When the game's classid is "43", every other tag opens the GM
                                // list instead of the category page.
                                if ("43" == gameId) {
                                    ActivityNavigator.startActivity(mActivity, BtnGMListActivity::class.java)
                                } else {
                                    val beanGameCate = BeanGameCate()
                                    beanGameCate.title = bean.title
                                    // Opens the category page with the tag's own id and title.
                                    SecondClassifyActivity.start(
                                        mActivity,
                                        "",
                                        bean.id,
                                        0,
                                        bean.title
                                    )
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     *  查找截图大图 更多按钮是否显示
     */
    private fun updateShowMoreVisibility(
        layoutManager: TotalWidthLayoutManager
    ) {
        // totalWidth is whatever the layout manager has measured after the delayed post.
        val totalWidth = layoutManager.totalWidth
        val tvMoreWidth = DensityUtil.dp2px(50f)
        // For example, on a 1080 px screen at density 3, 50dp is 150 px, so the threshold is 930
        // px; a total of 1200 hides the icon and 800 shows it.
        if (totalWidth > DisplayUtil.getScreenWidth() - tvMoreWidth) {
            binding.ivShowMore.visibility = View.GONE
        } else {
            binding.ivShowMore.visibility = View.VISIBLE
            // When the icon is shown, the adapter's footer is turned off and the list is redrawn
            // so the footer disappears.
            screenshotsAdapter?.setShowFooter(false)
            screenshotsAdapter?.notifyDataSetChanged()
        }
    }

}
