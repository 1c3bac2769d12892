/*
 * Looks up the icon, title, tag container, choose text and divider of a Zhuanyou game row and
 * stores them in the holder's fields. unbind drops the holder reference and nulls each field.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class ZhuanyouGameAdapter$GameIntoViewHolder_ViewBinding implements Unbinder {
  public ZhuanyouGameAdapter.GameIntoViewHolder target;

  @UiThread
  public ZhuanyouGameAdapter$GameIntoViewHolder_ViewBinding(
      ZhuanyouGameAdapter.GameIntoViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    // Field tvChooseIntoGame maps to id tvChooseInto; the names differ, so renaming either side
    // must keep this pairing.
    target.tvChooseIntoGame = Utils.findRequiredViewAsType(source, R.id.tvChooseInto, "field 'tvChooseIntoGame'", TextView.class);
    // The divider is looked up as a plain View with no type check.
    target.lineHorLighterGray = Utils.findRequiredView(source, R.id.lineHorLighterGray, "field 'lineHorLighterGray'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanyouGameAdapter.GameIntoViewHolder target = this.target;
    // A second unbind throws because the reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.layoutTag = null;
    target.tvChooseIntoGame = null;
    target.lineHorLighterGray = null;
  }
}
