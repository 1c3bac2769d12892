/*
 * Drives DownloadManager and DownloadButton against a MockWebServer. It covers a full download
 * from 下载 through 等待中 to 安装, a 404 that offers 重试 and then succeeds, a second download of a
 * finished game that sends no request, and removing a task. DownloadManager is a single instance
 * shared by all tests, so every task is removed before and after each test. Downloads run off the
 * main thread, so waitFor alternates idling the main looper with short sleeps until the task
 * reaches a state.
 */
package com.a3733.gamebox.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.okserver.download.DownloadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {
    private MockWebServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadManager.getInstance().removeAll(true);
    }

    @After
    public void tearDown() throws Exception {
        DownloadManager.getInstance().removeAll(true);
        server.shutdown();
    }

    /**
     * The game id is also the task key that waitFor and getDownloadInfo look up, and the download
     * URL points at the mock server's path.
     */
    private BeanGame game(String id, String path) {
        BeanGame game = new BeanGame();
        game.setId(id);
        game.setTitle("Game " + id);
        game.setPackageName("com.example.notinstalled" + id);
        game.setDownA(server.url(path).toString());
        return game;
    }

    /**
     * The button is made the activity's content before init, and the listener records every state
     * it reports, in order, for the ordering checks.
     */
    private DownloadButton attachedButton(BeanGame game, List<Integer> states) {
        DownloadButton button = new DownloadButton(activity);
        activity.setContentView(button);
        button.init(activity, game);
        button.setExternalListener(info -> states.add(info.getState()));
        return button;
    }

    private void waitFor(String taskKey, int state) {
        // A budget of 10 s, in nanoseconds: 10 × 10^9.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            // Each round runs the main looper's pending tasks so posted state changes land, then
            // reads the task; a missing task is polled again until time runs out.
            shadowOf(Looper.getMainLooper()).idle();
            DownloadInfo info = DownloadManager.getInstance().getDownloadInfo(taskKey);
            if (info != null && info.getState() == state) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("state " + state + " not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void buttonFollowsDownloadFromStartToInstall() throws Exception {
        // 64 KiB of the repeating byte pattern 0..255, so the saved file can be compared byte for
        // byte.
        byte[] body = new byte[64 * 1024];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        // The 500 ms header delay keeps the download from finishing before the label is checked
        // right after the click.
        server.enqueue(new MockResponse().setHeadersDelay(500, TimeUnit.MILLISECONDS).setBody(new Buffer().write(body)));
        BeanGame game = game("7", "/game7.apk");
        List<Integer> states = new ArrayList<>();
        DownloadButton button = attachedButton(game, states);

        assertTrue(button.isDownloadState());
        assertEquals("下载", button.getText().toString());

        button.performClick();
        assertEquals("等待中", button.getText().toString());
        waitFor("7", DownloadManager.FINISH);

        DownloadInfo info = DownloadManager.getInstance().getDownloadInfo("7");
        assertEquals(body.length, info.getTotalLength());
        assertEquals(100, DownloadButton.getPercent(info));
        assertArrayEquals(body, Files.readAllBytes(new File(info.getTargetPath()).toPath()));
        assertEquals("安装", button.getText().toString());
        assertFalse(button.isDownloadState());
        // The first reported state is START, each later one is no lower than the one before, and
        // the last is FINISH.
        assertEquals(Integer.valueOf(DownloadManager.START), states.get(0));
        for (int i = 1; i < states.size(); i++) {
            assertTrue(states.get(i) >= states.get(i - 1));
        }
        assertEquals(Integer.valueOf(DownloadManager.FINISH), states.get(states.size() - 1));
        // The one request went to the game's own path.
        assertEquals("/game7.apk", server.takeRequest().getPath());
    }

    @Test
    public void failedDownloadOffersRetryAndRetryResumes() throws Exception {
        // The first request gets 404 and ends the task in ERROR; the second response serves the
        // three bytes abc for the retry.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody("abc"));
        BeanGame game = game("8", "/game8.apk");
        List<Integer> states = new ArrayList<>();
        DownloadButton button = attachedButton(game, states);

        button.performClick();
        waitFor("8", DownloadManager.ERROR);
        assertEquals("重试", button.getText().toString());
        assertEquals(0, DownloadManager.getInstance().getDownloadingCount());

        button.performClick();
        waitFor("8", DownloadManager.FINISH);
        // A total length of 3 is the size of abc, and two requests were made: the failed one and
        // the retry.
        assertEquals(3, DownloadManager.getInstance().getDownloadInfo("8").getTotalLength());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void downloadingAFinishedGameAgainKeepsItFinished() throws Exception {
        server.enqueue(new MockResponse().setBody("abcdef"));
        // A 416 is queued for a second request; the request count of 1 checked later shows the
        // second download never reached the server.
        server.enqueue(new MockResponse().setResponseCode(416));
        BeanGame game = game("10", "/game10.apk");
        DownloadManager.getInstance().download(activity, game);
        waitFor("10", DownloadManager.FINISH);

        DownloadManager.getInstance().download(activity, game);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadManager.FINISH, DownloadManager.getInstance().getDownloadInfo("10").getState());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void removingATaskResetsTheButtonAndDeletesTheFile() throws Exception {
        server.enqueue(new MockResponse().setBody("abcdef"));
        BeanGame game = game("9", "/game9.apk");
        DownloadButton button = attachedButton(game, new ArrayList<>());
        button.performClick();
        waitFor("9", DownloadManager.FINISH);
        File file = new File(DownloadManager.getInstance().getDownloadInfo("9").getTargetPath());
        assertTrue(file.exists());

        // Idling after the removal lets the button's update run before the file, the task count
        // and the 下载 label are checked.
        DownloadManager.getInstance().removeTask("9");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(0, DownloadManager.getInstance().getTaskCount());
        assertEquals("下载", button.getText().toString());
    }
}
