/*
 * Generated ButterKnife binder for ExpandableLayout: each bound view is looked up by id in the
 * source view and stored in the target's matching field, and unbind sets every one of them back to
 * null. The single-argument constructor uses the target as its own source, which works because
 * init inflated the layout into it.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class ExpandableLayout_ViewBinding implements Unbinder {
  public ExpandableLayout target;

  @UiThread
  public ExpandableLayout_ViewBinding(ExpandableLayout target) {
    this(target, target);
  }

  @UiThread
  public ExpandableLayout_ViewBinding(ExpandableLayout target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, and the typed lookups also throw on a wrong class, so
    // the layout must define all eleven views, including tvFrom, itemRight and layoutTop, which
    // ExpandableLayout2 lacks.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.viewSpace = Utils.findRequiredView(source, R.id.viewSpace, "field 'viewSpace'");
    target.itemRight = Utils.findRequiredView(source, R.id.itemRight, "field 'itemRight'");
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.etv = Utils.findRequiredViewAsType(source, R.id.etv, "field 'etv'", ExpandableTextView.class);
    target.lineHorLighterGray = Utils.findRequiredView(source, R.id.lineHorLighterGray, "field 'lineHorLighterGray'");
    target.layoutTop = Utils.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'");
    target.layoutHint = Utils.findRequiredView(source, R.id.layoutHint, "field 'layoutHint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableLayout target = this.target;
    // After the first unbind target is null, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFrom = null;
    target.viewSpace = null;
    target.itemRight = null;
    target.layoutTag = null;
    target.tagGroup = null;
    target.tvNote = null;
    target.etv = null;
    target.lineHorLighterGray = null;
    target.layoutTop = null;
    target.layoutHint = null;
  }
}
