/*
 * The same collection list as its parent, built from the same arguments through buildArgs; only
 * the fragment class differs.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

public class UpGameDetailCollectionList2Fragment extends UpGameDetailCollectionListFragment {

    public static UpGameDetailCollectionList2Fragment newInstance(String cate, String title) {
        UpGameDetailCollectionList2Fragment fragment = new UpGameDetailCollectionList2Fragment();
        fragment.setArguments(buildArgs(cate, title));
        return fragment;
    }
}
