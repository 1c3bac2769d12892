package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.widget.dialog.GiftCodeClipDialog;

/** Gift detail from a route (action 5006 "gift,account"): the gift's content shows and 领取 takes its code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameGiftDetailActivityTest extends WelfareScreenTest {

    @Test
    public void giftDetailShowsTheContentAndTakesTheCode() throws Exception {
        answers.put(ApiEndpoints2.cardRead, "{\"code\":1,\"data\":{\"id\":\"61\",\"title\":\"Starter pack\",\"cardbody\":\"100 gems, 2 keys\","
                + "\"remain\":40,\"game\":{\"id\":\"5\",\"title\":\"Star Sea\"}}}");
        answers.put(ApiEndpoints2.cardGet, "{\"code\":1,\"msg\":\"领取成功\",\"data\":{\"cardpass\":\"XK-2231\"}}");
        BeanAction action = new BeanAction();
        action.setActionCode(5006);
        action.setExtraId("61,8");
        ActionRouter2.dispatchAction(host, action);
        CwbGameGiftDetailActivity detail = next(host, CwbGameGiftDetailActivity.class);
        TextView content = detail.findViewById(R.id.tvContent);
        idleUntil(() -> "100 gems, 2 keys".equals(content.getText().toString()));
        assertTrue(requests.toString(), sent(ApiEndpoints2.cardRead + "?id=61&xhId=8&"));
        assertEquals("Star Sea", detail.tvGameTitle.getText().toString());

        detail.btnGet.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftCodeClipDialog);
        assertTrue(sent(ApiEndpoints2.cardGet + "?id=61&xhId=8&"));
        assertEquals("XK-2231", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCode)).getText().toString());
        assertEquals("已领取", detail.btnGet.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        report(detail, "CwbGameGiftDetailActivity");
    }
}
