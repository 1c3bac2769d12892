// Stands in for the cloud-play SDK's (com.privilin.hmcp) stream view base: holds the render surface and cursor; input goes nowhere, since no stream is served.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.proto.GSSDK;

public abstract class AbsIjkVideoView extends FrameLayout {

    public IRenderView mRenderView;
    public int mCursorWidth;
    public int mCursorHeight;
    protected ImageView cursorImageView;
    protected ScreenOrientation screenOrientation = ScreenOrientation.LANDSCAPE;
    protected boolean pcMouseMode;
    protected boolean operatePermission = true;

    public AbsIjkVideoView(Context context) {
        super(context);
        cursorImageView = new ImageView(context);
    }

    public ImageView getCursorImageView() {
        return cursorImageView;
    }

    public ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }

    public boolean isPCMouseMode() {
        return pcMouseMode;
    }

    public boolean hasOperatePermission() {
        return operatePermission;
    }

    public void sendEvent(byte[] data) {
    }

    public void sendMouse(int x, int y, int cursorX, int cursorY, GSSDK.OneInputOPData.PositionMode positionMode,
                          GSSDK.OneInputOPData.InputOP inputOP, GSSDK.OneInputOPData.InputState inputState) {
    }
}
