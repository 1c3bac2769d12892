/*
 * Renders a welfare-center page from a list of DataBean items, where each item's viewType picks
 * its holder in onCreate. Type 35 is a header with user info, a sign button and an image banner.
 * Type 24 is a paged grid of actions, and 45 is a game sign-in card. Types 36–39, 43, 44 and 46
 * share one list card that swaps in a nested adapter, layout manager and decoration per type, and
 * any other type gets an empty view. The list and sign-in cards share bindTop and bindBottom,
 * whose clicks go through dispatchBean, which builds a BeanAction from the item and hands it to
 * ActionRouter2.
 */
package com.a3733.cwbgamebox.adapter

import util.ScreenUtils
import util.ViewUtils
import image.ImageLoader
import a5.bindClick
import app.adpopup.ActionRouter2
import router.GuideManager
import manager.StatisticsManager
import manager.UserManager
import manager.UserManager2
import util.DensityUtil
import display.DisplayUtil

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.luhaoming.libraries.base.HMBaseViewHolder

import com.a3733.cwbgamebox.bean.BeanSignInList
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailSignDetailActivity
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.homepage.BannerImageAdapter
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.BeanWelfareCenter
import com.a3733.gamebox.databinding.IncludeWelfareCenterIndexItemBottomBinding
import com.a3733.gamebox.databinding.IncludeWelfareCenterIndexItemTopBinding
import com.a3733.gamebox.databinding.ItemUpGridViewpageBinding
import com.a3733.gamebox.databinding.ItemUpWelfareCenterIndexTopBinding
import com.a3733.gamebox.databinding.ItemUpWelfareCenterListBinding
import com.a3733.gamebox.databinding.ItemWelfareCenterIndexGameSignInBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import com.youth.banner.util.BannerUtils

import java.util.concurrent.TimeUnit

/**
 *  福利中心-
 * */
