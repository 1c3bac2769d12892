/*
 * Builds a menu of operations for one game, where each list item is an integer code that picks an
 * icon and title on bind and an action on tap. A tap first hands the code to the optional onResult
 * callback, so the caller learns which entry was chosen. The adapter then runs its own work for
 * code 1 (a home-screen shortcut), code 3 (uninstall) and code 4 (delete the download task). The
 * constructor's game feeds these actions, and its fields are read with safe calls, so a null game
 * passes nulls along.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import app.adpopup.AppUtils
import app.adpopup.ShortcutHelper
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemMyGameMoreOperateBinding
import com.a3733.gamebox.download.DownloadManager
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * 更多操作列表
 **/
class MyGameMoreOperateAdapter(
    val activity: Activity,
    val game: BeanGame?,
    val onResult: ((Int) -> Unit)?
) :
    BaseVBAdapter<Int>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        val binding = getBinding(parent, R.layout.item_my_game_more_operate) as ItemMyGameMoreOperateBinding
        return ItemHolder(binding)
    }

    inner class ItemHolder(val binding: ItemMyGameMoreOperateBinding) : HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val code: Int? = getItem(position)

            // Codes outside 1 to 9 leave the icon and title as they were. Codes 3, 4 and 7 share
            // the same uninstall icon.
            when (code) {
                1 -> {
                    binding.ivIcon.setImageResource(R.mipmap.ic_my_game_shortcut)
                    binding.tvTitle.text = "将游戏图标添加到主屏幕"
                }

                2 -> {
                    binding.ivIcon.setImageResource(R.mipmap.ic_my_game_on_hook)
                    binding.tvTitle.text = "添加到云挂机"
                }

                3 -> {
                    binding.ivIcon.setImageResource(R.mipmap.ic_my_game_uninstall)
                    binding.tvTitle.text = "卸载此游戏"
                }

                4 -> {
                    binding.ivIcon.setImageResource(R.mipmap.ic_my_game_uninstall)
                    binding.tvTitle.text = "删除下载任务"
                }

                5 -> {
                    binding.ivIcon.setImageResource(R.mipmap.ic_my_game_remove_sandbox)
                    binding.tvTitle.text = "从辅助空间删除该游戏"
                }

                6 -> {
                    binding.ivIcon.setImageResource(R.mipmap.ic_my_game_top)
                    binding.tvTitle.text = "置顶"
                }

                7 -> {
                    binding.ivIcon.setImageResource(R.mipmap.ic_my_game_uninstall)
                    binding.tvTitle.text = "从列表删除"
                }

                8 -> {
                    binding.ivIcon.setImageResource(R.mipmap.ic_my_game_ignore_update)
                    binding.tvTitle.text = "忽略更新"
                }

                9 -> {
                    binding.ivIcon.setImageResource(R.mipmap.ic_my_game_clear_data)
                    binding.tvTitle.text = "清除数据"
                }
            }

            RxView.clicks(binding.root)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { v: Any? ->
                    onResult?.invoke(code!!)

                    when (code) {
                        1 -> {
                            // The game's title, id, classid, the fixed 103 and detailid fill the
                            // five %s slots in that order. A null value is formatted as the text
                            // "null".
                            val uri = Uri.parse(String.format(
                                "a3733://launch?inl=&true&gameName=%s&ei=%s&ci=%s&ac=%s&da=%s", game?.title, game?.id,  game?.classid,  103,  game?.detailid
                            ))
                            // Limiting the intent to this app's own package with ACTION_VIEW makes
                            // the shortcut open the URI in this app rather than in any other app
                            // that could handle it.
                            val intent = Intent()
                            intent.setPackage(activity.packageName)
                            intent.action = Intent.ACTION_VIEW
                            intent.data = uri
                            ShortcutHelper.createShortcut(
                                activity, intent, game?.titlepic, game?.title, game?.id, true
                            )
                        }

                        2 -> {

                        }

                        3 -> {
                            AppUtils.uninstall(mActivity, game?.packageName)
                        }

                        4 -> {
                            DownloadManager.getInstance().deleteTask(game?.id)
                        }

                        5 -> {

                        }

                        6 -> {

                        }

                        7 -> {

                        }

                        8 -> {

                        }

                        9 -> {

                        }
                    }

                }
        }
    }

}
