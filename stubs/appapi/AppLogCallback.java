// Stands in for the AppLog analytics SDK's session and remote-config callback (com.bytedance.applog).
package appapi;

public interface AppLogCallback {
}
