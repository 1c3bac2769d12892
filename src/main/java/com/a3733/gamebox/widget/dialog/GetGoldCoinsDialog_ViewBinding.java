/*
 * Binds a GetGoldCoinsDialog's message, tip, commit button and btnSvip with ButterKnife. Only the
 * commit button gets a debounced click listener, which calls the dialog's onClick; unbind clears
 * the four fields and that listener.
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

public class GetGoldCoinsDialog_ViewBinding implements Unbinder {
  public GetGoldCoinsDialog target;

  public View btnCommitView;

  @UiThread
  public GetGoldCoinsDialog_ViewBinding(GetGoldCoinsDialog target) {
    // Searches the window's decor view, so the dialog's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetGoldCoinsDialog_ViewBinding(final GetGoldCoinsDialog target, View source) {
    this.target = target;

    View view;
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnSvip is only stored; no listener is set on it here.
    target.btnSvip = Utils.findRequiredViewAsType(source, R.id.btnSvip, "field 'btnSvip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetGoldCoinsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.tvTip = null;
    target.btnCommit = null;
    target.btnSvip = null;

    // The commit view is held separately so that its listener, which references the dialog, can
    // still be removed after the dialog's fields are nulled.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
