/*
 * Assigns each of the activity's annotated view fields by looking up its resource id under a root
 * view, and unbind sets them back to null. The one-argument constructor uses the activity window's
 * decor view as the root. The required-view lookups fail with an exception when a view is missing
 * or has the wrong type.
 */
package com.a3733.gamebox.ui.zhuanyou.tab;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;

public class GameTransformMainActivity_ViewBinding implements Unbinder {
    public GameTransformMainActivity target;

    @UiThread
    public GameTransformMainActivity_ViewBinding(GameTransformMainActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameTransformMainActivity_ViewBinding(GameTransformMainActivity target, View source) {
        this.target = target;

        target.tvTransformNum = Utils.findRequiredViewAsType(source, R.id.tvTransformNum, "field 'tvTransformNum'", TextView.class);
        target.tvWatchTransFormPoint = Utils.findRequiredViewAsType(source, R.id.tvWatchTransFormPoint, "field 'tvWatchTransFormPoint'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
        target.llTop = Utils.findRequiredView(source, R.id.llTop, "field 'llTop'");
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rvFilter, "field 'rvFilter'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GameTransformMainActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, loadGames sees etSearch as null and returns without
        // making a request.
        target.tvTransformNum = null;
        target.tvWatchTransFormPoint = null;
        target.tvLogin = null;
        target.etSearch = null;
        target.header = null;
        target.llTop = null;
        target.viewStatusBar = null;
        target.rvFilter = null;
    }
}
