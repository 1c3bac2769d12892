/*
 * Checks the transfer centre list built from one zhuanyouGameListNew answer set in the base
 * class's answers map. Row 0 is a type 1 game with a gift worth of 98 and row 1 a type 2 game; the
 * test expects the worth on row 0 and the contact button on row 1.
 */
package com.a3733.gamebox.ui.zhuanyou.tab;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** 转游中心: the balance, the search box and the games one can move to, each row with its gifts' worth or a contact button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTransformMainActivityTest extends WelfareScreenTest {

    @Test
    public void listsTheTransferGamesUnderTheBalance() throws Exception {
        // Row 0 has zhuanyouType 1 with cardCount and sumWorth; row 1 has zhuanyouType 2 and no
        // worth.
        answers.put(ApiEndpoints2.zhuanyouGameListNew, "{\"code\":1,\"data\":{"
                + "\"cate\":[{\"id\":\"1\",\"title\":\"全部\"},{\"id\":\"2\",\"title\":\"角色\"}],\"list\":["
                + "{\"id\":\"9\",\"title\":\"Star Sea\",\"titlepic\":\"" + image(64, 64) + "\",\"zhuanyouType\":1,"
                + "\"cardCount\":3,\"sumWorth\":\"98\",\"zhuanyouText\":\"转游送648元礼包\"},"
                + "{\"id\":\"10\",\"title\":\"Iron Road\",\"zhuanyouType\":2,\"zhuanyouText\":\"联系客服转入\"}]}}");
        GameTransformMainActivity screen = Robolectric.buildActivity(GameTransformMainActivity.class,
                new Intent(host, GameTransformMainActivity.class)).setup().get();
        idleUntil(() -> screen.gameAdapter.getItems().size() == 2);
        // The type 2 row shows its contact button.
        assertEquals(View.VISIBLE, row(screen.hmRecyclerView, screen.gameAdapter, 1).findViewById(R.id.tvContact).getVisibility());
        assertEquals("98", ((TextView) row(screen.hmRecyclerView, screen.gameAdapter, 0).findViewById(R.id.tvMoney)).getText().toString());
        report(screen, "GameTransformMainActivity");
    }
}
