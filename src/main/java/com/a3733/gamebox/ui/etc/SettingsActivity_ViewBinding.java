/*
 * Binds the settings activity's root layout and its setting rows by id, and sends taps on sixteen
 * views to the activity's one onClick, which tells them apart by the view it gets. Fifteen of
 * those views are also stored in activity fields; the personal data row only gets a listener. Each
 * clickable view is kept in a field here as well, so unbind can drop the listeners once the
 * activity's fields are null. unbind may run once; a second call throws.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.SettingItem;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks bindings already released.
   */
  public SettingsActivity target;

  /**
   * One field per clickable view, used only so unbind can detach the listeners.
   */
  public View itemAccountSafeView;
  public View itemAppManagerView;
  public View itemClearDownloadDirView;
  public View itemClearCacheView;
  public View itemDisclaimerView;
  public View itemLicenseView;
  public View itemUserAgreementView;
  public View itemPrivacyView;
  public View itemCheckUpdateView;
  public View itemAboutUsView;
  public View btnLogoutView;
  public View itemAppPermissionView;
  public View itemAppSettingView;
  public View itemCustodyView;
  public View itemThirdPartSdkListView;
  public View itemPersonalDataView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the decor view as the lookup root, so the activity must have set its content view
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // One local holds each clickable view in turn: it is found once, cast for the activity field,
    // saved for unbind, then given its listener.
    View view;
    // Display only: no listener, so this view has no kept-view field.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.itemAccountSafe, "field 'itemAccountSafe' and method 'onClick'");
    // castView throws if the view with this id is not a SettingItem, so the layout and the field
    // type must match.
    target.itemAccountSafe = Utils.castView(view, R.id.itemAccountSafe, "field 'itemAccountSafe'", SettingItem.class);
    itemAccountSafeView = view;
    // Debouncing means a quick double tap on a row calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemAppManager, "field 'itemAppManager' and method 'onClick'");
    target.itemAppManager = Utils.castView(view, R.id.itemAppManager, "field 'itemAppManager'", SettingItem.class);
    itemAppManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemClearDownloadDir, "field 'itemClearDownloadDir' and method 'onClick'");
    target.itemClearDownloadDir = Utils.castView(view, R.id.itemClearDownloadDir, "field 'itemClearDownloadDir'", SettingItem.class);
    itemClearDownloadDirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemClearCache, "field 'itemClearCache' and method 'onClick'");
    target.itemClearCache = Utils.castView(view, R.id.itemClearCache, "field 'itemClearCache'", SettingItem.class);
    itemClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemDisclaimer, "field 'itemDisclaimer' and method 'onClick'");
    target.itemDisclaimer = Utils.castView(view, R.id.itemDisclaimer, "field 'itemDisclaimer'", SettingItem.class);
    itemDisclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemLicense, "field 'itemLicense' and method 'onClick'");
    target.itemLicense = Utils.castView(view, R.id.itemLicense, "field 'itemLicense'", SettingItem.class);
    itemLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemUserAgreement, "field 'itemUserAgreement' and method 'onClick'");
    target.itemUserAgreement = Utils.castView(view, R.id.itemUserAgreement, "field 'itemUserAgreement'", SettingItem.class);
    itemUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemPrivacy, "field 'itemPrivacy' and method 'onClick'");
    target.itemPrivacy = Utils.castView(view, R.id.itemPrivacy, "field 'itemPrivacy'", SettingItem.class);
    itemPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemCheckUpdate, "field 'itemCheckUpdate' and method 'onClick'");
    target.itemCheckUpdate = Utils.castView(view, R.id.itemCheckUpdate, "field 'itemCheckUpdate'", SettingItem.class);
    itemCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemAboutUs, "field 'itemAboutUs' and method 'onClick'");
    target.itemAboutUs = Utils.castView(view, R.id.itemAboutUs, "field 'itemAboutUs'", SettingItem.class);
    itemAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
    // Stored as a plain View, so the logout button gets no cast and no type check.
    target.btnLogout = view;
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemAppPermission, "field 'itemAppPermission' and method 'onClick'");
    target.itemAppPermission = Utils.castView(view, R.id.itemAppPermission, "field 'itemAppPermission'", SettingItem.class);
    itemAppPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemAppSetting, "field 'itemAppSetting' and method 'onClick'");
    target.itemAppSetting = Utils.castView(view, R.id.itemAppSetting, "field 'itemAppSetting'", SettingItem.class);
    itemAppSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemCustody, "field 'itemCustody' and method 'onClick'");
    target.itemCustody = Utils.castView(view, R.id.itemCustody, "field 'itemCustody'", SettingItem.class);
    itemCustodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemThirdPartSdkList, "field 'itemThirdPartSdkList' and method 'onClick'");
    target.itemThirdPartSdkList = Utils.castView(view, R.id.itemThirdPartSdkList, "field 'itemThirdPartSdkList'", SettingItem.class);
    itemThirdPartSdkListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message names only the method because no activity field takes this view; the view is
    // still required, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.itemPersonalData, "method 'onClick'");
    itemPersonalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any later unbind fails at the check above.
    this.target = null;

    // Activity fields are cleared in the order they were bound; the personal data row has no field
    // to clear.
    target.rootLayout = null;
    target.itemAccountSafe = null;
    target.itemAppManager = null;
    target.itemClearDownloadDir = null;
    target.itemClearCache = null;
    target.itemDisclaimer = null;
    target.itemLicense = null;
    target.itemUserAgreement = null;
    target.itemPrivacy = null;
    target.itemCheckUpdate = null;
    target.itemAboutUs = null;
    target.btnLogout = null;
    target.itemAppPermission = null;
    target.itemAppSetting = null;
    target.itemCustody = null;
    target.itemThirdPartSdkList = null;

    // Each kept view loses its listener so a late tap no longer reaches the activity, and then the
    // reference is dropped.
    itemAccountSafeView.setOnClickListener(null);
    itemAccountSafeView = null;
    itemAppManagerView.setOnClickListener(null);
    itemAppManagerView = null;
    itemClearDownloadDirView.setOnClickListener(null);
    itemClearDownloadDirView = null;
    itemClearCacheView.setOnClickListener(null);
    itemClearCacheView = null;
    itemDisclaimerView.setOnClickListener(null);
    itemDisclaimerView = null;
    itemLicenseView.setOnClickListener(null);
    itemLicenseView = null;
    itemUserAgreementView.setOnClickListener(null);
    itemUserAgreementView = null;
    itemPrivacyView.setOnClickListener(null);
    itemPrivacyView = null;
    itemCheckUpdateView.setOnClickListener(null);
    itemCheckUpdateView = null;
    itemAboutUsView.setOnClickListener(null);
    itemAboutUsView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    itemAppPermissionView.setOnClickListener(null);
    itemAppPermissionView = null;
    itemAppSettingView.setOnClickListener(null);
    itemAppSettingView = null;
    itemCustodyView.setOnClickListener(null);
    itemCustodyView = null;
    itemThirdPartSdkListView.setOnClickListener(null);
    itemThirdPartSdkListView = null;
    // This listener is the only link to the personal data row, so removing it is the whole cleanup
    // for that view.
    itemPersonalDataView.setOnClickListener(null);
    itemPersonalDataView = null;
  }
}
