/*
 * Binds the prop exchange success dialog's views from its layout into the dialog's fields. It also
 * routes taps on the main button and the cancel view to the dialog's onClick, with debouncing. The
 * constructor must run after the dialog's content view is set, because each lookup is a required
 * one that throws if the id is absent. unbind clears the fields and detaches both listeners, and
 * it may run only once.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class PropExchangeSuccessDialog_ViewBinding implements Unbinder {
  public PropExchangeSuccessDialog dialog;

  public View btnView;

  public View cancelView;

  @UiThread
  public PropExchangeSuccessDialog_ViewBinding(PropExchangeSuccessDialog dialog) {
    // Looks up views in the window's decor view, so the dialog's layout must already be attached
    // there.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public PropExchangeSuccessDialog_ViewBinding(final PropExchangeSuccessDialog dialog, View view) {
    this.dialog = dialog;

    dialog.propName = Utils.findRequiredViewAsType(view, R.id.tv_prop_name, "field 'propName'", TextView.class);
    dialog.tvPropUsage = Utils.findRequiredViewAsType(view, R.id.tv_prop_usage, "field 'tvPropUsage'", TextView.class);
    dialog.tvPropCode = Utils.findRequiredViewAsType(view, R.id.tv_prop_code, "field 'tvPropCode'", TextView.class);
    // The same view is both the btn field and a click source, so it is found once and then cast,
    // instead of being looked up twice.
    View target = Utils.findRequiredView(view, R.id.tv_btn, "field 'btn' and method 'onClick'");
    dialog.btn = Utils.castView(target, R.id.tv_btn, "field 'btn'", TextView.class);
    btnView = target;
    // DebouncingOnClickListener drops rapid repeat taps before doClick runs, so one burst of taps
    // reaches onClick once.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onClick(v);
      }
    });
    // The cancel view gets no dialog field; it is kept only in cancelView so unbind can detach its
    // listener.
    target = Utils.findRequiredView(view, R.id.btnCancel, "method 'onClick'");
    cancelView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PropExchangeSuccessDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.propName = null;
    dialog.tvPropUsage = null;
    dialog.tvPropCode = null;
    dialog.btn = null;

    btnView.setOnClickListener(null);
    btnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
