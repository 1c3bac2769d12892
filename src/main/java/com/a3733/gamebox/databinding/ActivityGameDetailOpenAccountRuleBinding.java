/*
 * Holds typed, final references to two views of the activity_game_detail_open_account_rule layout:
 * a plain View and a TextView. Callers create it through inflate, which builds the view tree, or
 * through bind, which attaches to a tree that is already inflated. The short overloads add
 * DataBindingUtil's default component and forward to deprecated ones that name the layout.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public abstract class ActivityGameDetailOpenAccountRuleBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so its children cannot be reached through this binding.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView tvContent;

  protected ActivityGameDetailOpenAccountRuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View titleLayout, TextView tvContent) {
    // Both views are stored as given, and the binding sets no content on tvContent.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityGameDetailOpenAccountRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id and component go to inflateInternal, which returns the binding for that
    // layout.
    return ViewDataBinding.<ActivityGameDetailOpenAccountRuleBinding>inflateInternal(inflater,
        R.layout.activity_game_detail_open_account_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameDetailOpenAccountRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout params apply to the returned root view.
    return ViewDataBinding.<ActivityGameDetailOpenAccountRuleBinding>inflateInternal(inflater,
        R.layout.activity_game_detail_open_account_rule, null, false, component);
  }

  public static ActivityGameDetailOpenAccountRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameDetailOpenAccountRuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for the root view of this layout.
    return (ActivityGameDetailOpenAccountRuleBinding)bind(component, view,
        R.layout.activity_game_detail_open_account_rule);
  }
}
