/*
 * Checks that pressing back on the comment form opens a confirmation dialog instead of closing,
 * with its title and both button texts, and that tapping the stay button closes the dialog while
 * the form remains open.
 */
package com.a3733.gamebox.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.user.PostCommentNewActivity;

/** Back on the comment form asks first (a CommonDialog); 继续评价 keeps the form open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonDialogTest extends WelfareScreenTest {

    @Test
    public void backOnTheCommentFormAsksFirst() throws Exception {
        // Starts the form from the base class's host activity; next then builds the activity that
        // was started.
        PostCommentNewActivity.start(host, "5", "com.star.sea", 4);
        PostCommentNewActivity form = next(host, PostCommentNewActivity.class);
        form.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        report(ask.getWindow(), "CommonDialog");
        assertEquals("确定退出评价吗？", ((TextView) ask.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("退出评价", ((TextView) ask.findViewById(R.id.btnCancel)).getText().toString());
        TextView stay = ask.findViewById(R.id.btnCommit);
        assertEquals("继续评价", stay.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        stay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Staying dismisses the dialog and leaves the form not finishing.
        assertFalse(ask.isShowing());
        assertFalse(form.isFinishing());
    }
}
