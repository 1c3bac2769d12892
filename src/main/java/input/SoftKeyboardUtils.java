/*
 * Hides the soft keyboard for a view, doing nothing when the view is null.
 */
package input;

import android.view.View;

import util.KeyboardUtils;

public class SoftKeyboardUtils {

    public static void hide(View view) {
        if (view != null) {
            KeyboardUtils.hideKeyboard(view.getContext(), view);
        }
    }
}
