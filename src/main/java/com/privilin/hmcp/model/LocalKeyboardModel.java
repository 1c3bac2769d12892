/*
 * Bridges an Android soft keyboard to a remote session. A transparent, off-screen edit view
 * receives the input, and its text changes, key presses and editor actions become key events or
 * "textIM:" and "IME:" strings passed to the listener given to init. Remote commands enter through
 * handleImeOrder. StartIM clears the view, sets its input type, enter action and key listener from
 * colon-separated fields, then shows the keyboard through the shared IME manager. stopIM hides the
 * keyboard. init must run first, because most methods use the view without a null check.
 */
package com.privilin.hmcp.model;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.privilin.hmcp.beans.GamePlatformType;
import com.privilin.hmcp.beans.IMEListMessage;
import com.privilin.hmcp.beans.IMESwitchMessage;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.listeners.LocalKeyboardModelListener;
import com.privilin.hmcp.utils.HmIMEManager;
import com.privilin.hmcp.utils.KeyMapUtil;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.widgets.HmcpHideEditText;

import org.json.JSONObject;

public class LocalKeyboardModel {

    private static final String TAG = "LocalKeyboardModel";


    /**
     * Values accepted by changeState. Any value other than STATE_SHOW hides the view with GONE.
     */
    public static final int STATE_HIDE = 0;
    public static final int STATE_SHOW = 1;

    /**
     * Action names paired with numeric key codes. The _FLAG strings below are used as the action
     * instead when a key is sent by its Android name.
     */
    private final String KEYBOARD_DOWN = "keyDown";
    private final String KEYBOARD_UP = "keyUp";

    private final String KEYBOARD_DOWN_FLAG = "1";
    private final String KEYBOARD_UP_FLAG = "0";


    /**
     * Character set installed by setInternalDigits for the number and phone input types. setDigits
     * can replace it, but never with an empty string.
     */
    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private String digits = DIGITS;


    /**
     * Reset on each StartIM and set only when that command carries a parseable enter-key action
     * code. While it is non-null, named editor actions are forwarded as "IME:" text.
     */
    private ImeActionListener imeActionListener;
    /**
     * Main-looper handler, used to delay the retyped character after a replacement.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final HmIMEManager mHmIMEManager;
    private HmcpHideEditText mHideView;
    private LocalKeyboardModelListener listener;

    //是否监听删除事件
    private boolean isDelListen = true;

    /**
     * 输入改变监听器
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            LogUtils.e(TAG, "键盘 EditText监听 onTextChanged:" + charSequence + "; start:" + start + "; before:" + before + "; count:" + count);
            // Net size change. When autocomplete turns "he" into "hello", start is 0, before is 2
            // and count is 5, so changeCharCnt is 3 and the subsequence below runs from index 2 to
            // 5, giving "llo".
            int changeCharCnt = count - before;

            try {
                if (changeCharCnt > 0) {
                    //无论是什么输入型号都应该处理文字
                    CharSequence sadd = charSequence.subSequence(start + before, start + count);
                    LogUtils.i(TAG, "键盘 新增文字：" + sadd);

                    // A newline is not sent as text; it becomes a press and release of code 13.
                    if (TextUtils.equals(sadd, "\n")) {
                        LogUtils.i(TAG, "键盘 新增回车");
                        //换行直接发送回车点击
                        sendKeyboardEvent(KEYBOARD_DOWN, 13);
                        sendKeyboardEvent(KEYBOARD_UP, 13);
                        //后面不需要再发送文字( 换行是单独处理)
                        return;
                    }

                    sendTextContent("textIM:" + sadd);
                }


                // Only one press of code 8 is sent per callback, however many characters were
                // removed. Nothing is sent while a hardware delete key is held, since the key
                // callbacks forward that press, or while the manager reports the keyboard hidden.
                if (changeCharCnt < 0 && isDelListen && mHmIMEManager.isShowInput()) {
                    LogUtils.i(TAG, "键盘监听文字减少，发送删除键");
                    sendKeyboardEvent(KEYBOARD_DOWN, 8);
                    sendKeyboardEvent(KEYBOARD_UP, 8);
                }

                // Equal-length replacement, such as "a" becoming "b" (before 1, count 1). A delete
                // is sent now, and the last character of the whole text is sent 50 ms later so
                // that it arrives after the delete.
                if (changeCharCnt == 0 && count > 0) {
                    // 文字被替换：先删除再延后发送末尾字符
                    sendKeyboardEvent(KEYBOARD_DOWN, 8);
                    sendKeyboardEvent(KEYBOARD_UP, 8);
                    char sadd = charSequence.toString().charAt(charSequence.length() - 1);
                    LogUtils.e(TAG, "键盘 EditText监听 ; sadd:" + sadd);
                    mHandler.postDelayed(() -> {
                        sendTextContent("textIM:" + sadd);
                    }, 50);
                }
            } catch (Exception e) {
                // Any index error from the subsequence arithmetic is logged, and that change is
                // not sent.
                LogUtils.e(TAG, "键盘文本监听错误 数组可能越界");
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Back, home and menu are left to the session view, so both key callbacks return false for
     * them without sending anything.
     */
    private boolean interceptKey(int androidKeyCode) {
        return androidKeyCode == KeyEvent.KEYCODE_BACK ||
                androidKeyCode == KeyEvent.KEYCODE_HOME ||
                androidKeyCode == KeyEvent.KEYCODE_MENU;
    }

