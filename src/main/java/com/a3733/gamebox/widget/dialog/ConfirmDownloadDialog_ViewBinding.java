/*
 * Binds ConfirmDownloadDialog's title, content, cancel, confirm and container views into its
 * fields. Only the cancel button gets a click listener here, which forwards to the dialog's
 * onClick. The confirm DownloadButton is bound without one, because the dialog registers its own
 * download listener on it. unbind runs once, clearing the dialog's fields and the cancel listener.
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
import com.a3733.gamebox.download.DownloadButton;

public class ConfirmDownloadDialog_ViewBinding implements Unbinder {
  public ConfirmDownloadDialog target;

  public View btnCancelView;

  @UiThread
  public ConfirmDownloadDialog_ViewBinding(ConfirmDownloadDialog target) {
    // Searches from the window's decor view, so the layout must already be set, as the dialog's
    // constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDownloadDialog_ViewBinding(final ConfirmDownloadDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.btnCancel, "field 'tvCancel'", TextView.class);
    this.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // If the view under btnConfirm is not a DownloadButton, this throws an exception naming
    // tvConfirm.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'tvConfirm'", DownloadButton.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDownloadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.llContainer = null;

    // Only the cancel listener is removed, because it is the only one this class set.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
