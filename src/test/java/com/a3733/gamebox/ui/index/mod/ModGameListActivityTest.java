/*
 * Drives the mod game list screen and checks it only through the exact list queries it sends: the
 * hot tab asks with order=1, the newest tab with order=3, and a size picked on the hot tab must
 * reach the newest tab's query once that tab is shown again.
 */
package com.a3733.gamebox.ui.index.mod;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.AppStartTest;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** Mod games, in a hot and a newest tab that share one size filter. */
@RunWith(RobolectricTestRunner.class)
public class ModGameListActivityTest extends WelfareScreenTest {

    @Test
    public void sizePickedOnOneTabReloadsTheOtherWhenShown() throws Exception {
        // Size choices for the filter: id 0 is the starting one, so the first queries carry
        // sizeId=0, and id 1 is the one picked later.
        answers.put(ApiEndpoints2.gameCate, "{\"code\":1,\"data\":{\"sizeCate\":[{\"id\":\"0\",\"title\":\"不限\"},"
                + "{\"id\":\"1\",\"title\":\"100MB以下\"}]}}");
        answers.put(ApiEndpoints2.modGameList, "{\"code\":1,\"data\":{\"list\":[{\"id\":\"101\",\"title\":\"Star Sea\"}]}}");
        BeanAction action = new BeanAction();
        action.setExtraId("5");
        // setup() runs the activity through its start, so the first tab sends its page 1 query
        // without any further step.
        ModGameListActivity screen = Robolectric.buildActivity(ModGameListActivity.class,
                new Intent(host, ModGameListActivity.class).putExtra(ModGameListActivity.EXTRA_BEAN_ACTION, action)).setup().get();
        idleUntil(() -> sent(ApiEndpoints2.modGameList + "?page=1&order=1&sizeId=0"));
        // Showing the second tab makes it load its own page 1; only order=3 tells its query apart
        // from the hot tab's.
        screen.viewPager.setCurrentItem(1);
        idleUntil(() -> sent(ApiEndpoints2.modGameList + "?page=1&order=3&sizeId=0"));

        // back on the hot tab the user picks a size, then turns to the newest tab again
        screen.viewPager.setCurrentItem(0);
        screen.sizeFilter.show();
        AppStartTest.findText(screen.sizeFilter, "100MB以下").performClick();
        // Picking a size reloads the visible hot tab from page 1 with the new sizeId.
        idleUntil(() -> sent(ApiEndpoints2.modGameList + "?page=1&order=1&sizeId=1"));
        screen.viewPager.setCurrentItem(1);
        // The newest tab loaded earlier with sizeId=0, so this passes only if showing it again
        // makes it ask anew with sizeId=1.
        idleUntil(() -> sent(ApiEndpoints2.modGameList + "?page=1&order=3&sizeId=1"));
    }
}
