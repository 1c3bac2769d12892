package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.a3733.gamebox.bean.BeanIdTitle;

/** The game-type filter of the sub-account lists; its adapters report the picked type here. */
public class XiaoHaoGameType extends FrameLayout {

    /**
     * The callback for a picked type. This class keeps no listener of its own.
     */
    public interface GameTypeListener {
        void onTypeSelected(BeanIdTitle type);
    }

    public XiaoHaoGameType(Context context) {
        super(context);
    }

    public XiaoHaoGameType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
