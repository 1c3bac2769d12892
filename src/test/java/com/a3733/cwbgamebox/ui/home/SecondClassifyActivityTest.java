/*
 * Routes action 1041 with a top category and a subcategory through ActionRouter2, then checks the
 * classify screen it opens against a local MockWebServer. The dispatcher records each request as
 * its path plus "?" plus its form body. It answers the category call with CATES, the hot sort's
 * first page with GAMES, and everything else with an empty list. The test waits for the sort tabs,
 * checks the first tab's two games and its request, then switches to the second tab. Last, it taps
 * chips in the category drawer, checking the title and the filtered request after each tap.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseRecyclerFragment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.a3733.cwbgamebox.ui.home.classify.SecondClassifyNewActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.WelfareScreenTest;

import manager.UserManager2;

/** Action 1041 opens the classify screen at a category, with one tab per sort and the size filter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondClassifyActivityTest {

    /**
     * Three top categories, of which id 1 holds subcategories 11 and 12, plus two sizes and two
     * sorts; the two sort_list entries are what give the pager its two tabs.
     */
    private static final String CATES = "{\"code\":1,\"data\":{\"list\":[{\"id\":0,\"title\":\"全部\",\"list\":[]},"
            + "{\"id\":1,\"title\":\"角色\",\"list\":[{\"id\":11,\"title\":\"仙侠\"},{\"id\":12,\"title\":\"武侠\"}]},"
            + "{\"id\":2,\"title\":\"策略\",\"list\":[{\"id\":21,\"title\":\"卡牌\"}]}],"
            + "\"size_list\":[{\"id\":\"0\",\"title\":\"不限\"},{\"id\":\"1\",\"title\":\"100M以下\"}],"
            + "\"sort_list\":[{\"id\":\"hot\",\"title\":\"热门\"},{\"id\":\"new\",\"title\":\"最新\"}]}}";
    /**
     * Returned only for the hot sort's first page, so the first tab gets two rows and any other
     * tab or page gets the empty list.
     */
    private static final String GAMES = "{\"code\":1,\"data\":{\"list\":[{\"id\":\"5\",\"classid\":\"1\",\"title\":\"Sword\"},"
            + "{\"id\":\"6\",\"classid\":\"1\",\"title\":\"Blade\"}]}}";

    private MockWebServer server;
    /**
     * Copy-on-write because the dispatcher adds from the server's threads while the test reads on
     * the main thread.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Appending the form body lets POST parameters be matched like a query; a cateGame
                // call with body sortId=hot&sizeId=0&ids=11&mPage=1 is recorded as "/" + cateGame
                // + "?sortId=hot&sizeId=0&ids=11&mPage=1".
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                if (path.startsWith("/" + ApiEndpoints2.allCate)) {
                    return new MockResponse().setBody(CATES);
                }
                // Both the prefix and the mPage=1 ending must match, so the new sort and later
                // pages fall through to the empty list.
                if (path.startsWith("/" + ApiEndpoints2.cateGame + "?sortId=hot&") && path.endsWith("&mPage=1")) {
                    return new MockResponse().setBody(GAMES);
                }
                return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        // From here on, every API call the screen makes goes to this server.
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Runs the main looper, then polls every 10 ms and runs it again each time, until the
     * condition holds or 10 seconds pass; the closing assertion fails the test on timeout. Replies
     * arrive on other threads, so the looper has to be run over and over to deliver their
     * callbacks.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void action1041OpensTheCategoryWithSortTabsAndSizeFilter() throws Exception {
        // Set before the screen is built, so the first-visit state is already past when the screen
        // starts.
        UserManager2.getInstance().putBoolean("is_first_enter_second_classify", false);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1041);
        action.setBasisId("1");
        action.setExtraId("11");
        // Basis id 1 picks the top category and extra id 11 the subcategory; the caller only
        // records the started intent, which is then used to build the screen.
        ActionRouter2.dispatchAction(caller, action);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(SecondClassifyNewActivity.class.getName(), intent.getComponent().getClassName());

        SecondClassifyNewActivity screen = Robolectric.buildActivity(SecondClassifyNewActivity.class, intent).setup().visible().get();
        idleUntil(() -> screen.adapterViewPager.getCount() == 2);
        assertEquals(2, screen.tabLayout.getTabCount());
        // The title shows the subcategory picked by extra id 11, not the top category.
        assertEquals("仙侠", screen.binding.tvTitle.getText().toString());
        HMBaseRecyclerFragment hot = (HMBaseRecyclerFragment) screen.adapterViewPager.getItem(0);
        // The fragment's recycler view and adapter exist only once its view is made, so both are
        // null-checked before the item count is read.
        idleUntil(() -> hot.recyclerView != null && hot.recyclerView.getAdapter() != null
                && ((HMBaseAdapter<?>) hot.recyclerView.getAdapter()).getItems().size() == 2);
        // The expected parameters are hot sort, size 0 from the first size_list entry, ids 11 and
        // page 1; passing the request list as the message prints every request on failure.
        assertTrue(requests.toString(), requests.contains("/" + ApiEndpoints2.cateGame + "?sortId=hot&sizeId=0&ids=11&mPage=1"));
        // back, search and my games stand in the title bar (the first visit's category panel is left closed here)
        WelfareScreenTest.report(screen, "SecondClassifyNewActivity");
        assertTrue(screen.binding.ivBack.getDrawable() != null && screen.binding.ivMyGame.getDrawable() != null);

        // Moving to the second tab makes its fragment load with sortId=new, which the dispatcher
        // answers with the empty list, hence zero items below.
        screen.viewPager.setCurrentItem(1);
        HMBaseRecyclerFragment latest = (HMBaseRecyclerFragment) screen.adapterViewPager.getItem(1);
        idleUntil(() -> requests.contains("/" + ApiEndpoints2.cateGame + "?sortId=new&sizeId=0&ids=11&mPage=1"));
        assertEquals(0, ((HMBaseAdapter<?>) latest.recyclerView.getAdapter()).getItems().size());

        // the drawer's chips: the starting category's chip stays in the filter when another is picked, a second tap takes it out
        screen.binding.tvTitle.performClick();
        // Tapping the title opens the drawer; waiting for the first view holder ensures the chip
        // row is bound before its children are read.
        idleUntil(() -> screen.binding.rightRecyclerView.findViewHolderForAdapterPosition(0) != null);
        ViewGroup chips = screen.binding.rightRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tagGroup);
        assertTrue(chips.getChildAt(0).isSelected());
        // Chip 1 is subcategory 12; picking it adds it next to 11 rather than replacing it.
        chips.getChildAt(1).performClick();
        assertTrue(chips.getChildAt(0).isSelected() && chips.getChildAt(1).isSelected());
        // Moves the looper clock on by one second, so delayed work such as the title update runs
        // before the title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The titles of the selected chips are joined with "·" in chip order.
        assertEquals("仙侠·武侠", screen.binding.tvTitle.getText().toString());
        // The two ids are joined with a comma, which form encoding sends as %2C; the sort stays
        // new because the second tab is still current.
        idleUntil(() -> requests.contains("/" + ApiEndpoints2.cateGame + "?sortId=new&sizeId=0&ids=11%2C12&mPage=1"));
        // A second tap on the starting chip takes 11 out of the filter, leaving only 12 in the
        // title.
        chips.getChildAt(0).performClick();
        assertFalse(chips.getChildAt(0).isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("武侠", screen.binding.tvTitle.getText().toString());
    }
}
