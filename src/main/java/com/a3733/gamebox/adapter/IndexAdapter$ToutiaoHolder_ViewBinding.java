/*
 * Binds the ImagePager of a ToutiaoHolder by id from the source root and releases it in unbind,
 * which throws if called again after target was cleared.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.ImagePager;

import com.a3733.gamebox.R;

public class IndexAdapter$ToutiaoHolder_ViewBinding implements Unbinder {
  public IndexAdapter.ToutiaoHolder target;

  @UiThread
  public IndexAdapter$ToutiaoHolder_ViewBinding(IndexAdapter.ToutiaoHolder target, View source) {
    this.target = target;

    // Construction fails with an exception naming imagePager when the id is missing or the view is
    // not an ImagePager.
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.imagePager, "field 'imagePager'", ImagePager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.ToutiaoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePager = null;
  }
}
