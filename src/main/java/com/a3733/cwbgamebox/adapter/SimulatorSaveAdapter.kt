/*
 * Binds a simulator's save entries, each showing an icon, title, nickname and avatar. Entries with
 * id -1 show tvMySign and try a remote icon URL, then a local icon file. All other entries load
 * the icon straight from getIcon(). Tapping any entry only shows a toast telling the user to use
 * the save inside the game.
 */
package com.a3733.cwbgamebox.adapter

import image.ImageLoader
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import util.ToastUtils
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.SimulatorConfigBean
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemSimulatorSaveBinding
import com.jakewharton.rxbinding2.view.RxView
import java.io.File
import java.util.concurrent.TimeUnit

class SimulatorSaveAdapter(activity: Activity) : BaseVBAdapter<SimulatorConfigBean.SaveBean>(activity) {
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return ItemHolder(
            getBinding(
                parent,
                R.layout.item_simulator_save
            ) as ItemSimulatorSaveBinding
        )
    }

    inner class ItemHolder(val binding: ItemSimulatorSaveBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            getItem(position)?.let { data ->
                if (data.id == -1) {
                    try {
                        data.iconUrl
                            ?.let { ImageLoader.displayImage(mActivity, it, binding.ivIcon, 4f, R.drawable.shape_d9_co4) }
                        // When getIcon() is not null, it is treated as a file path and requested
                        // after the URL, so the local file is the last image requested for this
                        // view.
                        data.getIcon()?.let {
                            ImageLoader.displayFile(mActivity, File(it), binding.ivIcon, 4f, R.drawable.shape_d9_co4)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    binding.tvMySign.visibility = View.VISIBLE
                } else {
                    ImageLoader.displayImage(mActivity, data.getIcon(), binding.ivIcon, 4f, R.drawable.shape_d9_co4)
                    binding.tvMySign.visibility = View.GONE
                }
                binding.tvTitle.text = data.title
                binding.tvName.text = data.nickname
                ImageLoader.displayAvatar(mActivity, data.avatar, binding.ivAvatar)

                RxView.clicks(binding.root).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        ToastUtils.showToast(mActivity, "请进入游戏使用存档")
                    }
            }
        }
    }
}
