/*
 * Shows two tabs, installed apps and local install packages, for picking a resource to upload, and
 * returns the pick to the caller as an activity result. Both fragments share one listener. A pick
 * from either tab puts the name, path and icon path into the result intent under the keys below,
 * sets RESULT_OK and closes the screen. Both tabs are added before setupViewPager runs.
 */
package com.a3733.gamebox.ui.up;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.up.tab.UpChooseApkFragment;
import com.a3733.gamebox.ui.up.tab.UpChooseAppFragment;

/**
 * 上传-添加资源
 * @ClassName UpChooseAppActivity
 */
public class UpChooseAppActivity extends BaseTabActivity {

    /**
     * Result intent extra keys; callers read the chosen app name, file path and icon path with
     * them.
     */
    public static final String SELECTED_APP_NAME = "selected_app_name";
    public static final String SELECTED_APP_PATH = "selected_app_path";
    public static final String SELECTED_APP_ICON_PATH = "selected_app_icon_path";

    public static void startForResult(Activity activity, int requestCode) {
        ActivityNavigator.startForResult(activity, UpChooseAppActivity.class, requestCode);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_up_choose_app;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("添加资源");
        setupNavigation();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UpChooseAppFragment appFragment = UpChooseAppFragment.newInstance();
        // This single listener serves both tabs, so both return the same three extras; leaving
        // without a pick sets no result here.
        OnItemSelectedListener onItemSelectedListener = (path, appIconPath, appName) -> {
            Intent intent = new Intent();
            intent.putExtra(SELECTED_APP_NAME, appName);
            intent.putExtra(SELECTED_APP_PATH, path);
            intent.putExtra(SELECTED_APP_ICON_PATH, appIconPath);
            setResult(RESULT_OK, intent);
            finish();
        };
        appFragment.setOnItemSelectedListener(onItemSelectedListener);
        tabAdapter.addItem(appFragment, "本地应用");

        UpChooseApkFragment apkFragment = UpChooseApkFragment.newInstance();
        apkFragment.setOnItemSelectedListener(onItemSelectedListener);
        tabAdapter.addItem(apkFragment, "本地安装包");
        setupViewPager();
    }


    public interface OnItemSelectedListener {

        void onItemSelected(String path, String appIconPath, String appName);
    }
}
