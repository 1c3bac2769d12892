/*
 * Inflates activity_set_security through DataBindingUtil and checks that the generated binding
 * maps its views, including the included SecurityView, and refuses to bind a view tagged for
 * another layout.
 */
package com.a3733.gamebox.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.a3733.gamebox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void inflatedLayoutMapsItsViewsAndItsInclude() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivitySetSecurityBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.activity_set_security, null, false);

        assertTrue(binding instanceof ActivitySetSecurityBindingImpl);
        assertNotNull(binding.btnOk);
        assertNotNull(binding.SecurityView);
        // The include's root sits in a container that is itself a direct child of the binding's
        // root.
        View includeParent = (View) binding.SecurityView.getRoot().getParent();
        assertSame(binding.getRoot(), includeParent.getParent());
        assertNull(binding.getRoot().getTag());
        // Looking the binding up from its root view returns the same binding object.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void viewOfAnotherLayoutIsRefused() {
        View view = new LinearLayout(RuntimeEnvironment.getApplication());
        // The tag names another layout, so bind throws IllegalArgumentException whose message
        // names the expected layout.
        view.setTag("layout/include_my_it_bo_0");
        try {
            ActivitySetSecurityBinding.bind(view);
            fail("a view tagged for another layout must not bind");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("activity_set_security"));
        }
    }
}
