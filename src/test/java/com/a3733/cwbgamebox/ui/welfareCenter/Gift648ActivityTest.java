/*
 * Dispatches action code 20 from host, takes the Gift648Activity it starts and checks that its
 * pager and tab layout both hold two pages. It also checks that the first page's fragment lists
 * the two games given for game648List, and that the card log endpoint is requested and its title
 * image reaches the top banner. Finally it checks the sizes the banner, pager and row button keep.
 */
package com.a3733.cwbgamebox.ui.welfareCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** 648 gifts (action 20): under the banner the pager shows the screen's own two pages, and the game list page loads its games. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Gift648ActivityTest extends WelfareScreenTest {

    @Test
    public void pagerShowsTheGameListPageWhichLoadsItsGames() throws Exception {
        // Two games, so the wait on the fragment's adapter ends at exactly two items.
        answers.put(ApiEndpoints2.game648List, "{\"code\":1,\"data\":{\"status_card\":false,\"cate\":[],\"list\":["
                + "{\"id\":\"5\",\"title\":\"Star Sea\"},{\"id\":\"6\",\"title\":\"Iron Road\"}]}}");
        // The card log answer carries configs.titleimg, the image the wait on ivTopBg needs before
        // the screen is reported.
        answers.put(ApiEndpoints2.memGet648CardLog, "{\"code\":1,\"data\":{\"num\":12,\"rule_text\":\"rules\",\"list\":[],"
                + "\"configs\":{\"titleimg\":\"" + image(1080, 1920) + "\"}}}");
        BeanAction action = new BeanAction();
        action.setActionCode(20);
        ActionRouter2.dispatchAction(host, action);
        Gift648Activity gifts = next(host, Gift648Activity.class);
        assertEquals(2, gifts.viewPager.getAdapter().getCount());
        assertEquals(2, gifts.tabLayout.getTabCount());
        Gift648Fragment games = (Gift648Fragment) gifts.mAdapter.getItem(0);
        idleUntil(() -> games.getView() != null && games.getAdapter().getItems().size() == 2);
        assertTrue(requests.toString(), sent(ApiEndpoints2.memGet648CardLog + "?"));
        idleUntil(() -> gifts.binding.ivTopBg.getDrawable() != null);
        report(gifts, "Gift648Activity");
        // the banner leaves the pager its room
        assertTrue(gifts.viewPager.getHeight() > 800);
        // a row's 领取 sits beside its game, not across the row
        RecyclerView list = games.getView().findViewById(R.id.recyclerView);
        // At w360dp and xxhdpi the screen is 360 × 3 = 1080 px wide, so a quarter is 270 px and a
        // button spanning the row would fail.
        assertTrue(row(list, 0).findViewById(R.id.tvBtn).getWidth() < 1080 / 4);
    }
}
