package a5

import android.view.View
import click.ClickBinder

/** A tap on the view reports its click id, then runs the action. */
fun View.bindClick(clickId: Any?, exposed: Boolean = false, tag: Any? = null, action: () -> Unit) {
    ClickBinder.bind(this, clickId, exposed, tag, object : ClickBinder.ClickAction {
        override fun onClick(position: Int) {
            action()
        }

        // Exposure needs no action here; only a tap runs the action.
        override fun onExpose(position: Int) {
        }
    })
}

/** The same for an entry that reports an event id. */
fun View.clickWithEvent(eventId: Any?, exposed: Boolean = false, action: () -> Unit) {
    // Event ids go through the same binding as click ids, always with no tag.
    bindClick(eventId, exposed, null, action)
}

/** A tap on the view reports its click id, then runs the action. */
fun View.click(clickId: Any?, action: () -> Unit) {
    ClickBinder.bind(this, clickId, Runnable { action() })
}
