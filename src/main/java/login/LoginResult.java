package login;

import java.util.HashMap;

/** What a third-party sign-in returned: the platform and the user's data from it. */
public class LoginResult {

    private final String platform;
    private final HashMap<String, Object> data;

    public LoginResult(String platform, HashMap<String, Object> data) {
        this.platform = platform;
        // The map is kept by reference, not copied, so later changes to it show here.
        this.data = data;
    }
}
