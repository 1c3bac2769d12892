/*
 * Drives the gift detail screen under Robolectric, using the host activity, canned answers and
 * request log inherited from WelfareScreenTest. A routed action opens CwbGameGiftDetailActivity,
 * whose read request fills the content and game title. Clicking the get button then sends the get
 * request, shows the returned code in a GiftCodeClipDialog and relabels the button. The dialog's
 * copy button puts the code on the clipboard and closes the dialog. Each step waits until its
 * result is visible before asserting.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.widget.dialog.GiftCodeClipDialog;

/** Gift detail from a route (action 5006 "gift,account"): the gift's content shows and 领取 takes its code, which 复制 copies. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameGiftDetailActivityTest extends WelfareScreenTest {

    @Test
    public void giftDetailShowsTheContentAndTakesTheCode() throws Exception {
        // The read answer carries the content string that the wait on tvContent looks for and the
        // nested game title that tvGameTitle must show.
        answers.put(ApiEndpoints2.cardRead, "{\"code\":1,\"data\":{\"id\":\"61\",\"title\":\"Starter pack\",\"cardbody\":\"100 gems, 2 keys\","
                + "\"remain\":40,\"game\":{\"id\":\"5\",\"title\":\"Star Sea\"}}}");
        answers.put(ApiEndpoints2.cardGet, "{\"code\":1,\"msg\":\"领取成功\",\"data\":{\"cardpass\":\"XK-2231\"}}");
        BeanAction action = new BeanAction();
        action.setActionCode(5006);
        // The two comma-separated parts of the extra id reach the read request as id=61 and
        // xhId=8, as the request check below shows.
        action.setExtraId("61,8");
        ActionRouter2.dispatchAction(host, action);
        CwbGameGiftDetailActivity detail = next(host, CwbGameGiftDetailActivity.class);
        TextView content = detail.findViewById(R.id.tvContent);
        // The content appears only once the read answer has been handled, so the test idles until
        // the text matches instead of asserting at once.
        idleUntil(() -> "100 gems, 2 keys".equals(content.getText().toString()));
        assertTrue(requests.toString(), sent(ApiEndpoints2.cardRead + "?id=61&xhId=8&"));
        assertEquals("Star Sea", detail.tvGameTitle.getText().toString());

        detail.btnGet.performClick();
        // The get answer is handled later, so the test idles until the latest shown dialog is the
        // code dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftCodeClipDialog);
        assertTrue(sent(ApiEndpoints2.cardGet + "?id=61&xhId=8&"));
        assertEquals("XK-2231", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCode)).getText().toString());
        // A successful get also changes the button text to 已领取.
        assertEquals("已领取", detail.btnGet.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        report(dialog.getWindow(), "GiftCodeClipDialog");
        TextView copy = dialog.findViewById(R.id.btnCopy);
        assertEquals("复制", copy.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        copy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The clipboard comes from the detail activity's system service, and its first clip item
        // must hold XK-2231, the cardpass from the get answer.
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XK-2231", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy tap also closes the dialog.
        assertFalse(dialog.isShowing());
        report(detail, "CwbGameGiftDetailActivity");
    }
}
