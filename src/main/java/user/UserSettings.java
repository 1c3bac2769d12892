package user;

import manager.UserManager2;

/** Per-user access settings of the game pages. */
public class UserSettings {

    private static final UserSettings INSTANCE = new UserSettings();

    public static UserSettings getInstance() {
        return INSTANCE;
    }

    /** 2 means the user may not open game details. */
    public int getAccessState() {
        return UserManager2.getInstance().getAccessState();
    }

    public void setInstallPermissionGranted(boolean granted) {
        UserManager2.getInstance().setInstallPermission(granted);
    }
}
