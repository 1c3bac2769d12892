// Stands in for the cloud-play SDK's (com.privilin.hmcp) soft keyboard manager: shows and hides the system input method.
package com.privilin.hmcp.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.privilin.hmcp.beans.IMEListMessage;
import com.privilin.hmcp.beans.IMESwitchMessage;

import org.json.JSONObject;

public class HmIMEManager {

    public static final String TAG = "HmIMEManager";

    public interface HmKeyBoardListener {
        void onKeyBoardStateChanged(boolean show);
    }

    private static final HmIMEManager INSTANCE = new HmIMEManager();

    private Context context;
    private HmKeyBoardListener listener;
    private View inputView;
    private boolean showInput;

    public static HmIMEManager getInstance() {
        return INSTANCE;
    }

    public void setAttachContext(Context context) {
        this.context = context;
    }

    public void setKeyBoardListener(HmKeyBoardListener listener) {
        this.listener = listener;
    }

    public boolean isShowInput() {
        return showInput;
    }

    public void showInput(View view) {
        inputView = view;
        InputMethodManager imm = imm(view.getContext());
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        showInput = true;
        if (listener != null) listener.onKeyBoardStateChanged(true);
    }

    public void hideInput() {
        View view = inputView;
        Context ctx = view != null ? view.getContext() : context;
        InputMethodManager imm = ctx == null ? null : imm(ctx);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        showInput = false;
        if (listener != null) listener.onKeyBoardStateChanged(false);
    }

    public IMESwitchMessage toIMESwitchBean(JSONObject json) {
        return IMESwitchMessage.fromJson(json);
    }

    public IMEListMessage toIMEListBean(JSONObject json) {
        return IMEListMessage.fromJson(json);
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
