/*
 * Puts a StrategyTagView into a real activity, gives it two tags whose ids are their list
 * positions and lays it out. It then selects the second tag through the adapter's select manager
 * and checks the title view of each row.
 */
package com.a3733.gamebox.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStrategyTag;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The strategy tags: the selected tag is drawn selected. */
@RunWith(RobolectricTestRunner.class)
public class StrategyTagViewTest {

    /** Selecting another tag draws it selected and the one before it not. */
    @Test
    public void selectedTagIsDrawnSelected() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StrategyTagView view = new StrategyTagView(host);
        host.setContentView(view);
        List<BeanStrategyTag> tags = new ArrayList<>();
        for (String title : new String[] {"新手", "副本"}) {
            BeanStrategyTag tag = new BeanStrategyTag();
            // The id is taken from the list size before the tag is added, so the two tags get ids
            // "0" and "1", the same string form as the last argument given to initData.
            tag.setId(String.valueOf(tags.size()));
            tag.setTitle(title);
            tags.add(tag);
        }
        view.initData(tags, "攻略", "0");
        // The view is laid out first so that both rows exist for the row lookups below.
        WelfareScreenTest.layout(view);
        // Selecting index 1 must also clear index 0, so the two asserts check both rows; a manager
        // that kept the earlier selection fails the first assert.
        view.tagAdapter.getSelectManager().setSelected(1, true);
        assertFalse(WelfareScreenTest.row(view.recyclerView, 0).findViewById(R.id.tvTitle).isSelected());
        assertTrue(WelfareScreenTest.row(view.recyclerView, 1).findViewById(R.id.tvTitle).isSelected());
    }
}
