package launch;

/** The game a launch from outside the app (a game SDK or the sandbox) asked for. */
public class SdkLaunchState {

    /**
     * One process-wide instance; each setter overwrites a single field and nothing here resets
     * them, so values last until set again.
     */
    private static final SdkLaunchState INSTANCE = new SdkLaunchState();

    private String packageName;
    private String gameName;
    private boolean fromSandbox;
    private boolean active;

    public static SdkLaunchState getInstance() {
        return INSTANCE;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setFromSandbox(boolean fromSandbox) {
        this.fromSandbox = fromSandbox;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
