/*
 * Holds typed references to the six views of the fragment_game_detail_gift_dialog layout: a tab
 * strip, a pager, two text views and two linear layouts. It also offers static factories that
 * either inflate that layout or attach to a view tree already inflated from it. The class is
 * abstract, so callers get instances only through inflate or bind. The constructor sets each field
 * once and nothing reassigns it. Each overload without a component argument forwards to a
 * deprecated one, passing the default data binding component.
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
import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentGameDetailGiftDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rlXiaoHao;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvXiaoHao;

  @NonNull
  public final ViewPager viewPagerDialog;

  @NonNull
  public final LinearLayout xiaoHaoLayout;

  /**
   * Receives views already located in the inflated tree; _localFieldCount is handed unchanged to
   * the superclass.
   */
  protected FragmentGameDetailGiftDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rlXiaoHao, TabLayout tabLayout, TextView tvTip,
      TextView tvXiaoHao, ViewPager viewPagerDialog, LinearLayout xiaoHaoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlXiaoHao = rlXiaoHao;
    this.tabLayout = tabLayout;
    this.tvTip = tvTip;
    this.tvXiaoHao = tvXiaoHao;
    this.viewPagerDialog = viewPagerDialog;
    this.xiaoHaoLayout = xiaoHaoLayout;
  }

  @NonNull
  public static FragmentGameDetailGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root and attachToRoot false, the inflated layout comes back unattached; with a
    // parent and true, it is added to that parent before returning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDetailGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so changing the layout id here changes which layout all
    // callers receive.
    return ViewDataBinding.<FragmentGameDetailGiftDialogBinding>inflateInternal(inflater,
        R.layout.fragment_game_detail_gift_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameDetailGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDetailGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameDetailGiftDialogBinding>inflateInternal(inflater,
        R.layout.fragment_game_detail_gift_dialog, null, false, component);
  }

  /**
   * Meant for a view inflated from fragment_game_detail_gift_dialog, as the cast in the deprecated
   * overload expects that layout's binding.
   */
  public static FragmentGameDetailGiftDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameDetailGiftDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGameDetailGiftDialogBinding)bind(component, view,
        R.layout.fragment_game_detail_gift_dialog);
  }
}
