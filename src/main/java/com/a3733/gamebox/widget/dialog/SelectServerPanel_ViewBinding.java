/*
 * Assigns the select-server panel's cancel, commit and wheel fields from a root view and nulls
 * them on unbind, which throws on a second call.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.WheelView;

import com.a3733.gamebox.R;

public class SelectServerPanel_ViewBinding implements Unbinder {
  public SelectServerPanel panel;

  @UiThread
  public SelectServerPanel_ViewBinding(SelectServerPanel panel) {
    // With one argument, the panel itself is the search root; SelectServerPanel binds with its
    // inflated panelView instead.
    this(panel, panel);
  }

  @UiThread
  public SelectServerPanel_ViewBinding(SelectServerPanel panel, View view) {
    this.panel = panel;

    // Each lookup throws if the id is absent or the view is not of the expected type.
    panel.tvCancel = Utils.findRequiredViewAsType(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    panel.tvCommit = Utils.findRequiredViewAsType(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    panel.wvServer = Utils.findRequiredViewAsType(view, R.id.wvServer, "field 'wvServer'", WheelView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectServerPanel panel = this.panel;
    if (panel == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.panel = null;

    panel.tvCancel = null;
    panel.tvCommit = null;
    panel.wvServer = null;
  }
}
