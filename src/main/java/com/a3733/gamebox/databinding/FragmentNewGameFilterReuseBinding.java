/*
 * Gives typed access to the six id-bearing views of the fragment_new_game_filter_reuse layout and
 * to its root LinearLayout. The static inflate and bind methods create an instance, and the
 * constructor walks the view tree once through mapBindings. That call fills an array using the
 * slot numbers in sViewsWithIds, and each slot is cast into a final field. The layout declares no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set and clear one dirty
 * bit and never write to a view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class FragmentNewGameFilterReuseBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id is mapped to its slot in the bindings array. Slot 0 is kept for the root, so
    // numbering starts at 1, and each number must match the cast in the private constructor.
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.emptyLayout, 2);
    sViewsWithIds.put(R.id.rvTopGame, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.topTitle, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
  }

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HMEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView rvTopGame;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentNewGameFilterReuseBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the array length: root slot 0 plus the six mapped ids. Adding an id without raising it
    // overflows the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentNewGameFilterReuseBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.appBarLayout = (AppBarLayout) bindings[1];
    this.emptyLayout = (HMEmptyLayout) bindings[2];
    this.rvTopGame = (RecyclerView) bindings[3];
    this.tabLayout = (TabLayout) bindings[4];
    this.topTitle = (TextView) bindings[5];
    this.viewPager = (ViewPager) bindings[6];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain tag, which mapBindings used to recognise it. setRootTag then
    // attaches this binding to the root so it can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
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
    // No layout variables exist, so every id is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag, since there are no expressions to push into the views.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentNewGameFilterReuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentNewGameFilterReuseBinding>inflateInternal(inflater,
        R.layout.fragment_new_game_filter_reuse, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewGameFilterReuseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied and the caller must attach the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewGameFilterReuseBinding bind(@NonNull View view) {
    return (FragmentNewGameFilterReuseBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_new_game_filter_reuse);
  }
}
