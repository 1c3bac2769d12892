/*
 * Web page screen that opens the invite-register page from ApiEndpoints2.FloatBoxUrls whenever no
 * URL came with the intent.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.text.TextUtils;

import util.ActivityNavigator;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.ui.etc.WebViewActivity;

public class InviteFriendsActivity extends WebViewActivity {

    public static void start(Context context) {
        ActivityNavigator.start(context, InviteFriendsActivity.class);
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        // The base class reads the intent first; a null or empty url is then replaced by the
        // invite page.
        if (TextUtils.isEmpty(url)) {
            url = ApiEndpoints2.FloatBoxUrls.inviteRegisterUrl();
        }
    }
}
