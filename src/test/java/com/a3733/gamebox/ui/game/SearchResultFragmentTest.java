/*
 * Runs a search for "Hero" and opens the third page, with the inherited WelfareScreenTest answers
 * giving two gifts for getGameCardList. The test waits for both rows, checks each row's
 * btnGiftCode label and saves the screen.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** The search's 礼包 tab: each gift of the keyword's games in a row, its button 领取 or 复制 as the user's code stands. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchResultFragmentTest extends WelfareScreenTest {

    @Test
    public void giftTabListsTheGiftsWithTheirButtons() throws Exception {
        // Only the second gift carries a cardpass, and that difference is what the two button
        // labels below are checked against.
        answers.put(ApiEndpoints2.getGameCardList, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":\"51\",\"classid\":\"1\",\"title\":\"新手礼包\",\"cardbody\":\"钻石x100，金币x5000\",\"game_title\":\"Hero\",\"titlepic\":\"" + image(64, 64) + "\","
                + "\"qqQun\":\"1\",\"remain\":20},"
                + "{\"id\":\"52\",\"classid\":\"1\",\"title\":\"VIP礼包\",\"cardbody\":\"坐骑x1\",\"game_title\":\"Hero Two\",\"game_subtitle\":\"官方\","
                + "\"qqQun\":\"1\",\"cardpass\":\"HERO-8841\",\"remain\":3}]}}");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(host, SearchActivity.class)).setup().get();
        search.etSearch.setText("Hero");
        search.btnSearch.performClick();
        // The gift page is selected before the wait, which checks its adapter for null before
        // counting rows.
        search.viewPager.setCurrentItem(2);
        SearchResultFragment gifts = (SearchResultFragment) search.pagerAdapter.getItem(2);
        idleUntil(() -> gifts.adapter != null && gifts.adapter.getItems().size() == 2);
        // The first gift has no cardpass, so its button reads 领取, while the second reads 复制.
        assertEquals("领取", ((TextView) row(gifts.recyclerView, gifts.adapter, 0).findViewById(R.id.btnGiftCode)).getText().toString());
        assertEquals("复制", ((TextView) row(gifts.recyclerView, gifts.adapter, 1).findViewById(R.id.btnGiftCode)).getText().toString());
        report(search, "SearchActivity-gifts");
    }
}
