package data;

import manager.UserManager;

/** The signed-in account of the community screens; UserManager keeps it. */
public class AccountHolder {

    /**
     * Holds no state of its own: each call returns whatever UserManager.getInstance() returns at
     * that moment.
     */
    public static UserManager getInstance() {
        return UserManager.getInstance();
    }
}
