/*
 * Binds the account-trading screen's views to fields of an AccountTransactionFragment and routes
 * eight clickable views to its single OnClick method. Lookups start from the root view passed in,
 * and each is required, so a missing id or a view of the wrong class throws while binding. Each
 * clickable view is also kept in a field of this class, which lets unbind detach its listener
 * after the target's fields are cleared. Five of them, the record, know, dynamic, sell and filter
 * views, have no field on the target and are reachable only through this class.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.MarqueeTextView;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;

public class AccountTransactionFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  public AccountTransactionFragment target;

  /**
   * One field per clicked view, held apart from the target so unbind can clear the listeners even
   * for views that have no target field.
   */
  public View llChooseGameGreenView;
  public View llPutOnView;
  public View tvSearchGameView;
  public View llRecordView;
  public View llKnowView;
  public View llDynamicView;
  public View llSellView;
  public View llFilterView;

  /**
   * Only a source-root constructor exists, so the caller supplies the view that contains every id
   * bound below.
   */
  @UiThread
  public AccountTransactionFragment_ViewBinding(final AccountTransactionFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.MarqueeTitle = Utils.findRequiredViewAsType(source, R.id.MarqueeTitle, "field 'MarqueeTitle'", MarqueeTextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.ivPutOnArrowDown = Utils.findRequiredViewAsType(source, R.id.ivPutOnArrowDown, "field 'ivPutOnArrowDown'", ImageView.class);
    // MarqueeTextView and XiaoHaoTradeChooseType are app widgets, so the class check fails if the
    // layout puts a plain view under these ids.
    target.flPutOnType = Utils.findRequiredViewAsType(source, R.id.flPutOnType, "field 'flPutOnType'", XiaoHaoTradeChooseType.class);
    // Looked up once as a View because it is both the llChooseGameGreen field and a click source.
    view = Utils.findRequiredView(source, R.id.llChooseGameGreen, "field 'llChooseGameGreen' and method 'OnClick'");
    target.llChooseGameGreen = Utils.castView(view, R.id.llChooseGameGreen, "field 'llChooseGameGreen'", LinearLayout.class);
    llChooseGameGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same OnClick, and the handler receives the tapped view as
        // its only way of knowing which one was hit.
        target.OnClick(p0);
      }
    });
    target.ivTradeChangeView = Utils.findRequiredViewAsType(source, R.id.ivTradeChangeView, "field 'ivTradeChangeView'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.llPutOn, "field 'llPutOn' and method 'OnClick'");
    target.llPutOn = Utils.castView(view, R.id.llPutOn, "field 'llPutOn'", LinearLayout.class);
    llPutOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPutOn = Utils.findRequiredViewAsType(source, R.id.tvPutOn, "field 'tvPutOn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSearchGame, "field 'tvSearchGame' and method 'OnClick'");
    target.tvSearchGame = Utils.castView(view, R.id.tvSearchGame, "field 'tvSearchGame'", TextView.class);
    tvSearchGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvChooseGameGreen = Utils.findRequiredViewAsType(source, R.id.tvChooseGameGreen, "field 'tvChooseGameGreen'", TextView.class);
    // rlTip, line and ivClose are bound as plain View with no class check, so any view type under
    // those ids is accepted.
    target.rlTip = Utils.findRequiredView(source, R.id.rlTip, "field 'rlTip'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    // ivClose gets no listener from this binding.
    target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    // llRecord has no target field. Only its listener is bound, and the message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.llRecord, "method 'OnClick'");
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKnow, "method 'OnClick'");
    llKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDynamic, "method 'OnClick'");
    llDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSell, "method 'OnClick'");
    llSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFilter, "method 'OnClick'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTransactionFragment target = this.target;
    // Throws on a second call instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are cleared first. Listeners are removed afterwards through the saved views,
    // which are still set because they are not target fields.
    target.toolbar = null;
    target.MarqueeTitle = null;
    target.ivFilter = null;
    target.tvFilter = null;
    target.ivPutOnArrowDown = null;
    target.flPutOnType = null;
    target.llChooseGameGreen = null;
    target.ivTradeChangeView = null;
    target.emptyLayout = null;
    target.llPutOn = null;
    target.tvPutOn = null;
    target.tvSearchGame = null;
    target.tvChooseGameGreen = null;
    target.rlTip = null;
    target.line = null;
    target.rootLayout = null;
    target.ivClose = null;

    // Setting the listener to null drops the view's reference back to the fragment held by the
    // anonymous listener.
    llChooseGameGreenView.setOnClickListener(null);
    llChooseGameGreenView = null;
    llPutOnView.setOnClickListener(null);
    llPutOnView = null;
    tvSearchGameView.setOnClickListener(null);
    tvSearchGameView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    llKnowView.setOnClickListener(null);
    llKnowView = null;
    llDynamicView.setOnClickListener(null);
    llDynamicView = null;
    llSellView.setOnClickListener(null);
    llSellView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
  }
}
