/*
 * Callbacks for identifier loading, remote config, A/B config and A/B vid changes, added with
 * addIdListener and removed with removeIdListener; onRemoteIdGet may throw JSONException to its
 * caller.
 */
package appapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public interface AppLogIdListener {

    void onIdLoaded(@NonNull String deviceId, @NonNull String clientId, @NonNull String sessionId);

    void onRemoteConfigGet(boolean local, @Nullable JSONObject config);

    void onRemoteAbConfigGet(boolean local, @NonNull JSONObject config);

    void onRemoteIdGet(boolean local, @Nullable String bdId, @NonNull String installId, @NonNull String ssId, @NonNull String ttId, @NonNull String userUniqueId, @NonNull String webDeviceId) throws JSONException;

    void onAbVidsChange(@NonNull String vids, @NonNull String extraVids);
}
