/*
 * Binds R.layout.view_comment_reply2, whose LinearLayout root holds clContent and five text views,
 * with tvContent being an EmojiTextView. The public constructor has mapBindings fill a seven-slot
 * array from the view tree: slot 0 is the root, and slots 1 to 6 follow the id table in the static
 * block. The private constructor casts each slot to its field type. The dirty-flag methods only
 * track whether a rebind is pending, because no variables are bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.EmojiTextView;

public class ViewCommentReply2Binding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here must match the indices read in the private constructor and stay below the
    // array size 7 given to mapBindings. Adding a view means raising both.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clContent, 1);
    sViewsWithIds.put(R.id.tvAll, 2);
    sViewsWithIds.put(R.id.tvContent, 3);
    sViewsWithIds.put(R.id.tvDate, 4);
    sViewsWithIds.put(R.id.tvLike, 5);
    sViewsWithIds.put(R.id.tvReplyNum, 6);
  }

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final EmojiTextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewCommentReply2Binding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 7 is one root slot plus the six ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewCommentReply2Binding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.clContent = (ConstraintLayout) bindings[1];
    this.tvAll = (TextView) bindings[2];
    // This cast requires the tvContent view in the layout to be an EmojiTextView; a plain TextView
    // there fails with a ClassCastException.
    this.tvContent = (EmojiTextView) bindings[3];
    this.tvDate = (TextView) bindings[4];
    this.tvLike = (TextView) bindings[5];
    this.tvReplyNum = (TextView) bindings[6];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll sets bit 0 and calls requestRebind, which schedules executeBindings once after
    // construction.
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

  /**
   * Returns false for every variable id, because this layout accepts no variables.
   */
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
  public static ViewCommentReply2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ViewCommentReply2Binding>inflateInternal(inflater,
        R.layout.view_comment_reply2, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCommentReply2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentReply2Binding bind(@NonNull View view) {
    return (ViewCommentReply2Binding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.view_comment_reply2);
  }
}
