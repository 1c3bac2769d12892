/*
 * Drives the gift detail screen through canned server answers: it opens the screen, waits for the
 * gift to load, takes the code, copies it from the code dialog, and then checks the prop dialog
 * that follows. The helpers answers, host, next, idleUntil and report come from WelfareScreenTest.
 */
package com.a3733.gamebox.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;

/** After a gift's code is copied, the prop dialog shows its name and code, and its button copies the code again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PropExchangeSuccessDialogTest extends WelfareScreenTest {

    @Test
    public void copiedCodeShowsThePropDialog() throws Exception {
        // The title from the cardRead answer and the cardpass from the cardGet answer are what the
        // prop dialog shows as name and code below.
        answers.put(ApiEndpoints2.cardRead, "{\"code\":1,\"data\":{\"id\":\"61\",\"title\":\"Starter pack\"}}");
        answers.put(ApiEndpoints2.cardGet, "{\"code\":1,\"data\":{\"cardpass\":\"XK-2231\"}}");
        GameGiftDetailActivity.start(host, "61", "8");
        GameGiftDetailActivity detail = next(host, GameGiftDetailActivity.class);
        // The get button is clicked only once the detail screen has its card, so the click acts on
        // loaded data.
        idleUntil(() -> detail.card != null);
        detail.btnGet.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftCodeClipDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCopy).performClick();

        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PropExchangeSuccessDialog);
        Dialog prop = ShadowDialog.getLatestDialog();
        report(prop.getWindow(), "PropExchangeSuccessDialog");
        assertEquals("道具名：Starter pack", ((TextView) prop.findViewById(R.id.tv_prop_name)).getText().toString());
        assertEquals("道具码：XK-2231", ((TextView) prop.findViewById(R.id.tv_prop_code)).getText().toString());
        TextView copy = prop.findViewById(R.id.tv_btn);
        assertEquals("复制道具码", copy.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        copy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the copy button also dismisses the prop dialog once the looper has run its
        // queued work.
        assertFalse(prop.isShowing());
    }
}
