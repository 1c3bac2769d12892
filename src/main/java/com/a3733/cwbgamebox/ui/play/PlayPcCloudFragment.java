/*
 * A PlayListFragment built with only its first tab id set; it adds no behaviour of its own.
 */
package com.a3733.cwbgamebox.ui.play;

public class PlayPcCloudFragment extends PlayListFragment {

    public static PlayPcCloudFragment newInstance(int firstTabId) {
        PlayPcCloudFragment fragment = new PlayPcCloudFragment();
        fragment.setFirstTabId(firstTabId);
        return fragment;
    }
}
