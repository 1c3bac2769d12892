/*
 * Checks the game transfer exchange screen reached from a row of GameTransformMainActivity, with
 * endpoint answers set in the base class's answers map. The index answer lists two cards, 51 and
 * 52; tapping a card's exchange button sends zydExchange with that card's record id and shows a
 * TransFormExchangeDialog. The zydExchange answer is then swapped to a refusal, which is also
 * expected to show that dialog, and tapping the row itself starts GameGiftDetailActivity for that
 * card.
 */
package com.a3733.gamebox.ui.zhuanyou.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.widget.dialog.TransFormExchangeDialog;

/** Game transfer exchange, opened from a 转游中心 row: a card's exchange button redeems it with points; a refusal is shown; a row opens the gift. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTransFormExChangeActivityTest extends WelfareScreenTest {

    @Test
    public void exchangeButtonRedeemsTheCardAndARowOpensItsGift() throws Exception {
        // Two cards, ids 51 and 52, so adapter rows 0 and 1 map to record ids 51 and 52 below.
        answers.put(ApiEndpoints2.zhuanyouIndex, "{\"code\":1,\"data\":{\"text1\":\"rule\",\"cardList\":["
                + "{\"id\":\"51\",\"title\":\"Gift A\",\"cardbody\":\"100 gems\",\"zyInt\":\"10\",\"zyWorth\":\"30\"},"
                + "{\"id\":\"52\",\"title\":\"Gift B\",\"cardbody\":\"50 gems\",\"zyInt\":\"5\",\"zyWorth\":\"15\"}]}}");
        answers.put(ApiEndpoints2.zydExchange, "{\"code\":1,\"msg\":\"兑换成功\"}");
        // The game list must answer too, since the exchange screen is reached by tapping the first
        // game row.
        answers.put(ApiEndpoints2.zhuanyouGameListNew, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":\"9\",\"title\":\"Star Sea\",\"titlepic\":\"" + image(64, 64) + "\",\"zhuanyouType\":1,\"cardCount\":2,\"sumWorth\":\"45\"},"
                + "{\"id\":\"10\",\"title\":\"Iron Road\",\"zhuanyouType\":2}]}}");
        GameTransformMainActivity games = Robolectric.buildActivity(GameTransformMainActivity.class,
                new Intent(host, GameTransformMainActivity.class)).setup().get();
        idleUntil(() -> games.gameAdapter.getItems().size() == 2);
        row(games.hmRecyclerView, games.gameAdapter, 0).performClick();
        GameTransFormExChangeActivity screen = next(games, GameTransFormExChangeActivity.class);
        idleUntil(() -> screen.adapter.getItems().size() == 2);
        report(screen, "GameTransFormExChangeActivity");

        // The exchange button of row 0 redeems card 51, so the request form starts with
        // recordId=51.
        TextView exchange = row(screen.recyclerView, screen.adapter, 0).findViewById(R.id.tvExChange);
        exchange.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TransFormExchangeDialog);
        assertTrue(requests.toString(), sent(ApiEndpoints2.zydExchange + "?recordId=51&"));
        // Dismissing the first dialog lets the next check see a fresh dialog as the latest one.
        ShadowDialog.getLatestDialog().dismiss();

        // From here exchanges answer code 0, so card 52's attempt is a refusal.
        answers.put(ApiEndpoints2.zydExchange, "{\"code\":0,\"msg\":\"转游点不足\"}");
        row(screen.recyclerView, screen.adapter, 1).findViewById(R.id.tvExChange).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused instanceof TransFormExchangeDialog);
        assertTrue(sent(ApiEndpoints2.zydExchange + "?recordId=52&"));

        // A tap on the row, not on its exchange button, opens the gift detail with the card id as
        // the "id" extra.
        row(screen.recyclerView, screen.adapter, 1).performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent gift = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameGiftDetailActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals("52", gift.getStringExtra("id"));
    }
}
