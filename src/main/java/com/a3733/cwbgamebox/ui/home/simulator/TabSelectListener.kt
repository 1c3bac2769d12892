/*
 * Handles the search header's two tabs: selecting one writes the sort order into the owning
 * fragment and reloads with the spinner shown, while unselecting does nothing.
 */
package com.a3733.cwbgamebox.ui.home.simulator

import com.google.android.material.tabs.TabLayout
import listener.TabSelectedListener

class TabSelectListener(private val fragment: SimulatorCommentFragment) : TabSelectedListener() {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.apply {
            // 第一个标签（默认）对应排序 0，其余对应 2
            order = if (tab.position == 0) 0 else 2
            refreshLayout.setRefreshing(true)
            onRefresh()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

}
