/*
 * Turns a list of BeanGame items into rows, picking one of many row layouts per item and filling
 * it from the game's fields. getItemViewType chooses a view-type number from the game's classid,
 * MiniGameLauncher and the adapter-wide `type`, and onCreate maps that number to a holder class.
 * Most holders pass their binding to the companion's bindItem, which finds optional views by id
 * and fills whichever exist, and then to bindTexts for title, rating and type line. After that
 * each holder adjusts its own width, padding or extra views. The settings `type`, `btnStatus` and
 * `isCloudRecordList` and the two callbacks are read at bind time, so a change shows only on rows
 * bound afterwards.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import util.TimeUtils
import util.ViewUtils
import util.DensityUtil as LayoutDensityUtil
import image.ImageLoader
import a5.bindClick
import manager.AppSettings
import manager.MiniGameLauncher
import manager.UserManager
import app.cloud.CloudMagic
import app.adpopup.AppUtils
import app.adpopup.ClickFilter
import app.adpopup.GameItemBinder
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.home.upRes.UpUserPageActivity
import com.a3733.cwbgamebox.widget.ListHorizontalScrollView
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemCloudGameBinding
import com.a3733.gamebox.databinding.ItemFocusUpResGameListBinding
import com.a3733.gamebox.databinding.ItemPcCloudGameMoreListBinding
import com.a3733.gamebox.databinding.ItemSimulatorGameListBinding
import com.a3733.gamebox.databinding.ItemUpBigGameListBinding
import com.a3733.gamebox.databinding.ItemUpGameListBinding
import com.a3733.gamebox.databinding.ItemUpGameRankListBinding
import com.a3733.gamebox.databinding.ItemUpMiniGameListBinding
import com.a3733.gamebox.databinding.ItemUpNewGameListBinding
import com.a3733.gamebox.databinding.ItemUpResDetailsGameListBinding
import com.a3733.gamebox.databinding.ItemUpResGameListBinding
import com.a3733.gamebox.databinding.ItemUpWelfareCenter0yscListBinding
import com.a3733.gamebox.download.DownloadButton
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import app.adpopup.CollectionUtils
import util.DensityUtil
import display.DisplayUtil
import java.util.concurrent.TimeUnit

/**
 * CheckResult is suppressed because the RxView click subscriptions below are created without
 * keeping the returned Disposable.
 */
@SuppressLint("CheckResult")
class UpGameListAdapter(activity: Activity) : BaseVBAdapter<BeanGame?>(activity) {

    /**
     * Default view type for every row that getItemViewType does not override. It is also passed
     * into bindItem, where 1 (rank list), 5 and 9 change tag background, tag count and tag style.
     * Example: with type 3 an ordinary game becomes view type 3 and gets a ResHolder.
     */
    var type = 0
    /**
     * Written as a side effect of getItemViewType each time a classid "120" or "130" row is
     * classified, and true only when type is 5. MiniGameVerticalHolder reads it to choose a
     * screen-fraction width, so it holds whatever the last such classification set.
     */
    var isMineGameGridList = false
    /**
     * Called only by CloudGameHolder, after the login check and just before the cloud game is
     * started.
     */
    var onItemClick: (() -> Unit)? = null
    /**
     * Receives the game and its adapterPosition when the remove button of a cloud row is tapped by
     * a logged-in user. The adapter does not remove the item itself.
     */
    var onItemRemove: ((BeanGame, Int) -> Unit)? = null
    /**
     * When true, cloud rows show their remove button. Otherwise the button is hidden.
     */
    var isCloudRecordList = false
    /**
     * 0 shows the download area and 1 hides it. Any non-zero value also hides the deduction label
     * and the 648 badge. It changes row widths in the discount and mini-game holders, and in
     * simulator rows a value of 1 hides the action button and widens the end margins.
     */
    var btnStatus = 0

    /**
     * The classid test comes first, so a game with classid "120" or "130" always gets type 8, even
     * if it is a mini game. A mini game gets type 12 only when the adapter type is 0. Every other
     * game keeps the adapter type. Example: with type 0, a mini game with classid "10" becomes 12
     * and is shown by SimulatorGameHolder.
     */
    override fun getItemViewType(position: Int, game: BeanGame?): Int {
        return if ("120" == game?.classid || "130" == game?.classid) {
            isMineGameGridList = type == 5
            8
        } else if (MiniGameLauncher.isMiniGame(game)
            && type == 0
        ) {
            12
        } else {
            type
        }
    }

