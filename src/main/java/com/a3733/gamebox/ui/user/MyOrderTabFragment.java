/*
 * Plain fragment that only gives BaseFragment the fragment_screen_plain layout.
 */
package com.a3733.gamebox.ui.user;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

public class MyOrderTabFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screen_plain;
    }
}
