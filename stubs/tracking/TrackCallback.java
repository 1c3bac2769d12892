// Stands in for the AppLog analytics SDK's tracking callback (com.bytedance.applog).
package tracking;

public interface TrackCallback {
}
