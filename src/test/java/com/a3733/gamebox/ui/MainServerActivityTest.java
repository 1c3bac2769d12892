package com.a3733.gamebox.ui;

import static com.a3733.gamebox.ui.AppStartTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiEndpoints;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.index.ServerListFragment;

import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The server-opening table: 今日开服 shows the servers in a grid under a notice; 开服预告 lists them, each under its game. */
@RunWith(RobolectricTestRunner.class)
public class MainServerActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        WelfareScreenTest.resetTapGuards();
        server = ApiServer.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url());
    }

    @After
    public void tearDown() throws Exception {
        WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.stop();
    }

    /** The grid draws its first server; a game with a discount and no tags shows the discount as its one tag, however often its row is drawn. */
    @Test
    public void serversShowWithTheirGamesDiscountOnce() throws Exception {
        MainServerActivity screen = Robolectric.buildActivity(MainServerActivity.class).setup().visible().get();
        ServerListFragment today = (ServerListFragment) screen.tabAdapter.getItem(0);
        idleUntil(() -> today.adapter != null && today.adapter.getItems().size() == 3);
        assertEquals("星辰传说", ((TextView) WelfareScreenTest.row(today.recyclerView, today.adapter, 0).findViewById(R.id.tvGameName)).getText().toString());
        screen.mViewPager.setCurrentItem(1);
        ServerListFragment coming = (ServerListFragment) screen.tabAdapter.getItem(1);
        idleUntil(() -> coming.adapter != null && coming.adapter.getItems().size() == 3);
        for (int draw = 0; draw < 2; draw++) {
            coming.adapter.notifyDataSetChanged();
            View row = WelfareScreenTest.row(coming.recyclerView, coming.adapter, 0);
            assertEquals(1, ((ViewGroup) row.findViewById(R.id.layoutTag)).getChildCount());
        }
    }
}
