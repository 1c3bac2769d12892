/*
 * Connects GameZeroMainActivity's bound fields to views by id under a root view and clears them
 * again in unbind.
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

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;

public class GameZeroMainActivity_ViewBinding implements Unbinder {
    public GameZeroMainActivity target;

    @UiThread
    public GameZeroMainActivity_ViewBinding(GameZeroMainActivity target) {
        // Looks views up under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameZeroMainActivity_ViewBinding(GameZeroMainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or, for the typed calls, the view has another
        // class.
        target.flRootLayout = Utils.findRequiredViewAsType(source, R.id.flRootLayout, "field 'flRootLayout'", FrameLayout.class);
        target.ivCollectBanner = Utils.findRequiredViewAsType(source, R.id.ivCollectBanner, "field 'ivCollectBanner'", ImageView.class);
        target.edge = Utils.findRequiredView(source, R.id.edge, "field 'edge'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameZeroMainActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flRootLayout = null;
        target.ivCollectBanner = null;
        target.edge = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.header = null;
        target.ivBack = null;
    }
}
