/*
 * Finds each view of a BuyViewHolder row by its id in the given source view and stores it in the
 * holder's matching field, which BuyViewHolder.onBind then reads. unbind nulls every one of those
 * fields and forgets the holder. It must be constructed before any bind, and unbind may be called
 * only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RadiusTextView;

public class MyStarsRoleAdapter$BuyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind. Null afterwards marks the bindings as
   * cleared.
   */
  public MyStarsRoleAdapter.BuyViewHolder target;

  @UiThread
  public MyStarsRoleAdapter$BuyViewHolder_ViewBinding(MyStarsRoleAdapter.BuyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is of another class. The
    // quoted text names the field in that error.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvShelfDate = Utils.findRequiredViewAsType(source, R.id.tvShelfDate, "field 'tvShelfDate'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.platformContainer = Utils.findRequiredViewAsType(source, R.id.platformContainer, "field 'platformContainer'", LinearLayout.class);
    // tvGoldNum is looked up as the app's RadiusTextView, so the view under this id must be that
    // class or the type check throws.
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", RadiusTextView.class);
    target.rlVipGoldNum = Utils.findRequiredViewAsType(source, R.id.rlVipGoldNum, "field 'rlVipGoldNum'", RelativeLayout.class);
    target.tvVipGoldNum = Utils.findRequiredViewAsType(source, R.id.tvVipGoldNum, "field 'tvVipGoldNum'", TextView.class);
    target.tvDesignatedUser = Utils.findRequiredViewAsType(source, R.id.tvDesignatedUser, "field 'tvDesignatedUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStarsRoleAdapter.BuyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
    target.ivImgPic = null;
    target.tvTitle = null;
    target.tvGameName = null;
    target.tvPrice = null;
    target.tvShelfDate = null;
    target.tvDelete = null;
    target.platformContainer = null;
    target.tvGoldNum = null;
    target.rlVipGoldNum = null;
    target.tvVipGoldNum = null;
    target.tvDesignatedUser = null;
  }
}
