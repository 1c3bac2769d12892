/*
 * Shows UpIndexFragment, created with the string "7", inside flContent. It is added only when
 * flContent holds no fragment, so recreation does not stack a copy, and commitAllowingStateLoss
 * lets the commit go through even after state is saved.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.cwbgamebox.ui.home.UpIndexFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

public class TabCategorySjwFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screen_plain;
    }

    @Override
    public void onInitView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.flContent) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.flContent, UpIndexFragment.Companion.newInstance("7"))
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Always reports the back press as not handled.
     */
    public boolean onBackPressed() {
        return false;
    }
}
