/*
 * Holds the views of R.layout.layout_up_index_top as fields: two LinearLayouts (llTop and
 * llTitle), four TextViews (tvTitle, tvSubTitle, tvBtn and tvArrowMore) and ivSign, which is typed
 * only as View. Instances are built only through the static inflate and bind factories, which pass
 * the layout id to ViewDataBinding. The field types here are all that callers can rely on.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public abstract class LayoutUpIndexTopBinding extends ViewDataBinding {
  /**
   * This field is typed as View, not ImageView, so setting an image on it needs a cast after
   * checking the view's real class.
   */
  @NonNull
  public final View ivSign;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvArrowMore;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keep the argument order in step with the fields, since the four trailing TextViews would
   * compile in any order.
   */
  protected LayoutUpIndexTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivSign, LinearLayout llTitle, LinearLayout llTop, TextView tvArrowMore, TextView tvBtn,
      TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSign = ivSign;
    this.llTitle = llTitle;
    this.llTop = llTop;
    this.tvArrowMore = tvArrowMore;
    this.tvBtn = tvBtn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutUpIndexTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpIndexTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpIndexTopBinding>inflateInternal(inflater,
        R.layout.layout_up_index_top, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller adds the root view.
   */
  @NonNull
  public static LayoutUpIndexTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpIndexTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUpIndexTopBinding>inflateInternal(inflater,
        R.layout.layout_up_index_top, null, false, component);
  }

  /**
   * Wraps an already inflated layout_up_index_top tree without inflating it again.
   */
  public static LayoutUpIndexTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpIndexTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUpIndexTopBinding)bind(component, view, R.layout.layout_up_index_top);
  }
}
