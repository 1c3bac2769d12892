/*
 * Binds QuestionActivity's seven annotated view fields by id and sets them back to null on unbind.
 * Each lookup finds the view under the given root and casts it to the stated class, and the quoted
 * field name appears in any error it raises.
 */
package com.a3733.gamebox.ui.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  public QuestionActivity target;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
    target.tvGamePlayPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvGamePlayPeopleNum, "field 'tvGamePlayPeopleNum'", TextView.class);
    target.tvQuestionAndAnswerNum = Utils.findRequiredViewAsType(source, R.id.tvQuestionAndAnswerNum, "field 'tvQuestionAndAnswerNum'", TextView.class);
    target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.llContentLayout, "field 'llContentLayout'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tvAsk, "field 'tvAsk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // unbind works once: target is cleared first, so a second call throws IllegalStateException
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameTitle = null;
    target.tvGamePlayPeopleNum = null;
    target.tvQuestionAndAnswerNum = null;
    target.llContentLayout = null;
    target.header = null;
    target.tvAsk = null;
  }
}
