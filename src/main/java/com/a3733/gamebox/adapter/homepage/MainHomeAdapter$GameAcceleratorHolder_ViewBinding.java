/*
 * Fills the eight view fields of a MainHomeAdapter.GameAcceleratorHolder from its item view and
 * later clears them. The holder's constructor calls ButterKnife.bind, which reaches this
 * constructor before any onBind, so every field the holder's bind code reads is set by then.
 * unbind() nulls the target first and then each field, so the holder no longer references its
 * views and a repeated unbind fails at once.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;

public class MainHomeAdapter$GameAcceleratorHolder_ViewBinding implements Unbinder {
  public MainHomeAdapter.GameAcceleratorHolder target;

  @UiThread
  public MainHomeAdapter$GameAcceleratorHolder_ViewBinding(
      MainHomeAdapter.GameAcceleratorHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from item_game_list_accelerator
    // or the view has another type, so that layout must keep all eight ids.
    target.rvRoot = Utils.findRequiredViewAsType(source, R.id.rvRoot, "field 'rvRoot'", RelativeLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
    target.llCollectLayout = Utils.findRequiredViewAsType(source, R.id.llCollectLayout, "field 'llCollectLayout'", LinearLayout.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeAdapter.GameAcceleratorHolder target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoot = null;
    target.llMore = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivGameIcon = null;
    target.tvGameTitle = null;
    target.llCollectLayout = null;
    target.tagGroup = null;
  }
}
