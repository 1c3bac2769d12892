/*
 * Receives recorded events in two shapes: a category and action with a label and two long values,
 * or a named event with JSON parameters.
 */
package appapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventRecordListener {
    void onEventRecorded(@NonNull String category, @NonNull String action, String label, long value, long extValue, String extraJson);
    void onEventV3(@NonNull String event, @Nullable JSONObject params);
}
