/*
 * Runs the claim flows for gift cards, coupons and welfare rewards, and sets up screenshot,
 * recommended-game, tag and search-history views for game screens. A claim flow checks the
 * activity and login, then asks ApiManager for the XiaoHao account list. With exactly one account
 * it claims at once; otherwise it opens a selection dialog and claims with the picked account. It
 * then reports through callbacks, RxBus posts and result dialogs. LoadingDialogUtil is shown
 * before a request and dismissed in the request callbacks, or when a selection dialog takes over
 * or is dismissed.
 */
package app.cloud

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import util.ActivityNavigator
import util.DensityUtil as DimenUtils
import util.LoadingDialogUtil
import util.ToastUtils
import util.ViewUtils

import bus.RxBus
import app.api.ApiCallback
import app.api.ApiManager
import common.StringUtils
import db.DatabaseHolder
import app.adpopup.ActionRouter2
import app.adpopup.AdManager
import app.adpopup.AppUtils
import ck.ResultCallback
import dl.FlowTagAdapter
import app.adpopup.CollectionUtils
import util.DensityUtil
import display.DisplayUtil

import cn.luhaoming.libraries.photoviewer.ImageItem
import cn.luhaoming.libraries.widget.TagGroup

import com.a3733.cwbgamebox.adapter.SimulatorCommentAdapter
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.bean.BeanWelfareDetails
import com.a3733.cwbgamebox.bean.BeanWelfareDetails.DataBean
import com.a3733.cwbgamebox.ui.gamedetail.UpGameDetailPicsActivity
import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity
import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity
import com.a3733.cwbgamebox.widget.dialog.SignTaskDoneDialog
import com.a3733.cwbgamebox.widget.dialog.WelfareGetSuccessDialog
import com.a3733.cwbgamebox.widget.rvmanager.TotalWidthLayoutManager
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.CwbGameScreenshotsAdapter
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.BeanCard
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanAllCoupon
import com.a3733.gamebox.bean.JBeanCoupon
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.bean.JBeanGameInfo
import com.a3733.gamebox.bean.JBeanGetCardNumber
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.bean.local.LBeanSearchHistory
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.ui.MainActivity
import com.a3733.gamebox.ui.closed_beta.ClosedBetaActivity
import com.a3733.gamebox.ui.etc.ImageViewerActivity
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.a3733.gamebox.widget.dialog.XiaohaoCouponSelectDialog
import com.a3733.gamebox.widget.dialog.XiaohaoGiftSelectDialog
import com.arc.fast.view.FastFlowLayout
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qqminisdk.manager.QQMiniGameManager

/**
 * Holds no fields. Each flow keeps its state in its arguments and in the callback objects it
 * creates, so apart from LoadingDialogUtil and RxBus nothing is shared between calls made from
 * different screens.
 */
object CommonUtils2 {

    /**
     * Reports the end of a coupon claim. onSuccess gets the coupon item with takeStatus already
     * set to true, plus the server message. onFailure has an empty default body, so a caller only
     * has to implement onSuccess.
     */
    interface CouponCallback {
        fun onSuccess(coupon: JBeanAllCoupon.DataBean.BeanAllCoupon?, msg: String?)

        fun onFailure(errCode: Int, errMsg: String?) {}
    }

    /**
     * Looks up the game behind the card by gameId and then shows the card dialog. A null card does
     * nothing. The activity has to be an AppCompatActivity, because it is cast before showing the
     * dialog. A null response only closes the loading dialog.
     */
    fun openCardGame(mActivity: Activity, mCard: BeanCard?) {
        if (mCard != null) {
            LoadingDialogUtil.show(mActivity)
            ApiManager.getInstance().getGameInfo(mActivity, mCard.gameId, object :
                ApiCallback<JBeanGameInfo?>() {
                override fun onOk(gameInfo: JBeanGameInfo?) {
                    LoadingDialogUtil.dismiss()
                    if (gameInfo != null) {
                        // This writes into the caller's card object, and stores null when the
                        // response has no data or no game.
                        mCard.game = gameInfo.data?.game
                        AdManager.getInstance().showCardDialog(mActivity as AppCompatActivity, mCard)
                    }
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingDialogUtil.dismiss()
                    ToastUtils.showToast(mActivity, errMsg)
                }
            })
        }
    }

