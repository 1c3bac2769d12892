package a5

import android.view.View
import click.ClickBinder

/** A tap on the view reports its click id, then runs the action. */
fun View.bindClick(clickId: Any?, exposed: Boolean, tag: Any?, action: () -> Unit) {
    ClickBinder.bind(this, clickId, exposed, tag, object : ClickBinder.ClickAction {
        override fun onClick(position: Int) {
            action()
        }

        override fun onExpose(position: Int) {
        }
    })
}
