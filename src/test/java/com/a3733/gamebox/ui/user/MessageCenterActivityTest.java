/*
 * Checks the feedback tab of the message centre using helpers from WelfareScreenTest: the answers
 * map keyed by endpoint, the host activity, next, idleUntil, row and report. The feedbackRead
 * answer holds two entries. A type-1 entry has a game name and an official reply; a type-2 entry
 * has a game name but no reply. The test opens the centre through action code 47, selects tab 2,
 * waits for both rows, then checks which row views are visible and where they sit.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.WelfareScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The message centre's feedback tab: a game feedback shows its game and the official reply inside the row; other feedback hides both. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageCenterActivityTest extends WelfareScreenTest {

    @Test
    public void feedbackRowsShowGameNameAndReplyOnlyWhenTheyHaveThem() throws Exception {
        // Only the first entry carries pushContent. Both carry gameName, so the second row proves
        // the game name is hidden by type and not only by a missing field.
        answers.put(ApiEndpoints2.feedbackRead, "{\"code\":1,\"data\":{\"cmtSum\":2,\"feedbackList\":["
                + "{\"type\":1,\"typeName\":\"游戏问题\",\"gameName\":\"Star Sea\",\"content\":\"进不去游戏\",\"pushContent\":\"已修复，请更新\"},"
                + "{\"type\":2,\"typeName\":\"其他\",\"gameName\":\"Iron Road\",\"content\":\"希望多些活动\"}]}}");
        BeanAction action = new BeanAction();
        action.setActionCode(47);
        // next() below fails unless this action started a MessageCenterActivity.
        ActionRouter2.dispatchAction(host, action);
        MessageCenterActivity center = next(host, MessageCenterActivity.class);
        // Selecting the tab and then idling lets the pager create the feedback fragment and start
        // its request before the fragment is fetched.
        center.mTabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        MyFeedbackFragment feedback = (MyFeedbackFragment) center.mPagerAdapter.getItem(2);
        // The adapter is checked for null first because it does not exist until the fragment has
        // set itself up.
        idleUntil(() -> feedback.adapter != null && feedback.adapter.getItems().size() == 2);

        View game = row(feedback.recyclerView, 0);
        TextView name = game.findViewById(R.id.tvGameName);
        TextView reply = game.findViewById(R.id.tvOfficialReply);
        assertEquals("Star Sea", name.getText().toString());
        // The parent checks confirm that the name and the reply sit directly inside their wrapper
        // rows, llGameName and llOfficialReply.
        assertTrue(name.isShown() && name.getParent() == game.findViewById(R.id.llGameName));
        assertTrue(reply.isShown() && reply.getParent() == game.findViewById(R.id.llOfficialReply));
        View other = row(feedback.recyclerView, 1);
        // Type 2 hides the game name even though "Iron Road" was sent.
        assertFalse(other.findViewById(R.id.tvGameName).isShown());
        assertFalse(other.findViewById(R.id.tvOfficialReply).isShown());
        report(center, "MessageCenterFeedback");
    }
}
