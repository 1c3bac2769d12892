/*
 * Binds the views of ClassifyChildFragment's layout to that fragment's fields and clears those
 * fields again on unbind. The constructor looks up each id under the given root view and stores
 * the typed view in the fragment, so the fragment can use its fields only after this runs. unbind
 * drops the target first and then nulls every field, so the fragment stops holding the view tree;
 * it must be called at most once.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GameOrderFilterLayout;
import com.a3733.gamebox.widget.GameSizeFilterLayout;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object calls unbind when the fragment's
 * views go away.
 */
public class ClassifyChildFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  public ClassifyChildFragment target;

  @UiThread
  public ClassifyChildFragment_ViewBinding(ClassifyChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing under source or the view has another type, so each of these ids must exist in the
    // layout.
    target.rv_index = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'rv_index'", RecyclerView.class);
    target.ivNoDataIndex = Utils.findRequiredViewAsType(source, R.id.ivNoDataIndex, "field 'ivNoDataIndex'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.ivArrowSize = Utils.findRequiredViewAsType(source, R.id.ivArrowSize, "field 'ivArrowSize'", ImageView.class);
    target.sizeFilter = Utils.findRequiredViewAsType(source, R.id.sizeFilter, "field 'sizeFilter'", GameSizeFilterLayout.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.llSize, "field 'llSize'", LinearLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.ivArrowOrder = Utils.findRequiredViewAsType(source, R.id.ivArrowOrder, "field 'ivArrowOrder'", ImageView.class);
    target.orderFilter = Utils.findRequiredViewAsType(source, R.id.orderFilter, "field 'orderFilter'", GameOrderFilterLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.llTab2, "field 'llTab2'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.llNew, "field 'llNew'", LinearLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.ivHotSel = Utils.findRequiredViewAsType(source, R.id.ivHotSel, "field 'ivHotSel'", ImageView.class);
    target.ivNewSel = Utils.findRequiredViewAsType(source, R.id.ivNewSel, "field 'ivNewSel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyChildFragment target = this.target;
    // A second unbind finds target already null and fails here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any later call.
    this.target = null;

    // Nulling every bound field lets the destroyed view hierarchy be collected even while the
    // fragment instance lives on.
    target.rv_index = null;
    target.ivNoDataIndex = null;
    target.tvSize = null;
    target.ivArrowSize = null;
    target.sizeFilter = null;
    target.llSize = null;
    target.tvOrder = null;
    target.ivArrowOrder = null;
    target.orderFilter = null;
    target.llOrder = null;
    target.ivNoData = null;
    target.llTab = null;
    target.llTab2 = null;
    target.llHot = null;
    target.llNew = null;
    target.tvHot = null;
    target.tvNew = null;
    target.ivHotSel = null;
    target.ivNewSel = null;
  }
}
