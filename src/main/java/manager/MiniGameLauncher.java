package manager;

import android.app.Activity;
import android.widget.Toast;

import com.a3733.gamebox.bean.BeanGame;

/**
 * Starts mini games (class id 140) and simulator games, and keeps the id of the one in play. Their
 * runtime (the simulator service's host program) is not held by this build, so nothing comes into
 * play: launching tells the user the game can't be started here.
 */
public class MiniGameLauncher {

    public static final String MINI_GAME_CLASS_ID = "140";

    /**
     * volatile so a state set on one thread is seen on others; never null.
     */
    private static volatile String state = "";

    public static boolean isMiniGame(BeanGame game) {
        // Compared as text; a null game or class id gives false.
        return game != null && MINI_GAME_CLASS_ID.equals(game.getClassid());
    }

    public static void launch(Activity activity, BeanGame game) {
        if (activity == null || game == null) {
            return;
        }
        Toast.makeText(activity, "当前版本暂不支持启动该游戏", Toast.LENGTH_SHORT).show();
    }

    public static void updateState(String newState) {
        // A null state is stored as "", keeping getState free of null.
        state = newState == null ? "" : newState;
    }

    public static String getState() {
        return state;
    }
}
