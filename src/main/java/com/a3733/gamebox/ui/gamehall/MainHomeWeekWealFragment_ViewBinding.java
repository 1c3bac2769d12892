/*
 * Connects the weekly welfare fragment's eight layout views to its fields, and later disconnects
 * them. The constructor looks up each view by id under source and assigns it, cast to the field's
 * type. unbind nulls all eight fields again. The binding has to be built once and unbound once: a
 * second unbind throws. After unbind, those fields are null, which the fragment's alpha method
 * checks for.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MainHomeWeekWealFragment_ViewBinding implements Unbinder {
  public MainHomeWeekWealFragment target;

  @UiThread
  public MainHomeWeekWealFragment_ViewBinding(MainHomeWeekWealFragment target, View source) {
    // The fragment is kept so that unbind knows whose fields to clear.
    this.target = target;

    // Every lookup here is required, so the layout must contain all eight ids with these view
    // types.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ScrollView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rvTop, "field 'rvTop'", RelativeLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.rvWeekDay = Utils.findRequiredViewAsType(source, R.id.rvWeekDay, "field 'rvWeekDay'", RecyclerView.class);
    target.rvWeal = Utils.findRequiredViewAsType(source, R.id.rvWeal, "field 'rvWeal'", RecyclerView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeWeekWealFragment target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind call takes the exception path above.
    this.target = null;

    target.swipeRefreshLayout = null;
    // Nulling rootLayout and rvTop makes setMainHeaderViewAlpha return early from then on.
    target.rootLayout = null;
    target.rvTop = null;
    target.ivTop = null;
    target.rvWeekDay = null;
    target.rvWeal = null;
    target.tvExplain = null;
    target.tvTitle = null;
  }
}
