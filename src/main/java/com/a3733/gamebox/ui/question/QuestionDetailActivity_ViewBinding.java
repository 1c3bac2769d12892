/*
 * Connects QuestionDetailActivity's view fields to the views of its layout and clears them again.
 * The constructor looks up each id in the source view and assigns the result to the matching
 * field. unbind() sets those same fields back to null and drops the target, so it can succeed only
 * once.
 */
package com.a3733.gamebox.ui.question;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RadiusTextView;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  public QuestionDetailActivity target;

  /**
   * Uses the activity window's decor view as the source, so the layout must already be set when
   * this runs.
   */
  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
    // Each lookup uses Butter Knife's required helpers, which throw when the id is missing or, for
    // the typed ones, has the wrong class; the quoted field name goes into that error message.
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tvAnswerNum, "field 'tvAnswerNum'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.tvSubmitReplyGray = Utils.findRequiredViewAsType(source, R.id.tvSubmitReplyGray, "field 'tvSubmitReplyGray'", RadiusTextView.class);
    target.tvSubmitReplyGreen = Utils.findRequiredViewAsType(source, R.id.tvSubmitReplyGreen, "field 'tvSubmitReplyGreen'", RadiusTextView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tvUserCount, "field 'tvUserCount'", TextView.class);
    target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tvGoal, "field 'tvGoal'", TextView.class);
    target.scrollViewTag = Utils.findRequiredViewAsType(source, R.id.scrollViewTag, "field 'scrollViewTag'", HorizontalScrollView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    // These three are kept as plain View, so no type check is made on them.
    target.cardView = Utils.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.itemGoal = Utils.findRequiredView(source, R.id.itemGoal, "field 'itemGoal'");
    target.rlGame = Utils.findRequiredView(source, R.id.rlGame, "field 'rlGame'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds references to these views.
    target.tvQuestion = null;
    target.tvAnswer = null;
    target.tvAnswerNum = null;
    target.header = null;
    target.tvSubmitReplyGray = null;
    target.tvSubmitReplyGreen = null;
    target.ivGameIcon = null;
    target.tvTitle = null;
    target.tvUserCount = null;
    target.tvGoal = null;
    target.scrollViewTag = null;
    target.layoutTag = null;
    target.cardView = null;
    target.itemGoal = null;
    target.rlGame = null;
  }
}
