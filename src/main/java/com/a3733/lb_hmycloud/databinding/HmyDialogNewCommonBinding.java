/*
 * Binds the root LinearLayout of hmy_dialog_new_common and ten required children into final
 * fields. The children are two cards and two sets of title, message, sure and cancel views, each
 * second set marked by a 2 suffix. inflate builds the tree without attaching it, attaches it when
 * asked, and hands the root to bind. bind looks up the children in a fixed order and throws at the
 * first one it cannot find. The binding keeps no state beyond these references, so a new one is
 * made for each inflated view.
 */
package com.a3733.lb_hmycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.a3733.lb_hmycloud.R;
import com.a3733.lib_hmycloud.view.MyHmyCardView;

public final class HmyDialogNewCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyHmyCardView card;

  @NonNull
  public final MyHmyCardView cardMini;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancel2;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvSure2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private HmyDialogNewCommonBinding(@NonNull LinearLayout rootView, @NonNull MyHmyCardView card,
      @NonNull MyHmyCardView cardMini, @NonNull TextView tvCancel, @NonNull TextView tvCancel2,
      @NonNull TextView tvMsg, @NonNull TextView tvMsg2, @NonNull TextView tvSure,
      @NonNull TextView tvSure2, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.card = card;
    this.cardMini = cardMini;
    this.tvCancel = tvCancel;
    this.tvCancel2 = tvCancel2;
    this.tvMsg = tvMsg;
    this.tvMsg2 = tvMsg2;
    this.tvSure = tvSure;
    this.tvSure2 = tvSure2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmyDialogNewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmyDialogNewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is added to parent only after inflation, so bind always receives the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.hmy_dialog_new_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmyDialogNewCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a break leaves the block, id names the first
    // missing view. For example, if tvMsg is absent, the card, cardMini, tvCancel and tvCancel2
    // lookups pass, and the error names tvMsg.
    missingId: {
      id = R.id.card;
      // findChildViewById searches the descendants of rootView for the id.
      MyHmyCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardMini;
      MyHmyCardView cardMini = ViewBindings.findChildViewById(rootView, id);
      if (cardMini == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCancel2;
      TextView tvCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel2 == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvMsg2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvSure2;
      TextView tvSure2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSure2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is cast to LinearLayout here.
      return new HmyDialogNewCommonBinding((LinearLayout) rootView, card, cardMini, tvCancel,
          tvCancel2, tvMsg, tvMsg2, tvSure, tvSure2, tvTitle, tvTitle2);
    }
    // Builds the message from the resource name of the failed id and throws, so a partly bound
    // object is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
