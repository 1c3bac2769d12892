// Stands in for the cloud-play SDK's (com.privilin.hmcp) render surface: maps touch points to the stream's 0..1 coordinates.
package com.privilin.hmcp.widgets;

import android.view.View;

public interface IRenderView {
    View getView();

    float getPortaitX(int rawX, int rawY);

    float getPortaitY(int rawX, int rawY);

    float getLandscapeX(int rawX, int rawY);

    float getLandscapeY(int rawX, int rawY);
}
