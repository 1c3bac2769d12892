/*
 * Wraps the item_up_res_details_game_list layout and exposes a plain View named line and three
 * TextViews for date, size and version as typed fields; the root LinearLayout stays private. The
 * static id map gives the four views slots 1 to 4, mapBindings fills a five-slot array, and the
 * constructor casts each slot to its field's type. With no variables, the binding only sets a
 * dirty flag on construction and clears it in executeBindings. Callers write the text fields
 * directly.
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

public class ItemUpResDetailsGameListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots follow the ids' alphabetical order, and each must match the index the constructor
    // reads for that field.
    sViewsWithIds.put(R.id.line, 1);
    sViewsWithIds.put(R.id.tvDate, 2);
    sViewsWithIds.put(R.id.tvSize, 3);
    sViewsWithIds.put(R.id.tvVersion, 4);
  }

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set until the constructor's invalidateAll leaves only bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemUpResDetailsGameListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 is the root in slot 0 plus four mapped ids; it must be one more than the highest
    // slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemUpResDetailsGameListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // line is read as a plain View, so any view class in the layout satisfies this cast.
    this.line = (View) bindings[1];
    // These casts throw ClassCastException if the layout's views with these ids are not TextViews.
    this.tvDate = (TextView) bindings[2];
    this.tvSize = (TextView) bindings[3];
    this.tvVersion = (TextView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's plain tag drops the marker that mapBindings matched, before setRootTag
    // links this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a pass that calls executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // Stays true from construction until the first pass clears bit 0.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No layout variables exist, so any id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so the pass only resets the flag.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemUpResDetailsGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemUpResDetailsGameListBinding>inflateInternal(inflater,
        R.layout.item_up_res_details_game_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpResDetailsGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpResDetailsGameListBinding bind(@NonNull View view) {
    // The view must be the root of item_up_res_details_game_list, or the cast fails.
    return (ItemUpResDetailsGameListBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_up_res_details_game_list);
  }
}
