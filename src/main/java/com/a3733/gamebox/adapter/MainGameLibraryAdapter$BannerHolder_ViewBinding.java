/*
 * Finds the banner view inside a holder's item view and assigns it to the holder's mBanner field,
 * then nulls that field on unbind. A missing or wrongly typed view makes the constructor throw,
 * and unbind works only once per binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.AutoHeightBanner;

public class MainGameLibraryAdapter$BannerHolder_ViewBinding implements Unbinder {
  public MainGameLibraryAdapter.BannerHolder target;

  @UiThread
  public MainGameLibraryAdapter$BannerHolder_ViewBinding(MainGameLibraryAdapter.BannerHolder target,
      View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", AutoHeightBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameLibraryAdapter.BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