    /**
     * The second value joins the text and the type, so "rpg" saved with type 2 gives "rpg2". The
     * same text saved under different types therefore gives different values. insertOrReplace
     * overwrites a row whose key matches instead of failing. Nothing is saved when there is no
     * database holder or no DAO.
     */
    fun saveSearchHistory(queryText: String, type: Int, id: String, bigId: String) {
        val daoSession = DatabaseHolder.getInstance()?.daoSession
        daoSession?.lBeanSearchHistoryDao?.insertOrReplace(
            LBeanSearchHistory(
                null,
                queryText + type,
                queryText,
                System.currentTimeMillis(),
                type,
                id,
                bigId
            )
        )
    }

    /**
     * Assigning flags replaces every paint flag already set, anti-aliasing included, which is why
     * the next line turns anti-aliasing back on.
     */
    fun setUnderline(textView: TextView) {
        textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG  // 下划线
        textView.paint.isAntiAlias = true
    }

    /**
     * Returns null when data is null or the activity is no longer valid. Otherwise it returns the
     * dialog it has already shown, so the caller can attach a dismiss listener to it.
     */
    private fun showWelfareDialog(mActivity: Activity?, data: DataBean?, game: BeanGame?): WelfareGetSuccessDialog? {
        data?.takeIf { data -> !ActivityNavigator.isInvalid(mActivity) }?.let {
            return WelfareGetSuccessDialog(mActivity!!, it, game).apply {
                show()
            }
        }
        return null
    }

    /**
     * With exactly one account the coupon is claimed at once, with no dialog. Any other list, null
     * included, opens the selection dialog. takeCoupon calls this only with a non-empty list, so
     * in practice the dialog appears for two or more accounts.
     */
    private fun chooseCouponAccount(
        mActivity: Activity?,
        list: List<XiaoHaoAccountBean>?,
        item: JBeanAllCoupon.DataBean.BeanAllCoupon?,
        isGreen: Boolean = false,
        callBack: CouponCallback? = null
    ) {
        if (list?.size == 1) {
            receiveCouponForAccount(mActivity!!, item, list[0].id.toString(), isGreen, callBack)
        } else {
            if (ActivityNavigator.isInvalid(mActivity)) {
                return
            }
            val dialog = XiaohaoCouponSelectDialog(mActivity!!)
            dialog.setCoupon(item)
            dialog.initData(list, null)
            dialog.setBtnStyle(isGreen)
            // A null selection is dropped inside receiveCouponWithAccount, so no claim starts.
            dialog.setOnSelectListener {
                receiveCouponWithAccount(
                    mActivity,
                    item,
                    isGreen,
                    callBack,
                    it
                )
            }
            dialog.show()
        }
    }

    /**
     * Claims the card for the only account, or lets the user pick one from the gift selection
     * dialog. isDetail648 decides whether receiveCardForAccount shows the code dialog. When card
     * or card.id is null, the one-account path does nothing.
     */
    fun chooseCardAccount(mActivity: Activity?, card: BeanCard?, mList: List<XiaoHaoAccountBean>?, isDetail648: Boolean, callBack: CardCallback? = null) {
        if (ActivityNavigator.isInvalid(mActivity)) {
            return
        }
        if (mList?.size == 1) {
            card?.id?.let {
                receiveCardForAccount(
                    mActivity!!,
                    it,
                    mList[0].id.toString(),
                    isDetail648,
                    callBack
                )
            }
        } else {
            val dialog = XiaohaoGiftSelectDialog(mActivity!!)
            dialog.initData(mList, null)
            dialog.setOnSelectListener { bean: XiaoHaoAccountBean? ->
                receiveCardWithAccount(
                    card,
                    mActivity,
                    isDetail648,
                    callBack,
                    bean
                )
            }
            // takeCard leaves the loading dialog open when it reaches this method. Closing the
            // picker here removes that loading dialog, so cancelling the picker does not leave it
            // on screen.
            dialog.setOnDismissListener { LoadingDialogUtil.dismiss() }
            dialog.show()
        }
    }

    /**
     * Claims only when an account was picked and the card has an id; otherwise it does nothing.
     */
    private fun receiveCardWithAccount(
        card: BeanCard?,
        mActivity: Activity,
        isDetail648: Boolean,
        callBack: CardCallback?,
        bean: XiaoHaoAccountBean?,
    ) {
        if (bean != null) {
            card?.id?.let {
                receiveCardForAccount(
                    mActivity,
                    it,
                    bean.id.toString(),
                    isDetail648,
                    callBack
                )
            }
        }
    }

