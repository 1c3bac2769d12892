/*
 * Connects five views of the welfare activity to its fields and sends taps on three of them to its
 * onClick. Each clickable view is also kept in a field of its own so unbind can remove its
 * listener. DebouncingOnClickListener drops a tap that follows another too soon.
 */
package com.a3733.gamebox.ui.etc;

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

public class LimitTimeWelfareActivity_ViewBinding implements Unbinder {
  public LimitTimeWelfareActivity target;

  public View llUserLayoutView;
  public View tvActivityRulesView;
  public View ivBackView;

  @UiThread
  public LimitTimeWelfareActivity_ViewBinding(LimitTimeWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitTimeWelfareActivity_ViewBinding(final LimitTimeWelfareActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tvUserNickName, "field 'tvUserNickName'", TextView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.llUserLayout, "field 'llUserLayout' and method 'onClick'");
    target.llUserLayout = Utils.castView(view, R.id.llUserLayout, "field 'llUserLayout'", LinearLayout.class);
    llUserLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActivityRules, "field 'tvActivityRules' and method 'onClick'");
    target.tvActivityRules = Utils.castView(view, R.id.tvActivityRules, "field 'tvActivityRules'", TextView.class);
    tvActivityRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitTimeWelfareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.ivUserAvatar = null;
    target.tvUserNickName = null;
    target.llUserLayout = null;
    target.tvActivityRules = null;
    target.ivBack = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listener classes.
    llUserLayoutView.setOnClickListener(null);
    llUserLayoutView = null;
    tvActivityRulesView.setOnClickListener(null);
    tvActivityRulesView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
