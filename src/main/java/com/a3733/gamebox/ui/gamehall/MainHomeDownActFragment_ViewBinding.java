/*
 * Binds the fragment's five layout views to its fields by id and clears them again on unbind. The
 * constructor uses the findRequired lookups, so a missing view or a view of the wrong type throws
 * instead of leaving a null field. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;

public class MainHomeDownActFragment_ViewBinding implements Unbinder {
  private MainHomeDownActFragment target;

  @UiThread
  public MainHomeDownActFragment_ViewBinding(MainHomeDownActFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
    target.edgeTransparentView = Utils.findRequiredView(source, R.id.edgeTransparentView, "field 'edgeTransparentView'");
    target.ivDownload = Utils.findRequiredView(source, R.id.ivDownload, "field 'ivDownload'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeDownActFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail the check above.
    this.target = null;

    target.rootLayout = null;
    target.mBanner = null;
    target.edgeTransparentView = null;
    target.ivDownload = null;
    target.header = null;
  }
}
