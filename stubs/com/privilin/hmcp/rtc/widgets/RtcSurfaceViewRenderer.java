// Stands in for the cloud-play SDK's (com.privilin.hmcp) WebRTC renderer: an empty SurfaceView, since no stream is served.
package com.privilin.hmcp.rtc.widgets;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.privilin.hmcp.widgets.IRenderView;

public class RtcSurfaceViewRenderer extends SurfaceView implements IRenderView {

    public RtcSurfaceViewRenderer(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public float getPortaitX(int rawX, int rawY) {
        return getMeasuredHeight() <= 0 ? 0f : (getMeasuredHeight() - rawY) / (float) getMeasuredHeight();
    }

    @Override
    public float getPortaitY(int rawX, int rawY) {
        return getMeasuredWidth() <= 0 ? 0f : rawX / (float) getMeasuredWidth();
    }

    @Override
    public float getLandscapeX(int rawX, int rawY) {
        return getMeasuredWidth() <= 0 ? 0f : rawX / (float) getMeasuredWidth();
    }

    @Override
    public float getLandscapeY(int rawX, int rawY) {
        return getMeasuredHeight() <= 0 ? 0f : rawY / (float) getMeasuredHeight();
    }
}
