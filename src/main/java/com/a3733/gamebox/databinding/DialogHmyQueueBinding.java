/*
 * Binds the dialog_hmy_queue layout. Its root LinearLayout holds three ImageViews and seven
 * TextViews, each found by id and exposed as a final public field. The static table gives the ten
 * ids slots 1 to 10, and the root takes slot 0. The constructor casts each slot into its field,
 * ties the binding to the root and marks it dirty. No variables are declared, so setVariable
 * rejects every id and each binding pass only resets the dirty flag. Callers fill the TextViews
 * and attach listeners to the views themselves.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class DialogHmyQueueBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 are the ImageViews and 4 to 10 the TextViews. The constructor's casts depend on
    // this split.
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.ivSvip, 2);
    sViewsWithIds.put(R.id.ivTask, 3);
    sViewsWithIds.put(R.id.tvBackground, 4);
    sViewsWithIds.put(R.id.tvChange, 5);
    sViewsWithIds.put(R.id.tvRank, 6);
    sViewsWithIds.put(R.id.tvRemainTime, 7);
    sViewsWithIds.put(R.id.tvServer, 8);
    sViewsWithIds.put(R.id.tvStatus, 9);
    sViewsWithIds.put(R.id.tvWaitingTime, 10);
  }

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWaitingTime;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set, so the binding reports pending until its first pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogHmyQueueBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 = the root slot + 10 ids. This count, the id table and the constructor's indices have to
    // change together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogHmyQueueBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast matches the slot type set by the table. For example, bindings[6] is tvRank and
    // must be a TextView.
    this.ivClose = (ImageView) bindings[1];
    this.ivSvip = (ImageView) bindings[2];
    this.ivTask = (ImageView) bindings[3];
    this.tvBackground = (TextView) bindings[4];
    this.tvChange = (TextView) bindings[5];
    this.tvRank = (TextView) bindings[6];
    this.tvRemainTime = (TextView) bindings[7];
    this.tvServer = (TextView) bindings[8];
    this.tvStatus = (TextView) bindings[9];
    this.tvWaitingTime = (TextView) bindings[10];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag before setRootTag registers this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1 and queues the first pass.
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
      // Read under the same lock that invalidateAll and executeBindings use to write the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, since the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resetting the flag is the entire pass; no view value is derived from data here.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static DialogHmyQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogHmyQueueBinding>inflateInternal(inflater,
        R.layout.dialog_hmy_queue, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHmyQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller installs it in the dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHmyQueueBinding bind(@NonNull View view) {
    // Expects the root view of an inflated dialog_hmy_queue layout.
    return (DialogHmyQueueBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_hmy_queue);
  }
}
