/*
 * Wires the six view fields of a mission item holder to the views in the inflated item layout, and
 * nulls them again on unbind. The fields must be filled before the holder's onBind runs. After
 * unbind the stored target is null, so a second unbind throws IllegalStateException.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MissionAdapter.ViewHolder target;

  @UiThread
  public MissionAdapter$ViewHolder_ViewBinding(MissionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivTask = Utils.findRequiredViewAsType(source, R.id.ivTask, "field 'ivTask'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    // Here the layout id is ll_missionDetail while the field is llMissionDetail. The quoted field
    // name is used only in the exception message when the view is missing or of the wrong class.
    target.llMissionDetail = Utils.findRequiredViewAsType(source, R.id.ll_missionDetail, "field 'llMissionDetail'", LinearLayout.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionAdapter.ViewHolder target = this.target;
    // Nulling target first makes a repeated unbind fail loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTask = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.llMissionDetail = null;
    target.tvGold = null;
    target.itemLayout = null;
  }
}