    /**
     * Numbers 1 to 15 each have a holder. Any other value, including 0, falls through to
     * GameHolder. Types 5, 10 and 15 and the fallback all inflate item_up_game_list, and types 1
     * and 13 both inflate the rank layout, so one layout must carry the views for several holders.
     */
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return when (viewType) {
            1 -> GameRankHolder(getBinding(parent, R.layout.item_up_game_rank_list))
            2 -> NewGameHolder(getBinding(parent, R.layout.item_up_new_game_list))
            3 -> ResHolder(getBinding(parent, R.layout.item_up_res_game_list))
            4 -> ResDetailsHolder(getBinding(parent, R.layout.item_up_res_details_game_list))
            5 -> DiscountHolder(getBinding(parent, R.layout.item_up_game_list))
            6 -> ZeroChargeHolder(getBinding(parent, R.layout.item_up_welfare_center_0ysc_list))
            7 -> FocusUpResHolder(getBinding(parent, R.layout.item_focus_up_res_game_list))
            8 -> MiniGameVerticalHolder(getBinding(parent, R.layout.item_up_mini_game_list))
            9 -> GameBigImageHolder(getBinding(parent, R.layout.item_up_big_game_list))
            10 -> GameNoBtnHolder(getBinding(parent, R.layout.item_up_game_list))
            11 -> CloudGameHolder(getBinding(parent, R.layout.item_cloud_game))
            12 -> SimulatorGameHolder(getBinding(parent, R.layout.item_simulator_game_list))
            13 -> SimulatorGameRankHolder(getBinding(parent, R.layout.item_up_game_rank_list))
            14 -> PcCloudGameMoreHolder(getBinding(parent, R.layout.item_pc_cloud_game_more_list))
            15 -> NewGameInterestPopHolder(getBinding(parent, R.layout.item_up_game_list))
            else -> GameHolder(getBinding(parent, R.layout.item_up_game_list))
        }
    }

    companion object {
        /**
         * Shared filler for most row layouts. Each view is found by id and may be null, and every
         * step touching a missing view is skipped, so one function serves layouts with different
         * subsets of views. iconSize is in dp, and 0 keeps the layout's own icon size. A null game
         * returns before any view is touched, so a recycled row keeps its previous content.
         */
        @SuppressLint("SetTextI18n")
        fun bindItem(
            activity: Activity, binding: ViewDataBinding, type: Int,
            game: BeanGame?, position: Int, iconSize: Float, btnStatus: Int = 0
        ) {
            if (game == null) {
                return
            }
            val ivIcon: ImageView? = binding.root.findViewById(R.id.ivIcon)
            val tvDiscount: TextView? = binding.root.findViewById(R.id.tvDiscount)

            val tvName: TextView? = binding.root.findViewById(R.id.tvName)
            val tvDescribe: TextView? = binding.root.findViewById(R.id.tvDescribe)
            val tvSize: TextView? = binding.root.findViewById(R.id.tvSize)
            val tvPlays: TextView? = binding.root.findViewById<TextView?>(R.id.tvPlays)
            val tvSubscribe: TextView? = binding.root.findViewById<TextView?>(R.id.tvSubscribe)
            val tvHot: TextView? = binding.root.findViewById(R.id.tvHot)
            val layoutTag: LinearLayout? = binding.root.findViewById(R.id.layoutTag)
            val tvTime: TextView? = binding.root.findViewById(R.id.tvServerDate)
            val llDownload: LinearLayout? = binding.root.findViewById(R.id.llDownload)
            val downloadButton: DownloadButton? = binding.root.findViewById(R.id.downloadButton)

            val hsvCenter: HorizontalScrollView? = binding.root.findViewById(R.id.hsvCenter)
            val centerBottom: HorizontalScrollView? = binding.root.findViewById(R.id.hsvBottom)
            val hsvTag: HorizontalScrollView? = binding.root.findViewById(R.id.scrollViewTag)
            val llCenter: LinearLayout? = binding.root.findViewById(R.id.llCenter)
            val tvServerTime: TextView? = binding.root.findViewById(R.id.tvTimeServer)
            val clLabelDeduce: View? = binding.root.findViewById(R.id.clLabelDeduce)
            val tvDeducePercent: TextView? = binding.root.findViewById(R.id.tvDeducePercent)
            val bgDeducePercent: ImageView? = binding.root.findViewById(R.id.bgDeducePercent)
            val tvBottomText: TextView? = binding.root.findViewById(R.id.tvBottomText)
            val ivSend648: View? = binding.root.findViewById(R.id.ivSend648)

            ivIcon?.let { iconView ->
                if (iconSize != 0f) {
                    // The icon is made square. Example: iconSize 72f is converted to pixels and
                    // used for both width and height.
                    val size = DensityUtil.dpToPx(iconSize)
                    iconView.layoutParams.height = size
                    iconView.layoutParams.width = size
                }
                ImageLoader.load(activity, game.titlepic, iconView, 16f, R.drawable.shape_place_holder)
            }

            // Tapping the row opens the game detail page with the icon view, which may be null.
            // The three horizontal strips below forward their own clicks to the root only when
            // they are ListHorizontalScrollView instances, so taps on tags also open details.
            binding.root.bindClick(game.click_id, false, null) {
                GameDetailActivity.start(activity, game, ivIcon)
            }

            (hsvCenter as? ListHorizontalScrollView)?.setOnClickListener { view ->
                binding.root.performClick()
            }
            (centerBottom as? ListHorizontalScrollView)?.setOnClickListener { view ->
                binding.root.performClick()
            }
            (hsvTag as? ListHorizontalScrollView)?.setOnClickListener { view ->
                binding.root.performClick()
            }

            tvName?.text = game.title
            // Falls back to newstext when yxftitle is empty or null.
            tvDescribe?.text = if (TextUtils.isEmpty(game.yxftitle)) game.newstext else game.yxftitle
            tvSize?.text = game.sizeA

            // tvPlays is written only when totaldown is non-empty. Otherwise it keeps whatever
            // text the recycled view had.
            game.totaldown?.takeIf { it.isNotEmpty() }?.let {
                tvPlays?.text = String.format(activity.getString(R.string.hot_number), game.totaldown)
            }

            // The 648 listener is registered before init. A false callback hides the badge. A true
            // callback clears the game's 648 flag and clicks the button again.
            downloadButton?.let { btn ->
                btn.setOnTake648Listener { take648 ->
                    if (!take648) {
                        ivSend648?.visibility = View.GONE
                    } else {
                        game.setIs648(false)
                        btn.performClick()
                    }
                }
                btn.init(activity, game)
                // The download container copies the button's visibility as decided by init. The
                // btnStatus block further down can override it.
                llDownload?.visibility = btn.visibility
            }

            // The discount view is always hidden here, although its text is still set below.
            // discountValue then feeds the first tag.
            tvDiscount?.visibility = View.GONE
            var discountValue: String? = null

            when {
                // A discount containing 折 has that character stripped and the rest formatted into
                // up_discount_format as HTML. Example: "3.5折" becomes "3.5". Any other discount is
                // used as is, and null becomes "".
                !game.discount.isNullOrEmpty() && game.discount.contains("折") -> {
                    discountValue = game.discount.replace("折", "")
                    tvDiscount?.let {
                        val html = activity.getString(R.string.up_discount_format).format(discountValue)
                        it.text = Html.fromHtml(html)
                    }
                }
                else -> {
                    tvDiscount?.text = game.discount
                    discountValue = game.discount ?: ""
                }
            }

            layoutTag?.let { tagLayout ->
                tagLayout.removeAllViews()
                tagLayout.visibility = View.VISIBLE
                // For classid "40" the tags come from extraTag, or from newCateList when extraTag
                // is empty. All of them are added with style code 11 and no count limit.
                if ("40" == game.classid) {
                    if (!CollectionUtils.isEmpty(game.extraTag)) {
                        game.extraTag?.forEachIndexed { index, tag ->
                            val tv = AppUtils.createStyledTagView(
                                activity, index, tag.name, "", 0, 11,
                                R.drawable.shape_f7f8fa_co2, R.color.color_93999f, game.isAccelerate
                            )
                            tagLayout.addView(tv)
                            ViewUtils.setMarginEnd(tv, DensityUtil.dpToPx(8f))
                        }
                    } else {
                        game.newCateList?.forEachIndexed { index, category ->
                            val tv = AppUtils.createStyledTagView(
                                activity, index, category.title, "", 0, 11,
                                R.drawable.shape_f7f8fa_co2, R.color.color_93999f, game.isAccelerate
                            )
                            tagLayout.addView(tv)
                            ViewUtils.setMarginEnd(tv, DensityUtil.dpToPx(8f))
                        }
                    }
                } else {
                    // For other classids at most one leading tag is prepended. The discount value
                    // wins, and the accelerate name is used only when there is no discount and the
                    // game is accelerated. All extraTag entries follow.
                    val tagList = mutableListOf<BeanGame.AppTagBean>()
                    when {
                        !TextUtils.isEmpty(discountValue) -> {
                            tagList.add(BeanGame.AppTagBean().apply { name = discountValue })
                        }
                        game.isAccelerate == 1 && !TextUtils.isEmpty(AppSettings.instance().accelerateName()) -> {
                            tagList.add(BeanGame.AppTagBean().apply { name = AppSettings.instance().accelerateName() })
                        }
                    }
                    tagList.addAll(game.extraTag)

                    // Example: type 5 with classid "10" shows 2 tags. Every other combination
                    // shows up to 3, and extra tags are skipped.
                    val maxShow = if (type == 5 && "120" != game.classid && "130" != game.classid) 2 else 3
                    // In rank lists (type 1) the first three raw adapter positions, 0 to 2, get a
                    // tag background. Every other row passes 0.
                    val tagBg = if (type == 1 && position <= 2) R.drawable.shape_e6ffffff_right_r2 else 0
                    tagList.forEachIndexed { index, tagBean ->
                        if (index < maxShow) {
                            // Classid "120" and "130" rows use the plain tag view. All others use
                            // the styled view, which also receives the discount value and the
                            // accelerate flag.
                            val tv = if ("120" == game.classid || "130" == game.classid) {
                                AppUtils.createTagView(activity, index, tagBean.name, R.drawable.shape_f5f5f6_co4)
                            } else {
                                // The style argument is 11 for big-image lists (type 9) and 10
                                // otherwise.
                                val discountType = if (9 == type) 11 else 10
                                AppUtils.createStyledTagView(
                                    activity, index, tagBean.name, discountValue, tagBg, discountType,
                                    R.drawable.shape_f7f8fa_co2, R.color.color_93999f, game.isAccelerate
                                )
                            }
                            tagLayout.addView(tv)
                            ViewUtils.setMarginEnd(tv, DensityUtil.dpToPx(8f))
                        }
                    }
                }
            }

            // Runs only when the layout has both the deduction label and the bottom text. A
            // goldDiscount above 0 shows the label, for example "30" becomes "30%". When
            // goldDiscountText is present it replaces the bottom strip. At 100 or more, the
            // full-deduction image is used and the percent text is hidden.
            if (clLabelDeduce != null && tvBottomText != null) {
                if (game.goldDiscount != null && game.goldDiscount!!.toInt() > 0) {
                    clLabelDeduce.visibility = View.VISIBLE
                    tvDeducePercent?.text = "${game.goldDiscount}%"
                    if (TextUtils.isEmpty(game.goldDiscountText)) {
                        tvBottomText.visibility = View.GONE
                        centerBottom?.visibility = View.VISIBLE
                    } else {
                        tvBottomText.visibility = View.VISIBLE
                        centerBottom?.visibility = View.GONE
                        tvBottomText.text = game.goldDiscountText
                    }
                    if (game.goldDiscount!!.toInt() >= 100) {
                        bgDeducePercent?.setImageResource(R.mipmap.ic_item_deduce100)
                        tvDeducePercent?.visibility = View.GONE
                    } else {
                        bgDeducePercent?.setImageResource(R.mipmap.ic_item_deduce)
                        tvDeducePercent?.visibility = View.VISIBLE
                    }
                } else {
                    centerBottom?.visibility = View.VISIBLE
                    clLabelDeduce.visibility = View.GONE
                    tvBottomText.visibility = View.GONE
                }
            }

            // The badge follows the game's 648 flag. The listener above can still hide it later.
            if (ivSend648 != null) {
                if (game.is648()) {
                    ivSend648.visibility = View.VISIBLE
                } else {
                    ivSend648.visibility = View.GONE
                }
            }
            // The hot counter is hidden for an empty totaldown and for the literal "0".
            if (game.totaldown.isNullOrEmpty() || "0" == game.totaldown) {
                tvHot?.visibility = View.GONE
            } else {
                tvHot?.text = String.format(activity.getString(R.string.hot_number), game.totaldown)
                tvHot?.visibility = View.VISIBLE
            }

            // Games with state "2" and a non-zero subscriber count show the subscribe counter in
            // place of size and plays. The else branch only hides the counter.
            if ("2" == game.state && game.subscribeNum != 0) {
                tvSize?.visibility = View.GONE
                tvPlays?.visibility = View.GONE
                tvSubscribe?.visibility = View.VISIBLE
                tvSubscribe?.let { tv ->
                    tv.text = String.format(activity.getString(R.string.subscribe_number), game.subscribeNum.toString())
                }
            } else {
                tvSubscribe?.visibility = View.GONE
            }

            val dateStr = game.serverDateStr
            if (dateStr.isNullOrEmpty()) {
                tvTime?.visibility = View.GONE
            } else {
                // serverDateStr is rendered as HTML, so markup in it is interpreted rather than
                // shown.
                tvTime?.text = Html.fromHtml(game.serverDateStr)
                tvTime?.visibility = View.VISIBLE
            }

            // Only 0 and 1 change the download area. Any other value leaves the visibility set
            // earlier from the download button.
            when (btnStatus) {
                0 -> llDownload?.visibility = View.VISIBLE
                1 -> llDownload?.visibility = View.GONE
            }

            // This has to run after the deduction and badge blocks above, because it overrides
            // what they just made visible.
            if (btnStatus != 0) {
                clLabelDeduce?.visibility = View.GONE
                ivSend648?.visibility = View.GONE
            }

            // With a gameServer value, the centre area is swapped for a line made of the formatted
            // newsTimeStamp, three spaces, and the server text. Without one, the centre area is
            // shown and the line is hidden.
            if (llCenter != null && tvServerTime != null) {
                val serverTime = game.gameServer
                if (serverTime.isNullOrEmpty()) {
                    llCenter.visibility = View.VISIBLE
                    tvServerTime.visibility = View.GONE
                } else {
                    llCenter.visibility = View.GONE
                    tvServerTime.visibility = View.VISIBLE
                    tvServerTime.text = "${TimeUtils.formatTime(game.newsTimeStamp, TimeUtils.timeFormat)}   ${game.gameServer}"
                }
            }
        }

        private fun updateSubtitleVisibility(tvName: TextView?, tvSubtitle: TextView?, game: BeanGame?) {
            // Hides the subtitle when ClickFilter.isViewHidden reports true for the name view, or
            // when the subtitle is empty.
            val shouldHide = ClickFilter.isViewHidden(tvName) || TextUtils.isEmpty(game?.subtitle)
            tvSubtitle?.visibility = if (shouldHide) View.GONE else View.VISIBLE
        }

        /**
         * Fills name, subtitle, rating and type line for any binding, skipping views the layout
         * lacks. It accepts a null game and then hides the subtitle, rating and type views.
         */
        fun bindTexts(binding: ViewDataBinding, game: BeanGame?) {
            val tvSubtitle: TextView? = binding.root.findViewById(R.id.tv_sub_title)
            val tvMark: TextView? = binding.root.findViewById(R.id.tvMark)
            val tvType: TextView? = binding.root.findViewById(R.id.tvType)
            val llEntrance: View? = binding.root.findViewById(R.id.llEntrance)
            val llCoupon: View? = binding.root.findViewById(R.id.llCoupon)
            val llGift: View? = binding.root.findViewById(R.id.llGift)
            val llToolbox: View? = binding.root.findViewById(R.id.llToolbox)

            tvSubtitle?.text = game?.subtitle

            val tvName: TextView? = binding.root.findViewById(R.id.tvName)
            // With no subtitle the name is title, or mainTitle when title is empty. With a
            // subtitle, layouts that have a subtitle view show mainTitle (falling back to title)
            // next to it. Layouts without that view show title.
            tvName?.text = if (TextUtils.isEmpty(game?.subtitle)) {
                if (TextUtils.isEmpty(game?.title)) game?.mainTitle else game?.title
            } else {
                if (tvSubtitle != null) {
                    if (TextUtils.isEmpty(game?.mainTitle)) game?.title else game?.mainTitle
                } else game?.title
            }
            // Visibility is set right away from the subtitle alone. The posted check below runs
            // after layout, once the name view has been measured.
            tvSubtitle?.visibility = if (TextUtils.isEmpty(game?.subtitle)) View.GONE else View.VISIBLE

            // 用于主标题出现省略号时隐藏副标题，否则显示
            tvName?.post { updateSubtitleVisibility(tvName, tvSubtitle, game) }

            // A missing rating turns into the string "null", which is why the null check comes
            // first. The values "0", "0.0" and "0.00" also hide the mark.
            val ratingText = game?.rating?.rating.toString()
            if (game?.rating == null || ratingText == "0" || ratingText == "0.0" || ratingText == "0.00") {
                tvMark?.visibility = View.GONE
            } else {
                tvMark?.text = ratingText
                tvMark?.visibility = View.VISIBLE
            }

            // At most the first two type entries are shown, joined by " | ". Example: ["RPG"]
            // gives "RPG", and ["RPG", "Card", "Idle"] gives "RPG | Card".
            if (game != null && !game.type.isNullOrEmpty()) {
                tvType?.visibility = View.VISIBLE

                val result = StringBuffer()
                game.type?.forEachIndexed { index, s ->
                    if (index < 2) {
                        result.append(s)
                        if (index != 1 && index + 1 != game.type!!.size) {
                            result.append(" | ")
                        }
                    }
                }
                tvType?.text = result.toString()
                tvType?.gravity = Gravity.CENTER
            } else {
                // The text is cleared as well as hidden so a recycled row shows nothing stale.
                tvType?.visibility = View.GONE
                tvType?.text = ""
            }
        }

        /**
         * Binds the simulator row layout. The casts and the `!!` assume the layout has tvName,
         * tvIntro and hsvCenter inside a ConstraintLayout and a view with id btn. btnStatus 1
         * hides the action button and gives the intro and the strip 15dp end margins. Any other
         * value shows the button, sets the intro margin to 0 and the strip margin to 5dp.
         */
        fun bindSimulatorItem(activity: Activity, binding: ViewDataBinding, game: BeanGame?, btnStatus: Int = 0) {
            if (game == null) {
                return
            }
            val ivIcon: ImageView? = binding.root.findViewById(R.id.ivIcon)
            val tvName: TextView? = binding.root.findViewById<TextView?>(R.id.tvName)
            val tvIntro: TextView? = binding.root.findViewById<TextView?>(R.id.tvIntro)

            val hsvCenter: ListHorizontalScrollView? = binding.root.findViewById<ListHorizontalScrollView?>(R.id.hsvCenter)
            val layoutTag: LinearLayout? = binding.root.findViewById<LinearLayout?>(R.id.layoutTag)

            val tvBtn: TextView? = binding.root.findViewById<TextView?>(R.id.btn)

            if (btnStatus == 1) {
                tvBtn?.visibility = View.GONE
                (tvIntro?.layoutParams as ConstraintLayout.LayoutParams).setMarginEnd(LayoutDensityUtil.dpToPx(15f))
                (hsvCenter?.layoutParams as ConstraintLayout.LayoutParams).setMarginEnd(LayoutDensityUtil.dpToPx(15f))
            } else {
                tvBtn?.visibility = View.VISIBLE
                (tvIntro?.layoutParams as ConstraintLayout.LayoutParams).setMarginEnd(0)
                (hsvCenter?.layoutParams as ConstraintLayout.LayoutParams).setMarginEnd(LayoutDensityUtil.dpToPx(5f))
            }
            ImageLoader.load(activity, game.titlepic, ivIcon, 12f, R.drawable.shape_place_holder)
            tvName?.text = game.notNullTitle
            tvIntro?.text = game.yxftitle
            hsvCenter?.setOnClickListener {
                openGameDetail(activity, game, it)
            }
            // Without categories the strip is hidden and the text gets 12dp top and 11dp bottom
            // margins, which takes up the freed space. With categories both margins are 2dp.
            val lpTitle = tvName?.layoutParams as ConstraintLayout.LayoutParams
            val lpIntro = tvIntro?.layoutParams as ConstraintLayout.LayoutParams
            var bottom = 0
            if (CollectionUtils.isEmpty(game.newCateList)) {
                hsvCenter?.visibility = View.GONE
                lpTitle.topMargin = LayoutDensityUtil.dpToPx(12f)
                bottom = LayoutDensityUtil.dpToPx(11f)
            } else {
                hsvCenter?.visibility = View.VISIBLE
                lpTitle.topMargin = LayoutDensityUtil.dpToPx(2f)
                bottom = LayoutDensityUtil.dpToPx(2f)
            }
            lpIntro.bottomMargin = bottom

            // Each category becomes a small 10sp tag. The first has no start margin and the rest
            // get 6dp. The last gets a 6dp end margin only when it is not the first. Example:
            // three categories give start margins 0, 6 and 6dp, plus 6dp end on the third, while a
            // single category gets no end margin.
            layoutTag?.removeAllViews()
            game.newCateList?.forEachIndexed { index, item ->
                val textView = TextView(activity)
                textView.text = item.title
                textView.gravity = Gravity.CENTER
                textView.textSize = 10f
                textView.setTextColor(activity.resources.getColor(R.color.color_86))
                textView.setBackgroundResource(R.drawable.shape_f7_co2)
                textView.setPadding(
                    DensityUtil.dpToPx(3f), DensityUtil.dpToPx(3f),
                    DensityUtil.dpToPx(3f), DensityUtil.dpToPx(2f)
                )
                layoutTag?.addView(textView)
                if (index > 0) {
                    ViewUtils.setMarginStart(textView, DensityUtil.dpToPx(6f))
                    if (index == game.newCateList.size - 1) {
                        ViewUtils.setMarginEnd(textView, DensityUtil.dpToPx(6f))
                    }
                } else {
                    ViewUtils.setMarginStart(textView, 0)
                }
            }
            // The row opens the detail page without passing an icon view.
            binding.root.bindClick(game.click_id, false, null) {
                GameDetailActivity.start(activity, game)
            }

            // Clicks on the action button are throttled to one per second. Each accepted click
            // launches the game through MiniGameLauncher.
            RxView.clicks(tvBtn!!)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    onActionClick(activity, game, it)
                }
        }

        private fun openGameDetail(activity: Activity, game: BeanGame?, view: View?) {
            GameDetailActivity.start(activity, game)
        }

        private fun onActionClick(activity: Activity, game: BeanGame?, o: Any?) {
            MiniGameLauncher.launch(activity, game)
        }
    }

    //不含游戏下载按钮
    inner class GameNoBtnHolder(val binding: ItemUpGameListBinding) : HMBaseViewHolder(binding.root) {
        /**
         * Binds exactly like GameHolder, with a 72dp icon. It is reached only through view type
         * 10.
         */
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame?
            Companion.bindItem(mActivity, binding, type, game, position, 72f, btnStatus)
            bindTexts(binding, game)
        }
    }

    inner class GameHolder(val binding: ItemUpGameListBinding) : HMBaseViewHolder(binding.root) {
        /**
         * Default holder for every view type that onCreate does not list, including 0.
         */
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame?
            Companion.bindItem(mActivity, binding, type, game, position, 72f, btnStatus)
            bindTexts(binding, game)
        }
    }

    inner class FocusUpResHolder(private val binding: ItemFocusUpResGameListBinding) :
        HMBaseViewHolder(binding.root) {
        /**
         * The cast to non-null BeanGame requires that this view type never holds a null item. The
         * row gets a 68dp icon plus the uploader's circular avatar and nickname.
         */
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame
            Companion.bindItem(mActivity, binding, type, game, position, 68f, btnStatus)

            ImageLoader.loadCircle(mActivity, game.upInfo?.avatar, binding.ivAvatar)
            binding.tvUp.text = String.format(mActivity.getString(R.string.up_master), game.upInfo?.nickname)

            RxView.clicks(binding.llUser).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Tapping the user area, throttled to 500 ms, opens the uploader page. The
                    // userId is converted with toString, so a missing id is passed as "null".
                    UpUserPageActivity.openUserPage(mActivity, game.upInfo?.userId.toString())
                }
            // Registers the row click on itemView again after bindItem, passing this binding's
            // icon.
            itemView.bindClick(game.click_id, false, null) {
                GameDetailActivity.start(mActivity, game, binding.ivIcon)
            }

            bindTexts(binding, game)
        }
    }

    inner class ResHolder(private val binding: ItemUpResGameListBinding) : HMBaseViewHolder(binding.root) {
        /**
         * Resource rows use a 56dp icon, show the version prefixed with 版本, and show the uploader.
         * They do not call bindTexts.
         */
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame?
            Companion.bindItem(mActivity, binding, type, game, position, 56f, btnStatus)

            ImageLoader.loadCircle(mActivity, game?.upInfo?.avatar, binding.ivAvatar)
            binding.tvVersion.text = String.format("版本%s", game?.version)
            binding.tvUp.text = String.format(mActivity.getString(R.string.up_master), game?.upInfo?.nickname)

            RxView.clicks(binding.llUser).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    UpUserPageActivity.openUserPage(mActivity, game?.upInfo?.userId.toString())
                }
        }
    }

    inner class MiniGameVerticalHolder(val binding: ItemUpMiniGameListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame?
            Companion.bindItem(mActivity, binding, type, game, position, 56f, btnStatus)
            // In grid mode the content width is a fraction of the screen width. Example: on a
            // 1080px-wide screen, btnStatus 0 gives 972px and any other value gives 756px. Outside
            // grid mode it fills the parent.
            if (isMineGameGridList) {
                val width: Float = if (btnStatus == 0) 0.9f else 0.7f
                binding.clContent.layoutParams.width = (DisplayUtil.screenWidth() * width).toInt()
            } else {
                binding.clContent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    inner class DiscountHolder(private val binding: ItemUpGameListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame?
            val width: Float = if (btnStatus == 0) 0.8f else 0.734f
            Companion.bindItem(mActivity, binding, type, game, position, 68f, btnStatus)
            itemView.layoutParams.width = (DisplayUtil.screenWidth() * width).toInt()
            bindTexts(binding, game)
            // The icon gets 12dp start padding, 8dp top and bottom padding, and no end padding.
            ViewUtils.setPadding(
                binding.ivIcon,
                DensityUtil.dpToPx(12f),
                DensityUtil.dpToPx(8f),
                0, DensityUtil.dpToPx(8f)
            )
        }
    }

    inner class GameBigImageHolder(val binding: ItemUpBigGameListBinding) : HMBaseViewHolder(binding.root) {
        /**
         * Big-image rows differ only by their layout and an 80dp icon.
         */
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame?
            Companion.bindItem(mActivity, binding, type, game, position, 80f, btnStatus)
            bindTexts(binding, game)
        }
    }

    inner class CloudGameHolder(private val binding: ItemCloudGameBinding) : HMBaseViewHolder(binding.root) {
        /**
         * Cloud rows pick the title differently from bindTexts. A subtitle present means mainTitle
         * is shown with no fallback to title.
         */
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame?
            Companion.bindItem(mActivity, binding, type, game, position, 56f, btnStatus)
            val tv_sub_title = binding.tvSubTitle as TextView
            tv_sub_title.text = game?.subtitle
            tv_sub_title.visibility = if (TextUtils.isEmpty(game?.subtitle)) GONE else VISIBLE

            val tvName = binding.tvName as TextView
            tvName.text =
                if (TextUtils.isEmpty(game?.subtitle)) game?.title
                else game?.mainTitle

            // Null or empty cloudTxt falls back to the cloud_on_hook string. Labels longer than
            // three characters get 8dp horizontal padding, so a four-character label is padded and
            // a three-character one is not.
            var cloudTxt = if (game?.cloudTxt == null || game.cloudTxt!!.length == 0) mActivity
                .getString(R.string.cloud_on_hook) else game.cloudTxt
            binding.tvOnHook.text = cloudTxt
            if (cloudTxt != null) {
                if (cloudTxt.length > 3) {
                    binding.tvOnHook.setPadding(
                        DensityUtil.dpToPx(8f),
                        0,
                        DensityUtil.dpToPx(8f),
                        0
                    )
                } else {
                    binding.tvOnHook.setPadding(0, 0, 0, 0)
                }
            }

            // The remove button exists only in record lists.
            binding.tvRemove.visibility = if (isCloudRecordList) VISIBLE else GONE

            // All type entries are joined with a full-width bar, with no count limit, unlike
            // bindTexts, which shows at most two.
            val result = StringBuffer()

            game?.type?.forEachIndexed { index, s ->
                if (index != 0) {
                    result.append("｜")
                }
                result.append(s)
            }

            binding.tvType.visibility = if (result.toString().isNotEmpty()) VISIBLE else GONE
            binding.tvType.text = result.toString()
            binding.tvType.setMovementMethod(LinkMovementMethod.getInstance())

            // Remove taps are throttled to 500 ms and need a logged-in user, otherwise the login
            // page opens. adapterPosition is read at tap time, not at bind time.
            RxView.clicks(binding.tvRemove)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (!UserManager.instance().isLogin()) {
                        LoginActivity.start(mActivity)
                        return@subscribe
                    }
                    if (game != null) {
                        onItemRemove?.invoke(game, adapterPosition)
                    }
                }

            // The row click replaces the detail-page click set by bindItem with a cloud launch. It
            // needs a logged-in user, then calls onItemClick before CloudMagic.startGame.
            RxView.clicks(binding.root)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (!UserManager.instance().isLogin()) {
                        LoginActivity.start(mActivity)
                        return@subscribe
                    }

                    onItemClick?.invoke()
                    CloudMagic.startGame(mActivity, game!!)
                }
        }
    }

    /**
     * Rank rows bind a game view nested inside the rank layout. The class is open so the simulator
     * variant can swap which nested binding is filled and how it is styled.
     */
    open inner class GameRankHolder(val binding: ItemUpGameRankListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame?
            val newPosition = if (null == headerViewHolder) position else position - 1
            Companion.bindItem(mActivity, gameBinding, type, game, position, 68f, btnStatus)
            setGameViewStyle(game)
            bindRank(newPosition, binding.cl, binding.ivNumber, binding.tvNumber)
            bindTexts(gameBinding, game)
        }

        /**
         * Shows the regular game view, hides the simulator view, and gives the icon 10dp top and
         * bottom padding and the download button a 64x30dp size.
         */
        open fun setGameViewStyle(game: BeanGame?) {
            ViewUtils.setPadding(
                binding.gameView.ivIcon,
                0, DensityUtil.dpToPx(10f),
                0, DensityUtil.dpToPx(10f)
            )
            ViewUtils.setMarginEnd(binding.gameView.llDownload, DensityUtil.dpToPx(10f))
            binding.simulatorGameView.root.visibility = GONE
            binding.gameView.root.visibility = VISIBLE

            binding.gameView.downloadButton.layoutParams.width = DensityUtil.dpToPx(64f)
            binding.gameView.downloadButton.layoutParams.height = DensityUtil.dpToPx(30f)
        }

        /**
         * The nested binding that bindItem and bindTexts fill. The subclass points it at the
         * simulator view.
         */
        open val gameBinding: ViewDataBinding
            get() = binding.gameView

        /**
         * The top three ranks get a medal image and a coloured background, and the number text is
         * hidden. From index 3 the number text shows newPosition + 1 on a white background.
         * Example: index 3 shows "4". The image is cleared because views are recycled.
         */
        fun bindRank(newPosition: Int, cl: View, ivNumber: ImageView, tvNumber: TextView) {
            tvNumber.text = (newPosition + 1).toString()
            tvNumber.visibility = if (newPosition < 3) GONE else VISIBLE
            ivNumber.visibility = if (newPosition < 3) VISIBLE else GONE
            when (newPosition) {
                0 -> {
                    cl.setBackgroundResource(R.drawable.shape_rank_1_bg)
                    ivNumber.setImageResource(R.mipmap.ic_up_game_rank_1)
                }
                1 -> {
                    cl.setBackgroundResource(R.drawable.shape_rank_2_bg)
                    ivNumber.setImageResource(R.mipmap.ic_up_game_rank_2)
                }
                2 -> {
                    cl.setBackgroundResource(R.drawable.shape_rank_3_bg)
                    ivNumber.setImageResource(R.mipmap.ic_up_game_rank_3)
                }
                else -> {
                    ivNumber.setImageResource(0)
                    cl.setBackgroundResource(R.drawable.shape_white_r12)
                }
            }
        }
    }

    inner class SimulatorGameHolder(val binding: ItemSimulatorGameListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // Uses the companion's simulator binding, not bindItem.
            val game = getItem(position) as BeanGame?
            bindSimulatorItem(mActivity, binding, game, btnStatus)
        }
    }

    inner class SimulatorGameRankHolder(binding: ItemUpGameRankListBinding) : GameRankHolder(binding) {
        /**
         * Does not call the base style, so the icon padding and the download button sizing are not
         * applied to simulator rank rows.
         */
        override fun setGameViewStyle(game: BeanGame?) {
            binding.simulatorGameView.root.visibility = VISIBLE
            binding.gameView.root.visibility = GONE

            // 没有 game.type 时隐藏
            binding.simulatorGameView.hsvCenter.visibility = if (game?.type.isNullOrEmpty()) GONE else VISIBLE
        }

        /**
         * Makes bindItem and bindTexts in the inherited onBind fill the simulator view instead of
         * the regular game view.
         */
        override val gameBinding: ViewDataBinding
            get() = binding.simulatorGameView
    }

    inner class NewGameHolder(val binding: ItemUpNewGameListBinding) : HMBaseViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame
            Companion.bindItem(mActivity, binding, type, game, position, 72f, btnStatus)
            bindTexts(binding, game)
            try {
                if (!TextUtils.isEmpty(game.newsTimeString)) {
                    val tmpDate = game.newsTimeString
                    // One part fills only the first title. Two parts, or three when from is 1,
                    // fill both titles, and a third part is dropped. Three parts otherwise put
                    // parts two and three into the second title. More parts hide the header.
                    // Example: "A B C" with from 0 shows "A" and "B C".
                    val split = tmpDate.split(" ")
                    if (split.size == 1) {
                        binding.tvTitle2.visibility = GONE
                        binding.tvTitle.text = split[0]
                    } else if (split.size == 2 || split.size == 3 && game.from == 1) {
                        binding.tvTitle2.visibility = VISIBLE
                        binding.tvTitle.text = split[0]
                        binding.tvTitle2.text = split[1]
                    } else if (split.size == 3) {
                        binding.tvTitle2.visibility = VISIBLE
                        binding.tvTitle.text = split[0]
                        binding.tvTitle2.text = "${split[1]} ${split[2]}"
                    } else {
                        binding.llTop.visibility = GONE
                    }
                } else {
                    binding.llTop.visibility = GONE
                }
            } catch (e: Exception) {
                binding.llTop.visibility = GONE
                e.printStackTrace()
            }
            // With no item from getLastItem the header gets an 8dp top margin. Otherwise it gets
            // 20dp and is hidden when both games share the same newstime, so games in one group
            // show a single header.
            val lastGame = getLastItem(position) as BeanGame?
            if (lastGame == null) {
                ViewUtils.setMarginTop(binding.llTop, DensityUtil.dpToPx(8f))
            } else {
                ViewUtils.setMarginTop(binding.llTop, DensityUtil.dpToPx(20f))
                if (game.newstime == lastGame.newstime) {
                    binding.llTop.visibility = GONE
                    return
                }
            }
            binding.llTop.visibility = VISIBLE
        }
    }

    inner class ZeroChargeHolder(private val binding: ItemUpWelfareCenter0yscListBinding) :
        HMBaseViewHolder(binding.root) {
        /**
         * The cast requires a non-null item. The content width is fixed at 73% of the screen
         * width, for example 788px on a 1080px screen.
         */
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame
            Companion.bindItem(mActivity, binding, type, game, position, 68f, btnStatus)

            val width: Float = 0.73f
            binding.clContent.layoutParams.width = (DisplayUtil.screenWidth() * width).toInt()
            binding.tvSubtitle.visibility = if (!game.subtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvSubtitle.text = game.subtitle
            // GameItemBinder is given only the brief-content view. Every other slot is null.
            GameItemBinder.bind(mActivity, game, null, null, null, binding.tvBriefContent, null, null, null, null, null, true)
        }
    }

    inner class ResDetailsHolder(private val binding: ItemUpResDetailsGameListBinding) : HMBaseViewHolder(binding.root) {

        /**
         * Detail rows use a 56dp icon, the formatted version and an update time.
         */
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame
            Companion.bindItem(mActivity, binding, type, game, position, 56f, btnStatus)
            binding.tvVersion.text = String.format(mActivity.getString(R.string.up_version_format), game.version)

            // The divider copies the size view's visibility as set by bindItem, so it must run
            // after bindItem.
            binding.line.visibility = binding.tvSize.visibility

            var time = game.onlineTime
            val timeUTC = game.trueTime
            val formatTime = game.trueTimeFormat
            // An empty onlineTime becomes the placeholder 未知时间. That is replaced by trueTimeFormat
            // when trueTime is non-zero and the formatted text is non-empty.
            if (isEmptyText(time)) {
                time = "未知时间"
                if (timeUTC != 0L && !isEmptyText(formatTime)) {
                    time = formatTime
                }
            }
            binding.tvDate.text = String.format(mActivity.getString(R.string.up_update_time), time)
        }
    }

    inner class NewGameInterestPopHolder(private val binding: ItemUpGameListBinding) : HMBaseViewHolder(binding.root) {

        /**
         * Same binding as GameHolder, plus a white rounded background and 12dp by 16dp icon
         * padding.
         */
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame?
            Companion.bindItem(mActivity, binding, type, game, position, 72f, btnStatus)
            bindTexts(binding, game)
            binding.clContent.setBackgroundResource(R.drawable.shape_white_r12)
            ViewUtils.setPadding(
                binding.ivIcon,
                DensityUtil.dpToPx(12f),
                DensityUtil.dpToPx(16f),
                DensityUtil.dpToPx(12f),
                DensityUtil.dpToPx(16f)
            )
        }
    }

    inner class PcCloudGameMoreHolder(val binding: ItemPcCloudGameMoreListBinding) : HMBaseViewHolder(binding.root) {

        /**
         * Binds its layout directly without bindItem: vertical picture, title and smalltext, with
         * no download button or tags from bindItem.
         */
        override fun onBind(position: Int) {
            val game = getItem(position) as BeanGame
            ImageLoader.load(mActivity, game.verticalPic, binding.ivIcon, 12f, R.drawable.shape_place_holder10)
            binding.tvName.text = game.title
            binding.tvIntro.text = game.smalltext
            binding.hsvCenter.setOnClickListener { view: View? ->
                openGameDetail(mActivity, game, view)
            }
            val lpTitle = binding.tvName.layoutParams as ConstraintLayout.LayoutParams
            val lpIntro = binding.tvIntro.layoutParams as ConstraintLayout.LayoutParams
            // Without categories the strip is hidden and the text gets 14dp margins. With
            // categories the margins shrink to 6dp.
            if (CollectionUtils.isEmpty(game.newCateList)) {
                binding.hsvCenter.visibility = View.GONE
                lpTitle.topMargin = LayoutDensityUtil.dpToPx(14.0f)
                lpIntro.bottomMargin = LayoutDensityUtil.dpToPx(14.0f)
            } else {
                binding.hsvCenter.visibility = View.VISIBLE
                lpTitle.topMargin = LayoutDensityUtil.dpToPx(6.0f)
                lpIntro.bottomMargin = LayoutDensityUtil.dpToPx(6.0f)
            }
            // Tags are built the same way as in bindSimulatorItem: no start margin on the first,
            // 6dp start on the rest, 6dp end on a last tag that is not the first.
            binding.layoutTag.removeAllViews()
            if (!CollectionUtils.isEmpty(game.newCateList)) {
                game.newCateList?.forEachIndexed { index, item ->
                    val textView = TextView(mActivity)
                    textView.text = item.title
                    textView.gravity = Gravity.CENTER
                    textView.textSize = 10f
                    textView.setTextColor(mActivity.resources.getColor(R.color.color_86))
                    textView.setBackgroundResource(R.drawable.shape_f7_co2)
                    textView.setPadding(
                        DensityUtil.dpToPx(3f), DensityUtil.dpToPx(3f),
                        DensityUtil.dpToPx(3f), DensityUtil.dpToPx(2f)
                    )
                    binding.layoutTag.addView(textView)
                    if (index > 0) {
                        ViewUtils.setMarginStart(textView, DensityUtil.dpToPx(6f))
                        if (index == game.newCateList.size - 1) {
                            ViewUtils.setMarginEnd(textView, DensityUtil.dpToPx(6f))
                        }
                    } else {
                        ViewUtils.setMarginStart(textView, 0)
                    }
                }
            }
            // Tapping the row opens the detail page with no icon view.
            binding.root.bindClick(game.click_id, false, null) {
                GameDetailActivity.start(mActivity, game)
            }
        }

        /**
         * Opens the detail page for the game.
         */
        private fun openGameDetail(activity: Activity?, game: BeanGame, view: View?) {
            GameDetailActivity.start(activity, game)
        }
    }

}
