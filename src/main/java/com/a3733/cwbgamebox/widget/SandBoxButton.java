/*
 * Builds a DownloadButton in the constructor and makes it fill the frame. init and
 * setExternalListener pass straight through to it, and init hands it this view's context together
 * with the game.
 */
package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;

/** The bottom download button of a game detail page, a frame around the game's DownloadButton. */
public class SandBoxButton extends FrameLayout {
    public DownloadButton downloadButton;

    public SandBoxButton(Context context) {
        this(context, null);
    }

    public SandBoxButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        downloadButton = new DownloadButton(context);
        addView(downloadButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Exposes the same instance as the public field, for callers that need calls this frame does
     * not forward.
     */
    public DownloadButton getDownloadButton() {
        return downloadButton;
    }

    public void init(BeanGame game) {
        downloadButton.init(getContext(), game);
    }

    public void setExternalListener(DownloadButton.DownloadStateListener listener) {
        downloadButton.setExternalListener(listener);
    }
}
