/*
 * Shows a game-detail strip with four entries (a 648 card take/use button, a gift count, a coupon
 * sum and a rebate count) plus a row of pay-coin tags, and opens dialogs or pages when they are
 * tapped. setDataAndUI must run before anything else: it stores the activity in mActivity, which
 * every update, reset and click path reads, then runs the four update methods, decides whether the
 * whole block is shown and reports that through a callback. The update and reset methods write the
 * literal text "无" to mark an empty entry, and both the click handlers and setDataAndUI read that
 * same text back to decide what to do. Taking the 648 card calls the API, then flips the button to
 * its use state and shows the card code.
 */
package com.a3733.cwbgamebox.widget

import events.AppEventBus
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import util.ActivityNavigator
import util.LoadingDialogUtil as LoadingHelper
import util.ViewUtils as MarginHelper
import util.ToastUtils as ToastHelper
import app.api.ApiCallback
import app.api.ApiManager as ApiClient
import manager.AppSettings
import app.adpopup.ActionRouter2
import app.adpopup.PriceUtil as DecimalHelper
import utils.TipDialogHelper
import cn.luhaoming.libraries.widget.BaseView
import com.a3733.cwbgamebox.widget.dialog.SignTaskDoneDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanCard
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanGameLabel
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.bean.JBeanGetCardNumber
import com.a3733.gamebox.databinding.LayoutCommonDetail648Binding
import com.a3733.gamebox.ui.MainActivity
import com.a3733.gamebox.ui.game.gift.GameDetailGiftDialog
import com.a3733.gamebox.widget.dialog.Common3Dialog
import com.jakewharton.rxbinding2.view.RxView
import util.DensityUtil as DensityHelper
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

// 游戏详情 648 抵用券 返利 礼包
@SuppressLint("UseCompatLoadingForDrawables", "CheckResult", "SetTextI18n")
class CommonDetail648Layout : BaseView {

    /**
     * Inflated in each constructor before init and bindClickListeners run, because the click
     * subscriptions need its views to exist.
     */
    private val binding: LayoutCommonDetail648Binding

    constructor(context: Context) : super(context) {
        binding = LayoutCommonDetail648Binding.inflate(LayoutInflater.from(getContext()))
        setContentView(binding.root)
        init()
        bindClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LayoutCommonDetail648Binding.inflate(LayoutInflater.from(getContext()))
        setContentView(binding.root)
        init()
        bindClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = LayoutCommonDetail648Binding.inflate(LayoutInflater.from(getContext()))
        setContentView(binding.root)
        init()
        bindClickListeners()
    }

    /**
     * Assigned only in setDataAndUI; reading it earlier, for example from a click or an update
     * call, throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: Activity

    /**
     * Set by updateGiftView and updateCouponView; nothing in this class reads them back.
     */
    var hasGift = false
    var hasCoupon = false
    var detailData: JBeanGameDetail.DataBean? = null
    var game: BeanGame? = null


    private fun init() {
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        // Each stream lets through only the first click in any 1000 ms window, and a click on an
        // entry whose text is exactly "无" is dropped, so the reset methods must keep writing that
        // exact string.
        RxView.clicks(binding.tv648Take).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(Consumer<Any?> {
                if(binding.tv648Take.text.toString()=="无"){
                    return@Consumer
                }
                onTakeClick()
            })
        RxView.clicks(binding.clGift).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(Consumer<Any?> {
                if(binding.tvGift.text.toString()=="无"){
                    return@Consumer
                }
                showGiftDialog()
            })
        RxView.clicks(binding.clCoupon).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(Consumer<Any?> {
                if(binding.tvCouponSum.text.toString()=="无"){
                    return@Consumer
                }
                showVoucherDialog()
            })
        RxView.clicks(binding.clFanli).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(Consumer<Any?> {
                if(binding.tvFanli.text.toString()=="无"){
                    return@Consumer
                }
                showRebatesDialog()
            })
    }

