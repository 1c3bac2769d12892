/*
 * Connects a MainHomeRecommendFragment's banner, background, list header, service button and
 * welfare entry icons to views found by id in its layout, then releases them. The constructor
 * fails immediately on a missing id or a wrong view type. unbind clears the fragment reference and
 * every bound field, and may run only once after construction.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.AutoHeightBanner;

public class MainHomeRecommendFragment_ViewBinding implements Unbinder {
  public MainHomeRecommendFragment target;

  @UiThread
  public MainHomeRecommendFragment_ViewBinding(MainHomeRecommendFragment target, View source) {
    this.target = target;

    // The banner id must resolve to an AutoHeightBanner, otherwise the type check throws an
    // IllegalStateException naming mBanner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", AutoHeightBanner.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    // fabService is bound as plain View, so it needs no cast and accepts any view class.
    target.fabService = Utils.findRequiredView(source, R.id.fabService, "field 'fabService'");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
    target.ivLimitWelfareCertification = Utils.findRequiredViewAsType(source, R.id.ivLimitWelfareCertification, "field 'ivLimitWelfareCertification'", ImageView.class);
    target.ivFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
    target.ivUserRegression = Utils.findRequiredViewAsType(source, R.id.ivUserRegression, "field 'ivUserRegression'", ImageView.class);
    target.llWelfareEnter = Utils.findRequiredViewAsType(source, R.id.llWelfareEnter, "field 'llWelfareEnter'", LinearLayout.class);
    // The field ivSvipBtn reads the id ivSvip. The quoted name only labels the error message.
    target.ivSvipBtn = Utils.findRequiredViewAsType(source, R.id.ivSvip, "field 'ivSvipBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeRecommendFragment target = this.target;
    // A null target means unbind already ran, so the repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field becomes null so the fragment no longer holds views from the released layout.
    target.mBanner = null;
    target.ivBg = null;
    target.header = null;
    target.fabService = null;
    target.rootLayout = null;
    target.ivLimitWelfareCertification = null;
    target.ivFirstReceiveCoupon = null;
    target.ivUserRegression = null;
    target.llWelfareEnter = null;
    target.ivSvipBtn = null;
  }
}
