/*
 * Binds the views of a CwbGameDetailFragment layout into that fragment's fields, and later
 * releases them. The constructor looks up each view by resource id inside the given source view
 * and casts it to the field's type. It also gives the feedback button a debounced click listener
 * that forwards to the fragment's onClick. A binding is used in one order: construct it on the UI
 * thread, then call unbind exactly once so the fragment drops its view references and the button
 * drops its listener.
 */
package com.a3733.gamebox.ui.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMRecyclerView;
import cn.luhaoming.libraries.widget.MyNestedScrollView;
import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.ExpandableLayout;
import com.a3733.gamebox.widget.ExpandableLayout2;
import com.a3733.gamebox.widget.GameDetailWelfareView;
import com.a3733.gamebox.widget.GameInformationLayoutNew;
import com.a3733.gamebox.widget.GameVideoLayout;
import com.a3733.gamebox.widget.VipPriceLayout;

public class CwbGameDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
   */
  public CwbGameDetailFragment target;

  /**
   * Kept only so unbind can remove the listener it sets; the fragment itself has no field for this
   * button.
   */
  public View viewFeedback;

  /**
   * Each lookup throws if the id is absent from source or the view cannot be cast, and the quoted
   * string names the failing field in that error. Target is final because the anonymous listener
   * captures it.
   */
  @UiThread
  public CwbGameDetailFragment_ViewBinding(final CwbGameDetailFragment target, View source) {
    this.target = target;

    target.ll_fuli_fanli_Layout = Utils.findRequiredViewAsType(source, R.id.ll_fuli_fanli_Layout, "field 'll_fuli_fanli_Layout'", LinearLayout.class);
    // The field name does not match the id here, so renaming layout1 in the layout also means
    // changing this line.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'scrollView'", MyNestedScrollView.class);
    target.rvAnnouncement = Utils.findRequiredViewAsType(source, R.id.rvAnnouncement, "field 'rvAnnouncement'", RecyclerView.class);
    target.llCharacteristic = Utils.findRequiredViewAsType(source, R.id.llCharacteristic, "field 'llCharacteristic'", LinearLayout.class);
    target.tvCharacteristic = Utils.findRequiredViewAsType(source, R.id.tvCharacteristic, "field 'tvCharacteristic'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.elJieshao = Utils.findRequiredViewAsType(source, R.id.elJieshao, "field 'elJieshao'", ExpandableLayout2.class);
    target.llPlugs = Utils.findRequiredViewAsType(source, R.id.llPlugs, "field 'llPlugs'", LinearLayout.class);
    target.rvPlugs = Utils.findRequiredViewAsType(source, R.id.rvPlugs, "field 'rvPlugs'", RecyclerView.class);
    target.elFuli = Utils.findRequiredViewAsType(source, R.id.elFuli, "field 'elFuli'", GameDetailWelfareView.class);
    target.elSubscribe = Utils.findRequiredViewAsType(source, R.id.elSubscribe, "field 'elSubscribe'", ExpandableLayout.class);
    target.elFanli = Utils.findRequiredViewAsType(source, R.id.elFanli, "field 'elFanli'", ExpandableLayout.class);
    target.llModGameStatementLayout = Utils.findRequiredViewAsType(source, R.id.llModGameStatementLayout, "field 'llModGameStatementLayout'", LinearLayout.class);
    target.tvModGameStatement = Utils.findRequiredViewAsType(source, R.id.tvModGameStatement, "field 'tvModGameStatement'", TextView.class);
    target.gameInfoView = Utils.findRequiredViewAsType(source, R.id.gameInfoView, "field 'gameInfoView'", GameInformationLayoutNew.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    target.vipPriceLayout = Utils.findRequiredViewAsType(source, R.id.vipPriceLayout, "field 'vipPriceLayout'", VipPriceLayout.class);
    target.gameVideoLayout = Utils.findRequiredViewAsType(source, R.id.gameVideoLayout, "field 'gameVideoLayout'", GameVideoLayout.class);
    target.rlComments = Utils.findRequiredViewAsType(source, R.id.rlComments, "field 'rlComments'", RelativeLayout.class);
    target.gameCommentsRecycler = Utils.findRequiredViewAsType(source, R.id.gameCommentsRecycler, "field 'gameCommentsRecycler'", HMRecyclerView.class);
    target.tvCommentsMore = Utils.findRequiredViewAsType(source, R.id.tvCommentsMore, "field 'tvCommentsMore'", TextView.class);
    target.tvGameRecommend = Utils.findRequiredViewAsType(source, R.id.tvGameRecommend, "field 'tvGameRecommend'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    target.rvRecommendGame = Utils.findRequiredViewAsType(source, R.id.rvRecommendGame, "field 'rvRecommendGame'", RecyclerView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    target.llOtherGamesLayout = Utils.findRequiredViewAsType(source, R.id.llOtherGamesLayout, "field 'llOtherGamesLayout'", LinearLayout.class);
    target.tvUpInfoDesc = Utils.findRequiredViewAsType(source, R.id.tvUpInfoDesc, "field 'tvUpInfoDesc'", TextView.class);
    // The quoted text appears only in the error message if btnFeedback is missing.
    viewFeedback = Utils.findRequiredView(source, R.id.btnFeedback, "method 'onClick'");
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap reaches onClick once.
    viewFeedback.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so the fragment's onClick sees the button itself.
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because the first call leaves target null. Nulling the fields lets the
   * views be garbage collected while the fragment instance lives on.
   */
  @Override
  @CallSuper
  public void unbind() {
    CwbGameDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before the fields, so a repeated call fails at the check above instead
    // of running twice.
    this.target = null;

    target.ll_fuli_fanli_Layout = null;
    target.scrollView = null;
    target.rvAnnouncement = null;
    target.llCharacteristic = null;
    target.tvCharacteristic = null;
    target.rvImages = null;
    target.elJieshao = null;
    target.llPlugs = null;
    target.rvPlugs = null;
    target.elFuli = null;
    target.elSubscribe = null;
    target.elFanli = null;
    target.llModGameStatementLayout = null;
    target.tvModGameStatement = null;
    target.gameInfoView = null;
    target.rvRecommend = null;
    target.vipPriceLayout = null;
    target.gameVideoLayout = null;
    target.rlComments = null;
    target.gameCommentsRecycler = null;
    target.tvCommentsMore = null;
    target.tvGameRecommend = null;
    target.tvRecommend = null;
    target.tagGroup = null;
    target.rvRecommendGame = null;
    target.tvUpdate = null;
    target.llOtherGamesLayout = null;
    target.tvUpInfoDesc = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment, which
    // the button would otherwise keep alive.
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
  }
}