    private fun receiveCouponWithAccount(
        mActivity: Activity,
        coupon: JBeanAllCoupon.DataBean.BeanAllCoupon?,
        isGreen: Boolean,
        callBack: CouponCallback?,
        bean: XiaoHaoAccountBean?,
    ) {
        if (bean != null) {
            receiveCouponForAccount(mActivity, coupon, bean.id.toString(), isGreen, callBack)
        }
    }

    /**
     * Reports the end of a card claim. onFailure has an empty default body. fetchCardPass relies
     * on that default, so claim errors do not reach its listener.
     */
    interface CardCallback {
        fun onSuccess(card: BeanCard?, msg: String?)
        fun onFailure(errCode: Int, errMsg: String?) {}
    }

    /**
     * Shows the card code dialog with a fixed button background, and returns early when the
     * activity is no longer valid.
     */
    private fun showSignTaskDone(activity: Activity, beanGame: BeanGame?, cardpass: String?, card: BeanCard?) {
        if (ActivityNavigator.isInvalid(activity)) {
            return
        }

        // Fills an empty game title from card.titlegame, or from game_title when titlegame is
        // empty. This changes the game object passed in. When beanGame is null, the dialog is
        // given a null game.
        if (TextUtils.isEmpty(beanGame?.title) && beanGame!=null) {
            beanGame.title = if (!TextUtils.isEmpty(card?.titlegame)) card?.titlegame else card?.game_title
        }

        SignTaskDoneDialog(activity, beanGame, cardpass).run {
            setBtnBg(R.drawable.shape_gradient_0fb089_5be06f_co29)
            show()
        }
    }

    /**
     * Claims card id for the account xhId. On success the loading dialog closes and the code
     * dialog is shown unless isDetail648 is set. The callback then gets the card from the
     * response, and a ClosedBetaActivity reloads its content. On failure the loading dialog closes
     * and the error goes only to the callback.
     */
    private fun receiveCardForAccount(mActivity: Activity, id: String, xhId: String, isDetail648: Boolean, callBack: CardCallback?) {
        ApiManager.getInstance().takeCard(
            id,
            xhId, mActivity, object : ApiCallback<JBeanGetCardNumber?>() {
                override fun onOk(bean: JBeanGetCardNumber?) {
                    LoadingDialogUtil.dismiss()

                    // fetchCardPass passes true and hands the result to its listener instead;
                    // takeCard passes false, so its users see the dialog.
                    if (!isDetail648) {
                        showSignTaskDone(mActivity, bean?.data?.game, bean?.data?.cardpass, bean?.data)
                    }
                    callBack?.onSuccess(bean?.data, bean?.msg)
                    if (mActivity is ClosedBetaActivity) {
                        mActivity.onRefresh()
                    }
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingDialogUtil.dismiss()
                    callBack?.onFailure(errCode, errMsg)
                }
            })
    }

    /**
     * Returns the thumbnail when it is non-empty, and "" for a null game or an empty thumbnail.
     * Neither path returns null, even though the return type allows it.
     */
    fun getGameVideoThumb(mGame: BeanGame?): String? {
        if (!TextUtils.isEmpty(mGame?.videoThumb)) {
            return mGame?.videoThumb
        }
        return ""
    }

    /**
     * Dispatches action code 17 while the calling activity is still alive. finishOtherActivities
     * then closes every activity except MainActivity.
     */
    fun openHomeWithAction(activity: Activity?) {
        val action = BeanAction()
        action.actionCode = 17
        ActionRouter2.dispatchAction(activity, action)
        ActivityUtils.finishOtherActivities(MainActivity::class.java)
    }

