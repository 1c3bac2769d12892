package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.a3733.cwbgamebox.adapter.MyGameMoreOperateAdapter
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.widget.dialog.DialogViews

/**
 * The "more" operations of a game in "my games" (codes of MyGameMoreOperateAdapter): a download in
 * progress can be deleted or removed; an installed game can get a shortcut, go to cloud hang-up,
 * be uninstalled, pinned, removed or have updates ignored. A pick closes the dialog and goes to onResult.
 */
class MyGameMoreOperateDialog(
    activity: Activity,
    game: BeanGame?,
    firstId: Int,
    secondId: Int,
    onResult: (Int) -> Unit
) : Dialog(activity) {
    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "更多操作"))
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = MyGameMoreOperateAdapter(activity, game) { code ->
            dismiss()
            onResult(code)
        }
        recyclerView.adapter = adapter
        card.addView(recyclerView)
        // A secondId of 2 gives codes 4 and 7. Any other value gives the six codes 1, 2, 3, 6, 7
        // and 8.
        val codes = if (secondId == 2) listOf(4, 7) else listOf(1, 2, 3, 6, 7, 8)
        adapter.addItems(codes, true)
        DialogViews.setBottom(this, card)
    }
}
