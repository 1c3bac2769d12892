// Stands in for the Pangle ad SDK's portrait ad page (com.bytedance.sdk.openadsdk): shows no ad and closes.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;
import android.os.Bundle;

public class Stub_Standard_Portrait_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
