// Stands in for the cloud-play SDK's (com.privilin.hmcp) hidden input field: an EditText that reports raw key presses.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.privilin.hmcp.utils.HmIMEManager;

public class HmcpHideEditText extends AppCompatEditText {

    public interface OnHmKeyListener {
        boolean onKeyDown(int keyCode, KeyEvent event);

        boolean onKeyUp(int keyCode, KeyEvent event);
    }

    private OnHmKeyListener onHmKeyListener;
    private HmIMEManager.HmKeyBoardListener keyBoardListener;

    public HmcpHideEditText(Context context) {
        super(context);
    }

    public void setOnHmKeyListener(OnHmKeyListener listener) {
        this.onHmKeyListener = listener;
    }

    public void setKeyBoardListener(HmIMEManager.HmKeyBoardListener listener) {
        this.keyBoardListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onHmKeyListener != null && onHmKeyListener.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onHmKeyListener != null && onHmKeyListener.onKeyUp(keyCode, event)) return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyBoardListener != null) {
            keyBoardListener.onKeyBoardStateChanged(false);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void release() {
        onHmKeyListener = null;
        keyBoardListener = null;
    }
}
