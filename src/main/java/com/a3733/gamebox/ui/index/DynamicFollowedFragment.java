package com.a3733.gamebox.ui.index;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

public class DynamicFollowedFragment extends BaseFragment {

    public static DynamicFollowedFragment newInstance() {
        return new DynamicFollowedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screen_plain;
    }
}
