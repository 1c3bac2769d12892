/*
 * Binds the five views a GridGameHolder uses for its header, more button and game strip. The
 * constructor looks each one up by id in the source root and assigns it, and unbind nulls them all
 * again.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.a3733.gamebox.widget.IndexTagView;

public class IndexAdapter$GridGameHolder_ViewBinding implements Unbinder {
  public IndexAdapter.GridGameHolder target;

  @UiThread
  public IndexAdapter$GridGameHolder_ViewBinding(IndexAdapter.GridGameHolder target, View source) {
    this.target = target;

    target.layoutHeader = Utils.findRequiredView(source, R.id.layoutHeader, "field 'layoutHeader'");
    target.tvHeaderTag = Utils.findRequiredViewAsType(source, R.id.tvHeaderTag, "field 'tvHeaderTag'", IndexTagView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // btnMore is bound as a plain View, so any view type with that id is accepted; only
    // tvHeaderTag and subscribeLayout are type-checked.
    target.btnMore = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
    target.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribeLayout, "field 'subscribeLayout'", GameSubscribeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.GridGameHolder target = this.target;
    // Throws on a second call, because target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeader = null;
    target.tvHeaderTag = null;
    target.line = null;
    target.btnMore = null;
    target.subscribeLayout = null;
  }
}
