/*
 * Tests the picture strip that CommonUtils2.setGameAlbum builds, and the full picture list it
 * opens. The test gives a BeanGame three big picture URLs, attaches a RecyclerView strip to a bare
 * host, and lets setGameAlbum fill it. Clicking the strip's last cell must start
 * UpGameDetailPicsActivity. That screen is built from the intent and must hold the game id and all
 * three pictures. Clicking a picture in its grid must start ImageViewerActivity.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;

import app.cloud.CommonUtils2;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.game.GameDetailTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The "more" end of a detail's picture strip opens all of the game's pictures; a picture opens the viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpGameDetailPicsActivityTest {

    @Test
    public void moreOpensAllPicturesAndOneOpensTheViewer() throws Exception {
        BeanGame game = new BeanGame();
        game.setId("9");
        BeanGame.MorepicBean pics = new BeanGame.MorepicBean();
        pics.setBig(Arrays.asList("http://localhost/1.jpg", "http://localhost/2.jpg", "http://localhost/3.jpg"));
        game.setMorepic(pics);
        // Made visible so the strip is laid out and its view holders exist when looked up by
        // position.
        Activity host = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RecyclerView strip = new RecyclerView(host);
        FrameLayout frame = new FrameLayout(host);
        frame.addView(strip);
        // The frame becomes the content view so the strip gets a real size; unlaid,
        // findViewHolderForAdapterPosition would find no holder.
        host.setContentView(frame);
        CommonUtils2.INSTANCE.setGameAlbum(host, game, strip, new ImageView(host), frame);
        // Lets the work posted by setGameAlbum run and the strip lay out its first cells.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // the strip ends with its "more" cell
        strip.scrollToPosition(strip.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The last adapter position is the more cell; its click starts the full picture list on
        // the host.
        strip.findViewHolderForAdapterPosition(strip.getAdapter().getItemCount() - 1).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        UpGameDetailPicsActivity activity = Robolectric.buildActivity(UpGameDetailPicsActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        GameDetailTest.save(activity, "UpGameDetailPics");
        assertEquals("9", activity.gameId);
        // All three URLs from morepic's big list reach the adapter.
        assertEquals(3, activity.adapter.getItems().size());

        RecyclerView grid = findGrid(activity);
        // Position 1 is the second picture; the viewer must open from a cell other than the first.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
    }

    /**
     * Takes the grid as the first child of flContent, so wrapping it in another view would make
     * the cast fail.
     */
    private static RecyclerView findGrid(Activity activity) {
        FrameLayout content = activity.findViewById(com.a3733.gamebox.R.id.flContent);
        return (RecyclerView) content.getChildAt(0);
    }
}
