/*
 * Walks one signed-in user from settings into account security, then through certification, phone
 * binding, a password change and closing the account. The local server's answers depend on the
 * path and on earlier requests. The dispatcher records each request as "path?form", and the test
 * checks exact forms, each ending in the token t0k from the scripted login. setUp logs in through
 * UserManager before any screen is built; idle and open advance the main looper and wait for
 * network calls, so each step sees the previous step's answers.
 */
package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.ui.account.ResetPasswordActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import manager.UserManager;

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
import org.robolectric.shadows.ShadowDialog;

/** Settings → account security: real-name certification, binding a phone and closing the account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSafeActivityTest {

    private MockWebServer server;
    /**
     * Written from the server's dispatch thread and read on the test thread, and also read by the
     * dispatcher itself for its answers that depend on earlier requests.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // a new run of the app: no tap has gone through yet
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().substring(1);
                // Recorded before any branch, so count and requests.get(size - 1) below already
                // include this request.
                requests.add(path + "?" + request.getBody().readUtf8());
                if (path.equals(ApiEndpoints2.login)) {
                    return ok("{\"userId\":\"42\",\"username\":\"alice\",\"token\":\"t0k\"}");
                }
                if (path.equals(ApiEndpoints2.userInfoEx)) {
                    return ok("{\"authStatus\":0}");
                }
                // Only the first certification request is refused: count is 1 right after it is
                // recorded, so the second submit falls through to the success branch.
                if (path.equals(ApiEndpoints2.certification) && count(ApiEndpoints2.certification) == 1) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"身份证号码有误\"}");
                }
                // The last recorded entry is this request's own form; a reset with any code other
                // than 2468 gets code 0.
                if (path.equals(ApiEndpoints2.resetPassword) && !requests.get(requests.size() - 1).contains("code=2468&")) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"验证码错误\"}");
                }
                // The refusals above must come before this blanket success, or they would never be
                // reached.
                if (path.equals(ApiEndpoints2.certification) || path.equals(ApiEndpoints2.bindPhone)
                        || path.equals(ApiEndpoints2.cancelUser) || path.equals(ApiEndpoints2.smsSend)
                        || path.equals(ApiEndpoints2.resetPassword)) {
                    return new MockResponse().setBody("{\"code\":1,\"msg\":\"成功\"}");
                }
                // Any path not listed above gets HTTP 500.
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        // The login answer supplies the token t0k that each later form checked by the test ends
        // with.
        UserManager.getInstance().loginByPassword(null, "alice", "secret", true, null);
        // Polls up to 40 times at 50 ms, about 2 s, running main-looper work each time until
        // isLogin turns true.
        for (int i = 0; i < 40 && !UserManager.getInstance().isLogin(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(UserManager.getInstance().isLogin());
    }

    @After
    public void tearDown() throws Exception {
        // the next test's clock starts again near 0: leave no tap time ahead of it
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    private static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"code\":1,\"data\":" + data + "}");
    }

    private long count(String path) {
        // Matching path + "?" keeps a path from counting requests to another path that merely
        // begins with it.
        return requests.stream().filter(r -> r.startsWith(path + "?")).count();
    }

    @Test
    public void certifyBindPhoneAndCloseTheAccount() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        settings.findViewById(R.id.itemAccountSafe).performClick();
        idle();
        report(settings.findViewById(R.id.rootLayout), "Settings");
        AccountSafeActivity safe = (AccountSafeActivity) open(settings, AccountSafeActivity.class);
        // The bind row still shows the click-to-bind text, as no phone has been bound yet in this
        // run.
        assertEquals(safe.getString(R.string.click_this_binding), safe.itemBindPhone.getTvRight().getText().toString());
        report(safe.getWindow().getDecorView(), "AccountSafe");

        safe.itemCertification.performClick();
        CertificationActivity cert = (CertificationActivity) open(safe, CertificationActivity.class);
        assertTrue(cert.btnOk.isEnabled());
        cert.etRealName.setText("张三");
        cert.etIdCard.setText("110101199001011234");
        // First submit: the server refuses it with code 0, so the screen must stay open.
        cert.btnOk.performClick();
        idle();
        assertFalse(cert.isFinishing());
        // A second submit of the same fields succeeds, and the screen finishes.
        cert.btnOk.performClick();
        idle();
        assertTrue(cert.isFinishing());
        // The name arrives percent-encoded as UTF-8, followed by the ID number and the login
        // token.
        assertTrue(requests.contains(ApiEndpoints2.certification + "?realName=%E5%BC%A0%E4%B8%89&idCard=110101199001011234&token=t0k"));

        safe.itemBindPhone.performClick();
        BindPhoneActivity bind = (BindPhoneActivity) open(safe, BindPhoneActivity.class);
        bind.etPhone.setText("13800000000");
        bind.etSecurityCode.setText("1234");
        bind.findViewById(R.id.btnOk).performClick();
        idle();
        assertTrue(bind.isFinishing());
        // The password change below sends this number in its form even though no phone is typed on
        // that screen.
        assertEquals("13800000000", UserManager.getInstance().getPhone());

        // change the password with a code sent to the bound phone
        safe.itemChangePassword.performClick();
        ResetPasswordActivity change = (ResetPasswordActivity) open(safe, ResetPasswordActivity.class);
        change.findViewById(R.id.btnGetCode).performClick();
        idle();
        assertTrue(requests.contains(ApiEndpoints2.smsSend + "?phone=13800000000&smsType=4&code=86&isVoice=0&token=t0k"));
        ((EditText) change.findViewById(R.id.etSecurityCode)).setText("2468");
        ((EditText) change.findViewById(R.id.etPassword)).setText("newpass1");
        // 2468 is the code the dispatcher accepts for resetPassword, so this reset succeeds and
        // the screen finishes.
        change.findViewById(R.id.btnOk).performClick();
        idle();
        assertTrue(change.isFinishing());
        assertTrue(requests.contains(ApiEndpoints2.resetPassword
                + "?phone=13800000000&code=2468&countryCode=86&password=newpass1&ticket=&randStr=&token=t0k"));

        safe.itemCloseAccount.performClick();
        idle();
        // Closing the account opens a dialog rather than an activity, so the dialog is fetched
        // from ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        report(dialog.getWindow().getDecorView(), "CloseAccountDialog");
        ((EditText) dialog.findViewById(R.id.etSecurityCode)).setText("5678");
        ((CheckBox) dialog.findViewById(R.id.cbCheck)).setChecked(true);
        // Confirming with a code and the checkbox ticked sends cancelUser; success logs the user
        // out and finishes the security screen.
        dialog.findViewById(R.id.tvSureClose).performClick();
        idle();
        assertTrue(requests.contains(ApiEndpoints2.cancelUser + "?code=5678&token=t0k"));
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(safe.isFinishing());
    }

    /**
     * Returns the first activity of the given class among those the source started, skipping any
     * other class started before it. The activity is built from its intent and idled. Fails if no
     * started intent matches.
     */
    private static Activity open(Activity from, Class<? extends Activity> cls) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !cls.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertTrue(intent != null);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Five rounds of a 40 ms real sleep and 700 ms of looper time, 3.5 s of posted and delayed
     * work in all, give network threads time to answer and main-thread delays time to fire.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // and the requests sent meanwhile have their answers
    }

    private static void report(View root, String name) throws Exception {
        // Sizes the bitmap from the view's current size, so the view must already be laid out:
        // createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
