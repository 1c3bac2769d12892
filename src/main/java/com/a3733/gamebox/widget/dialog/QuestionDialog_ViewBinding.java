/*
 * Fills the question dialog's four view fields from a root view using required lookups and clears
 * them again on unbind. unbind throws if called a second time, because the first call drops the
 * dialog reference.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class QuestionDialog_ViewBinding implements Unbinder {
  public QuestionDialog dialog;

  @UiThread
  public QuestionDialog_ViewBinding(QuestionDialog dialog) {
    // The one-argument form searches the window's decor view, so the dialog's content must already
    // be set.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDialog_ViewBinding(QuestionDialog dialog, View view) {
    this.dialog = dialog;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // define all four ids.
    dialog.tvTips = Utils.findRequiredViewAsType(view, R.id.tvTips, "field 'tvTips'", TextView.class);
    dialog.tvAction = Utils.findRequiredViewAsType(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    dialog.etEdit = Utils.findRequiredViewAsType(view, R.id.etEdit, "field 'etEdit'", EditText.class);
    dialog.rootLayout = Utils.findRequiredViewAsType(view, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    QuestionDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.tvTips = null;
    dialog.tvAction = null;
    dialog.etEdit = null;
    dialog.rootLayout = null;
  }
}
