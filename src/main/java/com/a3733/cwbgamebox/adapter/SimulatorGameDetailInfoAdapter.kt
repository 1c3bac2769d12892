/*
 * Shows a game's detail rows as title and value pairs, but a row whose key contains "privacy"
 * shows two underlined links instead. Each row's text comes from its GameDetailInfo, while both
 * link actions use the single BeanGame passed to the constructor. The privacy link opens the
 * game's privacy URL in WebViewActivity, and the permission link calls AdManager with the game id.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.adpopup.AdManager
import app.cloud.CommonUtils2 as CommonUtils
import util.ToastUtils
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.GameDetailInfo
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemSimulatorGameDetailInfoBinding
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class SimulatorGameDetailInfoAdapter(val activity: Activity, val beanGame: BeanGame) :
    BaseVBAdapter<GameDetailInfo>(activity) {
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return ItemHolder(
            getBinding(
                parent,
                R.layout.item_simulator_game_detail_info
            ) as ItemSimulatorGameDetailInfoBinding
        )
    }

    inner class ItemHolder(val binding: ItemSimulatorGameDetailInfoBinding) : HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult", "NotifyDataSetChanged")
        override fun onBind(position: Int) {
            val gameDetailInfo = getItem(position)
            binding.tvTitle.text = gameDetailInfo.title
            // An empty or null value is shown as a dash, so the value column never appears blank.
            binding.tvContent.text = if (TextUtils.isEmpty(gameDetailInfo.value)) "-" else gameDetailInfo.value
            // Visibility is switched only when the row has a key; a row without a key keeps the
            // visibility its views already have.
            if (!TextUtils.isEmpty(gameDetailInfo.key)) {
                if (gameDetailInfo.key.contains("privacy")) {
                    binding.tvContent.visibility = View.GONE
                    binding.tvPrivacy.visibility = View.VISIBLE
                    binding.tvPermission.visibility = View.VISIBLE
                } else {
                    binding.tvContent.visibility = View.VISIBLE
                    binding.tvPrivacy.visibility = View.GONE
                    binding.tvPermission.visibility = View.GONE
                }
            }
            CommonUtils.setUnderline(binding.tvPrivacy)
            CommonUtils.setUnderline(binding.tvPermission)

            // throttleFirst lets the first tap through and drops any further taps for 500 ms, so a
            // double tap opens one page.
            RxView.clicks(binding.tvPrivacy).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // With no privacy URL, a toast saying the developer is still working on it is
                    // shown and no page opens.
                    if (TextUtils.isEmpty(beanGame.privacy_url)) {
                        ToastUtils.showToast(activity, "开发者正在努力完善中...")
                        return@subscribe
                    }
                    WebViewActivity.start(activity, beanGame.privacy_url)
                }
            RxView.clicks(binding.tvPermission).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    AdManager.instance().showAd(activity, beanGame.id)
                }
        }
    }
}
