/*
 * Connects AddCollectionSelectActivity's four search-bar fields to their views and clears them on
 * unbind. A lookup throws with the quoted field description if an ID is missing or has the wrong
 * view type. The one-argument constructor searches the window's decor view.
 */
package com.a3733.gamebox.ui.collect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class AddCollectionSelectActivity_ViewBinding implements Unbinder {
  public AddCollectionSelectActivity target;

  @UiThread
  public AddCollectionSelectActivity_ViewBinding(AddCollectionSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCollectionSelectActivity_ViewBinding(AddCollectionSelectActivity target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCollectionSelectActivity target = this.target;
    // A second unbind throws because the target is cleared first; afterwards the search fields are
    // null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.etSearch = null;
    target.ivClear = null;
    target.tvSearch = null;
  }
}
