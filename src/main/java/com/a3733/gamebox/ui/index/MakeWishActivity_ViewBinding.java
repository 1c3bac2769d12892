/*
 * Binds the wish form's views by finding each one by id in a source view and storing it in the
 * activity's fields. It also wires a debounced click on the submit row to the activity's onClick.
 * The one-argument constructor uses the window's decor view as the source. unbind reverses this:
 * it nulls the activity's fields and detaches the submit listener, and it may run only once per
 * binding.
 */
package com.a3733.gamebox.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.InputLayout;

public class MakeWishActivity_ViewBinding implements Unbinder {
  public MakeWishActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on, because the
   * activity's rlSubmit field is nulled before that step.
   */
  public View viewRlSubmit;

  @UiThread
  public MakeWishActivity_ViewBinding(MakeWishActivity target) {
    // Searching the whole decor view finds ids anywhere in the activity layout, so the content
    // view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeWishActivity_ViewBinding(final MakeWishActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lineHorLighterGray = Utils.findRequiredView(source, R.id.lineHorLighterGray, "field 'lineHorLighterGray'");
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.inputGameName = Utils.findRequiredViewAsType(source, R.id.input_GameName, "field 'inputGameName'", EditText.class);
    target.inputGameLink = Utils.findRequiredViewAsType(source, R.id.input_GameLink, "field 'inputGameLink'", InputLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    View view;
    // A single lookup serves both the field and the click handler, and the description names both
    // uses so an error for a missing view reports each one.
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onClick'");
    target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    viewRlSubmit = view;
    // The debouncing listener drops taps that arrive in quick succession, so one burst of tapping
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeWishActivity target = this.target;
    // The target is nulled right after this check, so any second unbind call trips it instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lineHorLighterGray = null;
    target.tvService = null;
    target.inputGameName = null;
    target.inputGameLink = null;
    target.etRemark = null;
    target.rlSubmit = null;
    target.tvSubmit = null;

    viewRlSubmit.setOnClickListener(null);
    viewRlSubmit = null;
  }
}
