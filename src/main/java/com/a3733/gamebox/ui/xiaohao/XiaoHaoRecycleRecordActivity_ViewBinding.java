/*
 * Binds the five views of XiaoHaoRecycleRecordActivity by id into its fields and sets them back to
 * null on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws if an id is absent or its view is not of the given type. unbind
 * may run once only: it clears the stored activity, so a second call throws IllegalStateException.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;

public class XiaoHaoRecycleRecordActivity_ViewBinding implements Unbinder {
    public XiaoHaoRecycleRecordActivity activity;

    @UiThread
    public XiaoHaoRecycleRecordActivity_ViewBinding(XiaoHaoRecycleRecordActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public XiaoHaoRecycleRecordActivity_ViewBinding(XiaoHaoRecycleRecordActivity activity, View source) {
        this.activity = activity;
        activity.tvRecycleCount = Utils.findRequiredViewAsType(source, R.id.tvRecycleCount, "field 'tvRecycleCount'", TextView.class);
        activity.tvPtbNum = Utils.findRequiredViewAsType(source, R.id.tvPtbNum, "field 'tvPtbNum'", TextView.class);
        activity.tvOfficial = Utils.findRequiredViewAsType(source, R.id.tvOfficial, "field 'tvOfficial'", TextView.class);
        activity.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
        activity.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XiaoHaoRecycleRecordActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.tvRecycleCount = null;
        activity.tvPtbNum = null;
        activity.tvOfficial = null;
        activity.tvText1 = null;
        activity.header = null;
    }
}