class UpWelfareCenterIndexAdapter(activity: Activity) :
    BaseVBAdapter<BeanWelfareCenter.DataBean>(activity) {

    /**
     * Set by the owner and null by default; every call site uses ?.invoke(), so nothing happens
     * when it is unset. It fires before routing for view types 46 and 44 in dispatchBean, and for
     * grid actions with action code 20.
     */
    var onBackRefresh: (() -> Unit)? = null

    /**
     * The item's own viewType is returned unchanged, so RecyclerView pools holders per value and
     * onCreate decides which holder each value gets.
     */
    override fun getItemViewType(position: Int, item: BeanWelfareCenter.DataBean): Int {
        return item.viewType
    }

    /**
     * Holder for view type 35. It binds the page header from item.bgInfo and item.bannerList.
     */
    inner class TopHolder(val binding: ItemUpWelfareCenterIndexTopBinding) :
        HMBaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            val item = this@UpWelfareCenterIndexAdapter.getItem(position)

            val bgInfo = item.bgInfo
            val bannerList = item.bannerList

            // The user block, background image and sign button are only bound when bgInfo is
            // present; without it these views keep whatever they last showed.
            if (bgInfo != null) {
                // With no background image the root is padded down by the status bar height. With
                // an image the top padding is 0, so the image reaches the top edge.
                binding.root.setPadding(
                    0,
                    if (bgInfo.bg_img.isNullOrEmpty()) ScreenUtils.getStatusBarHeight(mActivity.resources) else 0,
                    0,
                    0
                )

                val isShowUser = bgInfo.isShowUser
                binding.clUser.visibility = if (isShowUser) View.VISIBLE else View.GONE

                // With an image, the height is derived from the screen width and
                // bgInfo.proportion. For example, a 1080 px wide screen with proportion 2.0 gives
                // 540 px; with no image the view wraps its content.
                binding.ivTopBanner.layoutParams.height = if (bgInfo.bg_img.isNullOrEmpty())
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else {
                    (DisplayUtil.getScreenWidth() / bgInfo.proportion).toInt()
                }
                ImageLoader.load(mActivity, bgInfo.bg_img, binding.ivTopBanner)

                // The logged-in user is read once per bind, and both click handlers below capture
                // this snapshot. A login that happens after binding is not seen until the item is
                // bound again.
                val user = UserManager.getInstance().getLoginUser()
                if (user == null) {
                    binding.tvNickname.setText(R.string.login_register)
                    binding.tvAccount.visibility = View.GONE

                    binding.ivAvatar.setImageResource(R.mipmap.img_user_default)

                    // isSelected mirrors clockedIn, matching the signed-in or sign-in text chosen
                    // alongside it.
                    binding.tvSign.isSelected = false
                    binding.tvSign.text = mActivity.getString(R.string.sign_in)
                } else {
                    binding.tvNickname.text = user.nickname
                    binding.tvAccount.visibility =
                        if (user.username.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvAccount.text =
                        mActivity.getString(R.string.account_number) + user.username

                    ImageLoader.loadAvatar(mActivity, user.avatar, binding.ivAvatar)

                    binding.tvSign.isSelected = user.clockedIn
                    binding.tvSign.text =
                        if (user.clockedIn) mActivity.getString(R.string.signed_in)
                        else mActivity.getString(R.string.sign_in)
                }

                // The lambda only opens login when there was no user at bind time; for a logged-in
                // user it does nothing beyond what bindClick does with click_id.
                binding.clUser.bindClick(bgInfo.click_id, true) {
                    if (user == null) {
                        LoginActivity.start(mActivity)
                    }
                }

                // throttleFirst lets only the first tap in each 500 ms window through. A logged-in
                // tap dispatches a fresh BeanAction with action code 1014, while a logged-out tap
                // opens login.
                RxView.clicks(binding.tvSign)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe {
                        if (user == null) {
                            LoginActivity.start(mActivity)
                        } else {
                            val action = BeanAction()
                            action.actionCode = 1014
                            ActionRouter2.dispatchAction(mActivity, action)
                        }
                    }
            }

            // The banner frame is shown only for a non-null, non-empty bannerList, and the same
            // condition guards the setup below.
            binding.flBanner.visibility = if (bannerList != null && bannerList.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (bannerList != null && bannerList.size > 0) {
                // This cast requires the activity to implement LifecycleOwner; otherwise it throws
                // ClassCastException at bind time.
                binding.banner.addBannerLifecycleObserver(mActivity as LifecycleOwner)

                binding.banner.setAdapter(BannerImageAdapter(mActivity, bannerList))
                // The height is computed from the screen width and the first banner's scale, so
                // every slide shares the first entry's aspect.
                binding.banner.setHeight(ScreenUtils.getScreenSize(mActivity)[0], bannerList[0].scale)
                binding.banner.setLoopTime(5000L)
                binding.banner.setIndicator(binding.indicator, false)
                binding.banner.setIndicatorSelectedColor(Color.parseColor("#F05F29"))
                binding.banner.setIndicatorNormalColor(Color.parseColor("#33000000"))
                // The indicator is 6 dp wide when unselected and 10 dp when selected, and 6 dp
                // tall with 4 dp gaps.
                binding.banner.setIndicatorWidth(
                    BannerUtils.dp2px(6f),
                    BannerUtils.dp2px(10f)
                )
                binding.banner.setIndicatorHeight(BannerUtils.dp2px(6f))
                binding.banner.setIndicatorSpace(BannerUtils.dp2px(4f))
            }

            // The image gets a 30 dp bottom margin when either the banner or the user block is
            // visible, otherwise 0. Because clUser is only updated when bgInfo exists, a missing
            // bgInfo leaves its earlier visibility in this check.
            ViewUtils.setMarginBottom(
                binding.ivTopBanner, DensityUtil.dp2px(
                    if (binding.flBanner.visibility == View.VISIBLE ||
                        binding.clUser.visibility == View.VISIBLE
                    ) 30f else 0f
                )
            )
        }

    }

    /**
     * Holder for view types 36, 37, 38, 39, 43, 44 and 46. It binds the shared header and footer,
     * then configures the nested RecyclerView per type.
     */
    inner class ItemHolder(val binding: ItemUpWelfareCenterListBinding) :
        HMBaseViewHolder(binding.root) {

        @Suppress("UNCHECKED_CAST")
        override fun onBind(position: Int) {
            val item: BeanWelfareCenter.DataBean = getItem(position)

            bindTop(item, binding.includeTop)
            bindBottom(item, binding.includeBottom)

            // Margins are reset to defaults on every bind before the per-type branch applies its
            // own. This keeps a rebind from inheriting values set by an earlier bind.
            ViewUtils.setMargins(binding.rv, 0, 0, 0, 0)
            ViewUtils.setMargins(binding.clContent, DensityUtil.dp2px(2f), 0, DensityUtil.dp2px(2f), 0)

            // This is the default nested adapter, kept by types 39, 36 and 37, which set only a
            // layout manager and list. Types 46, 44 and 38 replace it.
            var adapter: BaseVBAdapter<*> = UpWelfareCenterListAdapter(mActivity, item.viewType)

            // coin banner: shown in the header banner, no list
            if (item.viewType == 43) {
                // Type 43 stops here after the header and footer are bound. The nested list,
                // layout manager and background are left as they are.
                binding.includeTop.mBanner.visibility = View.VISIBLE
                val bannerAdapter =
                    UpWelfareCenterCoinBannerAdapter(mActivity, item.img_web)

                binding.includeTop.mBanner.setAdapter(bannerAdapter)
                binding.includeTop.mBanner.addBannerLifecycleObserver(mActivity as LifecycleOwner)
                binding.includeTop.mBanner.setIndicatorSpace(BannerUtils.dp2px(3f))
                binding.includeTop.mBanner.setBannerRound(BannerUtils.dp2px(10f).toFloat())
                return
            }

            // Every non-43 type hides the coin banner, since a holder may have shown it on an
            // earlier bind.
            binding.includeTop.mBanner.visibility = View.GONE
            // Each branch adds at most one decoration, so removing index 0 first keeps spacing
            // from stacking. Without it, a second bind of type 36 would apply both 14 dp and 11 dp
            // gaps twice.
            if (binding.rv.itemDecorationCount > 0) {
                binding.rv.removeItemDecorationAt(0)
            }

            // This stays null when no branch matches, and then the RecyclerView keeps its previous
            // layout manager. The list also stays null and is passed as such to addItems.
            var layoutManager: RecyclerView.LayoutManager? = null
            var list: List<*>? = null
            // This default card background is applied after the when block, so any branch that
            // changes bg overrides it.
            var bg = R.drawable.ic_welfare_center_list_bg
            when (item.viewType) {
                // Bounty tasks are shown as a vertical list with 20 dp spacing, inset 13 dp on the
                // sides.
                46 -> {
                    adapter = BountyQuestAdapter(mActivity)
                    layoutManager = LinearLayoutManager(mActivity)
                    binding.rv.setNestedScrollingEnabled(false);
                    ViewUtils.setMargins(
                        binding.rv,
                        DensityUtil.dp2px(13f),
                        DensityUtil.dp2px(8f),
                        DensityUtil.dp2px(13f),
                        DensityUtil.dp2px(18f)
                    )
                    binding.rv.addItemDecoration(
                        RecycleViewItemDecoration(
                            DensityUtil.dp2px(20f),
                            0,
                            false
                        )
                    )
                    list = item.bountyTaskList
                }

                // 648 gift cards are shown as a horizontal strip. The 3 dp side padding with
                // clipToPadding false lets items scroll through the padding area instead of being
                // cut at it.
                44 -> {
                    adapter = Up648GiftBagAdapter(mActivity)
                    layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)

                    ViewUtils.setMargins(
                        binding.rv,
                        0,
                        DensityUtil.dp2px(8f),
                        0,
                        DensityUtil.dp2px(18f)
                    )
                    binding.rv.setPadding(DensityUtil.dp2px(3f), 0, DensityUtil.dp2px(3f), 0)
                    binding.rv.addItemDecoration(
                        RecycleViewItemDecoration(
                            0,
                            DensityUtil.dp2px(12f),
                            true
                        )
                    )
                    binding.rv.setClipToPadding(false)
                    list = item.card648List
                }

                // Hot activities are shown as a plain vertical list through the default list
                // adapter.
                39 -> {
                    layoutManager = LinearLayoutManager(mActivity)

                    ViewUtils.setMargins(
                        binding.rv,
                        0,
                        DensityUtil.dp2px(2f),
                        0,
                        DensityUtil.dp2px(8f)
                    )

                    list = item.hotAct
                }

                // Tab actions are laid out in a two-column grid with 14 dp and 11 dp spacing.
                36 -> {
                    ViewUtils.setMargins(
                        binding.rv,
                        DensityUtil.dp2px(14f),
                        DensityUtil.dp2px(6f),
                        DensityUtil.dp2px(14f),
                        DensityUtil.dp2px(20f)
                    )
                    layoutManager = GridLayoutManager(mActivity, 2)

                    list = item.tabActionList

                    binding.rv.addItemDecoration(
                        RecycleViewItemDecoration(
                            DensityUtil.dp2px(14f),
                            DensityUtil.dp2px(11f),
                            false
                        )
                    )
                }

                37 -> {
                    // A negative 5 dp top margin pulls this vertical list up toward the header.
                    ViewUtils.setMargins(binding.rv, 0, -DensityUtil.dp2px(5f), 0, 0)
                    layoutManager = LinearLayoutManager(mActivity)
                    list = item.tabActionList
                }

                // Games are shown as a horizontal strip through UpGameListAdapter with its type
                // set to 6, padded 2 dp and unclipped like type 44.
                38 -> {
                    adapter = UpGameListAdapter(mActivity)
                    adapter.type = 6
                    layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
                    binding.rv.addItemDecoration(
                        RecycleViewItemDecoration(
                            DensityUtil.dp2px(
                                17f
                            ),
                            DensityUtil.dp2px(10f),
                            true
                        )
                    )
                    binding.rv.setPadding(DensityUtil.dp2px(2f), 0, DensityUtil.dp2px(2f), 0)
                    binding.rv.setClipToPadding(false)

                    list = item.gameList
                }

                // The span count is 3 when there are exactly three tab actions and 4 for any other
                // count, so 5 actions give two rows of up to 4.
                24 -> {
                    var spanCount =
                        if (item.tabActionList.size == 3) {
                            3
                        } else {
                            4
                        }
                    binding.includeTop.ivTop.visibility = View.GONE
                    binding.includeTop.tvMore.visibility = View.GONE
                    bg = 0
                    layoutManager = GridLayoutManager(mActivity, spanCount)
                    binding.clContent.setBackgroundResource(0)

                    list = item.tabActionList

                    ViewUtils.setMargins(binding.clContent, DensityUtil.dp2px(4f), 0, DensityUtil.dp2px(4f), 0)
                }
            }

            // The card background is set here, after the branches, so it reflects the final value
            // of bg.
            binding.clContent.setBackgroundResource(bg)

            // The layout manager is replaced only when a branch created one.
            if (layoutManager != null) {
                binding.rv.layoutManager = layoutManager
            }

            // Item animations are turned off, and nested scrolling is disabled for every type, not
            // only 46.
            binding.rv.setItemAnimator(null)
            binding.rv.setNestedScrollingEnabled(false);
            // A new nested adapter is created and attached on every bind, so items are never
            // reused across binds of this holder.
            binding.rv.setAdapter(adapter)
            // The footer is disabled before items are added. The list is then cast unchecked to
            // the nested adapter's item type, so each branch must pair an adapter with a list of
            // matching elements.
            adapter.setEnableFooter(false)
            (adapter as BaseVBAdapter<Any?>).addItems(list as List<Any?>?, true)
        }

    }

    /**
     * Holder for view type 24. It shows item.tabActionList as a paged grid of icon-and-text cells.
     */
    inner class GridViewPageTabHolder(val binding: ItemUpGridViewpageBinding) :
        HMBaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            // An item that getItem returns as null leaves the grid unbound.
            val item = getItem(position) ?: return

            binding.gridViewpager.setBackgroundResource(0)

            binding.line.visibility = View.GONE
            binding.gridViewpager.setPagerMarginHorizontal(4)
            binding.gridViewpager.setPagePaddingHorizontal(0)
            binding.gridViewpager.setPagerMarginTop(5)
            binding.gridViewpager.setImageHeight(48)
            binding.gridViewpager.setImageWidth(48)
            binding.gridViewpager.setPointMarginPage(5)
            binding.gridViewpager.setPagePaddingVertical(14)
            binding.gridViewpager.setTextSize(13)
            binding.gridViewpager.setPagerBg(R.drawable.ic_up_welfare_center_action_bg)
            binding.gridViewpager.setPointSelectColor(Color.parseColor("#21B98A"))
            binding.gridViewpager.setPointNormalColor(Color.parseColor("#CDEAEC"))
            // The grid holds tabActionList.size cells in 5 columns, so 12 actions fill two full
            // rows and two cells of a third. The loader runs once per visible cell with that
            // cell's index.
            binding.gridViewpager.setDataAllCount(item.tabActionList.size)
                .setColumnCount(5)
                .setPointBgRes(R.drawable.shape_cdeaec_co10)
                .setImageTextLoaderInterface { imageView, lavImg, tvText, pos ->
                    val ac = item.tabActionList[pos] as BeanAction?

                    if (TextUtils.isEmpty(ac?.iconLottieZip)) {
                        // Without a Lottie zip URL the static iconUrl is loaded into the animation
                        // view.
                        ImageLoader.load(mActivity, item.tabActionList[pos].iconUrl, lavImg)
                    } else {
                        // The failure listener is attached before setAnimationFromUrl, so a failed
                        // Lottie load falls back to the static iconUrl and logs the message.
                        // Exceptions thrown synchronously are caught and printed.
                        try {
                            lavImg.setFailureListener { e: Throwable? ->
                                ImageLoader.load(
                                    mActivity,
                                    item.tabActionList[pos].iconUrl,
                                    lavImg
                                )
                                e?.message?.let { Log.e("LottieView", it) }
                            }
                            lavImg.setAnimationFromUrl(item.tabActionList[pos]?.iconLottieZip)
                            lavImg.playAnimation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    tvText?.text = item.tabActionList[pos].text1
                    // Only the first cell can trigger the guide. When its action code is 13 and
                    // is_guide is 1, the guide is anchored on that cell's image; in every other
                    // case UserManager2 is told not to show the guide.
                    if (pos == 0) {
                        if (item.tabActionList[pos].actionCode == 13 &&
                            item.tabActionList[pos].is_guide == 1
                        ) {
                            GuideManager.getInstance().showGuide(mActivity, imageView)
                        } else {
                            UserManager2.getInstance().setShowGuide(false)
                        }
                    }
                }.setGridItemClickListener { pos: Int ->
                    if (ViewUtils.isFastClick()) return@setGridItemClickListener

                    // Fast repeat taps are dropped first. Action code 20 also fires onBackRefresh
                    // before routing, and every accepted tap is reported with the action's
                    // click_id.
                    if (item.tabActionList[pos].actionCode == 20) {
                        onBackRefresh?.invoke()
                    }
                    ActionRouter2.dispatchAction(mActivity, item.tabActionList[pos])

                    StatisticsManager.getInstance().reportClick(mActivity, item.tabActionList[pos].click_id)
                }.show()

        }
    }

    /**
     * 游戏签到
     */
    inner class GameSignInHolder(val binding: ItemWelfareCenterIndexGameSignInBinding) :
        HMBaseViewHolder(binding.root) {

        /**
         * Holder for view type 45. It binds the shared header and footer and fills the detail
         * fields from the entry the sign-in view reports.
         */
        override fun onBind(position: Int) {
            val item = this@UpWelfareCenterIndexAdapter.getItem(position)

            bindTop(item, binding.includeTop)
            bindBottom(item, binding.includeBottom)

            // The click is reported before the null check, so a null entry is still reported, with
            // a null click_id.
            binding.signInView.setData(item.signInList) { mBeanSignInList ->
                StatisticsManager.getInstance().reportClick(mActivity, mBeanSignInList?.click_id)

                if (mBeanSignInList != null) {
                    binding.tvTitle.text = mBeanSignInList?.game_title
                    binding.tvDesc.text = mBeanSignInList?.desc

                    // The tag is hidden when game_subtitle is null or empty.
                    var tagText = mBeanSignInList?.game_subtitle
                    binding.tvTag.text =  tagText
                    binding.tvTag.visibility = if (TextUtils.isEmpty(tagText)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // Sign taps are throttled to one per 500 ms and go to onSignInClick with the
                    // entry from this callback.
                    RxView.clicks(binding.tvSign)
                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe {
                            onSignInClick(mBeanSignInList)
                        }

                    // Tapping the card body opens the game detail page for this entry's game_id
                    // and game_classid.
                    binding.clContent.bindClick(mBeanSignInList.click_id) {
                        GameDetailActivity.start(
                            mActivity,
                            mBeanSignInList.game_id,
                            mBeanSignInList.game_classid
                        )
                    }
                }
            }

        }

        /**
         * Login is checked at tap time here, unlike TopHolder, which decides from the user it read
         * at bind time.
         */
        private fun onSignInClick(mBeanSignInList: BeanSignInList) {
            if (!UserManager.getInstance().isLogin()) {
                LoginActivity.start(mActivity)
            } else {
                GameDetailSignDetailActivity.start(mActivity, mBeanSignInList.game_id)
            }
        }
    }

    /**
     * Routes an item's own action, used by the "more" link and the bottom bar.
     */
    fun dispatchBean(item: BeanWelfareCenter.DataBean) {
        // Only view types 46 and 44 fire onBackRefresh before routing.
        if (item.viewType == 46 ||
            item.viewType == 44
        ) {
            onBackRefresh?.invoke()
        }

        // The action is built from the item's fields: actionCode, extractId as extraId,
        // headerTitle as text1, and webUrl.
        val action = BeanAction()
        action.actionCode = item.actionCode
        action.extraId = item.extractId
        action.text1 = item.headerTitle

        action.webUrl = item?.webUrl;
        ActionRouter2.dispatchAction(mActivity, action)
    }

    /**
     * Fills the shared card header. An empty headImg clears the image with resource 0 instead of
     * loading.
     */
    fun bindTop(item: BeanWelfareCenter.DataBean, binding: IncludeWelfareCenterIndexItemTopBinding) {
        if (item.headImg.isNullOrEmpty()) {
            binding.ivTop.setImageResource(0)
        } else {
            ImageLoader.loadWithPlaceholder(mActivity, item.headImg, binding.ivTop, 0)
        }

        // The "more" link is hidden when actionCode is 0 or a bottom text exists. For example,
        // actionCode 5 with empty bottomText shows it, and the same actionCode with a bottom text
        // hides it.
        binding.tvMore.visibility =
            if (item.actionCode == 0 || !item.bottomText.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // The click is bound whether or not the link is visible.
        binding.tvMore.bindClick(item.click_id) {
            dispatchBean(item)
        }
    }

    /**
     * Fills the shared card footer, which is shown only when bottomText is non-empty.
     */
    fun bindBottom(
        item: BeanWelfareCenter.DataBean,
        binding: IncludeWelfareCenterIndexItemBottomBinding
    ) {
        binding.root.visibility = if (item.bottomText.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tvBottom.text = item.bottomText
        binding.llBottom.bindClick(item.click_id) {
            // View type 46 requires a logged-in user, checked at tap time; all other types route
            // through dispatchBean directly.
            if (item.viewType == 46 &&
                !UserManager.getInstance().isLogin()
            ) {
                LoginActivity.start(mActivity)
            } else {
                dispatchBean(item)
            }
        }
    }

    /**
     * Inflates a layout through getBinding and casts it to the binding each holder expects; the
     * layout and the cast must match.
     */
    override fun onCreate(
        parent: ViewGroup?,
        viewType: Int
    ): HMBaseViewHolder {
        when (viewType) {
            36, 37, 38, 39,
            43, 44, 46 -> {
                val binding = getBinding(
                    parent, R.layout.item_up_welfare_center_list
                ) as ItemUpWelfareCenterListBinding
                return ItemHolder(binding)

            }

            24 -> {
                val binding =
                    getBinding(parent, R.layout.item_up_grid_viewpage) as ItemUpGridViewpageBinding
                return GridViewPageTabHolder(binding)

            }

            45 -> {
                val binding =
                    getBinding(
                        parent,
                        R.layout.item_welfare_center_index_game_sign_in
                    ) as ItemWelfareCenterIndexGameSignInBinding
                return GameSignInHolder(binding)
            }

            35 -> {
                val binding =
                    getBinding(
                        parent, R.layout.item_up_welfare_center_index_top
                    ) as ItemUpWelfareCenterIndexTopBinding
                return TopHolder(binding)
            }
        }

        // Any view type not listed above gets a bare View with an empty onBind, so unknown types
        // render nothing instead of failing.
        return object : HMBaseViewHolder(View(mActivity)) {

            override fun onBind(position: Int) {
            }

        }
    }

}
