/*
 * Looks up the ad carousel widget in a row's view and stores it on the holder, then releases it in
 * unbind. The constructor must run before the holder's field is read, and unbind may run only
 * once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.R;

public class IndexSjwAdapter$AdBannerHolder_ViewBinding implements Unbinder {
  public IndexSjwAdapter.AdBannerHolder holder;

  @UiThread
  public IndexSjwAdapter$AdBannerHolder_ViewBinding(IndexSjwAdapter.AdBannerHolder holder,
      View source) {
    this.holder = holder;

    // Throws at once if the layout has no view with this id, or if that view is not a
    // ConvenientBanner.
    holder.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSjwAdapter.AdBannerHolder holder = this.holder;
    // A second unbind finds the reference already cleared and throws rather than doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.convenientBanner = null;
  }
}
