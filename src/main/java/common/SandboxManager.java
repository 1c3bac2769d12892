/*
 * Process-wide single instance that sets up a game's download button and keeps only a weak
 * reference to it, so the button can be collected along with its screen; release drops that
 * reference.
 */
package common;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;

import java.lang.ref.WeakReference;

/** The download button of the sandbox game page; "1" as the download flag starts the download at once. */
public class SandboxManager {

    private static final SandboxManager INSTANCE = new SandboxManager();

    private WeakReference<DownloadButton> buttonRef;

    public static SandboxManager getInstance() {
        return INSTANCE;
    }

    public void bindDownloadButton(Activity activity, BeanGame game, DownloadButton button, String isDownload) {
        // Any null argument makes the call do nothing and leaves an earlier bound button
        // referenced.
        if (activity == null || game == null || button == null) {
            return;
        }
        button.init(activity, game);
        buttonRef = new WeakReference<>(button);
        // Any other flag, null included, only prepares the button without clicking it.
        if ("1".equals(isDownload)) {
            button.performClick();
        }
    }

    public void release() {
        buttonRef = null;
    }
}
