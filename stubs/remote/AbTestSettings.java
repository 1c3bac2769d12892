// Stands in for the AppLog analytics SDK's A/B test settings of a region (com.bytedance.applog).
package remote;

public class AbTestSettings {
}
