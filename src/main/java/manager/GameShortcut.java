package manager;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanGame;

/** Download and install of a game from its detail page. */
public class GameShortcut {

    /**
     * All three forward unchanged to UcDownloadManager and return its result where there is one.
     */
    public static boolean isDownloaded(Activity activity, BeanGame game) {
        return UcDownloadManager.isDownloaded(activity, game);
    }

    public static boolean open(BeanGame game) {
        return UcDownloadManager.install(game);
    }

    public static void download(Activity activity, BeanGame game) {
        UcDownloadManager.download(activity, game);
    }
}
