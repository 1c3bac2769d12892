/*
 * Holds typed, final references to six views of the activity_game_detail_open_account layout: two
 * LinearLayouts, two TextViews, one OpenAccountServersFilter and one OpenAccountSortFilter.
 * Callers get an instance from the static inflate or bind methods. Each short overload fills in
 * DataBindingUtil's default component and forwards to a deprecated overload that passes the layout
 * id to ViewDataBinding. The constructor sets every field once, so the references stay fixed for
 * the life of the binding and no view lookups happen after creation.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.cwbgamebox.widget.OpenAccountServersFilter;
import com.a3733.cwbgamebox.widget.OpenAccountSortFilter;
import com.a3733.gamebox.R;

public abstract class ActivityGameDetailOpenAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llServers;

  @NonNull
  public final LinearLayout llSort;

  /**
   * Both filter widgets are exposed as they are; nothing here attaches listeners or state to them,
   * so that work falls to whoever holds the binding.
   */
  @NonNull
  public final OpenAccountServersFilter serverFilter;

  @NonNull
  public final OpenAccountSortFilter sortFilter;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvSortName;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed variables
   * from it.
   */
  protected ActivityGameDetailOpenAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llServers, LinearLayout llSort,
      OpenAccountServersFilter serverFilter, OpenAccountSortFilter sortFilter,
      TextView tvServerName, TextView tvSortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llServers = llServers;
    this.llSort = llSort;
    this.serverFilter = serverFilter;
    this.sortFilter = sortFilter;
    this.tvServerName = tvServerName;
    this.tvSortName = tvSortName;
  }

  @NonNull
  public static ActivityGameDetailOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent, or
    // null when nothing was, and that value is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameDetailOpenAccountBinding>inflateInternal(inflater,
        R.layout.activity_game_detail_open_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameDetailOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated tree detached, and the root's
    // layout_ attributes have no parent to resolve against.
    return ViewDataBinding.<ActivityGameDetailOpenAccountBinding>inflateInternal(inflater,
        R.layout.activity_game_detail_open_account, null, false, component);
  }

  public static ActivityGameDetailOpenAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameDetailOpenAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_game_detail_open_account
    // tree, because bind looks up the binding by that layout id.
    return (ActivityGameDetailOpenAccountBinding)bind(component, view,
        R.layout.activity_game_detail_open_account);
  }
}
