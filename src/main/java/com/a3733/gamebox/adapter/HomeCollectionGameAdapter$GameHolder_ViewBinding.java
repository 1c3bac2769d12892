/*
 * Binds the four view fields of a game row holder to views found by id in an inflated row, and
 * nulls them on unbind. A lookup throws if a view is missing or has the wrong type. unbind may run
 * only once, and a second call throws because target is already null.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class HomeCollectionGameAdapter$GameHolder_ViewBinding implements Unbinder {
  public HomeCollectionGameAdapter.GameHolder target;

  @UiThread
  public HomeCollectionGameAdapter$GameHolder_ViewBinding(HomeCollectionGameAdapter.GameHolder target,
      View source) {
    this.target = target;

    target.ivGameThumb = Utils.findRequiredViewAsType(source, R.id.ivGameThumb, "field 'ivGameThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCollectionGameAdapter.GameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the null check above catches any later call.
    this.target = null;

    target.ivGameThumb = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvType = null;
  }
}
