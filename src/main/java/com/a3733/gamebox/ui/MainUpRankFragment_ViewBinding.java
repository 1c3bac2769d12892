/*
 * Connects a MainUpRankFragment to the views of an already inflated layout and later releases
 * them, through ButterKnife's Unbinder. The constructor finds each view by id under the given root
 * and stores it in the matching fragment field. unbind reverses this by nulling the same fields.
 * Every lookup is required, so a layout that lacks one of these ids, or holds a view of another
 * type, fails at bind time with an exception that names the field.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.google.android.material.appbar.AppBarLayout;

public class MainUpRankFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  public MainUpRankFragment target;

  @UiThread
  public MainUpRankFragment_ViewBinding(MainUpRankFragment target, View source) {
    this.target = target;

    target.rlSearchContent = Utils.findRequiredViewAsType(source, R.id.rlSearchContent, "field 'rlSearchContent'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", AppCompatTextView.class);
    target.downloadBadgeView = Utils.findRequiredViewAsType(source, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
    target.ivMessageCenter = Utils.findRequiredViewAsType(source, R.id.ivMessageCenter, "field 'ivMessageCenter'", ImageView.class);
    // redMessagePoint is fetched as a plain View, so any view type under this id is accepted.
    target.redMessagePoint = Utils.findRequiredView(source, R.id.redMessagePoint, "field 'redMessagePoint'");
    target.tvRedMessagePoint = Utils.findRequiredViewAsType(source, R.id.tv_redMessagePoint, "field 'tvRedMessagePoint'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainUpRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above and throws instead of
    // running twice.
    this.target = null;

    target.rlSearchContent = null;
    target.ivBg = null;
    target.appBarLayout = null;
    target.btnSearch = null;
    target.downloadBadgeView = null;
    target.ivMessageCenter = null;
    target.redMessagePoint = null;
    target.tvRedMessagePoint = null;
    target.ivQrCode = null;
  }
}
