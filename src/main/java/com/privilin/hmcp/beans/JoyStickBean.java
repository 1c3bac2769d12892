/*
 * Holds the latest state of one game controller and folds Android input events into it: parseKey
 * sets button booleans from a KeyEvent, parseMotion reads hat, stick and trigger axes from a
 * MotionEvent, and getBtnValue packs the button booleans into an int bitmask. Each call overwrites
 * only the fields its event touches, so values persist across calls until a later event changes
 * them. D-pad key codes are taken only when SwitchControllerManager reports the event as from a
 * switch controller. Otherwise only the hat axes in parseMotion set the four directions.
 */
package com.privilin.hmcp.beans;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.privilin.hmcp.business.SwitchControllerManager;
import com.privilin.hmcp.utils.LogUtils;

import java.io.Serializable;

public class JoyStickBean implements Serializable {

    private static final String TAG = "JoyStickBean";

    private static final float MOTION_INVALID_VALUE = 0.004921628F;

    /**
     * Each flag is a distinct power of two so getBtnValue can OR them; bits 0 to 9 and 12 to 15
     * are used, and bits 10 and 11 stay free.
     */
    public static final int JOY_KEY_UP = 1 ;
    public static final int JOY_KEY_DOWN = 1 << 1 ;
    public static final int JOY_KEY_LEFT = 1 << 2 ;
    public static final int JOY_KEY_RIGHT = 1 << 3 ;
    public static final int JOY_KEY_START = 1 << 4 ;
    public static final int JOY_KEY_SELECT = 1 << 5 ;
    public static final int JOY_KEY_LS = 1 << 6 ;
    public static final int JOY_KEY_RS = 1 << 7 ;
    public static final int JOY_KEY_L1 = 1 << 8 ;
    public static final int JOY_KEY_R1 = 1 << 9 ;
    public static final int JOY_KEY_A = 1 << 12 ;
    public static final int JOY_KEY_B = 1 << 13 ;
    public static final int JOY_KEY_X = 1 << 14 ;
    public static final int JOY_KEY_Y = 1 << 15 ;

    /**
     * Within this class the id only appears in log messages and toString.
     */
    public int id;
    //key event 的按键信息
    boolean A, B, X, Y, L1, R1, LS, RS, START, SELECT, UP, DOWN, LEFT, RIGHT;

    //motion event 左右摇杆的轴值
    public float L_X, L_Y;
    public float R_X, R_Y;

    /**
     * Set either by the L2/R2 key codes in parseKey or by the trigger axes in parseMotion,
     * whichever ran last. Neither is part of the getBtnValue mask, so they must be read directly.
     */
    public boolean L2, R2;
    //motion event 左右扳机的轴值
    public float L2AxisValue, R2AxisValue;

    /**
     * 计算方向
     */
    private void calcDirection(float x, float y) {
        // All four directions are cleared first so that a centred hat (0,0) releases whatever
        // direction was held before.
        UP = false;
        DOWN = false;
        LEFT = false;
        RIGHT = false;
        if(x == 0 && y == 0) return;
        // Exactly one axis must be zero: (0,-1) gives UP, (0,1) DOWN, (-1,0) LEFT, (1,0) RIGHT,
        // following Android's hat convention where negative y is up.
        if (x == 0){
            if(y< 0){
                UP = true;
            }else{
                DOWN = true;
            }
        }else if(y == 0){
            if(x< 0 ){
                LEFT = true;
            }else{
                RIGHT = true;
            }
        }else{
            // A diagonal, both axes non-zero, leaves all four directions false and is only logged.
            LogUtils.e(TAG, "error value = " + x + ";"+y+";id="+id);
        }
    }

    private boolean isSwitchController(KeyEvent event) {
        // Delegates to the shared SwitchControllerManager instance and logs the answer on every
        // d-pad key.
        boolean switchController = SwitchControllerManager.getInstance().isSwitchController(event);
        LogUtils.d(TAG, "switch controller = " + switchController);
        return switchController;
    }

