// Stands in for the AppLog analytics SDK's custom event reporter (com.bytedance.applog).
package appapi;

public interface EventReporter {
}
