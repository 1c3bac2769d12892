/*
 * Connects the four views of a QuickSearchSjwAdapter.SimpleViewHolder to its fields and releases
 * them again. The constructor looks up each view by id in source and stores it in the holder.
 * unbind drops the holder reference first and then nulls every bound field, so a second unbind
 * call fails.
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

public class QuickSearchSjwAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  public QuickSearchSjwAdapter.SimpleViewHolder target;

  @UiThread
  public QuickSearchSjwAdapter$SimpleViewHolder_ViewBinding(
      QuickSearchSjwAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the layout lacks that id or
    // the view there is not of the given class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.icSearch = Utils.findRequiredViewAsType(source, R.id.icSearch, "field 'icSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchSjwAdapter.SimpleViewHolder target = this.target;
    // A null target means the views were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.icSearch = null;
    target.tvTitle = null;
    target.tvDescribe = null;
  }
}
