/*
 * Resolves the strategy dialog's five bound views from a root view with required lookups and
 * releases them on unbind. Each lookup throws an IllegalStateException naming the field when the
 * id is missing or the view has the wrong type, so the layout must contain all five ids.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMRecyclerView;
import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;

public class SelectStrategyDialog_ViewBinding implements Unbinder {
  public SelectStrategyDialog dialog;

  @UiThread
  public SelectStrategyDialog_ViewBinding(SelectStrategyDialog dialog) {
    // The one-argument form uses the window's decor view, which holds the layout once
    // setContentView has run in the dialog's constructor.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public SelectStrategyDialog_ViewBinding(SelectStrategyDialog dialog, View view) {
    this.dialog = dialog;

    dialog.clStrategy = Utils.findRequiredViewAsType(view, R.id.clStrategy, "field 'clStrategy'", ConstraintLayout.class);
    dialog.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", HMRecyclerView.class);
    dialog.emptyLayout = Utils.findRequiredViewAsType(view, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
    dialog.btnScrollToTop = Utils.findRequiredViewAsType(view, R.id.btnScrollToTop, "field 'btnScrollToTop'", ImageView.class);
    dialog.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", HMSwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Because the reference is copied and then nulled first, a second unbind finds null and throws
    // instead of clearing the fields twice.
    SelectStrategyDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.clStrategy = null;
    dialog.recyclerView = null;
    dialog.emptyLayout = null;
    dialog.btnScrollToTop = null;
    dialog.swipeRefreshLayout = null;
  }
}
