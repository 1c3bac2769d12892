/*
 * Process-wide singleton that wires camera capture to H.264 encoding. startRecording starts a
 * CameraManager2 thread and then a VideoRecorder, and the previewCallback field feeds each preview
 * frame to the recorder's addFrame. Setters for camera id, preview size, frame rate and the camera
 * event listener are ignored while the recorder reports it is recording, and each returns this for
 * chaining. stopRecording releases the camera, then the recorder, drops the event listener and
 * resets size to 1280x720 and frame rate to 20; camera id and frame callback are kept.
 */
package com.baidu.armvm.av.video;

import android.hardware.Camera;
import android.view.TextureView;

import com.baidu.armvm.media.AVUtils;
import com.baidu.armvm.media.FrameListener;

public class StateReporter {
    public VideoRecorder encodeThread = null;
    public CameraManager2 cameraManager = null;
    /**
     * Passed to CameraManager2 as its CameraEventListener; it is told when the camera starts and
     * gets the open result code.
     */
    public CameraEventListener audioEncoder = null;
    public FrameListener callback;

    /**
     * 摄像头的镜头
     */
    public int cameraId = 0;

    /**
     * 视频宽度
     */
    public int previewWidth = 1280;

    /**
     * 视频高度
     */
    public int previewHeight = 720;

    /**
     * 视频帧率
     */
    public int frameRate = 20;

    public StateReporter() {

    }

    /**
     * The instance is created when the holder class is first initialized, i.e. on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static StateReporter instance = new StateReporter();

        public static StateReporter getInstance() {
            return instance;
        }
    }

    public static StateReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    public StateReporter setCameraId(int cameraId) {
        // While recording the change is dropped; the running camera and encoder keep their values.
        if (encodeThread != null && encodeThread.isRecording()) {
            return this;
        }
        this.cameraId = cameraId;
        return this;
    }

    public StateReporter setPreviewSize(int width, int height) {
        if (encodeThread != null && encodeThread.isRecording()) {
            return this;
        }
        this.previewWidth = width;
        this.previewHeight = height;
        return this;
    }

    public StateReporter setCallback(FrameListener callback) {
        this.callback = callback;
        return this;
    }

    public StateReporter setAudioEncoder(CameraEventListener audioRecorder) {
        if (encodeThread != null && encodeThread.isRecording()) {
            return this;
        }
        this.audioEncoder = audioRecorder;
        return this;
    }

    public StateReporter setFrameRate(int frameRate) {
        if (encodeThread != null && encodeThread.isRecording()) {
            return this;
        }
        this.frameRate = frameRate;
        return this;
    }

    /**
     * 进行摄像头的自动对焦
     */
    public void autoFocus() {
        if (cameraManager != null) {
            cameraManager.triggerAutoFocus();
        }
    }

    public boolean startRecording(TextureView textureView) {
        // Returns false if already recording or no view is given. Otherwise the result is true
        // only if both threads start, and && means startEncoder runs only after startCamera
        // succeeds.
        if (encodeThread != null && encodeThread.isRecording()) {
            return false;
        }
        if (textureView == null) {
            return false;
        }
        return startCamera(textureView) && startEncoder();
    }

    public final boolean startCamera(TextureView textureView) {
        if (audioEncoder != null) {
            // The listener is told before the camera thread is created.
            audioEncoder.onCameraStart();
        }
        try {
            // An existing manager is reused; calling start() on an already started thread throws
            // IllegalThreadStateException, caught below, and the method returns false.
            if (cameraManager == null) {
                cameraManager = new CameraManager2(textureView,
                        previewCallback, audioEncoder, previewWidth, previewHeight, cameraId);
            }
            // Returns as soon as the thread starts; the open result arrives later through the
            // listener.
            cameraManager.start();
            return true;
        } catch (Exception ex) {
            AVUtils.handlerLog(ex, "initCamera exception:");
        } catch (Error error) {
            AVUtils.handlerLog("initCamera error:" + error.getMessage());
        }
        return false;
    }

    public final boolean startEncoder() {
        try {
            // A new recorder is built on each call from the size, frame rate and frame listener
            // held here.
            encodeThread = new VideoRecorder(previewWidth, previewHeight, frameRate, callback);
            encodeThread.start();
            return true;
        } catch (Exception ex) {
            AVUtils.handlerLog(ex, "startRecorder exception:");
        } catch (Error error) {
            AVUtils.handlerLog("initCamera error:" + error.getMessage());
        }
        return false;
    }

    public final void stopCamera() {
        if (cameraManager != null) {
            try {
                cameraManager.release();
            } catch (Exception e) {
                AVUtils.handlerLog(e, "stopCamera exception");
            }
        }
        // Nulled even if release threw, so the next startCamera builds a new manager.
        cameraManager = null;
    }

    public void stopRecording() {
        // The camera goes first so its frame callback is removed before the recorder is released.
        stopCamera();
        stopEncoder();

        previewWidth = 1280;
        previewHeight = 720;
        frameRate = 20;
    }

    public final void stopEncoder() {
        // release is called only while the recorder reports recording; otherwise the reference is
        // just dropped.
        if (encodeThread != null && encodeThread.isRecording()) {
            try {
                encodeThread.release();
            } catch (Exception e) {
                AVUtils.handlerLog(e, "stopRecorder exception");
            }
        }
        audioEncoder = null;
        encodeThread = null;
    }

    public Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Frames that arrive while encodeThread is null, before startEncoder or after
            // stopEncoder, are dropped.
            if (data != null) {
                AVUtils.handlerDebugLog("onPreviewFrame data：" + data.length
                        + ", thread:" + Thread.currentThread().getName());
            }
            if (encodeThread != null) {
                encodeThread.addFrame(data);
            }
        }
    };
}
