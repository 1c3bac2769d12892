/*
 * Binds the no-data image and the side category list of ClassifyChildRecommendFragment to its
 * fields and clears them on unbind. The bound fields are usable only after the constructor runs,
 * and unbind may be called only once.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class ClassifyChildRecommendFragment_ViewBinding implements Unbinder {
  public ClassifyChildRecommendFragment target;

  @UiThread
  public ClassifyChildRecommendFragment_ViewBinding(ClassifyChildRecommendFragment target,
      View source) {
    this.target = target;

    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    // The layout id rv_index fills the field rvIndex; a missing id or a view of another type
    // throws.
    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'rvIndex'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyChildRecommendFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.rvIndex = null;
  }
}
