// Stands in for the cloud phone SDK's video size (com.nortetec).
package com.nortetec.play;

public class VideoSize {
    public int width;
    public int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
