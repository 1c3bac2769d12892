/*
 * Inserts the installed version name, read through AppUtils.getVersionName, into the
 * current_version1 string on create.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.widget.TextView;

import app.adpopup.AppUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * The app's logo, name and the version installed.
 */
public class AboutUsActivity extends BaseActivity {

    TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.about_us));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvVersion = findViewById(R.id.tvVersion);
        // current_version1 must hold one format placeholder that takes the version name string.
        tvVersion.setText(String.format(getString(R.string.current_version1), AppUtils.getVersionName(this)));
    }
}
