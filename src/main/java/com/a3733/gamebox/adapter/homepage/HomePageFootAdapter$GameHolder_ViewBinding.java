/*
 * Wires a GameHolder's three view fields to the matching child views of its item layout and later
 * releases them. The constructor looks up each view by id and type and assigns it. unbind clears
 * the fields and may run only once.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class HomePageFootAdapter$GameHolder_ViewBinding implements Unbinder {
  public HomePageFootAdapter.GameHolder target;

  @UiThread
  public HomePageFootAdapter$GameHolder_ViewBinding(HomePageFootAdapter.GameHolder target, View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameRebate = Utils.findRequiredViewAsType(source, R.id.tvGameRebate, "field 'tvGameRebate'", TextView.class);
    target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFootAdapter.GameHolder target = this.target;
    // A second unbind call ends here, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameRebate = null;
    target.tvGameTitle = null;
  }
}
