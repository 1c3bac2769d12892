/*
 * Opens trial play through home action code 16, checks that the task list comes from the trial
 * index endpoint, then opens the second task's detail and takes it. The server answers, the host
 * activity and the helpers come from WelfareScreenTest.
 */
package com.a3733.gamebox.ui.trial_play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** Trial play from the home grid (action 16): the tasks are listed and a task opens its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrialPlayActivityTest extends WelfareScreenTest {

    @Test
    public void tasksAreListedAndATaskOpensItsDetail() throws Exception {
        // The index answer holds two tasks, Star Sea (trial 41) and Iron Road (trial 42).
        answers.put(ApiEndpoints2.trialPlayIndex, "{\"code\":1,\"data\":{\"list\":["
                + "{\"game\":{\"id\":\"5\",\"title\":\"Star Sea\"},\"trialInfo\":{\"id\":\"41\",\"taskContent\":\"Reach level 10\",\"taskReward\":\"100 gold\"}},"
                + "{\"game\":{\"id\":\"6\",\"title\":\"Iron Road\"},\"trialInfo\":{\"id\":\"42\",\"taskContent\":\"Play 30 minutes\",\"taskReward\":\"50 gold\"}}]}}");
        BeanAction action = new BeanAction();
        action.setActionCode(16);
        // Dispatched from the host as the home grid would, so the list opens through the router's
        // own intent.
        ActionRouter2.dispatchAction(host, action);
        TrialPlayActivity list = next(host, TrialPlayActivity.class);
        idleUntil(() -> list.adapter.getItems().size() == 2);
        // The list asks for page 1, which the wait above confirms was answered with both rows.
        assertTrue(requests.toString(), sent(ApiEndpoints2.trialPlayIndex + "?page=1&"));
        // Row 1 is the second task, so its description is Play 30 minutes.
        assertEquals("Play 30 minutes", ((TextView) row(list.recyclerView, 1).findViewById(R.id.tvDesc)).getText().toString());
        report(list, "TrialPlayActivity");

        // the task's detail loads it, and its button takes the task
        answers.put(ApiEndpoints2.trialPlayDetail, "{\"code\":1,\"data\":{\"game\":{\"id\":\"6\",\"title\":\"Iron Road\"},"
                + "\"trialInfo\":{\"id\":\"42\",\"taskContent\":\"Play 30 minutes\",\"taskReward\":\"50 gold\",\"trialStatus\":0},"
                + "\"taskNum\":\"2\",\"ruleDesc\":\"<b>rules</b>\"}}");
        // Both answers are queued before the tap, so the detail screen finds them when it loads.
        answers.put(ApiEndpoints2.trialPlayTake, "{\"code\":1,\"msg\":\"领取成功\"}");
        row(list.recyclerView, 1).performClick();
        TrialPlayDetailActivity detail = next(list, TrialPlayDetailActivity.class);
        TextView button = detail.findViewById(R.id.tvBtn);
        // With trialStatus 0 the button offers to take the task; that text appears only after the
        // detail answer is applied.
        idleUntil(() -> "领取任务".equals(button.getText().toString()));
        // The detail is fetched by trial id 42, the id of the tapped row.
        assertTrue(sent(ApiEndpoints2.trialPlayDetail + "?trialPlayId=42&"));
        button.performClick();
        // Taking the task sends the same id 42 to the take endpoint.
        idleUntil(() -> sent(ApiEndpoints2.trialPlayTake + "?id=42&"));
        report(detail, "TrialPlayDetailActivity");
    }
}
