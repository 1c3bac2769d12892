/*
 * Binds the row container and the more button of GameNewOpenServerLayout by id, and clears both on
 * unbind. The layout's row building and click wiring rely on these two fields being set.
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

public class GameNewOpenServerLayout_ViewBinding implements Unbinder {
  public GameNewOpenServerLayout target;

  @UiThread
  public GameNewOpenServerLayout_ViewBinding(GameNewOpenServerLayout target) {
    // The layout itself is searched, since it inflates its children into itself.
    this(target, target);
  }

  @UiThread
  public GameNewOpenServerLayout_ViewBinding(GameNewOpenServerLayout target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameNewOpenServerLayout target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.tvMore = null;
  }
}
