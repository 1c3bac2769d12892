/*
 * Tab screen that hosts one UpIndexFragment, created with the argument "30", in the flContent
 * container of a plain layout, and passes backToTop on to it.
 */
package com.a3733.cwbgamebox.ui.gameLibrary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.a3733.cwbgamebox.ui.home.UpIndexFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

public class MainUpGameLibraryFragment extends BaseFragment {

    /**
     * A static holder so callers can write MainUpGameLibraryFragment.Companion.newInstance(); it
     * only calls the static factory.
     */
    public static final Companion Companion = new Companion();

    public static MainUpGameLibraryFragment newInstance() {
        return new MainUpGameLibraryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screen_plain;
    }

    @Override
    public void onInitView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        // Adds the child only when flContent is empty. On a recreate the fragment manager has
        // already restored one, and replacing it would drop that restored fragment and its state.
        if (getChildFragmentManager().findFragmentById(R.id.flContent) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.flContent, UpIndexFragment.Companion.newInstance("30"))
                    .commitAllowingStateLoss();
        }
    }

    public void backToTop() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.flContent);
        // The check is false while flContent is empty, so a call before the child exists does
        // nothing.
        if (fragment instanceof UpIndexFragment) {
            ((UpIndexFragment) fragment).backToTop();
        }
    }

    public static final class Companion {

        public MainUpGameLibraryFragment newInstance() {
            return MainUpGameLibraryFragment.newInstance();
        }
    }
}
