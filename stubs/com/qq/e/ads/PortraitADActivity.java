// Stands in for the GDT ad SDK's portrait ad page (com.qq.e): shows no ad and closes.
package com.qq.e.ads;

import android.app.Activity;
import android.os.Bundle;

public class PortraitADActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once; the real GDT page shows the ad.
        finish();
    }
}
