/*
 * Checks, with the base class's server and signed-in user, that the bind-phone screen reached from
 * account security asks for its verification code, and that submitting a phone with no code marks
 * the code field with an error, sends no bind request and leaves the screen open.
 */
package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Binding a phone from account security: both fields say what they want; a missing code is refused before anything is sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindPhoneActivityTest extends WelfareScreenTest {

    @Test
    public void missingCodeIsRefused() throws Exception {
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        // Tapping the bind-phone row should start BindPhoneActivity; next fails if any other
        // activity was started.
        safe.itemBindPhone.performClick();
        BindPhoneActivity bind = next(safe, BindPhoneActivity.class);
        assertEquals(bind.getString(R.string.please_enter_the_verification_code), bind.etSecurityCode.getHint().toString());
        report(bind, "BindPhoneActivity");

        bind.etPhone.setText("13800000000");
        bind.findViewById(R.id.btnOk).performClick();
        // Runs the work posted on the main looper, so any reaction to the tap has happened before
        // the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bind.etSecurityCode.getError() != null);
        assertFalse(requests.toString(), sent(ApiEndpoints2.bindPhone));
        assertFalse(bind.isFinishing());
    }
}
