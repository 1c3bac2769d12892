/*
 * Generated view binding for the view_hmy_playing layout. inflate builds the tree, and bind looks
 * up seven required child views in a fixed order. A successful bind returns a holder whose final
 * fields keep those views together with the RelativeLayout root. A missing view stops bind and
 * raises a NullPointerException naming that view's id.
 */
package com.a3733.lb_hmycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.a3733.lb_hmycloud.R;

public final class ViewHmyPlayingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout gameMenu;

  @NonNull
  public final FrameLayout gamePing;

  @NonNull
  public final TextView netDelay;

  @NonNull
  public final ImageView netIcon;

  /**
   * Like rlPlay and the root, this is a RelativeLayout, but it is found by its own id and is not
   * the same view as rootView.
   */
  @NonNull
  public final RelativeLayout otherView;

  @NonNull
  public final TextView packetsLostRate;

  @NonNull
  public final RelativeLayout rlPlay;

  public ViewHmyPlayingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout gameMenu,
      @NonNull FrameLayout gamePing, @NonNull TextView netDelay, @NonNull ImageView netIcon,
      @NonNull RelativeLayout otherView, @NonNull TextView packetsLostRate,
      @NonNull RelativeLayout rlPlay) {
    this.rootView = rootView;
    this.gameMenu = gameMenu;
    this.gamePing = gamePing;
    this.netDelay = netDelay;
    this.netIcon = netIcon;
    this.otherView = otherView;
    this.packetsLostRate = packetsLostRate;
    this.rlPlay = rlPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHmyPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHmyPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does it when asked, so attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_hmy_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHmyPlayingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the view that was missing; the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.gameMenu;
      FrameLayout gameMenu = ViewBindings.findChildViewById(rootView, id);
      if (gameMenu == null) {
        break missingId;
      }

      id = R.id.gamePing;
      FrameLayout gamePing = ViewBindings.findChildViewById(rootView, id);
      if (gamePing == null) {
        break missingId;
      }

      id = R.id.netDelay;
      TextView netDelay = ViewBindings.findChildViewById(rootView, id);
      if (netDelay == null) {
        break missingId;
      }

      id = R.id.netIcon;
      ImageView netIcon = ViewBindings.findChildViewById(rootView, id);
      if (netIcon == null) {
        break missingId;
      }

      id = R.id.otherView;
      RelativeLayout otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.packetsLostRate;
      TextView packetsLostRate = ViewBindings.findChildViewById(rootView, id);
      if (packetsLostRate == null) {
        break missingId;
      }

      // rlPlay is searched beneath the root like the others, so the root's own id is never matched
      // here.
      id = R.id.rlPlay;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only its
      // descendants; a non-RelativeLayout root throws ClassCastException.
      return new ViewHmyPlayingBinding((RelativeLayout) rootView, gameMenu, gamePing, netDelay,
          netIcon, otherView, packetsLostRate, rlPlay);
    }
    // For example, if gameMenu and gamePing are found but netDelay is absent, id still holds
    // R.id.netDelay here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
