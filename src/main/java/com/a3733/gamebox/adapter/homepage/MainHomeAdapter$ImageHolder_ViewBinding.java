/*
 * Binds the five views of a MainHomeAdapter.ImageHolder: root, title, subtitle, the more link and
 * the inner horizontal RecyclerView. ButterKnife.bind in the holder's constructor reaches this
 * constructor, so the fields are set before onBind runs. unbind() clears target before the fields,
 * which makes a repeated call throw instead of silently doing nothing.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MainHomeAdapter$ImageHolder_ViewBinding implements Unbinder {
  public MainHomeAdapter.ImageHolder target;

  @UiThread
  public MainHomeAdapter$ImageHolder_ViewBinding(MainHomeAdapter.ImageHolder target,
      View source) {
    this.target = target;

    // A lookup throws with the field name if its id is missing from the layout or the view has
    // another type.
    target.rvRoot = Utils.findRequiredViewAsType(source, R.id.rvRoot, "field 'rvRoot'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeAdapter.ImageHolder target = this.target;
    // target is cleared on the first unbind, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoot = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.llMore = null;
    target.recyclerView = null;
  }
}
