/*
 * Wires the nine view fields of a bargain item holder to the views in the inflated item layout,
 * including the nested RecyclerView, and nulls them on unbind. The holder's onBind depends on
 * these fields being set first. unbind clears the stored target, so a second call throws
 * IllegalStateException.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MyBargainAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyBargainAdapter.ViewHolder target;

  @UiThread
  public MyBargainAdapter$ViewHolder_ViewBinding(MyBargainAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so layout mistakes
    // show up when the holder is created.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvGameInfo = Utils.findRequiredViewAsType(source, R.id.tvGameInfo, "field 'tvGameInfo'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
    // The nested list is found under the id rv but stored in the field mRecyclerView. The quoted
    // text is only used in error messages.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    target.ivWatermark = Utils.findRequiredViewAsType(source, R.id.ivWatermark, "field 'ivWatermark'", ImageView.class);
    target.llRole = Utils.findRequiredViewAsType(source, R.id.llRole, "field 'llRole'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBargainAdapter.ViewHolder target = this.target;
    // With target already null, unbind has already run once, and the exception reports the
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvGameInfo = null;
    target.btnPay = null;
    target.mRecyclerView = null;
    target.tvOpen = null;
    target.ivWatermark = null;
    target.llRole = null;
  }
}
