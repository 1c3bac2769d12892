/*
 * Fills a listCard with one tappable row per device and adds a cancel button, placing the card
 * with DialogViews.setBottom. An empty list leaves only the cancel button.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import com.a3733.cwbgamebox.bean.BeanCloudEquipment
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.widget.dialog.DialogViews

/** Picks the cloud device to play a game on; the pick goes to the callback with the game. */
class PlayCloudEquipmentSelectDialog(
    activity: Activity,
    game: BeanGame?,
    equipmentList: List<BeanCloudEquipment.EquipmentBean>,
    callback: (BeanGame?, BeanCloudEquipment.EquipmentBean) -> Unit
) : Dialog(activity) {
    init {
        val (card, list) = listCard(activity, "选择云设备")
        // Rows are numbered from 1: index 0 with id x reads "云设备1  x", and a null id leaves just
        // the number.
        equipmentList.forEachIndexed { i, e ->
            list.addView(rowView(activity, "云设备${i + 1}  ${e.id ?: ""}") {
                // Each row closes the dialog before handing its device and the game to the
                // callback.
                dismiss()
                callback(game, e)
            })
        }
        val btnCancel = DialogViews.button(activity, "取消", false)
        card.addView(DialogViews.buttonRow(activity, btnCancel))
        DialogViews.setBottom(this, card)
        btnCancel.setOnClickListener { dismiss() }
    }
}
