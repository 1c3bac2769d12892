/*
 * Binds the activity's annotated view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup is a required one, so a
 * layout missing any of these ids fails during binding. unbind nulls the target reference first,
 * so a second call throws, and then nulls all eight view fields, so callbacks that arrive later
 * find null views.
 */
package com.a3733.gamebox.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;

public class TabZhuantiGameActivity_ViewBinding implements Unbinder {
    public TabZhuantiGameActivity target;

    @UiThread
    public TabZhuantiGameActivity_ViewBinding(TabZhuantiGameActivity target) {
        // The decor view spans the whole window, so the ids are found anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TabZhuantiGameActivity_ViewBinding(TabZhuantiGameActivity target, View source) {
        this.target = target;

        target.layoutRoot = Utils.findRequiredView(source, R.id.layoutRoot, "field 'layoutRoot'");
        // Typed lookups also check the view's class, and the description string names the field in
        // any error.
        target.ivHeaderPic = Utils.findRequiredViewAsType(source, R.id.ivHeaderPic, "field 'ivHeaderPic'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderSubTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderSubTitle, "field 'tvHeaderSubTitle'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vHeaderShadow = Utils.findRequiredView(source, R.id.vHeaderShadow, "field 'vHeaderShadow'");
        target.lineHeader = Utils.findRequiredView(source, R.id.lineHeader, "field 'lineHeader'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TabZhuantiGameActivity t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.layoutRoot = null;
        t.ivHeaderPic = null;
        t.tvHeaderTitle = null;
        t.tvHeaderSubTitle = null;
        t.header = null;
        t.toolbar = null;
        t.vHeaderShadow = null;
        t.lineHeader = null;
    }
}
