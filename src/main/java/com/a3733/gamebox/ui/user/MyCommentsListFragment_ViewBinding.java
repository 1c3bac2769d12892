/*
 * Finds the select-all checkbox, the delete button and the edit bar by id in the layout and
 * assigns them to a MyCommentsListFragment's fields. It clears those fields again on unbind.
 * Construction must precede unbind. Unbinding a second time throws, because the target reference
 * is nulled on the first call.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MyCommentsListFragment_ViewBinding implements Unbinder {
  public MyCommentsListFragment target;

  @UiThread
  public MyCommentsListFragment_ViewBinding(MyCommentsListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected class, so the list
    // layout must provide all three views.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", CheckBox.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    target.itemEdt = Utils.findRequiredViewAsType(source, R.id.itemEdt, "field 'itemEdt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated unbind fail at the check above instead of
    // touching the fragment again.
    this.target = null;

    target.cbAll = null;
    target.btnDelete = null;
    target.itemEdt = null;
  }
}