    private void sendKeyboardEvent(String action, int androidKeyCode) {
        if (listener != null) {
            listener.onKeyboardEvent(action, androidKeyCode);
        }
    }

    private void sendKeyboardEvent(String action, String keyCode) {
        if (listener != null) {
            listener.onKeyboardEvent(action, keyCode);
        }
    }

    private void sendTextContent(String text) {
        if (listener != null) {
            listener.onSendText(text);
        }
    }

    /**
     * Replaces the key listener with one that consumes no keys and only reports the given input
     * type.
     */
    private void setDefaultDigits(int inputType) {
        mHideView.setKeyListener(new HmKeyListener(inputType));
    }

    private void setImeOptions(int imeOptions) {
        if (mHideView == null) {
            return;
        }
        mHideView.setImeOptions(imeOptions);
    }

    private void setInputType(int inputType) {
        if (mHideView == null) {
            return;
        }
        mHideView.setInputType(inputType);
    }

    /**
     * Key listener that declines every key event, so none are consumed here. Its only job is to
     * report the input type given to the constructor.
     */
    public static class HmKeyListener implements KeyListener {

        private final int inputType;

        public HmKeyListener(int inputType) {
            this.inputType = inputType;
        }

        @Override
        public int getInputType() {
            return inputType;
        }

        @Override
        public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
            return false;
        }

