/*
 * Binds the service-center activity's six text views by id. Taps on three of them (join group,
 * contact, call) go to the activity's single onClick, which must tell them apart by the view it
 * receives. The three number views are bound for display only. Each clickable view is also kept in
 * a field here, so unbind can remove its listener after the activity's fields are cleared.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
  public ServiceCenterActivity target;

  public View tvJoinGroupView;
  public View tvContactMeView;
  public View tvCallView;

  @UiThread
  public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvKefuQQNum = Utils.findRequiredViewAsType(source, R.id.tvKefuQQNum, "field 'tvKefuQQNum'", TextView.class);
    // The message names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tvJoinGroup, "field 'tvJoinGroup' and method 'onClick'");
    target.tvJoinGroup = Utils.castView(view, R.id.tvJoinGroup, "field 'tvJoinGroup'", TextView.class);
    tvJoinGroupView = view;
    // ButterKnife's debouncing listener drops further taps until the current one has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQQGroupNum = Utils.findRequiredViewAsType(source, R.id.tvQQGroupNum, "field 'tvQQGroupNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContactMe, "field 'tvContactMe' and method 'onClick'");
    target.tvContactMe = Utils.castView(view, R.id.tvContactMe, "field 'tvContactMe'", TextView.class);
    tvContactMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKefuTelNum = Utils.findRequiredViewAsType(source, R.id.tvKefuTelNum, "field 'tvKefuTelNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tvCall, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a second unbind fails at the check above instead of touching
    // null fields.
    this.target = null;

    target.tvKefuQQNum = null;
    target.tvJoinGroup = null;
    target.tvQQGroupNum = null;
    target.tvContactMe = null;
    target.tvKefuTelNum = null;
    target.tvCall = null;

    // Listeners are removed through the kept views because the activity's own fields are already
    // null at this point.
    tvJoinGroupView.setOnClickListener(null);
    tvJoinGroupView = null;
    tvContactMeView.setOnClickListener(null);
    tvContactMeView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
