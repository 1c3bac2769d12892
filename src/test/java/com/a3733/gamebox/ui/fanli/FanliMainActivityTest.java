package com.a3733.gamebox.ui.fanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.cwbgamebox.ui.mine.RebateApplyActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** Rebates: the mine grid's rebate entry lists the rebate games and a game opens the rebate form; a game activity's apply route opens the same form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FanliMainActivityTest extends WelfareScreenTest {

    @Test
    public void rebateGamesOpenTheRebateForm() throws Exception {
        answers.put(ApiEndpoints2.rebateGameList, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":\"11\",\"title\":\"Star Sea\"},{\"id\":\"12\",\"title\":\"Iron Road\"}]}}");
        BeanMySelfFunction entry = new BeanMySelfFunction();
        entry.setAction(3);
        ActionRouter2.dispatchMySelfFunction(host, entry);
        FanliMainActivity games = next(host, FanliMainActivity.class);
        idleUntil(() -> games.adapter.getItems().size() == 2);
        assertTrue(requests.toString(), sent(ApiEndpoints2.rebateGameList + "?page=1&"));
        report(games, "FanliMainActivity");

        row(games.recyclerView, 1).performClick();
        idleUntil(() -> shadowOf(games).peekNextStartedActivity() != null);
        Intent form = shadowOf(games).getNextStartedActivity();
        assertEquals(CheckRebateActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("12", ((BeanGame) form.getSerializableExtra("item")).getId());
    }

    @Test
    public void applyRouteOpensTheRebateFormForTheActivitysGame() throws Exception {
        BeanAction action = new BeanAction();
        action.setActionCode(5009);
        action.setExtraId("301,12,true");
        ActionRouter2.dispatchAction(host, action);
        RebateApplyActivity form = next(host, RebateApplyActivity.class);
        assertEquals("301", form.id);
        assertEquals("12", form.fanli.getGame().getId());
        assertTrue(form.findViewById(R.id.inputGame).isShown());
        report(form, "RebateApplyActivity");
    }
}
