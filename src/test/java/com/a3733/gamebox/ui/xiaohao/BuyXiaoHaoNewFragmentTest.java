/*
 * Tests the buy page inside the trade tab against a MockWebServer that records the form of each
 * trade-list request. The server gives one trade for page 1, none after, and a type list for every
 * other path. The first test hands a game to a freshly added tab and checks that the first
 * trade-list request already carries it and that the page shows it as the chosen game. The second
 * toggles between list and grid and delivers a picked game through onActivityResult while the list
 * shows. It then checks that the grid, shown again, makes its own page-1 request for that game.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import com.a3733.gamebox.bean.BeanGame;

/** The trade tab's buy page: a game handed over before the page exists filters its first load. */
@RunWith(RobolectricTestRunner.class)
public class BuyXiaoHaoNewFragmentTest {

    /**
     * Page 1 of any trade list: one trade titled Lv 60, which the adapter checks read back.
     */
    private static final String ONE_TRADE = "{\"code\":1,\"data\":{\"list\":["
            + "{\"id\":5,\"title\":\"Lv 60\",\"price\":12.5,\"images\":[],\"gameArea\":\"S1\"}]}}";
    private static final String NO_TRADES = "{\"code\":1,\"data\":{\"list\":[]}}";
    /**
     * Served for every path except the trade list.
     */
    private static final String TYPES = "{\"code\":1,\"data\":{\"classList\":[{\"id\":\"3\",\"title\":\"RPG\"}]}}";

    private MockWebServer server;
    /** The form of each trade-list request, in order; page 1 holds one trade, later pages none. */
    private final List<String> tradeRequests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read once into form because reading consumes the buffer; the same
                // string is then both recorded and matched.
                String form = request.getBody().readUtf8();
                if (request.getPath().endsWith(ApiEndpoints2.tradeList)) {
                    tradeRequests.add(form);
                    // Requiring page=1& at the start means page must be the first field, as the
                    // first-load assertion expects.
                    return new MockResponse().setBody(form.startsWith("page=1&") ? ONE_TRADE : NO_TRADES);
                }
                return new MockResponse().setBody(TYPES);
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        // The base URL is cleared only after pending requests have settled on this server.
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Polls for up to ten seconds, running only tasks already due on the main looper without
     * moving its clock, and fails when time runs out.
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
    public void gameHandedToTheTradeTabBeforeItsPageExistsFiltersTheFirstLoad() throws Exception {
        BeanGame game = new BeanGame();
        game.setId("77");
        game.setTitle("Dragon");
        // A plain FragmentActivity hosts the tab; commitNow adds it synchronously so its views
        // exist before the game is handed over.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainXiaoHaoNewFragment tab = MainXiaoHaoNewFragment.newInstance(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The game arrives right after the tab is added, before the buy page has loaded anything.
        tab.buyXiaoHaoWithGame(game);

        BuyXiaoHaoNewFragment fragment = tab.buyFragment;
        // listAdapter stays null until the buy page sets it up, so it is checked before its items.
        idleUntil(() -> fragment.listAdapter != null && fragment.listAdapter.getItems().size() == 1);
        // The very first trade-list request is page 1 and includes gameId=77, so an unfiltered
        // first load followed by a filtered one would fail here.
        assertTrue(tradeRequests.get(0), tradeRequests.get(0).startsWith("page=1&isMine=0&type=1&platform=0"));
        assertTrue(tradeRequests.get(0), tradeRequests.get(0).contains("gameId=77"));
        // The chosen game shows in the green chip, and the search prompt is hidden in its place.
        assertEquals("Dragon", fragment.tvChooseGameGreen.getText().toString());
        assertEquals(View.VISIBLE, fragment.llChooseGameGreen.getVisibility());
        assertEquals(View.GONE, fragment.tvSearchGame.getVisibility());
        assertEquals("Lv 60", fragment.listAdapter.getItems().get(0).getTitle());
    }

    /** Grid loaded, back to the list, a game picked there: the grid shown again loads for that game. */
    @Test
    public void gridShownAgainAfterAGameIsPickedLoadsForThatGame() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainXiaoHaoNewFragment tab = MainXiaoHaoNewFragment.newInstance(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        BuyXiaoHaoNewFragment fragment = tab.buyFragment;
        idleUntil(() -> fragment.listAdapter != null && fragment.listAdapter.getItems().size() == 1);
        com.a3733.gamebox.ui.WelfareScreenTest.resetTapGuards();
        fragment.ivTradeChangeView.performClick(); // the grid's first load
        // The grid has its own adapter, separate from the list's, and gets page 1's single trade.
        idleUntil(() -> fragment.staggeredAdapter != null && fragment.staggeredAdapter.getItems().size() == 1);
        com.a3733.gamebox.ui.WelfareScreenTest.resetTapGuards();
        fragment.ivTradeChangeView.performClick(); // back to the list, already loaded
        BeanGame game = new BeanGame();
        game.setId("77");
        game.setTitle("Dragon");
        // Delivers a picked game under the game_bean extra while the list is showing.
        fragment.onActivityResult(1, 1, new android.content.Intent().putExtra("game_bean", game));
        // The list reloads page 1 for game 77 exactly once.
        idleUntil(() -> tradeRequests.stream().filter(f -> f.startsWith("page=1&") && f.contains("gameId=77")).count() == 1);
        com.a3733.gamebox.ui.WelfareScreenTest.resetTapGuards();
        fragment.ivTradeChangeView.performClick(); // the grid again
        // A second page-1 request for 77 shows that the grid reloads for the game instead of
        // keeping its earlier unfiltered items.
        idleUntil(() -> tradeRequests.stream().filter(f -> f.startsWith("page=1&") && f.contains("gameId=77")).count() == 2);
    }
}
