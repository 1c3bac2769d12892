// Stands in for the AppLog analytics SDK's network client (com.bytedance.applog); the stand-in sends nothing.
package network;

public interface NetworkRequester {
}
