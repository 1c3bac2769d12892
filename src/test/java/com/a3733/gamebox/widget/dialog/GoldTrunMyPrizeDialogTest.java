/*
 * Checks the prize record dialog's two states: an empty record shows the empty view with the
 * no-award text, and a non-empty one hides it and lists exactly the given records. Each test
 * builds a fresh activity and dialog, then feeds the list through initData.
 */
package com.a3733.gamebox.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGoldWon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoldTrunMyPrizeDialogTest {

    private Activity activity;
    private GoldTrunMyPrizeDialog dialog;

    @Before
    public void setUp() {
        // setup() takes the activity through creation to resumed and visible, so the dialog gets a
        // live context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new GoldTrunMyPrizeDialog(activity);
    }

    private static BeanGoldWon.ListBean prize(String name) {
        BeanGoldWon.ListBean bean = new BeanGoldWon.ListBean();
        bean.setShowGoodsName(name);
        bean.setCreateTime("1700000000");
        return bean;
    }

    @Test
    public void emptyRecordShowsTheNoAwardText() {
        dialog.initData(Collections.<BeanGoldWon.ListBean>emptyList());

        assertEquals(View.VISIBLE, dialog.emptyView.getVisibility());
        assertEquals(activity.getString(R.string.no_award_record), dialog.emptyView.getEmptyTextView().getText().toString());
        // The text view's grandparent must be emptyView itself, so the text checked is the one
        // inside that view.
        assertSame(dialog.emptyView, dialog.emptyView.getEmptyTextView().getParent().getParent());
    }

    @Test
    public void recordsHideTheEmptyViewAndAddNoFooterRow() {
        List<BeanGoldWon.ListBean> list = new ArrayList<>();
        list.add(prize("100金币"));
        list.add(prize("648代金券"));
        dialog.initData(list);

        assertEquals(View.GONE, dialog.emptyView.getVisibility());
        // Two records give exactly two items, so the adapter adds no footer row.
        assertEquals(2, dialog.adapter.getItemCount());

        // A second initData with an empty list replaces the earlier two rows rather than adding to
        // them.
        dialog.initData(Collections.<BeanGoldWon.ListBean>emptyList());
        assertEquals(0, dialog.adapter.getItemCount());
        assertEquals(View.VISIBLE, dialog.emptyView.getVisibility());
    }
}
