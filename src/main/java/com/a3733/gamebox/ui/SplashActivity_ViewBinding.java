/*
 * Looks up the six splash-screen views that SplashActivity uses for its ad and logo area and
 * stores them in that activity's fields, then nulls them on unbind. The activity is held in target
 * between the two calls, so unbind can succeed only once.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view isn't of the stated class;
    // the quoted text names the field in that error.
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", ViewGroup.class);
    target.ivAD = Utils.findRequiredViewAsType(source, R.id.ivAD, "field 'ivAD'", ImageView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.rlLogoHor = Utils.findRequiredViewAsType(source, R.id.rlLogoHor, "field 'rlLogoHor'", RelativeLayout.class);
    target.llSplashAd = Utils.findRequiredViewAsType(source, R.id.llSplashAd, "field 'llSplashAd'", LinearLayout.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.flAd, "field 'flAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.layoutAd = null;
    target.ivAD = null;
    target.tvSkip = null;
    target.rlLogoHor = null;
    target.llSplashAd = null;
    target.flAd = null;
  }
}
