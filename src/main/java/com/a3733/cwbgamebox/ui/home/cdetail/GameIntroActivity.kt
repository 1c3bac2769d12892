/*
 * Shows a game's intro text and, when the game bean carries extra information rows, a list of
 * those rows below it. Callers use start, which puts the serializable game bean and a title into
 * the intent. readIntentExtras reads both back, init fills the text and the list, and initToolbar
 * shows the title in the toolbar.
 */
package com.a3733.cwbgamebox.ui.home.cdetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.a3733.cwbgamebox.adapter.CommonGameDetailInfoAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.databinding.ActivityGameIntroBinding

import app.adpopup.CollectionUtils
import util.DensityUtil

class GameIntroActivity : BaseVBActivity<ActivityGameIntroBinding>() {

    private var gameItem: JBeanGameDetail.DataBean? = null
    private var title: String = ""

    companion object {
        fun start(
            context: Context,
            mDataBean: JBeanGameDetail.DataBean?,
            title: String
        ) {
            val intent = Intent(context, GameIntroActivity::class.java)
            // The new-task flag lets start be called with a context that is not an Activity, which
            // Android otherwise refuses.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("item", mDataBean)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun isToolbarEnabled(): Boolean = false

    override fun getLayoutId() = R.layout.activity_game_intro

    override fun readIntentExtras() {
        gameItem = intent?.getSerializableExtra("item") as JBeanGameDetail.DataBean?;
        title = intent?.getStringExtra("title").toString()
    }

    @SuppressLint("CheckResult")
    override fun init() {

        binding.tvGameIntro.text = gameItem?.detail?.newstext

        // The list appears only when extraInfo exists, its information list is not empty and
        // detail is present; in every other case the whole info block is hidden.
        if (gameItem?.extraInfo != null && !CollectionUtils.isEmpty(gameItem?.extraInfo?.information) && gameItem?.detail != null) {
            binding.llDetailInfo.visibility = View.VISIBLE
            // The adapter gets the detail bean while its rows come from extraInfo, so the guard
            // also checks that detail is present.
            val adapter = CommonGameDetailInfoAdapter(mActivity, gameItem?.detail!!)
            adapter.setEnableFooter(false)
            binding.rvDetailInfo.layoutManager = LinearLayoutManager(mActivity)
            binding.rvDetailInfo.addItemDecoration(
                RecycleViewItemDecoration(
                    DensityUtil.dpToPx(13f), 0,
                    false
                )
            )
            // With nested scrolling off, the list does not pass nested scroll events to a
            // scrolling parent.
            binding.rvDetailInfo.isNestedScrollingEnabled = false
            binding.rvDetailInfo.adapter = adapter
            adapter.addItems(gameItem?.extraInfo?.information, true)
        } else {
            binding.llDetailInfo.visibility = View.GONE
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        // The title is whatever was passed to start, and the line under the toolbar is hidden for
        // this screen.
        toolbar?.setTextTitle(title)
        setToolbarLineViewVisibility(View.GONE)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData();
    }

}
