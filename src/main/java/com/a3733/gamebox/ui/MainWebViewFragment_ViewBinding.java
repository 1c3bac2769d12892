/*
 * Binds the fragment's five annotated view fields to views in its layout by id, failing at bind
 * time if any id is missing or of the wrong type, and unbind sets them all back to null.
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

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;

public class MainWebViewFragment_ViewBinding implements Unbinder {
  public MainWebViewFragment target;

  @UiThread
  public MainWebViewFragment_ViewBinding(MainWebViewFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", HMEmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainWebViewFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.viewTop = null;
    target.webView = null;
    target.progressBar = null;
    target.emptyView = null;
  }
}
