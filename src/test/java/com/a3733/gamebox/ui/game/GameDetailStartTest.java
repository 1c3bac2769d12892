package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.a3733.cwbgamebox.ui.home.cdetail.CommonGameDetailActivity;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.etc.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class GameDetailStartTest {

    @Test
    public void gameIdOpensTheDetailScreenWithThatGame() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        GameDetailActivity.start(host, "123", "40");

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CommonGameDetailActivity.class.getName(), next.getComponent().getClassName());
        BeanGame game = (BeanGame) next.getSerializableExtra("item");
        assertEquals("123", game.getId());
        assertEquals("40", game.getClassid());
        assertEquals(0, next.getIntExtra("index", -1));
    }

    @Test
    public void emptyUrlOpensNoWebPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        WebViewActivity.start(host, "");

        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
