/*
 * Binds the four views of a MainHomeAdapter.HotActivityHolder: the section root, title, subtitle
 * and activity carousel. Its constructor runs from ButterKnife.bind in the holder's constructor,
 * and unbind() clears target first and then each view field, so repeated unbinding throws.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.AutoHeightBanner;

public class MainHomeAdapter$HotActivityHolder_ViewBinding implements Unbinder {
  public MainHomeAdapter.HotActivityHolder target;

  @UiThread
  public MainHomeAdapter$HotActivityHolder_ViewBinding(MainHomeAdapter.HotActivityHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view type differs.
    target.rvRoot = Utils.findRequiredViewAsType(source, R.id.rvRoot, "field 'rvRoot'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", AutoHeightBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeAdapter.HotActivityHolder target = this.target;
    // Reached only on a second unbind, after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoot = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.mBanner = null;
  }
}
