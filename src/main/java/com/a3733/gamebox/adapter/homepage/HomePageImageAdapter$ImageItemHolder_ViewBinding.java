/*
 * Connects an ImageItemHolder's five view fields, two images and three texts, to child views of
 * its item layout by id and type, and clears them on unbind. If a view is missing or has the wrong
 * type, the lookup fails in the constructor, and the message names the quoted field.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class HomePageImageAdapter$ImageItemHolder_ViewBinding implements Unbinder {
  public HomePageImageAdapter.ImageItemHolder target;

  @UiThread
  public HomePageImageAdapter$ImageItemHolder_ViewBinding(HomePageImageAdapter.ImageItemHolder target, View source) {
    this.target = target;

    target.ivGameBigIcon = Utils.findRequiredViewAsType(source, R.id.ivGameBigIcon, "field 'ivGameBigIcon'", ImageView.class);
    target.ivGameSmallIcon = Utils.findRequiredViewAsType(source, R.id.ivGameSmallIcon, "field 'ivGameSmallIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvGameInfo = Utils.findRequiredViewAsType(source, R.id.tvGameInfo, "field 'tvGameInfo'", TextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tvGameTime, "field 'tvGameTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageImageAdapter.ImageItemHolder target = this.target;
    // unbind can run only once. The target is set to null before the fields are cleared, so a
    // repeated call throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameBigIcon = null;
    target.ivGameSmallIcon = null;
    target.tvGameName = null;
    target.tvGameInfo = null;
    target.tvGameTime = null;
  }
}
