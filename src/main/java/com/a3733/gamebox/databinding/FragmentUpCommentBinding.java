/*
 * Caches typed references to the top bar views of fragment_up_comment: llTop, paddingView,
 * tabLayout and tvSort, plus the root LinearLayout. The inflate or bind entry points create the
 * binding, and the constructor resolves every view in one mapBindings pass. The layout has no
 * bindable variables, so the rebind cycle only toggles a single dirty bit.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentUpCommentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 4 index into the array filled by mapBindings; slot 0 is always the root.
    sViewsWithIds.put(R.id.llTop, 1);
    sViewsWithIds.put(R.id.paddingView, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.tvSort, 4);
  }

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final View paddingView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSort;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set at construction means hasPendingBindings returns true until executeBindings first
   * runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentUpCommentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots = root + four ids; this must grow together with sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentUpCommentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.llTop = (LinearLayout) bindings[1];
    this.paddingView = (View) bindings[2];
    this.tabLayout = (TabLayout) bindings[3];
    this.tvSort = (TextView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the tag mapBindings needed to spot the root, before setRootTag stores this binding
    // there instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Asks the library to schedule executeBindings rather than running it on the spot.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells callers that no variable with this id exists here.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields to watch, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentUpCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentUpCommentBinding>inflateInternal(inflater,
        R.layout.fragment_up_comment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpCommentBinding bind(@NonNull View view) {
    // The cast holds only if view is the root of fragment_up_comment; the library picks the
    // binding class by that layout id.
    return (FragmentUpCommentBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_up_comment);
  }
}
