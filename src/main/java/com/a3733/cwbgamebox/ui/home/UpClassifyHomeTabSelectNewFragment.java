/*
 * Holds a single UpIndexFragment of type "7" in its flContent and hands down the top offset read
 * from its "height" argument. Back-to-top calls go on to that child.
 */
package com.a3733.cwbgamebox.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.scroll.BackToTopTarget;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

public class UpClassifyHomeTabSelectNewFragment extends BaseFragment implements BackToTopTarget {

    public int topOffset;

    public static UpClassifyHomeTabSelectNewFragment newInstance(int topOffset) {
        UpClassifyHomeTabSelectNewFragment fragment = new UpClassifyHomeTabSelectNewFragment();
        Bundle args = new Bundle();
        args.putInt("height", topOffset);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // getInt gives 0 when the key is missing, which leaves no offset.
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
        // Only the first build adds the child; when the view is rebuilt, the child manager already
        // holds one in flContent.
        if (getChildFragmentManager().findFragmentById(R.id.flContent) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.flContent, UpIndexFragment.Companion.newInstance("7", false, topOffset))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void backToTop() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.flContent);
        // instanceof is also false for null, so when there is no child nothing happens.
        if (fragment instanceof UpIndexFragment) {
            ((UpIndexFragment) fragment).backToTop();
        }
    }
}
