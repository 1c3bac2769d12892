/*
 * Binds BtnCardListFragment's views: the constructor looks up four views by id in the source view,
 * assigns them to the fragment's fields, and resolves two colors from the source's context. unbind
 * sets the four view fields and its own target to null, so a second call throws
 * IllegalStateException. The color fields are not reset.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;
import cn.luhaoming.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.R;

public class BtnCardListFragment_ViewBinding implements Unbinder {
  public BtnCardListFragment target;

  @UiThread
  public BtnCardListFragment_ViewBinding(BtnCardListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.tvHotGiftTitle = Utils.findRequiredViewAsType(source, R.id.tvHotGiftTitle, "field 'tvHotGiftTitle'", TextView.class);
    target.layoutHotGift = Utils.findRequiredView(source, R.id.layoutHotGift, "field 'layoutHotGift'");

    Context context = source.getContext();
    target.colorPrimaryDark = ContextCompat.getColor(context, R.color.colorPrimaryDark);
    target.colorControlActivated = ContextCompat.getColor(context, R.color.colorControlActivated);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtnCardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind call fail.
    this.target = null;

    target.convenientBanner = null;
    target.header = null;
    target.tvHotGiftTitle = null;
    target.layoutHotGift = null;
  }
}
