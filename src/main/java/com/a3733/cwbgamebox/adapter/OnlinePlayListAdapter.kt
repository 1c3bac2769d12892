package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.View
import com.a3733.gamebox.R

/**
 * The home sections of the online play tab: every row on white, with no gap above the first.
 */
class OnlinePlayListAdapter(activity: Activity) : UpIndexItemAdapter(activity) {

    /**
     * The position is ignored. Every row this is called for gets the white colour resource.
     */
    override fun setInFirstBg(itemView: View?, position: Int) {
        itemView?.setBackgroundResource(R.color.white)
    }
}
