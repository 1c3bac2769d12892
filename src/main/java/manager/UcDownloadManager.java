package manager;

import android.app.Activity;

import com.a3733.gamebox.app.App;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadManager;
import com.a3733.gamebox.okserver.download.DownloadInfo;

/** Download, state and install of a game's package, through the app's download manager. */
public class UcDownloadManager {

    public static boolean isDownloaded(Activity activity, BeanGame game) {
        if (game == null) {
            return false;
        }
        DownloadInfo info = DownloadManager.getInstance().getDownloadInfo(game.getId());
        return info != null && info.getState() == DownloadManager.FINISH;
    }

    public static boolean install(BeanGame game) {
        if (game == null) {
            return false;
        }
        return DownloadManager.install(App.app, DownloadManager.getInstance().getDownloadInfo(game.getId()));
    }

    public static void download(Activity activity, BeanGame game) {
        if (activity != null && game != null) {
            DownloadManager.getInstance().download(activity, game);
        }
    }
}
