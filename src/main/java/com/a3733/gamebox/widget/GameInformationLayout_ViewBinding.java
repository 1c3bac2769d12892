/*
 * Binds the six child views of GameInformationLayout by id and clears them on unbind. Each lookup
 * must find a view of the stated type, or binding fails, and unbind throws if it is called a
 * second time.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameInformationLayout_ViewBinding implements Unbinder {
  public GameInformationLayout target;

  @UiThread
  public GameInformationLayout_ViewBinding(GameInformationLayout target) {
    // The target also serves as the source, because the layout inflates its children into itself.
    this(target, target);
  }

  @UiThread
  public GameInformationLayout_ViewBinding(GameInformationLayout target, View source) {
    this.target = target;

    target.tvShowCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tvShowCurrentVersion, "field 'tvShowCurrentVersion'", TextView.class);
    target.tvShowFileSize = Utils.findRequiredViewAsType(source, R.id.tvShowFileSize, "field 'tvShowFileSize'", TextView.class);
    target.tvShowOnlineTime = Utils.findRequiredViewAsType(source, R.id.tvShowOnlineTime, "field 'tvShowOnlineTime'", TextView.class);
    target.tvShowCompanyName = Utils.findRequiredViewAsType(source, R.id.tvShowCompanyName, "field 'tvShowCompanyName'", TextView.class);
    // The two click targets are LinearLayout rows, not TextViews, and initData attaches its
    // throttled listeners to them.
    target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.llPrivacy, "field 'llPrivacy'", LinearLayout.class);
    target.llPermission = Utils.findRequiredViewAsType(source, R.id.llPermission, "field 'llPermission'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInformationLayout target = this.target;
    // Guards against a repeated unbind. Clearing target first means the second call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowCurrentVersion = null;
    target.tvShowFileSize = null;
    target.tvShowOnlineTime = null;
    target.tvShowCompanyName = null;
    target.llPrivacy = null;
    target.llPermission = null;
  }
}
