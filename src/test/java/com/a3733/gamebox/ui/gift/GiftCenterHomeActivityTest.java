/*
 * Extends WelfareScreenTest and uses its answers map, request log, host activity and helpers
 * (next, sent, idleUntil, report). The test dispatches action code 7 through ActionRouter2, builds
 * the gift centre from the started intent, and waits for the two served cardIndex entries. It then
 * types a name and checks that tapping search sends it as a keyword.
 */
package com.a3733.gamebox.ui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** The home grid's 礼包 entry (action 7) opens the gift centre, which lists the games with gifts and searches them by name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftCenterHomeActivityTest extends WelfareScreenTest {

    @Test
    public void homeGiftEntryOpensTheGiftCentre() throws Exception {
        // Keyed by endpoint, so every cardIndex request receives this two-game body.
        answers.put(ApiEndpoints2.cardIndex, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":\"5\",\"title\":\"Star Sea\",\"cardContent\":\"3 gifts\"},{\"id\":\"6\",\"title\":\"Iron Road\",\"cardContent\":\"1 gift\"}]}}");
        BeanAction action = new BeanAction();
        action.setActionCode(7);
        ActionRouter2.dispatchAction(host, action);
        GiftCenterHomeActivity centre = next(host, GiftCenterHomeActivity.class);
        idleUntil(() -> centre.adapter.getItems().size() == 2);
        // Passing requests as the message prints every logged path when the match fails.
        assertTrue(requests.toString(), sent(ApiEndpoints2.cardIndex + "?sort=0&"));
        report(centre, "GiftCenterHomeActivity");

        // the bar's 搜索 searches the typed name
        centre.etSearch.setText("Iron");
        TextView search = centre.findViewById(R.id.tvSearch);
        assertEquals("搜索", search.getText().toString());
        search.performClick();
        // The keyword is added after sort=0, so this request shows that the typed text reached the
        // query.
        idleUntil(() -> sent(ApiEndpoints2.cardIndex + "?sort=0&keyword=Iron&"));
    }
}
