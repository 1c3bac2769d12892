package manager;

/** Install settings of the game detail page; UserManager2 keeps them. */
public class SettingManager {

    private static final SettingManager INSTANCE = new SettingManager();

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    public void setInstallAllowed(boolean allowed) {
        UserManager2.getInstance().setInstallPermission(allowed);
    }
}
