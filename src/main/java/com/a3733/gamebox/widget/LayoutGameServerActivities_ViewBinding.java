/*
 * Wires LayoutGameServerActivities to its layout: finds each annotated view under the given source
 * view, stores it on the target, and routes clicks on the two item rows to target.onClick. It
 * keeps the target and both clickable views so that unbind can clear them, and a binding allows
 * only one unbind call.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class LayoutGameServerActivities_ViewBinding implements Unbinder {
  public LayoutGameServerActivities target;

  public View itemServerView;

  public View itemActivitiesView;

  @UiThread
  public LayoutGameServerActivities_ViewBinding(LayoutGameServerActivities target) {
    // Using the target as its own source means the views are looked up among the widget's inflated
    // children.
    this(target, target);
  }

  @UiThread
  public LayoutGameServerActivities_ViewBinding(final LayoutGameServerActivities target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if an id is missing or has the
    // wrong type, so the layout must hold all six ids.
    target.tvServerTime = Utils.findRequiredViewAsType(source, R.id.tvServerTime, "field 'tvServerTime'", TextView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tvServerName, "field 'tvServerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemServer, "field 'itemServer' and method 'onClick'");
    target.itemServer = view;
    itemServerView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so onClick sees at
    // most one click from a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvActivities = Utils.findRequiredViewAsType(source, R.id.tvActivities, "field 'tvActivities'", TextView.class);
    target.ivNewTag = Utils.findRequiredViewAsType(source, R.id.ivNewTag, "field 'ivNewTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.itemActivities, "field 'itemActivities' and method 'onClick'");
    target.itemActivities = view;
    itemActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutGameServerActivities target = this.target;
    // A second unbind throws instead of running on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServerTime = null;
    target.tvServerName = null;
    target.itemServer = null;
    target.tvActivities = null;
    target.ivNewTag = null;
    target.itemActivities = null;

    // Removing the listeners stops the views from calling back into a widget whose view fields are
    // now null.
    itemServerView.setOnClickListener(null);
    itemServerView = null;
    itemActivitiesView.setOnClickListener(null);
    itemActivitiesView = null;
  }
}
