/*
 * Binds a HotActivityHolder's banner and caption text view by id from the source root, and unbind
 * releases both references. Calling unbind twice throws, because target is cleared on the first
 * call.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.R;

public class IndexAdapter$HotActivityHolder_ViewBinding implements Unbinder {
  public IndexAdapter.HotActivityHolder target;

  @UiThread
  public IndexAdapter$HotActivityHolder_ViewBinding(IndexAdapter.HotActivityHolder target,
      View source) {
    this.target = target;

    // The banner must be a ConvenientBanner and the caption a TextView, or construction fails with
    // an exception naming the field.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.HotActivityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.textView = null;
  }
}
