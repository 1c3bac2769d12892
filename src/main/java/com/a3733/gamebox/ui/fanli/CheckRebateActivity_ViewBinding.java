/*
 * Connects CheckRebateActivity's annotated fields to the views in its layout and sends every
 * clickable view's taps to its onCLick method. The constructor finds each required view by id,
 * casts it and stores it in the activity. For each clickable view it also keeps its own reference
 * and attaches a debouncing listener. unbind clears the activity's fields, detaches those
 * listeners and drops the references, and may run only once per instance.
 */
package com.a3733.gamebox.ui.fanli;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.InputLayout;
import com.a3733.gamebox.widget.RadiusTextView;

/**
 * Each field ending in View holds a clickable view only so that unbind can remove its listener
 * after the activity's own field has been cleared.
 */
public class CheckRebateActivity_ViewBinding implements Unbinder {
  public CheckRebateActivity target;

  public View inputGameView;
  public View inputTimeView;
  public View tvFanliContentView;
  public View btnSubmitView;
  public View btnGetQQView;
  public View btnHelpView;
  public View inputGameXiaoHaoView;

  @UiThread
  public CheckRebateActivity_ViewBinding(CheckRebateActivity target) {
    // Binds against the window's decor view, so setContentView must have run before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckRebateActivity_ViewBinding(final CheckRebateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type; the text names the field for that error message.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    // Views with a click method are found and cast in two steps so the untyped view can also
    // receive the listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.inputGame, "field 'inputGame' and method 'onCLick'");
    target.inputGame = Utils.castView(view, R.id.inputGame, "field 'inputGame'", InputLayout.class);
    inputGameView = view;
    // DebouncingOnClickListener drops extra taps that arrive in quick succession, ahead of the
    // activity's own fast-click check in onCLick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.inputAccount = Utils.findRequiredViewAsType(source, R.id.inputAccount, "field 'inputAccount'", InputLayout.class);
    view = Utils.findRequiredView(source, R.id.inputTime, "field 'inputTime' and method 'onCLick'");
    target.inputTime = Utils.castView(view, R.id.inputTime, "field 'inputTime'", InputLayout.class);
    inputTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.inputQQ = Utils.findRequiredViewAsType(source, R.id.inputQQ, "field 'inputQQ'", InputLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFanliContent, "field 'tvFanliContent' and method 'onCLick'");
    target.tvFanliContent = Utils.castView(view, R.id.tvFanliContent, "field 'tvFanliContent'", TextView.class);
    tvFanliContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onCLick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", RadiusTextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnGetQQ, "field 'btnGetQQ' and method 'onCLick'");
    target.btnGetQQ = Utils.castView(view, R.id.btnGetQQ, "field 'btnGetQQ'", TextView.class);
    btnGetQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'btnHelp' and method 'onCLick'");
    target.btnHelp = Utils.castView(view, R.id.btnHelp, "field 'btnHelp'", TextView.class);
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputGameXiaoHao, "field 'inputGameXiaoHao' and method 'onCLick'");
    target.inputGameXiaoHao = Utils.castView(view, R.id.inputGameXiaoHao, "field 'inputGameXiaoHao'", InputLayout.class);
    inputGameXiaoHaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: it is read and cleared first, so a second call throws
    // instead of clearing again.
    CheckRebateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops them from holding views after unbinding; any later
    // use of them will meet null.
    target.tvService = null;
    target.inputGame = null;
    target.inputAccount = null;
    target.inputTime = null;
    target.inputQQ = null;
    target.tvAmount = null;
    target.tvFanliContent = null;
    target.btnSubmit = null;
    target.tvTip = null;
    target.btnGetQQ = null;
    target.btnHelp = null;
    target.inputGameXiaoHao = null;

    // Every listener is removed before its reference is dropped, so a view that outlives the
    // binding can no longer call onCLick.
    inputGameView.setOnClickListener(null);
    inputGameView = null;
    inputTimeView.setOnClickListener(null);
    inputTimeView = null;
    tvFanliContentView.setOnClickListener(null);
    tvFanliContentView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnGetQQView.setOnClickListener(null);
    btnGetQQView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
    inputGameXiaoHaoView.setOnClickListener(null);
    inputGameXiaoHaoView = null;
  }
}
