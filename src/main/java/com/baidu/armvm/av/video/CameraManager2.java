/*
 * Opens a legacy android.hardware.Camera on its own thread and starts an NV21 preview into a
 * TextureView, reporting the outcome to a CameraEventListener. run calls openCamera once and
 * passes on its code: 0 when preview started, 1 on a configuration or preview failure, 2 when the
 * camera could not be opened. Preview frames go to the Camera.PreviewCallback given at
 * construction. triggerAutoFocus and setTorchEnabled act on the open camera, and release stops the
 * preview and frees it.
 */
package com.baidu.armvm.av.video;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.TextureView;

import com.baidu.armvm.media.AVUtils;

import java.util.List;

public class CameraManager2 extends Thread {
    /**
     * 摄像头
     */
    public Camera camera;

    /**
     * Static, so shared across instances; set when preview starts and cleared in release, and
     * triggerAutoFocus only focuses while it is true.
     */
    public static boolean isPreviewing;

    public CameraEventListener callback;

    public Camera.PreviewCallback previewCallback;

    public TextureView textureView;

    /**
     * 视频宽度
     */
    public int previewWidth;

    /**
     * 视频高度
     */
    public int previewHeight;

    /**
     * 摄像头Id
     */
    public int cameraId;

    public CameraManager2(TextureView textureView, Camera.PreviewCallback previewCallback,
                          CameraEventListener callback,
                          int previewWidth, int previewHeight, int cameraId) {
        camera = null;
        // The focus result is only logged.
        autoFocusCallback = new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                AVUtils.handlerLog("CameraManager" + "onAutoFocus success = " + success);
            }
        };

        // The thread name carries the identity hash so instances can be told apart in logs.
        setName("CameraManager#" + hashCode());
        this.textureView = textureView;
        this.previewCallback = previewCallback;
        this.callback = callback;

        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;

        // Any id other than 1 maps to 0, so only cameras 0 and 1 are opened.
        this.cameraId = cameraId == 1 ? 1 : 0;

    }

    public final int openCamera(Camera.PreviewCallback callback) {
        // Open failures are swallowed; camera stays null and code 2 is returned.
        try {
            camera = Camera.open(cameraId);
        } catch (Exception e) {
        }
        if (camera == null) {
            return 2;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // NV21 is the layout the encoder side converts from.
            parameters.setPreviewFormat(ImageFormat.NV21);
            List<Camera.Size> cameraSizes = parameters.getSupportedPreviewSizes();

            boolean isSupport = false;
            // The requested size is kept only on an exact width and height match. Otherwise
            // 1280x720 is used, e.g. a request for 1000x600 on a camera without that size previews
            // at 1280x720.
            for (Camera.Size cameraSize : cameraSizes) {
                if (previewWidth == cameraSize.width && previewHeight == cameraSize.height) {
                    isSupport = true;
                    break;
                }
            }
            if (!isSupport) {
                previewWidth = 1280;
                previewHeight = 720;
            }
            parameters.setPreviewSize(previewWidth, previewHeight);
            camera.setParameters(parameters);
            // Without a TextureView the camera stays open without preview and code 1 is returned.
            if (textureView != null) {
                camera.setPreviewTexture(textureView.getSurfaceTexture());
                camera.setPreviewCallback(callback);
                camera.startPreview();
                isPreviewing = true;

                AVUtils.handlerLog("CameraManager" + "startPreview：" + "width=" + previewWidth + " height=" + previewHeight);
            } else {
                AVUtils.handlerLog("initCamera textureView = null");
                return 1;
            }
        } catch (RuntimeException e) {
            return 1;
        } catch (Exception e) {
            AVUtils.handlerLog(e, "CameraManager" + "initCamera exception");
            return 1;
        }
        return 0;
    }

    /**
     * 自动对焦回调
     */
    public Camera.AutoFocusCallback autoFocusCallback;

    /**
     * 进行摄像头的自动对焦
     */
    public void triggerAutoFocus() {
        if (camera != null && isPreviewing) {
            try {
                camera.autoFocus(autoFocusCallback);
                AVUtils.handlerLog("CameraManager" + "setCameraAutoFocus");
            } catch (Exception e) {
            }
        }
    }

    /**
     * 开启/关闭闪光灯
     *
     * @param enable
     * @return
     */
    public final boolean setTorchEnabled(boolean enable) {
        // Returns true whenever a camera is held; the flash mode is not checked against the
        // supported modes, and setParameters can throw, which release catches.
        if (camera != null) {
            Camera.Parameters param = camera.getParameters();
            param.setFlashMode(enable ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(param);
            return true;
        }
        return false;
    }

    /**
     * Torch off first, then the frame callback is removed before stopPreview. A second call only
     * clears the listener fields, since camera is then null.
     */
    public void release() {
        if (camera != null) {
            try {
                setTorchEnabled(false);
            } catch (RuntimeException e) {
                AVUtils.handlerLog(e, "CameraManager" + "setTorchEnabled exception");
            }
            camera.setPreviewCallback(null);
            camera.stopPreview();
            isPreviewing = false;
            camera.cancelAutoFocus();
            camera.release();
            camera = null;
        }
        this.callback = null;
        this.previewCallback = null;
    }

    @Override
    public void run() {
        super.run();
        // Runs on the new thread after start(); the listener gets the code on failure as well.
        int openResult = openCamera(previewCallback);
        if (this.callback != null) {
            this.callback.onCameraOpenResult(openResult);
        }
    }

}
