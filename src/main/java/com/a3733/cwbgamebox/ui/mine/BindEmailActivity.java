/*
 * Opens the parent bind screen with canSkip set to true and needPassword returning false. As a
 * result, only the email and its code are entered and sent, and both back and the close icon work.
 * Companion.start forwards to the static start.
 */
package com.a3733.cwbgamebox.ui.mine;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

/** Binds an email to the account with its code: the email part of ForceBindEmailAndPasswordActivity, closable. */
public class BindEmailActivity extends ForceBindEmailAndPasswordActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context) {
        Intent intent = new Intent(context, BindEmailActivity.class);
        intent.putExtra("canSkip", true);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public boolean needPassword() {
        return false;
    }

    public static final class Companion {

        public void start(Context context) {
            BindEmailActivity.start(context);
        }
    }
}
