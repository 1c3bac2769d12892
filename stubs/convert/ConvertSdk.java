// Stands in for the ad conversion SDK's entry (com.bytedance.applog.convert); the stand-in is never initialised.
package convert;

public class ConvertSdk {

    public static long sdkInitTime;
}
