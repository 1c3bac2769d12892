/*
 * Binds the trial-play detail activity's view fields by looking up each id in a view tree, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view; the two-argument form accepts any root. Binding must happen after the layout is in place,
 * since every lookup is required.
 */
package com.a3733.gamebox.ui.trial_play;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class TrialPlayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks this binding as
   * released.
   */
  public TrialPlayDetailActivity target;

  @UiThread
  public TrialPlayDetailActivity_ViewBinding(TrialPlayDetailActivity target) {
    // The decor view is the root of the whole window, so every view from the activity's layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrialPlayDetailActivity_ViewBinding(TrialPlayDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or its view has
    // another type, so the layout must hold all nineteen views with exactly these types.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    target.rlGame = Utils.findRequiredViewAsType(source, R.id.rlGame, "field 'rlGame'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivTopPic = Utils.findRequiredViewAsType(source, R.id.ivTopPic, "field 'ivTopPic'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    target.tvBtnToGame = Utils.findRequiredViewAsType(source, R.id.tvBtnToGame, "field 'tvBtnToGame'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskRequest = Utils.findRequiredViewAsType(source, R.id.tvTaskRequest, "field 'tvTaskRequest'", TextView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tvAward, "field 'tvAward'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one already cleared target.
    TrialPlayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the activity object lives on; activity
    // code that touches these fields after unbind will find null.
    target.swipeRefreshLayout = null;
    target.svContent = null;
    target.rlGame = null;
    target.rlTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivTopPic = null;
    target.ivPic = null;
    target.tvGameName = null;
    target.tvTime = null;
    target.tvRule = null;
    target.ivGameIcon = null;
    target.tvBtn = null;
    target.tvBtnToGame = null;
    target.tvTaskTitle = null;
    target.tvTaskRequest = null;
    target.tvAward = null;
    target.tvExplain = null;
    target.tvTag = null;
  }
}
