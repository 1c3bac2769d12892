/*
 * Binds Down2GetExpandDialog's cost text, two gift images and two buttons into its fields. Both
 * buttons get a debouncing listener that forwards to the dialog's onClick, where the view id
 * decides between confirm and cancel. Each lookup throws an exception naming its field if the id
 * is missing or the view has the wrong type. unbind works once: it clears the five fields and both
 * listeners, and a repeat call throws.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class Down2GetExpandDialog_ViewBinding implements Unbinder {
  public Down2GetExpandDialog target;

  public View btnCancelView;

  public View btnConfirmView;

  @UiThread
  public Down2GetExpandDialog_ViewBinding(Down2GetExpandDialog target) {
    // Uses the window's decor view as the root, so the dialog must have set its layout first, as
    // its constructor does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Down2GetExpandDialog_ViewBinding(final Down2GetExpandDialog target, View source) {
    this.target = target;

    View view;
    target.tvGoldPay = Utils.findRequiredViewAsType(source, R.id.tvGoldPay, "field 'tvGoldPay'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.ivGift, "field 'ivGift'", ImageView.class);
    target.ivGiftExpand = Utils.findRequiredViewAsType(source, R.id.ivGiftExpand, "field 'ivGiftExpand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    // Kept here so unbind can still detach the listener after the dialog's own field is nulled.
    this.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    this.btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Down2GetExpandDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldPay = null;
    target.ivGift = null;
    target.ivGiftExpand = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
