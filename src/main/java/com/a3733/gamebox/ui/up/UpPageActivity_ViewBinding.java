/*
 * Assigns the avatar, nickname, IP and follow views of an UpPageActivity by id from a root view,
 * by default the window's decor view, and nulls them on unbind; a missing id throws during
 * binding.
 */
package com.a3733.gamebox.ui.up;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

/**
 * @ClassName UpPageActivity_ViewBinding
 */
public class UpPageActivity_ViewBinding implements Unbinder {

  /**
   * Cleared on the first unbind, so a second unbind throws rather than run twice.
   */
  public UpPageActivity target;

  @UiThread
  public UpPageActivity_ViewBinding(UpPageActivity target) {
    // The decor view covers the whole window, so the content layout must be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpPageActivity_ViewBinding(UpPageActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tvIp, "field 'tvIp'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvIp = null;
    target.tvFocus = null;
  }
}
