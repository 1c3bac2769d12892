/*
 * Walks the rebate flow through the WelfareScreenTest helpers. The mine-grid entry opens the
 * rebate game list, and a game opens the rebate form. There a date alone is refused, the account
 * chooser supplies an account, and the submit screen sends the application with game, account,
 * role and contact. A second test dispatches an action route and checks that it opens
 * RebateApplyActivity for the game in the route. Taps in the first test go through tap(), which
 * advances the clock a second before each click.
 */
package com.a3733.gamebox.ui.fanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.cwbgamebox.ui.mine.RebateApplyActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoAllPayerChooseAccountActivity;
import com.a3733.gamebox.widget.InputLayout;

/** Rebates: the mine grid's rebate entry lists the rebate games, a game opens the rebate form, whose account comes from the chooser, and the application is sent; a game activity's apply route opens the same form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FanliMainActivityTest extends WelfareScreenTest {

    @Test
    public void rebateGameIsAppliedForThroughTheAccountChooser() throws Exception {
        answers.put(ApiEndpoints2.rebateGameList, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":\"11\",\"title\":\"Star Sea\"},{\"id\":\"12\",\"title\":\"Iron Road\"}]}}");
        BeanMySelfFunction entry = new BeanMySelfFunction();
        // The entry with action 3 goes through the mine-grid router, and the test expects
        // FanliMainActivity to open.
        entry.setAction(3);
        ActionRouter2.dispatchMySelfFunction(host, entry);
        FanliMainActivity games = next(host, FanliMainActivity.class);
        idleUntil(() -> games.adapter.getItems().size() == 2);
        assertTrue(requests.toString(), sent(ApiEndpoints2.rebateGameList + "?page=1&"));
        report(games, "FanliMainActivity");

        row(games.recyclerView, 1).performClick();
        // The form starts only after the row click's posted work runs, so the test waits for the
        // intent rather than reading it at once.
        idleUntil(() -> shadowOf(games).peekNextStartedActivity() != null);
        Intent form = shadowOf(games).getNextStartedActivity();
        assertEquals(CheckRebateActivity.class.getName(), form.getComponent().getClassName());
        // Row 1 is the second game, id 12, and it reaches the form as the item extra.
        assertEquals("12", ((BeanGame) form.getSerializableExtra("item")).getId());

        // the form: a date but no account is refused
        answers.put(ApiEndpoints2.myDayPay, "{\"code\":1,\"data\":{\"sum\":\"120\",\"rebateContent\":\"<p>满100返10%</p>\"}}");
        answers.put(ApiEndpoints2.allPayerList, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":4001,\"gameName\":\"Iron Road\",\"nickname\":\"Alt 1\"},{\"id\":4002,\"gameName\":\"Iron Road\",\"nickname\":\"Alt 2\"}]}}");
        CheckRebateActivity check = Robolectric.buildActivity(CheckRebateActivity.class, form).setup().get();
        tap(check.findViewById(R.id.inputTime));
        android.widget.TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.btnOk);
        assertEquals(check.getString(R.string.confirm), ok.getText().toString());
        report(ShadowDialog.getLatestDialog().getWindow(), "DatePickerDialog");
        tap(ok);
        // Confirming a date asks for that day's pay for game 12.
        idleUntil(() -> sent(ApiEndpoints2.myDayPay + "?gameId=12&"));
        tap(check.findViewById(R.id.btnSubmit));
        // The refusal is only a toast; nothing is sent for the submit.
        assertEquals("请选择小号", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // the chooser lists the accounts, and the tapped one comes back into the form
        tap(check.findViewById(R.id.inputGameXiaoHao));
        ShadowActivity.IntentForResult pick = shadowOf(check).getNextStartedActivityForResult();
        shadowOf(check).getNextStartedActivity(); // the same start, off the plain list
        XiaoHaoAllPayerChooseAccountActivity chooser = Robolectric.buildActivity(XiaoHaoAllPayerChooseAccountActivity.class, pick.intent).setup().get();
        idleUntil(() -> chooser.adapter.getItems().size() == 2);
        assertTrue(sent(ApiEndpoints2.allPayerList + "?page=1&"));
        report(chooser, "XiaoHaoAllPayerChooseAccountActivity");
        // Row 1 is account 4002, named Alt 2.
        row(chooser.recyclerView, 1).performClick();
        assertTrue(chooser.isFinishing());
        shadowOf(check).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("Alt 2", ((InputLayout) check.findViewById(R.id.inputGameXiaoHao)).getText());
        // Picking an account asks for the day's pay again, now with xhId=4002.
        idleUntil(() -> requests.stream().anyMatch(r -> r.startsWith(ApiEndpoints2.myDayPay) && r.contains("xhId=4002&")));
        // Submit is pressed only once the reload is done, so the tap is not made while the form is
        // still loading.
        idleUntil(() -> !check.loading && check.findViewById(R.id.btnSubmit).isEnabled());
        ((InputLayout) check.findViewById(R.id.inputQQ)).setText("10001");
        report(check, "CheckRebateActivity");

        // submitted with the role: the application reaches the server with the account
        tap(check.findViewById(R.id.btnSubmit));
        SubmitRebateActivity submit = next(check, SubmitRebateActivity.class);
        ((InputLayout) submit.findViewById(R.id.inputRoleName)).setText("Hero");
        ((InputLayout) submit.findViewById(R.id.inputServer)).setText("S1");
        report(submit, "SubmitRebateActivity");
        tap(submit.findViewById(R.id.btnSubmit));
        // A single request must carry the game, the account, the role name and the contact
        // together.
        idleUntil(() -> requests.stream().anyMatch(r -> r.startsWith(ApiEndpoints2.submitRebate + "?gameId=12&")
                && r.contains("xhId=4002&") && r.contains("roleName=Hero&") && r.contains("contact=10001&")));
    }

    /** A user's tap, a second after the last. */
    private static void tap(View view) {
        // Advancing the paused clock by a second before each click spaces the taps the way a
        // user's would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Idling after the click runs whatever the click posted, such as opening a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applyRouteOpensTheRebateFormForTheActivitysGame() throws Exception {
        BeanAction action = new BeanAction();
        // The test expects code 5009 with extra 301,12,true to give form id 301 and game 12, the
        // first two comma fields.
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
