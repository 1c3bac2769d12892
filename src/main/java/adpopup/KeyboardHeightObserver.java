/*
 * Narrows the keyboard height provider to a listener type of its own, which the constructor hands
 * straight to the provider unchanged.
 */
package adpopup;

import android.app.Activity;

import keyboard.KeyboardHeightProvider;

/** The keyboard watcher of the comment screens. */
public class KeyboardHeightObserver extends KeyboardHeightProvider {

    public interface OnKeyboardChangeListener extends KeyboardHeightListener {
    }

    public KeyboardHeightObserver(Activity activity, OnKeyboardChangeListener listener) {
        super(activity, listener);
    }
}
