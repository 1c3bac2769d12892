/*
 * Binds AuthenticationActivity's commit button, two text fields, four photo image views and two
 * photo frames, and clears them all in unbind. Each lookup is required, so a missing id or a view
 * of the wrong type throws during binding. unbind can run only once, because target serves as the
 * bound flag.
 */
package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RadiusTextView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  public AuthenticationActivity target;

  /**
   * The activity form looks views up in the window's decor view, so it must run after the content
   * view has been set.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    // The layout's tvCommit must be a RadiusTextView; the type is checked at lookup, not only the
    // id.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", RadiusTextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.ivPhotoFace = Utils.findRequiredViewAsType(source, R.id.ivPhotoFace, "field 'ivPhotoFace'", ImageView.class);
    target.ivPhotoFaceCamera = Utils.findRequiredViewAsType(source, R.id.ivPhotoFaceCamera, "field 'ivPhotoFaceCamera'", ImageView.class);
    target.ivPhotoCountry = Utils.findRequiredViewAsType(source, R.id.ivPhotoCountry, "field 'ivPhotoCountry'", ImageView.class);
    target.ivPhotoCountryCamera = Utils.findRequiredViewAsType(source, R.id.ivPhotoCountryCamera, "field 'ivPhotoCountryCamera'", ImageView.class);
    target.flPhotoCountry = Utils.findRequiredViewAsType(source, R.id.flPhotoCountry, "field 'flPhotoCountry'", FrameLayout.class);
    target.flPhotoFace = Utils.findRequiredViewAsType(source, R.id.flPhotoFace, "field 'flPhotoFace'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated unbind throws at the check above.
    this.target = null;

    target.tvCommit = null;
    target.tvPeople = null;
    target.tvCountry = null;
    target.ivPhotoFace = null;
    target.ivPhotoFaceCamera = null;
    target.ivPhotoCountry = null;
    target.ivPhotoCountryCamera = null;
    target.flPhotoCountry = null;
    target.flPhotoFace = null;
  }
}
