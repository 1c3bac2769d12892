/*
 * Connects PostCommentNewActivity's view fields to views in its layout and later clears them. The
 * one-argument constructor searches the activity's decor view. Every lookup is required and fails
 * with an exception naming the field when the id is absent. unbind nulls each bound field and may
 * run only once.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class PostCommentNewActivity_ViewBinding implements Unbinder {
  public PostCommentNewActivity target;

  @UiThread
  public PostCommentNewActivity_ViewBinding(PostCommentNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostCommentNewActivity_ViewBinding(PostCommentNewActivity target, View source) {
    this.target = target;

    // Typed lookups cast the found view to the given class.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // tvStarDes, rootView and llBottom are bound as plain views, with no cast.
    target.tvStarDes = Utils.findRequiredView(source, R.id.tvStarDes, "field 'tvStarDes'");
    // The recyclerView field takes the view with id imageRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.llBottom = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.typeHsvTag = Utils.findRequiredViewAsType(source, R.id.typeHsvTag, "field 'typeHsvTag'", LinearLayout.class);
    target.durationCb = Utils.findRequiredViewAsType(source, R.id.durationCb, "field 'durationCb'", CheckBox.class);
    target.modelCb = Utils.findRequiredViewAsType(source, R.id.modelCb, "field 'modelCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentNewActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.editText = null;
    target.tvPublish = null;
    target.ratingBar = null;
    target.tvStarDes = null;
    target.recyclerView = null;
    target.rootView = null;
    target.llBottom = null;
    target.typeHsvTag = null;
    target.durationCb = null;
    target.modelCb = null;
  }
}
