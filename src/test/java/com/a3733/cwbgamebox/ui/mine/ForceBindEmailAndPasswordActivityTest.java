/*
 * Opens the forced email-and-password binding screen through JsBridge.showActivity("bdyx") from a
 * bare FragmentActivity. The test then checks three rules: the screen offers no way back; its
 * button posts nothing while the passwords differ; it closes only after a successful bind. The
 * dispatcher records each bindEmail form body and answers the first with code 0 and every later
 * one with code 1. Any other path gets HTTP 500. tearDown settles pending requests before clearing
 * the base URL and stopping the server.
 */
package com.a3733.cwbgamebox.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jsbridge.JsBridge;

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

/** An H5 page asks for "bdyx": email and password must be bound before the screen can close. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForceBindEmailAndPasswordActivityTest {

    private MockWebServer server;
    /**
     * bindEmail form bodies in arrival order; the list's size decides each answer.
     */
    private final List<String> binds = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().substring(1).equals(ApiEndpoints2.bindEmail)) {
                    binds.add(request.getBody().readUtf8());
                    // The size is 1 only for the first bind, which fails with "验证码错误"; each later
                    // bind succeeds with "绑定成功".
                    return new MockResponse().setBody(binds.size() == 1
                            ? "{\"code\":0,\"msg\":\"验证码错误\"}" : "{\"code\":1,\"msg\":\"绑定成功\"}");
                }
                // Any other request gets HTTP 500, so the screen has no other successful answer to
                // act on.
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    @Test
    public void bindsEmailAndPasswordAndCannotBeSkipped() throws Exception {
        Activity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new JsBridge(page).showActivity("bdyx");
        idle();
        // The bridge starts the screen from page; the intent recorded on page's shadow is used to
        // build the real activity.
        Intent intent = shadowOf(page).getNextStartedActivity();
        ForceBindEmailAndPasswordActivity screen = Robolectric.buildActivity(ForceBindEmailAndPasswordActivity.class, intent)
                .setup().get();
        idle();
        assertEquals(View.GONE, screen.binding.ivBack.getVisibility());
        // Back press must be ignored: the screen is not finishing afterwards.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        screen.binding.etEmail.setText("a@b.cn");
        screen.binding.etCode.setText("1234");
        screen.binding.etPassword.setText("secret1");
        screen.binding.etPasswordAgain.setText("secret2");
        report(screen);
        // The passwords differ, so the click must not reach the server, and binds stays empty.
        screen.binding.btn.performClick();
        idle();
        assertTrue(binds.isEmpty());

        screen.binding.etPasswordAgain.setText("secret1");
        screen.binding.btn.performClick();
        idle();
        // The form has email, code and password in that order, with "@" percent-encoded as %40.
        assertEquals(List.of("email=a%40b.cn&code=1234&password=secret1"), binds);
        // This first bind got the failure answer, so the screen stays open.
        assertFalse(screen.isFinishing());

        // Resubmitting the same fields gets the success answer, which must close the screen.
        screen.binding.btn.performClick();
        idle();
        assertEquals(2, binds.size());
        assertTrue(screen.isFinishing());
    }

    private static void report(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        // A fixed file name, so each run overwrites the previous screenshot.
        try (FileOutputStream out = new FileOutputStream("target/screens/ForceBindEmail.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Same pacing as the login test: 5 rounds of a 40 ms real sleep plus 700 ms of main looper
     * time, then the pending requests are settled.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // and the requests sent meanwhile have their answers
    }
}
