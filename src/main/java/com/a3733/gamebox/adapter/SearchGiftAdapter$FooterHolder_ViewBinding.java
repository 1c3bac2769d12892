/*
 * Binds the footer holder's single layout field to the matching view in the inflated row, and
 * releases it again when unbind is called. The constructor does the binding, and unbind may run
 * only once for each binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class SearchGiftAdapter$FooterHolder_ViewBinding implements Unbinder {
  public SearchGiftAdapter.FooterHolder target;

  @UiThread
  public SearchGiftAdapter$FooterHolder_ViewBinding(SearchGiftAdapter.FooterHolder target,
      View source) {
    this.target = target;

    target.llCouponMore = Utils.findRequiredViewAsType(source, R.id.llCouponMore, "field 'llCouponMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGiftAdapter.FooterHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCouponMore = null;
  }
}
