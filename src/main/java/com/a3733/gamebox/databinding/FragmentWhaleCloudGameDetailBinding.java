/*
 * Holds the twenty id-bearing views of fragment_whale_cloud_game_detail in typed final fields,
 * along with the root LinearLayout. A single mapBindings pass in the public constructor collects
 * them into a 21-slot array, using the slot numbers from sViewsWithIds. The private constructor
 * casts each slot to its view type. The layout has no data variables, so the dirty flag is only
 * set by invalidateAll and cleared by executeBindings. Callers fill these views directly.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public class FragmentWhaleCloudGameDetailBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 20 follow the order of the casts in the private constructor; the root keeps slot
    // 0. Renumbering one entry here without the matching cast causes a ClassCastException or binds
    // the wrong view.
    sViewsWithIds.put(R.id.clCommentLayout, 1);
    sViewsWithIds.put(R.id.clDetailInfo, 2);
    sViewsWithIds.put(R.id.ivIntroDown, 3);
    sViewsWithIds.put(R.id.ivShowMore, 4);
    sViewsWithIds.put(R.id.llGameIntro, 5);
    sViewsWithIds.put(R.id.llRecommendGame, 6);
    sViewsWithIds.put(R.id.mGameLayoutTag, 7);
    sViewsWithIds.put(R.id.mGameTagHsv, 8);
    sViewsWithIds.put(R.id.rvComment, 9);
    // Four RecyclerViews sit in slots 9 to 12. Each cast below depends on the view at that id
    // actually being a RecyclerView in the layout.
    sViewsWithIds.put(R.id.rvDetailInfo, 10);
    sViewsWithIds.put(R.id.rvImages, 11);
    sViewsWithIds.put(R.id.rvRecommendGame, 12);
    sViewsWithIds.put(R.id.tvCheckAllComment, 13);
    sViewsWithIds.put(R.id.tvCheckAllInfo, 14);
    sViewsWithIds.put(R.id.tvCommentNum, 15);
    sViewsWithIds.put(R.id.tvDetailInfoTip, 16);
    sViewsWithIds.put(R.id.tvIntro, 17);
    sViewsWithIds.put(R.id.tvToComment, 18);
    // warmHintExLayout is cast to ExpandableTextView, so the view with that id must be of that
    // class.
    sViewsWithIds.put(R.id.warmHintExLayout, 19);
    sViewsWithIds.put(R.id.warmHintLayout, 20);
  }

  @NonNull
  public final ConstraintLayout clCommentLayout;

  @NonNull
  public final ConstraintLayout clDetailInfo;

  @NonNull
  public final ImageView ivIntroDown;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final LinearLayout llGameIntro;

  @NonNull
  public final LinearLayout llRecommendGame;

  @NonNull
  public final LinearLayout mGameLayoutTag;

  @NonNull
  public final HorizontalScrollView mGameTagHsv;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvDetailInfo;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvRecommendGame;

  @NonNull
  public final TextView tvCheckAllComment;

  @NonNull
  public final TextView tvCheckAllInfo;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDetailInfoTip;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvToComment;

  @NonNull
  public final ExpandableTextView warmHintExLayout;

  @NonNull
  public final LinearLayout warmHintLayout;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll narrows the flag to 0x1, so the binding
   * reads as pending from the start.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentWhaleCloudGameDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 = root slot 0 + twenty mapped ids. The number must track the map, or mapBindings writes
    // past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentWhaleCloudGameDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Casts run in slot order 1 to 20. For example, slot 8 is mGameTagHsv, so the view with that
    // id must be a HorizontalScrollView.
    this.clCommentLayout = (ConstraintLayout) bindings[1];
    this.clDetailInfo = (ConstraintLayout) bindings[2];
    this.ivIntroDown = (ImageView) bindings[3];
    this.ivShowMore = (ImageView) bindings[4];
    this.llGameIntro = (LinearLayout) bindings[5];
    this.llRecommendGame = (LinearLayout) bindings[6];
    this.mGameLayoutTag = (LinearLayout) bindings[7];
    this.mGameTagHsv = (HorizontalScrollView) bindings[8];
    this.rvComment = (RecyclerView) bindings[9];
    this.rvDetailInfo = (RecyclerView) bindings[10];
    this.rvImages = (RecyclerView) bindings[11];
    this.rvRecommendGame = (RecyclerView) bindings[12];
    this.tvCheckAllComment = (TextView) bindings[13];
    this.tvCheckAllInfo = (TextView) bindings[14];
    this.tvCommentNum = (TextView) bindings[15];
    this.tvDetailInfoTip = (TextView) bindings[16];
    this.tvIntro = (TextView) bindings[17];
    this.tvToComment = (TextView) bindings[18];
    this.warmHintExLayout = (ExpandableTextView) bindings[19];
    this.warmHintLayout = (LinearLayout) bindings[20];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the plain tag that let mapBindings identify the root; setRootTag then stores this
    // binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Flags the binding dirty and queues the first rebind.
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
      // Pending while any dirty bit remains, that is, between invalidateAll and the next
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so false signals an unknown id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The rebind has nothing to apply, so it only resets the flag.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentWhaleCloudGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentWhaleCloudGameDetailBinding>inflateInternal(inflater,
        R.layout.fragment_whale_cloud_game_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWhaleCloudGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhaleCloudGameDetailBinding bind(@NonNull View view) {
    // Works only on a root inflated from fragment_whale_cloud_game_detail; the library chooses the
    // class by that layout id.
    return (FragmentWhaleCloudGameDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_whale_cloud_game_detail);
  }
}
