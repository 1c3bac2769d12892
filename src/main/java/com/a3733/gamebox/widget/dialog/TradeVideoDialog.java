package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.a3733.gamebox.bean.BeanXiaoHaoVideo;

/** Picks the video shown with a sub-account listing; its list's adapter hands over the picked video. */
public class TradeVideoDialog extends Dialog {
    private BeanXiaoHaoVideo checkedItem;

    public TradeVideoDialog(Activity activity) {
        super(activity);
    }

    /**
     * Only stores the item. getCheckedItem returns null until something is checked, and passing
     * null clears the choice.
     */
    public void checkItem(BeanXiaoHaoVideo item) {
        checkedItem = item;
    }

    public BeanXiaoHaoVideo getCheckedItem() {
        return checkedItem;
    }
}
