/*
 * Hosts a screen with a title bar moved down to clear the status bar, whose three icons go back,
 * open search, or open the user's game manager. Callers go through start, which adds
 * FLAG_ACTIVITY_NEW_TASK so that a non-Activity context can launch it. init then runs initView,
 * which wires the bar, and onPostInit does nothing.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.view.View
import util.ClickUtils
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityNewGameFilterBinding
import com.a3733.gamebox.ui.game.SearchActivity
import com.a3733.gamebox.ui.manage.AppManagerActivity
import util.DensityUtil
import util.ViewUtils

class NewGameFilterActivity : BaseVBTabActivity<ActivityNewGameFilterBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, NewGameFilterActivity::class.java)
            // The new-task flag lets callers pass an application or service context, not only an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_new_game_filter

    override fun init() {
        initView()
    }

    fun initView() {
        initToolbar()
        setToolbarLineViewVisibility(View.GONE)
        // The measured status bar height is handed to fitStatusBar so the title layout is offset
        // to sit below the system bar.
        val statusBarHeight = DensityUtil.getStatusBarHeight(resources)
        ViewUtils.fitStatusBar(binding.titleLayout, statusBarHeight)
        // Each handler takes an argument it ignores so that its shape matches the callback
        // ClickUtils.setOnClick takes.
        ClickUtils.setOnClick(binding.ivBack, this::onBackClick)
        ClickUtils.setOnClick(binding.ivSearch, this::openSearch)
        ClickUtils.setOnClick(binding.ivMineGame, this::openMineGame)
    }

    override fun onPostInit() {
        // 空实现
    }

    private fun openSearch(o: Any?) {
        SearchActivity.start(mActivity, null)
    }

    private fun openMineGame(o: Any?) {
        AppManagerActivity.start(mActivity, 0, false, true)
    }

    private fun onBackClick(o: Any?) {
        finish()
    }
}