    /**
     * 校正为实际值
     *
     * @param flat 噪点值
     */
    private float reviseMotion(float value, float flat) {
        // Snaps the raw axis: |v| < 0.01 becomes 0, v <= -0.8 becomes -1, v >= 0.8 becomes 1,
        // anything else passes unchanged. For example 0.005 gives 0, 0.85 gives 1 and -0.5 stays
        // -0.5.
        if(Math.abs(value)<0.01){
            value = 0f;
        } else if(value <= -0.8f) {
            value = -1.0f;
        } else if (value >= 0.8f) {
            value = 1.0f;
        }
        return value;
    }

    public int getBtnValue(){
        // Example: with A and START held the result is (1<<12) | (1<<4) = 4096 + 16 = 4112. The
        // directions come from either parseKey or calcDirection, whichever wrote them last.
        int value = 0;
        if(A) value |= JOY_KEY_A;
        if(B) value |= JOY_KEY_B;
        if(X) value |= JOY_KEY_X;
        if(Y) value |= JOY_KEY_Y;
        if(L1) value |= JOY_KEY_L1;
        if(R1) value |= JOY_KEY_R1;
        if(LS) value |= JOY_KEY_LS;
        if(RS) value |= JOY_KEY_RS;
        if(START) value |= JOY_KEY_START;
        if(SELECT) value |= JOY_KEY_SELECT;
        if(UP) value |= JOY_KEY_UP;
        if(DOWN) value |= JOY_KEY_DOWN;
        if(LEFT) value |= JOY_KEY_LEFT;
        if(RIGHT) value |= JOY_KEY_RIGHT;
        return value;
    }

