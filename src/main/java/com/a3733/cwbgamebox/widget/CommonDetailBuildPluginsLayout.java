/*
 * A DetailTextLayout whose lines are the built-in plug-ins from the detail data's extra info. Null
 * data or extra info clears the lines while the title stays shown.
 */
package com.a3733.cwbgamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.a3733.gamebox.bean.JBeanGameDetail;

/** The plug-ins built into a game, listed on its detail page. */
public class CommonDetailBuildPluginsLayout extends DetailTextLayout {

    public CommonDetailBuildPluginsLayout(Context context) {
        this(context, null);
    }

    public CommonDetailBuildPluginsLayout(Context context, AttributeSet attrs) {
        super(context, attrs, "内置插件");
    }

    public void setDataAndUI(Activity activity, JBeanGameDetail.DataBean data) {
        setLines(data == null || data.getExtraInfo() == null ? null : data.getExtraInfo().getBuiltInPlugins());
    }
}
