/*
 * Drives the login screen, and the screens it opens, against a MockWebServer whose dispatcher
 * answers SMS send, password reset and account check, and records each form body in order. setUp
 * clears the tap time and the saved settings, then points the API base URL at the server. tearDown
 * settles pending requests before it removes the URL and shuts the server down. Each test opens
 * screens with Robolectric, taps views and calls idle() so looper and network work finish. It then
 * asserts on started intents, toasts and recorded forms, and report() writes screenshots under
 * target/screens.
 */
package com.a3733.gamebox.ui.account;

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
import android.widget.EditText;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.cwbgamebox.ui.login.HwForgetPwdCheckAccountActivity;
import com.a3733.gamebox.R;

import manager.AppSettings;
import manager.UserManager2;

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

/** The password screen as the SMS screen opens it: forgot password, register and WeChat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {

    private MockWebServer server;
    /**
     * Both lists are written on the server's dispatch threads and read on the test thread, so
     * copy-on-write lists are used.
     */
    private final List<String> resets = new CopyOnWriteArrayList<>();
    private final List<String> smsSent = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // a new run of the app: no tap has gone through yet
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        // The field is made accessible before the write; the null target works only because the
        // field is static.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        // nor the settings a run against the stand-in server kept (its hw channel sends forgot password elsewhere)
        AppSettings.getInstance().saveConfig("{}");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath starts with "/", so it is dropped before the compare with the endpoint
                // constant.
                if (request.getPath().substring(1).equals(ApiEndpoints2.smsSend)) {
                    smsSent.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"code\":1,\"msg\":\"验证码已发送\"}");
                }
                if (request.getPath().substring(1).equals(ApiEndpoints2.resetPassword)) {
                    resets.add(request.getBody().readUtf8());
                    // the code the SMS carried is 2468
                    return new MockResponse().setBody(!smsSent.isEmpty() && resets.get(resets.size() - 1).contains("code=2468&")
                            ? "{\"code\":1,\"msg\":\"密码已重置\"}" : "{\"code\":0,\"msg\":\"验证码错误\"}");
                }
                if (request.getPath().substring(1).equals(ApiEndpoints2.checkUserInfo)) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"userName\":\"alice\"}}");
                }
                // Any other endpoint gets a 500 status.
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
        // From here until tearDown, every API call made through ApiEndpoints goes to this server.
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Clears any channel config a test stored, such as the hw flag, so the next test starts
        // with empty settings.
        AppSettings.getInstance().saveConfig("{}");
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        // The base URL is cleared and the server shut down only after pending requests have
        // settled, so they are still answered here.
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    @Test
    public void forgotPasswordResetsByPhoneAndWechatTellsItIsMissing() throws Exception {
        // The "name" extra carries the phone number the way the SMS screen passes it; the reset
        // screen later shows it already filled in.
        Intent fromSmsScreen = new Intent().putExtra("name", "13800000000");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, fromSmsScreen).setup().get();
        idle();

        login.findViewById(R.id.btnTPLoginWechat).performClick();
        idle();
        // No WeChat app is installed under Robolectric, so the button only shows this toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.btnForgotPassword).performClick();
        idle();
        // getNextStartedActivity takes the intent off the queue, so later calls see only the
        // intents started after it.
        Intent reset = shadowOf(login).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());

        login.openQuickRegister();
        // The register screen is started for a result, so its intent comes from the for-result
        // queue, not from getNextStartedActivity.
        Intent register = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        report(Robolectric.buildActivity(RegisterActivity.class, register).setup().get(), "Register");

        // Built from the intent captured above, so the reset screen receives the phone extra.
        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        idle();
        assertEquals("13800000000", ((EditText) screen.findViewById(R.id.etPhone)).getText().toString());
        screen.findViewById(R.id.btnGetCode).performClick();
        idle();
        assertEquals(1, smsSent.size());
        // The form starts with phone, smsType 4 and country code 86 in that order; startsWith
        // allows the fields that follow.
        assertTrue(smsSent.get(0).startsWith("phone=13800000000&smsType=4&code=86"));
        // After a send that succeeded, the get-code button stays disabled.
        assertFalse(screen.findViewById(R.id.btnGetCode).isEnabled());
        ((EditText) screen.findViewById(R.id.etSecurityCode)).setText("1234");
        ((EditText) screen.findViewById(R.id.etPassword)).setText("secret1");
        report(screen, "ResetPassword");
        screen.findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals(1, resets.size());
        // The first try sends code 1234, which the dispatcher refuses. The server's message
        // becomes the toast, and the screen stays open.
        assertTrue(resets.get(0).contains("phone=13800000000&code=1234&countryCode=86&password=secret1"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.etSecurityCode)).setText("2468");
        // The second try carries 2468 after an SMS was sent, so the reset passes and the screen
        // finishes.
        screen.findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals(2, resets.size());
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onTheHwChannelForgotPasswordChecksTheAccountFirst() throws Exception {
        // With is_hw_channel set, forgot password opens an account check screen before the reset
        // screen.
        AppSettings.getInstance().saveConfig("{\"is_hw_channel\":true}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("name", "alice"))
                .setup().get();
        idle();
        login.findViewById(R.id.btnForgotPassword).performClick();
        idle();
        Intent intent = shadowOf(login).getNextStartedActivity();
        HwForgetPwdCheckAccountActivity check = Robolectric.buildActivity(HwForgetPwdCheckAccountActivity.class, intent)
                .setup().get();
        idle();
        check.binding.etAccount.setText("alice");
        report(check, "HwForgetPwdCheckAccount");
        // The check calls checkUserInfo, which answers with a userName. The asserted extra equals
        // both the typed account and that userName, so either source passes.
        check.binding.btn.performClick();
        idle();
        Intent reset = shadowOf(check).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("alice", reset.getStringExtra(ResetPasswordActivity.EXTRA_PHONE_NUM));
        assertTrue(check.isFinishing());
    }

    @Test
    public void theSavedAccountFillsTheNameAndLeavesNoPasswordInTheSettingsFile() throws Exception {
        // Stores an account with its password, then opens login with no extras, so the name can
        // only come from the saved account.
        UserManager2.getInstance().setSavedAccount("alice", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        assertEquals("alice", ((EditText) login.findViewById(R.id.etUsername)).getText().toString());
        String settings = login.getSharedPreferences("user_settings", Activity.MODE_PRIVATE).getAll().toString();
        // The message argument prints the whole settings map if the password string is found in
        // it.
        assertFalse(settings, settings.contains("secret1"));
    }

    @Test
    public void aSignedInAccountPickedFromTheHistoryFillsItsPassword() throws Exception {
        // visible() attaches the window, so the popup opened by the selector button can be shown.
        manager.LoginHistoryManager.getInstance().save("alice", "secret12", null); // as a password sign-in keeps it
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        login.findViewById(R.id.btnUserSelector).performClick();
        idle();
        // popupWindow exists only after the selector click; its content view holds the history
        // list.
        androidx.recyclerview.widget.RecyclerView history = login.popupWindow.getContentView().findViewById(R.id.rvShowUserLoginHistroy);
        // The list is laid out so that row 0 exists before it is tapped.
        com.a3733.gamebox.ui.WelfareScreenTest.layout(history);
        history.getChildAt(0).performClick();
        assertEquals("alice", ((EditText) login.findViewById(R.id.etUsername)).getText().toString());
        assertEquals("secret12", ((EditText) login.findViewById(R.id.etPassword)).getText().toString());
    }

    /**
     * Runs five rounds. Each round sleeps 40 ms of real time so that background threads can
     * deliver, then advances the main looper 700 ms of its clock: 3.5 s of looper time for 200 ms
     * of wall time.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // and the requests sent meanwhile have their answers
    }

    private static void report(Activity activity, String name) throws Exception {
        // The decor view must already be laid out, because Bitmap.createBitmap rejects a width or
        // height of zero.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is ignored; a later run overwrites the file of the same name.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
