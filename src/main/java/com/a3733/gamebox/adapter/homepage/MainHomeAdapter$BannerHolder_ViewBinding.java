/*
 * Connects a MainHomeAdapter.BannerHolder to its item view. The constructor finds the banner
 * widget by id and stores it in the holder, and unbind() drops that reference along with the
 * holder itself.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.AutoHeightBanner;

public class MainHomeAdapter$BannerHolder_ViewBinding implements Unbinder {
  public MainHomeAdapter.BannerHolder target;

  @UiThread
  public MainHomeAdapter$BannerHolder_ViewBinding(MainHomeAdapter.BannerHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming mBanner, if the layout has no banner id or that view is not an
    // AutoHeightBanner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", AutoHeightBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeAdapter.BannerHolder target = this.target;
    // Only one unbind is allowed: target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
