/*
 * Butter Knife view binding for the empty-comments holder: the constructor finds the image and tip
 * views in the inflated row and stores them on the holder, and unbind releases them.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class Dynamic2SquareDetailAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private Dynamic2SquareDetailAdapter.EmptyHolder target;

  @UiThread
  public Dynamic2SquareDetailAdapter$EmptyHolder_ViewBinding(
      Dynamic2SquareDetailAdapter.EmptyHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dynamic2SquareDetailAdapter.EmptyHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTip = null;
  }
}
