/*
 * Checks that a password login is stored, so a freshly built UserManager reads the same user back,
 * and that logout clears both the live singleton and the store. Each test points ApiEndpoints at
 * its own MockWebServer. Afterwards it logs out, lets late requests finish and resets the base URL
 * before shutting the server down.
 */
package manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a3733.gamebox.bean.BeanUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.ApiEndpoints;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class UserManagerRulesTest {

    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        // Logging out first keeps the stored user from leaking into the next test, which would
        // otherwise build managers that start signed in.
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    @Test
    public void signedInUserSurvivesRestartAndIsGoneAfterLogout() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"code\":1,\"data\":{\"userId\":\"42\",\"username\":\"alice\",\"token\":\"t0k\"}}"));
        List<String> signedIn = new ArrayList<>();
        UserManager.getInstance().loginByPassword(null, "alice", "secret", true, new UserManager.LoginCallback2() {
            @Override
            public void onSuccess(BeanUser user) {
                signedIn.add(user.getUserId());
            }
        });
        // Waits up to five seconds for the login request to reach the server; the canned response
        // was queued before the call.
        server.takeRequest(5, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 10_000;
        // The main looper is idled in a loop so a callback queued there can run. The ten-second
        // limit ends the wait if the user id never arrives, and the assert below then fails.
        while (signedIn.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("42"), signedIn);

        // A new manager reads only what was stored, as after a restart of the app.
        UserManager restarted = new UserManager();
        assertTrue(restarted.isLogin());
        assertEquals("42", restarted.getUserId());
        assertEquals("alice", restarted.getUsername());
        assertEquals("t0k", restarted.getToken());

        List<String> loggedOut = new ArrayList<>();
        UserManager.getInstance().logout(() -> loggedOut.add("out"));
        // The logout callback has already run when logout returns, with no idling in between.
        assertEquals(List.of("out"), loggedOut);
        assertFalse(UserManager.getInstance().isLogin());
        UserManager again = new UserManager();
        assertFalse(again.isLogin());
        assertNull(again.getUser());
        assertNull(again.getToken());
    }
}
