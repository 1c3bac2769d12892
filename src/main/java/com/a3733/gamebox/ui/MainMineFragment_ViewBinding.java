/*
 * Binds the views of the mine screen's layout into the fields of a MainMineFragment and later
 * clears them. The constructor finds each view by resource id inside the given source view and
 * stores it in the matching field of the target. unbind sets each of those same fields back to
 * null and drops the target. The fragment can rely on these fields only between construction and
 * unbind, and each binding object can be unbound once.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.SettingItem;

/**
 * Holds one fragment instance from binding until unbinding, and the Unbinder interface lets the
 * caller release the views without knowing the fragment's field list.
 */
public class MainMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats null here as the sign that the
   * bindings are already cleared.
   */
  public MainMineFragment target;

  /**
   * Must run on the UI thread, as the UiThread annotation marks. Every lookup is required: if an
   * id is missing from source, or the view found there is not of the requested class, Butter Knife
   * throws an IllegalStateException that names the field. A layout edit that drops or retypes one
   * of these views therefore fails at bind time rather than later as a null field.
   */
  @UiThread
  public MainMineFragment_ViewBinding(MainMineFragment target, View source) {
    this.target = target;

    // Each line pairs an id with the field it fills and the class it is cast to. The quoted string
    // is used only in the exception message.
    target.btnClockIn = Utils.findRequiredViewAsType(source, R.id.btnClockIn, "field 'btnClockIn'", TextView.class);
    target.ivMessageCenter = Utils.findRequiredViewAsType(source, R.id.ivMessageCenter, "field 'ivMessageCenter'", ImageView.class);
    // redMessagePoint, redPoint and empty are fetched as plain View with no cast, so any view type
    // may sit behind those ids.
    target.redMessagePoint = Utils.findRequiredView(source, R.id.redMessagePoint, "field 'redMessagePoint'");
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.layoutTopAction = Utils.findRequiredViewAsType(source, R.id.layoutTopAction, "field 'layoutTopAction'", RelativeLayout.class);
    target.llUserItemLayout = Utils.findRequiredViewAsType(source, R.id.llUserItemLayout, "field 'llUserItemLayout'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.llLoginLayout = Utils.findRequiredViewAsType(source, R.id.llLoginLayout, "field 'llLoginLayout'", LinearLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.ivVisitorTag = Utils.findRequiredViewAsType(source, R.id.ivVisitorTag, "field 'ivVisitorTag'", ImageView.class);
    target.tvLoginTips = Utils.findRequiredViewAsType(source, R.id.tvLoginTips, "field 'tvLoginTips'", TextView.class);
    target.tvSvipMark = Utils.findRequiredViewAsType(source, R.id.tvSvipMark, "field 'tvSvipMark'", TextView.class);
    // The layout must use ExpIcon, RichIcon, SettingItem and HMSwipeRefreshLayout, or their
    // subclasses, at these ids for the casts to pass.
    target.expIcon = Utils.findRequiredViewAsType(source, R.id.expIcon, "field 'expIcon'", ExpIcon.class);
    target.richIcon = Utils.findRequiredViewAsType(source, R.id.richIcon, "field 'richIcon'", RichIcon.class);
    target.llExpAndRich = Utils.findRequiredViewAsType(source, R.id.llExpAndRich, "field 'llExpAndRich'", LinearLayout.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
    target.layoutGold = Utils.findRequiredViewAsType(source, R.id.layoutGold, "field 'layoutGold'", LinearLayout.class);
    target.tvCouponSum = Utils.findRequiredViewAsType(source, R.id.tvCouponSum, "field 'tvCouponSum'", TextView.class);
    target.redPoint = Utils.findRequiredView(source, R.id.redPoint, "field 'redPoint'");
    target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layoutCoupon, "field 'layoutCoupon'", LinearLayout.class);
    target.tvPtbNum = Utils.findRequiredViewAsType(source, R.id.tvPtbNum, "field 'tvPtbNum'", TextView.class);
    target.layoutPtb = Utils.findRequiredViewAsType(source, R.id.layoutPtb, "field 'layoutPtb'", LinearLayout.class);
    target.ivSvip = Utils.findRequiredViewAsType(source, R.id.ivSvip, "field 'ivSvip'", ImageView.class);
    target.ivSvipIcon = Utils.findRequiredViewAsType(source, R.id.ivSvipIcon, "field 'ivSvipIcon'", ImageView.class);
    target.tvSvipTips = Utils.findRequiredViewAsType(source, R.id.tvSvipTips, "field 'tvSvipTips'", TextView.class);
    target.layoutSvip = Utils.findRequiredViewAsType(source, R.id.layoutSvip, "field 'layoutSvip'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.llLimitWelfare = Utils.findRequiredViewAsType(source, R.id.llLimitWelfare, "field 'llLimitWelfare'", LinearLayout.class);
    target.llGoldBigWheel = Utils.findRequiredViewAsType(source, R.id.llGoldBigWheel, "field 'llGoldBigWheel'", LinearLayout.class);
    target.ivInviteFriend = Utils.findRequiredViewAsType(source, R.id.ivInviteFriend, "field 'ivInviteFriend'", ImageView.class);
    target.itemMyGame = Utils.findRequiredViewAsType(source, R.id.itemMyGame, "field 'itemMyGame'", SettingItem.class);
    target.itemMyGift = Utils.findRequiredViewAsType(source, R.id.itemMyGift, "field 'itemMyGift'", SettingItem.class);
    target.itemPlatFormIntroduce = Utils.findRequiredViewAsType(source, R.id.itemPlatFormIntroduce, "field 'itemPlatFormIntroduce'", SettingItem.class);
    target.itemFeedback = Utils.findRequiredViewAsType(source, R.id.itemFeedback, "field 'itemFeedback'", SettingItem.class);
    target.itemService = Utils.findRequiredViewAsType(source, R.id.itemService, "field 'itemService'", SettingItem.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", HMSwipeRefreshLayout.class);
    target.btnDebug = Utils.findRequiredViewAsType(source, R.id.btnDebug, "field 'btnDebug'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.llSvip = Utils.findRequiredViewAsType(source, R.id.llSvip, "field 'llSvip'", LinearLayout.class);
    target.llExpIcon = Utils.findRequiredViewAsType(source, R.id.llExpIcon, "field 'llExpIcon'", LinearLayout.class);
    target.llRichIcon = Utils.findRequiredViewAsType(source, R.id.llRichIcon, "field 'llRichIcon'", LinearLayout.class);
  }

  /**
   * Clears the view references so the fragment stops holding views after its view hierarchy is
   * gone. CallSuper means a subclass that overrides this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the nulling below still reaches the
    // fragment.
    MainMineFragment target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, which marks this binding as used up.
    this.target = null;

    // Same fields as the constructor, in the same order. A field added to one list must also be
    // added to the other, or it keeps a stale view after unbind.
    target.btnClockIn = null;
    target.ivMessageCenter = null;
    target.redMessagePoint = null;
    target.ivSetting = null;
    target.layoutTopAction = null;
    target.llUserItemLayout = null;
    target.ivAvatar = null;
    target.llLoginLayout = null;
    target.tvNickname = null;
    target.ivVisitorTag = null;
    target.tvLoginTips = null;
    target.tvSvipMark = null;
    target.expIcon = null;
    target.richIcon = null;
    target.llExpAndRich = null;
    target.tvGoldNum = null;
    target.layoutGold = null;
    target.tvCouponSum = null;
    target.redPoint = null;
    target.layoutCoupon = null;
    target.tvPtbNum = null;
    target.layoutPtb = null;
    target.ivSvip = null;
    target.ivSvipIcon = null;
    target.tvSvipTips = null;
    target.layoutSvip = null;
    target.layoutTop = null;
    target.llLimitWelfare = null;
    target.llGoldBigWheel = null;
    target.ivInviteFriend = null;
    target.itemMyGame = null;
    target.itemMyGift = null;
    target.itemPlatFormIntroduce = null;
    target.itemFeedback = null;
    target.itemService = null;
    target.refreshLayout = null;
    target.btnDebug = null;
    target.empty = null;
    target.llSvip = null;
    target.llExpIcon = null;
    target.llRichIcon = null;
  }
}