    /**
     * Finds the adapter items whose commentId matches, copies the support flag and count onto
     * them, and notifies each of those positions. With no match nothing changes; with duplicate
     * ids every copy is updated.
     */
    fun updateCommentSupport(commentAdapter: SimulatorCommentAdapter?, comment: BeanComment) {
        if (commentAdapter != null) {
            commentAdapter.items?.forEachIndexed { index, item ->
                if (item.commentId == comment.commentId) {
                    item.setIsSupport(comment.getIsSupport())
                    item.setSupportCount(comment.getSupportCount())
                    commentAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Shows the screenshot strip only when the game has morepic with a non-empty big list;
     * otherwise the whole album container is hidden. The adapter reads its images from the full
     * game object through setData.
     */
    fun setGameAlbum(mActivity: Activity, beanGame: BeanGame?, rvImages: RecyclerView, ivShowMore: View, flGameAlbum: View) {
        if (beanGame?.morepic != null && !CollectionUtils.isEmpty(beanGame.morepic.big)) {
            flGameAlbum.visibility = View.VISIBLE
            val adapter = CwbGameScreenshotsAdapter(mActivity, true)
            adapter.setOnItemClickedListener(object : CwbGameScreenshotsAdapter.OnItemClickedListener {
                override fun onItemClicked(v: View, position: Int) {
                    // Records on-screen bounds for every item before opening the viewer. Items
                    // with no bound view, because they are scrolled away, keep an empty Rect. The
                    // cast requires the adapter's items to be an ArrayList of ImageItem.
                    val manager = rvImages.layoutManager as LinearLayoutManager
                    val list = adapter.items as ArrayList<ImageItem>
                    // Pass the on-screen bounds of each screenshot to the image viewer
                    for (i in 0 until list.size) {
                        val rect = Rect()
                        if (manager.findViewByPosition(i) != null) {
                            manager.findViewByPosition(i)?.getGlobalVisibleRect(rect)
                        }
                        list[i].setBounds(rect)
                    }
                    ImageViewerActivity.start(mActivity, list, position)
                }

                // Opens the full picture page, and only when the game has an id.
                override fun onMoreClicked() {
                    beanGame.id?.let {
                        UpGameDetailPicsActivity.start(mActivity, it, beanGame)
                    }
                }
            })
            // TotalWidthLayoutManager supplies the totalWidth that the delayed check below
            // compares against the screen.
            val manager = TotalWidthLayoutManager(mActivity)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            rvImages.layoutManager = manager
            rvImages.adapter = adapter
            rvImages.isNestedScrollingEnabled = false
            (rvImages.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (rvImages.itemAnimator as SimpleItemAnimator).changeDuration = 0L
            adapter.setData(beanGame)
            // Waits one second so layout has finished and totalWidth is known. On a 1080 px screen
            // at density 3, 50 dp is 150 px and the limit is 930 px. A total width of 1200 px
            // hides ivShowMore; 800 px shows it and removes the list footer.
            rvImages.postDelayed({
                // Keep the separate "more" button only while the screenshots fit on screen
                if (manager.totalWidth > DisplayUtil.getScreenWidth() - DimenUtils.dp2px(50.0f)) {
                    ivShowMore.visibility = View.GONE
                } else {
                    ivShowMore.visibility = View.VISIBLE
                    adapter.setShowFooter(false)
                    adapter.notifyDataSetChanged()
                }
            }, 1000L)
        } else {
            flGameAlbum.visibility = View.GONE
        }
    }

    /**
     * Does nothing for a null or empty list, so the RecyclerView keeps whatever it showed before.
     * A horizontal grid with span 3 lays the games out in three rows that scroll sideways, filling
     * each column top to bottom.
     */
    fun setRecommendGames(mActivity: Activity, gameList: List<BeanGame>?, rvRecommendGame: RecyclerView) {
        if (!CollectionUtils.isEmpty(gameList)) {
            rvRecommendGame.layoutManager = GridLayoutManager(mActivity, 3, GridLayoutManager.HORIZONTAL, false)
            rvRecommendGame.itemAnimator = null
            rvRecommendGame.isNestedScrollingEnabled = false
            rvRecommendGame.clipToPadding = false
            val adapter = UpGameListAdapter(mActivity)
            adapter.type = 5
            adapter.btnStatus = 1
            adapter.setEnableFooter(false)
            rvRecommendGame.adapter = adapter
            adapter.addItems(gameList, true)
        }
    }

    /**
     * Rebuilds the tag row from specialTag. For tags 5, 3, 5 titled A, B, C, the title becomes C
     * (the last non-empty type 5 title), the views get tag types 11, 10, 11, and each view
     * receives C. Every view gets an 8 dp right margin. A null extraInfo leaves the row empty.
     */
    fun setGameTags(mActivity: Activity, layoutTag: LinearLayout, extraInfo: JBeanGameDetail.ExtraInfo?) {
        layoutTag.removeAllViews()
        // The title of a type 5 tag is handed to every tag view
        var title = ""
        extraInfo?.specialTag?.filter { it.tag == 5 || it.tag == 7 }?.forEach { item ->
            if (item.tag == 5 && !TextUtils.isEmpty(item.title)) {
                title = item.title
            }
        }
        extraInfo?.specialTag?.forEachIndexed { index, item ->
            val tagType = if (item.tag == 5) 11 else 10
            val view = AppUtils.buildTagView(
                mActivity, index, item.title, title, 0, tagType,
                R.drawable.bg_home_tag, R.color.color_21b98a, 0, true
            )
            layoutTag.addView(view)
            ViewUtils.setMarginRight(view, DensityUtil.dp2px(8.0f))
        }
    }

    /**
     * Fills the flow layout with one tag per history entry, starting collapsed. The first lambda
     * binds a tag and the second handles its click. The fold view turns its arrow to 0 degrees
     * when expanded and 180 when collapsed.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setSearchHistoryTags(
        mActivity: Activity,
        flow1: FastFlowLayout,
        list: List<LBeanSearchHistory>,
        onTagClickListener: TagGroup.OnTagClickListener?
    ) {
        flow1.removeAllViews()
        flow1.setExpand(false)
        flow1.setAdapter(
            FlowTagAdapter(
                R.layout.item_tag_search_history,
                list,
                { layout: View, item: LBeanSearchHistory, _: Int ->
                    val view = layout.findViewById<TextView>(R.id.tvTitle)
                    // Types 1, 2 and 3 get their own leading icon; any other type gets no icon.
                    when (item.type) {
                        1 -> view.setCompoundDrawablesWithIntrinsicBounds(
                            mActivity.resources.getDrawable(R.mipmap.ic_search_hist_game), null, null, null
                        )
                        2 -> view.setCompoundDrawablesWithIntrinsicBounds(
                            mActivity.resources.getDrawable(R.mipmap.ic_search_hist_classify), null, null, null
                        )
                        3 -> view.setCompoundDrawablesWithIntrinsicBounds(
                            mActivity.resources.getDrawable(R.mipmap.ic_search_hist_collect), null, null, null
                        )
                        else -> view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    view.text = item.searchKeyText
                },
                { _: View, item: LBeanSearchHistory, _: Int ->
                    when (item.type) {
                        // Type 1 opens the game detail page by mId when bigId is empty, and opens
                        // the mini app by bigId otherwise. These are the id and bigId values
                        // stored by saveSearchHistory.
                        1 -> {
                            if (StringUtils.isEmpty(item.bigId)) {
                                GameDetailActivity.start(mActivity, item.mId)
                            } else {
                                QQMiniGameManager.get().startMiniAppById(mActivity, item.bigId)
                            }
                        }
                        // Type 2 opens the classify page and type 3 the collection page. Any other
                        // type hands the text back through the listener with a null tag view.
                        2 -> SecondClassifyActivity.start(mActivity, "", item.mId, 0, item.searchKeyText)
                        3 -> UpCollectionDetailsActivity.start(mActivity, item.mId, null)
                        else -> onTagClickListener?.onTagClick(null, item.searchKeyText)
                    }
                },
                R.layout.view_item_fold,
                onExpandChanged = { expand: View, isExpand: Boolean ->
                    expand.findViewById<ImageView>(R.id.ivArrow).rotation = if (isExpand) 0.0f else 180.0f
                    false
                }
            )
        )
    }

    /**
     * Runs its checks in order. It needs a valid activity and a login. A card that already has a
     * cardpass shows the code with no request. When autoXh is 1, it goes straight to
     * fetchCardNumber. Otherwise the account list is fetched and passed to chooseCardAccount with
     * isDetail648 set to false.
     */
    fun takeCard(activity: Activity?, card: BeanCard?, autoXh: Int, callBack: CardCallback? = null) {
        if (ActivityNavigator.isInvalid(activity)) {
            return
        }
        if (!ActionRouter2.requireLogin(activity, true)) {
            return
        }
        val game1 = card?.game
        if (!card?.cardpass.isNullOrEmpty()) {
            showSignTaskDone(activity!!, game1, card?.cardpass, card)
            return
        }
        if (autoXh == 1) {
            fetchCardNumber(activity!!, card, autoXh, callBack)
            return
        }
        // When the game has a download link, it must be installed first; if not, game dialog type
        // 1 is shown and no request is made. Without a link, the branch below skips that check.
        if (!game1?.downA.isNullOrEmpty()) {
            if (!AppInstallChecker.isInstalled(activity!!, card?.game?.packageName)) {
                AdManager.getInstance().showGameDialog(activity, card?.game, 1)
                return
            }
            LoadingDialogUtil.show(activity)
            ApiManager.getInstance().getCardAccounts(
                activity,
                card?.id,
                object : ApiCallback<JBeanXiaoHaoChooseAccount?>() {
                    override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                        // This branch proceeds only when code is positive. An empty list closes
                        // the loading dialog and shows game dialog type 2. A non-empty list keeps
                        // the loading dialog open for chooseCardAccount.
                        if (bean != null && bean.code > 0) {
                            if (bean.data?.list.isNullOrEmpty()) {
                                LoadingDialogUtil.dismiss()
                                AdManager.getInstance().showGameDialog(activity, card?.game, 2)
                                return
                            }
                            chooseCardAccount(activity, card, bean.data?.list, false, callBack)
                        }
                    }

                    override fun onNg(errCode: Int, errMsg: String) {
                        LoadingDialogUtil.dismiss()
                        // Only errCode 0 shows game dialog type 2; any other error just closes the
                        // loading dialog.
                        if (errCode == 0) {
                            AdManager.getInstance().showGameDialog(activity, card?.game, 2)
                        }
                    }
                })
        } else {
            LoadingDialogUtil.show(activity)
            ApiManager.getInstance().getCardAccounts(
                activity,
                card?.id,
                object : ApiCallback<JBeanXiaoHaoChooseAccount?>() {
                    override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                        // Here code is not checked: a null bean or an empty list both lead to game
                        // dialog type 2.
                        if (bean?.data?.list.isNullOrEmpty()) {
                            LoadingDialogUtil.dismiss()
                            AdManager.getInstance().showGameDialog(activity, card?.game, 2)
                            return
                        }
                        chooseCardAccount(activity, card, bean?.data?.list, false, callBack)
                    }

                    override fun onNg(errCode: Int, errMsg: String) {
                        LoadingDialogUtil.dismiss()
                        if (errCode == 0) {
                            AdManager.getInstance().showGameDialog(activity, card?.game, 2)
                        }
                    }
                })
        }
    }

    /**
     * Requests a card number with account "0" and the given autoXh. This skips the account list
     * and the picker. On success the response data is posted on RxBus and the message is shown as
     * a toast.
     */
    private fun fetchCardNumber(activity: Activity, card: BeanCard?, autoXh: Int, callBack: CardCallback? = null) {
        ApiManager.getInstance().getCardNumber(
            card?.id,
            "0",
            activity,
            autoXh,
            object : ApiCallback<JBeanGetCardNumber?>() {
                override fun onOk(bean: JBeanGetCardNumber?) {
                    RxBus.getDefault().post(bean?.data)
                    LoadingDialogUtil.dismiss()
                    ToastUtils.showToast(activity, bean?.msg)
                    // Storing the code on the caller's card means a later takeCard with this same
                    // card stops at the cardpass shortcut. The callback gets this card, not the
                    // response data that receiveCardForAccount passes on.
                    card?.cardpass = bean?.data?.cardpass
                    callBack?.onSuccess(card, bean?.msg)
                    showSignTaskDone(activity, card?.game, card?.cardpass, card)
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    LoadingDialogUtil.dismiss()
                    // Only errCode 0 shows error dialog type 3 with the server message; other
                    // errors are silent.
                    if (errCode == 0) {
                        AdManager.getInstance().showErrorDialog(activity, null, 3, errMsg)
                    }
                }
            })
    }

    /**
     * Shows the loading dialog and fetches accounts with auto selection on. Several accounts open
     * a picker styled by the first lambda. With no account, a toast is shown. With an account, the
     * welfare is claimed: the result is posted on RxBus, onGetSuccess runs, and the success dialog
     * appears. onDialogDismiss gets status_card when that dialog closes, and is never called when
     * no dialog could be shown.
     */
    fun receiveWelfare(mActivity: Activity?, game: BeanGame?, onGetSuccess: (DataBean) -> Unit, onDialogDismiss: ((status: Boolean) -> Unit)? = null) {
        LoadingDialogUtil.show(mActivity)
        requestXiaohaoAccounts(
                    mActivity,
                    game?.id, true,
            { dialog: XiaohaoCouponSelectDialog? ->
                dialog?.setGetText("领取")
                dialog?.setBtnStyle(false)
            },
                { bean: XiaoHaoAccountBean? ->
                        if (bean == null) {
                            ToastUtils.showToast(mActivity, "该游戏没有小号")
                        } else {
                            requestWelfare(
                                        mActivity,
                                        game?.id,
                                        bean.xhId
                                    ) { data2: DataBean ->
                                        RxBus.getDefault().post(data2)
                                        onGetSuccess(data2)
                                        val dialog = showWelfareDialog(mActivity, data2, game)
                                        dialog?.setOnDismissListener { di: DialogInterface -> onWelfareDismiss(onDialogDismiss, data2, di) }
                                    }
                        }
                    })
    }

    /**
     * Closes the loading dialog on both outcomes. onGetSuccess runs only when the response has
     * data, and failures are not reported.
     */
    private fun requestWelfare(mActivity: Activity?, gameId: String?, xiaohaoId: String?, onGetSuccess: (DataBean) -> Unit) {
        ApiManager.getInstance().getWelfare(
                    mActivity,
                    gameId,
                    xiaohaoId,
            object : ApiCallback<BeanWelfareDetails?>() {
                override fun onOk(bean: BeanWelfareDetails?) {
                    LoadingDialogUtil.dismiss()
                    bean?.data?.let {
                        onGetSuccess(it)
                    }
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    LoadingDialogUtil.dismiss()
                }
            })
    }

    /**
     * Claims the coupon for account xhId. With a null item, item?.id.toString() produces the text
     * "null", because toString on a null receiver is allowed in Kotlin.
     */
    private fun receiveCouponForAccount(
        mActivity: Activity,
        item: JBeanAllCoupon.DataBean.BeanAllCoupon?,
        xhId: String,
        isGreen: Boolean = false,
        callBack: CouponCallback? = null
    ) {
        ApiManager.getInstance().takeCoupon(
            mActivity, item?.id.toString(), xhId,
            object : ApiCallback<JBeanCoupon?>() {
                override fun onOk(bean: JBeanCoupon?) {
                    LoadingDialogUtil.dismiss()

                    // takeStatus is set before the post, so RxBus subscribers receive the item
                    // already marked as taken. Message 10000 is posted after it.
                    item?.takeStatus = true
                    RxBus.getDefault().post(item)
                    RxBus.getDefault().post(RxBusBaseMessage(10000, ""))

                    callBack?.onSuccess(item, bean?.msg)
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingDialogUtil.dismiss()
                    // errCode 0 also shows coupon dialog type 5 with the error text. The failure
                    // callback runs for every error code.
                    if (errCode == 0) {
                        AdManager.getInstance().showCouponDialog(
                            mActivity, 5,
                            null, errMsg, isGreen
                        )
                    }
                    callBack?.onFailure(errCode, errMsg)
                }
            })
    }

    /**
     * Ignores the dialog interface and forwards only the status_card of the claimed data.
     */
    private fun onWelfareDismiss(onDialogDismiss: ((status: Boolean) -> Unit)?, data2: DataBean, di: DialogInterface) {
        onDialogDismiss?.invoke(data2.status_card)
    }

    /**
     * Chooses one XiaoHao account for gameId, passing 1 or 0 for isAutoXh. An empty list closes
     * the loading dialog and hands null to onXiaoHaoSelect. Null data only closes the loading
     * dialog, so onXiaoHaoSelect is never called. Any exception thrown in onOk, including from the
     * callbacks, is printed and the loading dialog closed.
     */
    private fun requestXiaohaoAccounts(
            mActivity: Activity?,
            gameId: String?,
            isAutoXh: Boolean,
            onXiaoHaoDialogShow: (dialog: XiaohaoCouponSelectDialog?) -> Unit,
            onXiaoHaoSelect: (account: XiaoHaoAccountBean?) -> Unit,
    ) {
        ApiManager.getInstance().getXiaohaoAccounts(
                mActivity,
                gameId,
                if (isAutoXh) 1 else 0,
            object : ApiCallback<JBeanXiaoHaoChooseAccount?>() {
                override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                    try {
                        val data = bean?.data
                        if (data != null) {
                            val list: List<XiaoHaoAccountBean> = data.list
                            if (CollectionUtils.isEmpty(list)) {
                                LoadingDialogUtil.dismiss()
                                onXiaoHaoSelect(null)
                            } else if (list.size == 1) {
                                // The loading dialog stays open here; the request started by
                                // onXiaoHaoSelect closes it when it finishes.
                                onXiaoHaoSelect(list[0])
                            } else {
                                // With two or more accounts and an invalid activity, the flow
                                // stops after closing the loading dialog.
                                if (ActivityNavigator.isInvalid(mActivity)) {
                                    LoadingDialogUtil.dismiss()
                                    return
                                }
                                val dialog = XiaohaoCouponSelectDialog(mActivity!!)
                                dialog.initData(list, null)
                                onXiaoHaoDialogShow(dialog)
                                dialog.setOnSelectListener { bean1: XiaoHaoAccountBean? ->
                                    selectAccount(
                                        mActivity,
                                        onXiaoHaoSelect,
                                        bean1
                                    )
                                }
                                // The selection dialog replaces the loading dialog, so no way of
                                // closing it leaves a spinner behind.
                                LoadingDialogUtil.dismiss()
                                dialog.show()
                            }
                        } else {
                            LoadingDialogUtil.dismiss()
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        LoadingDialogUtil.dismiss()
                    }
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    LoadingDialogUtil.dismiss()
                }
            })
    }

    /**
     * Shows the loading dialog again, because it was closed when the picker appeared, and then
     * continues with the picked account. A null pick is passed through unchanged.
     */
    private fun selectAccount(activity: Activity?, onSelect: (account: XiaoHaoAccountBean?) -> Unit, bean: XiaoHaoAccountBean?) {
        LoadingDialogUtil.show(activity)
        onSelect(bean)
    }

    /**
     * Needs a valid activity, a login and a non-null coupon. When the coupon's game has a download
     * link, isCheckInstall is set and the game is not installed, it shows a toast and coupon
     * dialog type 3 and stops. Otherwise it fetches accounts for the coupon's game with autoXh.
     */
    fun takeCoupon(
        mActivity: Activity?,
        coupon: JBeanAllCoupon.DataBean.BeanAllCoupon?,
        autoXh: Int,
        isCheckInstall: Boolean = true,
        isGreen: Boolean = false,
        callBack: CouponCallback? = null
    ) {
        if (ActivityNavigator.isInvalid(mActivity)) {
            return
        }
        if (!ActionRouter2.requireLogin(mActivity, true)) {
            return
        }
        if (coupon == null) {
            return
        }

        val game = coupon.game
        if (!TextUtils.isEmpty(game?.downA) && isCheckInstall && !AppInstallChecker.isInstalled(mActivity!!, game?.packageName)) {
            ToastUtils.showToast(mActivity, "使用需登录游戏，领取前请先下载安装～")
            AdManager.getInstance().showCouponDialog(mActivity, 3, coupon.game, "", isGreen)
            return
        }
        LoadingDialogUtil.show(mActivity)
        ApiManager.getInstance().getXiaohaoAccounts(
            mActivity,
            coupon.game?.id,
            autoXh,
            object : ApiCallback<JBeanXiaoHaoChooseAccount?>() {
                override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                    // The loading dialog closes before chooseCouponAccount. When the coupon claim
                    // request finishes, receiveCouponForAccount closes it again.
                    LoadingDialogUtil.dismiss()
                    if (bean != null) {
                        val data = bean.data
                        if (data != null) {
                            val list = data.list
                            // A null or empty list shows a toast and coupon dialog type 1. A null
                            // bean or null data ends the flow with no feedback.
                            if (list != null && list.isNotEmpty()) {
                                chooseCouponAccount(mActivity, list, coupon, isGreen, callBack)
                            } else {
                                ToastUtils.showToast(mActivity, "该游戏没有小号")
                                AdManager.getInstance().showCouponDialog(mActivity, 1, coupon.game, "", isGreen)
                            }
                        }
                    }
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    LoadingDialogUtil.dismiss()
                }
            })
    }

    /**
     * Fetches the card accounts and claims with isDetail648 set to true, so no code dialog appears
     * and the result goes to onListener. An empty list, or errCode 0, gives onResult with null and
     * the message. A non-positive code and any other error code produce no result.
     */
    fun fetchCardPass(activity: Activity?, card: BeanCard?, onListener: ResultCallback<BeanCard?, String?>?) {
        LoadingDialogUtil.show(activity)
        ApiManager.getInstance().getCardAccounts(
            activity,
            card?.id,
            object : ApiCallback<JBeanXiaoHaoChooseAccount?>() {
                override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                    LoadingDialogUtil.dismiss()
                    if (bean != null && bean.code > 0) {
                        if (bean.data?.list.isNullOrEmpty()) {
                            onListener?.onResult(null, bean.msg)
                            return
                        }
                        // Only success is forwarded. Claim errors fall into the empty default
                        // onFailure, so onListener gets nothing for them.
                        chooseCardAccount(activity, card, bean.data?.list, true, object : CardCallback {
                            override fun onSuccess(card: BeanCard?, msg: String?) {
                                onListener?.onResult(card, msg)
                            }
                        })
                    }
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingDialogUtil.dismiss()
                    if (errCode == 0) {
                        onListener?.onResult(null, errMsg)
                    }
                }
            })
    }

}
