/*
 * Extends WelfareScreenTest, whose answers map supplies the canned userInfoEx reply. Opens the
 * real-name screen twice from view intents, the first link with a package name and the second
 * without one, and waits for each screen to finish. Then checks that the application sent exactly
 * one broadcast, aimed at the named package and carrying the real name.
 */
package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.ui.WelfareScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A game's link asks for the user's real-name check: the result goes to the package the link names, and to no other app. */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthenticationActivityTest extends WelfareScreenTest {

    @Test
    public void theResultGoesOnlyToTheNamedPackage() throws Exception {
        answers.put(ApiEndpoints2.userInfoEx, "{\"code\":1,\"data\":{\"authStatus\":2,\"isAdult\":0,\"idCard\":\"110101199001011234\",\"realName\":\"张三\"}}");
        // Both links carry the same action; only the first names a package, so only the first may
        // lead to a broadcast.
        check("a3733://realname?action=com.example.game.AUTH&packageName=com.example.game");
        check("a3733://realname?action=com.example.game.AUTH");
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // A count of 1 shows that the link without a package sent nothing.
        assertEquals(1, sent.size());
        assertEquals("com.example.game", sent.get(0).getPackage());
        assertEquals("张三", sent.get(0).getStringExtra("rn"));
    }

    private void check(String link) throws Exception {
        RealNameAuthenticationActivity screen = Robolectric.buildActivity(RealNameAuthenticationActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // The screen finishing marks the end of its check.
        idleUntil(screen::isFinishing);
    }
}
