package bus;

/** Run-time state of the app shared between screens. */
public class AppState {

    private static final AppState INSTANCE = new AppState();

    private boolean jumpToHome;

    public static AppState getInstance() {
        return INSTANCE;
    }

    /** Whether the main screen should go back to the home tab when it comes to the front again. */
    public boolean isJumpToHome() {
        return jumpToHome;
    }

    /**
     * Stays set until cleared here; the getter does not reset it.
     */
    public void setJumpToHome(boolean jumpToHome) {
        this.jumpToHome = jumpToHome;
    }
}
