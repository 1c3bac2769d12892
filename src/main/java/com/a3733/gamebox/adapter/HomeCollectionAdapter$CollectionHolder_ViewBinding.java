/*
 * Binds the seven view fields of a collection row holder to views found by id in an inflated row,
 * and nulls them again on unbind. The constructor looks up each view by id and expected class and
 * throws if a view is missing or of the wrong type. unbind may run only once: it nulls the target
 * first, so a second call throws instead of touching the holder again.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class HomeCollectionAdapter$CollectionHolder_ViewBinding implements Unbinder {
  public HomeCollectionAdapter.CollectionHolder target;

  @UiThread
  public HomeCollectionAdapter$CollectionHolder_ViewBinding(
      HomeCollectionAdapter.CollectionHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.cvThumb = Utils.findRequiredViewAsType(source, R.id.cvThumb, "field 'cvThumb'", CardView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.rvGames = Utils.findRequiredViewAsType(source, R.id.rvGames, "field 'rvGames'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCollectionAdapter.CollectionHolder target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.cvThumb = null;
    target.ivThumb = null;
    target.rvGames = null;
  }
}
