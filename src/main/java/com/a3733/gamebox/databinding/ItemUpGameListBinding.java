/*
 * Wraps the item_up_game_list layout and exposes a content ConstraintLayout, a DownloadButton, an
 * icon ImageView, a LinearLayout and a name TextView as typed fields. The class also serves as the
 * contained binding that ItemUpGameRankListBinding creates for its included item_up_game_list. In
 * that case, the parent drives its invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings. Used on its own, the class only sets and clears one dirty flag, since the
 * layout has no variables.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public class ItemUpGameListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 follow the ids' alphabetical order; slot 0 stays free for the root.
    sViewsWithIds.put(R.id.clContent, 1);
    sViewsWithIds.put(R.id.downloadButton, 2);
    sViewsWithIds.put(R.id.ivIcon, 3);
    sViewsWithIds.put(R.id.llDownload, 4);
    sViewsWithIds.put(R.id.tvName, 5);
  }

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final TextView tvName;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set, so the binding reads as pending until the constructor's invalidateAll
   * leaves only bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemUpGameListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 6 is the root plus the five mapped ids, one more than the highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemUpGameListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.clContent = (ConstraintLayout) bindings[1];
    // downloadButton is cast to the app's DownloadButton, so the layout must use that class for
    // this id, or construction throws ClassCastException.
    this.downloadButton = (DownloadButton) bindings[2];
    this.ivIcon = (ImageView) bindings[3];
    this.llDownload = (LinearLayout) bindings[4];
    this.tvName = (TextView) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the plain tag removes the layout marker that mapBindings matched on; setRootTag
    // then ties this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // When this binding is contained in a parent, the rebind request goes through the parent's
    // pass instead of a separate one.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // A rank-list parent also calls this to learn whether its included item still needs a
        // pass.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so false is returned for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The pass has no expressions, so only the flag is reset.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemUpGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemUpGameListBinding>inflateInternal(inflater,
        R.layout.item_up_game_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpGameListBinding bind(@NonNull View view) {
    // The cast holds only for a root view of item_up_game_list.
    return (ItemUpGameListBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_up_game_list);
  }
}