    /**
     * Use state: isSelected true, no background, orange text and the use icon at the end.
     * onTakeClick treats any text other than the take string as this state.
     */
    fun setTv648TakeTextToUse() {
        binding.tv648Take.text = "去使用"
        binding.tv648Take.isSelected = true
        binding.tv648Take.setBackgroundResource(0)
        binding.tv648Take.setTextColor(mActivity.resources.getColor(R.color.color_FF9429))
        binding.tv648Take.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            mActivity.resources.getDrawable(R.mipmap.ic_common_648_to_use),
            null
        )
    }

    // 免费领取
    fun setTv648TakeTextToTake() {
        // Take state: the text must equal R.string.s_detail_to_take, because onTakeClick compares
        // against that string to choose between claiming and showing the code.
        binding.tv648Take.isSelected = false
        binding.tv648Take.text = mActivity.getString(R.string.s_detail_to_take)
        binding.tv648Take.setBackgroundResource(R.drawable.shape_ff9429_r12)
        binding.tv648Take.setTextColor(mActivity.resources.getColor(R.color.white))
        binding.tv648Take.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            mActivity.resources.getDrawable(R.mipmap.ic_common_648_to_take),
            null
        )
    }

    /**
     * Missing info or status 0 falls back to the empty look; 1 selects the use state and 2 the
     * take state. Any other non-zero status shows the row with dark amount colors but leaves the
     * button text as it was.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateTake648Status(extraInfo: JBeanGameDetail.ExtraInfo?) {
        if (extraInfo == null || extraInfo.card648Info == null) {
            resetTake648View()
            return
        }

        val card648Info: BeanCard = extraInfo.card648Info

        if (card648Info.status == 0) { //无
            resetTake648View()
        } else {
            binding.cl648Gift.visibility = View.VISIBLE
            if (card648Info.status == 1) {
                setTv648TakeTextToUse()
            } else if (card648Info.status == 2) { // 免费领取
                setTv648TakeTextToTake()
            }
            binding.tv648Unit.setTextColor(mActivity.resources.getColor(R.color.color_30343B))
            binding.tv648.setTextColor(mActivity.resources.getColor(R.color.color_30343B))
        }
    }

    /**
     * A cardCount above zero is shown at 18sp with the active icon; zero, a negative count or null
     * extraInfo shows "无" at 13sp in grey, which makes the gift click a no-op.
     */
    fun updateGiftView(extraInfo: JBeanGameDetail.ExtraInfo?) {
        binding.clGift.visibility = View.VISIBLE
        //礼包
        if (extraInfo != null && extraInfo.cardCount > 0) {
            hasGift = true
            binding.tvGift.text = "" + extraInfo.cardCount
            binding.tvGift.setTextColor(mActivity.resources.getColor(R.color.color_30343B))
            binding.tvGiftText.setTextColor(mActivity.resources.getColor(R.color.color_9F9693))
            binding.tvGift.setTextSize(18f)
            setCompoundIcon(
                binding.tvGiftText,
                mActivity.resources.getDrawable(R.mipmap.ic_cdetail_gift_p)
            )
        } else {
            hasGift = false
            binding.tvGift.text = "无"
            binding.tvGift.setTextSize(13f)
            binding.tvGift.setTextColor(mActivity.resources.getColor(R.color.color_BCB5B3))
            binding.tvGiftText.setTextColor(mActivity.resources.getColor(R.color.color_BCB5B3))
            setCompoundIcon(
                binding.tvGiftText,
                mActivity.resources.getDrawable(R.mipmap.ic_cdetail_gift_n)
            )
        }
    }

    /**
     * The coupon entry stays visible in every case; only its content switches between an amount
     * and the empty look.
     */
    fun updateCouponView(extraInfo: JBeanGameDetail.ExtraInfo?) {
        binding.clCoupon.visibility = View.VISIBLE
        // 点券
        if (extraInfo == null || extraInfo.couponInfo == null) {
            hasCoupon = false
            resetCouponView()
            return
        }

        val couponInfo: JBeanGameDetail.Coupon? = extraInfo.couponInfo
        // Starts at zero, so when AppSettings hides coupons or couponInfo is null, the value
        // tested below is this zero, not the server amounts.
        var coupon: BigDecimal = BigDecimal(0)
        if (AppSettings.getInstance().isShowCoupon() && couponInfo != null) {
            coupon = DecimalHelper.add(couponInfo.getsSum(), couponInfo.sum)
        }
        // The positive check runs on the string form of the combined value; the same string
        // becomes the displayed amount, with "¥" placed in the separate price view.
        if (DecimalHelper.isPositive(coupon.toString())) { // 大于0
            hasCoupon = true
            binding.vCouponLine.visibility = View.VISIBLE
            binding.tvCouponSum.text = coupon.toString()
            binding.tvCouponPrice.text = "¥"
            binding.tvCouponSum.setTextColor(mActivity.resources.getColor(R.color.color_30343B))
            binding.tvCouponText.setTextColor(mActivity.resources.getColor(R.color.color_9F9693))
            binding.tvCouponSum.setTextSize(18f)
            setCompoundIcon(
                binding.tvCouponText,
                mActivity.resources.getDrawable(R.mipmap.ic_cdetail_coupon_p)
            )
        } else {
            hasCoupon = false
            resetCouponView()
        }
    }

    /**
     * Only exactly zero, or missing info, counts as empty; any other fanLiCount, including a
     * negative one, is printed as the number with dark colors.
     */
    fun updateFanliView(extraInfo: JBeanGameDetail.ExtraInfo?) {
        //返利
        if (extraInfo == null || extraInfo.fanLiCount == 0) {
            binding.clFanli.visibility = View.VISIBLE
            binding.tvFanli.text = "无"
            binding.tvFanli.setTextColor(mActivity.resources.getColor(R.color.color_BCB5B3))
            binding.tvFanliText.setTextColor(mActivity.resources.getColor(R.color.color_BCB5B3))
            binding.tvFanli.setTextSize(13f)

            setCompoundIcon(
                binding.tvFanliText,
                mActivity.resources.getDrawable(R.mipmap.ic_cdetail_fali_n)
            )
        } else {
            binding.clFanli.visibility = View.VISIBLE
            binding.tvFanli.text = "" + extraInfo.fanLiCount
            binding.vFanliLine.visibility = View.VISIBLE
            binding.tvFanli.setTextColor(mActivity.resources.getColor(R.color.color_30343B))
            binding.tvFanliText.setTextColor(mActivity.resources.getColor(R.color.color_9F9693))
            binding.tvFanli.setTextSize(18f)
            setCompoundIcon(
                binding.tvFanliText,
                mActivity.resources.getDrawable(R.mipmap.ic_cdetail_fali_p)
            )
        }
    }

    /**
     * Also clears the "¥" symbol, so the empty state does not show a currency sign without an
     * amount.
     */
    fun resetCouponView() {
        binding.tvCouponSum.text = "无"
        binding.tvCouponSum.textSize = 13f
        binding.tvCouponPrice.text = ""
        binding.tvCouponSum.setTextColor(mActivity.resources.getColor(R.color.color_BCB5B3))
        binding.tvCouponText.setTextColor(mActivity.resources.getColor(R.color.color_BCB5B3))
        setCompoundIcon(
            binding.tvCouponText,
            mActivity.resources.getDrawable(R.mipmap.ic_cdetail_coupon_n)
        )
    }

    /**
     * Keeps the row visible but greys the amount and button, writes "无" and removes both the
     * background and all compound icons that the take and use states set.
     */
    fun resetTake648View() {
        binding.cl648Gift.setVisibility(View.VISIBLE)
        binding.tv648Unit.setTextColor(mActivity.resources.getColor(R.color.color_BCB5B3))
        binding.tv648.setTextColor(mActivity.resources.getColor(R.color.color_BCB5B3))
        binding.tv648Take.setTextColor(mActivity.resources.getColor(R.color.color_BCB5B3))
        binding.tv648Take.setText("无")
        binding.tv648Take.setBackgroundResource(0)
        binding.tv648Take.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Places the drawable at the start side and clears the other three slots, replacing any icon
     * set earlier.
     */
    fun setCompoundIcon(textView: TextView, drawable: Drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }


    /**
     * Rebuilds the tag row from detailData each time; removing the old children first keeps
     * repeated calls from stacking duplicate tags.
     */
    fun refreshCoinTags() {
        val coinTags: List<BeanGameLabel>? = detailData?.extraInfo?.payCoinTag
        binding.coinLayoutTag.removeAllViews()
        if (coinTags != null && coinTags.size > 0) {
            binding.coinTagGroup.visibility = View.VISIBLE
            var index = 0
            for (coinTag in coinTags) {
                val view = View.inflate(mActivity, R.layout.item_common_game_detail_tag, null)
                val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                tvTitle.text = coinTag.title
                // An is_ok tag is selected, shows the tick icon and has strike-through cleared;
                // otherwise the flag is added and the error icon shown, so a reused style never
                // keeps a stale strike-through.
                tvTitle.isSelected = coinTag.is_ok
                ivIcon.setImageResource(
                    if (coinTag.is_ok) {
                        tvTitle.setPaintFlags(tvTitle.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                        R.mipmap.ic_common_detail_pcoin_tick
                    } else {
                        tvTitle.setPaintFlags(tvTitle.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                        R.mipmap.ic_common_detail_pcoin_err
                    }
                )
                // Each tag gets its own throttled subscription bound to that tag, so a tap reports
                // the tapped tag to onCoinTagClick.
                RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(Consumer<Any?> {
                        onCoinTagClick(coinTag)
                    })
                binding.coinLayoutTag.addView(view)
                // Margins are set after addView so the view already has layout params from the
                // container. Example with three tags: index 0 gets 15dp start, index 1 gets 11dp
                // start, and index 2 gets 11dp start plus 11dp end. A single tag gets only the
                // 15dp start and no end margin.
                if (index > 0) {
                    MarginHelper.setStartMargin(view, DensityHelper.dpToPx(11f))
                    if (index == coinTags.size - 1) {
                        MarginHelper.setEndMargin(view, DensityHelper.dpToPx(11f))
                    }
                } else {
                    MarginHelper.setStartMargin(view, DensityHelper.dpToPx(15f))
                }

                index++
            }
        } else {
            binding.coinTagGroup.visibility = View.GONE
        }
    }

    /**
     * Opens MainActivity, then posts the "jump_xiao_hao_trans" event on AppEventBus so listeners
     * there can switch to the matching section.
     */
    private fun jumpToMain(){
        MainActivity.start(mActivity
            , null)
        AppEventBus.getInstance().post("jump_xiao_hao_trans");
    }

    /**
     * Returns without touching the view when the activity is finished. When dataBean or its
     * extraInfo is null, nothing is updated and visibleListener is never called.
     */
    @SuppressLint("CheckResult")
    fun setDataAndUI(activity: Activity, dataBean: JBeanGameDetail.DataBean?, visibleListener: ((Int) -> Unit)?) {
        if (ActivityNavigator.isFinished(activity)) {
            return
        }
        this.mActivity = activity
        detailData = dataBean
        game = dataBean?.detail
        detailData?.apply {
            extraInfo?.let { extraInfo ->
                updateTake648Status(extraInfo)
                updateGiftView(extraInfo)
                updateCouponView(extraInfo)
                updateFanliView(extraInfo)
                // The block shows when at least one of the four entries holds something other than
                // "无". For example, a take button plus three empty entries is still shown.
                if (!(binding.tv648Take.text.toString()=="无" && binding.tvGift.text.toString()=="无" && binding.tvCouponSum.text.toString()=="无" && binding.tvFanli.text.toString()=="无")) {
                    binding.llCouponAndActivities.visibility = View.VISIBLE
                } else {
                    binding.llCouponAndActivities.visibility = View.GONE
                }
                // For these three classid values the result above is replaced: the block stays
                // hidden unless tabControl.isCard is true, the gift entry is non-empty, and at
                // least one of the other three entries is non-empty.
                if (game?.classid == "70" || game?.classid == "115" || game?.classid == "41") {
                    var iscard: Boolean = detailData?.tabControl != null && detailData?.tabControl?.isCard == true
                    if(iscard == true){
                        if(binding.tvGift.text.toString()=="无"){
                            binding.llCouponAndActivities.visibility = View.GONE
                        }else{
                            if(binding.tv648Take.text.toString()!="无" || binding.tvCouponSum.text.toString()!="无" || binding.tvFanli.text.toString()!="无"){
                                binding.llCouponAndActivities.visibility = View.VISIBLE
                            }else{
                                binding.llCouponAndActivities.visibility = View.GONE
                            }
                        }
                    }else{
                        binding.llCouponAndActivities.visibility = View.GONE
                    }
                }
                refreshCoinTags()
                // The listener receives VISIBLE when either the tag row or the coupon block is
                // showing, and GONE only when both are hidden.
                if (binding.coinTagGroup.visibility == View.VISIBLE || binding.llCouponAndActivities.visibility == View.VISIBLE) {
                    visibleListener?.invoke(View.VISIBLE)
                } else {
                    visibleListener?.invoke(View.GONE)
                }
            }
        }
    }

    private fun onTakeClick() {
        // Stops when ActionRouter2.requireLogin returns false, so an unlogged user never reaches
        // the claim request.
        if (!ActionRouter2.requireLogin(mActivity, true)) {
            return
        }

        val tv648TakenText = binding.tv648Take.text

        // The branch is chosen by the button text, not by card648Info.status. Both branches return
        // early when there is no card info.
        if (tv648TakenText == mActivity.getString(R.string.s_detail_to_take)) { // 去领取
            detailData?.extraInfo?.card648Info?:return
            exchangeCard648()
        } else { // 去使用
            detailData?.extraInfo?.card648Info?:return
            // Shows the cardpass stored on card648Info, which exchangeCard648 fills after a
            // successful claim.
            SignTaskDoneDialog(mActivity, game, detailData?.extraInfo?.card648Info?.cardpass).show()
        }
    }

    // 领取648
    fun exchangeCard648() {
        // Shows the loading dialog before the request; both onOk and onNg dismiss it. The card id
        // is sent with the fixed arguments "0" and 1.
        detailData?.extraInfo?.card648Info?:return
        LoadingHelper.show(mActivity)
        ApiClient.getInstance()
            .getCardNumber(detailData?.extraInfo?.card648Info?.id, "0", mActivity, 1, object : ApiCallback<JBeanGetCardNumber>() {
                    override fun onOk(bean: JBeanGetCardNumber?) {
                        LoadingHelper.dismiss()
                        ToastHelper.show(mActivity, bean?.msg)
                        val data = bean?.data
                        val c = bean?.code;
                        // Only a positive code switches the button to use. The cardpass is then
                        // copied into card648Info, so a later tap on the use button shows the same
                        // code without another request.
                        if (c!! > 0) {
                            setTv648TakeTextToUse()
                            detailData?.extraInfo?.card648Info?.cardpass = data?.cardpass
                            SignTaskDoneDialog(mActivity, game, data?.cardpass).show()
                        }
                    }

                    // A failure only closes the loading dialog; the button stays in the take
                    // state, so the user can tap again.
                    override fun onNg(errCode: Int, errMsg: String) {
                        LoadingHelper.dismiss()
                    }
                })
    }

    // 去领取礼包
    private fun showGiftDialog() {
        // The three dialog helpers differ only in the ShowMode passed, which picks the gift,
        // voucher or rebate view of the same dialog.
        GameDetailGiftDialog(
            mActivity,
            game,
            true,
            true,
            true,
            GameDetailGiftDialog.ShowMode.SHOW_GIFT
        ).show()
    }

    // 去领取点券
    private fun showVoucherDialog() {
        GameDetailGiftDialog(
            mActivity,
            game,
            true,
            true,
            true,
            GameDetailGiftDialog.ShowMode.SHOW_VOUCHER
        ).show()
    }

    private fun showRebatesDialog() {
        GameDetailGiftDialog(
            mActivity,
            game,
            true,
            true,
            true,
            GameDetailGiftDialog.ShowMode.SHOW_REBATES
        ).show()
    }

    /**
     * Exposes the take button so callers can read or restyle it from outside.
     */
    fun getTv648Take(): TextView {
        return binding.tv648Take
    }

    private fun onCoinTagClick(coinTag: BeanGameLabel) {
        // 1=小号, 2=金币, 3=畅玩卡, 其他类型按标题提示
        when (coinTag.type) {
            1->{
                if(coinTag.is_ok){
                    // The action code 0 makes the positive button jump to the main screen.
                    showConfirmDialog(
                        mActivity.getString(R.string.the_game_supports_trumpet_selling_services),
                        mActivity.getString(R.string.go_check),
                        0
                    )
                }else{
                    TipDialogHelper.getInstance()
                        .showTip(mActivity, mActivity.getString(R.string.the_game_does_not_support_the_sale_of_trumpets))
                }
            }
            2->{
                if (coinTag.is_ok) {
                    TipDialogHelper.getInstance().showTip(mActivity,getString(R.string.gold_coins_can_be_used_to_pay_in_the_game))
                } else {
                    TipDialogHelper.getInstance().showTip(mActivity,getString(R.string.gold_coins_cannot_be_used_to_pay_in_this_game))
                }
            }

            3->{
                if(coinTag.is_ok){
                    // The action code 1 makes the positive button open the card page.
                    showConfirmDialog(
                        getString(R.string.the_game_supports_the_use_of_changplay_card),
                        getString(R.string.to_buy),
                        1
                    )
                }else{
                    TipDialogHelper.getInstance().showTip(mActivity,getString(R.string.the_game_does_not_support_the_use_of_changplay_card))
                }
            }

            else -> {
                if (coinTag.is_ok) {
                    TipDialogHelper.getInstance().showTip(mActivity,"该游戏内可使用" + coinTag.title)
                } else {
                    TipDialogHelper.getInstance().showTip(mActivity,"该游戏内不可使用" + coinTag.title)
                }
            }
        }
    }

    /**
     * The type argument picks the positive action: 0 posts jumpToMain to the main looper after 100
     * ms, 1 opens the card page, and any other value makes the button do nothing.
     */
    private fun showConfirmDialog(msgStr: String, positiveBtnStr: String, type: Int) {
        val dialog = Common3Dialog(mActivity, true)
        dialog.setMsg(msgStr)
        dialog.setPositiveBtn(positiveBtnStr) { v: View? ->
            when(type){
                0->{
                    // 延迟跳转首页
                    Handler(Looper.getMainLooper()).postDelayed({
                        jumpToMain()
                    },100)

                }
                1->{
                    ActionRouter2.openCardPage(
                        mActivity
                    )
                }

            }
        }
        // The cancel button has no listener, so it only closes the dialog.
        dialog.setCancelBtn(getString(R.string.got_it), null)
        dialog.show()
    }
}
