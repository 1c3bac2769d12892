/*
 * Gives typed access to the views of the dialog_hmy_server_select layout: a RecyclerView, two
 * TextViews and the root LinearLayout. The public constructor has mapBindings walk the inflated
 * tree once into a four-slot array, and the private constructor casts each slot into its final
 * field. No variables or observable fields are bound, so invalidateAll is the only thing that sets
 * the dirty flags and executeBindings is the only thing that clears them.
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

import com.a3733.gamebox.R;

public class DialogHmyServerSelectBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each ID maps to its slot in the bindings array. Slot 0 belongs to the root, so the IDs take
    // slots 1 to 3, and the size passed to mapBindings is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvServer, 1);
    sViewsWithIds.put(R.id.tvBack, 2);
    sViewsWithIds.put(R.id.tvSure, 3);
  }

  @NonNull
  public final RecyclerView rvServer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSure;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogHmyServerSelectBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogHmyServerSelectBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The zero passed here means no observable fields are tracked, which is why onFieldChange can
    // return false.
    super(bindingComponent, root, 0);
    this.rvServer = (RecyclerView) bindings[1];
    this.tvBack = (TextView) bindings[2];
    this.tvSure = (TextView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's plain tag was only needed to find it during mapping, and it is cleared
    // afterwards. setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings. hasPendingBindings keeps returning true from now until that call
    // resets the flags.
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
    // This binding declares no variables, so every id is refused with false.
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
  public static DialogHmyServerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogHmyServerSelectBinding>inflateInternal(inflater,
        R.layout.dialog_hmy_server_select, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHmyServerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller must
    // add it to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHmyServerSelectBinding bind(@NonNull View view) {
    return (DialogHmyServerSelectBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_hmy_server_select);
  }
}
