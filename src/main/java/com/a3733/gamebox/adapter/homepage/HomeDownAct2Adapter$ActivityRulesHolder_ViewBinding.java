/*
 * Attaches the rules text view of the activity-rules holder from its inflated row and detaches it
 * again.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class HomeDownAct2Adapter$ActivityRulesHolder_ViewBinding implements Unbinder {
  public HomeDownAct2Adapter.ActivityRulesHolder target;

  @UiThread
  public HomeDownAct2Adapter$ActivityRulesHolder_ViewBinding(
      HomeDownAct2Adapter.ActivityRulesHolder target, View source) {
    this.target = target;

    // Throws if the row lacks tvRules or that view is not a TextView.
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDownAct2Adapter.ActivityRulesHolder target = this.target;
    // A second unbind fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRules = null;
  }
}
