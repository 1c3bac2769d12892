package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.ui.WelfareScreenTest;

/** Choosing the game to buy a sub-account of: the search box searches the games by what is typed. */
@RunWith(RobolectricTestRunner.class)
public class XiaoHaoChooseGameActivityTest extends WelfareScreenTest {

    /** Typing a name quickly searches once typing stops, for the whole name. */
    @Test
    public void quickTypingSearchesTheFinalText() throws Exception {
        XiaoHaoChooseGameActivity screen = Robolectric.buildActivity(XiaoHaoChooseGameActivity.class,
                new Intent(host, XiaoHaoChooseGameActivity.class)).setup().get();
        settleRequests();
        for (String text : new String[] {"S", "St"}) {
            screen.etSearch.setText(text);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settleRequests();
        assertEquals(ApiEndpoints2.xiaohaoGameList + "?keyword=St&page=1&token=t0k", requests.get(requests.size() - 1));
    }
}
