/*
 * Holds one shared Gson instance, returned by both getGson and get.
 */
package json;

import com.google.gson.Gson;

/** The app's shared Gson instance. */
public class GsonHolder {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static Gson get() {
        return GSON;
    }
}
