/*
 * Hosts a rank list. newInstance stores order and title in the arguments, readArguments copies
 * them into fields, and onInitView puts UpHomeRankListFragment.newInstance(order) into flContent.
 * onInitView reads the order field, so readArguments must run first or null is passed. The child
 * is added only while flContent is empty, so a recreated fragment keeps its restored child instead
 * of stacking a second.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.cwbgamebox.ui.rank.UpHomeRankListFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

public class RankListSjwFragment extends BaseFragment {

    public String order;
    public String title;

    public static RankListSjwFragment newInstance(String order, String title) {
        RankListSjwFragment fragment = new RankListSjwFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // Without arguments, both fields stay null.
        if (args == null) {
            return;
        }
        order = args.getString("order");
        title = args.getString("title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screen_plain;
    }

    @Override
    public void onInitView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.flContent) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.flContent, UpHomeRankListFragment.Companion.newInstance(order))
                    .commitAllowingStateLoss();
        }
    }
}
