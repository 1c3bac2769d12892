/*
 * Builds the settings screen, which shows account, storage, legal and update entries and routes
 * each tap to a screen, web page or action. initToolbar keeps the toolbar so initView can theme
 * it. initView then decides which rows and the logout button are visible and fills the size and
 * version labels. onClick dispatches on the view id after a fast-click guard. Account rows first
 * require login, clearing cache or downloads and logging out ask for confirmation, and legal rows
 * open H5 pages in the web view. A completed logout posts events on RxBus and closes the screen.
 */
package com.a3733.gamebox.ui.etc;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.adpopup.ContactHelper2;
import app.adpopup.ItemVisibilityHelper;

import app.api.ApiEndpoints2;

import util.ActivityNavigator;
import app.adpopup.AppUtils;
import util.CacheUtils;
import util.ClickUtils;
import util.DialogUtils;
import util.LoadingDialogUtil;

import bus.RxBus;

import analytics.Analytics;
import manager.AppSettings;
import b7.UpdateChecker;
import manager.UserManager;
import manager.UserManager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.download.DownloadManager;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.SettingItem;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    /**
     * Not bound by ButterKnife; initToolbar assigns it and initView reads it.
     */
    public Toolbar toolbar;
    @BindView(R.id.itemAccountSafe)
    SettingItem itemAccountSafe;
    @BindView(R.id.itemAppManager)
    SettingItem itemAppManager;
    @BindView(R.id.itemClearDownloadDir)
    SettingItem itemClearDownloadDir;
    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;
    @BindView(R.id.itemDisclaimer)
    SettingItem itemDisclaimer;
    @BindView(R.id.itemLicense)
    SettingItem itemLicense;
    @BindView(R.id.itemUserAgreement)
    SettingItem itemUserAgreement;
    @BindView(R.id.itemPrivacy)
    SettingItem itemPrivacy;
    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;
    @BindView(R.id.itemAboutUs)
    SettingItem itemAboutUs;
    @BindView(R.id.btnLogout)
    View btnLogout;
    @BindView(R.id.itemAppPermission)
    SettingItem itemAppPermission;
    @BindView(R.id.itemAppSetting)
    SettingItem itemAppSetting;
    @BindView(R.id.itemCustody)
    SettingItem itemCustody;
    @BindView(R.id.itemThirdPartSdkList)
    SettingItem itemThirdPartSdkList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.setting);
        // Stored because initView dereferences this field, which stays null until this method has
        // run.
        this.toolbar = toolbar;
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView needs both the bound views and the stored toolbar, so it runs after the base
        // setup.
        initView();
    }

    public final void initView() {
        // The light theme switches to a black back arrow, a white toolbar and root with a black
        // title, and dark status bar icons.
        if (AppSettings.getInstance().isLightTheme()) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_black_arrow);
            toolbar.setBackgroundColor(0xffffffff);
            toolbar.setTitleTextColor(0xff000000);
            rootLayout.setBackgroundColor(0xffffffff);
            ActivityNavigator.setLightStatusBar(activity, true);
        }

        // The app manager and download-folder clearing rows share one visibility value. Both are
        // shown only when the user type is not 2 and the download restriction is 0. For example,
        // type 1 with restriction 0 shows both, and any restriction other than 0 hides both.
        int visible = View.GONE;
        if (UserManager2.getInstance().getType() != 2 && AppSettings.getInstance().getDownloadRestriction() == 0) {
            visible = View.VISIBLE;
        }
        itemAppManager.setVisibility(visible);

        int legalVisible = View.GONE;
        // The disclaimer, license and custody rows follow the settings flag here.
        // ItemVisibilityHelper receives them again at the end of initView, so its result is
        // applied last.
        if (AppSettings.getInstance().isShowLegalItems()) {
            legalVisible = View.VISIBLE;
        }
        itemDisclaimer.setVisibility(legalVisible);
        itemLicense.setVisibility(legalVisible);
        itemCustody.setVisibility(legalVisible);

        itemClearDownloadDir.setVisibility(visible);
        // Size labels are computed when the screen is built and refreshed only after a clear
        // action.
        itemClearDownloadDir.getTvRight().setText(CacheUtils.getDownloadDirSize(activity));

        itemClearCache.getTvRight().setText(CacheUtils.getCacheSize(activity));
        itemCheckUpdate.getTvRight().setText(String.format(getString(R.string.current_version1), AppUtils.getVersionName(activity)));

        itemClearCache.setRightText(CacheUtils.getCacheSize(activity));

        // visible is reused: from here on it tracks the login state and applies only to the logout
        // button.
        visible = View.GONE;
        if (UserManager.getInstance().isLoggedIn()) {
            visible = View.VISIBLE;
        }
        btnLogout.setVisibility(visible);

        ItemVisibilityHelper.updateItems(activity, itemDisclaimer, itemLicense, itemCustody,
                itemUserAgreement, itemPrivacy);
    }

    @OnClick({R.id.itemAccountSafe, R.id.itemAppManager, R.id.itemClearDownloadDir,
            R.id.itemDisclaimer, R.id.itemUserAgreement, R.id.itemPrivacy,
            R.id.itemLicense, R.id.itemAboutUs, R.id.btnLogout,
            R.id.itemAppPermission, R.id.itemClearCache, R.id.itemAppSetting,
            R.id.itemCustody, R.id.itemThirdPartSdkList, R.id.itemCheckUpdate,
            R.id.itemPersonalData})
    public void onClick(View view) {
        // Ignores a tap the click utility flags as too fast.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.itemAccountSafe: {
                // Without a login, the login screen is opened for a result and this tap ends here.
                if (!ensureLoggedIn(true)) return;

                ActivityNavigator.start(activity, AccountSafeActivity.class);
                break;
            }

            case R.id.itemPersonalData: {
                if (!ensureLoggedIn(true)) return;

                ActivityNavigator.start(activity, MyProfileActivity.class);
                break;
            }

            case R.id.itemAppManager: {
                AppManagerActivity.start(activity, 0);
                break;
            }

            case R.id.itemAppSetting: {
                ActivityNavigator.start(activity, AppSettingsActivity.class);
                break;
            }

            case R.id.itemAboutUs: {
                ActivityNavigator.start(activity, AboutUsActivity.class);
                break;
            }


            case R.id.itemClearCache: {
                // After confirmation, clearing runs between showing and dismissing the loading
                // dialog. ContactHelper2 is cleared together with the cache, and the size label is
                // re-read to show the new value.
                DialogUtils.showConfirm(activity, getString(R.string.ok_to_clear_the_cache), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoadingDialogUtil.show(activity);
                        CacheUtils.clearCache(activity);
                        ContactHelper2.clear();
                        itemClearCache.getTvRight().setText(CacheUtils.getCacheSize(activity));
                        LoadingDialogUtil.dismiss();
                    }
                });
                break;
            }

            case R.id.itemClearDownloadDir: {
                DialogUtils.showConfirm(activity, getString(R.string.are_you_sure_to_clear_the_download_directory), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoadingDialogUtil.show(activity);
                        // Download records are cleared through DownloadManager before the
                        // directory itself is emptied, then the size label is refreshed.
                        DownloadManager.getInstance().clearAll(false);
                        CacheUtils.clearDownloadDir(activity);
                        itemClearDownloadDir.getTvRight().setText(CacheUtils.getDownloadDirSize(activity));
                        LoadingDialogUtil.dismiss();
                    }
                });
                break;
            }

            case R.id.itemAppPermission: {
                // Opens the system app-details page for this package, where its permissions are
                // managed.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                break;
            }

            case R.id.itemDisclaimer: {
                WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.disclaimerUrl());
                break;
            }

            case R.id.itemCustody: {
                WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.custodyUrl());
                break;
            }

            case R.id.itemLicense: {
                WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.licenseUrl());
                break;
            }

            case R.id.itemUserAgreement: {
                WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.agreementUrl());
                break;
            }

            case R.id.itemPrivacy: {
                WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.privacyUrl());
                break;
            }

            case R.id.itemThirdPartSdkList: {
                WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.thirdSdkUrl());
                break;
            }


            case R.id.itemCheckUpdate:
                // Each tap creates a fresh UpdateChecker to run the check.
                new UpdateChecker(activity).check();
                break;

            case R.id.btnLogout:
                DialogUtils.showConfirm(activity, getString(R.string.logout), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The analytics event is sent before logout is requested.
                        Analytics.getInstance().onEvent(activity, "logout");
                        UserManager.getInstance().logout(new UserManager.LogoutCallback() {
                            @Override
                            public void onLogout() {
                                // Once logout completes, three string events and a LogoutEvent are
                                // posted on RxBus for subscribers elsewhere, and finishing the
                                // activity comes last.
                                RxBus.getDefault().post("float_image_certification_hide");
                                RxBus.getDefault().post("float_image_first_coupon_show");
                                RxBus.getDefault().post("float_image_user_regression_hide");

                                RxBus.getDefault().post(new LogoutEvent());
                                finish();
                            }
                        });


                    }
                });
                break;
        }

    }

    /**
     * Returns the current login state unchanged. When the user is not logged in and isLogin is
     * true, it also launches login for a result. Callers stop on false, so the target screen opens
     * only for a user who is already logged in.
     */
    public final boolean ensureLoggedIn(boolean isLogin) {
        boolean isLoggedIn = UserManager.getInstance().isLoggedIn();
        if (!isLoggedIn && isLogin) {
            LoginActivity.startForResult(activity);
        }
        return isLoggedIn;
    }

}
