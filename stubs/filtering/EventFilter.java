// Stands in for the AppLog analytics SDK's event filter (com.bytedance.applog).
package filtering;

public interface EventFilter {
}
