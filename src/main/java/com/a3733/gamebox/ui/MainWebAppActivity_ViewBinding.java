/*
 * Connects a MainWebAppActivity to five views of its layout and releases them, through
 * ButterKnife's Unbinder. Either constructor stores each view found by id in the matching activity
 * field. unbind nulls those fields and the stored target, so it can run only once.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MainWebAppActivity_ViewBinding implements Unbinder {
  public MainWebAppActivity target;

  @UiThread
  public MainWebAppActivity_ViewBinding(MainWebAppActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainWebAppActivity_ViewBinding(MainWebAppActivity target, View source) {
    this.target = target;

    // rootView and ivSetting are fetched as plain View, so no type check applies to them.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivSetting = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainWebAppActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.swipeRefreshLayout = null;
    target.webView = null;
    target.progressBar = null;
    target.ivSetting = null;
  }
}
