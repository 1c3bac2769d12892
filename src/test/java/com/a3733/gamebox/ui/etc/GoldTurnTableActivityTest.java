/*
 * Opens the gold wheel through JsBridge, with server answers set up through the WelfareScreenTest
 * helpers. It checks the tips dialog shown on opening, the prize names and prices, the won-prizes
 * card, a ten-draw result dialog, and a one-draw refusal. Each new answer is put into answers
 * before the tap that needs it, since the wheel reads whichever answer is current when a request
 * is made.
 */
package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiEndpoints2;
import jsbridge.JsBridge;
import manager.UserManager2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.widget.dialog.DialogShots;
import com.a3733.gamebox.widget.dialog.GoldRaffleDialog;
import com.a3733.gamebox.widget.dialog.GoldTrunMyPrizeDialog;
import com.a3733.gamebox.widget.dialog.GoldTurnTableTipsDialog;

/** Gold wheel from the welfare page: prizes and prices show, ten draws show their results, a refused draw is told. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoldTurnTableActivityTest extends WelfareScreenTest {

    @Test
    public void tenDrawsShowTheirResultsAndARefusalIsTold() throws Exception {
        // The one-draw price 20 and ten-draw price 180 come back as the button texts checked
        // later, and the last prize name is what the wait below looks for.
        answers.put(ApiEndpoints2.goldDialList, "{\"code\":1,\"data\":{\"oneGold\":\"20\",\"tenGold\":\"180\","
                + "\"maxReward\":[{\"nickname\":\"bob\",\"num\":\"888\"},{\"nickname\":\"eve\",\"num\":\"520\"}],"
                + "\"list\":[{\"id\":1,\"goodsName\":\"888金币\"},{\"id\":19,\"goodsName\":\"谢谢参与\"}]}}");
        StringBuilder ten = new StringBuilder();
        // Builds ten prizes with ids 1 to 10 and names prize 0 to prize 9. A comma goes before
        // every entry but the first: i=0 gives the first object alone, and i=1 appends a comma and
        // then id 2.
        for (int i = 0; i < 10; i++) {
            ten.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"goodsName\":\"prize ").append(i).append("\"}");
        }
        // This is the ten-draw answer; the result dialog is expected to list all ten entries.
        answers.put(ApiEndpoints2.goldDialRaffle, "{\"code\":1,\"data\":{\"list\":[" + ten + "]}}");
        new JsBridge(host).showActivity("jbzp");
        GoldTurnTableActivity wheel = next(host, GoldTurnTableActivity.class);
        // The tips dialog is up as soon as the wheel is built, before any tap.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof GoldTurnTableTipsDialog);
        DialogShots.save(wheel, tips, "GoldTurnTableTipsDialog");
        CheckBox noTips = tips.findViewById(R.id.cbNoTips);
        TextView sure = tips.findViewById(R.id.tvSure);
        assertEquals("不再提示", noTips.getText().toString());
        assertEquals("我知道了", sure.getText().toString());
        // back does not close the tips; 不再提示 and 我知道了 close them for good
        tips.onBackPressed();
        assertTrue(tips.isShowing());
        // The box is checked before 我知道了 is pressed, so that the confirm saves tips as off;
        // isShowGoldTurnTips reads false afterwards.
        noTips.performClick();
        sure.performClick();
        assertFalse(tips.isShowing());
        assertFalse(UserManager2.getInstance().isShowGoldTurnTips());
        // The prize text is filled after the list answer arrives, so the test waits for the last
        // name rather than checking at once.
        idleUntil(() -> wheel.tvPrizes.getText().toString().contains("谢谢参与"));
        // The button text joins the tenGold value 180 with its fixed wording.
        assertEquals("180金币抽十次", wheel.tvRaffleTen.getText().toString());
        report(wheel, "GoldTurnTableActivity");

        // 我的奖品 lists the prizes won in a card that its close closes
        String icon = "\"icon\":\"" + image(48, 48) + "\",";
        answers.put(ApiEndpoints2.goldDialWonList, "{\"code\":1,\"data\":{\"list\":[{" + icon + "\"showGoodsName\":\"888金币\",\"createTime\":\"1700000000\"},"
                + "{" + icon + "\"showGoodsName\":\"648代金券\",\"createTime\":\"1700090000\"}]}}");
        wheel.findViewById(R.id.tvMyPrize).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GoldTrunMyPrizeDialog);
        GoldTrunMyPrizeDialog prizes = (GoldTrunMyPrizeDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, prizes.adapter.getItemCount());
        // The icon loads after the dialog shows, so the test waits for a drawable before saving
        // the dialog.
        idleUntil(() -> ((ImageView) prizes.findViewById(R.id.ivIcon)).getDrawable() != null);
        DialogShots.save(wheel, prizes, "GoldTrunMyPrizeDialog");
        prizes.findViewById(R.id.ivClose).performClick();
        assertFalse(prizes.isShowing());

        // A ten-draw tap sends type=2, and the one-draw tap below sends type=1.
        wheel.tvRaffleTen.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GoldRaffleDialog);
        assertTrue(requests.toString(), sent(ApiEndpoints2.goldDialRaffle + "?type=2&"));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(10, ((androidx.recyclerview.widget.RecyclerView) result.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The result dialog's one-draw button carries the oneGold price of 20.
        assertEquals("20金币抽一次", ((TextView) result.findViewById(R.id.tvGoldRaffleOneTips)).getText().toString());
        report(result.getWindow(), "GoldRaffleDialog");

        // "one more" in the result dialog draws once; this time the server refuses
        answers.put(ApiEndpoints2.goldDialRaffle, "{\"code\":0,\"msg\":\"金币不足\"}");
        result.findViewById(R.id.tvGoldRaffleOneTips).performClick();
        idleUntil(() -> "金币不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(sent(ApiEndpoints2.goldDialRaffle + "?type=1&"));
        // The result dialog is still the latest dialog, so the refusal opened none of its own, and
        // the tap that sent the draw closed it.
        assertTrue(ShadowDialog.getLatestDialog() == result && !result.isShowing());
    }
}
