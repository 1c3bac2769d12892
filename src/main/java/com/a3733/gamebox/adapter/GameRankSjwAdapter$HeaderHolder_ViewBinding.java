/*
 * Looks up each view of the ranking header row by id in a source view and stores it into a
 * GameRankSjwAdapter.HeaderHolder, then clears those fields again on unbind. The constructor fills
 * all fields at once, so a missing id or a view of the wrong class fails during construction
 * rather than later in onBind. Unbind must follow construction and works only once: it nulls the
 * holder reference first, and a second call finds null and throws IllegalStateException instead of
 * clearing an already cleared holder.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public class GameRankSjwAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so null here is the sign that the bindings
   * are already cleared.
   */
  public GameRankSjwAdapter.HeaderHolder holder;

  @UiThread
  public GameRankSjwAdapter$HeaderHolder_ViewBinding(GameRankSjwAdapter.HeaderHolder holder,
      View source) {
    this.holder = holder;

    // The quoted field name is used only to describe the failure if R.id.ivBackground is missing
    // from source or is not an ImageView.
    holder.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    holder.tvRankName = Utils.findRequiredViewAsType(source, R.id.tvRankName, "field 'tvRankName'", TextView.class);
    // layoutTop is declared as a plain View, so only presence is checked and no class cast is
    // needed.
    holder.layoutTop = Utils.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'");
    holder.ivTop1 = Utils.findRequiredViewAsType(source, R.id.ivTop1, "field 'ivTop1'", ImageView.class);
    holder.ivTop2 = Utils.findRequiredViewAsType(source, R.id.ivTop2, "field 'ivTop2'", ImageView.class);
    holder.ivTop3 = Utils.findRequiredViewAsType(source, R.id.ivTop3, "field 'ivTop3'", ImageView.class);
    holder.tvDownCount1 = Utils.findRequiredViewAsType(source, R.id.tvDownCount1, "field 'tvDownCount1'", TextView.class);
    holder.tvDownCount2 = Utils.findRequiredViewAsType(source, R.id.tvDownCount2, "field 'tvDownCount2'", TextView.class);
    holder.tvDownCount3 = Utils.findRequiredViewAsType(source, R.id.tvDownCount3, "field 'tvDownCount3'", TextView.class);
    // The three download buttons must be DownloadButton instances, because onBind calls init on
    // them with a game.
    holder.btnDownload1 = Utils.findRequiredViewAsType(source, R.id.btnDownload1, "field 'btnDownload1'", DownloadButton.class);
    holder.btnDownload2 = Utils.findRequiredViewAsType(source, R.id.btnDownload2, "field 'btnDownload2'", DownloadButton.class);
    holder.btnDownload3 = Utils.findRequiredViewAsType(source, R.id.btnDownload3, "field 'btnDownload3'", DownloadButton.class);
    holder.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    holder.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    holder.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankSjwAdapter.HeaderHolder holder = this.holder;
    // Reading into a local and nulling this.holder before clearing the fields makes a repeated
    // unbind fail loudly here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Dropping every view reference lets the header layout be released while the holder object
    // itself may still be held elsewhere.
    holder.ivBackground = null;
    holder.tvRankName = null;
    holder.layoutTop = null;
    holder.ivTop1 = null;
    holder.ivTop2 = null;
    holder.ivTop3 = null;
    holder.tvDownCount1 = null;
    holder.tvDownCount2 = null;
    holder.tvDownCount3 = null;
    holder.btnDownload1 = null;
    holder.btnDownload2 = null;
    holder.btnDownload3 = null;
    holder.tvTitle1 = null;
    holder.tvTitle2 = null;
    holder.tvTitle3 = null;
  }
}
