/*
 * Connects the seven view fields of ShareCommentDialog to views found by ID under a root view, and
 * clears them on unbind. The one-argument constructor uses the dialog window's decor view as that
 * root. findRequiredViewAsType fails if a view is missing or has another type. unbind works once;
 * a second call throws IllegalStateException because target is already null.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.ShareCommentView;

public class ShareCommentDialog_ViewBinding implements Unbinder {
  public ShareCommentDialog target;

  @UiThread
  public ShareCommentDialog_ViewBinding(ShareCommentDialog target) {
    // The dialog's content must already be set, since the views are looked up under the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCommentDialog_ViewBinding(ShareCommentDialog target, View source) {
    this.target = target;

    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rlDialog, "field 'rlDialog'", RelativeLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.shareGameView = Utils.findRequiredViewAsType(source, R.id.shareGameView, "field 'shareGameView'", ShareCommentView.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.llQQ, "field 'llQQ'", LinearLayout.class);
    target.llQZone = Utils.findRequiredViewAsType(source, R.id.llQZone, "field 'llQZone'", LinearLayout.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.llWechat, "field 'llWechat'", LinearLayout.class);
    target.llWechatMoments = Utils.findRequiredViewAsType(source, R.id.llWechatMoments, "field 'llWechatMoments'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind trips the check above.
    this.target = null;

    target.rlDialog = null;
    target.ll_share = null;
    target.shareGameView = null;
    target.llQQ = null;
    target.llQZone = null;
    target.llWechat = null;
    target.llWechatMoments = null;
  }
}