    /**
     * 解析KeyEvent
     */
    public boolean parseKey(KeyEvent evt) {
        LogUtils.d(TAG, "parseKey event:" + evt);
        // Returns true only for key codes this bean tracks. Each button is set true on ACTION_DOWN
        // and false on any other action, so ACTION_UP releases it.
        int keyCode = evt.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // For a d-pad key from a device that is not a switch controller, the method
                // returns false without touching state.
                if (isSwitchController(evt)) {
                    UP = evt.getAction() == KeyEvent.ACTION_DOWN;
                } else {
                    return false;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (isSwitchController(evt)) {
                    DOWN = evt.getAction() == KeyEvent.ACTION_DOWN;
                } else {
                    return false;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (isSwitchController(evt)) {
                    LEFT = evt.getAction() == KeyEvent.ACTION_DOWN;
                } else {
                    return false;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isSwitchController(evt)) {
                    RIGHT = evt.getAction() == KeyEvent.ACTION_DOWN;
                } else {
                    return false;
                }
                break;
            case KeyEvent.KEYCODE_BUTTON_A:
                A = evt.getAction() == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_B:
                B =evt.getAction() == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_X:
                X =evt.getAction() == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_Y:
                Y =evt.getAction() == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_L1:
                L1 =evt.getAction() == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_R1:
                R1 =evt.getAction() == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_L2:
                L2 =evt.getAction() == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_R2:
                R2 =evt.getAction() == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_THUMBL:
                LS =evt.getAction() == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_THUMBR:
                RS =evt.getAction() == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_START:
                START =evt.getAction() == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_SELECT:
                SELECT =evt.getAction() == KeyEvent.ACTION_DOWN;
                break;
            default:
                // Unknown key codes leave every field unchanged.
                return false;
        }
        return true;
    }

    /**
     * 解析MotionEvent
     */
    public boolean parseMotion(MotionEvent evt) {
        boolean axis=false;
        try {
            // Any exception here, including one from a missing device or axis, is caught below and
            // logged with the id, and the method then returns false.
            InputDevice myInputDevice = evt.getDevice();
            // Make a list of usable Motion Ranges
            InputDevice.MotionRange dpadY = myInputDevice.getMotionRange(MotionEvent.AXIS_HAT_Y);
            InputDevice.MotionRange dpadX = myInputDevice.getMotionRange(MotionEvent.AXIS_HAT_X);
            InputDevice.MotionRange LX=myInputDevice.getMotionRange(MotionEvent.AXIS_X);
            InputDevice.MotionRange LY=myInputDevice.getMotionRange(MotionEvent.AXIS_Y);
            InputDevice.MotionRange RX=myInputDevice.getMotionRange(MotionEvent.AXIS_RX);
            InputDevice.MotionRange RY=myInputDevice.getMotionRange(MotionEvent.AXIS_RY);
            InputDevice.MotionRange leftZ = null;
            InputDevice.MotionRange rightZ = null;

            // Triggers are looked up as LTRIGGER/RTRIGGER first, and as GAS/BRAKE only when
            // LTRIGGER is absent. The pair is used further down only if both ranges are non-null.
            if (myInputDevice.getMotionRange(MotionEvent.AXIS_LTRIGGER) != null) {
                leftZ = myInputDevice.getMotionRange(MotionEvent.AXIS_LTRIGGER);
                rightZ=myInputDevice.getMotionRange(MotionEvent.AXIS_RTRIGGER);
            } else if (myInputDevice.getMotionRange(MotionEvent.AXIS_GAS) != null) {
                leftZ = myInputDevice.getMotionRange(MotionEvent.AXIS_GAS);
                rightZ=myInputDevice.getMotionRange(MotionEvent.AXIS_BRAKE);
            }
            // the result is only reported once all axes were read without error
            boolean hasAxis = false;
            // Each axis group is read only when both of its ranges exist, and a missing group
            // keeps its previous values.
            if (dpadX != null && dpadY != null) {
                float x = evt.getAxisValue(dpadX.getAxis());
                float y = evt.getAxisValue(dpadY.getAxis());
                calcDirection(x, y);
                hasAxis = true;
            }
            if (LX != null && LY != null) {
                L_X = reviseMotion(evt.getAxisValue(LX.getAxis()),LX.getFlat());
                // Y is negated after snapping, so a raw -1 (stick pushed up) is stored as L_Y = 1.
                L_Y = -reviseMotion(evt.getAxisValue(LY.getAxis()),LY.getFlat());
                hasAxis = true;
            }

            if (RX != null && RY != null) {
                R_X = reviseMotion(evt.getAxisValue(RX.getAxis()),RX.getFlat());
                R_Y = -reviseMotion(evt.getAxisValue(RY.getAxis()),RY.getFlat());
                hasAxis = true;
            }

            if (leftZ != null && rightZ != null) {
                // Trigger values are stored raw, without reviseMotion snapping.
                L2AxisValue = evt.getAxisValue(leftZ.getAxis());
                R2AxisValue = evt.getAxisValue(rightZ.getAxis());
                // Any positive raw value counts as pressed, so even a slight pull sets L2 or R2
                // true.
                this.L2 = L2AxisValue > 0;
                this.R2 = R2AxisValue > 0;
                hasAxis = true;
            }
            axis = hasAxis;
        }catch (Exception e){
            LogUtils.e(TAG,"parseMotion error:" + e.getMessage()+";"+id);
        }
        // False when no axis group existed on the device or when reading threw.
        return axis;
    }

    @Override
    public String toString() {
        // Lists the button booleans and stick axes but not L2AxisValue or R2AxisValue.
        return "JoyStickBean{" +
                "id=" + id +
                ", A=" + A +
                ", B=" + B +
                ", X=" + X +
                ", Y=" + Y +
                ", LS=" + LS +
                ", RS=" + RS +
                ", L1=" + L1 +
                ", R1=" + R1 +
                ", L2=" + L2 +
                ", R2=" + R2 +
                ", START=" + START +
                ", SELECT=" + SELECT +
                ", UP=" + UP +
                ", DOWN=" + DOWN +
                ", LEFT=" + LEFT +
                ", RIGHT=" + RIGHT +
                ", L_X=" + L_X +
                ", L_Y=" + L_Y +
                ", R_X=" + R_X +
                ", R_Y=" + R_Y +
                '}';
    }
}
