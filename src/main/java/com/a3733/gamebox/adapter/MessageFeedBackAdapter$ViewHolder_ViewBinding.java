/*
 * Wires the six view fields of a feedback list item holder to the views with matching ids in the
 * inflated item view, and clears them again on unbind. The constructor runs with the holder and
 * its root view before onBind reads any field. unbind nulls each field and the stored target, so
 * calling it a second time throws IllegalStateException.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MessageFeedBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MessageFeedBackAdapter.ViewHolder target;

  @UiThread
  public MessageFeedBackAdapter$ViewHolder_ViewBinding(MessageFeedBackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, so a layout change that drops an id fails when the holder is created rather than
    // later in onBind.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // The two row containers are bound as plain View because onBind only changes their visibility.
    target.llGameName = Utils.findRequiredView(source, R.id.llGameName, "field 'llGameName'");
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.llOfficialReply = Utils.findRequiredView(source, R.id.llOfficialReply, "field 'llOfficialReply'");
    target.tvOfficialReply = Utils.findRequiredViewAsType(source, R.id.tvOfficialReply, "field 'tvOfficialReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFeedBackAdapter.ViewHolder target = this.target;
    // Clearing target first makes this the marker for a finished unbind; the check turns a
    // repeated unbind into an immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.llGameName = null;
    target.tvGameName = null;
    target.tvExplain = null;
    target.llOfficialReply = null;
    target.tvOfficialReply = null;
  }
}
