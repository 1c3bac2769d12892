/*
 * Binds the detail screen's four views. The one-argument constructor uses the activity window's
 * decor view as the root and hands off to the two-argument one, which does the required,
 * type-checked lookups by id. `unbind` nulls the fields and the stored target.
 */
package com.a3733.gamebox.tab.fragment.infomation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public class InfoMethodDetailActivity_ViewBinding implements Unbinder {
  public InfoMethodDetailActivity target;

  @UiThread
  public InfoMethodDetailActivity_ViewBinding(InfoMethodDetailActivity target) {
    // The decor view is the top of the activity's view tree, so every id in the layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoMethodDetailActivity_ViewBinding(InfoMethodDetailActivity target, View source) {
    this.target = target;

    target.ivTitlePic = Utils.findRequiredViewAsType(source, R.id.ivTitlePic, "field 'ivTitlePic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoMethodDetailActivity target = this.target;
    // A null target means `unbind` already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitlePic = null;
    target.tvTitle = null;
    target.downloadButton = null;
    target.header = null;
  }
}
