/*
 * Connects MainServerFagment to its inflated view. The constructor looks up each required id in
 * the source view, casts it to the field's type and stores it in the fragment. It also attaches
 * debouncing click listeners that forward to the fragment's onClick. The three clickable views are
 * kept in fields so unbind can later detach their listeners. unbind nulls everything it set and
 * may run only once.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.google.android.material.tabs.TabLayout;

public class MainServerFagment_ViewBinding implements Unbinder {
  public MainServerFagment target;

  public View downloadBadgeRoot;

  public View searchButton;

  public View qrCodeButton;

  @UiThread
  public MainServerFagment_ViewBinding(final MainServerFagment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The download badge is both a field and a click target, so it is looked up once and then
    // cast. The description text appears in the exception if the id is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.downloadBadgeView, "field 'downloadBadgeView' and method 'onClick'");
    target.downloadBadgeView = Utils.castView(view, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
    downloadBadgeRoot = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread's next
    // turn. It then hands the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTopBarBg = Utils.findRequiredViewAsType(source, R.id.ivTopBarBg, "field 'ivTopBarBg'", ImageView.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQrCode, "method 'onClick'");
    qrCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainServerFagment target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.downloadBadgeView = null;
    target.ivTopBarBg = null;
    target.topContainer = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    downloadBadgeRoot.setOnClickListener(null);
    downloadBadgeRoot = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
    qrCodeButton.setOnClickListener(null);
    qrCodeButton = null;
  }
}
