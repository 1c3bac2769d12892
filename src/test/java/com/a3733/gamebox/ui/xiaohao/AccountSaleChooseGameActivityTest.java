/*
 * Runs the game picker for selling a sub-account against WelfareScreenTest's canned answers. One
 * test loads two games and checks that a tapped row finishes the screen with that game as its
 * result. The other types quickly and checks that only the final text is searched. answers, host,
 * requests, row, report, image, settleRequests and idleUntil all come from WelfareScreenTest.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** Choosing the game to sell a sub-account of: rows of the user's games with their sub-account counts; a row goes back with its game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSaleChooseGameActivityTest extends WelfareScreenTest {

    @Test
    public void tappedGameGoesBackToTheSaleForm() throws Exception {
        // The first game has a 64 by 64 icon; the second, id "10", has none.
        answers.put(ApiEndpoints2.getGameList, "{\"code\":1,\"data\":{\"list\":["
                + "{\"gameId\":\"9\",\"gameName\":\"Star Sea\",\"xhCount\":\"2\",\"gameIcon\":\"" + image(64, 64) + "\"},"
                + "{\"gameId\":\"10\",\"gameName\":\"Iron Road\",\"xhCount\":\"1\"}]}}");
        AccountSaleChooseGameActivity screen = Robolectric.buildActivity(AccountSaleChooseGameActivity.class,
                new Intent(host, AccountSaleChooseGameActivity.class)).setup().get();
        idleUntil(() -> screen.adapter.getItems().size() == 2);
        report(screen, "AccountSaleChooseGameActivity");

        // Row 1 is the second game, so the result must carry game id "10".
        row(screen.recyclerView, screen.adapter, 1).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("10", ((JBeanAccountSaleChooseGameList.GameBean) shadowOf(screen).getResultIntent()
                .getSerializableExtra("game_bean")).getGameId());
    }

    /** Typing a name quickly searches once typing stops, for the whole name. */
    @Test
    public void quickTypingSearchesTheFinalText() throws Exception {
        AccountSaleChooseGameActivity screen = Robolectric.buildActivity(AccountSaleChooseGameActivity.class,
                new Intent(host, AccountSaleChooseGameActivity.class)).setup().get();
        // Settling the screen's first load before typing keeps that load from being the last
        // recorded request.
        settleRequests();
        for (String text : new String[] {"S", "St", "Sta"}) {
            screen.etSearch.setText(text);
        }
        // 300 ms of looper time pass after the last keystroke, after which a single search for
        // "Sta" is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settleRequests();
        // The last recorded request must carry page 1, keyword Sta and the logged-in token.
        assertEquals(ApiEndpoints2.getGameList + "?page=1&keyword=Sta&token=t0k", requests.get(requests.size() - 1));
    }
}
