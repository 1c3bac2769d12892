/*
 * Connects the @BindView fields of AddCollectionActivity to their views and releases them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup uses findRequiredView or findRequiredViewAsType, which
 * throws with the quoted field description when an ID is missing or the view has another type. So
 * the layout must contain all eight IDs.
 */
package com.a3733.gamebox.ui.collect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;

public class AddCollectionActivity_ViewBinding implements Unbinder {
  public AddCollectionActivity target;

  @UiThread
  public AddCollectionActivity_ViewBinding(AddCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCollectionActivity_ViewBinding(AddCollectionActivity target, View source) {
    this.target = target;

    target.llImage = Utils.findRequiredView(source, R.id.llImage, "field 'llImage'");
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.llSelectGame = Utils.findRequiredView(source, R.id.llSelectGame, "field 'llSelectGame'");
    target.tagGame = Utils.findRequiredViewAsType(source, R.id.tagGame, "field 'tagGame'", TagGroup.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etSubtitle = Utils.findRequiredViewAsType(source, R.id.etSubtitle, "field 'etSubtitle'", EditText.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.etIntroduction, "field 'etIntroduction'", EditText.class);
    target.tvNorm = Utils.findRequiredViewAsType(source, R.id.tvNorm, "field 'tvNorm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCollectionActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of repeating; afterwards every
    // bound field is null, so the views must not be touched after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImage = null;
    target.ivThumb = null;
    target.llSelectGame = null;
    target.tagGame = null;
    target.etTitle = null;
    target.etSubtitle = null;
    target.etIntroduction = null;
    target.tvNorm = null;
  }
}
