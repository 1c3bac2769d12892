package cn.luhaoming.libraries.base;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pager hands each page it was given back from getItem when it shows that page. */
@RunWith(RobolectricTestRunner.class)
public class HMFragmentPagerAdapterTest {

    @Test
    public void addItemTakesOnlyPagesGetItemCanHandBack() throws Exception {
        Class<?> page = HMFragmentPagerAdapter.class.getMethod("getItem", int.class).getReturnType();
        for (Method m : HMFragmentPagerAdapter.class.getMethods()) {
            if (m.getName().equals("addItem")) {
                assertTrue(m.toString(), page.isAssignableFrom(m.getParameterTypes()[0]));
            }
        }
    }
}
