/*
 * A DetailTextLayout whose lines are the welfare notices in the detail data's extra info. Null
 * data or extra info clears the lines, but the title stays visible.
 */
package com.a3733.cwbgamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.a3733.gamebox.bean.JBeanGameDetail;

/** The welfare notices of a game's detail page, one line each. */
public class CommonDetailAnnounceLayout extends DetailTextLayout {

    public CommonDetailAnnounceLayout(Context context) {
        this(context, null);
    }

    public CommonDetailAnnounceLayout(Context context, AttributeSet attrs) {
        super(context, attrs, "福利公告");
    }

    public void setDataAndUI(Activity activity, JBeanGameDetail.DataBean data) {
        setLines(data == null || data.getExtraInfo() == null ? null : data.getExtraInfo().getFuliNotice());
    }
}
