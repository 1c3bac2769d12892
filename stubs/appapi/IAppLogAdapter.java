// Stands in for the AppLog analytics SDK's init config (com.bytedance.applog): names the local store.
package appapi;

public interface IAppLogAdapter {

    String getStorageName();

    void setStorageName(String storageName);
}
