/*
 * Checks rules kept by the beans: a server's countdown measured from its stamped start time, a
 * game's type text and news time, and share info that prefers the caller's text over the server's.
 */
package com.a3733.gamebox.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.ShareBean;

@RunWith(RobolectricTestRunner.class)
public class BeanRulesTest {

    @Test
    public void serverCountdownRunsFromTheStampedTime() {
        BeanServer server = new BeanServer();
        server.setCountdownSecond(100);
        assertEquals(100, server.getRealCountdownSecond());

        // Stamped 30 s ago: 100 − 30 = 70 seconds left, with 68 allowed for time spent and
        // rounding between stamping and reading.
        server.setInitTimeMillis(System.currentTimeMillis() - 30_000);
        long left = server.getRealCountdownSecond();
        assertTrue(left <= 70 && left >= 68);

        // Stamped 200 s ago: 100 − 200 = −100, so the count goes below zero rather than stopping
        // at zero.
        server.setInitTimeMillis(System.currentTimeMillis() - 200_000);
        assertTrue(server.getRealCountdownSecond() < 0);
    }

    @Test
    public void gameTypeTextKeepsTheFirstTypes() {
        BeanGame game = new BeanGame();
        assertEquals("", game.getTypeStr(2));
        game.setType(Arrays.asList("RPG", "卡牌", "策略"));
        // The limit keeps the first types in order, joined by one space; with no types set the
        // result is empty.
        assertEquals("RPG 卡牌", game.getTypeStr(2));
        assertEquals("RPG", game.getTypeStr(1));

        game.setNewstime("1700000000");
        assertEquals(1700000000L, game.getNewstimeLong());
        // An empty news time reads as 0.
        game.setNewstime("");
        assertEquals(0, game.getNewstimeLong());
    }

    @Test
    public void shareInfoTakesTheCallersTextWhenGiven() {
        JBeanShareInfo.Data data = new JBeanShareInfo.Data();
        data.setTitle("server title");
        data.setDesc("server desc");
        data.setUrl("https://example.com/s");
        data.setTitleImg("https://example.com/t.png");

        ShareBean plain = data.getShareInfo();
        assertEquals("server title", plain.getTitle());
        assertEquals("server desc", plain.getText());
        assertEquals("https://example.com/t.png", plain.getIcon());

        // A given title replaces the server's, while an empty text keeps the server's description;
        // the URL stays the server's.
        ShareBean own = data.getShareInfo("page title", "");
        assertEquals("page title", own.getTitle());
        assertEquals("server desc", own.getText());
        assertEquals("https://example.com/s", own.getUrl());
    }
}
