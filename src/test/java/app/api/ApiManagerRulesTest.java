/*
 * Drives ApiManager against a MockWebServer to check the request it sends and which callback its
 * answer reaches. Each test points ApiEndpoints at a fresh server root in startServer.
 * awaitCallback then pumps the main looper until the Recorder sees a call, and asserts that
 * exactly one callback ran and that it ran on the main thread. A code of 1 must reach onOk with
 * the parsed bean. A code of 0, an HTTP error or a refused connection must reach onNg.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerRulesTest {

    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // server.url("/") is the server root, so each endpoint's path arrives as "/" plus its
        // name, which the path assertions rely on.
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        // Clears the base URL set in startServer before the server stops.
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /** What reached a callback: "ok" with the bean, or "ng" with code and message. */
    private static class Recorder {
        final List<String> calls = new ArrayList<>();
        Object bean;
        int code;
        String msg;
        /**
         * Starts true and is ANDed on every call, so a single callback off the main thread leaves
         * it false.
         */
        boolean onMainThread = true;

        void ok(Object bean) {
            this.bean = bean;
            record("ok");
        }

        void ng(int code, String msg) {
            this.code = code;
            this.msg = msg;
            record("ng");
        }

        private void record(String call) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            calls.add(call);
        }

        /**
         * ApiCallback is typed by its bean, so each bean type needs its own adapter; both feed the
         * same recorder.
         */
        ApiCallback<JBeanUser> user() {
            return new ApiCallback<JBeanUser>() {
                @Override
                public void onOk(JBeanUser bean) {
                    ok(bean);
                }

                @Override
                public void onNg(int code, String msg) {
                    ng(code, msg);
                }
            };
        }

        ApiCallback<JBeanBase> base() {
            return new ApiCallback<JBeanBase>() {
                @Override
                public void onOk(JBeanBase bean) {
                    ok(bean);
                }

                @Override
                public void onNg(int code, String msg) {
                    ng(code, msg);
                }
            };
        }
    }

    private static void awaitCallback(Recorder callback) throws InterruptedException {
        // Polls for up to 10 seconds and idles the main looper on each turn, because the callback
        // must run on that looper.
        long end = System.currentTimeMillis() + 10_000;
        while (callback.calls.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The count is checked only after the first call arrives, so this also fails if both onOk
        // and onNg ran by then.
        assertEquals(1, callback.calls.size());
        assertTrue(callback.onMainThread);
    }

    @Test
    public void answerReachesOnOkParsedIntoTheCallbacksBean() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"code\":1,\"msg\":\"ok\",\"data\":{\"userId\":\"42\",\"username\":\"alice\",\"token\":\"t0k\"}}"));

        Recorder callback = new Recorder();
        ApiManager.getInstance().login(null, "alice", "secret", callback.user());

        // takeRequest returns null if no request arrives within 5 seconds, and assertNotNull turns
        // that into a clear failure.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/" + ApiEndpoints2.login, request.getPath());
        // Params arrive form-encoded, with username before password.
        assertEquals("username=alice&password=secret", request.getBody().readUtf8());

        awaitCallback(callback);
        assertEquals("ok", callback.calls.get(0));
        JBeanUser bean = (JBeanUser) callback.bean;
        assertEquals(1, bean.getCode());
        assertEquals("42", bean.getData().getUserId());
        assertEquals("t0k", bean.getData().getToken());
    }

    @Test
    public void requestGoesToItsPathWithTheCallersParams() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"ok\"}"));

        // As UserCommentAdapter replies to a root comment: no reply id, no images.
        Recorder callback = new Recorder();
        // The null arguments leave no field in the form, while false and true arrive as isDirty=0
        // and autoDownload=1.
        ApiManager.getInstance().addComment("1", 0, "77", "9", null, "nice", null, false, true, null, callback.base());

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/" + ApiEndpoints2.commentSubmit, request.getPath());
        assertEquals("classId=1&rate=0&sourceId=77&replyOuterId=9&content=nice&isDirty=0&autoDownload=1",
                request.getBody().readUtf8());
        awaitCallback(callback);
        assertEquals("ok", callback.calls.get(0));
    }

    @Test
    public void errorCodeHttpErrorAndFailedConnectionReachOnNg() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"wrong password\"}"));
        Recorder refused = new Recorder();
        ApiManager.getInstance().login(null, "alice", "bad", refused.user());
        awaitCallback(refused);
        assertEquals("ng", refused.calls.get(0));
        // A server code of 0 reaches onNg with the server's own code and msg.
        assertEquals(0, refused.code);
        assertEquals("wrong password", refused.msg);

        server.enqueue(new MockResponse().setResponseCode(500));
        Recorder serverError = new Recorder();
        ApiManager.getInstance().login(null, "alice", "secret", serverError.user());
        awaitCallback(serverError);
        assertEquals("ng", serverError.calls.get(0));
        // An HTTP 500 with an empty body gives the callback ApiManager.CODE_FAILED instead of a
        // server code.
        assertEquals(ApiManager.CODE_FAILED, serverError.code);

        // Stopping the server makes the next request fail to connect.
        server.shutdown();
        Recorder unreachable = new Recorder();
        ApiManager.getInstance().login(null, "alice", "secret", unreachable.user());
        awaitCallback(unreachable);
        assertEquals("ng", unreachable.calls.get(0));
        assertEquals(ApiManager.CODE_FAILED, unreachable.code);
        // bean stays null because onOk never ran for this recorder.
        assertNull(unreachable.bean);
    }
}
