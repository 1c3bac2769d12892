// Stands in for the AppLog analytics SDK's request header config (com.bytedance.applog).
package appapi;

public class RequestConfig {
}
