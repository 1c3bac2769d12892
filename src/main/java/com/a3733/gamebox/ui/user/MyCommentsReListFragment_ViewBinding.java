/*
 * Looks up the select-all checkbox, the delete button and the edit bar by id and stores them in a
 * MyCommentsReListFragment's fields. unbind nulls those fields again. The constructor has to run
 * before unbind. Calling unbind twice throws, because the stored target is cleared by the first
 * call and the check then sees null.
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

public class MyCommentsReListFragment_ViewBinding implements Unbinder {
  public MyCommentsReListFragment target;

  @UiThread
  public MyCommentsReListFragment_ViewBinding(MyCommentsReListFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, so the shared layout must
    // contain all three views.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", CheckBox.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    target.itemEdt = Utils.findRequiredViewAsType(source, R.id.itemEdt, "field 'itemEdt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentsReListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes a repeated unbind fail at the null check.
    this.target = null;

    target.cbAll = null;
    target.btnDelete = null;
    target.itemEdt = null;
  }
}
