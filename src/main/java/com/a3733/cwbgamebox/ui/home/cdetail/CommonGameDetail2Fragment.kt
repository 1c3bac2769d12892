/*
 * Fills a game's detail header and puts a CommonGameDetailFragment below it. The header covers
 * name, subtitle, icon, version, size, album or placeholder image, score, extra panels and the
 * info block for the game's kind. The host hands in data with setThisBean before the view exists,
 * or with refreshView at any time; initViews replays the stored bean, using that bean's own detail
 * as the game. Scroll positions of the scroll view go to the listener set by
 * setOnScrollChangeListener.
 */
package com.a3733.cwbgamebox.ui.home.cdetail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.cloud.CommonUtils2
import image.ImageLoader
import com.a3733.cwbgamebox.ui.base.BaseVBFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.databinding.FragmentCommonGameDetail2Binding

/**
 * 相册版游戏详情页的“详情”tab：游戏头部信息 + 通用详情内容
 */
class CommonGameDetail2Fragment : BaseVBFragment<FragmentCommonGameDetail2Binding>() {

    private var thisBean: JBeanGameDetail? = null
    private var downloadStatus: String? = null
    private var mTabIndex = 0
    /**
     * Null until the host sets one; until then scroll changes are dropped.
     */
    private var scrollListener: ((Int) -> Unit)? = null
    /**
     * Kept by refreshView so the replay in initViews uses the last choice.
     */
    private var showAlbum = true

    override fun getLayoutId() = R.layout.fragment_common_game_detail2

    fun setThisBean(bean: JBeanGameDetail?) {
        thisBean = bean
    }

    fun setDownloadStatus(status: String?) {
        downloadStatus = status
    }

    fun setMTabIndex(index: Int) {
        mTabIndex = index
    }

    fun setOnScrollChangeListener(listener: (scrollY: Int) -> Unit) {
        scrollListener = listener
    }

    override fun initViews(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        binding.mScrollView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
            scrollListener?.invoke(scrollY)
        }
        // isDetail is always true here, so the score and panels are drawn whenever extraInfo is
        // present.
        refreshView(thisBean?.data?.detail, thisBean, true, showAlbum)
    }

    fun refreshView(game: BeanGame?, bean: JBeanGameDetail?, isDetail: Boolean, showAlbum: Boolean) {
        thisBean = bean
        this.showAlbum = showAlbum
        // Bean and album choice are stored before this check, so a call made before the view
        // exists is not lost: initViews draws it later.
        if (view == null || game == null) return
        binding.tvGameName.text = if (TextUtils.isEmpty(game.mainTitle)) game.title else game.mainTitle
        binding.tvSubtitle.text = game.subtitle
        binding.tvSubtitle.visibility = if (TextUtils.isEmpty(game.subtitle)) View.GONE else View.VISIBLE
        ImageLoader.loadRound(mActivity, game.titlepic, binding.ivGameIcon, 8f, R.drawable.shape_place_holder_f0_10)
        binding.tvGameVersion.text = game.version ?: ""
        binding.tvGameVersion.visibility = if (TextUtils.isEmpty(game.version)) View.GONE else View.VISIBLE
        // An empty size or "0" leaves tvGameSize as it was.
        if (!TextUtils.isEmpty(game.sizeA) && "0" != game.sizeA) {
            binding.tvGameSize.text = game.sizeA
        }
        if (showAlbum) {
            CommonUtils2.setGameAlbum(mActivity, game, binding.rvImages, binding.mIndicatorLayout, binding.clPicLayout)
            binding.ivNoImageTop.visibility = View.GONE
        } else {
            binding.clPicLayout.visibility = View.GONE
            binding.ivNoImageTop.visibility = View.VISIBLE
        }
        val data = bean?.data
        val extraInfo = data?.extraInfo
        // With isDetail false, the score, 648 and svip blocks keep whatever state they had.
        if (isDetail && extraInfo != null) {
            // Zero written as "0", "0.0" or "0.00" hides the score row, so "4.5" shows but "0.0"
            // does not.
            val noScore = TextUtils.isEmpty(extraInfo.score) || extraInfo.score == "0" ||
                    extraInfo.score == "0.0" || extraInfo.score == "0.00"
            binding.llScore.visibility = if (noScore) View.GONE else View.VISIBLE
            binding.tvScore.text = extraInfo.score
            binding.tvScoreCommentNum.text = "${extraInfo.commentCount}评价"
            binding.mCommonDetail648Layout.setDataAndUI(mActivity, data) { visibility ->
                binding.mCommonDetail648Layout.visibility = visibility
            }
            if (extraInfo.svipText?.text?.isNotEmpty() == true) {
                binding.mDetailSvipLayout.visibility = View.VISIBLE
                binding.mDetailSvipLayout.setDataAndUI(mActivity, extraInfo.svipText?.text)
            } else {
                binding.mDetailSvipLayout.visibility = View.GONE
            }
        }
        // A PC cloud game shows only the PC block, a whale game the whale block, and any other
        // game the common block.
        binding.llCommonInfo.visibility = if (game.isPcCloudGame || game.isWhaleGame) View.GONE else View.VISIBLE
        binding.llPcGameInfo.visibility = if (game.isPcCloudGame) View.VISIBLE else View.GONE
        binding.llWhaleGameInfo.visibility = if (game.isWhaleGame) View.VISIBLE else View.GONE
        // Any game that is not a PC cloud game, including a common one, gets whaleUpLayout.
        val upLayout = if (game.isPcCloudGame) binding.pcUpLayout else binding.whaleUpLayout
        // upLayout is filled only when upInfo exists. The detail fragment below is replaced on
        // every call, committed allowing state loss so a call after onSaveInstanceState does not
        // throw.
        if (extraInfo?.upInfo != null) upLayout.setDataAndUI(mActivity, data)
        // 详情内容交给 CommonGameDetailFragment，它的“查看全部评论”经由本页找到外层的评论 tab
        childFragmentManager.beginTransaction()
            .replace(R.id.detailContainer, CommonGameDetailFragment.newInstance(data, false))
            .commitAllowingStateLoss()
    }

    fun setTv648TakeText() {
        // Skipped while there is no view, since binding reaches into it.
        if (view != null) binding.mCommonDetail648Layout.setTv648TakeTextToUse()
    }
}
