/*
 * Tracks whether a scan preview is active and reports start, stop, error and decoded text to one
 * listener. Attaching to a window starts the preview and detaching stops it. The previewing flag
 * makes startPreview and stopPreview idempotent, so each start callback is matched by at most one
 * stop callback. Results passed to onDecoded reach the listener only while the preview is active.
 */
package cn.luhaoming.libraries.widget.qrcodereaderview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeReaderView extends FrameLayout {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);

        void onQRCodeError();

        void onQRCodeStart();

        void onQRCodeStop();
    }

    public OnQRCodeReadListener listener;
    public long autofocusInterval;
    /**
     * Defaults to the back camera; setBackCamera restores this value.
     */
    public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    public boolean previewing;

    public QRCodeReaderView(Context context) {
        this(context, null);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setAutofocusInterval(long interval) {
        autofocusInterval = interval;
    }

    public void setBackCamera() {
        cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public boolean hasCamera() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public void startPreview() {
        if (previewing) {
            return;
        }
        // When the device reports no camera feature, the listener gets onQRCodeError and
        // previewing stays false, so a later stopPreview reports nothing.
        if (!hasCamera()) {
            if (listener != null) {
                listener.onQRCodeError();
            }
            return;
        }
        previewing = true;
        if (listener != null) {
            listener.onQRCodeStart();
        }
    }

    public void stopPreview() {
        if (!previewing) {
            return;
        }
        previewing = false;
        if (listener != null) {
            listener.onQRCodeStop();
        }
    }

    public void onDecoded(String text, PointF[] points) {
        // Results that arrive after stopPreview, or when no listener is set, are dropped.
        if (previewing && listener != null) {
            listener.onQRCodeRead(text, points);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPreview();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPreview();
        super.onDetachedFromWindow();
    }
}
