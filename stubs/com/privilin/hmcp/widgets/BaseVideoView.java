// Stands in for the cloud-play SDK's (com.privilin.hmcp) base video view; it holds the frame the stream would render into.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BaseVideoView extends FrameLayout {

    private FrameLayout hmcpVideoViewInterface;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hmcpVideoViewInterface = new FrameLayout(context);
        View renderView = new View(context);
        renderView.setBackgroundColor(Color.BLACK);
        hmcpVideoViewInterface.addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(hmcpVideoViewInterface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
