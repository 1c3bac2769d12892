/*
 * Tracks which fragment in a list is current and whether it is resumed, and sends pause, resume,
 * touch and activity-result calls to that fragment alone. The resumed flag lives in the state
 * Bundle under the key isResume. Call init, or setFragments with restoreState, before the
 * lifecycle methods. With a null list, the per-fragment calls are skipped.
 */
package app.dialog.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.a3733.lib_hmycloud.base.BaseFragment;

import java.util.ArrayList;

public class FragmentSwitcher {

    /**
     * Holds only the isResume flag; restoreState swaps in the Bundle it is given.
     */
    public Bundle state = new Bundle();

    public ArrayList<BaseFragment> fragments;
    /**
     * Position of the current fragment; -1 means none, and both getCurrentFragment and
     * selectFragment check for it.
     */
    public int index = 0;

    public void dispatchTouchEvent(MotionEvent m) {
        try {
            if (fragments == null) {
                return;
            }

            BaseFragment fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.dispatchTouchEvent(m);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Bundle getState() {
        return state;
    }

    public BaseFragment getCurrentFragment() {
        try {
            // The bounds check returns null instead of throwing: index 3 in a list of 3 gives
            // null.
            if (fragments != null && fragments.size() > index && index != -1) {
                return fragments.get(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<BaseFragment> getFragments() {
        return fragments;
    }

    public boolean isResumed() {
        if (state != null) {
            return state.getBoolean("isResume", false);
        }
        return false;
    }

    public void pauseCurrent() {
        try {
            if (fragments == null) {
                return;
            }

            if (fragments.size() > index) {
                BaseFragment fragment = fragments.get(index);
                // Only a fragment marked as resumed gets onMyPause, so two pauses in a row call it
                // once.
                if (fragment != null && isResumed()) {
                    fragment.onMyPause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even on the early return for a null list and after an exception, so the flag is
            // false once this method ends.
            setResumed(false);
        }
    }

    public void selectFragment(int i) {
        try {
            // Reselecting the fragment that is already resumed does nothing. onResume can resume
            // the same index again because onPause has cleared the flag first.
            if (index == i && isResumed()) {
                return;
            }

            if (fragments == null) {
                return;
            }

            if (fragments.size() > i) {
                BaseFragment fragment = fragments.get(i);
                BaseFragment currentFragment = index != -1 ? fragments.get(index) : null;

                if (fragment != null) {
                    // The old fragment is paused before the new one resumes, and index moves only
                    // after onMyResume returns.
                    if (currentFragment != null && isResumed()) {
                        currentFragment.onMyPause();
                    }
                    fragment.onMyResume();
                    index = i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setResumed(true);
        }
    }

    /**
     * Results go to the current fragment only; others never see them.
     */
    public void dispatchActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            BaseFragment fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        pauseCurrent();
    }

    public void onResume() {
        // Resumes whatever index is current, which is 0 right after restoreState.
        selectFragment(index);
    }

    /**
     * If savedInstanceState is null, a new empty state is used (isResumed starts false). The
     * selection is always reset to the first fragment.
     */
    public void restoreState(Bundle savedInstanceState) {
        this.state = savedInstanceState != null ? savedInstanceState : new Bundle();
        index = 0;
    }

    public void setResumed(boolean isResumed) {
        if (state != null) {
            state.putBoolean("isResume", isResumed);
        }
    }

    public void setFragments(ArrayList<BaseFragment> list) {
        this.fragments = list;
    }

    public void init(ArrayList<BaseFragment> fragments, Bundle savedInstanceState) {
        this.fragments = fragments;
        this.restoreState(savedInstanceState);
    }

}
