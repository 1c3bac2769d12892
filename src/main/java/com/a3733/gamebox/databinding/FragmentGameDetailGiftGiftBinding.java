/*
 * Gives typed access to three MyHmyCardView views named all, notReceived and received in the
 * fragment_game_detail_gift_gift layout. Static inflate and bind methods are the only ways to get
 * an instance, because the class is abstract. The short overloads fill in the default data binding
 * component and delegate to the deprecated ones, which pass the layout id to the superclass. The
 * fields are final and are set only by the constructor.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.lib_hmycloud.view.MyHmyCardView;

public abstract class FragmentGameDetailGiftGiftBinding extends ViewDataBinding {
  @NonNull
  public final MyHmyCardView all;

  @NonNull
  public final MyHmyCardView notReceived;

  @NonNull
  public final MyHmyCardView received;

  /**
   * Stores the card views in the same order as the parameters; _localFieldCount is passed straight
   * to the superclass.
   */
  protected FragmentGameDetailGiftGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyHmyCardView all, MyHmyCardView notReceived, MyHmyCardView received) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.notReceived = notReceived;
    this.received = received;
  }

  @NonNull
  public static FragmentGameDetailGiftGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root is allowed; attachToRoot true with a parent adds the inflated tree to that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDetailGiftGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameDetailGiftGiftBinding>inflateInternal(inflater,
        R.layout.fragment_game_detail_gift_gift, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameDetailGiftGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameDetailGiftGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentGameDetailGiftGiftBinding>inflateInternal(inflater,
        R.layout.fragment_game_detail_gift_gift, null, false, component);
  }

  /**
   * Works only on a view tree from fragment_game_detail_gift_gift, since the overload casts the
   * result to this binding type.
   */
  public static FragmentGameDetailGiftGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameDetailGiftGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGameDetailGiftGiftBinding)bind(component, view,
        R.layout.fragment_game_detail_gift_gift);
  }
}
