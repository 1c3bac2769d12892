/*
 * Binds the activity_sandbox_splash layout, exposing a FrameLayout, an ImageView, a ProgressBar
 * and three TextViews alongside the root LinearLayout. Nothing is bound by expression. The class
 * resolves views by id through the static slot table, tags the root and keeps a dirty mask that
 * executeBindings clears. Callers obtain an instance through inflate or bind.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ActivitySandboxSplashBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Table entries are numbered 1 to 6 in id order, leaving 0 for the root. For instance,
    // R.id.tvMsg is slot 4, so bindings[4] becomes tvMsg.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.expressAdContainer, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.tvMsg, 4);
    sViewsWithIds.put(R.id.tvName, 5);
    sViewsWithIds.put(R.id.tvProgress, 6);
  }

  @NonNull
  public final FrameLayout expressAdContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySandboxSplashBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array size of 7 covers slot 0 plus the six table slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitySandboxSplashBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast relies on the table: slot n must hold the view type declared for the field
    // assigned from it, otherwise the cast throws ClassCastException.
    this.expressAdContainer = (FrameLayout) bindings[1];
    this.ivIcon = (ImageView) bindings[2];
    this.progress = (ProgressBar) bindings[3];
    this.tvMsg = (TextView) bindings[4];
    this.tvName = (TextView) bindings[5];
    this.tvProgress = (TextView) bindings[6];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding pending; hasPendingBindings returns true until the scheduled
    // executeBindings clears the mask to 0.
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
      // Any non-zero value, including the initial all-ones mask, means a rebind is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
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
  }

  @NonNull
  public static ActivitySandboxSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySandboxSplashBinding>inflateInternal(inflater,
        R.layout.activity_sandbox_splash, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySandboxSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySandboxSplashBinding bind(@NonNull View view) {
    return (ActivitySandboxSplashBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_sandbox_splash);
  }
}
