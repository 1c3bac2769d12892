/*
 * Each switch is set from UserManager2's stored value before its listener is attached. After that,
 * every change writes the new value back under that switch's key.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.widget.CompoundButton;

import manager.UserManager2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.SettingItem;

/**
 * The app's own switches: whether videos play by themselves on WiFi and on mobile data. The
 * video lists read them through UserManager2.isAutoPlay and isMobileAutoPlay.
 */
public class AppSettingsActivity extends BaseActivity {

    /**
     * Keys passed to UserManager2.putBoolean, one for each switch.
     */
    public static final String KEY_AUTO_PLAY = "auto_play";
    public static final String KEY_MOBILE_AUTO_PLAY = "mobile_auto_play";

    SettingItem itemAutoPlay;
    SettingItem itemMobileAutoPlay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_settings;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.app_settings));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemAutoPlay = findViewById(R.id.itemAutoPlay);
        itemMobileAutoPlay = findViewById(R.id.itemMobileAutoPlay);

        // The checked state is set before the listener is attached, so loading it does not trigger
        // a write.
        itemAutoPlay.getSwitchRight().setChecked(UserManager2.getInstance().isAutoPlay());
        itemAutoPlay.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once; there is no separate save step.
                UserManager2.getInstance().putBoolean(KEY_AUTO_PLAY, isChecked);
            }
        });

        // The mobile-data switch follows the same order as the one above.
        itemMobileAutoPlay.getSwitchRight().setChecked(UserManager2.getInstance().isMobileAutoPlay());
        itemMobileAutoPlay.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserManager2.getInstance().putBoolean(KEY_MOBILE_AUTO_PLAY, isChecked);
            }
        });
    }
}
