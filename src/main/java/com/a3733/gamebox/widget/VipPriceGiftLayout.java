package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The VIP price table on a game's gift page: the same table as VipPriceLayout. */
public class VipPriceGiftLayout extends VipPriceLayout {

    /**
     * Both constructors pass straight through; the layout and init come from VipPriceLayout.
     */
    public VipPriceGiftLayout(Context context) {
        super(context);
    }

    public VipPriceGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
