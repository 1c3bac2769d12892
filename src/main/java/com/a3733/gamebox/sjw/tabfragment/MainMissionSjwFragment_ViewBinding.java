/*
 * Binds MainMissionSjwFragment's WebView and progress bar from its layout for its @BindView fields
 * and nulls both on unbind. Each lookup throws if the ID is missing or the view type differs.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MainMissionSjwFragment_ViewBinding implements Unbinder {
    public MainMissionSjwFragment target;

    @UiThread
    public MainMissionSjwFragment_ViewBinding(MainMissionSjwFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainMissionSjwFragment target = this.target;
        // Target is cleared before the fields, so a second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
    }
}
