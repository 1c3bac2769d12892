/*
 * Binds the item_my_game_bt_tab layout, exposing an ImageView, a plain View and a TextView found
 * by id alongside the LinearLayout root. Construction maps the tree into a four-slot array, casts
 * each slot into a field, tags the root with this binding and then marks it dirty. With no
 * variables declared, executeBindings only clears that mark.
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

public class ItemMyGameBtTabBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 1);
    // line is read as a plain View, so any widget type declared under that id is accepted by the
    // cast.
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(R.id.tv, 3);
  }

  @NonNull
  public final ImageView iv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tv;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemMyGameBtTabBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root in slot 0 and the three mapped ids in slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemMyGameBtTabBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.iv = (ImageView) bindings[1];
    this.line = (View) bindings[2];
    this.tv = (TextView) bindings[3];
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
    // requestRebind asks the base class to schedule executeBindings rather than running it here,
    // so hasPendingBindings reports true until then.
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
    return false;
  }

  /**
   * Returns false for every field change, because the constructor passed 0 to the base class and
   * no observable fields were registered.
   */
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
  public static ItemMyGameBtTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemMyGameBtTabBinding>inflateInternal(inflater,
        R.layout.item_my_game_bt_tab, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyGameBtTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the inflated root unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGameBtTabBinding bind(@NonNull View view) {
    return (ItemMyGameBtTabBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_my_game_bt_tab);
  }
}
