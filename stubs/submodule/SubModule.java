// Stands in for the AppLog analytics SDK's sub-module handle (com.bytedance.applog).
package submodule;

public interface SubModule {
}
