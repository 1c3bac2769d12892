/*
 * Bottom popup that lists the given games vertically, titled with their count and limited to 60%
 * of the screen height. onCreate sets up a throttled close button, a 12 dp item decoration and an
 * UpGameListAdapter. It fills the adapter with the whole list in one call and then calls onOk on
 * the list. Tapping outside is ignored, so dismissal in this code comes from the close button.
 */
package com.a3733.gamebox.widget.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.luhaoming.libraries.widget.HMRecyclerView
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.core.BottomPopupView
import util.DensityUtil
import app.adpopup.PushAdHandler
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class NewGameInterestPopup(val mActivity: Activity, val games: List<BeanGame>) :
    BottomPopupView(mActivity) {

    override fun getImplLayoutId(): Int {
        return R.layout.new_game_interest_popup
    }

    override fun getMaxHeight(): Int {
        // Example: on a screen 2000 px tall, the popup is at most 1200 px high.
        return (PushAdHandler.getScreenHeight(
            context
        ) * 0.6f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text =
            "可能感兴趣的 ${games.size} 款游戏"

        RxView.clicks(findViewById(R.id.ivClose))
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { dismiss() }

        val recyclerView = findViewById<HMRecyclerView>(R.id.mRecyclerView)
        recyclerView.addItemDecoration(
            RecycleViewItemDecoration(
                DensityUtil.dp2px(12f),
                0,
                false
            )
        )
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        val adapter = UpGameListAdapter(mActivity)
        adapter.type = 15
        adapter.setEnableFooter(true)
        recyclerView.setAdapter(adapter)

        adapter.addItems(games, true)
        recyclerView.onOk(false, null)
    }

    override fun isDismissOnTouchOutside(): Boolean {
        return false
    }

    override fun onShow() {}

    override fun onDismiss() {
        super.onDismiss()
    }
}
