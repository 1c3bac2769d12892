/*
 * Generated view binding for the hmy_menu_setting1 layout. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up sixteen child views, each required, and stores
 * them with the FrameLayout root in final fields of one immutable holder. If any lookup returns
 * null, bind stops and throws a NullPointerException naming that view's id, so callers either get
 * a complete binding or none at all.
 */
package com.a3733.lb_hmycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.a3733.lb_hmycloud.R;
import com.a3733.lib_hmycloud.view.MyHmyCardView;

public final class HmyMenuSetting1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addHome;

  @NonNull
  public final MyHmyCardView buyPlayTime;

  /**
   * bind requires both cardNoVip and cardVip to be present in the layout; neither lookup is
   * optional.
   */
  @NonNull
  public final MyHmyCardView cardNoVip;

  @NonNull
  public final MyHmyCardView cardVip;

  @NonNull
  public final TextView continueGame;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView gameReset;

  @NonNull
  public final ImageView openKeyboardIv;

  @NonNull
  public final LinearLayout openVip;

  @NonNull
  public final TextView ping;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final RecyclerView rvClarity;

  @NonNull
  public final ImageView showPingIv;

  @NonNull
  public final TextView showPingTitle;

  @NonNull
  public final TextView vipData;

  /**
   * Only stores the given views; it performs no checks, so any nulls must be ruled out by the
   * caller, as bind does before calling it.
   */
  public HmyMenuSetting1Binding(@NonNull FrameLayout rootView, @NonNull TextView addHome,
      @NonNull MyHmyCardView buyPlayTime, @NonNull MyHmyCardView cardNoVip,
      @NonNull MyHmyCardView cardVip, @NonNull TextView continueGame, @NonNull TextView favorite,
      @NonNull ImageView gameCover, @NonNull TextView gameReset, @NonNull ImageView openKeyboardIv,
      @NonNull LinearLayout openVip, @NonNull TextView ping, @NonNull TextView remainingTime,
      @NonNull RecyclerView rvClarity, @NonNull ImageView showPingIv,
      @NonNull TextView showPingTitle, @NonNull TextView vipData) {
    this.rootView = rootView;
    this.addHome = addHome;
    this.buyPlayTime = buyPlayTime;
    this.cardNoVip = cardNoVip;
    this.cardVip = cardVip;
    this.continueGame = continueGame;
    this.favorite = favorite;
    this.gameCover = gameCover;
    this.gameReset = gameReset;
    this.openKeyboardIv = openKeyboardIv;
    this.openVip = openVip;
    this.ping = ping;
    this.remainingTime = remainingTime;
    this.rvClarity = rvClarity;
    this.showPingIv = showPingIv;
    this.showPingTitle = showPingTitle;
    this.vipData = vipData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmyMenuSetting1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and any layout parameters of its
    // root element are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmyMenuSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned root
    // as the layout's own root; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.hmy_menu_setting1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmyMenuSetting1Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes the next id into id before the null test, so breaking out of this block
    // leaves id holding the id of the view that was not found.
    missingId: {
      // Lookups run in alphabetical order of the id names; if several views are absent, only the
      // earliest one in this order is reported, so if both ping and vipData are missing, the
      // message names ping.
      id = R.id.addHome;
      TextView addHome = ViewBindings.findChildViewById(rootView, id);
      if (addHome == null) {
        break missingId;
      }

      id = R.id.buyPlayTime;
      MyHmyCardView buyPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (buyPlayTime == null) {
        break missingId;
      }

      id = R.id.cardNoVip;
      MyHmyCardView cardNoVip = ViewBindings.findChildViewById(rootView, id);
      if (cardNoVip == null) {
        break missingId;
      }

      id = R.id.cardVip;
      MyHmyCardView cardVip = ViewBindings.findChildViewById(rootView, id);
      if (cardVip == null) {
        break missingId;
      }

      id = R.id.continueGame;
      TextView continueGame = ViewBindings.findChildViewById(rootView, id);
      if (continueGame == null) {
        break missingId;
      }

      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.gameCover;
      ImageView gameCover = ViewBindings.findChildViewById(rootView, id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.gameReset;
      TextView gameReset = ViewBindings.findChildViewById(rootView, id);
      if (gameReset == null) {
        break missingId;
      }

      id = R.id.openKeyboardIv;
      ImageView openKeyboardIv = ViewBindings.findChildViewById(rootView, id);
      if (openKeyboardIv == null) {
        break missingId;
      }

      id = R.id.openVip;
      LinearLayout openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.ping;
      TextView ping = ViewBindings.findChildViewById(rootView, id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.rvClarity;
      RecyclerView rvClarity = ViewBindings.findChildViewById(rootView, id);
      if (rvClarity == null) {
        break missingId;
      }

      id = R.id.showPingIv;
      ImageView showPingIv = ViewBindings.findChildViewById(rootView, id);
      if (showPingIv == null) {
        break missingId;
      }

      id = R.id.showPingTitle;
      TextView showPingTitle = ViewBindings.findChildViewById(rootView, id);
      if (showPingTitle == null) {
        break missingId;
      }

      id = R.id.vipData;
      TextView vipData = ViewBindings.findChildViewById(rootView, id);
      if (vipData == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast directly; this throws
      // ClassCastException if the layout's root element is not a FrameLayout.
      return new HmyMenuSetting1Binding((FrameLayout) rootView, addHome, buyPlayTime, cardNoVip,
          cardVip, continueGame, favorite, gameCover, gameReset, openKeyboardIv, openVip, ping,
          remainingTime, rvClarity, showPingIv, showPingTitle, vipData);
    }
    // Reached only through a break; the id left by the failed step is turned into its full
    // resource name and appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
