/*
 * Binds the edit-trade screen's views into the activity's fields and wires up its buy button,
 * following ButterKnife's generated binder pattern. The constructor looks up each view by id under
 * the given root and stores it on the target. It also attaches a debounced click listener to the
 * buy button that forwards to the activity's onClick. unbind reverses this by clearing every bound
 * field, detaching the button listener and dropping the target, and it may run only once per
 * binding.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class XiaoHaoEditTradeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind is detected.
   */
  public XiaoHaoEditTradeActivity target;

  /**
   * Kept apart from target.btnBuy so that unbind can still remove the click listener after the
   * target's fields have been cleared.
   */
  public View viewBtnBuy;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist in the activity's
   * current content; call this only after the layout has been set.
   */
  @UiThread
  public XiaoHaoEditTradeActivity_ViewBinding(XiaoHaoEditTradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoHaoEditTradeActivity_ViewBinding(final XiaoHaoEditTradeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws an IllegalStateException naming the field when the id is
    // absent, so a layout missing any of these views fails here rather than leaving a null field.
    target.tvChooseXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvChooseXiaoHao, "field 'tvChooseXiaoHao'", TextView.class);
    target.rlChooseXiaoHao = Utils.findRequiredView(source, R.id.rlChooseXiaoHao, "field 'rlChooseXiaoHao'");
    target.tvChooseGame = Utils.findRequiredViewAsType(source, R.id.tvChooseGame, "field 'tvChooseGame'", TextView.class);
    target.rlChooseGame = Utils.findRequiredView(source, R.id.rlChooseGame, "field 'rlChooseGame'");
    target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tvPaySum, "field 'tvPaySum'", TextView.class);
    target.etChooseGameArea = Utils.findRequiredViewAsType(source, R.id.etChooseGameArea, "field 'etChooseGameArea'", EditText.class);
    target.etRoleName = Utils.findRequiredViewAsType(source, R.id.etRoleName, "field 'etRoleName'", EditText.class);
    target.rlChooseGameArea = Utils.findRequiredView(source, R.id.rlChooseGameArea, "field 'rlChooseGameArea'");
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tvPriceTips, "field 'tvPriceTips'", TextView.class);
    target.rlPrice = Utils.findRequiredView(source, R.id.rlPrice, "field 'rlPrice'");
    target.etGameTitle = Utils.findRequiredViewAsType(source, R.id.etGameTitle, "field 'etGameTitle'", EditText.class);
    target.rlGameTitle = Utils.findRequiredView(source, R.id.rlGameTitle, "field 'rlGameTitle'");
    target.etGameDetail = Utils.findRequiredViewAsType(source, R.id.etGameDetail, "field 'etGameDetail'", EditText.class);
    target.llGameDetail = Utils.findRequiredView(source, R.id.llGameDetail, "field 'llGameDetail'");
    target.etGamePassWord = Utils.findRequiredViewAsType(source, R.id.etGamePassWord, "field 'etGamePassWord'", EditText.class);
    target.etDesignatedUser = Utils.findRequiredViewAsType(source, R.id.etDesignatedUser, "field 'etDesignatedUser'", EditText.class);
    target.llGamePassWord = Utils.findRequiredView(source, R.id.llGamePassWord, "field 'llGamePassWord'");
    target.tvGameScreen = Utils.findRequiredViewAsType(source, R.id.tvGameScreen, "field 'tvGameScreen'", TextView.class);
    target.tvGameScreenTips = Utils.findRequiredViewAsType(source, R.id.tvGameScreenTips, "field 'tvGameScreenTips'", TextView.class);
    // The button is first fetched as a plain View so that the same instance can receive the
    // listener and be cast for the field; the cast fails with the given description if the view is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", Button.class);
    viewBtnBuy = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession, so rapid taps
    // reach target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    target.rlChooseRolePlatform = Utils.findRequiredViewAsType(source, R.id.rlChooseRolePlatform, "field 'rlChooseRolePlatform'", RelativeLayout.class);
    target.tvChooseRolePlatform = Utils.findRequiredViewAsType(source, R.id.tvChooseRolePlatform, "field 'tvChooseRolePlatform'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoHaoEditTradeActivity target = this.target;
    // A second call finds target already null and throws, which exposes double unbinding instead
    // of silently ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseXiaoHao = null;
    target.rlChooseXiaoHao = null;
    target.tvChooseGame = null;
    target.rlChooseGame = null;
    target.tvPaySum = null;
    target.etChooseGameArea = null;
    target.etRoleName = null;
    target.rlChooseGameArea = null;
    target.etPrice = null;
    target.tvPriceTips = null;
    target.rlPrice = null;
    target.etGameTitle = null;
    target.rlGameTitle = null;
    target.etGameDetail = null;
    target.llGameDetail = null;
    target.etGamePassWord = null;
    target.etDesignatedUser = null;
    target.llGamePassWord = null;
    target.tvGameScreen = null;
    target.tvGameScreenTips = null;
    target.btnBuy = null;
    target.rvImages = null;
    target.rvVideo = null;
    target.rlChooseRolePlatform = null;
    target.tvChooseRolePlatform = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the
    // button no longer holds it after unbind.
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
  }
}
