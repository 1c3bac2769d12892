/*
 * Extends the base dialog binding. The base constructor binds the shared BaseDialog views first,
 * and then the camera and gallery rows are resolved from the same root.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class SetAvatarDialog_ViewBinding extends BaseDialog_ViewBinding {
  public SetAvatarDialog dialog;

  @UiThread
  public SetAvatarDialog_ViewBinding(SetAvatarDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public SetAvatarDialog_ViewBinding(SetAvatarDialog dialog, View view) {
    super(dialog, view);
    this.dialog = dialog;

    dialog.llCamera = Utils.findRequiredViewAsType(view, R.id.llCamera, "field 'llCamera'", LinearLayout.class);
    dialog.llGallery = Utils.findRequiredViewAsType(view, R.id.llGallery, "field 'llGallery'", LinearLayout.class);
  }

  /**
   * Clears this class's fields before delegating to super.unbind; a second call throws here before
   * it reaches the base.
   */
  @Override
  public void unbind() {
    SetAvatarDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.llCamera = null;
    dialog.llGallery = null;

    super.unbind();
  }
}
