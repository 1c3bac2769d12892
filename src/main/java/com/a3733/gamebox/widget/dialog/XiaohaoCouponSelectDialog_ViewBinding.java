/*
 * Binds the XiaohaoCouponSelectDialog layout into the dialog's fields and routes clicks on the
 * account field, the get button and the cancel button to the dialog's single onClick handler. Each
 * listener is a DebouncingOnClickListener. The clickable views are kept here so that unbind can
 * detach their listeners after nulling the dialog's fields. A second unbind throws
 * IllegalStateException.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class XiaohaoCouponSelectDialog_ViewBinding implements Unbinder {
  public XiaohaoCouponSelectDialog target;

  public View tvXiaohaoView;

  public View btnGetView;

  public View btnCancelView;

  @UiThread
  public XiaohaoCouponSelectDialog_ViewBinding(XiaohaoCouponSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaohaoCouponSelectDialog_ViewBinding(final XiaohaoCouponSelectDialog target,
      View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvXiaohaoTag = Utils.findRequiredViewAsType(source, R.id.tvXiaohaoTag, "field 'tvXiaohaoTag'", TextView.class);
    // The account field is both a bound field and a click source. It is found once, cast for the
    // field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tvXiaohao, "field 'tvXiaohao' and method 'onClick'");
    target.tvXiaohao = Utils.castView(view, R.id.tvXiaohao, "field 'tvXiaohao'", TextView.class);
    tvXiaohaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGet, "field 'btnGet' and method 'onClick'");
    target.btnGet = Utils.castView(view, R.id.btnGet, "field 'btnGet'", TextView.class);
    btnGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel button has no field on the dialog, only a click binding, so it is looked up for
    // its click role alone.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaohaoCouponSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvXiaohaoTag = null;
    target.tvXiaohao = null;
    target.btnGet = null;

    // Detaching the listeners drops their references to the dialog, which each listener captures
    // as the final target.
    tvXiaohaoView.setOnClickListener(null);
    tvXiaohaoView = null;
    btnGetView.setOnClickListener(null);
    btnGetView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
