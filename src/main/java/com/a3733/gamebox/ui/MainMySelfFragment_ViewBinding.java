/*
 * Connects the views of a MainMySelfFragment layout to the fragment's fields and later disconnects
 * them. The constructor looks up each id in the given root view and writes the result into the
 * matching field of the target. unbind sets the same fields back to null and forgets the target.
 * The only state held is the target reference, and its null value marks the binding as cleared.
 * The constructor must run on the UI thread before the fragment touches any of these fields, and
 * unbind comes after the fragment is done with them.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;
import cn.luhaoming.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;

public class MainMySelfFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is non-null from construction until unbind, which sets it
   * to null so a later unbind can detect that it already ran.
   */
  public MainMySelfFragment target;

  /**
   * Every lookup here is a required one: ButterKnife's Utils throws an IllegalStateException
   * quoting the field text when the id is absent from source. A layout missing any of these ids
   * fails at binding time rather than later with a NullPointerException, and fields assigned
   * before the failing lookup stay set.
   */
  @UiThread
  public MainMySelfFragment_ViewBinding(MainMySelfFragment target, View source) {
    this.target = target;

    // The AsType variants also cast the view to the given class, and a view of another type fails
    // with an IllegalStateException that quotes the same field text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Plain findRequiredView is used where the fragment field is declared as View, so no cast is
    // checked. flMessage, redMessagePoint, redPoint, tvCoinDetail, layoutPtb, layoutTop,
    // viewStatusBar, empty, cardView and cardViewGame are bound this way.
    target.flMessage = Utils.findRequiredView(source, R.id.flMessage, "field 'flMessage'");
    target.redMessagePoint = Utils.findRequiredView(source, R.id.redMessagePoint, "field 'redMessagePoint'");
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.ivTopService = Utils.findRequiredViewAsType(source, R.id.ivTopService, "field 'ivTopService'", ImageView.class);
    target.layoutTopAction = Utils.findRequiredViewAsType(source, R.id.layoutTopAction, "field 'layoutTopAction'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.ivAvatarMini = Utils.findRequiredViewAsType(source, R.id.ivAvatarMini, "field 'ivAvatarMini'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvNicknameMini = Utils.findRequiredViewAsType(source, R.id.tvNicknameMini, "field 'tvNicknameMini'", TextView.class);
    target.ivVisitorTag = Utils.findRequiredViewAsType(source, R.id.ivVisitorTag, "field 'ivVisitorTag'", ImageView.class);
    target.tvLoginTips = Utils.findRequiredViewAsType(source, R.id.tvLoginTips, "field 'tvLoginTips'", TextView.class);
    target.llLoginStatus = Utils.findRequiredViewAsType(source, R.id.llLoginStatus, "field 'llLoginStatus'", LinearLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tvUserMobile, "field 'tvUserMobile'", TextView.class);
    target.tvUserCertificationStatus = Utils.findRequiredViewAsType(source, R.id.tvUserCertificationStatus, "field 'tvUserCertificationStatus'", TextView.class);
    // The views under expIcon and richIcon must be ExpIcon and RichIcon instances, or subclasses
    // of them, for the cast to pass.
    target.expIcon = Utils.findRequiredViewAsType(source, R.id.expIcon, "field 'expIcon'", ExpIcon.class);
    target.llExpIcon = Utils.findRequiredViewAsType(source, R.id.llExpIcon, "field 'llExpIcon'", LinearLayout.class);
    target.richIcon = Utils.findRequiredViewAsType(source, R.id.richIcon, "field 'richIcon'", RichIcon.class);
    target.llRichIcon = Utils.findRequiredViewAsType(source, R.id.llRichIcon, "field 'llRichIcon'", LinearLayout.class);
    target.llExpAndRich = Utils.findRequiredViewAsType(source, R.id.llExpAndRich, "field 'llExpAndRich'", LinearLayout.class);
    target.llUserItemLayout = Utils.findRequiredViewAsType(source, R.id.llUserItemLayout, "field 'llUserItemLayout'", LinearLayout.class);
    target.llUserItemLayoutMini = Utils.findRequiredViewAsType(source, R.id.llUserItemLayoutMini, "field 'llUserItemLayoutMini'", LinearLayout.class);
    target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.ivSignIn, "field 'ivSignIn'", ImageView.class);
    target.llClockIn = Utils.findRequiredViewAsType(source, R.id.llClockIn, "field 'llClockIn'", LinearLayout.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
    target.tvGoldCenter = Utils.findRequiredViewAsType(source, R.id.tvGoldCenter, "field 'tvGoldCenter'", TextView.class);
    target.layoutGold = Utils.findRequiredViewAsType(source, R.id.layoutGold, "field 'layoutGold'", LinearLayout.class);
    target.tvCouponSum = Utils.findRequiredViewAsType(source, R.id.tvCouponSum, "field 'tvCouponSum'", TextView.class);
    target.redPoint = Utils.findRequiredView(source, R.id.redPoint, "field 'redPoint'");
    target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layoutCoupon, "field 'layoutCoupon'", LinearLayout.class);
    target.tvPtbNum = Utils.findRequiredViewAsType(source, R.id.tvPtbNum, "field 'tvPtbNum'", TextView.class);
    target.tvPtbNumBind = Utils.findRequiredViewAsType(source, R.id.tvPtbNumBind, "field 'tvPtbNumBind'", TextView.class);
    target.tvLjNum = Utils.findRequiredViewAsType(source, R.id.tvLjNum, "field 'tvLjNum'", TextView.class);
    target.tvCoinDetail = Utils.findRequiredView(source, R.id.tvCoinDetail, "field 'tvCoinDetail'");
    target.layoutPtb = Utils.findRequiredView(source, R.id.layoutPtb, "field 'layoutPtb'");
    target.layoutLj = Utils.findRequiredViewAsType(source, R.id.layoutLj, "field 'layoutLj'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'");
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.rlSvipLayout = Utils.findRequiredViewAsType(source, R.id.rlSvipLayout, "field 'rlSvipLayout'", RelativeLayout.class);
    target.tvSvipTips = Utils.findRequiredViewAsType(source, R.id.tvSvipTips, "field 'tvSvipTips'", TextView.class);
    target.tvOpenSvipAction = Utils.findRequiredViewAsType(source, R.id.tvOpenSvipAction, "field 'tvOpenSvipAction'", TextView.class);
    target.rlSupportLayout = Utils.findRequiredViewAsType(source, R.id.rlSupportLayout, "field 'rlSupportLayout'", RelativeLayout.class);
    target.tvSupportDay = Utils.findRequiredViewAsType(source, R.id.tvSupportDay, "field 'tvSupportDay'", TextView.class);
    // HMSwipeRefreshLayout and ConvenientBanner come from the cn.luhaoming widget library, and as
    // with every typed lookup, a different view class under the id is rejected.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", HMSwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.btnDebug = Utils.findRequiredViewAsType(source, R.id.btnDebug, "field 'btnDebug'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.cardView = Utils.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardViewGame = Utils.findRequiredView(source, R.id.cardViewGame, "field 'cardViewGame'");
    target.tvGameTip = Utils.findRequiredViewAsType(source, R.id.tvGameTip, "field 'tvGameTip'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    // Field and id names differ here: the view with id recyclerViewGrid goes into
    // mRecyclerViewGrid. The quoted text names the field, and that field name is what an error
    // message reports. recyclerViewLinear below follows the same pattern.
    target.mRecyclerViewGrid = Utils.findRequiredViewAsType(source, R.id.recyclerViewGrid, "field 'mRecyclerViewGrid'", RecyclerView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.mRecyclerViewLinear = Utils.findRequiredViewAsType(source, R.id.recyclerViewLinear, "field 'mRecyclerViewLinear'", RecyclerView.class);
    target.ivDktz = Utils.findRequiredViewAsType(source, R.id.ivDktz, "field 'ivDktz'", ImageView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.bannerImage, "field 'bannerImage'", ImageView.class);
    // Last lookup; only once it returns are all fields set, which is the state the fragment can
    // rely on after construction.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  /**
   * Releases the view references so the fragment does not keep the view tree reachable through
   * these fields. CallSuper requires any override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first so the field can be cleared before the view fields are
    // touched.
    MainMySelfFragment target = this.target;
    // A second call finds the target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, in the same order. A binding added to the
    // constructor needs a matching line here, or the fragment keeps that view after unbind.
    target.toolbar = null;
    target.flMessage = null;
    target.redMessagePoint = null;
    target.ivSetting = null;
    target.ivTopService = null;
    target.layoutTopAction = null;
    target.ivAvatar = null;
    target.ivAvatarMini = null;
    target.tvNickname = null;
    target.tvNicknameMini = null;
    target.ivVisitorTag = null;
    target.tvLoginTips = null;
    target.llLoginStatus = null;
    target.tvUsername = null;
    target.tvUserMobile = null;
    target.tvUserCertificationStatus = null;
    target.expIcon = null;
    target.llExpIcon = null;
    target.richIcon = null;
    target.llRichIcon = null;
    target.llExpAndRich = null;
    target.llUserItemLayout = null;
    target.llUserItemLayoutMini = null;
    target.ivSignIn = null;
    target.llClockIn = null;
    target.tvGoldNum = null;
    target.tvGoldCenter = null;
    target.layoutGold = null;
    target.tvCouponSum = null;
    target.redPoint = null;
    target.layoutCoupon = null;
    target.tvPtbNum = null;
    target.tvPtbNumBind = null;
    target.tvLjNum = null;
    target.tvCoinDetail = null;
    target.layoutPtb = null;
    target.layoutLj = null;
    target.layoutTop = null;
    target.viewStatusBar = null;
    target.rlSvipLayout = null;
    target.tvSvipTips = null;
    target.tvOpenSvipAction = null;
    target.rlSupportLayout = null;
    target.tvSupportDay = null;
    target.refreshLayout = null;
    target.mScrollView = null;
    target.btnDebug = null;
    target.empty = null;
    target.cardView = null;
    target.cardViewGame = null;
    target.tvGameTip = null;
    target.layoutContainer = null;
    target.convenientBanner = null;
    target.mRecyclerViewGrid = null;
    target.ivArrow = null;
    target.tvEdit = null;
    target.mRecyclerViewLinear = null;
    target.ivDktz = null;
    target.bannerImage = null;
    target.mProgressBar = null;
  }
}
