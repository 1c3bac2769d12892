/*
 * Maps the fragment_game_detail_gift_voucher layout onto four typed fields. These are three
 * MyHmyCardView views (all, notReceived and received) and a TextView named help. The class is
 * abstract, so the static inflate and bind factories are the only way to obtain it. The short
 * factories add the default data binding component and delegate to the deprecated overloads. The
 * deprecated overloads pass the layout id to the superclass. The constructor sets every field
 * once.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.lib_hmycloud.view.MyHmyCardView;

public abstract class FragmentGameDetailGiftVoucherBinding extends ViewDataBinding {
  @NonNull
  public final MyHmyCardView all;

  @NonNull
  public final TextView help;

  @NonNull
  public final MyHmyCardView notReceived;

  @NonNull
  public final MyHmyCardView received;

  /**
   * Parameters arrive in the order all, help, notReceived, received and are stored as given;
   * _localFieldCount goes to the superclass untouched.
   */
  protected FragmentGameDetailGiftVoucherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyHmyCardView all, TextView help, MyHmyCardView notReceived,
      MyHmyCardView received) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.help = help;
    this.notReceived = notReceived;
    this.received = received;
  }

  @NonNull
  public static FragmentGameDetailGiftVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With root null the layout is inflated detached; with a parent and attachToRoot true it is
    // added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDetailGiftVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameDetailGiftVoucherBinding>inflateInternal(inflater,
        R.layout.fragment_game_detail_gift_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameDetailGiftVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDetailGiftVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for placing the returned root in a
    // view hierarchy.
    return ViewDataBinding.<FragmentGameDetailGiftVoucherBinding>inflateInternal(inflater,
        R.layout.fragment_game_detail_gift_voucher, null, false, component);
  }

  /**
   * Expects a view tree inflated from fragment_game_detail_gift_voucher, because the result is
   * cast to this binding.
   */
  public static FragmentGameDetailGiftVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameDetailGiftVoucherBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGameDetailGiftVoucherBinding)bind(component, view,
        R.layout.fragment_game_detail_gift_voucher);
  }
}
