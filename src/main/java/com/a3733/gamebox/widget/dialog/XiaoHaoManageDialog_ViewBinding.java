/*
 * Binds the views of a XiaoHaoManageDialog layout into the dialog's fields and clears them again
 * on unbind. The one-argument constructor looks the views up in the dialog window's decor view.
 * The two-argument one takes any root view. Each lookup fails if its id is missing or the view has
 * the wrong type. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class XiaoHaoManageDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binder that has already
   * been released.
   */
  public XiaoHaoManageDialog target;

  @UiThread
  public XiaoHaoManageDialog_ViewBinding(XiaoHaoManageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoHaoManageDialog_ViewBinding(XiaoHaoManageDialog target, View source) {
    this.target = target;

    target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tvChangeName, "field 'tvChangeName'", TextView.class);
    target.tvRecovery = Utils.findRequiredViewAsType(source, R.id.tvRecovery, "field 'tvRecovery'", TextView.class);
    target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tvTransaction, "field 'tvTransaction'", TextView.class);
    target.llManage = Utils.findRequiredView(source, R.id.llManage, "field 'llManage'");
    target.llNickname = Utils.findRequiredView(source, R.id.llNickname, "field 'llNickname'");
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edtNickname, "field 'edtNickname'", EditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoHaoManageDialog target = this.target;
    // Guards against a double unbind, since the dialog's fields were already nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeName = null;
    target.tvRecovery = null;
    target.tvTransaction = null;
    target.llManage = null;
    target.llNickname = null;
    target.edtNickname = null;
    target.btnCancel = null;
    target.btnCommit = null;
  }
}
