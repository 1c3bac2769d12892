// Stands in for the AppLog analytics SDK's event and session config (com.bytedance.applog).
package appapi;

public class EventConfig {
}
