/*
 * TouchUtil turns Android touch, mouse, captured-pointer and remote-control MotionEvents into
 * input messages, sent through an AbsIjkVideoView via sendEvent or sendMouse, and it places the
 * view's cursor ImageView. touchEvent picks a path from mTouchMode: multi-touch forwarding, mouse
 * emulation that follows one tracked finger, or the two slide modes. Move methods write shared
 * position state (mLastPosition, mLastRelativePosition, lastCursorPosition, lastPositionMode).
 * Button methods then reuse that state, so each click goes out at the position of the last move.
 * setView must be called before any other method, because most of them read mBaseRtcVideoView
 * without a null check. Delayed presses run on java.util.Timer threads, and cursor drawing is
 * posted to the view's thread.
 */
package com.privilin.hmcp.widgets;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import android.widget.ImageView;

import com.privilin.hmcp.beans.FPoint;
import com.privilin.hmcp.beans.HMInputOpData;
import com.privilin.hmcp.beans.X86TouchConfig;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.enums.TouchMode;
import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.rtc.widgets.RtcSurfaceViewRenderer;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.ProtoBufUtil;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TouchUtil {

    private static final String TAG = "TouchUtil";

    /**
     * Chooses the branch in touchEvent. TOUCH_MODE_NONE makes touchEvent drop every event, and the
     * two slide values hand the whole event to their own handlers.
     */
    private TouchMode mTouchMode = TouchMode.TOUCH_MODE_SCREEN;

    /**
     * Hold time before a left-down is sent in TOUCH_MODE_MOUSE. Releasing earlier sends a quick
     * down/up click instead, and moving more than mDiscount first cancels the press.
     */
    private static final int DUEATION_LONG_PRESS_MS = 500;

    /**
     * 是否是有效事件(按下是有效事件，按下之后所有事件都有效，直到抬起事件)
     */
    private boolean mIsValidEvent = false;
    /**
     * 横竖屏模式下上报坐标算法scale
     */
    private float mScale = 1.0f;

    /**
     * 公式化后的最后一次鼠标位置
     */
    private Point mLastPosition = new Point();
    private Point mTemLastPosition = new Point();

    /**
     * 鼠标样式，默认显示
     */
    private boolean mCursorShowOrHide = true;

    private int mLastX = -1;

    private int mLastY = -1;

    private int mMoveX = 0;

    private int mMoveY = 0;

    /**
     * 鼠标精灵或者是virtualMouse的灵敏度
     */
    private float mSensitivity = 1.0f;
    /**
     * 左右键的灵敏度
     */
    private float mBtnSensitivity = 1.0f;

    /**
     * Only seeds lastPositionMode when the object is built. Nothing in this class reads it after
     * that.
     */
    private GSSDK.OneInputOPData.PositionMode mCurPositionMode = GSSDK.OneInputOPData.PositionMode.ABSOLUTE_MODE;

    /**
     * 上一周期的x,y位置
     */
    private Point mLastRelativePosition = new Point();
    private Point mTemLastRelativePosition = new Point();

    /**
     * 计时器
     */
    private Timer mTimer = new Timer();

    // 拖动判定阈值
    private static final int mDiscount = 5;

    // ========== 虚拟鼠标独占区域所需变量 ==========

    /**
     * 独占区域内，down事件的坐标点
     */
    private int downX = 0;
    /**
     * downX and downY are where the tracked pointer went down. Tap and drag thresholds are
     * measured from them, not from the previous sample.
     */
    private int downY = 0;
    /**
     * Set on each tracked down. The TOUCH_MODE_SCREEN hidden-cursor path uses it for its 200 ms
     * tap test, and the mouse-slide path only logs it.
     */
    private long downTime = 0;

    /**
     * 独占区域内，最后一次更新之前的坐标点
     */
    private int lastX = 0;
    /**
     * lastX and lastY are the previous sample of the tracked pointer, and each MOVE offset is the
     * current sample minus these. Touch, remote and physical-mouse paths all write them, so mixing
     * those paths in one gesture changes each other's offsets.
     */
    private int lastY = 0;

    /**
     * 事件响应区域独占
     */
    private int mStartX;
    private int mStartY;
    /**
     * 是否允许滑动
     */
    private boolean mIsHasMove;

    /**
     * The target of every sendEvent and sendMouse call and the source of the render view geometry.
     * It must be set through setView before events arrive.
     */
    private AbsIjkVideoView mBaseRtcVideoView;

    /**
     * updateMouse does nothing while this is null. getBitmap scales it to the view's cursor size
     * for use as the system pointer icon.
     */
    private Bitmap mCursorBitmap;

    private int mTempPositionX;
    private int mTempPositionY;

    /**
     * CURSOR_NONE makes updateMouse hide the cursor ImageView whatever mCursorShowOrHide says.
     */
    private GSSDK.GameCursor.CursorStyle mCursorStyle;

    // 鼠标热点x坐标
    private int hotSpotX = 0;
    // 鼠标热点y坐标
    private int hotSpotY = 0;

    /**
     * Collects pointers until sendTouchEvent is called with shouldSend true. That call sends them
     * all as one message and clears the list, so a multi-pointer MOVE goes out as a single batch.
     */
    private List<GSSDK.OneInputOPData.PointerProperties> pointerList = new ArrayList<>();

    // 当前点击出界的触摸点ID
    private int errorPointID = -1;

    // 虚拟鼠标触摸点ID
    private int mSpaceAreaPointID = -1;

    /**
     * Scaled stream-space position of the last move. Every button message and
     * wrapCustomInputOPData reuse it, so clicks carry the most recent move position.
     */
    private Point lastCursorPosition = new Point();

    /**
     * ABSOLUTE after sendAbsMouseEvent or sendMouseMove, RELATIVE after sendRelMouseEvent. Button
     * messages repeat whichever mode the last of these set.
     */
    protected GSSDK.OneInputOPData.PositionMode lastPositionMode = mCurPositionMode;

    /**
     * Becomes true once a delayed-press timer has actually sent left-down. The release path then
     * knows it must send the matching up.
     */
    private boolean hasMouseDown;

    // 透明光标
    private Bitmap mTransparentCursorBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    /**
     * Running sum of sensitivity-scaled offsets from sendMouseMove and sendMouseDeviceMove. It is
     * kept apart from mLastRelativePosition, which the touch paths use.
     */
    private Point mMouseLastPosition = new Point();
    /**
     * Written only by sendMouseMove. The button methods read lastCursorPosition instead, so this
     * value never reaches a click message.
     */
    private Point mLastCursorPosition = new Point();

    /**
     * True between a remote-control down and up. sendPhysicalMouseMove ignores movement while it
     * is set.
     */
    private boolean isTvLMouseDown;

    // 上一次鼠标坐标
    private int mMouseLastX = 0;
    /**
     * mMouseLastX and mMouseLastY hold the previous raw mouse coordinates for sendMouseMove and
     * sendMouseDeviceMove. They start at 0, so the first move's offset equals its full
     * coordinates.
     */
    private int mMouseLastY = 0;

    /**
     * Main-looper handler used to post the delayed left down and up in TOUCH_MODE_SCREEN. Down and
     * up use the same delay, so they keep their order.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds the screen-mode click delay and the slide-mode offset and press time. setConfig swaps
     * a null argument for a default instance, so the slide handlers can read it without checking.
     */
    private X86TouchConfig touchConfig = new X86TouchConfig();

    /**
     * Maps a view-space point into the stream's coordinate space. The render view first normalizes
     * the point for the current orientation, and the result is multiplied by the render view's
     * measured size. Callers still multiply by mScale before sending. For example, a landscape
     * view measured 1920x1080 that normalizes a point to (0.5, 0.25) gives (960, 270), and with
     * mScale 1.5 the values sent are (1440, 405).
     */
    private FPoint calculatePoint(int rawX, int rawY) {
        FPoint targetPoint = new FPoint();
        // 归一化之后坐标
        float normalizedX, normalizedY;
        if (mBaseRtcVideoView.getScreenOrientation() == ScreenOrientation.PORTRAIT) {
            normalizedX = mBaseRtcVideoView.mRenderView.getPortaitX(rawX, rawY);
            normalizedY = mBaseRtcVideoView.mRenderView.getPortaitY(rawX, rawY);
            // In portrait with an RtcSurfaceViewRenderer, x is scaled by the measured height and y
            // by the measured width. Other renderers use width for x and height for y.
            if (mBaseRtcVideoView.mRenderView instanceof RtcSurfaceViewRenderer) {
                targetPoint.x = normalizedX * mBaseRtcVideoView.mRenderView.getView().getMeasuredHeight();
                targetPoint.y = normalizedY * mBaseRtcVideoView.mRenderView.getView().getMeasuredWidth();
            } else {
                targetPoint.x = normalizedX * mBaseRtcVideoView.mRenderView.getView().getMeasuredWidth();
                targetPoint.y = normalizedY * mBaseRtcVideoView.mRenderView.getView().getMeasuredHeight();
            }
        } else {
            normalizedX = mBaseRtcVideoView.mRenderView.getLandscapeX(rawX, rawY);
            normalizedY = mBaseRtcVideoView.mRenderView.getLandscapeY(rawX, rawY);
            targetPoint.x = normalizedX * mBaseRtcVideoView.mRenderView.getView().getMeasuredWidth();
            targetPoint.y = normalizedY * mBaseRtcVideoView.mRenderView.getView().getMeasuredHeight();
        }
        LogUtils.d(TAG, "mRenderView getMeasuredWidth:" + mBaseRtcVideoView.mRenderView.getView
                ().getMeasuredWidth() + ",height:" + mBaseRtcVideoView.mRenderView.getView()
                .getMeasuredHeight());
        LogUtils.d(TAG, "rawX = " + rawX + "; rawY = " + rawY + "; targetPoint = " + targetPoint.toString() + " ; orientation = " + mBaseRtcVideoView.getScreenOrientation());
        return targetPoint;
    }

    /**
     * Clamps mLastPosition to the area where the render view is shown, in parent coordinates,
     * leaving a 10 px margin at the right and bottom. A view rotated 90° shows its height as
     * width, centered in the parent. For example, with a 1920-wide parent and a render view 1080
     * high, offsetX is (1920-1080)/2 = 420 and x is kept within [420, 1490]. Callers run this
     * after sending, so the clamp affects the next move and the cursor ImageView, not the message
     * already sent.
     */
    private void checkCursorPosition() {
        int width = mBaseRtcVideoView.mRenderView.getView().getWidth();
        int height = mBaseRtcVideoView.mRenderView.getView().getHeight();
        int offsetX = mBaseRtcVideoView.mRenderView.getView().getLeft();
        int offsetY = mBaseRtcVideoView.mRenderView.getView().getTop();

        if (mBaseRtcVideoView.mRenderView.getView().getRotation() == 90f) {
            offsetX = (mBaseRtcVideoView.getWidth() - mBaseRtcVideoView.mRenderView.getView()
                    .getHeight()) / 2;
            offsetY = (mBaseRtcVideoView.getHeight() - mBaseRtcVideoView.mRenderView.getView()
                    .getWidth()) / 2;
            width = mBaseRtcVideoView.mRenderView.getView().getHeight();
            height = mBaseRtcVideoView.mRenderView.getView().getWidth();
        }
        // Values at or below the left edge snap to offsetX. Values at or beyond right minus 10
        // snap to that limit. The y check below works the same way.
        if (mLastPosition.x > offsetX) {//当前坐标 大于 最小显示坐标
            if (mLastPosition.x >= offsetX + width - 10) {//同时 大于最大显示坐标
                mLastPosition.x = offsetX + width - 10;//调整为最大显示坐标
            }
        } else {//当前坐标 小于等于 最小显示坐标，调整位最小显示坐标
            mLastPosition.x = offsetX;
        }

        if (mLastPosition.y > offsetY) {//当前坐标 大于 最小显示坐标
            if (mLastPosition.y >= offsetY + height - 10) {//同时 大于最大显示坐标
                mLastPosition.y = offsetY + height - 10;//调整位最大显示坐标
            }
        } else {//当前坐标 小于等于 最小显示坐标，调整位最小显示坐标
            mLastPosition.y = offsetY;
        }
    }

    /**
     * Hit-tests a view-space point against the render view's shown rectangle, with all four edges
     * counted as inside. A null render view means every point fails. Touch and slide handlers use
     * a failure to mark the pointer as errorPointID.
     */
    private boolean checkPositionOk(int startX, int startY) {
        if (mBaseRtcVideoView.mRenderView != null) {
            int offsetX;
            int offsetY;
            int right;
            int bottom;
            // When rotated 90°, the shown rectangle is the swapped size centered in the parent,
            // the same as in checkCursorPosition. Otherwise getX/getY give the top-left and
            // getRight/getBottom the far edges.
            if (mBaseRtcVideoView.mRenderView.getView().getRotation() == 90f) {//旋转了90度
                offsetX = (mBaseRtcVideoView.getWidth() - mBaseRtcVideoView.mRenderView.getView().getHeight()) / 2;
                offsetY = (mBaseRtcVideoView.getHeight() - mBaseRtcVideoView.mRenderView.getView().getWidth()) / 2;
                right = offsetX + mBaseRtcVideoView.mRenderView.getView().getHeight();
                bottom = offsetY + mBaseRtcVideoView.mRenderView.getView().getWidth();
            } else {
                offsetX = (int) mBaseRtcVideoView.mRenderView.getView().getX();
                offsetY = (int) mBaseRtcVideoView.mRenderView.getView().getY();
                right = mBaseRtcVideoView.mRenderView.getView().getRight();
                bottom = mBaseRtcVideoView.mRenderView.getView().getBottom();
            }
            LogUtils.d(TAG, "offsetX:" + offsetX + ",offsetY: " + offsetY + ", x:" + startX + ", y:" + startY + ";====" + right + ";" + bottom);
            return (startX >= offsetX) && (startY >= offsetY) && (startX <= right) && (startY <= bottom);
        }
        return false;
    }

    /**
     * Tests the first pointer's coordinates, truncated to int.
     */
    private boolean checkPositionOk(MotionEvent event) {
        return checkPositionOk((int) event.getX(), (int) event.getY());
    }

    /**
     * Clamps value into [0, maxValue]. For example, -3 becomes 0, and 120 with a maxValue of 100
     * becomes 100.
     */
    private float formatValue(float value, float maxValue) {
        if (value < 0) {
            value = 0;
        } else if (value >= maxValue) {
            value = maxValue;
        }
        return value;
    }

    /**
     * Builds a filtered copy of the cursor bitmap at mCursorWidth x mCursorHeight. It returns null
     * if either the bitmap or the view is missing, and setPCMouseStyle then falls back to the
     * transparent bitmap.
     */
    private Bitmap getBitmap() {
        if (mCursorBitmap != null && mBaseRtcVideoView != null) {
            return Bitmap.createScaledBitmap(mCursorBitmap, mBaseRtcVideoView.mCursorWidth,
                    mBaseRtcVideoView.mCursorHeight, true);
        }
        return null;
    }

    /**
     * True only when the event's source has every SOURCE_MOUSE bit and the button state equals
     * BUTTON_SECONDARY exactly. A right press made while another button is held does not match.
     */
    private boolean isRMouseClickEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        int source = event.getSource();
        boolean isMouseClickEvent = false, isRightKeyClick = false;
        if ((source & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {
            isMouseClickEvent = true;
        }
        if (event.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
            isRightKeyClick = true;
        }
        return isMouseClickEvent && isRightKeyClick;
    }

    /**
     * Sends left-down at once and left-up 20 ms later through the view's message queue. The up
     * reads lastCursorPosition when it runs, so a move sent during those 20 ms changes where the
     * up lands.
     */
    private void sendDelayLMouseDownUp() {
        sendLMouseClickEvent(true);
        mBaseRtcVideoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendLMouseClickEvent(false);
            }
        }, 20);
    }

    /**
     * Maps the point, multiplies it by mScale, truncates it to int and queues it as a finger
     * pointer with the given id. The queued batch is sent with inputOP and pointCount only when
     * shouldSend is true.
     */
    private void sendTouchEvent(GSSDK.OneInputOPData.InputOP inputOP, int rawX, int rawY, int pointerId, int pointCount, boolean shouldSend) {
        FPoint targetPoint = calculatePoint(rawX, rawY);
        LogUtils.d(TAG, "sendTouchEvent;action=" + inputOP + ";x=" + rawX + ";y=" + rawY + ";pointID=" + pointerId + ";count=" + pointCount + ";finalPoint=" + targetPoint.toString() + ";needSend=" + shouldSend + "; scale=" + mScale);
        GSSDK.OneInputOPData.PointerProperties.Builder builder = GSSDK.OneInputOPData.PointerProperties
                .newBuilder();
        builder.setId(pointerId);
        builder.setType(GSSDK.OneInputOPData.PointerProperties.TouchDevice.TOOL_TYPE_FINGER);
        builder.setXPos((int) (targetPoint.x * mScale));
        builder.setYPos((int) (targetPoint.y * mScale));
        pointerList.add(builder.build());
        if (shouldSend) {
            mBaseRtcVideoView.sendEvent(ProtoBufUtil.getTouchData(pointerList, inputOP, pointCount));
            pointerList.clear();
        }
    }

    // 系统鼠标样式变更（模拟鼠标隐藏）
    private void setPCMouseStyle(final boolean sysMouseMode) {
        // Works only on API 26 and later. In PC mouse mode the pointer icon is the scaled cursor
        // when sysMouseMode is true and a bitmap exists, and the transparent bitmap otherwise.
        // Outside PC mode a null icon is set. A new captured-pointer listener is installed on each
        // call, replacing the previous one. Pointer capture is requested only in PC mode with
        // sysMouseMode false and is released in every other case.
        LogUtils.d(TAG, "setSysMouseMode:" + sysMouseMode + ",mBaseRtcVideoView.isPCMouseMode():" + mBaseRtcVideoView.isPCMouseMode());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final View targetView = mBaseRtcVideoView;
            Bitmap bitmap = getBitmap();

            targetView.setPointerIcon(mBaseRtcVideoView.isPCMouseMode()
                    ? PointerIcon.create(!sysMouseMode || bitmap == null ? mTransparentCursorBitmap : bitmap, 0.0f, 0.0f)
                    : null);
            // The listener treats getRawX and getRawY of each captured event as movement deltas.
            // It forwards them as relative moves, and mMouseLastX/Y are used only to build the
            // logged totals.
            targetView.setOnCapturedPointerListener(new View.OnCapturedPointerListener() {
                @Override
                public boolean onCapturedPointer(View view, MotionEvent event) {
                    final int action = event.getAction();
                    int offsetX = (int) event.getRawX();
                    int offsetY = (int) event.getRawY();
                    int lastX = mMouseLastX + offsetX;
                    int lastY = mMouseLastY + offsetY;
                    int offsetS = (int) event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                    LogUtils.e(TAG, "onCapturedPointer action:" + action + ",lastX:" + lastX + ",lastY:" + lastY + ",offsetX:" + offsetX + ",offsetY:" + offsetY + ",scrollOffset:" + offsetS);
                    int actionButton = event.getActionButton();
                    // Left, right and middle button press and release events are mapped to their
                    // input op, sent, and reported as consumed. Any other action with those
                    // buttons falls through to the move and scroll checks.
                    switch (actionButton) {
                        case MotionEvent.BUTTON_PRIMARY:
                        case MotionEvent.BUTTON_SECONDARY:
                        case MotionEvent.BUTTON_TERTIARY:
                            GSSDK.OneInputOPData.InputOP InputOP = null;
                            switch (actionButton) {
                                case MotionEvent.BUTTON_PRIMARY:
                                    InputOP = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT;
                                    break;
                                case MotionEvent.BUTTON_SECONDARY:
                                    InputOP = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_RIGHT;
                                    break;
                                case MotionEvent.BUTTON_TERTIARY:
                                    InputOP = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_MIDDLE;
                                    break;
                            }
                            GSSDK.OneInputOPData.InputState InputState = null;
                            // An action that is neither press nor release leaves the state null,
                            // so nothing is sent and the switch is left.
                            if (action == MotionEvent.ACTION_BUTTON_PRESS) {
                                InputState = GSSDK.OneInputOPData.InputState.OP_STATE_DOWN;
                            }
                            if (action == MotionEvent.ACTION_BUTTON_RELEASE) {
                                InputState = GSSDK.OneInputOPData.InputState.OP_STATE_UP;
                            }
                            if (InputState != null) {
                                sendMouseButtonEvent(InputOP, InputState);
                                return true;
                            }
                            break;
                    }
                    // Captured motion goes through sendRelMouseEvent with the pointer sensitivity.
                    // That sets lastPositionMode to RELATIVE for later button messages.
                    if (action == MotionEvent.ACTION_MOVE) {
                        sendRelMouseEvent(offsetX, offsetY, false);
                    }
                    if (action == MotionEvent.ACTION_SCROLL) {
                        // The vertical scroll axis is truncated to int, so a scroll of less than
                        // one notch (for example 0.5) sends a wheel value of 0.
                        mBaseRtcVideoView.sendEvent(ProtoBufUtil.getMouseWheelData((int) offsetS));
                    }
                    // Other captured events count as consumed only in PC mouse mode with
                    // sysMouseMode true.
                    return mBaseRtcVideoView.isPCMouseMode() && sysMouseMode;
                }
            });

            if (mBaseRtcVideoView.isPCMouseMode() && !sysMouseMode) {
                targetView.requestPointerCapture();
            } else {
                targetView.releasePointerCapture();
            }
        }
    }

    /**
     * 设置鼠标精灵/virtualMouse灵敏度（Mouse精灵用)
     *
     * @param sensitivity range[0,2]
     */
    public void setSensitivity(float sensitivity) {
        // Clamps the pointer sensitivity to [0, 2]: -1 becomes 0 and 3 becomes 2. The value
        // multiplies move offsets in sendAbsMouseEvent, sendRelMouseEvent and the physical-mouse
        // moves.
        LogUtils.d(TAG, "setSensitivity" + sensitivity);
        if (sensitivity < 0) {
            sensitivity = 0;
        }
        mSensitivity = sensitivity > 2 ? 2 : sensitivity;
    }

    public float getSensitivity() {
        return mSensitivity;
    }

    /**
     * 设置鼠标精灵/virtualMouse左右键灵敏度
     *
     * @param value range[0,2]
     */
    public void setBtnSensitivity(float value) {
        // Same [0, 2] clamp. This factor is used only by calls with useBtnSensitivity true, which
        // in this class means sendMouseFromVirMouse.
        LogUtils.d(TAG, "setBtnSensitivity" + value);
        if (value < 0) {
            value = 0;
        }
        mBtnSensitivity = value > 2 ? 2 : value;
    }

    /**
     * 设置横竖屏模式下宽高比例参数
     *
     * @param scale
     */
    public void setScale(float scale) {
        // Multiplies calculatePoint results before they are sent. setInitPoint and updateHotSpot
        // divide by it to go back from stream to view pixels, so it is taken to be non-zero.
        LogUtils.d(TAG, "scale:" + scale);
        mScale = scale;
    }

    /**
     * Always returns false, so the caller keeps the event even after messages are sent. Outside
     * multi-touch mode only one pointer is followed at a time: the first down not claimed by
     * HmVirtualDeviceManager becomes mSpaceAreaPointID until its up or cancel.
     */
    public boolean touchEvent(MotionEvent event) {
        LogUtils.d(TAG, "onHmTouchEvent event mouseMode=" + mTouchMode.name() + "; showCursor " + mCursorShowOrHide + ";action = " + event.getActionMasked() + "; pointCount = " + event.getPointerCount() + "; x=" + event.getX(event.getActionIndex()) + "; y=" + event.getY(event.getActionIndex()));
        // The static editMode flag blocks all touch input, as does TOUCH_MODE_NONE.
        if (mTouchMode == TouchMode.TOUCH_MODE_NONE || HmVirtualDeviceManager.editMode) {
            return false;
        }

        if (mTouchMode == TouchMode.TOUCH_MODE_SCREEN_SLIDE) {
            return screenSlideTouchEvent(event);
        }
        if (mTouchMode == TouchMode.TOUCH_MODE_MOUSE_SLIDE) {
            return mouseSlideTouchEvent(event);
        }

        // The id of the pointer that caused the action. MOVE events carry every pointer, so the
        // MOVE loop reads each id itself.
        final int pointerId = event.getPointerId(event.getActionIndex());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Multi-touch mode forwards each new finger at once as OP_TOUCH_POINT with the
                // current pointer count and skips all cursor logic.
                if (mTouchMode == TouchMode.TOUCH_MODE_MULTIPLE) {
                    sendTouchEvent(GSSDK.OneInputOPData.InputOP.OP_TOUCH_POINT, (int) event.getX(event.getActionIndex()), (int) event.getY(event.getActionIndex()), pointerId, event.getPointerCount(), true);
                    return false;
                }
                // Pointers claimed by the virtual device manager are skipped here, on up and in
                // MOVE.
                if (HmVirtualDeviceManager.get().isUsePointID(pointerId)) return false;
                // A second finger is ignored while one is already tracked, but the switch is still
                // left through break.
                if (mSpaceAreaPointID != -1) {
                    break;
                }
                // 保存down事件的坐标点
                downX = (int) event.getX(event.getActionIndex());
                downY = (int) event.getY(event.getActionIndex());
                lastX = downX;
                lastY = downY;
                mSpaceAreaPointID = pointerId;
                // 获取当前时间戳
                downTime = SystemClock.uptimeMillis();
                // Any press timer left from an earlier gesture is cancelled, so it cannot fire a
                // left-down into this gesture.
                Timer pendingTimer = mTimer;
                if (pendingTimer != null) {
                    pendingTimer.cancel();
                    pendingTimer.purge();
                    mTimer = null;
                }
                // 独占区域判断
                if (!checkPositionOk(downX, downY)) {
                    // A down outside the shown area is still tracked, so other fingers stay
                    // blocked. Its moves and its up are swallowed, and nothing is sent for it.
                    errorPointID = pointerId;
                    break;
                }
                // Screen mode with a visible cursor moves the cursor under the finger and presses
                // left at once, or after the configured delay. With a hidden cursor nothing is
                // sent on down, and the tap is judged on up.
                if (mTouchMode == TouchMode.TOUCH_MODE_SCREEN && mCursorShowOrHide) {
                    sendAbsMouseEvent(downX, downY, 0, 0, true, false);

                    // 鼠标右键点击事件不发送左键按下
                    if (isRMouseClickEvent(event)) {
                        // A right mouse button on the touch surface gets only the cursor move. No
                        // left press is sent.
                        return false;
                    }

                    // A positive touchScreenModeClickDelayTime posts the down through the main
                    // handler. The up path posts with the same delay, so the pair keeps its order.
                    boolean needDelay = touchConfig != null && touchConfig.touchScreenModeClickDelayTime > 0;
                    if (!needDelay) {
                        LogUtils.i(TAG, "mouse down delay send normal in TOUCH_MODE_SCREEN");
                        sendLMouseClickEvent(true);
                    } else {
                        LogUtils.i(TAG, "mouse down event send delay in TOUCH_MODE_SCREEN, delay: " + touchConfig.touchScreenModeClickDelayTime);
                        handler.postDelayed(() -> sendLMouseClickEvent(true), touchConfig.touchScreenModeClickDelayTime);
                    }
                } else if (mTouchMode == TouchMode.TOUCH_MODE_MOUSE) {
                    // Mouse mode arms a timer that sends left-down after DUEATION_LONG_PRESS_MS,
                    // which turns a held finger into a drag. The timer is cancelled by moving more
                    // than mDiscount or by releasing early.
                    hasMouseDown = false;
                    mTimer = new Timer();
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            sendLMouseClickEvent(true);
                            hasMouseDown = true;
                            mTimer = null;
                        }
                    }, DUEATION_LONG_PRESS_MS);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                int upX = (int) event.getX(event.getActionIndex());
                int upY = (int) event.getY(event.getActionIndex());
                // Multi-touch mode reports every up, pointer-up and cancel as OP_TOUCH_CANCEL for
                // that pointer.
                if (mTouchMode == TouchMode.TOUCH_MODE_MULTIPLE) {
                    int pointerId1 = event.getPointerId(event.getActionIndex());
                    sendTouchEvent(GSSDK.OneInputOPData.InputOP.OP_TOUCH_CANCEL, upX, upY, pointerId1, event.getPointerCount(), true);
                    return false;
                }
                if (HmVirtualDeviceManager.get().isUsePointID(pointerId)) return false;
                // Ups of pointers other than the tracked one change nothing.
                if (pointerId != mSpaceAreaPointID) break;
                // 重置独占点ID
                mSpaceAreaPointID = -1;
                // 独占区为无效之后所有事件都无效
                int errorId = errorPointID;
                // errorPointID is cleared here, so an out-of-area gesture ends without sending
                // anything and the next down starts fresh.
                errorPointID = -1;
                if (pointerId == errorId) {
                    break;
                }
                // The screen-mode release is skipped when the event is a right mouse click, which
                // matches the down path sending no left press.
                if (mTouchMode == TouchMode.TOUCH_MODE_SCREEN && !isRMouseClickEvent(event)) {
                    // With a hidden cursor, only a tap under 200 ms that moved less than mDiscount
                    // on both axes sends a click. For example, a down at (100,100) and an up at
                    // (103,98) after 150 ms clicks, while an up at (106,100) sends nothing.
                    if (!mCursorShowOrHide) {
                        if (SystemClock.uptimeMillis() - downTime < 200) {//长按判断
                            //短按了
                            if (Math.abs(upX - downX) < mDiscount && Math.abs(upY - downY) < mDiscount) {//防滑动
                                sendDelayLMouseDownUp();
                            }
                        }
                        return false;
                    }
                    // With a visible cursor, the left press sent on down is released here, with
                    // the same optional delay.
                    boolean needDelay = touchConfig != null && touchConfig.touchScreenModeClickDelayTime > 0;
                    if (!needDelay) {
                        LogUtils.i(TAG, "mouse down delay send normal in TOUCH_MODE_SCREEN");
                        sendLMouseClickEvent(false);
                    } else {
                        LogUtils.i(TAG, "mouse up event send delay in TOUCH_MODE_SCREEN, delay: " + touchConfig.touchScreenModeClickDelayTime);
                        handler.postDelayed(() -> sendLMouseClickEvent(false), touchConfig.touchScreenModeClickDelayTime);
                    }
                } else if (mTouchMode == TouchMode.TOUCH_MODE_MOUSE) {
                    // In mouse mode a pending timer means a quick tap, so it is cancelled and a
                    // short click is sent. No timer and no press means the drag cancelled it, so
                    // nothing is sent. No timer after a press sends the left-up.
                    Timer pressTimer = mTimer;
                    if (pressTimer == null) {
                        if (!hasMouseDown) {
                            break;
                        }
                        sendLMouseClickEvent(false);
                    } else {
                        pressTimer.cancel();
                        pressTimer.purge();
                        mTimer = null;
                        sendDelayLMouseDownUp();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int curX = (int) event.getX(i);// 获取移动后的X坐标
                    int curY = (int) event.getY(i);// 获取移动后的Y坐标

                    if (mTouchMode == TouchMode.TOUCH_MODE_MULTIPLE) {
                        final int pointerId1 = event.getPointerId(i);
                        // The send flag is true only for the last pointer index, so all pointers
                        // of one MOVE go out in a single message.
                        sendTouchEvent(GSSDK.OneInputOPData.InputOP.OP_TOUCH_MOVE, curX, curY, pointerId1, event.getPointerCount(), i == event.getPointerCount() - 1);
                    } else {
                        if (HmVirtualDeviceManager.get().isUsePointID(event.getPointerId(i)))
                            continue;
                        // 是否为独占位ID
                        if (event.getPointerId(i) != mSpaceAreaPointID) {
                            continue;
                        }
                        // 是否是无效触控
                        if (errorPointID == event.getPointerId(i)) {
                            // A pointer marked out of area ends the loop, so its movement is never
                            // sent.
                            break;
                        }
                        // 相对位移
                        int offX = (curX - lastX);
                        // Offsets are taken from the previous sample, so each MOVE sends only the
                        // step since the last one.
                        int offY = (curY - lastY);

                        // 鼠标按下前短时间的移动，取消按下状态
                        Timer pressTimer = mTimer;
                        // A press timer still pending is cancelled once the finger has moved more
                        // than mDiscount (5 px) from the down point on either axis, so a drag does
                        // not become a press.
                        if (mTouchMode == TouchMode.TOUCH_MODE_MOUSE && pressTimer != null) {
                            if (Math.abs(curX - downX) > mDiscount || Math.abs(curY - downY) > mDiscount) {
                                pressTimer.cancel();
                                pressTimer.purge();
                                mTimer = null;
                            }
                        }

                        // With a visible cursor, screen mode puts the cursor at the finger with an
                        // absolute move. Mouse mode adds the scaled offset to mLastPosition: from
                        // (400,300), an offX of 10 at sensitivity 1.5 gives (415,300).
                        if (mCursorShowOrHide) {
                            int cx = curX;
                            int cy = curY;
                            boolean positionMode = true; // 位置模式: true = 绝对位置，false = 相对位置
                            if (mTouchMode == TouchMode.TOUCH_MODE_MOUSE) {
                                cx = mLastPosition.x;
                                cy = mLastPosition.y;
                                positionMode = false; // 位置模式: true = 绝对位置，false = 相对位置
                            }
                            sendAbsMouseEvent(cx, cy, offX, offY, positionMode, false);
                        } else {
                            // A hidden cursor sends only relative movement with the pointer
                            // sensitivity.
                            sendRelMouseEvent(curX - lastX, curY - lastY, false);
                        }
                        // Updated for every processed sample, so the next offset is measured from
                        // here.
                        lastX = curX;
                        lastY = curY;
                    }
                }
                break;
            }
        }
        return false;
    }

    public void setIsShowMouse(boolean isShowMouse) {
        // The flag also chooses between absolute cursor moves and relative moves in the move
        // handlers and sendMouseFromVirMouse.
        LogUtils.d(TAG, "isShowMouse:" + isShowMouse);
        mCursorShowOrHide = isShowMouse;
        updateMouse();
    }

    /**
     * 更新x86游戏鼠标（亦是sdk内部虚拟鼠标）
     */
    public void updateMouse() {
        // Posts to the view's thread, so it can be called from Timer threads. It returns early
        // with no cursor view or no bitmap. The cursor shows only with operate permission and
        // mCursorShowOrHide true.
        mBaseRtcVideoView.post(new Runnable() {
            @Override
            public void run() {
                ImageView cursorView = mBaseRtcVideoView.getCursorImageView();
                boolean isSysMouseMode = mBaseRtcVideoView.isPCMouseMode();
                boolean isHasOperatePermission = mBaseRtcVideoView.hasOperatePermission();
                if (cursorView == null || mCursorBitmap == null) {
                    return;
                }

                boolean showCursor = isHasOperatePermission && mCursorShowOrHide;
                // CURSOR_NONE hides the ImageView and calls setPCMouseStyle(false). In PC mouse
                // mode that sets the transparent icon and requests pointer capture.
                if (mCursorStyle == GSSDK.GameCursor.CursorStyle.CURSOR_NONE) {
                    cursorView.setVisibility(View.GONE);
                    setPCMouseStyle(false);
                    return;
                }
                // A cursor that is already hidden and should stay hidden only gets its pointer
                // style updated. It is not repositioned.
                if (!showCursor && View.GONE == cursorView.getVisibility()) {
                    setPCMouseStyle(false);
                    return;
                }
                // The ImageView is shown only outside PC mouse mode. In PC mode the cursor image
                // is set as the system pointer icon instead.
                cursorView.setVisibility(showCursor && !isSysMouseMode ? View.VISIBLE : View.GONE);
                setPCMouseStyle(showCursor);
                if (mCursorBitmap != null) {
                    cursorView.setImageBitmap(mCursorBitmap);
                }
                LogUtils.d(TAG, "lastPosition: " + mLastPosition);
                // Offsets the image so that its hotspot sits on mLastPosition. A position of
                // (500,300) with hotspot (4,2) places the view at (496,298).
                cursorView.setX(mLastPosition.x - hotSpotX);
                cursorView.setY(mLastPosition.y - hotSpotY);
            }
        });
    }

    /**
     * 设置鼠标精灵鼠标位置
     *
     * @param position
     */
    public void setInitPoint(Point position) {
        // Reverses the scale used on sends: divides the stream point by mScale and adds the render
        // view's offset. For example, (1440,810) with mScale 1.5 and an offset of (0,60) becomes
        // (960,600). Nothing is sent, and only the cursor is redrawn.
        LogUtils.d(TAG, "point = " + position.toString());
        int mx = (int) (position.x / mScale);
        int my = (int) (position.y / mScale);
        int offsetX = (int) mBaseRtcVideoView.mRenderView.getView().getX();
        int offsetY = (int) mBaseRtcVideoView.mRenderView.getView().getY();
        mLastPosition = new Point(mx + offsetX, my + offsetY);
        updateMouse();
    }

    /**
     * 发送鼠标指作对应的GSSDK.OneInputOPData数据
     *
     * @param globalOffsetX  x坐标
     * @param globalOffsetY  y坐标
     * @param offX    x坐标移动偏移量
     * @param offY    y坐标移动偏移量
     * @param isAbsolute true=直接使用传入坐标，false=传入坐标加上偏移量
     * @param useBtnSensitivity true=使用左右键灵敏度系数，false=使用鼠标灵敏度系数
     */
    public void sendAbsMouseEvent(int globalOffsetX, int globalOffsetY, int offX, int offY, boolean isAbsolute, boolean useBtnSensitivity) {
        // Offsets are multiplied by the chosen sensitivity and truncated toward zero: 3 × 1.5
        // gives 4, and -3 × 1.5 gives -4. When isAbsolute is true the given point is used as it
        // is, but the scaled offsets are still added to mLastRelativePosition.
        int sendOffX = (int) (offX * (useBtnSensitivity ? mBtnSensitivity : mSensitivity));
        int sendOffY = (int) (offY * (useBtnSensitivity ? mBtnSensitivity : mSensitivity));
        // 假如不需要省略绝对位置则将已有的绝对位置+偏移量
        if (!isAbsolute) {
            globalOffsetX += sendOffX;
            globalOffsetY += sendOffY;
        }
        // The point is mapped before checkCursorPosition clamps mLastPosition. The message carries
        // the unclamped position, and only later moves and the cursor view see the clamped value.
        FPoint targetPoint = calculatePoint(globalOffsetX, globalOffsetY);
        mLastPosition.x = globalOffsetX;
        mLastPosition.y = globalOffsetY;
        // 计算相对差值
        mLastRelativePosition.x += sendOffX;
        mLastRelativePosition.y += sendOffY;
        // 计算鼠标位置
        lastCursorPosition.x = (int) (targetPoint.x * mScale);
        lastCursorPosition.y = (int) (targetPoint.y * mScale);
        // Each absolute move sets the mode that later button messages will carry.
        lastPositionMode = GSSDK.OneInputOPData.PositionMode.ABSOLUTE_MODE;
        mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y, lastCursorPosition.x, lastCursorPosition.y, lastPositionMode, GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV, GSSDK.OneInputOPData.InputState.OP_STATE_DEFAULT);
        checkCursorPosition();
        updateMouse();
        LogUtils.d(TAG, "sendAbsMouseEvent : mLastRelativePosition=" + mLastRelativePosition.toString() + ";" + sendOffX + ";" + sendOffY);
    }

    /**
     * 发送鼠标指作对应的GSSDK.OneInputOPData数据,点击鼠标左键
     *
     * @param isDown true:down/false:up
     */
    public void sendLMouseClickEvent(boolean isDown) {
        // Sends no position of its own. It repeats the relative total, cursor position and mode
        // left by the last move method.
        LogUtils.d(TAG, "sendLMouseClickEvent=" + isDown);
        if (isDown) {
            mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y, lastCursorPosition.x, lastCursorPosition.y, lastPositionMode, GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT, GSSDK.OneInputOPData.InputState.OP_STATE_DOWN);
        } else {
            mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y, lastCursorPosition.x, lastCursorPosition.y, lastPositionMode, GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT, GSSDK.OneInputOPData.InputState.OP_STATE_UP);
        }
    }

    /**
     * 发送鼠标指作对应的GSSDK.OneInputOPData数据(鼠标类型设备使用，用于点击触摸板点击事件处理)
     *
     * @param event 事件
     * @return 是否消耗了点击事件
     */
    public boolean sendMouseButtonEvent(MotionEvent event) {
        // Moves the cursor to the event's position with an absolute move before checking the
        // action, so even an action that is then rejected moves the cursor. It also resets the
        // down and last-sample fields shared with touch tracking.
        downX = (int) event.getX(event.getActionIndex());
        downY = (int) event.getY(event.getActionIndex());
        lastX = downX;
        lastY = downY;
        sendAbsMouseEvent(downX, downY, 0, 0, true, false);
        int action = event.getAction();
        int actionButton = event.getActionButton();
        int buttonState = event.getButtonState();
        LogUtils.d(TAG, "sendMouseButtonEvent action:" + action + ",actionButton:" + actionButton + ",buttonState:" + buttonState);
        boolean isDown = false;
        // getAction is compared unmasked. ACTION_BUTTON_PRESS and ACTION_BUTTON_RELEASE carry no
        // pointer index bits, so a plain comparison matches them.
        if (event.getAction() == MotionEvent.ACTION_BUTTON_PRESS) {
            isDown = true;
        } else if (action == MotionEvent.ACTION_BUTTON_RELEASE) {
            isDown = false;
        } else {
            return false;
        }
        GSSDK.OneInputOPData.InputOP InputOP = null;
        switch (event.getActionButton()) {
            case MotionEvent.BUTTON_PRIMARY:
                InputOP = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT;
                break;
            case MotionEvent.BUTTON_SECONDARY:
                InputOP = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_RIGHT;
                break;
            case MotionEvent.BUTTON_TERTIARY:
                InputOP = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_MIDDLE;
                break;
            default:
                // Buttons other than primary, secondary and tertiary, such as back or forward, are
                // reported as not consumed.
                return false;
        }
        return sendMouseButtonEvent(InputOP, isDown ? GSSDK.OneInputOPData.InputState.OP_STATE_DOWN
                : GSSDK.OneInputOPData.InputState.OP_STATE_UP);
    }

    /**
     * 发送鼠标指作对应的GSSDK.OneInputOPData数据
     *
     * @param InputOP 鼠键操作
     * @param InputState 鼠标动作
     */
    public boolean sendMouseButtonEvent(GSSDK.OneInputOPData.InputOP InputOP, GSSDK.OneInputOPData.InputState InputState) {
        // Returns false when the op or the state is null. Otherwise it sends with the current
        // accumulated positions and mode, then clamps and redraws.
        if (InputOP == null) {
            LogUtils.d(TAG, "sendMouseButtonEvent fail: inputOp is null");
            return false;
        }
        if (InputState == null) {
            LogUtils.d(TAG, "sendMouseButtonEvent fail: inputState is null");
            return false;
        }
        LogUtils.d(TAG, "sendMouseButtonEvent: PositionMode = " + lastPositionMode + ", InputOP = "
                + InputOP + ", InputState = " + InputState);
        mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y, lastCursorPosition.x, lastCursorPosition.y, lastPositionMode, InputOP, InputState);

        checkCursorPosition();
        updateMouse();
        return true;
    }

    /**
     * The cursor position comes from the event's own coordinates. The movement comes from the
     * change since mMouseLastX/Y, multiplied by the sensitivity and added to both running sums.
     * The message is ABSOLUTE, but lastPositionMode is left unchanged.
     */
    public void sendMouseDeviceMove(MotionEvent event) {
        int curX = (int) event.getX(0);// 获取移动后的X坐标
        int curY = (int) event.getY(0);// 获取移动后的Y坐标
        LogUtils.d(TAG, "sendMouseMove curX:" + curX + ",curY:" + curY + ",mScale:" + mScale);
        // 上报坐标点
        FPoint targetPoint = calculatePoint(curX, curY);
        lastCursorPosition.x = (int) (targetPoint.x * mScale);
        lastCursorPosition.y = (int) (targetPoint.y * mScale);
        LogUtils.d(TAG, "sendMouseMove point:" + targetPoint + ", mLastPosition :" + mLastPosition
                + ",mLastRelativePosition:" + mLastRelativePosition);
        // 计算相对位移
        int offX = (curX - mMouseLastX);
        int offY = (curY - mMouseLastY);
        LogUtils.d(TAG, "sendMouseMove offsetX:" + offX + ",offsetY:" + offY
                + ",mLastX:" + mLastX + ",mLastY:" + mLastY
                + ",mSensitivity:" + mSensitivity);
        int sendOffX = (int) (offX * mSensitivity);
        int sendOffY = (int) (offY * mSensitivity);
        // 计算绝对差值
        mMouseLastPosition.x += sendOffX;
        mMouseLastPosition.y += sendOffY;
        // 计算相对差值
        mLastRelativePosition.x += sendOffX;
        mLastRelativePosition.y += sendOffY;
        mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y, lastCursorPosition.x
                , lastCursorPosition.y, GSSDK.OneInputOPData.PositionMode.ABSOLUTE_MODE
                , GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV
                , GSSDK.OneInputOPData.InputState.OP_STATE_DEFAULT);
        checkCursorPosition();
        updateMouse();
        LogUtils.d(TAG, "sendMouseMove : mMouseLastPosition=" + mLastRelativePosition
                .toString() + ";" + sendOffX + ";" + sendOffY);
        // 记录本周期的触摸点
        mMouseLastX = curX;
        mMouseLastY = curY;
    }

    /**
     * 虚拟鼠标数据发送
     *
     * @param offsetX x轴偏移量
     * @param offsetY y轴偏移量
     */
    public void sendMouseFromVirMouse(int offsetX, int offsetY) {
        // Virtual-mouse offsets use the button sensitivity. The cursor moves relative to
        // mLastPosition when shown, and only relative motion is sent when it is hidden.
        if (mCursorShowOrHide) {
            sendAbsMouseEvent(mLastPosition.x, mLastPosition.y,
                    offsetX, offsetY, false, true);
        } else {
            sendRelMouseEvent(offsetX, offsetY, true);
        }
    }

    /**
     * real mouse
     *
     * @param event
     */
    public void sendMouseMove(MotionEvent event) {
        // Works like sendMouseDeviceMove, but the message carries mMouseLastPosition and
        // mLastCursorPosition. The button methods read mLastRelativePosition and
        // lastCursorPosition, which this method leaves unchanged, while it does set
        // lastPositionMode to ABSOLUTE.
        int curX = (int) event.getX(0);// 获取移动后的X坐标
        int curY = (int) event.getY(0);// 获取移动后的Y坐标
        LogUtils.d(TAG, "sendMouseMove curX:" + curX + ",curY:" + curY + ",mScale:" + mScale);
        // 上报坐标点
        FPoint targetPoint = calculatePoint(curX, curY);
        mLastCursorPosition.x = (int) (targetPoint.x * mScale);
        mLastCursorPosition.y = (int) (targetPoint.y * mScale);
        LogUtils.d(TAG, "sendMouseMove point:" + targetPoint + ", mLastPosition :" + mLastPosition
                + ",mLastRelativePosition:" + mLastRelativePosition);
        // 计算相对位移
        int offX = (curX - mMouseLastX);
        int offY = (curY - mMouseLastY);
        LogUtils.d(TAG, "sendMouseMove offsetX:" + offX + ",offsetY:" + offY
                + ",mLastX:" + mLastX + ",mLastY:" + mLastY
                + ",mSensitivity:" + mSensitivity);
        int sendOffX = (int) (offX * mSensitivity);
        int sendOffY = (int) (offY * mSensitivity);
        // 计算绝对差值
        mMouseLastPosition.x += sendOffX;
        mMouseLastPosition.y += sendOffY;
        lastPositionMode = GSSDK.OneInputOPData.PositionMode.ABSOLUTE_MODE;
        mBaseRtcVideoView.sendMouse(mMouseLastPosition.x, mMouseLastPosition.y, mLastCursorPosition.x, mLastCursorPosition.y,
                lastPositionMode, GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV,
                GSSDK.OneInputOPData.InputState.OP_STATE_DEFAULT);
        checkCursorPosition();
        updateMouse();
        LogUtils.d(TAG, "sendMouseMove : mMouseLastPosition=" + mMouseLastPosition.toString() + ";" + sendOffX + ";" + sendOffY);
        // 记录本周期的触摸点
        mMouseLastX = curX;
        mMouseLastY = curY;
    }

    /**
     * 物理鼠标移动数据发送（隐藏光标时按相对位移发送）
     *
     * @param curX 本周期x坐标
     * @param curY 本周期y坐标
     */
    public void sendPhysicalMouseMove(int curX, int curY) {
        // Active only while the cursor is hidden and no remote press is held. Offsets are taken
        // from lastX/lastY, which the touch paths also write.
        if (mCursorShowOrHide || isTvLMouseDown) {
            return;
        }
        int offsetX;
        int offsetY;
        // A lastX of -1000 is treated as having no earlier sample, so the first offset is zero.
        if (lastX == -1000) {
            offsetX = 0;
            offsetY = 0;
        } else {
            offsetX = curX - this.lastX;
            offsetY = curY - this.lastY;
        }
        // A pointer pinned at the left or right edge with no horizontal change still gets a push
        // of one fortieth of the view width. On a 1920-wide view that is -48 or +48 per event, so
        // the remote cursor keeps turning. There is no push at the top or bottom.
        if (curX <= 0 && offsetX == 0) {
            offsetX = -mBaseRtcVideoView.getWidth() / 40;
        } else if (curX >= mBaseRtcVideoView.getWidth() - 1 && offsetX == 0) {
            offsetX = mBaseRtcVideoView.getWidth() / 40;
        }
        LogUtils.d(TAG, "sendPhysicalMouseMove  " + offsetX + "; " + offsetY);
        sendRelMouseEvent(offsetX, offsetY, false);
        this.lastX = curX;
        this.lastY = curY;
    }

    /**
     * 发送鼠标指作对应的GSSDK.OneInputOPData数据
     *
     * @param offX    x坐标移动偏移量
     * @param offY    y坐标移动偏移量
     * @param useBtnSensitivity true=使用左右键灵敏度系数，false=使用鼠标灵敏度系数
     */
    public void sendRelMouseEvent(int offX, int offY, boolean useBtnSensitivity) {
        // 计算相对位置
        int sendOffX = (int) (offX * (useBtnSensitivity ? mBtnSensitivity : mSensitivity));
        // Offsets are multiplied by the chosen sensitivity, truncated and added to
        // mLastRelativePosition. Both position fields of the message carry that running total, not
        // the step: a total of (100,50) plus offX 4 at 0.5 sends (102,50). mLastPosition and the
        // cursor view are left unchanged.
        int sendOffY = (int) (offY * (useBtnSensitivity ? mBtnSensitivity : mSensitivity));
        mLastRelativePosition.x += sendOffX;
        mLastRelativePosition.y += sendOffY;
        // 鼠标位置
        lastCursorPosition.x = mLastRelativePosition.x;
        lastCursorPosition.y = mLastRelativePosition.y;
        // 相对位移
        lastPositionMode = GSSDK.OneInputOPData.PositionMode.RELATIVE_MODE;
        mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y, mLastRelativePosition.x, mLastRelativePosition.y, lastPositionMode, GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV, GSSDK.OneInputOPData.InputState.OP_STATE_DEFAULT);
        LogUtils.d(TAG, "sendRelMouseEvent : mLastRelativePosition=" + mLastRelativePosition.toString());
    }

    /**
     * 设置虚拟鼠标
     *
     * @param bitmap 鼠标图片
     */
    public void setCursorBitmap(Bitmap bitmap) {
        // The stored bitmap is used as it is. Setting null makes updateMouse return early, so the
        // cursor view keeps its last image and place.
        LogUtils.d(TAG, "setCursorBitmap");
        mCursorBitmap = bitmap;
        updateMouse();
    }

    /**
     * 虚拟设备相对位移消息
     *
     * @param event 触摸事件
     * @return 是否消耗事件
     */
    public boolean mouseSlideTouchEvent(MotionEvent event) {
        // Works like mouse mode but reads the press delay and drag threshold from touchConfig. The
        // cursor always moves relative to mLastPosition, whatever the show flag says. A second
        // finger returns false at once instead of leaving the switch.
        int pointerId = event.getPointerId(event.getActionIndex());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN: {
                if (HmVirtualDeviceManager.get().isUsePointID(pointerId)) return false;
                if (mSpaceAreaPointID != -1) {
                    return false;
                }
                // 保存down事件的坐标点
                downX = (int) event.getX(event.getActionIndex());
                downY = (int) event.getY(event.getActionIndex());

                lastX = downX;
                lastY = downY;
                mSpaceAreaPointID = pointerId;
                downTime = SystemClock.uptimeMillis();
                Timer pendingTimer = mTimer;
                if (pendingTimer != null) {
                    pendingTimer.cancel();
                    pendingTimer.purge();
                    mTimer = null;
                }
                if (!checkPositionOk(downX, downY)) {
                    errorPointID = pointerId;
                    break;
                }
                LogUtils.d(TAG, "mouse slide mode: down [" + downX + "," + downY + "]");
                // 按下延时
                hasMouseDown = false;
                // If this timer fires before the finger moves mouseSlideOffset or lifts, left-down
                // is sent and hasMouseDown is set. From then on, moves drag with the button held.
                mTimer = new Timer();
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        sendLMouseClickEvent(true);
                        hasMouseDown = true;
                        mTimer = null;
                    }
                }, touchConfig.mouseSlideTouchTime);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP: {
                LogUtils.d(TAG, "mouse slide mode: down up cost " + (SystemClock.uptimeMillis() - downTime) + " ms");
                int upX = (int) event.getX(event.getActionIndex());
                int upY = (int) event.getY(event.getActionIndex());
                if (HmVirtualDeviceManager.get().isUsePointID(pointerId)) return false;
                if (pointerId != mSpaceAreaPointID) break;
                // 重置独占点ID
                mSpaceAreaPointID = -1;
                // 独占区为无效之后所有事件都无效
                int errorId = errorPointID;
                errorPointID = -1;
                if (pointerId == errorId) {
                    break;
                }
                int xOffset = Math.abs(upX - downX);
                int yOffset = Math.abs(upY - downY);
                LogUtils.d(TAG, "mouse slide mode: up [" + xOffset + "," + yOffset + "]");
                // With mouseSlideOffset 20, a down at (100,100) and an up at (110,105) count as
                // within the threshold. If the timer is still pending it is cancelled and nothing
                // is sent, so a short still touch gives no click. If the press has already fired,
                // the up is sent.
                if (xOffset < touchConfig.mouseSlideOffset && yOffset < touchConfig.mouseSlideOffset) {
                    LogUtils.d(TAG, "mouse slide mode: up point < offset");
                    if (mTimer == null) {
                        if (!hasMouseDown) {
                            break;
                        }
                        LogUtils.d(TAG, "mouse slide mode: down send already, than send up event");
                    } else {
                        mTimer.cancel();
                        mTimer.purge();
                        mTimer = null;
                        LogUtils.d(TAG, "mouse slide mode: cancel timer and no up event to send");
                        break;
                    }
                } else {
                    LogUtils.d(TAG, "mouse slide: up point >= offset");
                    // Beyond the threshold, a timer that is still pending gives a quick down/up
                    // click. Otherwise the up is sent only if the press had fired.
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer.purge();
                        mTimer = null;
                        sendDelayLMouseDownUp();
                        break;
                    }
                    if (!hasMouseDown) {
                        break;
                    }
                }
                sendLMouseClickEvent(false);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int curX = (int) event.getX(i);// 获取移动后的X坐标
                    int curY = (int) event.getY(i);// 获取移动后的Y坐标
                    if (HmVirtualDeviceManager.get().isUsePointID(event.getPointerId(i)))
                        continue;
                    // 是否为独占位ID
                    if (event.getPointerId(i) != mSpaceAreaPointID) {
                        continue;
                    }
                    // 是否是无效触控
                    if (errorPointID == event.getPointerId(i)) {
                        break;
                    }
                    // 相对位移
                    int offX = (curX - lastX);
                    int offY = (curY - lastY);
                    int xOffset = Math.abs(curX - downX);
                    int yOffset = Math.abs(curY - downY);
                    LogUtils.d(TAG, "mouse slide mode: moving [" + xOffset + "," + yOffset + "]");
                    // While the press timer is pending, moves inside the threshold do not move the
                    // cursor, yet lastX/lastY still advance. When the threshold is crossed, only
                    // that last step's offset is applied.
                    if (mTimer != null) {
                        // 按下延时未到时，移动超过阈值才取消按下并移动光标
                        if (xOffset >= touchConfig.mouseSlideOffset || yOffset >= touchConfig.mouseSlideOffset) {
                            mTimer.cancel();
                            mTimer.purge();
                            mTimer = null;
                            sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, offX, offY, false, false);
                        }
                    } else {
                        sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, offX, offY, false, false);
                    }
                    lastX = curX;
                    lastY = curY;
                }
                break;
            }
        }
        return false;
    }

    public boolean screenSlideTouchEvent(MotionEvent event) {
        // Follows one pointer and turns each of its moves into a relative absolute-mode cursor
        // move from mLastPosition. No button events are sent, and there is no area check on down.
        int pointerId = event.getPointerId(event.getActionIndex());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN: {
                if (HmVirtualDeviceManager.get().isUsePointID(pointerId)) return false;
                // Only the first free pointer is tracked. Other fingers are ignored until it
                // lifts.
                if (mSpaceAreaPointID != -1) {
                    return false;
                }
                // 保存down事件的坐标点
                downX = (int) event.getX(event.getActionIndex());
                downY = (int) event.getY(event.getActionIndex());

                lastX = downX;
                lastY = downY;
                mSpaceAreaPointID = pointerId;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP: {
                if (HmVirtualDeviceManager.get().isUsePointID(pointerId)) return false;
                // Lifting the tracked pointer only frees the slot and clears errorPointID.
                if (pointerId != mSpaceAreaPointID) break;
                // 重置独占点ID
                mSpaceAreaPointID = -1;
                // 独占区为无效之后所有事件都无效
                int errorId = errorPointID;
                errorPointID = -1;
                if (pointerId == errorId) {
                    break;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int curX = (int) event.getX(i);// 获取移动后的X坐标
                    int curY = (int) event.getY(i);// 获取移动后的Y坐标
                    if (HmVirtualDeviceManager.get().isUsePointID(event.getPointerId(i)))
                        continue;
                    // 是否为独占位ID
                    if (event.getPointerId(i) != mSpaceAreaPointID) {
                        continue;
                    }
                    // 是否是无效触控
                    if (errorPointID == event.getPointerId(i)) {
                        break;
                    }
                    // 相对位移
                    int offX = (curX - lastX);
                    int offY = (curY - lastY);
                    // Offsets are multiplied by the pointer sensitivity inside sendAbsMouseEvent,
                    // and the cursor view is clamped and redrawn there.
                    sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, offX, offY, false, false);
                    lastX = curX;
                    lastY = curY;
                }
                break;
            }
        }
        return false;
    }

    public void setMouseMode(TouchMode mouseMode) {
        LogUtils.d(TAG, "setTouchMode: " + mouseMode);
        // A null mode keeps the current mode. Otherwise the cursor is redrawn so visibility
        // follows the new mode.
        if (mouseMode == null) {
            return;
        }
        this.mTouchMode = mouseMode;
        updateMouse();
    }

    /**
     * 设置光标样式
     *
     * @param cursorStyle
     */
    public void setCursorStyle(GSSDK.GameCursor.CursorStyle cursorStyle) {
        // Only stored. It takes effect at the next updateMouse.
        LogUtils.d(TAG, "cursorStyle = " + cursorStyle);
        mCursorStyle = cursorStyle;
    }

    public void setView(AbsIjkVideoView ijkVideoView) {
        // Must be called before any event or cursor method, because they use this view for
        // sending, geometry and drawing.
        mBaseRtcVideoView = ijkVideoView;
    }

    public void setConfig(X86TouchConfig config) {
        // A null config is replaced by a default X86TouchConfig, so touchConfig is never null
        // after this call.
        touchConfig = config == null ? new X86TouchConfig() : config;
    }

    public void updateHotSpot(int x, int y) {
        // The hotspot comes in stream pixels and is divided by mScale into view pixels: (6,6) at
        // scale 1.5 becomes (4,4).
        hotSpotX = (int) (x / mScale);
        hotSpotY = (int) (y / mScale);
        updateMouse();
    }

    /**
     * 遥控鼠标事件发送
     *
     * @param event 触摸事件
     * @return 遥控器事件消耗
     */
    public boolean tvTouchEvent(MotionEvent event) {
        // No pointer is tracked: any down presses left at the touch point, and any up or cancel
        // releases it. Always returns false.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                isTvLMouseDown = false;
                sendLMouseClickEvent(false);
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                isTvLMouseDown = true;
                downX = (int) event.getX(event.getActionIndex());
                downY = (int) event.getY(event.getActionIndex());
                lastX = downX;
                lastY = downY;
                downTime = SystemClock.uptimeMillis();
                // The cursor jumps under the touch with an absolute move before the left press, so
                // the press lands there.
                sendAbsMouseEvent(downX, downY, 0, 0, true, false);
                sendLMouseClickEvent(true);
                break;
            case MotionEvent.ACTION_MOVE: {
                int x = (int) event.getX(0);
                int y = (int) event.getY(0);
                int offsetX = x - lastX;
                int offsetY = y - lastY;
                // A visible cursor is placed at the touch point. Its offsets are still added to
                // the relative total. A hidden cursor sends only the step.
                if (mCursorShowOrHide) {
                    sendAbsMouseEvent(x, y, offsetX, offsetY, true, false);
                } else {
                    sendRelMouseEvent(x - lastX, y - lastY, false);
                }
                lastX = x;
                lastY = y;
                break;
            }
        }
        return false;
    }

    /**
     * Fills in, in place, the missing mouse and cursor positions of left, middle and right button
     * and wheel entries, using the current relative total and cursor position. Entries that
     * already have positions keep them. Null entries and other ops are skipped, and a null or
     * empty list returns at once.
     */
    public void wrapCustomInputOPData(ArrayList<HMInputOpData.HMOneInputOPData> baseData) {
        if (baseData == null || baseData.size() == 0) {
            return;
        }
        LogUtils.d(HmVirtualDeviceManager.TAG, "wrapCustomInputOPData :mLastRelativePosition.x="
                + mLastRelativePosition.x + ";mLastRelativePosition.y=" + mLastRelativePosition
                .y + ";lastCursorPosition.x=" + lastCursorPosition.x + ";lastCursorPosition.y="
                + lastCursorPosition.y);
        for (int i = 0; i < baseData.size(); i++) {
            HMInputOpData.HMOneInputOPData oneInputOPData = baseData.get(i);
            if (oneInputOPData == null) {
                continue;
            }
            switch (oneInputOPData.inputOp) {
                case HMOneInputOPData_InputOP_OpMouseButtonLeft:
                case HMOneInputOPData_InputOP_OpMouseButtonRight:
                case HMOneInputOPData_InputOP_OpMouseButtonMiddle:
                case HMOneInputOPData_InputOP_OpMouseWheel:
                    // For example, with mLastRelativePosition at (120,40) and lastCursorPosition
                    // at (960,540), a left-button entry with no positions gets mousePosition
                    // (120,40) and cursorPosition (960,540). Each gets a new Point.
                    if (oneInputOPData.mousePosition == null) {
                        Point point = new Point();
                        oneInputOPData.mousePosition = point;
                        point.x = mLastRelativePosition.x;
                        point.y = mLastRelativePosition.y;
                    }
                    if (oneInputOPData.cursorPosition == null) {
                        Point point = new Point();
                        oneInputOPData.cursorPosition = point;
                        point.x = lastCursorPosition.x;
                        point.y = lastCursorPosition.y;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
