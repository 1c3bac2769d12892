/*
 * Shows a game's cumulative sign-in prize rows and lets the user claim each row's normal and VIP
 * reward. The status fields 0, 1 and 2 pick each button's style, and a tap sends a claim only at
 * status 2. Taps go through claimIfEligible into claimPrize, which calls
 * ApiManager.takeSignInPrize. On a positive result code it marks the bean claimed in memory and
 * redraws the list. The VIP button first checks the current user's SVIP flag and otherwise offers
 * an SVIP recharge dialog.
 */
package com.a3733.cwbgamebox.adapter

import manager.UserManager
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiCallback
import app.api.ApiManager
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.SignInPrizeBean
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.widget.dialog.SignInConfirmDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanGetCardNumber
import com.a3733.gamebox.databinding.ItemGameSignDetailBinding
import com.jakewharton.rxbinding2.view.RxView
import image.ImageLoader
import java.util.concurrent.TimeUnit
import app.adpopup.ActionRouter2
import util.LoadingDialogUtil
import util.ToastUtils

class GameDetailSignDetailTaskAdapter(
    activity: Activity,
) : BaseVBAdapter<SignInPrizeBean>(activity) {

    /**
     * Only claimIfEligible reads this, through getDownA(). While it is null, a claim goes ahead
     * only when a bean is given.
     */
    var beanGame: BeanGame? = null

    /**
     * Passes on to claimPrize when the game's getDownA() text is non-empty or a bean is given. The
     * normal button calls this with type 0 and the VIP button with type 1.
     */
    fun claimIfEligible(bean: SignInPrizeBean?, type: Int?) {
        if (!TextUtils.isEmpty(beanGame?.getDownA()) || bean != null) {
            claimPrize(bean, type)
        }
    }

    fun claimPrize(bean: SignInPrizeBean?, type: Int?) {
        // No request is sent without a bean, an id and a type; the id is converted with toInt()
        // for the call.
        if (bean == null) return
        val id = bean.id ?: return
        if (type == null) return

        ApiManager.getInstance().takeSignInPrize(id.toInt(), type, mActivity, object : ApiCallback<JBeanGetCardNumber>() {
            override fun onOk(result: JBeanGetCardNumber?) {
                LoadingDialogUtil.dismiss()
                ToastUtils.show(mActivity, if (TextUtils.isEmpty(result?.msg)) "领取成功" else result?.msg)
                // Only a positive code changes local state; any other code just leaves the toast.
                // Type 0 updates the normal status and text, and any other type updates the VIP
                // pair. Setting status 1 restyles the button as taken and stops later taps, since
                // the click handlers act only on status 2.
                if (result?.code!! > 0) {
                    if (type != 0) {
                        bean.vip_status = 1
                        bean.vip_button_text = "已领取"
                    } else {
                        bean.status = 1
                        bean.button_text = "已领取"
                    }
                    notifyDataSetChanged()
                }
            }
            // On failure the bean stays unchanged, and the error text is toasted only when it is
            // non-empty.
            override fun onNg(errCode: Int, errMsg: String) {
                LoadingDialogUtil.dismiss()
                if (!TextUtils.isEmpty(errMsg)) ToastUtils.show(mActivity, errMsg)
            }
        })
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return ItemHolder(getBinding(parent, R.layout.item_game_sign_detail))
    }

    inner class ItemHolder(val binding: ItemGameSignDetailBinding) : HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult", "SetTextI18n")
        override fun onBind(position: Int) {
            val bean = getItem(position) ?: return

            bean.img?.let { ImageLoader.load(mActivity, it, binding.ivIcon) }
            binding.tvTitle.text = "累计签到${bean.day}天"
            binding.tvDesc.text = bean.info

            // VIP 显示控制
            if (bean.vip_other_prize!! > 0) {
                // A positive vip_other_prize shows the VIP block with its price, so 50 gives 50金币.
                // Zero or less hides all three views.
                binding.clShowVipItem.visibility = View.VISIBLE
                binding.ivHeadLabel.visibility = View.VISIBLE
                binding.tvVipPrice.visibility = View.VISIBLE
                binding.tvVipPrice.text = bean.vip_other_prize.toString() + "金币"
            } else {
                binding.clShowVipItem.visibility = View.GONE
                binding.ivHeadLabel.visibility = View.GONE
                binding.tvVipPrice.visibility = View.GONE
            }

            // 按钮状态样式
            bean.button_text?.let {
                // A button is styled only when both its text and its status are present. Otherwise
                // the recycled view keeps whatever an earlier bind set.
                bean.status?.let { status -> styleButton(binding.tvBtn1, it, status) }
            }
            bean.vip_button_text?.let {
                bean.vip_status?.let { status -> styleButton(binding.tvBtn2, it, status) }
            }

            // 普通奖励点击
            RxView.clicks(binding.tvBtn1)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Taps within 500 ms of the last accepted one are dropped, so a double tap
                    // sends at most one request. Only status 2 sends it.
                    if (bean.status == 2) {

                        claimIfEligible(bean, 0)
                    }
                }

            // VIP 奖励点击
            RxView.clicks(binding.tvBtn2)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The VIP prize also needs status 2. An SVIP user claims with type 1, and
                    // anyone else gets a confirm dialog instead.
                    if (bean.vip_status == 2) {
                        if (UserManager.getInstance().getUser().isSvip) {
                            claimIfEligible(bean, 1)
                        } else {
                            SignInConfirmDialog(mActivity, "领取" + bean.vip_other_prize + "金币，需开通SVIP！").apply {
                                // Choosing type 1 in the dialog opens SVIP recharge; no claim is
                                // made from this path.
                                setOnClickLister { type ->
                                    if (type == 1) {
                                        ActionRouter2.openSvipRecharge(this@GameDetailSignDetailTaskAdapter.mActivity)
                                    }
                                }

                            }.show()
                        }
                    }
                }
        }

        /**
         * Status 0 and 2 use the unclaimed and claimable backgrounds, and 1 uses the taken one.
         * Any other value changes only the text and leaves the background and colour from an
         * earlier bind.
         */
        fun styleButton(btn: TextView, text: String?, status: Int) {
            when (status) {
                0 -> {
                    btn.setBackgroundResource(R.drawable.bg_sign_prize_left)
                    btn.setTextColor(Color.parseColor("#cc534c6f"))
                }
                1 -> {
                    btn.setBackgroundResource(R.drawable.bg_sign_prize_taked)
                    btn.setTextColor(mActivity.resources.getColor(R.color.white))
                }
                2 -> {
                    btn.setBackgroundResource(R.drawable.bg_sign_prize_take)
                    btn.setTextColor(mActivity.resources.getColor(R.color.white))
                }
            }
            btn.text = text
        }
    }
}
