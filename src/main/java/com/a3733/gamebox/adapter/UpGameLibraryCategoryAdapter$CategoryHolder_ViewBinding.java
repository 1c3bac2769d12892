/*
 * Connects a CategoryHolder to its single tvCategory view by id, and unbind nulls that field
 * again. The holder is held in target until unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class UpGameLibraryCategoryAdapter$CategoryHolder_ViewBinding implements Unbinder {
  public UpGameLibraryCategoryAdapter.CategoryHolder target;

  @UiThread
  public UpGameLibraryCategoryAdapter$CategoryHolder_ViewBinding(UpGameLibraryCategoryAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpGameLibraryCategoryAdapter.CategoryHolder target = this.target;
    // Clearing target first makes a second unbind throw here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
  }
}
