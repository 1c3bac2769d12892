/*
 * Binds the fragment_main_up_home layout: a root LinearLayout holding llTop and an included search
 * layout whose binding is exposed as searchView. Unlike an abstract binding, this class locates
 * its views itself. Static tables tell mapBindings which slot of a three-slot array receives each
 * view, and the private constructor reads those slots. The layout declares no variables, so
 * binding work only clears the dirty flag and runs the included binding. Lifecycle owner,
 * invalidation, pending checks and execution are all forwarded to searchView as well.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.a3733.gamebox.R;

public class FragmentMainUpHomeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slot 1 is llTop and slot 2 is the include; setIncludes(0, ...) records
    // that the include sits in the view at slot 0 and its binding goes to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"include_up_home_tab_search_new"},
        new int[] {2},
        new int[] {R.layout.include_up_home_tab_search_new});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llTop, 1);
  }

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final IncludeUpHomeTabSearchNewBinding searchView;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1 and
   * executeBindings clears it to 0, so any nonzero value means a rebind is still due.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMainUpHomeBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root using the two static tables and returns the array of three
    // objects the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentMainUpHomeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.llTop = (LinearLayout) bindings[1];
    this.searchView = (IncludeUpHomeTabSearchNewBinding) bindings[2];
    // Marks searchView as contained in this binding, so its rebind requests are routed through
    // this parent.
    setContainedBinding(this.searchView);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag mapBindings used to recognise the root view.
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later lookup on the same view can return it.
    setRootTag(root);
    // Runs after every field is assigned, because invalidateAll calls into searchView and
    // schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    searchView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked first under the lock; after the first execution this returns false
    // only when searchView also has nothing pending.
    if (searchView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared for this layout, so every id is rejected.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    searchView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // With no expressions of its own, the only binding work is running the included layout's
    // pending bindings.
    executeBindingsOn(searchView);
  }

  @NonNull
  public static FragmentMainUpHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMainUpHomeBinding>inflateInternal(inflater,
        R.layout.fragment_main_up_home, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainUpHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainUpHomeBinding bind(@NonNull View view) {
    return (FragmentMainUpHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_main_up_home);
  }
}
