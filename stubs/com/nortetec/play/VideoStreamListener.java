// Stands in for the cloud phone SDK's video stream callback (com.nortetec).
package com.nortetec.play;

import com.nortetec.base.PlayDataSource;

public interface VideoStreamListener {
    void onRotationChanged(PlayDataSource source, int rotation);

    void onVideoSizeChanged(PlayDataSource source, int width, int height, boolean isReset);
}
