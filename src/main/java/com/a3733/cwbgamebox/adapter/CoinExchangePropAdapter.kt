/*
 * Lists coin-priced prop cards for one game and drives redeeming them. Each row shows icon, title,
 * coin cost and redeem-limit text, and its exchange button calls exchangeCard. exchangeCard checks
 * SVIP membership and, when the game has a download address, that the game is installed, then
 * loads the user's xiaohao accounts. chooseAccount either fetches the card directly for a single
 * account or opens XiaohaoGiftCardDialog so the user can pick one. Failures from the card request
 * or the dialog go through showErrorDialog, successes open the card dialog, and the list shows at
 * most three rows until setExpand toggles it.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import image.ImageLoader
import app.api.ApiCallback
import app.api.ApiManager
import app.cloud.AppInstallChecker
import app.adpopup.ActionRouter2
import app.adpopup.AdManager
import util.ClipboardUtils
import util.LoadingDialogUtil
import util.ToastUtils
import manager.UserManager
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.BeanCard
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanGetCardNumber
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean
import com.a3733.gamebox.databinding.ItemCoinExchangePropBinding
import com.a3733.gamebox.widget.dialog.ConfirmDownloadDialog
import com.a3733.gamebox.widget.dialog.XiaohaoGiftCardDialog
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * webUrl is handed to the action dispatched from the coin-shortage tip in showErrorDialog.
 */
