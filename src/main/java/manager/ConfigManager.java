package manager;

/** The configuration the server hands out; AppSettings keeps it. */
public class ConfigManager {

    /**
     * Returns the AppSettings singleton itself; there is no separate config store.
     */
    public static AppSettings getInstance() {
        return AppSettings.getInstance();
    }
}
