/*
 * Connects BuyXiaoHaoFragment to its layout. The constructor finds each required view in source,
 * checks its type and stores it on the fragment, and routes clicks on four containers to the
 * fragment's OnClick. unbind reverses this by nulling the fragment's fields and detaching the
 * click listeners, and it may run only once for each binding.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.a3733.gamebox.widget.XiaoHaoTradePlatformType;

public class BuyXiaoHaoFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the fragment's fields; unbind sets it to null to mark the
   * binding as released.
   */
  public BuyXiaoHaoFragment target;

  /**
   * The four clickable containers are stored here so that unbind can remove their listeners after
   * the fragment's fields are nulled.
   */
  public View llChooseGameGreenView;
  public View llLatestReleaseView;
  public View llChooseGameView;
  public View llAllPlatFormView;

  @UiThread
  public BuyXiaoHaoFragment_ViewBinding(final BuyXiaoHaoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source, and
    // castView then checks the type. The same view serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.llChooseGameGreen, "field 'llChooseGameGreen' and method 'OnClick'");
    target.llChooseGameGreen = Utils.castView(view, R.id.llChooseGameGreen, "field 'llChooseGameGreen'", LinearLayout.class);
    llChooseGameGreenView = view;
    // The listener's doClick forwards the view to OnClick, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvChooseGameGreen = Utils.findRequiredViewAsType(source, R.id.tvChooseGameGreen, "field 'tvChooseGameGreen'", TextView.class);
    target.tvLatestRelease = Utils.findRequiredViewAsType(source, R.id.tvLatestRelease, "field 'tvLatestRelease'", TextView.class);
    target.tvChooseGame = Utils.findRequiredViewAsType(source, R.id.tvChooseGame, "field 'tvChooseGame'", TextView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.ivArrowDown, "field 'ivArrowDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llLatestRelease, "field 'llLatestRelease' and method 'OnClick'");
    target.llLatestRelease = Utils.castView(view, R.id.llLatestRelease, "field 'llLatestRelease'", LinearLayout.class);
    llLatestReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llChooseGame, "field 'llChooseGame' and method 'OnClick'");
    target.llChooseGame = Utils.castView(view, R.id.llChooseGame, "field 'llChooseGame'", LinearLayout.class);
    llChooseGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.flDataType = Utils.findRequiredViewAsType(source, R.id.flDataType, "field 'flDataType'", XiaoHaoTradeChooseType.class);
    target.tvAllPlatForm = Utils.findRequiredViewAsType(source, R.id.tvAllPlatForm, "field 'tvAllPlatForm'", TextView.class);
    target.ivArrowDownPlatForm = Utils.findRequiredViewAsType(source, R.id.ivArrowDownPlatForm, "field 'ivArrowDownPlatForm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAllPlatForm, "field 'llAllPlatForm' and method 'OnClick'");
    target.llAllPlatForm = Utils.castView(view, R.id.llAllPlatForm, "field 'llAllPlatForm'", LinearLayout.class);
    llAllPlatFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.flPlatFormType = Utils.findRequiredViewAsType(source, R.id.flPlatFormType, "field 'flPlatFormType'", XiaoHaoTradePlatformType.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyXiaoHaoFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChooseGameGreen = null;
    target.tvChooseGameGreen = null;
    target.tvLatestRelease = null;
    target.tvChooseGame = null;
    target.ivArrowDown = null;
    target.llLatestRelease = null;
    target.ivArrowRight = null;
    target.llChooseGame = null;
    target.flDataType = null;
    target.tvAllPlatForm = null;
    target.ivArrowDownPlatForm = null;
    target.llAllPlatForm = null;
    target.flPlatFormType = null;

    // The listeners are removed through the stored views, because the fragment's own fields were
    // already nulled above.
    llChooseGameGreenView.setOnClickListener(null);
    llChooseGameGreenView = null;
    llLatestReleaseView.setOnClickListener(null);
    llLatestReleaseView = null;
    llChooseGameView.setOnClickListener(null);
    llChooseGameView = null;
    llAllPlatFormView.setOnClickListener(null);
    llAllPlatFormView = null;
  }
}
