/*
 * Shows a set of tabs for one game, each with a title and an icon, and turns a tap on a tab into
 * the dialog that matches the tab's action code. The game passed to the constructor is shared by
 * all rows and is handed to whichever dialog opens. The tab bean only decides which dialog that
 * is.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import image.ImageLoader
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.widget.dialog.GameAccountDefaultLoginDialog
import com.a3733.cwbgamebox.widget.dialog.GameOpenServerDateDialog
import com.a3733.cwbgamebox.widget.dialog.GameRecycleAccountDialog
import com.a3733.cwbgamebox.widget.dialog.MyGameFanliDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemMyGameBtTabBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class MyGameBtTabAdapter(val activity: Activity, val game: BeanGame?) :
    BaseVBAdapter<BeanGame.BeanBtTab>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        val binding = getBinding(parent, R.layout.item_my_game_bt_tab) as ItemMyGameBtTabBinding
        return ItemHolder(binding)
    }

    inner class ItemHolder(val binding: ItemMyGameBtTabBinding) : HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val bean: BeanGame.BeanBtTab? = getItem(position)

            // The divider is hidden at positions 0, 3, 6 and so on, which is every third item
            // starting with the first; position 4 leaves remainder 1, so its line shows.
            binding.line.visibility = if (position % 3 == 0) View.GONE else View.VISIBLE
            binding.tv.text = bean!!.title
            ImageLoader.load(activity, bean.icon, binding.iv)
            RxView.clicks(binding.root)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Actions 1 to 4 open, in order, GameAccountDefaultLoginDialog,
                    // GameRecycleAccountDialog, GameOpenServerDateDialog and MyGameFanliDialog,
                    // all built with the shared game. Any other action value makes the tap do
                    // nothing.
                    when(bean.action) {
                        1 -> {
                            GameAccountDefaultLoginDialog(activity, game).show()
                        }

                        2 -> {
                            GameRecycleAccountDialog(activity, game).show()
                        }

                        3 -> {
                            GameOpenServerDateDialog(activity, game).show()
                        }

                        4 -> {
                            MyGameFanliDialog(activity, game).show()
                        }
                    }
                }

        }
    }

}
