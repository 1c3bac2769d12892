// Stands in for the one-key sign-in SDK's auth page (com.mobile.auth.gatewayauth): never opened, since the stand-in reports the device unsupported.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;

public class LoginAuthActivity extends Activity {

    private String mVendorProtocol = "";
    private String mVendorClick = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes before showing anything.
        finish();
    }
}
