/*
 * Opens sub-account management from the mine grid and walks one user through it, using the
 * WelfareScreenTest base's answers map keyed by endpoint, its host activity and its helpers for
 * rows, sent requests, reports and waiting. The first account (1017, sellStatus 0) can be managed;
 * the second (1027, sellStatus 1) is in trade. A rename is first refused and then accepted by
 * swapping the changeNickName answer mid-test, after which the same row's trade entry opens
 * AccountSaleIndexActivity.
 */
package com.a3733.gamebox.ui.xiaohao.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.xiaohao.AccountSaleIndexActivity;

/** The mine grid's 小号管理 lists the user's sub-accounts; a trading one only tells so, another one is renamed (after a refused name) and its 小号交易 opens the sell form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XiaoHaoManageHomeActivityTest extends WelfareScreenTest {

    @Test
    public void listsSubAccountsAndRenamesOne() throws Exception {
        // Row 0 is account 1017, not in trade; row 1 is 1027, in trade and carrying a mainTitle
        // besides its title.
        answers.put(ApiEndpoints2.xiaohaoManage, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":\"1017\",\"title\":\"Star Sea\",\"nickname\":\"Alt\",\"paySum\":\"500\",\"createTime\":\"1765000000\","
                + "\"sellStatus\":0,\"sellStatusStr\":\"是\",\"status\":1},"
                + "{\"id\":\"1027\",\"title\":\"Iron\",\"mainTitle\":\"Iron Road\",\"subtitle\":\"S1\",\"nickname\":\"Alt2\","
                + "\"paySum\":\"300\",\"createTime\":\"1765100000\",\"sellStatus\":1,\"sellStatusStr\":\"否（交易中）\",\"status\":2}]}}");
        // The first rename answer is code 0, so the first commit is expected to fail with its msg.
        answers.put(ApiEndpoints2.changeNickName, "{\"code\":0,\"msg\":\"昵称不可用\"}");
        BeanMySelfFunction entry = new BeanMySelfFunction();
        entry.setAction(10);
        ActionRouter2.dispatchMySelfFunction(host, entry);
        XiaoHaoManageHomeActivity screen = next(host, XiaoHaoManageHomeActivity.class);
        idleUntil(() -> screen.adapter.getItems().size() == 2);
        assertTrue(requests.toString(), sent(ApiEndpoints2.xiaohaoManage + "?page=1&"));
        report(screen, "XiaoHaoManageHomeActivity");
        // Row 1 shows its mainTitle "Iron Road" rather than its title "Iron".
        assertEquals("Iron Road", ((TextView) row(screen.recyclerView, 1).findViewById(R.id.tvTitle)).getText().toString());

        row(screen.recyclerView, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("该小号正在交易中", ShadowToast.getTextOfLatestToast());
        // A sub-account in trade only gets the toast; no manage dialog opens for it.
        assertEquals(null, ShadowDialog.getLatestDialog());

        row(screen.recyclerView, 0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvChangeName).performClick();
        ((EditText) dialog.findViewById(R.id.edtNickname)).setText("Main");
        dialog.findViewById(R.id.btnCommit).performClick();
        idleUntil(() -> "昵称不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent(ApiEndpoints2.changeNickName + "?xhId=1017&nickname=Main&"));
        assertTrue(dialog.isShowing());
        // After the refusal the dialog stays open and the listed nickname is unchanged.
        assertEquals("Alt", screen.adapter.getItems().get(0).getNickname());

        // With the answer swapped to success, the same dialog is committed again with "Main" still
        // typed.
        answers.put(ApiEndpoints2.changeNickName, "{\"code\":1,\"msg\":\"修改成功\"}");
        dialog.findViewById(R.id.btnCommit).performClick();
        idleUntil(() -> !dialog.isShowing());
        // On success the dialog closes and row 0 shows the new name after its label.
        assertEquals("小号昵称：Main", ((TextView) row(screen.recyclerView, 0).findViewById(R.id.tvNickname)).getText().toString());

        resetTapGuards();
        row(screen.recyclerView, 0).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTransaction).performClick();
        report(next(screen, AccountSaleIndexActivity.class), "XiaoHaoManageToSaleForm");
    }
}
