/*
 * Binds the four child views of a game row in the add-to-collection list into the holder's fields
 * by resource ID, and sets them back to null on unbind. Each lookup is required, so a missing or
 * wrongly typed view throws.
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

public class AddCollectionSelectAdapter$GameHolder_ViewBinding implements Unbinder {
  public AddCollectionSelectAdapter.GameHolder target;

  @UiThread
  public AddCollectionSelectAdapter$GameHolder_ViewBinding(
      AddCollectionSelectAdapter.GameHolder target, View source) {
    this.target = target;

    target.ivGameThumb = Utils.findRequiredViewAsType(source, R.id.ivGameThumb, "field 'ivGameThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCollectionSelectAdapter.GameHolder target = this.target;
    // Unbind works once per binding: the target is dropped before its fields are cleared, so a
    // second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameThumb = null;
    target.tvName = null;
    target.tvType = null;
    target.btn = null;
  }
}
