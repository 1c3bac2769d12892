/*
 * Tests the game sign-in screen reached through action 23, using WelfareScreenTest's helpers.
 * answers maps an endpoint to a canned reply, sent checks what was posted, and idleUntil runs the
 * main looper until a condition holds. The test routes the action from host and waits for two
 * prize rows. It then checks the day count and layout sizes, takes the due prize, and tries a
 * make-up sign that the server refuses.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** A game's sign-in (action 23): days and prizes show, a due prize is taken, a refused make-up sign is told. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GameDetailSignDetailActivityTest extends WelfareScreenTest {

    @Test
    public void duePrizeIsTakenAndARefusedMakeUpSignIsTold() throws Exception {
        // The first prize carries the button text 领取 and is the row clicked below. sign_days 4
        // becomes the 已累计签到4天 text, and the 1080 by 1920 icon tests that a large image does not
        // crowd out the list.
        answers.put(ApiEndpoints2.signInIndex, "{\"code\":1,\"data\":{\"game\":{\"id\":\"9\",\"title\":\"Star Sea\",\"titlepic\":\"" + image(1080, 1920) + "\"},"
                + "\"sign_days\":4,\"supply_num\":1,\"desc\":\"play 10 minutes a day\",\"prize_list\":["
                + "{\"id\":\"71\",\"day\":\"3\",\"info\":\"50 gold\",\"status\":2,\"button_text\":\"领取\",\"vip_other_prize\":0,\"vip_status\":0,\"vip_button_text\":\"\"},"
                + "{\"id\":\"72\",\"day\":\"7\",\"info\":\"100 gold\",\"status\":0,\"button_text\":\"未达成\",\"vip_other_prize\":20,\"vip_status\":0,\"vip_button_text\":\"未达成\"}]}}");
        answers.put(ApiEndpoints2.signInPrize, "{\"code\":1,\"msg\":\"领取成功\"}");
        // code 0 with a message makes the make-up sign fail; the screen shows that message as a
        // toast, which is checked at the end.
        answers.put(ApiEndpoints2.supplySign, "{\"code\":0,\"msg\":\"补签卡不足\"}");
        BeanAction action = new BeanAction();
        action.setActionCode(23);
        action.setExtraId("9");
        // extraId 9 becomes the gameId sent with each request below.
        ActionRouter2.dispatchAction(host, action);
        GameDetailSignDetailActivity sign = next(host, GameDetailSignDetailActivity.class);
        idleUntil(() -> sign.adapter.getItems().size() == 2);
        // requests.toString() is the failure message, so a wrong query shows what was actually
        // sent; the trailing & keeps gameId=9 from matching a longer id such as 90.
        assertTrue(requests.toString(), sent(ApiEndpoints2.signInIndex + "?gameId=9&"));
        assertEquals("已累计签到4天", sign.binding.tvSignTime.getText().toString());
        idleUntil(() -> sign.binding.ivGameIcon.getDrawable() instanceof BitmapDrawable);
        report(sign, "GameDetailSignDetailActivity");
        // the game's icon leaves the prizes their room
        assertTrue(sign.binding.taskRv.getHeight() > 800);

        // Row 0 is the 领取 prize with id 71, which the prize request below must carry.
        TextView take = row(sign.binding.taskRv, 0).findViewById(R.id.tvBtn1);
        // the prize's button sits beside its text, not across the row
        assertTrue(take.getWidth() < 1080 / 4);
        take.performClick();
        // The item's text changes to 已领取 only after the code 1 prize reply has been handled.
        idleUntil(() -> "已领取".equals(sign.adapter.getItem(0).getButton_text()));
        // The trailing & keeps id=71 from matching a longer id such as 710.
        assertTrue(sent(ApiEndpoints2.signInPrize + "?id=71&type=0&"));

        // The make-up sign is clicked while supply_num is 1; the refusal comes only from the
        // canned supplySign reply.
        sign.binding.tvSupSignDay.performClick();
        idleUntil(() -> "补签卡不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(sent(ApiEndpoints2.supplySign + "?gameId=9&"));
    }
}
