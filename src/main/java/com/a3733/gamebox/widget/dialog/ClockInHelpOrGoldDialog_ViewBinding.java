/*
 * ButterKnife binding for ClockInHelpOrGoldDialog. The constructor finds each required view by id
 * and stores it in the dialog's fields. For the three clickable views (share, SVIP and close), it
 * also sets a debouncing listener that calls the dialog's onClick. Those three views are kept
 * here, so that unbind can clear the fields and then remove their listeners.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.HelpShareUserList;

public class ClockInHelpOrGoldDialog_ViewBinding implements Unbinder {
  public ClockInHelpOrGoldDialog target;

  /**
   * shareView, svipView and closeView exist only so unbind can remove the listeners this class
   * sets.
   */
  public View shareView;

  public View svipView;

  public View closeView;

  /**
   * The lookup source defaults to the dialog's decor view.
   */
  @UiThread
  public ClockInHelpOrGoldDialog_ViewBinding(ClockInHelpOrGoldDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockInHelpOrGoldDialog_ViewBinding(final ClockInHelpOrGoldDialog target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvHelpTip = Utils.findRequiredViewAsType(source, R.id.tvHelpTip, "field 'tvHelpTip'", TextView.class);
    target.tvHelpTip2 = Utils.findRequiredViewAsType(source, R.id.tvHelpTip2, "field 'tvHelpTip2'", TextView.class);
    target.helpShareUserList = Utils.findRequiredViewAsType(source, R.id.helpShareUserList, "field 'helpShareUserList'", HelpShareUserList.class);
    // The local variable view is reused for each clickable lookup. After each lookup, the found
    // view is cast and saved into its own field before the next one.
    View view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    shareView = view;
    // Each listener hands the click to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSVip, "field 'tvSVip' and method 'onClick'");
    target.tvSVip = Utils.castView(view, R.id.tvSVip, "field 'tvSVip'", TextView.class);
    svipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSVipGold = Utils.findRequiredViewAsType(source, R.id.tvSVipGold, "field 'tvSVipGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInHelpOrGoldDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.tvTitle = null;
    target.tvHelpTip = null;
    target.tvHelpTip2 = null;
    target.helpShareUserList = null;
    target.tvShare = null;
    target.tvSVip = null;
    target.tvSVipGold = null;
    target.ivClose = null;

    // The listeners are removed after the fields are cleared, so clicks no longer reach the
    // dialog.
    shareView.setOnClickListener(null);
    shareView = null;
    svipView.setOnClickListener(null);
    svipView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
