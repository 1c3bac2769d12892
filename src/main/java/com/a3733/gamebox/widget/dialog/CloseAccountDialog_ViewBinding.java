/*
 * ButterKnife binder that fills five view fields of CloseAccountDialog by their resource ids and
 * clears them again on unbind().
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;

public class CloseAccountDialog_ViewBinding implements Unbinder {
  public CloseAccountDialog target;

  @UiThread
  public CloseAccountDialog_ViewBinding(CloseAccountDialog target) {
    // Searches under the window's decor view, so the dialog's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseAccountDialog_ViewBinding(CloseAccountDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the source or the view has another
    // type, naming the field in the message.
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
    target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.tvSureClose = Utils.findRequiredViewAsType(source, R.id.tvSureClose, "field 'tvSureClose'", TextView.class);
    target.tvCancelClose = Utils.findRequiredViewAsType(source, R.id.tvCancelClose, "field 'tvCancelClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseAccountDialog target = this.target;
    // A second unbind() fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the views, so the dialog must not touch them after unbinding.
    target.btnGetCode = null;
    target.etSecurityCode = null;
    target.cbCheck = null;
    target.tvSureClose = null;
    target.tvCancelClose = null;
  }
}
