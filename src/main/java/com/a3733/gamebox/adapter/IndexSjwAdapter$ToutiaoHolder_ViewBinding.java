/*
 * Binds the headline image pager to its holder and releases it in unbind; a second unbind throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.ImagePager;

import com.a3733.gamebox.R;

public class IndexSjwAdapter$ToutiaoHolder_ViewBinding implements Unbinder {
  public IndexSjwAdapter.ToutiaoHolder holder;

  @UiThread
  public IndexSjwAdapter$ToutiaoHolder_ViewBinding(IndexSjwAdapter.ToutiaoHolder holder,
      View source) {
    this.holder = holder;

    // The pager must exist as an ImagePager because the holder installs its page adapter on it.
    holder.imagePager = Utils.findRequiredViewAsType(source, R.id.imagePager, "field 'imagePager'", ImagePager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSjwAdapter.ToutiaoHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imagePager = null;
  }
}
