/*
 * Binds ModGameListActivity's annotated view fields to the views with matching ids and clears them
 * again. The one-argument constructor searches the window's decor view. Each lookup throws if its
 * view is missing or has the wrong type. unbind sets the target and every field to null, and a
 * second call throws. The activity's null checks on emptyLayout in its API callbacks depend on
 * this clearing.
 */
package com.a3733.gamebox.ui.index.mod;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GameSizeFilterLayout;

public class ModGameListActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  public ModGameListActivity target;

  @UiThread
  public ModGameListActivity_ViewBinding(ModGameListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModGameListActivity_ViewBinding(ModGameListActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the exception thrown when this lookup fails.
    target.tvUploadResource = Utils.findRequiredViewAsType(source, R.id.tvUploadResource, "field 'tvUploadResource'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.llSize, "field 'llSize'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.sizeFilter = Utils.findRequiredViewAsType(source, R.id.sizeFilter, "field 'sizeFilter'", GameSizeFilterLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModGameListActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, late callbacks on the activity that check emptyLayout for null see the views as
    // gone.
    target.tvUploadResource = null;
    target.radioGroup = null;
    target.tvSize = null;
    target.ivArrow = null;
    target.llSize = null;
    target.emptyLayout = null;
    target.viewPager = null;
    target.content = null;
    target.sizeFilter = null;
    target.rootView = null;
  }
}
