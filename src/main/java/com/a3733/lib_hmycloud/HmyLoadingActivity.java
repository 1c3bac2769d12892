/*
 * Shows a black full-screen wait screen, built in code without a layout, with a spinner and the
 * current game's name. It then asks the shared HmyCloudManager to start streaming.
 */
package com.a3733.lib_hmycloud;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.luhaoming.libraries.base.BasicActivity;

import hmy.cloud.HmyCloudManager;

public class HmyLoadingActivity extends BasicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        root.addView(new ProgressBar(this));
        TextView tvTip = new TextView(this);
        tvTip.setTextColor(Color.WHITE);
        // With no game info held, the tip is left empty instead of calling getName on null.
        tvTip.setText(HmyCloudManager.getInstance().getGameInfo() == null ? ""
                : HmyCloudManager.getInstance().getGameInfo().getName());
        root.addView(tvTip);
        setContentView(root);
        // The session waits on this screen for streaming to be confirmed; status 102 then opens the game.
        HmyCloudManager.getInstance().startStreaming2();
    }
}
