/*
 * Hosts the rank screen as a child fragment, pushed down by a top padding that is given at
 * creation and kept in the arguments under "height".
 */
package com.a3733.cwbgamebox.ui.rank;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

public class MainHomeRankTabFragment extends BaseFragment {

    public int topOffset;

    public static MainHomeRankTabFragment newInstance(int topOffset) {
        MainHomeRankTabFragment fragment = new MainHomeRankTabFragment();
        Bundle args = new Bundle();
        args.putInt("height", topOffset);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key reads as 0, which leaves no top offset.
            topOffset = args.getInt("height");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screen_plain;
    }

    @Override
    public void onInitView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        // Only the top padding is replaced; the other three sides keep their values.
        view.setPadding(view.getPaddingLeft(), topOffset, view.getPaddingRight(), view.getPaddingBottom());
        // The child is added only when flContent is empty, so a recreated fragment whose child was
        // restored does not get a second one.
        if (getChildFragmentManager().findFragmentById(R.id.flContent) == null) {
            // commitAllowingStateLoss lets the commit run even after the state was saved, at the
            // cost of the change being lost if that state is restored.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.flContent, MainUpHomeRankFragment.Companion.newInstance())
                    .commitAllowingStateLoss();
        }
    }
}
