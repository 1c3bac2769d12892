package app.adpopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiEndpoints2;
import jsbridge.JsBridge;

import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity;
import com.a3733.cwbgamebox.widget.dialog.CommonAdDialog;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** A once-a-day pop-up asked for by the welfare page shows once and its tap opens its action; asked for again the same day it stays hidden. */
@RunWith(RobolectricTestRunner.class)
public class PopupAdManagerTest extends WelfareScreenTest {

    @Test
    public void onceADayPopupShowsOnlyOnceADay() throws Exception {
        answers.put(ApiEndpoints2.getPopUp, "{\"code\":1,\"data\":{\"popup_config\":[{\"pop_id\":\"88\",\"type\":0,\"pop_type\":1,"
                + "\"ad_image\":\"\",\"remind_days\":0,\"update_time\":1700000000,\"weight\":1,"
                + "\"action\":{\"actionCode\":1045,\"extraId\":\"1701\",\"text1\":\"仙侠合集\"}}]}}");
        JsBridge bridge = new JsBridge(host);
        // The pop-up is asked for at two positions, 4 and then 5; the once-a-day rule must still
        // hide it the second time.
        bridge.showActivityAd(4);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonAdDialog);
        // a tap on the image closes the pop-up and opens its action (here a collection)
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(UpCollectionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1701", opened.getStringExtra("id"));
        // The dialogs shown so far; the second request must not add to this.
        int shown = ShadowDialog.getShownDialogs().size();

        bridge.showActivityAd(5);
        // Waits until the second pop-up request has reached the server, so the hidden result can't
        // come from a request that was never made.
        idleUntil(() -> requests.stream().filter(r -> r.startsWith(ApiEndpoints2.getPopUp)).count() == 2);
        // Gives the response time to come back; the idle that follows runs its callback before
        // dialogs are counted.
        Thread.sleep(200);
        idleUntil(() -> true);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertTrue(requests.toString(), requests.size() >= 2);
    }

    @Test
    public void aFailedPopupRequestStillReportsNothingShown() throws Exception {
        answers.put(ApiEndpoints2.getPopUp, "{\"code\":0,\"msg\":\"busy\"}");
        Map<String, String> params = new HashMap<>();
        params.put("box_position", "9");
        // The array lets the lambda write the result; null means no answer has come yet.
        Boolean[] shown = new Boolean[1];
        PopupAdManager.getInstance().showWithParams(host, params, result -> shown[0] = result);
        // the caller (e.g. the transparent ad host) waits for this answer to close itself
        idleUntil(() -> shown[0] != null);
        // Must be FALSE, not null: a failed request still has to answer.
        assertEquals(Boolean.FALSE, shown[0]);
    }
}
