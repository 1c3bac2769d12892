/*
 * Drives the SMS login screen's 密码登录 link into HwLoginActivity, then runs a password login, a
 * registration and an SMS login in turn against a MockWebServer. The server's dispatcher records
 * each request as "path?form body" in a shared list, and the sent helper searches that list. setUp
 * resets the click timestamp in ClickUtils, starts the server, points ApiEndpoints at it and saves
 * a config with the hw channel flags on. tearDown logs out, clears the config and settles pending
 * requests before the base URL is removed and the server stops. The helpers idle the main looper,
 * find a clickable view by its text and save screenshots under target/screens.
 */
package com.a3733.cwbgamebox.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;

import manager.AppSettings;
import manager.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import util.ClickUtils;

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
import org.robolectric.shadows.ShadowToast;

/** On the hw channel the SMS screen's 密码登录 opens HwLoginActivity: password login, SMS login and registration. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HwLoginActivityTest {

    /**
     * Answer body for a successful login and for both register endpoints: code 1 with a user id, a
     * username and a token.
     */
    private static final String USER = "{\"code\":1,\"data\":{\"userId\":\"7\",\"username\":\"alice01\",\"token\":\"t0k\"}}";
    private MockWebServer server;
    /**
     * A CopyOnWriteArrayList because the dispatcher appends on MockWebServer's threads while the
     * test thread reads the list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // lastClickTime is a private static field, so setLong takes a null receiver; zeroing it
        // keeps click timing from an earlier test from carrying into this one.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Drops the leading slash so the path compares equal to the relative ApiEndpoints2
                // constants joined to the base URL "/".
                String path = request.getPath().substring(1);
                requests.add(path + "?" + request.getBody().readUtf8());
                if (path.equals(ApiEndpoints2.login)) {
                    // The current request is already in the list, so the first login counts 1 and
                    // gets code 0 with "密码错误"; the second counts 2 and gets USER.
                    long logins = requests.stream().filter(r -> r.startsWith(ApiEndpoints2.login + "?")).count();
                    return new MockResponse().setBody(logins == 1 ? "{\"code\":0,\"msg\":\"密码错误\"}" : USER);
                }
                if (path.equals(ApiEndpoints2.register) || path.equals(ApiEndpoints2.registerNew)) {
                    return new MockResponse().setBody(USER);
                }
                // Every other endpoint gets a successful empty list, so the screens' side requests
                // don't fail.
                return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        // The SMS screen only opens HwLoginActivity with these hw channel flags set.
        AppSettings.getInstance().saveConfig("{\"is_hw_channel\":true,\"hw_login\":true}");
    }

    @After
    public void tearDown() throws Exception {
        // Logging out keeps a signed-in user from leaking into later tests.
        UserManager.getInstance().logout(null);
        AppSettings.getInstance().saveConfig("{}");
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    @Test
    public void passwordLoginThenRegisterAndSmsLogin() throws Exception {
        LoginVerifyCodeActivity sms = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        idle();
        View toPassword = findText(sms.getWindow().getDecorView(), sms.getString(R.string.password_login));
        assertNotNull(toPassword);
        toPassword.performClick();
        idle();
        // getNextStartedActivity consumes the intent; HwLoginActivity is then built from it so it
        // receives whatever the SMS screen put in.
        Intent intent = shadowOf(sms).getNextStartedActivity();
        assertEquals(HwLoginActivity.class.getName(), intent.getComponent().getClassName());

        HwLoginActivity login = Robolectric.buildActivity(HwLoginActivity.class, intent).setup().get();
        idle();
        login.binding.etAccount.setText("alice01");
        login.binding.etPassword.setText("secret1");
        // The privacy box is still unchecked, so this click must send nothing and only show the
        // check_user_privacy toast.
        login.binding.btnLogin.performClick();
        idle();
        assertEquals(sms.getString(R.string.check_user_privacy), ShadowToast.getTextOfLatestToast());
        login.binding.cbCheck.setChecked(true);
        idle();
        report(login, "HwLogin");
        // First real attempt: the server answers with the password error, so the screen has to
        // stay open.
        login.binding.btnLogin.performClick();
        idle();
        assertTrue(sent(ApiEndpoints2.login, "username=alice01&password=secret1"));
        assertFalse(login.isFinishing());
        // Second attempt gets USER, so the user is signed in and the screen finishes.
        login.binding.btnLogin.performClick();
        idle();
        assertTrue(UserManager.getInstance().isLogin());
        assertTrue(login.isFinishing());
        UserManager.getInstance().logout(null);

        HwLoginActivity register = Robolectric.buildActivity(HwLoginActivity.class).setup().get();
        // Switching to register mode shows the repeat-password row and hides the verification code
        // row.
        register.binding.tvChangeMode.performClick();
        assertEquals(View.VISIBLE, register.binding.llPassWordAgain.getVisibility());
        assertEquals(View.GONE, register.binding.llVerificationCode.getVisibility());
        register.binding.etAccount.setText("bobby01");
        register.binding.etPassword.setText("secret2");
        register.binding.etPasswordAgain.setText("secret3");
        register.binding.cbCheck.setChecked(true);
        register.binding.btnLogin.performClick();
        idle();
        // Mismatched passwords put the error on the repeat field; the test then corrects it and
        // submits again.
        assertEquals(register.getString(R.string.the_two_passwords_are_inconsistent), register.binding.etPasswordAgain.getError().toString());
        register.binding.etPasswordAgain.setText("secret2");
        report(register, "HwLogin-register");
        register.binding.btnLogin.performClick();
        idle();
        assertTrue(sent(ApiEndpoints2.register, "username=bobby01&password=secret2"));
        assertTrue(register.isFinishing());
        UserManager.getInstance().logout(null);

        HwLoginActivity code = Robolectric.buildActivity(HwLoginActivity.class).setup().get();
        // SMS mode shows the code row and hides the password field.
        code.binding.tvSmsLogin.performClick();
        assertEquals(View.VISIBLE, code.binding.llVerificationCode.getVisibility());
        assertEquals(View.GONE, code.binding.etPassword.getVisibility());
        code.binding.etAccount.setText("13800000000");
        code.binding.etCode.setText("1234");
        code.binding.cbCheck.setChecked(true);
        idle();
        report(code, "HwLogin-sms");
        code.binding.btnLogin.performClick();
        idle();
        // SMS login is expected on the registerNew endpoint, with the phone and code as the form.
        assertTrue(sent(ApiEndpoints2.registerNew, "phone=13800000000&code=1234"));
        assertTrue(code.isFinishing());
    }

    private boolean sent(String path, String form) {
        // Matching on path plus "?" keeps one endpoint from matching a longer path that starts
        // with the same text.
        return requests.stream().anyMatch(r -> r.startsWith(path + "?") && r.contains(form));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string. It then climbs
     * to the nearest clickable ancestor, because a label is often inside a clickable container. If
     * no ancestor is clickable it returns the TextView itself, and it returns null when nothing
     * matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View v = view;
            // The climb stops at the decor view, whose parent is not a View.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.isClickable() ? v : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each of the 5 rounds sleeps 40 ms of real time so network threads can progress, then
     * advances the paused main looper 700 ms. That is 200 ms real and 3.5 s looper time in all,
     * before the pending requests are settled.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // and the requests sent meanwhile have their answers
    }

    private static void report(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Relies on setup() having laid out the decor view, since createBitmap needs a positive
        // width and height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
