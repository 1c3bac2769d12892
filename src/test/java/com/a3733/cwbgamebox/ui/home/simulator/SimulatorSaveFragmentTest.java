/*
 * Hosts SimulatorSaveFragment, created with a null argument, in a bare activity and checks its
 * list state. After the first show the list is empty, not loading and showing its empty layout,
 * and refreshList resets the page to 1 and ends with refreshing and loading both off.
 */
package com.a3733.cwbgamebox.ui.home.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SimulatorSaveFragmentTest {

    private SimulatorSaveFragment fragment;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = SimulatorSaveFragment.Companion.newInstance(null);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .commitNow();
        // Drains posted work so the first load is over before each test reads the fragment's
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstShowLoadsAndShowsTheEmptyState() {
        assertTrue(fragment.isShown());
        assertEquals(0, fragment.recyclerView.getAdapter().getItemCount());
        assertFalse(fragment.recyclerView.isLoading());
        assertEquals(View.VISIBLE, fragment.emptyLayout.getVisibility());
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void refreshRestartsAtPageOneAndEndsIdle() {
        // The page is set to 3 and refreshing turned on first, so the checks show that refreshList
        // resets both rather than leaving them at their defaults.
        fragment.mPage = 3;
        fragment.swipeRefreshLayout.setRefreshing(true);
        fragment.refreshList();

        assertEquals(1, fragment.mPage);
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());
        assertFalse(fragment.recyclerView.isLoading());
        assertEquals(View.VISIBLE, fragment.emptyLayout.getVisibility());
    }
}
