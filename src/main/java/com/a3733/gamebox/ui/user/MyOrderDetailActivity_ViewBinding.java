/*
 * Butter Knife binder for MyOrderDetailActivity. The constructor finds each annotated view by id
 * under a source view and assigns it to the matching activity field, and unbind() sets those
 * fields back to null. Lookups go through Utils.findRequiredViewAsType, so a missing id or a wrong
 * view type fails at bind time with the field named in the message. Both steps run on the UI
 * thread, and unbind works only once per binder.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind clears it, which is how a second unbind is
   * detected.
   */
  public MyOrderDetailActivity target;

  /**
   * Convenience form that binds against the window's decor view, so the activity's layout must
   * already be set.
   */
  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; each view must exist there with the declared type.
   */
  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error raised when the id is missing or the
    // type does not match.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvPayPriceTip = Utils.findRequiredViewAsType(source, R.id.tvPayPriceTip, "field 'tvPayPriceTip'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.tvRefundPriceTip = Utils.findRequiredViewAsType(source, R.id.tvRefundPriceTip, "field 'tvRefundPriceTip'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tvRefundPrice, "field 'tvRefundPrice'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    // llBtn is bound as a LinearLayout because the activity shows or hides the whole pay and
    // cancel row at once.
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.tvOrderNoTip = Utils.findRequiredViewAsType(source, R.id.tvOrderNoTip, "field 'tvOrderNoTip'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTimeCreateTip = Utils.findRequiredViewAsType(source, R.id.tvOrderTimeCreateTip, "field 'tvOrderTimeCreateTip'", TextView.class);
    target.tvOrderTimeCreate = Utils.findRequiredViewAsType(source, R.id.tvOrderTimeCreate, "field 'tvOrderTimeCreate'", TextView.class);
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tvTimeTip, "field 'tvTimeTip'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    target.tvPayTypeTip = Utils.findRequiredViewAsType(source, R.id.tvPayTypeTip, "field 'tvPayTypeTip'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvRefundTimeTip = Utils.findRequiredViewAsType(source, R.id.tvRefundTimeTip, "field 'tvRefundTimeTip'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tvRefundTime, "field 'tvRefundTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a second call throws instead of touching an activity that
    // was already released.
    MyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references into the view hierarchy. After this
    // the activity must not use these fields; its click handlers would hit null.
    target.ivBack = null;
    target.tvMore = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvOriginalPrice = null;
    target.tvTips = null;
    target.tvPayPriceTip = null;
    target.tvPayPrice = null;
    target.tvRefundPriceTip = null;
    target.tvRefundPrice = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.llBtn = null;
    target.tvOrderNoTip = null;
    target.tvOrderNo = null;
    target.tvOrderTimeCreateTip = null;
    target.tvOrderTimeCreate = null;
    target.tvTimeTip = null;
    target.tvUpdateTime = null;
    target.tvPayTypeTip = null;
    target.tvPayType = null;
    target.tvRefundTimeTip = null;
    target.tvRefundTime = null;
  }
}
