/*
 * Assigns PagerCardHolder's header tag and pager fields from the inflated row's views by id, and
 * unbind nulls both fields again. ButterKnife's Utils throws when a view is missing or has the
 * wrong type.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.IndexTagView;

public class PagerCardHolder_ViewBinding implements Unbinder {
  public PagerCardHolder holder;

  @UiThread
  public PagerCardHolder_ViewBinding(PagerCardHolder holder, View view) {
    this.holder = holder;

    holder.tvHeaderTag = Utils.findRequiredViewAsType(view, R.id.tvHeaderTag, "field 'tvHeaderTag'", IndexTagView.class);
    holder.pager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagerCardHolder holder = this.holder;
    // A second unbind throws, since the holder reference is already cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvHeaderTag = null;
    holder.pager = null;
  }
}
