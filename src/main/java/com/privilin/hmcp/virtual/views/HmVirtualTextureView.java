/*
 * Turns virtual gamepad, keyboard and mouse input into callbacks on a DataListener. Stick buttons
 * are tracked in a map of code to pressed state, and each press or release reports the bitwise OR
 * of every pressed code as one value. Keys named LT, RT, L2 or R2 skip that mask and are reported
 * by name, rocker offsets are forwarded only for codes 4 and 5, and keyboard and mouse data pass
 * through unchanged. All output is dropped while no listener is set.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.util.AttributeSet;

import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HmVirtualTextureView extends HmBaseVirtualTextureView {

    private DataListener mListener;

    public HmVirtualTextureView(Context context) {
        super(context);
    }

    public HmVirtualTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HmVirtualTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Its key set is fixed in init and serves as the list of accepted stick codes; a code missing
     * from the map is logged and ignored.
     */
    private HashMap<Integer, Boolean> stickKeyMaps;

    @Override
    public void init() {
        super.init();
        stickKeyMaps = new HashMap<>();
        //方向键
        stickKeyMaps.put(1, false);
        stickKeyMaps.put(2, false);
        stickKeyMaps.put(4, false);
        stickKeyMaps.put(8, false);
        stickKeyMaps.put(5, false);
        stickKeyMaps.put(6, false);
        stickKeyMaps.put(10, false);
        stickKeyMaps.put(9, false);
        //手柄按键
        stickKeyMaps.put(16, false);
        stickKeyMaps.put(32, false);
        stickKeyMaps.put(64, false);
        stickKeyMaps.put(128, false);
        stickKeyMaps.put(256, false);
        stickKeyMaps.put(512, false);
        stickKeyMaps.put(4096, false);
        stickKeyMaps.put(8192, false);
        stickKeyMaps.put(16384, false);
        stickKeyMaps.put(32768, false);
    }

    /**
     * Action 0 marks a press and any other action marks a release.
     */
    @Override
    public void receiveStickData(int action, HmVirtualViewBean.KeysDTO key) {
        //LT/RT 扳机键单独上报
        if ("LT".equals(key.getKey()) || "RT".equals(key.getKey()) || "L2".equals(key.getKey()) || "R2".equals(key.getKey())) {
            if (mListener != null) {
                mListener.onReceiveLTRTValue(action, key.getKey());
            }
            return;
        }
        //其他按键
        if (stickKeyMaps.get(key.getCode()) == null) {
            LogUtils.d(TAG, " send stick value error don't find = " + key.toString());
            return;
        }
        //如果是方向键 先清除所有方向
        if (isStickDirection(key.getCode())) {
            stickKeyMaps.put(1, false);
            stickKeyMaps.put(2, false);
            stickKeyMaps.put(4, false);
            stickKeyMaps.put(8, false);
            stickKeyMaps.put(5, false);
            stickKeyMaps.put(6, false);
            stickKeyMaps.put(10, false);
            stickKeyMaps.put(9, false);
        }
        if (action == 0) {
            stickKeyMaps.put(key.getCode(), true);
        } else {
            stickKeyMaps.put(key.getCode(), false);
        }

        //收到值之后 计算值
        int value = calcStickValue();

        LogUtils.d(TAG, " send stick value = 0x" + Integer.toHexString(value));
        if (mListener != null) {
            mListener.onReceiveStickBtnValue(value);
        }
    }

    @Override
    public void receiveStickRocker(int action, int keyCode, float offsetX, float offsetY) {
        // Only codes 4 and 5 are forwarded, with the offsets passed on unchanged; any other code
        // is logged and dropped.
        if (keyCode == 4 || keyCode == 5) {
            if (mListener != null) {
                mListener.onReceiveStickRockerValue(offsetX, offsetY, keyCode);
            }
        } else {
            LogUtils.e(TAG, "receiveStickRocker error  非手柄数据");
        }
    }

    @Override
    public void receiveKeyBoardData(int action, HmVirtualViewBean.KeysDTO key, int keyValue) {
        if (mListener != null) {
            mListener.onReceiveKeyboardBtnValue(key.getCode(), action, keyValue);
        }
    }

    @Override
    public void receiveMouseData(int keyValue, int x, int y, GSSDK.OneInputOPData.InputOP inputOP) {
        if (mListener != null) {
            mListener.onReceiveMouseValue(keyValue, x, y, inputOP);
        }
    }

    /**
     * HashMap iteration order does not matter because OR is order-independent; with nothing
     * pressed the result is 0.
     */
    private int calcStickValue() {
        int value = 0;
        Set<Map.Entry<Integer, Boolean>> entries = stickKeyMaps.entrySet();
        for (Map.Entry<Integer, Boolean> entry : entries) {
            if (entry.getValue()) {
                value |= entry.getKey();
            }
        }
        return value;
    }

    /**
     * Checks the same eight codes that the first block of init and the clearing step in
     * receiveStickData use.
     */
    private boolean isStickDirection(int keyCode) {
        if (keyCode == 6 ||
                keyCode == 5 ||
                keyCode == 10 ||
                keyCode == 9 ||
                keyCode == 4 ||
                keyCode == 1 ||
                keyCode == 2 ||
                keyCode == 8) {
            return true;
        }
        return false;
    }


    public void setListener(DataListener dataListener) {
        this.mListener = dataListener;
    }

    public interface DataListener {
        /**
         * 方面组合键value值拿过去吧
         */
        void onReceiveStickBtnValue(int value);


        /**
         * 摇杆摇杆数据
         */
        void onReceiveStickRockerValue(float x, float y, int code);

        /**
         * LTRT的按下抬起
         *
         * @param action 按钮状态
         * @param key    按键名
         */
        void onReceiveLTRTValue(int action, String key);

        /**
         * key 直接上报到外层
         */
        void onReceiveKeyboardBtnValue(int keyCode, int action, int value);


        /**
         * 点击手势触发输入事件
         */
        void onReceiveMouseValue(int keyValue, int x, int y, GSSDK.OneInputOPData.InputOP inputOP);
    }

}
