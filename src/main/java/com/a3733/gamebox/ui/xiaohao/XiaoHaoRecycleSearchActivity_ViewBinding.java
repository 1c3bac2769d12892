/*
 * Binds the search activity's etSearch field by id, looking in the window's decor view by default,
 * and sets it to null on unbind. The stored activity is cleared on the first unbind, so a second
 * call throws IllegalStateException.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class XiaoHaoRecycleSearchActivity_ViewBinding implements Unbinder {
    public XiaoHaoRecycleSearchActivity activity;

    @UiThread
    public XiaoHaoRecycleSearchActivity_ViewBinding(XiaoHaoRecycleSearchActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public XiaoHaoRecycleSearchActivity_ViewBinding(XiaoHaoRecycleSearchActivity activity, View source) {
        this.activity = activity;
        activity.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XiaoHaoRecycleSearchActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.etSearch = null;
    }
}
