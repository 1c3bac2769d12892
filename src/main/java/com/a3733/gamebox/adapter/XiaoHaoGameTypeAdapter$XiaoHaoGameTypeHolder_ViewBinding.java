/*
 * Attaches tvXiaoHaoType of XiaoHaoGameTypeAdapter.XiaoHaoGameTypeHolder to the view with that id,
 * throwing if it is missing. unbind nulls it and the stored holder.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class XiaoHaoGameTypeAdapter$XiaoHaoGameTypeHolder_ViewBinding implements Unbinder {
    public XiaoHaoGameTypeAdapter.XiaoHaoGameTypeHolder holder;

    @UiThread
    public XiaoHaoGameTypeAdapter$XiaoHaoGameTypeHolder_ViewBinding(XiaoHaoGameTypeAdapter.XiaoHaoGameTypeHolder holder, View source) {
        this.holder = holder;
        holder.tvXiaoHaoType = Utils.findRequiredViewAsType(source, R.id.tvXiaoHaoType, "field 'tvXiaoHaoType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XiaoHaoGameTypeAdapter.XiaoHaoGameTypeHolder holder = this.holder;
        // A holder already cleared means unbind was called twice, which fails here.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvXiaoHaoType = null;
    }
}
