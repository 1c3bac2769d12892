/*
 * Binds HelpShareUserList's rootLayout and tagGroup by looking up their ids in a source view, and
 * nulls them on unbind. The one-argument constructor uses the target itself as that source.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;

public class HelpShareUserList_ViewBinding implements Unbinder {
  public HelpShareUserList target;

  @UiThread
  public HelpShareUserList_ViewBinding(HelpShareUserList target) {
    this(target, target);
  }

  @UiThread
  public HelpShareUserList_ViewBinding(HelpShareUserList target, View source) {
    this.target = target;

    // Each lookup is by id in source and is cast to the field's declared type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpShareUserList target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tagGroup = null;
  }
}
