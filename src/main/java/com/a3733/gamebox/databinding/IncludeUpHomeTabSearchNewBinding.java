/*
 * Provides typed access to the ten id-bearing views of the include_up_home_tab_search_new bar and
 * to its root LinearLayout. FragmentUpRankBinding nests this binding as its searchView, and that
 * parent forwards invalidateAll, hasPendingBindings and executeBindings calls to it. The bar can
 * also be inflated or bound directly. Its constructor resolves all views in one mapBindings pass.
 * The layout has no variables, so a rebind only clears the dirty bit.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.widget.MainViewFlipper;

public class IncludeUpHomeTabSearchNewBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 10 match the casts in the private constructor, and slot 0 is kept for the
    // root.
    sViewsWithIds.put(R.id.downloadBadgeView, 1);
    sViewsWithIds.put(R.id.ivMessage, 2);
    sViewsWithIds.put(R.id.ivMessageCenter, 3);
    sViewsWithIds.put(R.id.ivMyGame, 4);
    sViewsWithIds.put(R.id.ivQrCode, 5);
    sViewsWithIds.put(R.id.ivSearch, 6);
    sViewsWithIds.put(R.id.llSearch, 7);
    sViewsWithIds.put(R.id.rlSearch, 8);
    sViewsWithIds.put(R.id.tvRedMessagePoint, 9);
    // vst is cast to MainViewFlipper, so the view with that id must be that class.
    sViewsWithIds.put(R.id.vst, 10);
  }

  @NonNull
  public final DownloadBadgeView downloadBadgeView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMessageCenter;

  @NonNull
  public final ImageView ivMyGame;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvRedMessagePoint;

  @NonNull
  public final MainViewFlipper vst;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set, so the binding is pending until invalidateAll resets the flag to 0x1 and
   * executeBindings clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public IncludeUpHomeTabSearchNewBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots = root + ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private IncludeUpHomeTabSearchNewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // downloadBadgeView and vst use app-specific view classes, so each cast depends on the layout
    // declaring exactly those types.
    this.downloadBadgeView = (DownloadBadgeView) bindings[1];
    this.ivMessage = (ImageView) bindings[2];
    this.ivMessageCenter = (ImageView) bindings[3];
    this.ivMyGame = (ImageView) bindings[4];
    this.ivQrCode = (ImageView) bindings[5];
    this.ivSearch = (ImageView) bindings[6];
    this.llSearch = (LinearLayout) bindings[7];
    this.rlSearch = (RelativeLayout) bindings[8];
    this.tvRedMessagePoint = (TextView) bindings[9];
    this.vst = (MainViewFlipper) bindings[10];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the plain tag mapBindings used to find the root; setRootTag then records this binding
    // on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // When nested, the parent's invalidateAll calls this method again, resetting the flag and
    // queuing another rebind.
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
      // The parent's hasPendingBindings reads this result, so a pending flag here keeps the parent
      // pending too.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so false marks any id as unknown.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears the flag; the parent's executeBindingsOn reaches this method during its own rebind.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static IncludeUpHomeTabSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<IncludeUpHomeTabSearchNewBinding>inflateInternal(inflater,
        R.layout.include_up_home_tab_search_new, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeUpHomeTabSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUpHomeTabSearchNewBinding bind(@NonNull View view) {
    return (IncludeUpHomeTabSearchNewBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.include_up_home_tab_search_new);
  }
}
