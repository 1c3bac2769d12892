/*
 * Lists rebate activities for a game and handles two kinds of tap. Tapping the whole row opens a
 * web page with buttons for the activity, while the row's button acts according to the activity's
 * apply type. Type 1 opens a web page, 2 submits a rebate request through applyRebate, and 4 opens
 * the apply form or the login screen. Any other type opens a contact helper. The optional mGame
 * supplies a title prefix that both the contact helper and the row's web page use.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import util.LoadingDialogUtil
import util.TimeUtils
import util.ToastUtils
import app.adpopup.ContactHelper2
import app.api.ApiCallback
import app.api.ApiManager
import manager.UserManager
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.mine.RebateApplyActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanNews
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.databinding.ItemMyGameFanliBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.a3733.gamebox.ui.etc.WebViewButtonActivity
import com.a3733.gamebox.ui.fanli.MyFanliActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class MyGameFanliAdapter(val activity: Activity, val mGame: BeanGame?) :
    BaseVBAdapter<BeanNews>(activity) {


    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        val binding = getBinding(parent, R.layout.item_my_game_fanli) as ItemMyGameFanliBinding
        return ItemHolder(binding)
    }

    inner class ItemHolder(val binding: ItemMyGameFanliBinding) : HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val game: BeanNews? = getItem(position)
            binding.tvTitle.text = game!!.title

            // timeType 1 shows a fixed long-term text. Any other value formats startTime and
            // endTime with TimeUtils.PATTERN and joins them with " - ".
            if (game.timeType == 1) {
                binding.tvDesc.setText(R.string.long_term_effectiveness)
            } else {
                val startTime = TimeUtils.formatTime(game.startTime, TimeUtils.PATTERN)
                val endTime = TimeUtils.formatTime(game.endTime, TimeUtils.PATTERN)
                binding.tvDesc.text = "$startTime - $endTime"
            }

            // If there is no applyType, or its typeStr is empty, the button keeps whatever text it
            // already has.
            if (game.applyType != null) {
                if (!isEmpty(game.applyType.typeStr)) {
                    binding.tvBtn.text = game.applyType.typeStr
                }
            }
            // A null applyType gives a null type here, which falls through to the else branch and
            // opens the contact helper.
            RxView.clicks(binding.tvBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { v: Any? ->
                    when (game.applyType?.type) {
                        1 -> {
                            WebViewActivity.startByGameActive(
                                mActivity,
                                game.titleurl,
                                true,
                                game.id
                            )
                        }

                        2 -> {
                            applyRebate(game)
                        }

                        4 -> {
                            // A user who is not logged in is sent to the login screen for a result
                            // instead of the form. In the form call, the last argument is true for
                            // every rechargeType except 10.
                            if (!UserManager.getInstance().isLogin) {
                                LoginActivity.startForResult(mActivity)
                            } else {
                                RebateApplyActivity.start(
                                    mActivity,
                                    game.id,
                                    game.gameId,
                                    game.rechargeType != 10
                                )
                            }
                        }

                        else -> {
                            // The contact label is the outer game's title, an underscore, then the
                            // activity title, so games "A" and "B" give "A_B". With no mGame, the
                            // label is just the activity title.
                            ContactHelper2.openContact(
                                mActivity,
                                game.titleurl,
                                (if (this@MyGameFanliAdapter.mGame != null) this@MyGameFanliAdapter.mGame!!.title + "_" else "") + game.title
                            )
                        }
                    }
                }

            // The boolean argument is true only when applyType exists and its type is neither 1
            // nor 2. The same prefixed title is passed twice.
            RxView.clicks(binding.root)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { v: Any? ->
                    WebViewButtonActivity.startByGameActive(
                        mActivity,
                        game.titleurl,
                        true,
                        game.id,
                        (if (this@MyGameFanliAdapter.mGame != null) this@MyGameFanliAdapter.mGame!!.title + "_" else "") + game.title,
                        game.applyType != null && (game.applyType.type != 1 && game.applyType.type != 2),
                        game,
                        (if (this@MyGameFanliAdapter.mGame != null) this@MyGameFanliAdapter.mGame!!.title + "_" else "") + game.title
                    )
                }
        }
    }

    /**
     * Returns at once for a null bean. Otherwise it shows a loading dialog and requests a rebate
     * for bean.id, and both callbacks dismiss the dialog. Only success shows the server's message,
     * if there is one, and then opens MyFanliActivity.
     */
    fun applyRebate(bean: BeanNews?) {
        if (bean == null)
            return
        LoadingDialogUtil.show(mActivity)
        ApiManager.getInstance().requestRebate(
            mActivity,
            bean.id,
            object : ApiCallback<JBeanBase>() {
                // On failure the loading dialog is closed and errMsg is not shown.
                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingDialogUtil.dismiss()
                }

                override fun onOk(bean: JBeanBase?) {
                    LoadingDialogUtil.dismiss()
                    bean?.msg?.let {
                        ToastUtils.show(mActivity, it!!)
                    }

                    MyFanliActivity.start(mActivity)
                }
            })
    }

}
