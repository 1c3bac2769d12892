/*
 * Connects the panel's annotated fields to views inside a source view and routes their clicks to
 * MainActionPanel.onClick. Each required view is looked up and cast, and a missing view or one of
 * the wrong type raises an exception naming the field. Nine of these views also get a debouncing
 * click listener and are kept in fields here so unbind can detach them. unbind clears the panel's
 * fields and the listeners, and throws if called a second time.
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

public class MainActionPanel_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its value decides whether unbind may run.
   */
  public MainActionPanel panel;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other button
   * fields below.
   */
  public View closeButton;

  public View rebateButton;

  public View transformButton;

  public View missionButton;

  public View serviceButton;

  public View inviteButton;

  public View serverButton;

  public View recycleButton;

  public View clockInButton;

  @UiThread
  public MainActionPanel_ViewBinding(MainActionPanel target) {
    // Uses the panel itself as the lookup root. MainActionPanel instead binds against its inflated
    // layout, which goes through the two-argument form.
    this(target, target);
  }

  @UiThread
  public MainActionPanel_ViewBinding(final MainActionPanel panel, View source) {
    this.panel = panel;

    View view;
    // Each clickable view is stored twice: on the panel as its typed field, and here as a plain
    // View.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    panel.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    closeButton = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, then passes the view to
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        panel.onClick(p0);
      }
    });
    // Bound without a listener; the panel only fades it in during show.
    panel.layoutClockIn = Utils.findRequiredView(source, R.id.layoutClockIn, "field 'layoutClockIn'");
    view = Utils.findRequiredView(source, R.id.itemRebate, "field 'itemRebate' and method 'onClick'");
    panel.itemRebate = Utils.castView(view, R.id.itemRebate, "field 'itemRebate'", LinearLayout.class);
    rebateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        panel.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemTransform, "field 'itemTransform' and method 'onClick'");
    panel.itemTransform = Utils.castView(view, R.id.itemTransform, "field 'itemTransform'", LinearLayout.class);
    transformButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        panel.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemMission, "field 'itemMission' and method 'onClick'");
    panel.itemMission = Utils.castView(view, R.id.itemMission, "field 'itemMission'", LinearLayout.class);
    missionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        panel.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemService, "field 'itemService' and method 'onClick'");
    panel.itemService = Utils.castView(view, R.id.itemService, "field 'itemService'", LinearLayout.class);
    serviceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        panel.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemInvite, "field 'itemInvite' and method 'onClick'");
    panel.itemInvite = Utils.castView(view, R.id.itemInvite, "field 'itemInvite'", LinearLayout.class);
    inviteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        panel.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemServer, "field 'itemServer' and method 'onClick'");
    panel.itemServer = Utils.castView(view, R.id.itemServer, "field 'itemServer'", LinearLayout.class);
    serverButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        panel.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemRecycle, "field 'itemRecycle' and method 'onClick'");
    panel.itemRecycle = Utils.castView(view, R.id.itemRecycle, "field 'itemRecycle'", LinearLayout.class);
    recycleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        panel.onClick(p0);
      }
    });
    // The panel only changes this view's text and style, so it gets no listener.
    panel.tvClockIn = Utils.findRequiredViewAsType(source, R.id.tvClockIn, "field 'tvClockIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClockIn, "field 'btnClockIn' and method 'onClick'");
    panel.btnClockIn = Utils.castView(view, R.id.btnClockIn, "field 'btnClockIn'", TextView.class);
    clockInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        panel.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held in a local so the panel's fields can still be cleared after the binding drops its own
    // reference.
    MainActionPanel panel = this.panel;
    if (panel == null) {
      // A second unbind throws instead of passing silently.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.panel = null;

    panel.ivClose = null;
    panel.layoutClockIn = null;
    panel.itemRebate = null;
    panel.itemTransform = null;
    panel.itemMission = null;
    panel.itemService = null;
    panel.itemInvite = null;
    panel.itemServer = null;
    panel.itemRecycle = null;
    panel.tvClockIn = null;
    panel.btnClockIn = null;

    // Each listener is removed before its view reference is dropped, so the views stop routing
    // clicks back to the panel.
    closeButton.setOnClickListener(null);
    closeButton = null;
    rebateButton.setOnClickListener(null);
    rebateButton = null;
    transformButton.setOnClickListener(null);
    transformButton = null;
    missionButton.setOnClickListener(null);
    missionButton = null;
    serviceButton.setOnClickListener(null);
    serviceButton = null;
    inviteButton.setOnClickListener(null);
    inviteButton = null;
    serverButton.setOnClickListener(null);
    serverButton = null;
    recycleButton.setOnClickListener(null);
    recycleButton = null;
    clockInButton.setOnClickListener(null);
    clockInButton = null;
  }
}
