package manager;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanGame;

/**
 * Starts mini games (class id 140) and keeps the id of the one in play. The mini game runtime is
 * an outside SDK that this build does not hold, so launching records the game and goes no further.
 */
public class MiniGameLauncher {

    public static final String MINI_GAME_CLASS_ID = "140";

    private static volatile String state = "";

    public static boolean isMiniGame(BeanGame game) {
        return game != null && MINI_GAME_CLASS_ID.equals(game.getClassid());
    }

    public static void launch(Activity activity, BeanGame game) {
        if (activity == null || !isMiniGame(game)) {
            return;
        }
        updateState(game.getId());
    }

    public static void updateState(String newState) {
        state = newState == null ? "" : newState;
    }

    public static String getState() {
        return state;
    }
}
