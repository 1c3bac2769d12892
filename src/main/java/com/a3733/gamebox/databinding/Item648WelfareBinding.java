/*
 * Binds the item_648_welfare layout. That layout embeds item_up_game_list through an include,
 * which is exposed as the child binding gameView next to the tvBtn and tvNumber text views. The
 * parent owns the child: invalidation, pending-binding checks, the lifecycle owner and binding
 * execution are all forwarded to gameView, so both refresh in the same pass. The layout itself
 * declares no variables, so the parent's own rebind only clears its dirty flag and then runs the
 * child's.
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
import androidx.lifecycle.LifecycleOwner;

import com.a3733.gamebox.R;

public class Item648WelfareBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include table is sized for all 4 binding slots. setIncludes registers the included
    // item_up_game_list layout under parent slot 0, with its binding placed in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"item_up_game_list"},
        new int[] {3},
        new int[] {R.layout.item_up_game_list});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvBtn, 1);
    sViewsWithIds.put(R.id.tvNumber, 2);
  }

  @NonNull
  public final ItemUpGameListBinding gameView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public Item648WelfareBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private Item648WelfareBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 3 holds the binding that mapBindings built for the include, not a View, hence the cast
    // to ItemUpGameListBinding.
    this.gameView = (ItemUpGameListBinding) bindings[3];
    this.tvBtn = (TextView) bindings[1];
    this.tvNumber = (TextView) bindings[2];
    // Links gameView to this binding, so a rebind requested by the child is routed through this
    // parent.
    setContainedBinding(this.gameView);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The child is invalidated too, so a full refresh of this item also refreshes the included
    // layout.
    gameView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports true when only the child has work pending, even if this binding's own flags are
    // clear.
    if (gameView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    gameView.setLifecycleOwner(lifecycleOwner);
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
    // Runs the child's pending bindings synchronously inside this pass instead of waiting for the
    // child's own frame callback.
    executeBindingsOn(gameView);
  }

  @NonNull
  public static Item648WelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<Item648WelfareBinding>inflateInternal(inflater,
        R.layout.item_648_welfare, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Item648WelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item648WelfareBinding bind(@NonNull View view) {
    return (Item648WelfareBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_648_welfare);
  }
}
