/*
 * Tests the new-game screen using the host, answers and helpers shared from WelfareScreenTest.
 * open() reaches GameNewGameActivity through the action router and returns the activity it
 * started. The tests cover the recommended strip with seven games, and a failing type list that
 * leaves no tabs and shows the retry layout. They also cover the first type's list on a screen
 * built directly from an intent, whose first row shows the games' day.
 */
package com.a3733.gamebox.ui.game.newgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.cwbgamebox.ui.home.NewGameFilterChildFragment;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.WelfareScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 新游 from its home entry: the recommended games above the type tabs, and the first type's games under their day. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameNewGameActivityTest extends WelfareScreenTest {

    /**
     * Dispatches an action with only its code set, then takes the next started activity of the
     * expected class from the host.
     */
    private GameNewGameActivity open() {
        BeanAction action = new BeanAction();
        action.setActionCode(1026);
        ActionRouter2.dispatchAction(host, action);
        return next(host, GameNewGameActivity.class);
    }

    @Test
    public void recommendedGamesShowAboveTheTypeTabs() throws Exception {
        StringBuilder games = new StringBuilder();
        // Builds seven games numbered 1 to 7, each with a 64x64 image, so the seventh at position
        // 6 can be checked.
        for (int i = 1; i <= 7; i++) {
            games.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"title\":\"Game ").append(i)
                    .append("\",\"titlepic\":\"").append(image(64, 64)).append("\"}");
        }
        answers.put(ApiEndpoints2.newGames, "{\"code\":1,\"data\":{\"title\":\"新游推荐\",\"list\":[" + games + "]}}");
        // The key drops the endpoint's first character; the third test registers both forms.
        answers.put(ApiEndpoints2.newGameV2024.substring(1), "{\"code\":1,\"data\":{\"typeList\":["
                + "{\"id\":1,\"txt\":\"今日首发\"},{\"id\":2,\"txt\":\"即将上线\"}]}}");
        GameNewGameActivity screen = open();
        RecyclerView top = screen.findViewById(R.id.rvTopGame);
        idleUntil(() -> top.getAdapter() != null && top.getAdapter().getItemCount() >= 7);
        // Lays out the whole window so position 6 has a view holder with a real height.
        layout(screen.getWindow().getDecorView());
        assertEquals("新游推荐", ((TextView) screen.findViewById(R.id.topTitle)).getText().toString());
        View last = top.findViewHolderForAdapterPosition(6).itemView;
        // The seventh game must be shown with a nonzero height, so the strip does not cut it off.
        assertTrue(last.isShown() && last.getHeight() > 0);
        assertEquals("Game 7", ((TextView) last.findViewById(R.id.tvTitle)).getText().toString());
        report(screen, "GameNewGameActivity");
    }

    @Test
    public void typeListFailureShowsTheRetryLayout() throws Exception {
        answers.put(ApiEndpoints2.newGameV2024.substring(1), "{\"code\":0,\"msg\":\"网络错误\"}");
        GameNewGameActivity screen = open();
        // Waiting first for the request and then for the retry layout keeps the layout check from
        // running before the failed answer is handled.
        idleUntil(() -> sent(ApiEndpoints2.newGameV2024.substring(1)));
        idleUntil(() -> screen.findViewById(R.id.emptyLayout).isShown());
        // A failed type list creates no tabs.
        assertEquals(0, ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void newGamesShowUnderTheirDay() throws Exception {
        String types = "{\"code\":1,\"data\":{\"typeList\":[{\"id\":1,\"txt\":\"新游首发\"},{\"id\":2,\"txt\":\"新游预约\"}]}}";
        answers.put(ApiEndpoints2.newGameV2024, types);
        answers.put(ApiEndpoints2.newGameV2024.substring(1), types);
        // a full page (no second page is asked for while its end is off the screen): the first game a 0.1折 one
        StringBuilder games = new StringBuilder("{\"id\":\"9\",\"title\":\"Star Sea\",\"titlepic\":\"" + image(64, 64)
                + "\",\"discount\":\"0.1折\",\"sizeA\":\"1.2G\",\"type\":[\"角色\",\"仙侠\"],\"yxftitle\":\"首发送648\","
                + "\"newstime\":\"1\",\"newsTimeString\":\"12月13日 今天\"}");
        // Ids 10 to 28 add 19 games, for 20 in all with Star Sea, the count the wait below looks
        // for.
        for (int i = 10; i < 29; i++) {
            games.append(",{\"id\":\"").append(i).append("\",\"title\":\"Iron Road ").append(i)
                    .append("\",\"sizeA\":\"800M\",\"type\":[\"策略\"],\"newstime\":\"1\",\"newsTimeString\":\"12月13日 今天\"}");
        }
        answers.put(ApiEndpoints2.cwbNewGameList, "{\"code\":1,\"data\":{\"list\":[" + games + "]}}");
        // Built straight from an intent rather than through open().
        GameNewGameActivity screen = Robolectric.buildActivity(GameNewGameActivity.class,
                new Intent(host, GameNewGameActivity.class)).setup().get();
        Fragment reuse = screen.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // Waits until the fragment under flContent has a first child fragment whose adapter holds
        // all 20 games.
        idleUntil(() -> !reuse.getChildFragmentManager().getFragments().isEmpty()
                && ((HMBaseAdapter<?>) ((NewGameFilterChildFragment) reuse.getChildFragmentManager().getFragments().get(0))
                .recyclerView.getAdapter()).getItems().size() == 20);
        NewGameFilterChildFragment first = (NewGameFilterChildFragment) reuse.getChildFragmentManager().getFragments().get(0);
        // Row 0 shows the part of newsTimeString before the space, above the game rows.
        assertEquals("12月13日", ((TextView) row(first.recyclerView, 0).findViewById(R.id.tvTitle)).getText().toString());
        report(screen, "GameNewGameRows");
    }
}
