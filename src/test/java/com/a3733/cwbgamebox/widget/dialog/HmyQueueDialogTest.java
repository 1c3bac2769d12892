/*
 * Starts MainActivity, dispatches action code 58 for game 7 and steps the main looper until the
 * cloud queue dialog shows, then checks its rank, labels and close button. It then opens the line
 * list from 切换线路, checks which channel is selected, and confirms it without a new priority list
 * request for the game. Last it leaves the queue with 后台排队 and waits until HmyCloudManager reports
 * idle. The queue dialog is looked up among the shown dialogs each time, since it is shown some
 * time after the dispatch.
 */
package com.a3733.cwbgamebox.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.blankj.utilcode.util.Utils;

import hmy.cloud.HmyCloudManager;
import manager.UserManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The cloud queue from the home grid's action 58: its rank, line and buttons, and the line list it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HmyQueueDialogTest extends WelfareScreenTest {

    /** In the queue, 切换线路 lists the channels with the current one checked; confirming it does not queue again. */
    @Test
    public void queueShowsItsChannelCheckedAndKeepsItOnConfirm() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // The current priority is 2, the second entry of priority_list, which is why the line list
        // later has index 1 selected and index 0 not.
        answers.put(ApiEndpoints2.cloudSdkInit, "{\"code\":1,\"data\":{\"bid\":\"b1\",\"channel_id\":\"c1\",\"game_id\":\"7\","
                + "\"game_name\":\"Star\",\"once_token\":\"ot1\",\"report_play_time\":60,\"portrait\":0,\"priority\":2,"
                + "\"priority_list\":[{\"priority\":0,\"title\":\"普通通道\"},{\"priority\":2,\"title\":\"快速通道\"}],"
                + "\"cloud_user\":{\"play_time\":3600}}}");
        answers.put(ApiEndpoints2.cloudUserInfo, "{\"code\":1,\"time\":1700000000,\"data\":{\"play_time\":3600,\"end_time\":0}}");
        // Also answered for cloudPriorityList, yet confirming the unchanged line must not send it
        // with a gameId query.
        answers.put(ApiEndpoints2.cloudPriorityList, "{\"code\":1,\"data\":{\"priority_list\":"
                + "[{\"priority\":0,\"title\":\"普通通道\"},{\"priority\":2,\"title\":\"快速通道\"}]}}");
        // The user is read before MainActivity starts so it can be put back after the start
        // settles the stored login.
        BeanUser user = UserManager.getInstance().getUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper 1.5 s so MainActivity's start work runs before the action is
        // dispatched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        UserManager.getInstance().setUser(user); // the start settles the stored login (none here): the user logs in again
        BeanGame game = new BeanGame();
        game.setId("7");
        BeanAction action = new BeanAction();
        action.setActionCode(58);
        action.setGame(game);
        ActionRouter2.dispatchAction(main, action);
        // one task at a time, to see the queue while it lasts
        long end = System.currentTimeMillis() + 10_000;
        // Sleeps 10 ms when the looper is idle so background work can post its next task; after 10
        // s of real time the loop gives up and queueDialog may still be null.
        while ((queueDialog() == null || !queueDialog().isShowing()) && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        HmyQueueDialog queue = queueDialog();
        report(queue.getWindow(), "HmyQueueDialog");
        assertEquals("2", queue.getBinding().tvRank.getText().toString());
        assertEquals("切换线路", queue.getBinding().tvChange.getText().toString());
        assertEquals("后台排队", queue.getBinding().tvBackground.getText().toString());
        // A positive width means the close button was laid out.
        assertTrue(queue.getBinding().ivClose.getWidth() > 0);

        queue.getBinding().tvChange.performClick();
        // The line list is a new dialog, so it is the latest one shown.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HmyServerSelectDialog);
        HmyServerSelectDialog channels = (HmyServerSelectDialog) ShadowDialog.getLatestDialog();
        report(channels.getWindow(), "HmyServerSelectDialog");
        assertTrue(channels.adapter.getSelectManager().isSelected(1));
        assertFalse(channels.adapter.getSelectManager().isSelected(0));
        assertEquals("返回", channels.getBinding().tvBack.getText().toString());
        channels.getBinding().tvSure.performClick();
        idleUntil(() -> !channels.isShowing());
        assertFalse(requests.toString(), sent(ApiEndpoints2.cloudPriorityList + "?gameId="));

        // 后台排队 leaves the queue
        queue.getBinding().tvBackground.performClick();
        // Waits until the manager reports idle after the queue is left.
        idleUntil(() -> HmyCloudManager.getInstance().isIdle());
    }

    /**
     * Returns the first shown HmyQueueDialog, or null while none is shown; the wait loop calls it
     * again on every round.
     */
    private static HmyQueueDialog queueDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof HmyQueueDialog) return (HmyQueueDialog) d;
        }
        return null;
    }
}
