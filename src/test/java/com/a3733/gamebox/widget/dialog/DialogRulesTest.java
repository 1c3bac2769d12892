/*
 * Shows VoiceCodeDialog on a fresh activity, taps a button found by its visible text, and records
 * which listener callbacks ran. Each test expects exactly one recorded call, so choosing voice or
 * SMS must not also report a cancel, and the cancel button reports only cancel.
 */
package com.a3733.gamebox.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogRulesTest {

    /**
     * Depth-first search of the view tree returning the first TextView whose text equals the given
     * string, or null when none matches.
     */
    private static TextView findText(View view, String text) {
        // contentEquals compares characters, so a styled CharSequence still matches plain text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each call builds its own activity, dialog and call list, so two calls in one test share no
     * state.
     */
    private List<String> showVoiceDialogAndTap(String button) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        VoiceCodeDialog dialog = new VoiceCodeDialog(activity).setOnVoiceCodeDialogListener(
                new VoiceCodeDialog.OnVoiceCodeDialogListener() {
                    @Override
                    public void onVoiceCode() {
                        calls.add("voice");
                    }

                    @Override
                    public void onSmsCode() {
                        calls.add("sms");
                    }

                    @Override
                    public void cancel() {
                        calls.add("cancel");
                    }
                });
        dialog.show();
        findText(dialog.getWindow().getDecorView(), button).performClick();
        // Running queued main-looper work lets callbacks posted by the click or dismissal reach
        // the list before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return calls;
    }

    @Test
    public void choiceReachesListenerOnceWithoutCancel() {
        // Exactly one entry each: a choice must not be followed by a cancel callback.
        assertEquals(List.of("voice"), showVoiceDialogAndTap("语音验证码"));
        assertEquals(List.of("sms"), showVoiceDialogAndTap("短信验证码"));
    }

    @Test
    public void closingWithoutChoiceIsACancel() {
        assertEquals(List.of("cancel"), showVoiceDialogAndTap("取消"));
    }
}
