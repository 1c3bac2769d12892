/*
 * Bottom-sheet picker that lists server priority entries and passes a newly chosen priority to
 * onSelect. refresh fills HmyServerSelectAdapter and records the priority that was already
 * selected. The confirm button compares the adapter's current selection with that value.
 * ServerPriorityFilter is handed to the adapter as a predicate that turns away VIP-only entries
 * for non-VIP users.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.LinearLayoutManager
import util.ToastUtils
import manager.UserManager
import com.a3733.cwbgamebox.adapter.HmyServerSelectAdapter
import com.a3733.cwbgamebox.bean.HmyGameConfigBean.BeanPriority
import com.a3733.cwbgamebox.utils.HmyCloudMagic
import app.adpopup.ActionRouter2
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogHmyServerSelectBinding
import com.jakewharton.rxbinding2.view.RxView
import util.DensityUtil
import java.util.concurrent.TimeUnit

class HmyServerSelectDialog(
    val mActivity: Activity, val onSelect: (priority: Int) -> Unit
) : BaseVBDialog<DialogHmyServerSelectBinding>(mActivity, R.style.DialogStyleBottom) {
    /**
     * Assigned in initView, and read by refresh and the confirm click, so both need initView to
     * have run first.
     */
    lateinit var adapter: HmyServerSelectAdapter
    /**
     * Priority that was selected when the list was last loaded. It stays 0 until refresh finds a
     * selected item.
     */
    private var currentPriority = 0

    override fun getLayoutRes(): Int {
        return R.layout.dialog_hmy_server_select
    }

    override fun getWidth(): Int {
        return MATCH_PARENT
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        RxView.clicks(binding.tvBack).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            dismiss()
        }
        // Clicks within 500 ms of an accepted click are dropped, so one tap cannot fire onSelect
        // twice.
        RxView.clicks(binding.tvSure).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            adapter.selectManager.getSelectedItem()?.let {
                // Example: refresh saw priority 2 selected. Picking 3 calls onSelect(3), while
                // keeping 2 only closes the dialog.
                if (currentPriority != it.priority) {
                    onSelect(it.priority)
                }
            }
            dismiss()
        }
    }

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        adapter = HmyServerSelectAdapter(mActivity, ServerPriorityFilter(this))
        binding.rvServer.layoutManager = LinearLayoutManager(mActivity)
        binding.rvServer.itemAnimator = null
        binding.rvServer.addItemDecoration(RecycleViewItemDecoration(DensityUtil.dp2px(8f), false))
        binding.rvServer.adapter = adapter
    }

    private class ServerPriorityFilter(
        private val owner: HmyServerSelectDialog
    ) : Function1<BeanPriority, Boolean> {
        /**
         * Returns false to reject the entry. For a VIP-only entry and a non-VIP user it also shows
         * a membership-needed toast, closes the dialog, and opens the SVIP recharge page 600 ms
         * later with request code 1001.
         */
        override fun invoke(beanPriority: BeanPriority): Boolean {
            if (beanPriority.is_vip_priority && !UserManager.getInstance().isVip()) {
                ToastUtils.show(owner.mActivity, "尚未开通会员，请先开通会员")
                owner.binding.rvServer.postDelayed({ openVipPage(owner) }, 600)
                owner.dismiss()
                return false
            }
            return true
        }

        companion object {
            private fun openVipPage(owner: HmyServerSelectDialog) {
                ActionRouter2.openSvipRechargeForResult(owner.mActivity, 1001)
            }
        }
    }

    fun refresh(serverList: List<BeanPriority>) {
        adapter.addItems(
            ArrayList<BeanPriority>(serverList.size).apply {
                serverList.forEach { add(it) }
            }, true)
        adapter.selectManager?.getSelectedItem()?.let {
            currentPriority = it.priority
        }
    }
}
