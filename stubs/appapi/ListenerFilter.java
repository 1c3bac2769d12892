// Stands in for the AppLog analytics SDK's event-listener filter (com.bytedance.applog).
package appapi;

public class ListenerFilter {
}
