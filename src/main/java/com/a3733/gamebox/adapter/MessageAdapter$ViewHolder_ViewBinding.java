/*
 * Connects the ten views of a message list row to the fields of a MessageAdapter.ViewHolder and
 * releases them again. The constructor finds each view by id under the row's root and stores it,
 * casting wherever the field has a concrete widget type. unbind nulls every field it set. unbind
 * may run only once: it clears the target first and throws if the target is already cleared.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvArrowMore = Utils.findRequiredViewAsType(source, R.id.tvArrowMore, "field 'tvArrowMore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // itemGame and redMessagePoint are fetched without a cast, so their fields only need to accept
    // a plain View.
    target.itemGame = Utils.findRequiredView(source, R.id.itemGame, "field 'itemGame'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.redMessagePoint = Utils.findRequiredView(source, R.id.redMessagePoint, "field 'redMessagePoint'");
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views once the bindings are
    // released.
    target.checkbox = null;
    target.ivIcon = null;
    target.tvArrowMore = null;
    target.tvTitle = null;
    target.itemGame = null;
    target.tvContent = null;
    target.tvTime = null;
    target.redMessagePoint = null;
    target.llCode = null;
    target.tvCode = null;
  }
}
