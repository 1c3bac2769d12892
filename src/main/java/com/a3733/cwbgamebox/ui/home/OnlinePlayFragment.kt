/*
 * Reuses UpIndexFragment with only two changes: a white background and OnlinePlayListAdapter as
 * the list adapter. newInstance stores the possibly null type string under "type".
 */
package com.a3733.cwbgamebox.ui.home

import android.os.Bundle
import com.a3733.cwbgamebox.adapter.OnlinePlayListAdapter
import com.a3733.cwbgamebox.adapter.UpIndexItemAdapter
import com.a3733.gamebox.R

class OnlinePlayFragment : UpIndexFragment() {

    companion object {
        fun newInstance(type: String?): OnlinePlayFragment {
            val fragment = OnlinePlayFragment()
            val bundle = Bundle().apply {
                putString("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getBgRes(): Int {
        return R.color.white
    }

    override fun getAdapter(): UpIndexItemAdapter {
        // Each call builds a new OnlinePlayListAdapter bound to mActivity.
        return OnlinePlayListAdapter(mActivity)
    }
}
