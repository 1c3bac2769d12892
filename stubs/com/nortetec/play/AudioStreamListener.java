// Stands in for the cloud phone SDK's audio stream callback (com.nortetec).
package com.nortetec.play;

import com.nortetec.base.PlayDataSource;

public interface AudioStreamListener {
    void onAudioStreamChanged(PlayDataSource source);
}
