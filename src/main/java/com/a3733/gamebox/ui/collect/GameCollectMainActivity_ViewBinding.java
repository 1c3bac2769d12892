/*
 * Connects GameCollectMainActivity's bound fields to views: the constructors look each one up by
 * id under a root view, and unbind clears them again, after which this instance cannot be used.
 */
package com.a3733.gamebox.ui.collect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;

public class GameCollectMainActivity_ViewBinding implements Unbinder {
    public GameCollectMainActivity target;

    @UiThread
    public GameCollectMainActivity_ViewBinding(GameCollectMainActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameCollectMainActivity_ViewBinding(GameCollectMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another class; edge
        // uses findRequiredView because its field is a plain View.
        target.flRootLayout = Utils.findRequiredViewAsType(source, R.id.flRootLayout, "field 'flRootLayout'", FrameLayout.class);
        target.ivCollectBanner = Utils.findRequiredViewAsType(source, R.id.ivCollectBanner, "field 'ivCollectBanner'", ImageView.class);
        target.edge = Utils.findRequiredView(source, R.id.edge, "field 'edge'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.v_empty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'v_empty'", HMEmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCollectMainActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException;
        // nulling the fields makes the activity drop its view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flRootLayout = null;
        target.ivCollectBanner = null;
        target.edge = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.header = null;
        target.ivBack = null;
        target.v_empty = null;
    }
}
