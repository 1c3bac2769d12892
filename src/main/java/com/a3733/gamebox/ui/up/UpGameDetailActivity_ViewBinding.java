/*
 * Looks up fifteen views of an UpGameDetailActivity by id and assigns them to its fields, then
 * clears those fields on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any given root. Each lookup is required, so a layout
 * lacking one of these ids fails at bind time with the field named in the message. Fourteen views
 * are cast to their declared types, while line is taken as a plain View.
 */
package com.a3733.gamebox.ui.up;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.DetailLoadLayout;

/**
 * @ClassName UpGameDetailActivity_ViewBinding
 */
public class UpGameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between bind and unbind; unbind treats a null here as a repeated call.
   */
  public UpGameDetailActivity target;

  @UiThread
  public UpGameDetailActivity_ViewBinding(UpGameDetailActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpGameDetailActivity_ViewBinding(UpGameDetailActivity target, View source) {
    this.target = target;

    target.mDetailLoadLayout = Utils.findRequiredViewAsType(source, R.id.mDetailLoadLayout, "field 'mDetailLoadLayout'", DetailLoadLayout.class);
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.clToolbar, "field 'clToolbar'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    target.ivDetailMore = Utils.findRequiredViewAsType(source, R.id.ivDetailMore, "field 'ivDetailMore'", ImageView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tvUp, "field 'tvUp'", TextView.class);
    target.scrollViewTag = Utils.findRequiredViewAsType(source, R.id.scrollViewTag, "field 'scrollViewTag'", HorizontalScrollView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.sandBoxButton = Utils.findRequiredViewAsType(source, R.id.sandBoxButton, "field 'sandBoxButton'", SandBoxButton.class);
    // Bound without a type cast, so line can be any View subclass in the layout.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpGameDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields keeps this binder from holding the activity
    // afterwards.
    this.target = null;

    target.mDetailLoadLayout = null;
    target.clToolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCollection = null;
    target.ivDetailMore = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvVersion = null;
    target.tvSize = null;
    target.tvUp = null;
    target.scrollViewTag = null;
    target.layoutTag = null;
    target.sandBoxButton = null;
    target.line = null;
  }
}
