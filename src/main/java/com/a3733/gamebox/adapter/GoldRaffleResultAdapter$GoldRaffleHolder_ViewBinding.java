/*
 * Connects a GoldRaffleHolder to its item view. The constructor finds the result image and text
 * views by id, checks that each has the expected type, and stores them in the holder's fields;
 * unbind clears them again. Construction throws when either view is missing, and unbind works only
 * once.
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

public class GoldRaffleResultAdapter$GoldRaffleHolder_ViewBinding implements Unbinder {
  public GoldRaffleResultAdapter.GoldRaffleHolder target;

  @UiThread
  public GoldRaffleResultAdapter$GoldRaffleHolder_ViewBinding(GoldRaffleResultAdapter.GoldRaffleHolder target,
      View source) {
    this.target = target;

    target.ivGoldResultImage = Utils.findRequiredViewAsType(source, R.id.ivGoldResultImage, "field 'ivGoldResultImage'", ImageView.class);
    target.tvGoldResultText = Utils.findRequiredViewAsType(source, R.id.tvGoldResultText, "field 'tvGoldResultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldRaffleResultAdapter.GoldRaffleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail the null check above.
    this.target = null;

    target.ivGoldResultImage = null;
    target.tvGoldResultText = null;
  }
}
