// Stands in for the AppLog analytics SDK's data filter rule (com.bytedance.applog).
package appapi;

public interface DataFilterRule {
}
