/*
 * Dispatches action code 1011 through ActionRouter2, builds BtnSubscribeGameActivity from the
 * started intent, and finds the SubscribeGameListFragment in flContent. It waits for the two
 * served games and the page=1&online=0 request. It then compares screen positions to check that
 * the list starts at the top of its container.
 */
package com.a3733.gamebox.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.user.SubscribeGameListFragment;

/** Subscribe games (action 1011): the screen hosts the subscribable games list, which loads its games. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BtnSubscribeGameActivityTest extends WelfareScreenTest {

    @Test
    public void subscribableGamesAreListed() throws Exception {
        answers.put(ApiEndpoints2.subscribeGames, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":\"5\",\"title\":\"Star Sea\"},{\"id\":\"6\",\"title\":\"Iron Road\"}]}}");
        BeanAction action = new BeanAction();
        action.setActionCode(1011);
        ActionRouter2.dispatchAction(host, action);
        BtnSubscribeGameActivity subscribe = next(host, BtnSubscribeGameActivity.class);
        // The fragment is looked up by its container id, so the activity must place it in
        // flContent.
        SubscribeGameListFragment list = (SubscribeGameListFragment) subscribe.getSupportFragmentManager().findFragmentById(com.a3733.gamebox.R.id.flContent);
        // At least two, since the adapter's count may include rows besides the two served games.
        idleUntil(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() >= 2);
        assertTrue(requests.toString(), sent(ApiEndpoints2.subscribeGames + "?page=1&online=0&"));
        // the list starts under the toolbar: the edit bar (select all / delete) stays hidden outside edit mode
        int[] content = new int[2];
        int[] games = new int[2];
        subscribe.findViewById(com.a3733.gamebox.R.id.flContent).getLocationOnScreen(content);
        list.recyclerView.getLocationOnScreen(games);
        // Equal screen tops mean nothing visible sits above the list inside flContent.
        assertEquals(content[1], games[1]);
        report(subscribe, "BtnSubscribeGameActivity");
    }
}
