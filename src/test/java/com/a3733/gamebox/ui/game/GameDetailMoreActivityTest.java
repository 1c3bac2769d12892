/*
 * Builds a game with three tool tabs and starts the more screen from a plain host activity with
 * the from-my-games flag set. It then builds the screen from the intent the host recorded, so the
 * screen runs on exactly the extras the start method packed. The test checks that the flag arrived
 * and that the grid laid out one sized cell per tab.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A game's "more" screen from my games: its tool entries in a grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameDetailMoreActivityTest {

    /**
     * Makes one tab bean from an action number and a title, so each entry in the game's tab list
     * differs only in those two fields.
     */
    private static BeanGame.BeanBtTab tab(int action, String title) {
        BeanGame.BeanBtTab tab = new BeanGame.BeanBtTab();
        tab.setAction(action);
        tab.setTitle(title);
        return tab;
    }

    @Test
    public void toolEntriesOfTheGameShow() throws Exception {
        BeanGame game = new BeanGame();
        game.setId("3");
        game.setTitle("Star Quest");
        game.setTabList(Arrays.asList(tab(3, "开服表"), tab(4, "返利"), tab(2, "小号回收")));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        GameDetailMoreActivity.start(host, game, true);

        Intent next = shadowOf(host).getNextStartedActivity();
        GameDetailMoreActivity activity = Robolectric.buildActivity(GameDetailMoreActivity.class, next).setup().visible().get();
        // Half a second of main-looper time lets posted layout and adapter work run before the
        // grid is measured and saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        GameDetailTest.save(activity, "GameDetailMore");
        assertTrue(activity.fromMyGame);
        RecyclerView grid = (RecyclerView) ((FrameLayout) activity.findViewById(R.id.flContent)).getChildAt(0);
        // Three children match the three tabs set on the game; a height above zero shows the first
        // cell was laid out, not only bound.
        assertEquals(3, grid.getChildCount());
        assertTrue(grid.getChildAt(0).getHeight() > 0);
    }
}
