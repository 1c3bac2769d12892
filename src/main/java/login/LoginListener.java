package login;

import java.util.HashMap;

/** Steps of a third-party sign-in; each returns whether it handled the step. */
public interface LoginListener {

    boolean onPrepare(String platform, HashMap<String, Object> res);

    /**
     * Receives the platform name and its data together as one LoginResult.
     */
    boolean onResult(LoginResult res);
}
