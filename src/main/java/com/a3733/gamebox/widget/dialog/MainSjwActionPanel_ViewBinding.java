/*
 * Binds the panel's @BindView fields and its onClick method to views found under a source view,
 * and undoes that in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. The clickable views also get a
 * DebouncingOnClickListener that forwards to target.onClick, and they are kept in this object's
 * own fields so that unbind can detach their listeners. unbind clears the target's fields and
 * those listeners, and it may run only once.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.ShadowLayout;

public class MainSjwActionPanel_ViewBinding implements Unbinder {
  /**
   * The bound panel; it is set to null by unbind, which marks the bindings as cleared.
   */
  public MainSjwActionPanel target;

  /**
   * Kept separately from the target's fields so the click listeners can still be removed after
   * those fields are nulled.
   */
  public View btnClockIn;
  public View itemRebate;
  public View itemTransform;
  public View itemRecycle;
  public View itemServer;
  public View itemService;
  public View ivClose;

  @UiThread
  public MainSjwActionPanel_ViewBinding(MainSjwActionPanel target) {
    // Uses the panel itself as the root for the view lookups.
    this(target, target);
  }

  @UiThread
  public MainSjwActionPanel_ViewBinding(final MainSjwActionPanel target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, citing the given field description, when the id is absent under
    // source or the view has the wrong type.
    target.tvClockIn = Utils.findRequiredViewAsType(source, R.id.tvClockIn, "field 'tvClockIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClockIn, "field 'btnClockIn' and method 'onClick'");
    target.btnClockIn = Utils.castView(view, R.id.btnClockIn, "field 'btnClockIn'", TextView.class);
    btnClockIn = view;
    // DebouncingOnClickListener drops a click that follows too soon after another, before the
    // separate ClickUtils check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutClockIn = Utils.findRequiredViewAsType(source, R.id.layoutClockIn, "field 'layoutClockIn'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.itemRebate, "field 'itemRebate' and method 'onClick'");
    target.itemRebate = Utils.castView(view, R.id.itemRebate, "field 'itemRebate'", LinearLayout.class);
    itemRebate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemTransform, "field 'itemTransform' and method 'onClick'");
    target.itemTransform = Utils.castView(view, R.id.itemTransform, "field 'itemTransform'", LinearLayout.class);
    itemTransform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemRecycle, "field 'itemRecycle' and method 'onClick'");
    target.itemRecycle = Utils.castView(view, R.id.itemRecycle, "field 'itemRecycle'", LinearLayout.class);
    itemRecycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemServer, "field 'itemServer' and method 'onClick'");
    target.itemServer = Utils.castView(view, R.id.itemServer, "field 'itemServer'", LinearLayout.class);
    itemServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemService, "field 'itemService' and method 'onClick'");
    target.itemService = Utils.castView(view, R.id.itemService, "field 'itemService'", LinearLayout.class);
    itemService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivClose = view;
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
    MainSjwActionPanel target = this.target;
    // A second unbind call throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClockIn = null;
    target.btnClockIn = null;
    target.layoutClockIn = null;
    target.itemRebate = null;
    target.itemTransform = null;
    target.itemRecycle = null;
    target.itemServer = null;
    target.itemService = null;
    target.ivClose = null;

    // Listeners are detached through the stored views, because the target's fields were already
    // cleared above.
    btnClockIn.setOnClickListener(null);
    btnClockIn = null;
    itemRebate.setOnClickListener(null);
    itemRebate = null;
    itemTransform.setOnClickListener(null);
    itemTransform = null;
    itemRecycle.setOnClickListener(null);
    itemRecycle = null;
    itemServer.setOnClickListener(null);
    itemServer = null;
    itemService.setOnClickListener(null);
    itemService = null;
    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
