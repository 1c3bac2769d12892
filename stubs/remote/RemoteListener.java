// Stands in for the AppLog analytics SDK's remote-config listener (com.bytedance.applog).
package remote;

public interface RemoteListener {
}
