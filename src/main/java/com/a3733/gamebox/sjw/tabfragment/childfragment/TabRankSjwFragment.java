/*
 * Wraps MainUpHomeRankFragment. newInstance returns a bare instance with no arguments, and
 * onInitView adds the child to flContent only when none is there, so a child restored after
 * recreation stays the only one. commitAllowingStateLoss lets the add proceed once state is saved,
 * though that saved state then lacks it.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.cwbgamebox.ui.rank.MainUpHomeRankFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

public class TabRankSjwFragment extends BaseFragment {

    public static TabRankSjwFragment newInstance() {
        return new TabRankSjwFragment();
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
                    .replace(R.id.flContent, MainUpHomeRankFragment.Companion.newInstance())
                    .commitAllowingStateLoss();
        }
    }
}
