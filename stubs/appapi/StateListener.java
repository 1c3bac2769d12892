// Stands in for the AppLog analytics SDK's init and data-change listener (com.bytedance.applog).
package appapi;

public interface StateListener {
}
