/*
 * Connects a ConfirmDialog2 to its views with ButterKnife: the constructor finds the content text,
 * the container and two buttons, stores them in the dialog's fields and sends both button clicks
 * to the dialog's onClick. unbind undoes all of it, so the button views are kept here to let their
 * listeners be removed.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class ConfirmDialog2_ViewBinding implements Unbinder {
  public ConfirmDialog2 target;

  public View btnCancelView;
  public View btnConfirmView;

  @UiThread
  public ConfirmDialog2_ViewBinding(ConfirmDialog2 target) {
    // Searches the dialog's whole window decor view, so the dialog's content must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog2_ViewBinding(final ConfirmDialog2 target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    // findRequiredView throws if the id is absent, naming field and method in the message;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.btnCancel, "field 'tvCancel'", TextView.class);
    btnCancelView = view;
    // Both buttons call the same onClick with the clicked view; ButterKnife's debouncing listener
    // ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.btnConfirm, "field 'tvConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw the exception above.
    this.target = null;

    target.tvContent = null;
    target.llContainer = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Removing the listeners drops the views' references to the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
