/*
 * Binds the four @BindView fields of MyGiftActivity by looking up their ids under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as that root, so the content view must already be set. A missing id makes the lookup fail
 * with a message that names the field.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.SlideRecyclerView;

public class MyGiftActivity_ViewBinding implements Unbinder {
  public MyGiftActivity target;

  @UiThread
  public MyGiftActivity_ViewBinding(MyGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGiftActivity_ViewBinding(MyGiftActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SlideRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.btnDeleteSearch = Utils.findRequiredView(source, R.id.btnDeleteSearch, "field 'btnDeleteSearch'");
    target.clSearchLayout = Utils.findRequiredView(source, R.id.clSearchLayout, "field 'clSearchLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its hold on the activity before the fields are cleared; a second unbind
    // throws.
    this.target = null;

    target.recyclerView = null;
    target.etSearch = null;
    target.btnDeleteSearch = null;
    target.clSearchLayout = null;
  }
}
