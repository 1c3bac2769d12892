// Stands in for the cloud phone SDK's player API (com.nortetec).
package com.nortetec.play;

import android.view.MotionEvent;

public interface PlayerInterface {
    int start2();

    void stop();

    void release();

    int popVideoFrame(DecoderInputBuffer buffer, int videoEosNo);

    int popAudioFrame(DecoderInputBuffer buffer, int audioEosNo);

    void collectDecodeTime(int ms);

    void handleTouch(int action, int count, int[] xs, int[] ys, float[] pressures, MotionEvent event);

    long getNativeContext();
}
