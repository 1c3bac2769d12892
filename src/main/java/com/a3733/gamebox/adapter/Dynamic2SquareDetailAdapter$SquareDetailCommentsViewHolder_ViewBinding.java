/*
 * Connects the seventeen views of a comment row to the fields of SquareDetailCommentsViewHolder,
 * and later detaches them. The holder's constructor runs this binding through ButterKnife.bind, so
 * every field is set before onBind reads it. unbind drops both the holder and each view reference,
 * and it may be called only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.widget.floorview.IndentChildView;

public class Dynamic2SquareDetailAdapter$SquareDetailCommentsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row from construction until unbind. unbind sets it to null, and that null marks the
   * binding as released.
   */
  private Dynamic2SquareDetailAdapter.SquareDetailCommentsViewHolder target;

  @UiThread
  public Dynamic2SquareDetailAdapter$SquareDetailCommentsViewHolder_ViewBinding(
      Dynamic2SquareDetailAdapter.SquareDetailCommentsViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. If the layout lacks the id, or holds a view of another class, the
    // lookup fails and the quoted name identifies the field in the error. A single missing view
    // stops the whole binding.
    target.ll_showInfo = Utils.findRequiredViewAsType(source, R.id.ll_showInfo, "field 'll_showInfo'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tvTitleType, "field 'tvTitleType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // This one is kept as a plain View, so its lookup makes no class check.
    target.lineHorLighterGray = Utils.findRequiredView(source, R.id.lineHorLighterGray, "field 'lineHorLighterGray'");
    target.layoutTitleType = Utils.findRequiredViewAsType(source, R.id.layoutTitleType, "field 'layoutTitleType'", LinearLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.ivSvip = Utils.findRequiredViewAsType(source, R.id.ivSvip, "field 'ivSvip'", ImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tvUserNickname, "field 'tvUserNickname'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tvUserTime, "field 'tvUserTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EmojiTextView.class);
    target.tvEquipment = Utils.findRequiredViewAsType(source, R.id.tvEquipment, "field 'tvEquipment'", TextView.class);
    target.btnPraise = Utils.findRequiredViewAsType(source, R.id.btnPraise, "field 'btnPraise'", TextView.class);
    target.btnReply = Utils.findRequiredViewAsType(source, R.id.btnReply, "field 'btnReply'", TextView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layoutItem, "field 'layoutItem'", FrameLayout.class);
    target.indentChildView = Utils.findRequiredViewAsType(source, R.id.indentChildView, "field 'indentChildView'", IndentChildView.class);
    target.nineView = Utils.findRequiredViewAsType(source, R.id.nineView, "field 'nineView'", NineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dynamic2SquareDetailAdapter.SquareDetailCommentsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // It is cleared before the fields so that a repeated unbind hits the null check above instead
    // of clearing a holder that is already released.
    this.target = null;

    // Nulling each field lets the row's views be collected even while the holder object is still
    // referenced.
    target.ll_showInfo = null;
    target.tvNoData = null;
    target.tvTitleType = null;
    target.tvCount = null;
    target.lineHorLighterGray = null;
    target.layoutTitleType = null;
    target.ivUserAvatar = null;
    target.ivSvip = null;
    target.tvUserNickname = null;
    target.tvUserTime = null;
    target.tvContent = null;
    target.tvEquipment = null;
    target.btnPraise = null;
    target.btnReply = null;
    target.layoutItem = null;
    target.indentChildView = null;
    target.nineView = null;
  }
}
