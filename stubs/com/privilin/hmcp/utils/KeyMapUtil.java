// Stands in for the cloud-play SDK's (com.privilin.hmcp) key map: Android key codes to PC (USB HID usage) key codes.
package com.privilin.hmcp.utils;

import android.util.SparseIntArray;
import android.view.KeyEvent;

public class KeyMapUtil {

    private static final SparseIntArray MAP = new SparseIntArray();

    static {
        for (int i = 0; i < 26; i++) MAP.put(KeyEvent.KEYCODE_A + i, 0x04 + i);
        for (int i = 1; i <= 9; i++) MAP.put(KeyEvent.KEYCODE_0 + i, 0x1E + i - 1);
        MAP.put(KeyEvent.KEYCODE_0, 0x27);
        MAP.put(KeyEvent.KEYCODE_ENTER, 0x28);
        MAP.put(KeyEvent.KEYCODE_ESCAPE, 0x29);
        MAP.put(KeyEvent.KEYCODE_DEL, 0x2A);
        MAP.put(KeyEvent.KEYCODE_TAB, 0x2B);
        MAP.put(KeyEvent.KEYCODE_SPACE, 0x2C);
        MAP.put(KeyEvent.KEYCODE_MINUS, 0x2D);
        MAP.put(KeyEvent.KEYCODE_EQUALS, 0x2E);
        MAP.put(KeyEvent.KEYCODE_LEFT_BRACKET, 0x2F);
        MAP.put(KeyEvent.KEYCODE_RIGHT_BRACKET, 0x30);
        MAP.put(KeyEvent.KEYCODE_BACKSLASH, 0x31);
        MAP.put(KeyEvent.KEYCODE_SEMICOLON, 0x33);
        MAP.put(KeyEvent.KEYCODE_APOSTROPHE, 0x34);
        MAP.put(KeyEvent.KEYCODE_GRAVE, 0x35);
        MAP.put(KeyEvent.KEYCODE_COMMA, 0x36);
        MAP.put(KeyEvent.KEYCODE_PERIOD, 0x37);
        MAP.put(KeyEvent.KEYCODE_SLASH, 0x38);
        MAP.put(KeyEvent.KEYCODE_DPAD_RIGHT, 0x4F);
        MAP.put(KeyEvent.KEYCODE_DPAD_LEFT, 0x50);
        MAP.put(KeyEvent.KEYCODE_DPAD_DOWN, 0x51);
        MAP.put(KeyEvent.KEYCODE_DPAD_UP, 0x52);
    }

    /**
     * Returns the PC key code, or -1 when the key has none.
     */
    public static int androidKeyCode2PASSKey(int keyCode) {
        return MAP.get(keyCode, -1);
    }
}
