package com.a3733.gamebox.ui.up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiEndpoints;
import server.ApiServer;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.AppStartTest;
import com.a3733.gamebox.ui.WelfareScreenTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A UP game (class 40, 街机合集) opens the UP detail: its header, 立即下载, tabs and pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UpGameDetailTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        WelfareScreenTest.resetTapGuards();
        server = ApiServer.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url());
    }

    @After
    public void tearDown() throws Exception {
        // Requests still on their way are answered before the base URL is cleared and the server
        // stopped.
        WelfareScreenTest.settleRequests();
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.stop();
    }

    @Test
    public void upGameOpensItsDetailWithHeaderButtonAndPages() throws Exception {
        // as the classify list's row does for a game of class 40 (ClassifyGameListAdapter); its rows are all
        // separator lines for now (ClassifyChildFragment marks every game VIEW_TYPE_LINE), so the start is called here
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BeanGame game = new BeanGame();
        game.setId("105");
        game.setClassid("40");
        UpGameDetailActivity.start(host, game);
        ActivityController<UpGameDetailActivity> screen = Robolectric.buildActivity(UpGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible();
        UpGameDetailActivity detail = screen.get();
        // Waiting until page 0's view exists means the fragments are attached before any sizes are
        // read.
        AppStartTest.idleUntil(() -> detail.mPagerAdapter.getCount() == 3
                && detail.mPagerAdapter.getItem(0).getView() != null);
        WelfareScreenTest.report(detail, "UpGameDetailActivity");
        assertEquals("街机合集", detail.tvGameName.getText().toString());
        assertEquals("立即下载", detail.downloadButton.getText().toString());
        // the icon keeps its 64dp; the name, the button, the tabs and the pager get their room
        assertEquals(192, detail.ivGameIcon.getHeight());
        assertTrue(detail.tvGameName.getHeight() > 0 && detail.downloadButton.getHeight() > 0 && detail.mTabLayout.getHeight() > 0);
        // The h640dp qualifier gives 1920px. After the header, button and tabs, the pager must
        // still get more than 1000px.
        assertTrue(detail.mViewPager.getHeight() > 1000);
        // Ends the screen's lifecycle inside the test, before tearDown settles requests and stops
        // the server.
        screen.pause().stop().destroy();
    }
}
