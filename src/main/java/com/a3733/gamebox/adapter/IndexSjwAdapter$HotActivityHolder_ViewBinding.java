/*
 * Binds the activity carousel and its caption text to a hot-activity holder, and clears both in
 * unbind, which can run only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.R;

public class IndexSjwAdapter$HotActivityHolder_ViewBinding implements Unbinder {
  public IndexSjwAdapter.HotActivityHolder holder;

  @UiThread
  public IndexSjwAdapter$HotActivityHolder_ViewBinding(IndexSjwAdapter.HotActivityHolder holder,
      View source) {
    this.holder = holder;

    // The banner's generic type is not checked here; only the holder's field declares what page
    // data it carries.
    holder.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    // textView is the caption that the holder rewrites whenever the carousel selects a page.
    holder.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSjwAdapter.HotActivityHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.convenientBanner = null;
    holder.textView = null;
  }
}
