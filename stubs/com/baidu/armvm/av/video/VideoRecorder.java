// Stands in for the cloud phone SDK's camera upload recorder (com.baidu.armvm): queues preview frames while recording; nothing is uploaded.
package com.baidu.armvm.av.video;

import com.baidu.armvm.media.FrameListener;

import java.util.concurrent.LinkedBlockingQueue;

public class VideoRecorder extends Thread {

    private static final int MAX_FRAMES = 10;

    private final int width;
    private final int height;
    private final int frameRate;
    private final FrameListener callback;
    private final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>(MAX_FRAMES);
    private volatile boolean recording;
    private volatile boolean released;

    public VideoRecorder(int width, int height, int frameRate, FrameListener callback) {
        super("VideoRecorder");
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.callback = callback;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void addFrame(byte[] data) {
        if (!recording || data == null) return;
        if (!frames.offer(data)) {
            frames.poll();
            frames.offer(data);
        }
    }

    public void clearQueue() {
        frames.clear();
    }

    public synchronized void notifyWaiters() {
        notifyAll();
    }

    public void release() {
        released = true;
        recording = false;
        frames.clear();
        interrupt();
    }

    @Override
    public void run() {
        recording = true;
        while (!released) {
            try {
                frames.take();
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