class CoinExchangePropAdapter(
    activity: Activity,
    val webUrl: String?
) : BaseVBAdapter<BeanCard>(activity) {
    /**
     * Game whose id, package name and download address drive every redeem step; when null, the
     * account request gets a null id and downA counts as empty, so the no-download-address path is
     * taken.
     */
    var beanGame: BeanGame? = null
    /**
     * Picker opened by chooseAccount when there are several accounts; kept here so confirming the
     * download dialog can dismiss it.
     */
    var mDialog: XiaohaoGiftCardDialog? = null
    private var expanded = false

    /**
     * Collapsed, the count is capped at three: with five cards only rows 0 to 2 bind, while with
     * two cards both show. Expanded, the base adapter's full count is used.
     */
    override fun getItemCount(): Int {
        if (!expanded) {
            return if (mItems.size <= 3) mItems.size else 3
        }
        return super.getItemCount()
    }

    /**
     * Error code -34 shows a coin-shortage tip whose button dispatches action code 13 carrying
     * webUrl; -30 shows nothing; any other code shows errMsg in the download dialog.
     */
    fun showErrorDialog(errCode: Int, errMsg: String?) {
        if (errCode == -34) {
            AdManager.getInstance().showTipDialog(
                mActivity, 2,
                "抱歉，您当前的金币不足，可前往赚取金币！", "去赚金币"
            ) {
                val action = BeanAction()
                action.setActionCode(13)
                action.setWebUrl(webUrl)
                ActionRouter2.dispatchAction(mActivity, action)
            }
        } else if (errCode != -30) {
            // The button label follows whether beanGame's package is installed; a null game passes
            // a null package name to the checker.
            val btnText = if (!AppInstallChecker.isInstalled(mActivity, beanGame?.packageName)) ("下载游戏")
            else ("打开游戏")
            AdManager.getInstance().showDownloadDialog(
                mActivity, beanGame, errMsg,
                btnText,
                "稍后领取", object : ConfirmDownloadDialog.ConfirmCallback {
                    // Confirming only dismisses the account picker if chooseAccount opened one.
                    override fun onConfirm() {
                        if (mDialog != null) {
                            mDialog!!.dismiss()
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }

    /**
     * A logged-in user without SVIP gets the membership tip and nothing is requested; a null user
     * passes this check. Games without a download address go straight to the account request,
     * otherwise the game has to be installed first.
     */
    fun exchangeCard(card: BeanCard?) {
        val userBean = UserManager.getInstance().getUser()
        if (userBean != null && !userBean.getIsSvip()) {
            AdManager.getInstance()
                .showTipDialog(
                    mActivity,
                    3,
                    mActivity.getResources().getString(R.string.no_svip_dialog_desc),
                    mActivity.getResources().getString(R.string.go_to_open),
                    null
                )
            return
        }
        // Taken both when beanGame is null and when its downA is null or empty.
        if (TextUtils.isEmpty(beanGame?.downA)) {
            // 无下载地址，直接请求服务器
            LoadingDialogUtil.show(mActivity)
            ApiManager.getInstance().getXiaoHaoAccounts(
                mActivity, if (beanGame != null) beanGame!!.getId() else null,
                object : ApiCallback<JBeanXiaoHaoChooseAccount?>() {
                    // A failed account request only closes the loading dialog; no message is
                    // shown.
                    public override fun onNg(errCode: Int, errMsg: String?) {
                        LoadingDialogUtil.dismiss()
                    }

                    public override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                        LoadingDialogUtil.dismiss()
                        if (bean != null) {
                            val dataBean = bean.getData()
                            if (dataBean != null) {
                                // A null or empty account list ends in a toast and the game dialog
                                // instead of reaching chooseAccount.
                                if (dataBean.getList() == null || dataBean.getList().isEmpty()) {
                                    ToastUtils.show(mActivity, "该游戏没有小号")
                                    AdManager.getInstance().showGameDialog(mActivity, 1, beanGame)
                                } else {
                                    chooseAccount(card, dataBean.getList())
                                }
                            }
                        }
                    }
                }
            )
        } else {
            // Not installed: toast plus game dialog, and the account request is skipped.
            if (!AppInstallChecker.isInstalled(mActivity, beanGame?.packageName)) {
                ToastUtils.show(mActivity, "使用需登录游戏，领取前请先下载安装～")
                AdManager.getInstance().showGameDialog(mActivity, 2, beanGame)
                return
            }
            LoadingDialogUtil.show(mActivity)
            ApiManager.getInstance().getXiaoHaoAccounts(
                mActivity,
                if (beanGame != null) beanGame!!.getId() else null,
                object : ApiCallback<JBeanXiaoHaoChooseAccount?>() {
                    public override fun onNg(errCode: Int, errMsg: String?) {
                        LoadingDialogUtil.dismiss()
                    }

                    public override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                        LoadingDialogUtil.dismiss()
                        if (bean != null) {
                            val dataBean = bean.getData()
                            if (dataBean != null) {
                                if (dataBean.getList() == null || dataBean.getList().isEmpty()) {
                                    ToastUtils.show(mActivity, "该游戏没有小号")
                                    AdManager.getInstance().showGameDialog(mActivity, 1, beanGame)
                                } else {
                                    chooseAccount(card, dataBean.getList())
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Requests the card for card id and xiaohao id. On success it toasts the server message,
     * copies the card password to the clipboard when data is present, and opens the card dialog
     * only when the response code is positive. On failure the code and message go to
     * showErrorDialog.
     */
    fun fetchCardNumber(activity: Activity, id: String, xhId: String) {
        LoadingDialogUtil.show(activity)
        ApiManager.getInstance().getCardNumber(
            id, xhId, activity,
            object : ApiCallback<JBeanGetCardNumber?>() {
                public override fun onNg(errCode: Int, errMsg: String?) {
                    LoadingDialogUtil.dismiss()
                    showErrorDialog(errCode, errMsg)
                }

                public override fun onOk(bean: JBeanGetCardNumber?) {
                    if (bean != null) {
                        LoadingDialogUtil.dismiss()
                        ToastUtils.show(activity, bean.getMsg())
                        val cardBean = bean.getData()
                        if (cardBean != null) {
                            ClipboardUtils.copyText(activity, cardBean.getCardpass())
                        }
                        if (bean.getCode() > 0) {
                            AdManager.getInstance().showCardDialog(activity, cardBean)
                        }
                    }
                }
            })
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        val binding =
            getBinding(parent, R.layout.item_coin_exchange_prop) as ItemCoinExchangePropBinding
        return PropGameHolder(binding)
    }

    inner class PropGameHolder(val binding: ItemCoinExchangePropBinding) :
        HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult", "NotifyDataSetChanged", "SetTextI18n")
        override fun onBind(position: Int) {
            val card = getItem(position)
            if (card == null) return

            ImageLoader.load(mActivity, card.getTitlepic(), binding.ivIcon)

            binding.tvTitle.setText(card.getTitle())
            // Rendered as HTML so only the coin number is colored.
            binding.tvConsumeCoin.setText(
                Html.fromHtml(
                    "消耗<font color=#FF6B69>" + card.getNeed_gold() +
                            "</font>金币"
                )
            )
            binding.tvLimitCount.setText(card.getRedeem_num_text())
            // The limit text is hidden when redeem_num is the string "0".
            binding.tvLimitCount.setVisibility(if (card.getRedeem_num().equals("0")) (View.GONE) else (View.VISIBLE))

            // Taps within 500 ms of a handled tap are dropped, so a double tap triggers a single
            // exchangeCard.
            RxView.clicks(binding.tvExchange)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { exchangeCard(card) }
        }

    }

    /**
     * Exactly one account skips the picker and fetches with that account's id, as long as the card
     * and its id are non-null. Any other list opens XiaohaoGiftCardDialog.
     */
    fun chooseAccount(
        mCard: BeanCard?,
        mList: MutableList<XiaoHaoAccountBean>?
    ) {
        if (mList != null && mList.size == 1) {
            if (mCard != null && mCard.getId() != null) {
                fetchCardNumber(mActivity, mCard.getId(), mList.get(0).getId().toString())
            }
        } else {
            mDialog = XiaohaoGiftCardDialog(mActivity, mCard)
            mDialog!!.initData(mList)

            // A null result from the dialog counts as a failed claim and goes to showErrorDialog;
            // otherwise the returned card is shown in the card dialog.
            mDialog?.setOnActionListener(1) { code, data, msg ->
                if (data == null) {  // 领取失败
                    showErrorDialog(code.toInt(), msg)
                } else { // 领取成功
                    AdManager.getInstance().showCardDialog(mActivity, data)
                }
            }
            if (mDialog != null) {
                mDialog!!.show()
            }
        }
    }

    /**
     * Flips between three rows and the full list; every row is refreshed because getItemCount
     * changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setExpand() {
        expanded = !expanded
        notifyDataSetChanged()
    }
}
