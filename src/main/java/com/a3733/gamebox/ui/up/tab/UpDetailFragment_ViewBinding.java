/*
 * Binds the view fields of UpDetailFragment from a source view tree and sends clicks on three
 * buttons to the fragment's single onClick handler. The constructor looks up each view by id with
 * ButterKnife's required-view helpers, so a missing id or a wrong view type fails at bind time
 * instead of leaving a null field. It keeps its own references to the three clickable views
 * because unbind must detach their listeners after it has cleared the fragment's fields. unbind is
 * meant to run once per binding, and a second call throws.
 */
package com.a3733.gamebox.ui.up.tab;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.R;

public class UpDetailFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  public UpDetailFragment target;

  /**
   * Kept apart from the fragment fields so unbind can still remove the listener after those fields
   * are nulled.
   */
  public View btnLikeView;
  public View btnUnlikeView;
  public View btnFeedbackView;

  @UiThread
  public UpDetailFragment_ViewBinding(final UpDetailFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.expressAdContainer, "field 'mExpressContainer'", FrameLayout.class);
    target.tvUpSay = Utils.findRequiredViewAsType(source, R.id.tvUpSay, "field 'tvUpSay'", TextView.class);
    target.tvUpSay2 = Utils.findRequiredViewAsType(source, R.id.tvUpSay2, "field 'tvUpSay2'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    // One lookup serves both the btnLike field and its click listener, so the error text names
    // both uses.
    view = Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike' and method 'onClick'");
    target.btnLike = Utils.castView(view, R.id.btnLike, "field 'btnLike'", Button.class);
    btnLikeView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUnlike, "field 'btnUnlike' and method 'onClick'");
    target.btnUnlike = Utils.castView(view, R.id.btnUnlike, "field 'btnUnlike'", Button.class);
    btnUnlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGameRecommend = Utils.findRequiredViewAsType(source, R.id.tvGameRecommend, "field 'tvGameRecommend'", TextView.class);
    // The feedback button only gets a listener and has no fragment field, which is why unbind
    // nulls only ten fragment fields.
    view = Utils.findRequiredView(source, R.id.btnFeedback, "method 'onClick'");
    btnFeedbackView = view;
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
    UpDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of dereferencing the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.rvImages = null;
    target.rvRecommend = null;
    target.mExpressContainer = null;
    target.tvUpSay = null;
    target.tvUpSay2 = null;
    target.tvNote = null;
    target.btnLike = null;
    target.btnUnlike = null;
    target.tvGameRecommend = null;

    // Removing each listener releases the anonymous listener, which holds the fragment, from the
    // view.
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    btnUnlikeView.setOnClickListener(null);
    btnUnlikeView = null;
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
  }
}
