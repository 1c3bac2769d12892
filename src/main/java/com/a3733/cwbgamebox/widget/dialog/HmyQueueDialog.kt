/*
 * Shows a bottom dialog with the user's place in a cloud-game queue: rank, estimated wait,
 * remaining play time and chosen server priority. initView locks cancellation and calls refresh,
 * which reads "index" and "time" from obj and the priority and task data from beanConfig. Every
 * button click is throttled to 500 ms and leads to an exit confirmation, leaving in the
 * background, a server change, an SVIP recharge or a video task. A server change fetches a fresh
 * config and opens HmyServerSelectDialog, whose pick dismisses this dialog and queues again
 * through HmyCloudMagic.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.text.Html
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import util.LoadingDialogUtil
import app.adpopup.AdManager
import app.api.ApiCallback
import app.api.ApiManager
import manager.UserManager
import com.a3733.cwbgamebox.adapter.CloudGameTaskEarnAdapter
import com.a3733.cwbgamebox.bean.HmyGameConfigBean
import com.a3733.cwbgamebox.utils.HmyCloudMagic
import app.adpopup.ActionRouter2
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.databinding.DialogHmyQueueBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class HmyQueueDialog(
    val activity: Activity,
    var obj: JSONObject?,
    var beanConfig: HmyGameConfigBean.DataBean?,
) : BaseVBDialog<DialogHmyQueueBinding>(activity, R.style.DialogStyleBottom) {
    /**
     * Exit confirmation, kept in a field so onCancelClick, onSureClick and dismiss can close it.
     */
    private var commonDialog: NewCommonDialog? = null
    /**
     * Created on the first server change and reused after that, so its pick callback is set only
     * once.
     */
    private var serverSelectDialog: HmyServerSelectDialog? = null
    /**
     * Entry of priority_list whose priority equals beanConfig.priority, set by refresh; null when
     * nothing matches.
     */
    var selectedPriority: HmyGameConfigBean.BeanPriority? = null
    private var svipRequested: Boolean = false

    /**
     * The confirmation cannot be closed with back or an outside tap, so only its two buttons leave
     * it.
     */
    private fun showExitDialog(dialog: HmyQueueDialog?, o: Any?) {
        commonDialog = NewCommonDialog.create(
            activity,
            "退出排队",
            "退出排队后，如需继续云玩，需重新进行排队操作",
            { _: NewCommonDialog, tvCancel: TextView ->
                tvCancel.text = activity.getString(R.string.cancel)
                RxView.clicks(tvCancel)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe { onCancelClick(this, it) }
            }, { _: NewCommonDialog, tvSure: TextView ->
                tvSure.text = activity.getString(R.string.sure)
                RxView.clicks(tvSure)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe { onSureClick(this, it) }
            },
        )
        commonDialog?.setCanceledOnTouchOutside(false)
        commonDialog?.setCancelable(false)
        commonDialog?.show()
    }

    private fun onCancelClick(dialog: HmyQueueDialog?, o: Any?) {
        commonDialog?.dismiss()
    }

    /**
     * Confirming closes both dialogs and then releases the cloud session, while exitCloud cancels
     * only the queue.
     */
    private fun onSureClick(dialog: HmyQueueDialog?, o: Any?) {
        commonDialog?.dismiss()
        dismiss()
        HmyCloudMagic.releaseCloud()
    }

    /**
     * Leaves without confirmation: cancels the queue and closes this dialog.
     */
    private fun exitCloud(dialog: HmyQueueDialog?, o: Any?) {
        HmyCloudMagic.cancelQueue()
        dismiss()
    }

    /**
     * The defaults are the stored fields, so refresh() only redraws. New values are stored first,
     * and nothing is redrawn while obj is null, so the labels keep their old text.
     */
    fun refresh(
        beanConfig: HmyGameConfigBean.DataBean? = this.beanConfig,
        obj: JSONObject? = this.obj,
    ) {
        this.beanConfig = beanConfig
        this.obj = obj

        // formatDuration treats this as seconds, so 5400 shows "可用时长：1小时30分". A value under 60
        // gives an empty string, which shows as "0".
        val playTime = beanConfig?.cloud_user?.play_time ?: 0
        obj?.apply {
            binding.tvRemainTime.text = "可用时长：${formatDuration(playTime.toLong()).ifEmpty { "0" }}"

            // getInt and getLong throw JSONException if a key is missing, which stops the rest of
            // the redraw.
            val rank = getInt("index")
            val time = getLong("time")

            binding.tvRank.text = rank.toString()
            // time is in seconds and integer division drops the remainder: 150 shows "2分钟", while
            // 45 gives minute 0 and shows "45秒".
            val minute = time / 60
            binding.tvWaitingTime.text = Html.fromHtml(
                "<font color=\"#787D83\">预估还需</font> " +
                        StringBuilder()
                            .apply {
                                if (minute > 0) append(minute).append("分钟")
                                else append(time).append("秒")
                            }.toString()
            )

            selectedPriority = beanConfig?.priority_list?.firstOrNull {
                it.priority == beanConfig?.priority
            }
            binding.tvServer.text = selectedPriority?.title
            binding.tvStatus.isSelected = true

            binding.ivSvip.setImageResource(if (UserManager.getInstance().isSvip()) R.mipmap.ic_hmy_queue_is_svip
            else R.mipmap.ic_hmy_queue_no_svip)

            // The second icon marks that no video task is left, which matches the ad branch in
            // onTaskClick.
            binding.ivTask.setImageResource(if (beanConfig?.video_task == null) R.mipmap.ic_hmy_queue_task2
            else R.mipmap.ic_hmy_queue_task)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_hmy_queue
    }

    /**
     * The returned Disposables are not kept, so the CheckResult lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun initListener() {
        RxView.clicks(binding.ivClose)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { showExitDialog(this, it) }
        RxView.clicks(binding.tvBackground)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { exitCloud(this, it) }
        RxView.clicks(binding.tvChange)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onChangeClick(this, it) }
        RxView.clicks(binding.ivSvip)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onSvipClick(this, it) }
        RxView.clicks(binding.ivTask)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onTaskClick(this, it) }
    }

    private fun onChangeClick(dialog: HmyQueueDialog?, o: Any?) {
        dialog?.requestPriorityList()
    }

    private fun onSvipClick(dialog: HmyQueueDialog?, o: Any?) {
        svipRequested = true
        // Opens SVIP recharge with request code 1001.
        ActionRouter2.openSvipRechargeForResult(activity, 1001)
    }

    private fun onTaskClick(dialog: HmyQueueDialog?, o: Any?) {
        // With no video task, a tap shows an ad instead, and only when the activity is an
        // AppCompatActivity. Otherwise the tap does nothing.
        val data = beanConfig?.video_task
        if (data == null) {
            if (activity is AppCompatActivity) {
                showAdDialog(activity)
            }
        } else {
            // The loading dialog stays up until one of the two callbacks closes it.
            LoadingDialogUtil.show(activity)
            ApiManager.getInstance().requestVideoTask(
                activity, data.id,
                object : ApiCallback<JBeanBase>() {
                    override fun onNg(errCode: Int, errMsg: String?) {
                        LoadingDialogUtil.dismiss()
                    }

                    override fun onOk(bean: JBeanBase?) {
                        LoadingDialogUtil.dismiss()
                        CloudGameTaskEarnAdapter.playVideoTask(
                            activity, data.id, data.duration,
                            { // 成功
                                // Each finished video adds one to used_num. A null used_num stays
                                // null. When it equals num, the task is cleared and the icon
                                // swapped, so the next tap takes the ad branch.
                                data.used_num = data.used_num?.plus(1)
                                if (data.used_num == data.num) {
                                    beanConfig?.video_task = null
                                    binding.ivTask.setImageResource(R.mipmap.ic_hmy_queue_task2)
                                }
                            },
                            { // 失败
                            })
                    }
                }
            )
        }
    }

    private fun showAdDialog(activity: AppCompatActivity) {
        AdManager.getInstance().release()
        AdManager.getInstance().show(activity)
    }

    /**
     * Marks the entry matching the current priority as selected before the list goes to the select
     * dialog.
     */
    private fun showServerList() {
        beanConfig?.priority_list?.apply {
            forEach {
                it.isSelected = beanConfig?.priority == it.priority
            }

            // Picking a server closes this dialog, then queues the game again with that priority.
            if (serverSelectDialog == null) {
                serverSelectDialog =
                    HmyServerSelectDialog(activity,
                        { priority ->
                            dismiss()
                            HmyCloudMagic.queueGame(activity, priority, beanConfig?.game_id)
                        })
            }
            // Shows the dialog first, then fills it with this list.
            if (serverSelectDialog?.isShowing == false) serverSelectDialog?.show()
            serverSelectDialog?.refresh(this)
        }
    }

    /**
     * beanConfig!! throws if the config is null. Only priority_list is copied from the response,
     * and the other stored fields stay as they were.
     */
    private fun requestPriorityList() {
        LoadingDialogUtil.show(activity)
        ApiManager.getInstance().requestHmyGameConfig(
            activity, beanConfig?.game_id, beanConfig!!.priority,
            object : ApiCallback<HmyGameConfigBean>() {
                override fun onOk(bean: HmyGameConfigBean?) {
                    LoadingDialogUtil.dismiss()
                    bean?.data?.apply {
                        beanConfig?.priority_list = priority_list
                        showServerList()
                    }
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    LoadingDialogUtil.dismiss()
                }
            })
    }

    /**
     * The input is seconds, whatever the parameter name says. For 3725, hours is 1 and the
     * remaining 125 seconds give 2 minutes, so the result is "1小时2分". Minutes are left out once
     * hours reach 100000.
     */
    private fun formatDuration(durationMinute: Long): String {
        val hours = TimeUnit.SECONDS.toHours(durationMinute)
        val minutes = TimeUnit.SECONDS.toMinutes(
            TimeUnit.SECONDS.toSeconds(durationMinute) - TimeUnit.HOURS.toSeconds(
                hours
            )
        )

        return StringBuilder().apply {
            val isHoursSingleDigit = hours < 100000
            if (hours > 0) append(hours).append("小时")
            if (minutes > 0 && isHoursSingleDigit) append(minutes).append("分")
        }.toString()
    }

    /**
     * Back and outside taps are turned off, so only the buttons close the queue dialog.
     */
    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.tvRank.typeface =
            Typeface.createFromAsset(activity.assets, "D-DIN-Bold.ttf")

        refresh()
    }

    override fun getWidth(): Int {
        return LayoutParams.MATCH_PARENT
    }

    /**
     * Closes the child dialogs and releases AdManager before closing itself. onSureClick,
     * exitCloud and a server pick all pass through here.
     */
    override fun dismiss() {
        commonDialog?.dismiss()
        AdManager.getInstance().release()
        serverSelectDialog?.dismiss()
        super.dismiss()
    }
}
