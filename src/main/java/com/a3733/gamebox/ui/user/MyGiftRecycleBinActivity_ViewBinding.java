/*
 * Binds the four annotated view fields of MyGiftRecycleBinActivity by looking up their ids under a
 * root view, and nulls them on unbind. When only the activity is given, the root is its window's
 * decor view, so the content view must already be set. A missing id makes the lookup fail with a
 * message naming the field.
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

public class MyGiftRecycleBinActivity_ViewBinding implements Unbinder {
  public MyGiftRecycleBinActivity target;

  @UiThread
  public MyGiftRecycleBinActivity_ViewBinding(MyGiftRecycleBinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGiftRecycleBinActivity_ViewBinding(MyGiftRecycleBinActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SlideRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.btnDeleteSearch = Utils.findRequiredView(source, R.id.btnDeleteSearch, "field 'btnDeleteSearch'");
    target.clSearchLayout = Utils.findRequiredView(source, R.id.clSearchLayout, "field 'clSearchLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftRecycleBinActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etSearch = null;
    target.btnDeleteSearch = null;
    target.clSearchLayout = null;
  }
}
