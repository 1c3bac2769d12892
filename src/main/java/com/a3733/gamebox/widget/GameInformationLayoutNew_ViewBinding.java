/*
 * Binds the child views of GameInformationLayoutNew and clears them again. The constructor looks
 * up each id in a source view and stores the result in the matching field, and unbind sets every
 * one of those fields to null. A lookup fails when an id is missing or its view has a different
 * type, so the inflated layout must contain every id listed here. unbind may be called only once
 * for each binding.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameInformationLayoutNew_ViewBinding implements Unbinder {
  /**
   * Layout whose fields are filled. unbind sets it to null, which marks this binding as cleared.
   */
  public GameInformationLayoutNew target;

  @UiThread
  public GameInformationLayoutNew_ViewBinding(GameInformationLayoutNew target) {
    // Passing the target as the source searches the target's own view tree, which works because
    // the layout inflates its children into itself.
    this(target, target);
  }

  @UiThread
  public GameInformationLayoutNew_ViewBinding(GameInformationLayoutNew target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tvOnlineTime, "field 'tvOnlineTime'", TextView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tvPermission, "field 'tvPermission'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    // The field llBah is bound from the id linearLayout6, so renaming either one means changing
    // this line too.
    target.llBah = Utils.findRequiredViewAsType(source, R.id.linearLayout6, "field 'llBah'", LinearLayout.class);
    target.tvBah = Utils.findRequiredViewAsType(source, R.id.tvBah, "field 'tvBah'", TextView.class);
    target.llNetworkType = Utils.findRequiredViewAsType(source, R.id.llNetworkType, "field 'llNetworkType'", LinearLayout.class);
    target.tvNetworkType = Utils.findRequiredViewAsType(source, R.id.tvNetworkType, "field 'tvNetworkType'", TextView.class);
    target.llApplicableAge = Utils.findRequiredViewAsType(source, R.id.llApplicableAge, "field 'llApplicableAge'", LinearLayout.class);
    target.tvApplicableAge = Utils.findRequiredViewAsType(source, R.id.tvApplicableAge, "field 'tvApplicableAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInformationLayoutNew target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call finds null and throws.
    this.target = null;

    target.tvVersion = null;
    target.tvPublish = null;
    target.tvOnlineTime = null;
    target.tvPermission = null;
    target.tvPrivacy = null;
    target.llBah = null;
    target.tvBah = null;
    target.llNetworkType = null;
    target.tvNetworkType = null;
    target.llApplicableAge = null;
    target.tvApplicableAge = null;
  }
}
