/*
 * Ties an AdBannerHolder to its layout: the constructor finds the banner view by id in the source
 * root and stores it in the holder, and unbind clears that field again.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.R;

public class IndexAdapter$AdBannerHolder_ViewBinding implements Unbinder {
  public IndexAdapter.AdBannerHolder target;

  @UiThread
  public IndexAdapter$AdBannerHolder_ViewBinding(IndexAdapter.AdBannerHolder target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.AdBannerHolder target = this.target;
    // A second unbind throws, because the first one nulls target before it clears the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
  }
}
