/*
 * A placeholder fragment with the plain screen layout. It meets ScrollHeaderTarget with methods
 * that do nothing, so scroll and back-to-top calls on it have no effect.
 */
package com.a3733.cwbgamebox.ui.home;

import android.os.Bundle;

import app.scroll.ScrollHeaderTarget;
import app.scroll.ScrollListener;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

public class EmptyFragment extends BaseFragment implements ScrollHeaderTarget {

    /**
     * Puts the given height into the arguments under the "height" key.
     */
    public static EmptyFragment newInstance(int height) {
        EmptyFragment fragment = new EmptyFragment();
        Bundle args = new Bundle();
        args.putInt("height", height);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screen_plain;
    }

    @Override
    public void setOnScrollListener(ScrollListener onScrollListener) {
    }

    @Override
    public void setMainHeaderViewAlpha() {
    }

    @Override
    public void backToTop() {
    }
}
