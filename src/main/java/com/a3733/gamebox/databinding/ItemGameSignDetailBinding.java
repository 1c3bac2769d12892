/*
 * Binds the item_game_sign_detail layout. mapBindings walks the inflated tree and fills a
 * nine-slot array, with the LinearLayout root in slot 0 and eight views found by id in slots 1 to
 * 8, and the constructor casts each slot into a public final field. No variables or observable
 * fields exist, so after construction the only state is one dirty bit that invalidateAll sets and
 * executeBindings clears.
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

public class ItemGameSignDetailBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each put maps a view id to its slot in the bindings array, and the slot numbers must match
    // the indexes the constructor reads. For example, tvVipPrice is put at 8 and read from
    // bindings[8]; a mismatch would cast the wrong view into a field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clShowVipItem, 1);
    sViewsWithIds.put(R.id.ivHeadLabel, 2);
    sViewsWithIds.put(R.id.ivIcon, 3);
    sViewsWithIds.put(R.id.tvBtn1, 4);
    sViewsWithIds.put(R.id.tvBtn2, 5);
    sViewsWithIds.put(R.id.tvDesc, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.tvVipPrice, 8);
  }

  @NonNull
  public final ConstraintLayout clShowVipItem;

  @NonNull
  public final ImageView ivHeadLabel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemGameSignDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine is the eight mapped ids plus the root in slot 0, so this number has to grow with the
    // map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemGameSignDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The last argument 0 tells the base class there are no observed fields, which matches
    // onFieldChange returning false for every call.
    super(bindingComponent, root, 0);
    this.clShowVipItem = (ConstraintLayout) bindings[1];
    this.ivHeadLabel = (ImageView) bindings[2];
    this.ivIcon = (ImageView) bindings[3];
    this.tvBtn1 = (TextView) bindings[4];
    this.tvBtn2 = (TextView) bindings[5];
    this.tvDesc = (TextView) bindings[6];
    this.tvTitle = (TextView) bindings[7];
    this.tvVipPrice = (TextView) bindings[8];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the plain tag that marked the root during mapping; setRootTag then records this
    // binding on the root so it can be found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public static ItemGameSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemGameSignDetailBinding>inflateInternal(inflater,
        R.layout.item_game_sign_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSignDetailBinding bind(@NonNull View view) {
    return (ItemGameSignDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_game_sign_detail);
  }
}
