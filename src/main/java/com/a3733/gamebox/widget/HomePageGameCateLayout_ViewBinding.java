/*
 * Binds HomePageGameCateLayout's two views to their ids and clears them again; the layout's init
 * creates it through ButterKnife.bind, with the inflated root as the view to search.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;

public class HomePageGameCateLayout_ViewBinding implements Unbinder {
  public HomePageGameCateLayout target;

  @UiThread
  public HomePageGameCateLayout_ViewBinding(HomePageGameCateLayout target) {
    this(target, target);
  }

  @UiThread
  public HomePageGameCateLayout_ViewBinding(HomePageGameCateLayout target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another class, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageGameCateLayout target = this.target;
    // target is nulled before the fields, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tagGroup = null;
  }
}