        @Override
        public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
            return false;
        }

        @Override
        public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
            return false;
        }

        @Override
        public void clearMetaKeyState(View view, Editable editable, int i) {

        }
    }

    /**
     * An empty set is ignored, which keeps whatever key listener is already installed.
     */
    private void setInternalDigits(String digits) {
        if (TextUtils.isEmpty(digits)) {
            return;
        }
        mHideView.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    public LocalKeyboardModel() {
        mHmIMEManager = HmIMEManager.getInstance();
    }

    /**
     * On the X86 platform only the manager gets the listener. Other platforms also attach it to
     * the hidden view, which must already exist from init.
     */
    public void setHmKeyBoardListener(GamePlatformType gamePlatformType, HmIMEManager.HmKeyBoardListener listener) {
        mHmIMEManager.setKeyBoardListener(listener);
        if (gamePlatformType != GamePlatformType.X86) {
            mHideView.setKeyBoardListener(listener);
        }

    }

    public void setAttachContext(Activity context) {
        if (context == null) {
            return;
        }
        mHmIMEManager.setAttachContext(context);
    }

    public boolean isShowInput() {
        return mHmIMEManager.isShowInput();
    }

    public void setDigits(String digits) {
        if (TextUtils.isEmpty(digits)) {
            // do nothing
            return;
        }
        this.digits = digits;
    }

    /**
     * Builds the hidden edit view. Zero text color, a transparent background and an x of -300 keep
     * it off screen, while focusability lets it receive IME input. NO_EXTRACT_UI stops the
     * keyboard from opening its full-screen editor. Call before bind.
     */
    public void init(Context context, LocalKeyboardModelListener listener) {
        LogUtils.i(TAG, "init");
        this.listener = listener;
        mHideView = new HmcpHideEditText(context);
        mHideView.setTextColor(0);
        mHideView.setBackgroundColor(0x00000000);
        mHideView.setX(-300);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(200, 100);
        mHideView.setLayoutParams(layoutParams);
        mHideView.setFocusable(true);
        mHideView.setFocusableInTouchMode(true);
        mHideView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        mHideView.setOnHmKeyListener(new HmcpHideEditText.OnHmKeyListener() {

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {

                //发送给会话区处理的跳过 这里只用来处理小键盘的事件
                if (interceptKey(keyCode)) {
                    return false;
                }


                // Only delete and enter are forwarded from the key callbacks; other keys send
                // nothing from here.
                if (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        // Stays false until key up, so the text watcher does not send a second
                        // delete for the same press.
                        isDelListen = false;
                    }


                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        sendKeyboardEvent(KEYBOARD_DOWN, 13);
                        return false;
                    }

                    // A zero result means the key has no mapping, so its Android key name is sent
                    // with the "1" flag instead.
                    int keyCodeValue = KeyMapUtil.androidKeyCode2PASSKey(keyCode);
                    if (keyCodeValue != 0) {
                        sendKeyboardEvent(KEYBOARD_DOWN, keyCodeValue);
                    } else {
                        sendKeyboardEvent(KEYBOARD_DOWN_FLAG, KeyEvent.keyCodeToString(event.getKeyCode()));
                    }
                }
                // Returning false leaves the event unconsumed, so the edit view still processes
                // it.
                return false;
            }

            @Override
            public boolean onKeyUp(int keyCode, KeyEvent event) {

                //发送给会话区处理的跳过 这里只用来处理小键盘的事件
                if (interceptKey(keyCode)) {
                    return false;
                }


                if (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_ENTER) {

                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        // Re-enables the watcher's delete forwarding once the key is released.
                        isDelListen = true;
                    }

                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        sendKeyboardEvent(KEYBOARD_UP, 13);
                        return false;
                    }

                    int keyCodeValue = KeyMapUtil.androidKeyCode2PASSKey(keyCode);
                    if (keyCodeValue != 0) {
                        sendKeyboardEvent(KEYBOARD_UP, keyCodeValue);
                    } else {
                        // Unmapped keys are released by name with the "0" flag, mirroring the
                        // key-down path.
                        sendKeyboardEvent(KEYBOARD_UP_FLAG, KeyEvent.keyCodeToString(event.getKeyCode()));
                    }
                }
                return false;
            }
        });
        mHideView.addTextChangedListener(textWatcher);
        mHideView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                LogUtils.e(TAG, "键盘onKey onEditorAction:actionId:" + actionId + ", KeyEvent = " + event);
                String idTypeName = "";
                // Only the seven listed actions produce a name. Any other id leaves the name
                // empty, so no "IME:" command is built.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_NONE:
                        idTypeName = "IME_ACTION_NONE";
                        break;
                    case EditorInfo.IME_ACTION_GO:
                        idTypeName = "IME_ACTION_GO";
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        idTypeName = "IME_ACTION_SEARCH";
                        break;
                    case EditorInfo.IME_ACTION_SEND:
                        idTypeName = "IME_ACTION_SEND";
                        break;
                    case EditorInfo.IME_ACTION_NEXT:
                        idTypeName = "IME_ACTION_NEXT";
                        break;
                    case EditorInfo.IME_ACTION_DONE:
                        idTypeName = "IME_ACTION_DONE";
                        break;
                    case EditorInfo.IME_ACTION_PREVIOUS:
                        idTypeName = "IME_ACTION_PREVIOUS";
                        break;
                    default:
                        // do nothing
                }

                String orderCommand = null;

                if (!TextUtils.isEmpty(idTypeName)) {
                    orderCommand = "IME:" + idTypeName;
                }

                if (imeActionListener != null && !TextUtils.isEmpty(orderCommand)) {
                    LogUtils.i(TAG, "send action id order: " + orderCommand);
                    imeActionListener.onImeAction(orderCommand);
                }

                // Actions that arrive with a key event return false and never synthesize code 13
                // here.
                if (event != null) {
                    LogUtils.e(TAG, "键盘onKey onEditorAction:" + event.getKeyCode());
                    return false;
                }

                // A named action with a relay was already sent as an "IME:" command, so a 13 press
                // and release is synthesized only for unnamed actions or when no relay is set.
                if (TextUtils.isEmpty(orderCommand) || imeActionListener == null) { // 输入型号不为空的时候就不需要发送回车了
                    sendKeyboardEvent(KEYBOARD_DOWN, 13);
                    sendKeyboardEvent(KEYBOARD_UP, 13);
                }

                // True marks the editor action as handled.
                return true;
            }
        });
    }

    public void requestFocus() {
        mHideView.requestFocus();
    }

    /**
     * Adds the hidden view to the parent and always returns true.
     */
    public boolean bind(ViewGroup parent) {
        parent.addView(mHideView);
        return true;
    }

    public void showInput() {
        mHmIMEManager.showInput(mHideView);
    }

    /**
     * Makes the view INVISIBLE, which keeps its layout space, whereas changeState hides it with
     * GONE.
     */
    public void hideInput() {
        if (mHmIMEManager != null) {
            mHmIMEManager.hideInput();
        }
        if (mHideView != null) {
            mHideView.setVisibility(View.INVISIBLE);
        }
    }

    public void changeState(@IntRange(from = STATE_HIDE, to = STATE_SHOW) int state) {
        mHideView.setVisibility(state == STATE_SHOW ? View.VISIBLE : View.GONE);
    }

    /**
     * Delete forwarding is switched off during the clear, so emptying the field does not send a
     * delete to the remote side.
     */
    public void clearText() {

        isDelListen = false;

        if (mHideView != null) {
            mHideView.getText().clear();
        }

        isDelListen = true;
    }

    public void release() {
        mHideView.release();
    }

    public IMESwitchMessage toIMESwitchBean(JSONObject jsonObject) {
        return mHmIMEManager.toIMESwitchBean(jsonObject);
    }

    public IMEListMessage toIMEListBean(JSONObject jsonObject) {
        return mHmIMEManager.toIMEListBean(jsonObject);
    }

    /**
     * 处理键盘指令
     *
     * @param keyboardCommand keyboardCommand
     */
    public boolean handleImeOrder(String keyboardCommand) {
        // Returns true for StartIM and stopIM commands and false for anything else, so the caller
        // can handle other commands itself.
        LogUtils.i(TAG, "键盘指令:" + keyboardCommand);
        boolean isImeOrder = true;

        if (keyboardCommand.startsWith("IME:StartIM")) {
            changeState(STATE_SHOW);
            // The watcher is detached while clearing, so the removed text is not reported as
            // deletions.
            mHideView.removeTextChangedListener(textWatcher);
            mHideView.getText().clear();
            mHideView.addTextChangedListener(textWatcher);
            try {
                // Fields are colon-separated. For "IME:StartIM:x:1:0:6", index 3 is the type "1",
                // index 4 the orientation "0" (landscape) and index 5 the enter action "6". At
                // least five fields are needed to read the type and orientation.
                String[] split = keyboardCommand.split(":");
                if (split.length > 4) {
                    String keyboard_type = split[3];
                    String orientation = split[4];
                    if (!TextUtils.isEmpty(orientation)) {
                        // Only "0" and "3" are mapped; any other orientation value leaves the
                        // orientation unchanged.
                        if (TextUtils.equals(orientation, "0")) {
                            if (listener != null) {
                                listener.onScreenOrientationForKeyboard(ScreenOrientation.LANDSCAPE);
                            }
                        } else if (TextUtils.equals(orientation, "3")) {
                            if (listener != null) {
                                listener.onScreenOrientationForKeyboard(ScreenOrientation.PORTRAIT);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(keyboard_type)) {
                        LogUtils.i(TAG, "原 键盘类型:" + keyboard_type);
                        LogUtils.i(TAG, "键盘方向:" + orientation);

                        // A non-numeric type throws to the outer catch, which skips showing the
                        // keyboard.
                        int inputType = Integer.parseInt(keyboard_type);

                        //去掉密码键盘
                        if ((inputType & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                            inputType = inputType ^ InputType.TYPE_TEXT_VARIATION_PASSWORD;
                        } else if ((inputType & InputType.TYPE_NUMBER_VARIATION_PASSWORD) == InputType.TYPE_NUMBER_VARIATION_PASSWORD) {
                            inputType = inputType ^ InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                        } else if ((inputType & InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                            inputType = inputType ^ InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                        } else if ((inputType & InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                            inputType = inputType ^ InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
                        }

                        //类型为0时默认为文本
                        if (inputType == 0) {
                            inputType = InputType.TYPE_CLASS_TEXT; // 默认为文本
                        }

                        LogUtils.i(TAG, "去掉安全密码键盘后 键盘类型:" + inputType);

                        CountlyUtil.recordEvent("12701", "input type: " + inputType);


                        // Cleared each time so that an enter action from an earlier StartIM does
                        // not carry over. A bad action code leaves it null and is logged.
                        imeActionListener = null;
                        if (split.length > 5) {
                            String eventCode = split[5]; // 软键盘回车键的动作码
                            if (!TextUtils.isEmpty(eventCode)) {
                                try {
                                    // 设置回车键动作事件
                                    setImeOptions(Integer.parseInt(eventCode) | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                                    imeActionListener = (orderMsg) -> {
                                        sendTextContent(orderMsg);
                                    };
                                } catch (NumberFormatException e) {
                                    LogUtils.e(TAG, "set ime options error");
                                }
                            }
                        }

                        // 设置输入框类型
                        setInputType(inputType);

                        // Trace: type 1 has neither bit, so the declining key listener is
                        // installed. Type 18 has bit 2 set and type 3 has both bits, so both take
                        // the internal digit set.
                        final boolean hasNumberFlag =
                                (inputType == 2 || (inputType & 2) == 2);
                        final boolean hasPhoneFlag =
                                (inputType == 3 || (inputType & 3) == 3);

                        // 数字和电话键盘使用内部字符集，其他使用默认键盘
                        if (!hasNumberFlag && !hasPhoneFlag) {
                            setDefaultDigits(inputType);
                        } else {
                            LogUtils.i(TAG, "键盘 设置digits = " + digits + ", hasNumberFlag = " + hasNumberFlag + ", hasPhoneFlag = " + hasPhoneFlag);
                            setInternalDigits(digits);
                        }
                    } else {
                        //没有类型时默认为文本
                        setDefaultDigits(InputType.TYPE_CLASS_TEXT);
                    }
                } else {
                    //指令格式错误时默认为文本
                    setDefaultDigits(InputType.TYPE_CLASS_TEXT);
                    LogUtils.e(TAG, "键盘指令错误 StartIM command Error");
                }

                // Checked before showInput, so the height percent is sent only when the keyboard
                // was already showing.
                if (isShowInput()) {
                    if (listener != null) {
                        listener.onSendKeyboardHeightPercent();
                    }
                }

                showInput();
                if (listener != null) {
                    listener.onCallbackLocalKeyboardShow();
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, "开启键盘命令异常:" + keyboardCommand);
            }
        } else if (keyboardCommand.startsWith("stopIM")) {
            // The keyboard is hidden only if the hidden view holds focus, but onInputHide is sent
            // in every case.
            if (mHideView != null && mHideView.isFocused()) {
                mHmIMEManager.hideInput();
                mHideView.setVisibility(View.INVISIBLE);
            } else if (mHideView != null) {
                LogUtils.e(HmIMEManager.TAG, "focused:" + mHideView.isFocused());
            }

            if (listener != null) {
                listener.onInputHide();
            }
        } else {
            isImeOrder = false;
        }

        return isImeOrder;
    }

    public interface ImeActionListener {
        void onImeAction(String orderCommand);
    }
}
